/*
 * Decides per class and function whether a function is accepted; two stateless object
 * implementations are provided.
 */
package resolution

import U5.G_2

interface FunctionFilter {
    fun accept(classDescriptor: U5.e_2, functionDescriptor: G_2): Boolean

    /**
     * Accepts every function whatever its class.
     */
    object AlwaysAcceptFilter : FunctionFilter {
        override fun accept(classDescriptor: U5.e_2, functionDescriptor: G_2): Boolean = true
    }

    // Rejects functions annotated with kotlin.internal.PlatformDependent
    object NotPlatformDependentFilter : FunctionFilter {
        override fun accept(classDescriptor: U5.e_2, functionDescriptor: G_2): Boolean {
            // The class argument is unused; only the function's annotations and
            // PLATFORM_DEPENDENT_FQ_NAME decide the result.
            return !functionDescriptor.getAnnotations().y(PlatformDependentNames.PLATFORM_DEPENDENT_FQ_NAME)
        }
    }
}
