// Stand-in for the R8-renamed MeasurePolicy of Jetpack Compose's UI: plain data.
package h1

data class z_2(val a: Any?, val b: Any?)
