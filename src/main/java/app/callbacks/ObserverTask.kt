package app.callbacks

import androidx.compose.runtime.snapshots.SnapshotStateObserver

/** A task for an observer's executor; mode 9 makes the observer send its pending notifications. */
class ObserverTask(private val mode: Int, private val target: Any) : () -> Unit {
  /**
   * Modes other than 9 do nothing; the cast throws ClassCastException unless target is a
   * SnapshotStateObserver.
   */
  override fun invoke() {
    when (mode) {
      9 -> (target as SnapshotStateObserver).sendNotifications()
    }
  }
}
