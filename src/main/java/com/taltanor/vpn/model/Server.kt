package com.taltanor.vpn.model

/** A VPN server as the server list returns it; ovpn is its OpenVPN config in Base64. */
data class Server(
    val countryCode: String?,
    var country: String?,
    val ipAddress: String,
    val ovpn: String
)
