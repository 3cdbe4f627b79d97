package app.flow

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.internal.ScopeCoroutine

/**
 * Counts the elements of an emission's context that match the collector's context and
 * checks that emissions come from the collecting coroutine.
 */
class CollectContextCheck(
    private val collector: SafeCollector<*>
) : (Int, CoroutineContext.Element) -> Int {
    /**
     * Folded over an emission's context. Each matching element adds 1 to the count. A non-Job
     * element that is not the same instance as in the collector's context returns Int.MIN_VALUE.
     */
    override fun invoke(i: Int, element: CoroutineContext.Element): Int {
        val key: CoroutineContext.Key<*> = element.key

        // the element with the same key in the collector's own context
        val ourJob = collector.collectContext[key]

        // Jobs are not compared by identity. An emission from a scope coroutine started inside the
        // collecting coroutine still reaches the collector's job.
        if (key == Job) {
            val collectJob = ourJob as Job?
            var flowJob: Job? = element as Job
            // walk up through scope coroutines until the collector's job is reached
            while (true) {
                if (flowJob == null) break
                if (flowJob === collectJob) break
                if (flowJob !is ScopeCoroutine<*>) break
                // A scope coroutine without a parentHandle gives null, which ends the walk.
                flowJob = (flowJob as ScopeCoroutine<*>).parentHandle?.parent
            }
            if (flowJob !== collectJob) {
                error(
                    "Flow invariant is violated:\n" +
                            "\t\tEmission from another coroutine is detected.\n" +
                            "\t\tChild of $flowJob, expected child of $collectJob.\n" +
                            "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                            "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                )
            }

            // The Job counts as a match only when the collector's context also holds a Job.
            return if (ourJob != null) (i + 1) else i
        }

        // any other element has to be the same instance as in the collector's context
        return if (element !== ourJob) Int.MIN_VALUE else i + 1
    }
}
