// Stand-in for Jetpack Compose's snapshot state (androidx.compose.runtime): a value holder.
package androidx.compose.runtime

interface State<out T> {
  val value: T
}

interface MutableState<T> : State<T> {
  override var value: T
}

private class ValueHolder<T>(@Volatile override var value: T) : MutableState<T>

fun <T> mutableStateOf(value: T): MutableState<T> = ValueHolder(value)
