package app.compose

import u.c_2

/** The screen's arrangements. */
object j_2 {
  /** The screen column's: board on top, controls below. */
  @JvmField val b = c_2("Top")

  /** The button row's. */
  @JvmField val c = c_2("SpaceEvenly")

  /** The panel column's. */
  @JvmField val d = c_2("Center")
}
