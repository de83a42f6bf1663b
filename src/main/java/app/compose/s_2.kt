package app.compose

/** The controls box's constraints scope: a() is the available width in dp. */
class s_2(private val width: Float) {
  /**
   * Returns the width as given; n_2.j passes the display width in dp.
   */
  fun a(): Float = width
}
