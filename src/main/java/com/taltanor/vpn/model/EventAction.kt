/*
 * Keys of the attribute pairs passed with an event through BaseActivity.logEvent.
 */
package com.taltanor.vpn.model

/** The attributes an analytics event carries. */
enum class EventAction {
    MODULE,
    PAGE,
    PAGE_INFO,
    ACTION,
    EVENT_TYPE,
    ERROR_TYPE,
    ERROR_CODE,
    ERROR_INFO
}
