// Stand-in for Jetpack Compose's ComposeView (androidx.compose.ui.platform): a ViewGroup that
// composes its content once attached, and again on the main looper after a state it read changed.
package androidx.compose.ui.platform

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import app.compose.MultiLambda
import f0.d_2
import f0.n1_2
import f0.q_2
import j1.LayoutNode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

abstract class AbstractComposeView(context: Context) : ViewGroup(context) {
  /** The composer of the current attachment, with the composed tree at its applier's root. */
  var composer: q_2? = null
    private set
  private var scope: CoroutineScope? = null
  private val mainHandler = Handler(Looper.getMainLooper())
  private val observer = SnapshotStateObserver { mainHandler.post(it) }

  abstract fun Content(composer: Composer, changed: Int)

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    val viewScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    scope = viewScope
    composer = q_2(d_2(LayoutNode()), viewScope, n1_2(this))
    observer.start()
    compose()
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    observer.stop()
    scope?.cancel()
    composer = null
  }

  protected fun compose() {
    val current = composer ?: return
    // Any change to a state read here reposts a full recomposition to the main looper; Compose
    // recomposes only invalidated scopes.
    observer.observeReads(this, { compose() }) { current.d(MultiLambda(8, this)) }
  }

  override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}
}

class ComposeView(context: Context) : AbstractComposeView(context) {
  private var content: Function2<Any?, Any?, Any?>? = null

  fun setContent(content: Function2<Any?, Any?, Any?>) {
    this.content = content
    compose()
  }

  override fun Content(composer: Composer, changed: Int) {
    content?.invoke(composer, changed)
  }
}
