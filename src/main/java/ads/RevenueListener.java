package ads;

/**
 * Receives one revenue amount tagged with the ad platform and country code.
 */
public interface RevenueListener {
    void reportRevenue(String adPlatform, String countryCode, double amount);
}
