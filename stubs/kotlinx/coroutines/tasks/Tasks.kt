// Stand-in for kotlinx.coroutines.tasks.await (kotlinx-coroutines-play-services needs the Play
// services Task, which Maven Central does not serve): the stand-in Task is already complete.
package kotlinx.coroutines.tasks

import com.google.android.gms.tasks.Task

/**
 * Unlike the library's await, this stub never suspends and never throws for a failed or cancelled
 * task; it returns the result at once.
 */
suspend fun <T> Task<T>.await(): T = result
