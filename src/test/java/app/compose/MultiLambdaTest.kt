/*
 * Tests MultiLambda by calling it as an untyped two-argument function, each mode checked through
 * its observable effect. The file-level suppressions let the tests reach internal members such as
 * a Recomposer's workContinuation and _state, and an observer's pendingChanges.
 */
@file:[Suppress("INVISIBLE_REFERENCE", "DEPRECATION_ERROR") OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)]

package app.compose

import android.graphics.Insets
import androidx.compose.foundation.layout.PaddingElement
import androidx.compose.foundation.layout.SizeElement
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.collection.IdentityArraySet
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.ReaderKind
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.runtime.snapshots.StateObjectImpl
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.ComposedModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import app.GameHarness
import f0.d_2
import f0.n1_2
import f0.q_2
import j1.LayoutNode
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class MultiLambdaTest : GameHarness() {

  /**
   * Every mode goes through the same (Any?, Any?) -> Any? invoke, so the tests pass the target and
   * both arguments unchecked.
   */
  private fun call(mode: Int, target: Any, p1: Any?, p2: Any?): Any? = (MultiLambda(mode, target) as (Any?, Any?) -> Any?)(p1, p2)

  /**
   * Kind 0 leaves the state unread; any other kind records a read of that kind. This is how the
   * tests make a change relevant to some readers and not others.
   */
  private fun state(kind: Int) = object : StateObjectImpl() {}.also { if (kind != 0) it.recordReadIn(ReaderKind(kind)) }

  @Test
  fun alignmentOffsets() {
    val size = IntSize(100, 50)
    // In a 50-high space, vertical bias 1 gives y 50 (the bottom) and bias 0 gives y 25 (the
    // centre).
    assertEquals(IntOffset(0, 50), call(0, BiasAlignment.Vertical(1f), size, LayoutDirection.Ltr))
    assertEquals(IntOffset(0, 25), call(0, BiasAlignment.Vertical(0f), size, LayoutDirection.Ltr))
    // Mode 1 follows the layout direction: horizontal bias 1 gives x 100 in Ltr and x 0 in Rtl.
    assertEquals(IntOffset(100, 0), call(1, BiasAlignment(1f, -1f), size, LayoutDirection.Ltr))
    assertEquals(IntOffset(0, 0), call(1, BiasAlignment(1f, -1f), size, LayoutDirection.Rtl))
    // Horizontal bias -1 in Rtl lands at x 100.
    assertEquals(IntOffset(100, 0), call(2, BiasAlignment.Horizontal(-1f), size, LayoutDirection.Rtl))
  }

  @Test
  fun unitCheck() {
    // Mode 3 accepts 4f and returns null; it rejects -1 for being negative.
    assertNull(call(3, 4f, null, null))
    assertThrows(IllegalArgumentException::class.java) { call(3, -1, null, null) }
  }

  @Test
  fun recomposerTakesRelevantChangesAndResumesItsLoop() {
    val plain = Any()
    val read = state(1)
    val unread = state(2)
    // The same three objects go into a plain Set and into an IdentityArraySet, so that both input
    // types are checked.
    val identitySet = IdentityArraySet<Any>().apply { add(plain); add(read); add(unread) }
    for (set in listOf(setOf(plain, read, unread), identitySet)) {
      val recomposer = Recomposer()
      var resumed = false
      // Setting workContinuation makes the recomposer appear suspended, so the call must resume
      // it, which sets resumed.
      recomposer.workContinuation = Continuation(EmptyCoroutineContext) { resumed = true }
      call(4, recomposer, set, null)
      // Only the plain object and the state read with kind 1 are kept; the state read only with
      // kind 2 is dropped.
      assertEquals(setOf(plain, read), recomposer.snapshotInvalidations)
      assertTrue(resumed)
    }
    val inactive = Recomposer()
    // A recomposer in the Inactive state takes no invalidations at all.
    inactive._state.value = Recomposer.State.Inactive
    call(4, inactive, setOf(plain), null)
    assertTrue(inactive.snapshotInvalidations.isEmpty())
  }

  @Test
  fun channelGetsASetWithARelevantChangeWhole() {
    val channel = Channel<Set<Any>>(Channel.UNLIMITED)
    // One element read with kind 1 sends the whole set, including the kind 4 read, as the very
    // same instance.
    val set = setOf(state(1), state(4))
    call(5, channel, set, null)
    // This second call queues nothing, so the first receive returns the first set and the second
    // receive fails.
    call(5, channel, setOf(state(1)), null)
    assertSame(set, channel.tryReceive().getOrNull())
    assertTrue(channel.tryReceive().isFailure)
  }

  @Test
  fun observerMergesPendingSetsAndSchedulesOnlyForWork() {
    val tasks = ArrayList<() -> Unit>()
    // Scheduled tasks are collected rather than run, so the test decides when notifications go
    // out.
    val observer = SnapshotStateObserver { tasks.add(it) }
    val read = mutableStateOf(1)
    val other = mutableStateOf(2)
    var changed: Any? = null
    observer.observeReads("scope", { changed = it }) { read.value }
    // A change to an unobserved state, with nothing pending, schedules no task.
    call(6, observer, setOf(other), null)
    assertTrue(tasks.isEmpty())
    // A pending set that holds the observed state gives the observer work. Exactly one task is
    // scheduled, and running it calls onChanged with "scope".
    observer.pendingChanges.set(setOf(read))
    call(6, observer, setOf(other), null)
    assertEquals(1, tasks.size)
    tasks.single()()
    assertEquals("scope", changed)
    // Pending changes that are neither a set nor a list make the call throw IllegalStateException.
    observer.pendingChanges.set("neither a set nor a list")
    assertThrows(IllegalStateException::class.java) { call(6, observer, setOf(other), null) }
  }

  @Test
  fun foldMaterializesComposedElements() {
    // A composer over a fresh LayoutNode, used to materialize composed modifiers.
    val composer = q_2(d_2(LayoutNode()), CoroutineScope(Dispatchers.Main), n1_2(null))
    val size = SizeElement(1f)
    // The composed padding factory is replaced by the PaddingElement it produces, placed after the
    // size element.
    val composed = call(7, composer, size, ComposedModifier(PaddingFactory(1, Insets.of(1, 2, 3, 4)))) as Modifier
    assertEquals(listOf(size, PaddingElement(1f, 2f, 3f, 4f)), composed.foldIn(listOf<Any>()) { list, it -> list + it })
    // Folding onto the empty Modifier returns the element itself, not a new chain.
    val plain = call(7, composer, Modifier, size) as Modifier
    assertSame(size, plain)
  }

  @Test
  fun flowContextCheck() {
    runBlocking {
      val name = CoroutineName("collect")
      val outer = coroutineContext[Job]!!
      val collector = SafeCollector<Any?>({}, name + outer)
      // A matching name turns the count 2 into 3; a different name gives Int.MIN_VALUE.
      assertEquals(3, call(-1, collector, 2, name))
      assertEquals(Int.MIN_VALUE, call(-1, collector, 2, CoroutineName("other")))
      assertEquals(1, call(-1, collector, 0, outer))
      // A child job of the collector's job is accepted like the job itself; an unrelated Job()
      // fails with IllegalStateException.
      coroutineScope { assertEquals(1, call(-1, collector, 0, coroutineContext[Job])) }
      assertThrows(IllegalStateException::class.java) { call(-1, collector, 0, Job()) }
    }
  }
}
