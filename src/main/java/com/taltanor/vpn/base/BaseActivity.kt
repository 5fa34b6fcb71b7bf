/*
 * Hands the layout id to AppCompatActivity, which sets it as the content view during
 * super.onCreate, so setupViews can already find views. loadData runs after setupViews, so
 * listeners and adapters exist before data arrives.
 */
package com.taltanor.vpn.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.scopeNetLife
import com.taltanor.vpn.model.EventAction
import com.taltanor.vpn.model.EventName
import kotlinx.coroutines.CoroutineScope
import util.AppUtils

/** A screen with its layout, that sets up its views and then loads its data. */
abstract class BaseActivity(layoutId: Int) : AppCompatActivity(layoutId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupViews()
        loadData()
    }

    abstract fun loadData()

    abstract fun setupViews()

    /**
     * Passes the pairs array unchanged to AppUtils.logEvent.
     */
    fun logEvent(name: EventName, vararg pairs: Pair<EventAction, Any?>) = AppUtils.logEvent(name, pairs)

    /** Runs the block in a coroutine that ends with this screen. */
    fun launchIn(block: suspend CoroutineScope.() -> Unit) {
        scopeNetLife(block = block)
    }
}
