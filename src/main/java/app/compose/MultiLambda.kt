/*
 * Bundles several unrelated callbacks into one two-argument function object whose behaviour is
 * picked by mode and applied to target. Modes 0 to 2 compute alignment offsets. Modes 4 to 6
 * forward snapshot change sets to a Recomposer, a Channel or a SnapshotStateObserver. Mode 7 folds
 * modifiers, mode 3 runs a check, and modes 8 and 9 emit composable content. Any other mode checks
 * flow-collector context elements. The generic invoke dispatches by mode, and dispatchChanges, the
 * typed invoke and renderContent each switch on mode again, so target must have the type the
 * chosen branch casts it to.
 */
@file:[Suppress("INVISIBLE_REFERENCE", "DEPRECATION_ERROR") OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)]

package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.collection.IdentityArraySet
import androidx.compose.runtime.composeRuntimeError
import androidx.compose.runtime.snapshots.ReaderKind
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.runtime.snapshots.StateObjectImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.ComposedModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.materialize
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import app.callbacks.ObserverTask
import app.game.renderGame
import app.unit.UnitChecks
import github.leavesczy.compose_tetris.MainActivity
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.math.roundToInt
import kotlinx.coroutines.Job
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine

/**
 * mode is fixed at construction; a target of the wrong type fails with ClassCastException on the
 * first call, not here.
 */
