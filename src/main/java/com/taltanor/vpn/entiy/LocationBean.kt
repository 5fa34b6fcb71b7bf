/*
 * Location with string coordinates, an IP, and a nested Info value alongside its own country,
 * region and city fields.
 */
package com.taltanor.vpn.entiy

data class LocationBean(
    val longitude: String,
    val latitude: String,
    val country_code: String,
    val country: String,
    val region: String,
    val city: String,
    val ip: String,
    val value: Info,

    )
