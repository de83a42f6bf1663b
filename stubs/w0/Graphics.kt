// Stand-in for the R8-renamed colour and brush classes of Jetpack Compose's graphics (package w0):
// plain data.
package w0

/** A colour, as ARGB. */
data class n_2(val argb: Long)

/** SolidColor */
data class l0_2(val a: n_2)

object r_2 {
  @JvmField val b = n_2(0xFF000000)
}
