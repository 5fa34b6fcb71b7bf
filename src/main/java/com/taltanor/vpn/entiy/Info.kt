/*
 * Immutable place record whose coordinates are kept as strings, not numbers.
 */
package com.taltanor.vpn.entiy

data class Info(
    val countryCode: String, val cityName: String, val countryName: String, val latitude: String, val longitude: String, val regionName: String
)
