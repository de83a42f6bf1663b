/*
 * Checks that a set built from "a", "c" and a next-key map iterates along the links, and reports
 * its size and membership from them. Also checks that the empty set has nothing to iterate.
 */
package app.collections

import app.chain.ChainEnd
import app.immutablemap.PersistentHashMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class PersistentHashSetTest {

  @Test
  fun membershipSizeAndIterationFollowTheChain() {
    // The entries are listed out of chain order, so the expected order a, b, c can only come from
    // following the links.
    val set = PersistentHashSet("a", "c", PersistentHashMap(mapOf("a" to "b", "c" to ChainEnd, "b" to "c")))
    assertEquals(listOf("a", "b", "c"), set.toList())
    assertEquals(3, set.size)
    assertTrue("b" in set)
    assertFalse("d" in set)
    val iterator = PersistentHashSet.EMPTY.iterator()
    assertFalse(iterator.hasNext())
    assertEquals(0, PersistentHashSet.EMPTY.size)
    assertThrows(NoSuchElementException::class.java) { iterator.next() }
  }
}
