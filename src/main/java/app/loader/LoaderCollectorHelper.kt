package app.loader

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

/**
 * Keeps the started interactions of its tag's kind in the list, an end removing its start, and sets
 * the state to whether any is left.
 */
class LoaderCollectorHelper(
    private val list: MutableList<Any>,
    private val state: MutableState<Boolean>,
    private val tag: Int
) : FlowCollector<Interaction> {
    override suspend fun emit(value: Interaction) {
        if (value.kind != tag) return
        // An end removes its start by equality; an end whose start is absent leaves the list as it
        // is.
        if (value.start == null) list.add(value) else list.remove(value.start)
        state.value = list.isNotEmpty()
    }
}
