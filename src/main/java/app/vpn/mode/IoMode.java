package app.vpn.mode;

/**
 * Two constants combine reading the cache and requesting, in the order their names give.
 */
public enum IoMode {
    CACHE_ONLY,
    NETWORK_ONLY,
    CACHE_THEN_NETWORK,
    NETWORK_THEN_CACHE,
}
