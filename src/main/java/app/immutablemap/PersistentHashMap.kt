package app.immutablemap

/** An immutable map, made from the given entries. */
class PersistentHashMap<K, out V>(entries: Map<K, V>) : Map<K, V> by HashMap(entries) {

  companion object {
    /**
     * Builds a new empty map on each call.
     */
    fun <K, V> emptyOf(): PersistentHashMap<K, V> = PersistentHashMap(emptyMap())
  }
}
