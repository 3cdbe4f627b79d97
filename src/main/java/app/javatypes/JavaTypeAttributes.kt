/*
 * Immutable settings that describe how a Java type is being used when it is mapped.
 */
package app.javatypes

import app.components.TypeUsage
import app.descriptors.TypeParameterDescriptor

data class JavaTypeAttributes constructor(
    val howThisTypeIsUsed: TypeUsage?,
    val flexibility: TypeFlexibility,
    val isForAnnotationParameter: Boolean,
    val upperBoundOfTypeParameter: TypeParameterDescriptor?
)
{
    /**
     * Same result as copy(flexibility = flexibility): every other field is kept.
     */
    fun withFlexibility(flexibility: TypeFlexibility) =
        JavaTypeAttributes(howThisTypeIsUsed, flexibility, isForAnnotationParameter, upperBoundOfTypeParameter)
}
