// Stand-in for the request library com.drake.net (not served): its lifecycle-bound coroutine scope. An error in
// it goes through catchError to handleError; finish is called when the launched work has ended.
package com.drake.net.scope

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch as launchJob
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

open class NetCoroutineScope(
    private val lifecycleOwner: LifecycleOwner?,
    lifeEvent: Lifecycle.Event?,
    dispatcher: CoroutineDispatcher
) : CoroutineScope {
    override val coroutineContext: CoroutineContext =
        dispatcher + SupervisorJob() + CoroutineExceptionHandler { _, e -> catchError(e) }

    // the scope is cancelled when its owner reaches lifeEvent
    private val observer = LifecycleEventObserver { _, event -> if (event == lifeEvent) cancel(null) }

    init {
        lifecycleOwner?.lifecycle?.addObserver(observer)
    }

    open fun cancel(ex: CancellationException?) {
        coroutineContext.cancel(ex)
    }

    open fun catchError(e: Throwable) {
        handleError(e)
    }

    open fun handleError(e: Throwable) {
    }

    open fun launch(block: suspend CoroutineScope.() -> Unit): NetCoroutineScope {
        launchJob(block = block).invokeOnCompletion { finish() }
        return this
    }

    /** The launched work has ended: the scope stops following its owner's lifecycle. */
    open fun finish() {
        lifecycleOwner?.lifecycle?.removeObserver(observer)
    }
}
