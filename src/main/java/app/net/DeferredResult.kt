/*
 * Wraps a coroutine Deferred so that callers can only await its result.
 */
package app.net

import kotlinx.coroutines.Deferred

/** The result of a request started with async. */
class DeferredResult<T>(private val deferred: Deferred<T>) {
    suspend fun await(): T = deferred.await()
}
