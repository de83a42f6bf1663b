// Stand-in for Jetpack Compose's IdentityArraySet (androidx.compose.runtime.collection): a set by
// identity over an array whose first size values are its items.
package androidx.compose.runtime.collection

class IdentityArraySet<T : Any> : AbstractSet<T>() {
  var values: Array<Any?> = arrayOfNulls(16)
    private set
  override var size = 0
    private set

  fun add(value: T): Boolean {
    if ((0 until size).any { values[it] === value }) return false
    if (size == values.size) values = values.copyOf(size * 2)
    values[size++] = value
    return true
  }

  @Suppress("UNCHECKED_CAST")
  override fun iterator(): Iterator<T> = values.asList().subList(0, size).iterator() as Iterator<T>
}
