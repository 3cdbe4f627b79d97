/*
 * Forwards to upstream, for each emitted value, whether it is a non-empty list.
 */
package app.repository

import kotlinx.coroutines.flow.FlowCollector

internal class TrainingExistenceMapper<T>(val upstream: FlowCollector<Boolean>) :
    FlowCollector<T> {
    override suspend fun emit(collection: T) =
        upstream.emit((collection as List<*>).isNotEmpty())
}
