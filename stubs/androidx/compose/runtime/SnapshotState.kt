// Stand-in for Jetpack Compose's snapshot state (androidx.compose.runtime): a value holder whose
// reads the Snapshot stand-in records and whose writes it reports to its apply observers.
package androidx.compose.runtime

import androidx.compose.runtime.snapshots.Snapshot

interface State<out T> {
  val value: T
}

interface MutableState<T> : State<T> {
  override var value: T
}

private class ValueHolder<T>(@Volatile private var held: T) : MutableState<T> {
  override var value: T
    get() {
      Snapshot.read(this)
      return held
    }
    set(value) {
      held = value
      // Reported now, not on snapshot apply.
      Snapshot.written(this)
    }
}

fun <T> mutableStateOf(value: T): MutableState<T> = ValueHolder(value)
