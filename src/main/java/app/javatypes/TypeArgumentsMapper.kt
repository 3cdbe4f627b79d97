/*
 * Function object whose job is chosen by argCount. With 0, it maps each argument of a KotlinType
 * through typeMapper.mapProjection into a list. With any other value, it renders one
 * TypeProjection as text.
 */
package app.javatypes

import app.render.TypeMapper
import app.types.KotlinType
import app.types.TypeProjection
import app.types.Variance

class TypeArgumentsMapper(val typeMapper: TypeMapper, val argCount: Int) : ((Any?) -> Any?)
{
    fun mapArguments(type: KotlinType): ArrayList<Any?>
    {
        val arguments = type.arguments
        // The list is pre-sized to the argument count and keeps the order of the arguments.
        return arguments.mapTo(ArrayList(arguments.size)) { typeMapper.mapProjection(it) }
    }
    
    override fun invoke(p1: Any?): Any?
    {
        return when (argCount)
        {
            0 -> mapArguments(p1 as KotlinType)
            
            else ->
            {
                (p1 as TypeProjection).run()
                {
                    // A star projection gives "*". Otherwise the rendered type is used as is when
                    // invariant, or is prefixed by projectionKind's string form and a space.
                    val valuePart =
                        if (isStarProjection) "*"
                        else type
                            .run { typeMapper.renderType(this) }
                            .run()
                            { if (projectionKind == Variance.INVARIANT) this else "$projectionKind $this" }
                    valuePart
                }
            }
        }
    }
}
