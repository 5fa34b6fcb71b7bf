/*
 * Closes one of several screens when a view is clicked. The listener keeps an activity and an
 * index, and on each click the index picks the activity type the stored reference is cast to. It
 * also picks whether that screen is finished outright or sent through its own onBackPressed
 * handling.
 */
package app.serverlist;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.taltanor.vpn.page.TaltanorHelpActivity;
import com.taltanor.vpn.page.TaltanorLocationActivity;
import com.taltanor.vpn.page.TaltanorServerListActivity;
import com.taltanor.vpn.page.TaltanorSettingActivity;
import com.taltanor.vpn.page.WebActivity;
import com.taltanor.vpn.page.connect.TaltanorConnectReportActivity;

public final class ActivityClickListener implements View.OnClickListener {
    public final AppCompatActivity activity;
    /**
     * Chooses the branch in onClick, so it has to agree with the concrete type of activity. The
     * cast happens only at click time, and a mismatch throws ClassCastException then, not at
     * construction.
     */
    public final int index;

    public ActivityClickListener(AppCompatActivity appCompatActivity, int index) {
        this.index = index;
        this.activity = appCompatActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int index = this.index;
        AppCompatActivity appCompatActivity = this.activity;
        // Indexes 0, 2, 3 and 4 call finish() directly, while 1 and the default call
        // onBackPressed(), so any back handling those activities override runs first. For example,
        // index 3 with a TaltanorSettingActivity finishes that activity.
        switch (index) {
            case 0:
                TaltanorHelpActivity taltanorHelpActivity = (TaltanorHelpActivity) appCompatActivity;
                taltanorHelpActivity.finish();
                return;
            case 1:
                TaltanorLocationActivity taltanorLocationActivity = (TaltanorLocationActivity) appCompatActivity;
                taltanorLocationActivity.onBackPressed();
                return;
            case 2:
                TaltanorServerListActivity taltanorServerListActivity = (TaltanorServerListActivity) appCompatActivity;
                taltanorServerListActivity.finish();
                return;
            case 3:
                TaltanorSettingActivity taltanorSettingActivity = (TaltanorSettingActivity) appCompatActivity;
                taltanorSettingActivity.finish();
                return;
            case 4:
                WebActivity webActivity = (WebActivity) appCompatActivity;
                webActivity.finish();
                return;
            // Any index outside 0 to 4, negative ones included, lands here and must be a
            // TaltanorConnectReportActivity.
            default:
                TaltanorConnectReportActivity taltanorConnectReportActivity = (TaltanorConnectReportActivity) appCompatActivity;
                taltanorConnectReportActivity.onBackPressed();
                return;
        }
    }
}
