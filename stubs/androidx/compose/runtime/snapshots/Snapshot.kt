// Stand-in for Jetpack Compose's snapshot system (androidx.compose.runtime.snapshots): state reads
// go to the reading thread's observer, and each write is reported at once to the apply observers.
package androidx.compose.runtime.snapshots

import app.compose.MultiLambda
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference

object Snapshot {
  private val applyObservers = CopyOnWriteArrayList<(Any?, Any?) -> Any?>()
  private val readObserver = ThreadLocal<((Any) -> Unit)?>()

  fun registerApplyObserver(observer: (Any?, Any?) -> Any?) = applyObservers.add(observer)

  fun unregisterApplyObserver(observer: (Any?, Any?) -> Any?) = applyObservers.remove(observer)

  /** Runs block with its state reads on this thread sent to observer. */
  fun observe(observer: (Any) -> Unit, block: () -> Unit) {
    val outer = readObserver.get()
    readObserver.set(observer)
    try {
      block()
    } finally {
      readObserver.set(outer)
    }
  }

  fun read(state: Any) = readObserver.get()?.invoke(state)

  /**
   * Each write reaches the apply observers at once, as a one-item set with a null snapshot;
   * Compose reports an applied snapshot's changes together.
   */
  fun written(state: Any) = applyObservers.forEach { it(setOf(state), null) }
}

/** Which kind of reader read a state object, as a bit mask. */
@JvmInline value class ReaderKind(val mask: Int)

open class StateObjectImpl {
  private var readerKind = 0

  fun recordReadIn(reader: ReaderKind) {
    readerKind = readerKind or reader.mask
  }

  fun isReadIn(reader: ReaderKind): Boolean = readerKind and reader.mask != 0
}

/**
 * Records which state objects each scope reads; after a change to one of them, hands a task to
 * onChangedExecutor that calls the scope's onChanged.
 */
class SnapshotStateObserver(val onChangedExecutor: (() -> Unit) -> Unit) {
  val pendingChanges = AtomicReference<Any?>(null)
  private val applyObserver = MultiLambda(6, this)
  private val reads = HashMap<Any, MutableSet<Any>>()
  private val onChanged = HashMap<Any, (Any) -> Unit>()
  private val invalidated = LinkedHashSet<Any>()

  fun start() = Snapshot.registerApplyObserver(applyObserver)

  fun stop() = Snapshot.unregisterApplyObserver(applyObserver)

  fun observeReads(scope: Any, onChanged: (Any) -> Unit, block: () -> Unit) {
    val read = HashSet<Any>()
    Snapshot.observe({ read.add(it) }, block)
    synchronized(this) {
      reads[scope] = read
      this.onChanged[scope] = onChanged
    }
  }

  /** Takes the pending change sets; true when a scope read one of the changed objects. */
  fun drainChanges(): Boolean =
    synchronized(this) {
      var work = false
      while (true) {
        val pending = pendingChanges.get() ?: break
        if (!pendingChanges.compareAndSet(pending, null)) continue
        val sets = if (pending is Set<*>) listOf(pending) else pending as List<*>
        for (set in sets) for (changed in set as Set<*>) {
          for ((scope, read) in reads) if (changed in read && invalidated.add(scope)) work = true
        }
      }
      work
    }

  fun sendNotifications() {
    val scopes = synchronized(this) { invalidated.toList().also { invalidated.clear() } }
    for (scope in scopes) onChanged.getValue(scope)(scope)
  }
}
