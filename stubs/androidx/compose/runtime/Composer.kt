// Stand-in for Jetpack Compose's Composer interface (androidx.compose.runtime): the members the app calls.
package androidx.compose.runtime

interface Composer {
  val skipping: Boolean

  fun skipToGroupEnd()

  fun startReplaceableGroup(key: Int)

  fun endReplaceableGroup()
}
