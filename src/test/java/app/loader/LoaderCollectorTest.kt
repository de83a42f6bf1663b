/*
 * Checks two loader collectors by emitting interactions into an EventSourceImpl and recording the
 * boolean state after each one.
 */
package app.loader

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test

class LoaderCollectorTest {

  /** The state after each interaction, as the collector of the tag's kind sets it. */
  private fun states(collector: (EventSource, androidx.compose.runtime.MutableState<Boolean>) -> suspend (kotlinx.coroutines.CoroutineScope) -> Unit, vararg interactions: Interaction): List<Boolean> =
    runBlocking {
      val source = EventSourceImpl()
      val state = mutableStateOf(false)
      // Undispatched, the collector runs up to its first suspension before the first emit. The
      // yield after each emit lets it update state before the read.
      val job = launch(start = CoroutineStart.UNDISPATCHED) { collector(source, state)(this) }
      val seen = interactions.map {
        source.emit(it)
        yield()
        state.value
      }
      job.cancel()
      seen
    }

  @Test
  fun focusAndHoverStateFollowTheirOwnKind() {
    val focus = Interaction(1, null)
    val hover = Interaction(2, null)
    val otherHover = Interaction(2, null)
    // LoaderCollector1 ignores kind 2, and Interaction(1, focus) ends the focus. LoaderCollector2
    // stays true until both kind 2 interactions are ended.
    assertEquals(listOf(true, true, false), states(::LoaderCollector1, focus, hover, Interaction(1, focus)))
    assertEquals(listOf(false, true, true, true, false), states(::LoaderCollector2, focus, hover, otherHover, Interaction(2, hover), Interaction(2, otherHover)))
  }
}
