/*
 * Views of the server-list screen, found once by id from the root given to bind: the back control,
 * the pull-to-refresh container and the list.
 */
package com.taltanor.vpn.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;

import com.taltanor.v.sec.R;

public final class ActivityServerListTaltanorBinding implements ViewBinding {
    private final View root;
    public final View icBack;
    public final SwipeRefreshLayout swipeLayout;
    public final RecyclerView recyclerView;

    /**
     * A missing id leaves its field null, and the activity uses all three fields in setupViews.
     */
    private ActivityServerListTaltanorBinding(View root) {
        this.root = root;
        icBack = root.findViewById(R.id.icBack);
        swipeLayout = root.findViewById(R.id.swipeLayout);
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ActivityServerListTaltanorBinding bind(View root) {
        return new ActivityServerListTaltanorBinding(root);
    }
}
