// Stand-in for the request library com.drake.net (not served): its lifecycle-bound coroutine scope, under the
// names NetScope uses (a: the context, a(e): cancel, b: an error, l: the error hook, o: launch, k: completion).
package com.drake.net.scope

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

open class a_2(
    private val lifecycleOwner: LifecycleOwner?,
    lifeEvent: Lifecycle.Event?,
    dispatcher: CoroutineDispatcher
) : CoroutineScope {
    @JvmField
    val a: CoroutineContext = dispatcher + SupervisorJob() + CoroutineExceptionHandler { _, e -> b(e) }

    override val coroutineContext: CoroutineContext get() = a

    // the scope is cancelled when its owner reaches lifeEvent
    private val observer = LifecycleEventObserver { _, event -> if (event == lifeEvent) a(null) }

    init {
        lifecycleOwner?.lifecycle?.addObserver(observer)
    }

    open fun a(ex: CancellationException?) {
        a.cancel(ex)
    }

    open fun b(e: Throwable) {
        l(e)
    }

    open fun l(e: Throwable) {
    }

    open fun o(block: suspend CoroutineScope.() -> Unit): a_2 {
        launch(block = block).invokeOnCompletion { k() }
        return this
    }

    /** The launched work has ended: the scope stops following its owner's lifecycle. */
    open fun k() {
        lifecycleOwner?.lifecycle?.removeObserver(observer)
    }
}
