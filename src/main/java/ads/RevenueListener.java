package ads;

/**
 * Receives the revenue of one paid ad event, with its ad unit id and the server it was earned on.
 */
public interface RevenueListener {
    void reportRevenue(String adId, String serverIp, double revenue);
}
