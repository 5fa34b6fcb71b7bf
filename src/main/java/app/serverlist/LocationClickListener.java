package app.serverlist;

import android.view.View;

import com.taltanor.vpn.page.TaltanorLocationActivity;

import kotlin.reflect.KProperty;

/**
 * A click only reads TaltanorLocationActivity.properties; no view or activity state changes.
 */
public final class LocationClickListener implements View.OnClickListener {
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
