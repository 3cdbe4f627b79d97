/*
 * Looks up classes by id and by package name; resolveClass may return null.
 */
package resolution

interface ClassifierResolver {
    fun resolveClass(classId: s6.a_2): U5.e_2?

    fun getClassNamesInPackage(fqName: s6.b_2): Collection<U5.e_2>

    fun hasTopLevelClass(fqName: s6.b_2, className: s6.d_2): Boolean
}
