/*
 * Binds one Server model into a BindingAdapter list row. It reuses or creates the row's view
 * binding, picks a flag drawable from the country code and shows the country name. It marks the
 * row checked and selected when its code matches the app-wide TaltanorApp.countryCode.
 */
package com.taltanor.vpn.page

import android.view.View
import com.taltanor.vpn.TaltanorApp
import com.taltanor.vpn.databinding.ItemVpnServerTaltanorBinding
import com.taltanor.vpn.model.Server
import utils.getDrawableId
import com.drake.brv.BindingAdapter

object ServerItemBinder : (BindingAdapter.BindingViewHolder) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val server = holder.getModel() as Server
        // Bind the item view once and cache the binding on the holder
        val binding = holder.viewBinding as ItemVpnServerTaltanorBinding?
            ?: (ItemVpnServerTaltanorBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, holder.itemView) as ItemVpnServerTaltanorBinding).also { holder.viewBinding = it }
        // Flag lookup: "<code>", then "ic_<code>", then "ic_<first letter>"
        val resId = server.countryCode?.let {
            // For code "us" the lookups are "us", then "ic_us", then "ic_u". Each later step runs
            // only when the previous one returned -1, and a null code skips them all and yields
            // -1.
            val resId0 = getDrawableId(it)
            val resId1 = if (resId0 == -1) {
                getDrawableId("ic_$it")
            } else {
                resId0
            }
            if (resId1 == -1) {
                // Takes the first character, so the code must be non-empty at this point.
                getDrawableId("ic_${it.subSequence(0, 1)}")
            } else {
                resId1
            }
        } ?: -1
        binding.ivFlag.setImageResource(resId)

        // The rename is written to the Server model itself, so the shorter name stays on that
        // object after binding.
        if (server.country == "United States"){
            server.country = "America"
        }
        binding.tvCountry.text = server.country
        // Both flags use the same comparison, so a null code on both sides also counts as a match.
        binding.cbSelected.isChecked = server.countryCode == TaltanorApp.countryCode
        binding.layoutItem.isSelected = server.countryCode == TaltanorApp.countryCode
    }
}
