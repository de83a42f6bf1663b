/*
 * Exposes a PersistentHashMap's keys as a read-only set: size and contains delegate to the map,
 * and iteration hands rootKey and the map to ChainIterator.
 */
package app.collections

import app.chain.ChainEnd
import app.immutable.FrozenSet
import app.immutablemap.PersistentHashMap

public class PersistentHashSet(
  @JvmField
  val rootKey: Any?,

  @JvmField
  val rootValue: Any?,

  @JvmField
  val map: PersistentHashMap<Any?, *>
) : AbstractSet<Any?>(), FrozenSet<Any?> {

  override val size: Int
    get() {
      return this.map.size
    }

  public companion object {
    /**
     * EMPTY pairs an empty map with ChainEnd in both root fields.
     */
    public val EMPTY: PersistentHashSet =
      PersistentHashSet(ChainEnd, ChainEnd, PersistentHashMap.emptyOf<Any?, Any?>())
  }

  public operator override fun contains(element: Any?): Boolean = this.map.containsKey(element)

  public operator override fun iterator(): Iterator<Any?> = ChainIterator(this.rootKey, this.map)
}
