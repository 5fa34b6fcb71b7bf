// Stand-in for the list library BRV (com.drake.brv, not served): its BindingAdapter, under the names the
// callers use (c_2: the adapter, a_2: its holder with c() the row's model and c the row's cached binding).
package x

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class c_2(
    private val layout: (c_2, Int) -> Any?,
    private val onBind: (a_2) -> Unit
) : RecyclerView.Adapter<c_2.a_2>() {

    var models: List<Any?> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /** Called with the holder of a tapped row. */
    var onClick: ((a_2) -> Unit)? = null

    override fun getItemCount() = models.size

    override fun getItemViewType(position: Int) = layout(this, position) as Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        a_2(LayoutInflater.from(parent.context).inflate(viewType, parent, false))

    override fun onBindViewHolder(holder: a_2, position: Int) {
        holder.model = models[position]
        onBind(holder)
    }

    inner class a_2(itemView: View) : RecyclerView.ViewHolder(itemView) {
        internal var model: Any? = null
        var c: Any? = null

        init {
            itemView.setOnClickListener { onClick?.invoke(this) }
        }

        fun c(): Any? = model
    }
}
