// Stand-in for the list library BRV (com.drake.brv, not served): its BindingAdapter, whose holder gives the
// row's model and keeps the row's binding.
package com.drake.brv

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class BindingAdapter(
    private val layout: (BindingAdapter, Int) -> Any?,
    private val onBind: (BindingViewHolder) -> Unit
) : RecyclerView.Adapter<BindingAdapter.BindingViewHolder>() {

    var models: List<Any?> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /** Called with the holder of a tapped row. */
    var onClick: ((BindingViewHolder) -> Unit)? = null

    override fun getItemCount() = models.size

    override fun getItemViewType(position: Int) = layout(this, position) as Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        BindingViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        holder.model = models[position]
        onBind(holder)
    }

    inner class BindingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var model: Any? = null
        var viewBinding: Any? = null

        init {
            itemView.setOnClickListener { onClick?.invoke(this) }
        }

        fun getModel(): Any? = model
    }
}
