// Stand-in for the request library com.drake.net (not served): scopeNetLife, a NetScope that a screen's
// lifecycle or a ViewModel's clearing cancels.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import scope.NetScope
import scope.launchable

fun LifecycleOwner.scopeNetLife(
    lifeEvent: Lifecycle.Event = Lifecycle.Event.ON_DESTROY,
    dispatcher: CoroutineDispatcher = Dispatchers.Main,
    block: suspend CoroutineScope.() -> Unit
): NetScope = NetScope(this, lifeEvent, dispatcher).apply { launchBlock(launchable(block)) }

fun ViewModel.scopeNetLife(dispatcher: CoroutineDispatcher = Dispatchers.Main, block: suspend CoroutineScope.() -> Unit): NetScope =
    NetScope(null, Lifecycle.Event.ON_DESTROY, dispatcher).apply {
        addCloseable { cancel(null) }
        launchBlock(launchable(block))
    }
