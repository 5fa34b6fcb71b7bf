/*
 * Click handler shared by the privacy popup's buttons: one instance per button, each carrying its
 * action. A click closes the popup first and then reports the choice to the popup's callback.
 */
package com.taltanor.vpn.page.dialog;

import android.view.View;

/**
 * The privacy popup's buttons: action 0 agrees, any other closes. Either way the popup goes and the
 * callback hears the choice.
 */
public final class PrivacyPopClickListener implements View.OnClickListener {
    public final PrivacyPop pop;
    public final int action;

    public PrivacyPopClickListener(PrivacyPop pop, int action) {
        this.pop = pop;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        pop.dismiss();
        // True only for action 0; every other action value reports false.
        pop.callback.invoke(action == 0);
    }
}
