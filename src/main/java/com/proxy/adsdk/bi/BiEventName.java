/*
 * Names of tracked events; callers send name(), as with u_start, so renaming a constant changes
 * the event name sent.
 */
package com.proxy.adsdk.bi;

import androidx.annotation.Keep;

@Keep
public enum BiEventName {

    ad_imp,
    ad_request,
    ad_click,
    ad_impression,
    ad_inventory,
    show_fail,
    load_fail,
    pass_checkpoint,
    cash,
    feedback,
    app_click,
    app_click_name,
    fragment,
    app_page,
    offer,
    af_conversation,
    u_start
}
