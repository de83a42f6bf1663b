package app.loader

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A user interaction of one kind (0 press, 1 focus, 2 hover); an end refers to the start that it
 * ends, and a start has none.
 */
class Interaction(val kind: Int, val start: Interaction?)

/** Where a control's interactions are sent. */
interface EventSource {
  suspend fun emit(interaction: Interaction)

  fun tryEmit(interaction: Interaction): Boolean
}

class EventSourceImpl : EventSource {

  /**
   * With no collector, events are dropped; past 16 unread events tryEmit returns false and emit
   * suspends.
   */
  val events = MutableSharedFlow<Interaction>(extraBufferCapacity = 16)

  override suspend fun emit(interaction: Interaction) = events.emit(interaction)

  override fun tryEmit(interaction: Interaction): Boolean = events.tryEmit(interaction)
}
