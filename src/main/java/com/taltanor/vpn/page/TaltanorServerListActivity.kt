/*
 * Shows the server list in a RecyclerView with dividers sized from a dimension resource, filled by
 * ServerListLoader in loadData, which pull-to-refresh also calls. Choosing a row stores that
 * server as JSON in AppSettings, copies its country into the application's shared fields and
 * finishes the screen. The main screen then shows the new server on resume.
 */
package com.taltanor.vpn.page

import androidx.lifecycle.scopeNetLife
import androidx.recyclerview.widget.LinearLayoutManager
import app.divider.DividerConfigurer
import app.serverlist.ActivityClickListener
import app.serverlist.ServerLayoutProviderA
import app.serverlist.ServerListLoader
import app.settings.AppSettings
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.gson.Gson
import com.drake.brv.BindingAdapter
import com.taltanor.v.sec.R
import com.taltanor.vpn.TaltanorApp
import com.taltanor.vpn.base.BaseActivity
import com.taltanor.vpn.databinding.ActivityServerListTaltanorBinding
import com.taltanor.vpn.model.Server
import decoration.DividerSpec

/** The server list; choosing a row makes it the main screen's server. */
class TaltanorServerListActivity : BaseActivity(R.layout.activity_server_list_taltanor) {

    val binding by viewBinding(ActivityServerListTaltanorBinding::bind)

    override fun setupViews() {
        // The number 2 is what ActivityClickListener receives along with this activity.
        binding.icBack.setOnClickListener(ActivityClickListener(this, 2))
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.addItemDecoration(DividerSpec().also {
            DividerConfigurer(resources.getDimensionPixelSize(R.dimen.server_divider)).invoke(it)
        })
        binding.recyclerView.adapter = BindingAdapter(ServerLayoutProviderA(), ServerItemBinder).apply {
            // Rows must hold Server models for this cast to work. A null country code or name is
            // stored as an empty string in the shared fields.
            onClick = { holder ->
                val server = holder.getModel() as Server
                AppSettings.setServer(Gson().toJson(server))
                TaltanorApp.countryCode = server.countryCode ?: ""
                TaltanorApp.countryName = server.country ?: ""
                finish()
            }
        }
        // A pull re-runs loadData, which sets the refresh spinner and starts the loader again.
        binding.swipeLayout.setOnRefreshListener { loadData() }
    }

    override fun loadData() {
        binding.swipeLayout.isRefreshing = true
        scopeNetLife { ServerListLoader(this@TaltanorServerListActivity).load(this) }
    }
}
