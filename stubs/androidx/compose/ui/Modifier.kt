// Stand-in for Jetpack Compose's Modifier (androidx.compose.ui): an ordered chain of elements, and
// composed elements that a composer materializes.
package androidx.compose.ui

import androidx.compose.runtime.Composer
import app.compose.MultiLambda
import q0.l_2
import q0.o_2

interface Modifier : o_2 {
  fun <R> foldIn(initial: R, operation: (R, Element) -> R): R

  fun any(predicate: (Element) -> Boolean): Boolean

  infix fun then(other: Modifier): Modifier = if (other is l_2) this else CombinedModifier(this, other)

  override fun a(other: o_2): o_2 = then(other as Modifier)

  interface Element : Modifier {
    override fun <R> foldIn(initial: R, operation: (R, Element) -> R): R = operation(initial, this)

    override fun any(predicate: (Element) -> Boolean): Boolean = predicate(this)
  }

  companion object : l_2()
}

class CombinedModifier(private val outer: Modifier, private val inner: Modifier) : Modifier {
  override fun <R> foldIn(initial: R, operation: (R, Modifier.Element) -> R): R =
    inner.foldIn(outer.foldIn(initial, operation), operation)

  override fun any(predicate: (Modifier.Element) -> Boolean): Boolean = outer.any(predicate) || inner.any(predicate)
}

/** An element that its factory builds at composition. */
class ComposedModifier(val factory: Modifier.(Composer, Int) -> Modifier) : Modifier.Element

fun Modifier.composed(factory: Modifier.(Composer, Int) -> Modifier): Modifier = then(ComposedModifier(factory))

/** Replaces each composed element by what its factory builds with this composer. */
fun Composer.materialize(modifier: Modifier): Modifier {
  if (!modifier.any { it is ComposedModifier }) return modifier
  val fold = MultiLambda(7, this)
  return modifier.foldIn<Modifier>(Modifier) { acc, element -> fold(acc, element) as Modifier }
}
