/*
 * Immutable ad settings: type, separate connect and disconnect ids, a scene number and two flags.
 */
package com.taltanor.vpn.entiy

data class AdConfigBean(
    val adType: String,
    val adConnectId: String,
    val adDisconnectId: String,
    val adScenes: Int,
    val isShow: Boolean,
    val status: Boolean
)
