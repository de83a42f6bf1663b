package app.collections

import app.chain.ChainEnd
import app.immutablemap.PersistentHashMap

/** Follows a chain of keys from the first: the map holds, for each key, the key after it. */
class ChainIterator(private var nextKey: Any?, private val map: PersistentHashMap<Any?, *>) : Iterator<Any?> {

  /**
   * Identity check: ChainEnd is a single object, so only it ends the chain.
   */
  override fun hasNext(): Boolean = nextKey !== ChainEnd

  override fun next(): Any? {
    if (!hasNext()) throw NoSuchElementException()
    val key = nextKey
    // Advances before returning, so hasNext already looks at the following key.
    nextKey = map[key]
    return key
  }
}
