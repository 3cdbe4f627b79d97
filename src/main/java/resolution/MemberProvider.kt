/*
 * Supplies a class's functions, the functions contributed under a name, nested class names and
 * constructors; EmptyMemberProvider is the no-op implementation.
 */
package resolution

import J6.B_2
import U5.G_2

interface MemberProvider {
    fun getFunctions(containingClass: U5.e_2): Collection<B_2>

    /**
     * Unlike getFunctions, this narrows the lookup by name.
     */
    fun getContributedFunctions(name: s6.d_2, classDescriptor: U5.e_2): Collection<G_2>

    fun getNestedClassNames(classDescriptor: U5.e_2): Collection<s6.d_2>

    fun getConstructors(containingClass: U5.e_2): Collection<U5.d_2>

    /**
     * Every method returns an empty list, so callers see a class with no members.
     */
    object EmptyMemberProvider : MemberProvider {
        override fun getFunctions(containingClass: U5.e_2): Collection<B_2> = emptyList()

        override fun getContributedFunctions(name: s6.d_2, classDescriptor: U5.e_2): Collection<G_2> =
            emptyList()

        override fun getNestedClassNames(classDescriptor: U5.e_2): Collection<s6.d_2> = emptyList()

        override fun getConstructors(containingClass: U5.e_2): Collection<U5.d_2> =
            emptyList()
    }
}