class MultiLambda(
    private val mode: Int,
    private val target: Any
) : (Any?, Any?) -> Any? {

    /**
     * Mode 6, and any mode besides 4 and 5, reaches the observer branch.
     */
    fun dispatchChanges(set: Set<Any>) {
        when (mode) {
            4 -> {
                val state = target as Recomposer
                var next: Continuation<Unit>? = null
                // Invalidations are recorded under stateLock, but the continuation is only
                // captured here and resumed after the lock is released, so resumed code does not
                // run while holding it.
                synchronized(state.stateLock) {
                    var active = true
                    // States ordered below Idle make the call a no-op: nothing is recorded and
                    // nothing is resumed.
                    if (state._state.value < Recomposer.State.Idle) active = false
                    if (active) {
                        // IdentityArraySet is walked by index over its backing array, where only
                        // the first size slots hold values; other sets use their iterator with the
                        // same filter.
                        if (set is IdentityArraySet<*>) {
                            val values = set.values
                            for (index in 0 until set.size) {
                                val item = values[index] as Any
                                // Objects that are not StateObjectImpl are always kept; state
                                // objects are kept only when read with reader kind 1.
                                if (item !is StateObjectImpl || item.isReadIn(ReaderKind(1))) {
                                    state.snapshotInvalidations.add(item)
                                }
                            }
                        } else {
                            for (item in set) {
                                if (item is StateObjectImpl && !item.isReadIn(ReaderKind(1))) continue
                                state.snapshotInvalidations.add(item)
                            }
                        }
                        next = state.deriveStateLocked()
                    }
                }
                next?.resume(Unit)
                return
            }
            5 -> {
                for (item in set) {
                    // The whole set is sent once, at the first item passing the same filter with
                    // reader kind 4; a set with no such item is dropped, and trySend never
                    // suspends.
                    if (item !is StateObjectImpl || item.isReadIn(ReaderKind(4))) {
                        @Suppress("UNCHECKED_CAST")
                        (target as Channel<Set<Any>>).trySend(set)
                        return
                    }
                }
                return
            }
            else -> {
                val notifier = target as SnapshotStateObserver
                while (true) {
                    // pendingChanges holds null, one Set, or a List of sets.
                    val current = notifier.pendingChanges.get()
                    // A single pending set is kept as is; further sets are collected into a list.
                    val toStore: Collection<Any?> = when (current) {
                        null -> set
                        is Set<*> -> listOf(current, set)
                        is List<*> -> current + listOf(set)
                        else -> composeRuntimeError("Unexpected notification")
                    }
                    // If another thread replaced pendingChanges after the read, the new value is
                    // discarded and the loop retries against the current one.
                    if (!notifier.pendingChanges.compareAndSet(current, toStore)) continue
                    // The executor task is queued only when drainChanges reports true.
                    if (notifier.drainChanges()) {
                        notifier.onChangedExecutor(ObserverTask(9, notifier))
                    }
                    return
                }
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (mode) {
            0, 1, 2 -> {
                return invoke(p1 as IntSize, p2 as LayoutDirection)
            }
            3 -> {
                UnitChecks.check(target)
                return null
            }
            4, 5, 6 -> {
                @Suppress("UNCHECKED_CAST")
                dispatchChanges(p1 as Set<Any>)
                return Unit
            }
            7 -> {
                // Works as a fold step: acc is the chain so far and p2 the next element.
                val acc = p1 as Modifier
                var element: Modifier = p2 as Modifier.Element
                if (element is ComposedModifier) {
                    @Suppress("UNCHECKED_CAST")
                    val factory = element.factory as Modifier.(Composer, Int) -> Modifier
                    val composer = target as Composer
                    // A composed element is replaced by its factory applied to an empty Modifier,
                    // and that result is materialized, so composed modifiers it contains are
                    // expanded as well.
                    element = composer.materialize(factory(Modifier, composer, 0))
                }
                return acc.then(element)
            }
            8, 9 -> {
                renderContent(p1 as Composer, (p2 as Number).toInt())
                return Unit
            }
            else -> {
                // Works as a fold step over a coroutine context: count is the running total and
                // element the next entry, compared with the entry under the same key in
                // collectContext.
                val count = (p1 as Number).toInt()
                val element = p2 as CoroutineContext.Element
                val key = element.key
                val current = (target as SafeCollector<*>).collectContext[key]
                if (key === Job) {
                    val collectJob = current as Job?
                    // Walk up through scope coroutines to the job that actually emits.
                    var job = element as Job?
                    var parent: Job? = null
                    while (job != null) {
                        // Scope coroutines between the emitting job and the collecting job are
                        // skipped; the walk stops at the collect job or at the first job that is
                        // not a ScopeCoroutine, and ends with null if the parent chain runs out.
                        if (job === collectJob || job !is ScopeCoroutine<*>) {
                            parent = job
                            break
                        }
                        job = (job as JobSupport).parentHandle?.parent
                    }
                    if (parent !== collectJob) {
                        error(
                            "Flow invariant is violated:\n" +
                                    "\t\tEmission from another coroutine is detected.\n" +
                                    "\t\tChild of $parent, expected child of $collectJob.\n" +
                                    "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                                    "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // A matching Job adds one only when collectContext has a Job; with none, the
                    // count is unchanged.
                    return if (collectJob != null) {
                        count + 1
                    } else {
                        count
                    }
                }
                // Other elements must be the very same instance as in collectContext; a mismatch
                // returns Int.MIN_VALUE, which later additions of one keep negative.
                return if (element !== current) {
                    Int.MIN_VALUE
                } else {
                    count + 1
                }
            }
        }
    }

    /**
     * Mode 0 places content vertically by bias: with bias 0 and height 100 the offset is (1 + 0) *
     * 50 = 50, bias -1 gives 0 and bias 1 gives 100, while x is always 0.
     */
    fun invoke(size: IntSize, layoutDirection: LayoutDirection): IntOffset {
        when (mode) {
            0 -> {
                val bias = (target as BiasAlignment.Vertical).bias
                return IntOffset(0, ((1 + bias) * (size.height / 2f)).roundToInt())
            }
            1 -> {
                // Aligning a zero size inside size yields the point the alignment picks within the
                // full area.
                return (target as Alignment).align(IntSize.Zero, size, layoutDirection)
            }
            else -> {
                // Only the horizontal position of a zero width inside size.width is computed; y
                // stays 0.
                val x = (target as Alignment.Horizontal).align(0, size.width, layoutDirection)
                return IntOffset(x, 0)
            }
        }
    }

    fun renderContent(composer: Composer, changed: Int) {
        when (mode) {
            8 -> {
                // Content is skipped only when changed masked with 0b1011 equals 2 and the
                // composer is skipping: changed 2 or 6 can skip, while changed 0 or 3 always runs
                // Content.
                if ((changed and 0b1011) != 2 || !composer.skipping) {
                    (target as AbstractComposeView).Content(composer, 8)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Same skip test as mode 8, but it returns early.
                if ((changed and 0b1011) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
                // The insets lookup sits in its own replaceable group with a fixed key, started
                // and ended around that single read.
                composer.startReplaceableGroup(594020756)
                val holder = InsetsLocals.current(composer)
                composer.endReplaceableGroup()
                // Padding from the insets comes first, then the modifier from ModifierFactory(3),
                // both as composed modifiers resolved during composition.
                val modifier = Modifier.composed(factory = PaddingFactory(1, holder.insets))
                    .composed(factory = ModifierFactory(3))
                val controller = (target as MainActivity).controller.value
                renderGame(modifier, controller, composer, 64)
            }
        }
    }
}
