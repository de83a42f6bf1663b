// Stand-in for the R8-renamed classes of Jetpack Compose's runtime (package f0): a composer that runs
// the composable code straight through, keeps remembered values and nodes by their place in the
// group tree, and builds a node tree through its applier.
package f0

import androidx.compose.runtime.Composer
import j1.LayoutNode
import j1.i_2
import j1.j_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Composer as compiled code sees it. */
interface m_2

/** Composition locals: a holds the host view. */
class n1_2(@JvmField val a: Any?)

/** Applier: keeps the node that children go into. */
class d_2(@JvmField val root: LayoutNode) {
  private val stack = ArrayList<LayoutNode>()
  val current: LayoutNode get() = stack.lastOrNull() ?: root

  fun clear() {
    stack.clear()
    root.children.clear()
  }

  fun insert(node: LayoutNode) {
    current.children.add(node)
    stack.add(node)
  }

  fun up() {
    stack.removeAt(stack.size - 1)
  }
}

/** SkippableUpdater: the composer that a modifier materializer updates. */
class g2_2(@JvmField val a: q_2)

/**
 * k returns flags unchanged; Compose's updateChangedFlags rewrites some bits.
 */
object s_2 {
  /** updateChangedFlags */
  @JvmStatic fun k(flags: Int): Int = flags
}

class q_2(@JvmField val a: d_2, private val scope: CoroutineScope, private val locals: n1_2) : m_2, Composer {
  /** Whether the current group is new, so its nodes are created rather than reused. */
  @JvmField var O = true
  /** The current group's compound key hash. */
  @JvmField var P = 0
  /** Restart lambdas handed over by the composables, in composition order. */
  @JvmField val restarts = ArrayList<Function2<Any?, Any?, Any?>>()

  private class Group(val id: String, val inserting: Boolean) {
    val counts = HashMap<Int, Int>()
    var slot = 0
  }

  private val groups = ArrayList<Group>()
  private val seen = HashSet<String>()
  private val slots = HashMap<String, Any?>()
  private val nodes = HashMap<String, LayoutNode>()
  private var slotKey = ""

  /** Composes content from the root, replacing the tree of the previous composition. */
  fun d(content: Function2<Any?, Any?, Any?>) {
    a.clear()
    restarts.clear()
    groups.clear()
    groups.add(Group("", false))
    content.invoke(this, 1)
  }

  /** startReplaceableGroup */
  fun R(key: Int) {
    val parent = groups.last()
    val occurrence = parent.counts.merge(key, 1, Int::plus)
    val id = "${parent.id}/$key:$occurrence"
    groups.add(Group(id, seen.add(id)))
    read = false
    O = groups.last().inserting
    P = id.hashCode()
  }

  /** Ends a group; true ends a node's group. */
  fun s(isNode: Boolean) {
    if (isNode) a.up()
    groups.removeAt(groups.size - 1)
    read = false
    O = groups.last().inserting
    P = groups.last().id.hashCode()
  }

  /** endRestartGroup, handing over the lambda that re-emits the group's composable. */
  fun U(restart: Function2<Any?, Any?, Any?>) {
    restarts.add(restart)
    s(false)
  }

  /** startNode */
  fun T() = R(125)

  /** createNode */
  fun o(constructor: j_2) {
    val node = constructor.a()
    nodes[groups.last().id] = node
    a.insert(node)
  }

  /** useNode: the node made at this place before, its children composed anew. */
  fun e0() {
    val node = nodes.getValue(groups.last().id)
    node.children.clear()
    a.insert(node)
  }

  private var read = false

  private fun nextSlot() {
    val group = groups.last()
    slotKey = "${group.id}#${group.slot++}"
  }

  /** rememberedValue: null where nothing was remembered at this place. */
  fun I(): Any? {
    nextSlot()
    read = true
    return slots[slotKey]
  }

  /** updateRememberedValue: into the place that I() just read, else into the next one. */
  fun b0(value: Any?) {
    if (!read) nextSlot()
    read = false
    slots[slotKey] = value
  }

  /** apply: runs a node setter on the current node. */
  fun c(value: Any?, block: i_2) = block.a(a.current, value)

  fun p(): n1_2 = locals

  /** changed */
  fun g(value: Any?): Boolean {
    val old = I()
    if (!O && old == value) return false
    b0(value)
    return true
  }

  /** skipping: this composer always composes the whole tree. */
  fun z(): Boolean = false

  fun N() {}

  /** LaunchedEffect: launches block once per place and key. */
  @Suppress("UNCHECKED_CAST")
  fun L(key: Any?, block: Function2<*, *, *>) {
    // Earlier launches are never cancelled, unlike Compose, which cancels them when the key
    // changes or the effect leaves composition.
    if (g(key)) scope.launch(block = block as suspend CoroutineScope.() -> Unit)
  }

  override val skipping: Boolean get() = z()

  override fun skipToGroupEnd() = N()

  override fun startReplaceableGroup(key: Int) = R(key)

  override fun endReplaceableGroup() = s(false)
}
