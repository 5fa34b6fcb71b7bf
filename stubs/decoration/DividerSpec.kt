// Stand-in for the list library BRV (com.drake.brv, not served): its divider decoration, a gap of size pixels
// between rows (orientation 1: vertical list).
package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DividerSpec : RecyclerView.ItemDecoration() {
    @JvmField
    var size = 1

    @JvmField
    var orientation = 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) {
            if (orientation == 1) outRect.top = size else outRect.left = size
        }
    }
}
