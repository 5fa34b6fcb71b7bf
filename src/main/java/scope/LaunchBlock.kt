/*
 * Wraps an untyped two-argument function as a suspend block that receives a CoroutineScope.
 * launchable erases a typed block to that form, and LaunchBlock casts it back when the coroutine
 * invokes it.
 */
package scope

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The body NetScope.launchBlock starts: runs the caller's block in the launched coroutine. */
class LaunchBlock(
    private val scope: NetScope,
    private val block: Function2<*, *, *>,
    continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The cast is unchecked: a block that is not a suspend CoroutineScope receiver function fails
     * only when it is invoked.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(coroutineScope: CoroutineScope) =
        (block as suspend CoroutineScope.() -> Unit).invoke(coroutineScope)
}

/** A coroutine block in the form NetScope.launchBlock takes it. */
@Suppress("UNCHECKED_CAST")
fun launchable(block: suspend CoroutineScope.() -> Unit) = block as Function2<CoroutineScope, Continuation<Unit>, Any?>
