/*
 * Holds a device id, declared var so it can be reassigned after construction.
 */
package com.taltanor.vpn.entiy

data class LoginBean(
    var deviceId: String
)
