/*
 * Passed as the name argument of BaseActivity.logEvent, which hands it on with its attribute pairs
 * to AppUtils.logEvent.
 */
package com.taltanor.vpn.model

/** Analytics events, sent under their names. */
enum class EventName {
    AUTO_LOGIN,
    AUTO_LOGIN_SUCCESS,
    AUTO__LOGIN_FAIL,
    CHECK_IP_LOCATION,
    CLICK_PRIVACY,
    CONNECT_REPORT_ENTER,
    FAILED_ON_CONNECTION,
    NODE_CONNECT_ERROR,
    NODE_IP_CONNECT,
    NODE_LIST_REQUEST_FAIL,
    NODE_LIST_REQUEST_SUC
}
