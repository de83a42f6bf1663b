// Stand-in for Jetpack Compose's Recomposer and runtime helpers (androidx.compose.runtime): the
// members that a snapshot change dispatch reads.
package androidx.compose.runtime

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.MutableStateFlow

class Recomposer {
  val stateLock = Any()
  /**
   * Nothing changes _state here, unlike Compose's, which tracks work.
   */
  val _state = MutableStateFlow(State.Idle)
  val snapshotInvalidations = LinkedHashSet<Any>()
  /** The continuation of a recomposition loop that waits for work. */
  var workContinuation: Continuation<Unit>? = null

  /** Hands back the waiting loop's continuation once there is work for it. */
  fun deriveStateLocked(): Continuation<Unit>? =
    if (snapshotInvalidations.isEmpty()) null else workContinuation.also { workContinuation = null }

  enum class State { ShutDown, ShuttingDown, Inactive, InactivePendingWork, Idle, PendingWork }
}

fun composeRuntimeError(message: String): Nothing = throw IllegalStateException("Compose Runtime internal error: $message")
