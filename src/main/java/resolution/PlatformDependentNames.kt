/*
 * Holds the annotation name that NotPlatformDependentFilter looks for.
 */
package resolution

object PlatformDependentNames {
    val PLATFORM_DEPENDENT_FQ_NAME = s6.b_2("kotlin.internal.PlatformDependent")
}
