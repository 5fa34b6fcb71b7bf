package app.serverlist;

import android.view.View;

/**
 * A click does nothing: no view or activity state changes.
 */
public final class LocationClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
