/*
 * Collects the source's events into a LoaderCollectorHelper built with a new empty list, the
 * Boolean state and the value 0, and source must be an EventSourceImpl.
 */
package app.loader

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class LoaderCollector0(
    private val source: EventSource,
    private val state: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val list = ArrayList<Any>()
        val helper = LoaderCollectorHelper(list, state, 0)
        (source as EventSourceImpl).events.collect(helper)
    }
}
