// Stand-in for the request library com.drake.net (not served): scopeNet, a scope that ends with its work,
// run as the project's NetScope.
package com.drake.net.utils

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import scope.NetScope
import scope.launchable

fun scopeNet(dispatcher: CoroutineDispatcher = Dispatchers.Main, block: suspend CoroutineScope.() -> Unit): NetScope =
    NetScope(null, Lifecycle.Event.ON_DESTROY, dispatcher).apply { launchBlock(launchable(block)) }
