/*
 * Refines a computed type for a class id; IdentityTypeRefiner returns it unchanged.
 */
package resolution

import J6.H_2

interface TypeRefiner {
    fun refineType(classId: s6.a_2, computedType: H_2): H_2

    object IdentityTypeRefiner : TypeRefiner {
        override fun refineType(classId: s6.a_2, computedType: H_2): H_2 =
            computedType
    }
}
