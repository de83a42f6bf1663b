// Stand-in for AndroidX Lifecycle's LifecycleCoroutineScopeImpl: a CoroutineScope over the given context.
package androidx.lifecycle

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class LifecycleCoroutineScopeImpl(override val coroutineContext: CoroutineContext) : CoroutineScope
