/*
 * Property keys for tracked events. The lifecycle tracker sends resume_from_background and
 * open_type with a '#' prefix, so renaming a constant changes the key that name() produces.
 */
package com.proxy.adsdk.bi;

import androidx.annotation.Keep;

@Keep
public enum BiEventProperties {

    placementId,
    error_code,
    error_info,
    NetworkFirmId,
    NetworkPlacementId,
    Revenue,
    Currency,
    coin,
    Ecpm,
    pass,
    channel,
    ad_type,
    detail,
    email,
    elementname,
    elementdetail,
    amount,
    off_name,
    off_tracking,
    off_id,
    off_payout,
    bundle_id,
    off_action,
    gaid,
    offer_type,
    af_campaign,
    af_adgroup,
    af_adgroup_id,
    af_orig_cost,
    af_cpi,
    af_campaign_id,
    af_adset,
    af_media_source,
    af_agency,
    af_advertising_id,
    af_siteid,
    af_sub1,
    resume_from_background,
    open_type,
    scenes_id,
    ad_channel
}
