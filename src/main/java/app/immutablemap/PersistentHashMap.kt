package app.immutablemap

/** An immutable map, made from the given entries. */
class PersistentHashMap<K, out V>(entries: Map<K, V>) : AbstractMap<K, V>() {

  private val map: Map<K, V> = HashMap(entries)

  override val entries: Set<Map.Entry<K, V>> get() = map.entries

  override val size: Int get() = map.size

  override fun containsKey(key: K): Boolean = map.containsKey(key)

  override fun get(key: K): V? = map[key]

  companion object {
    fun <K, V> emptyOf(): PersistentHashMap<K, V> = PersistentHashMap(emptyMap())
  }
}
