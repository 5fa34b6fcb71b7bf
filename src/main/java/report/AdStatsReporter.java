/*
 * Maps each stage of an ad's life onto the matching AdTrack report: request, inventory, load
 * failure, display, show failure, click and revenue. The unit id, type and placement pass through
 * unchanged. Load start and load failure know only the unit id. Later stages read the id, network
 * name, network placement id and revenue from an AdMobInfo. Paid events alone go to two places:
 * AdTrack, and AdManager's cache loader together with the server address AdManager holds at that
 * moment.
 */
package report;

import com.proxy.adsdk.base.event.AdTrack;
import com.proxy.adsdk.base.event.BiAdType;

import ads.AdManager;
import ads.AdMobInfo;

/**
 * Reports each stage of an ad unit's life to AdTrack; revenue also goes to AdManager's revenue listener.
 */
public final class AdStatsReporter {

    public static void trackRequest(String adUnitId, BiAdType adType, String placement) {
        AdTrack.reportAdRequest(adUnitId, adType, placement);
    }

    public void reportLoadStart(String adUnitId, BiAdType adType, String placement) {
        trackRequest(adUnitId, adType, placement);
    }

    public void reportLoaded(AdMobInfo info, BiAdType adType, String placement) {
        AdTrack.reportAdInventory(info.adUnitId, info.networkName, info.networkPlacementId, adType, placement);
    }

    public void reportLoadFailed(String adUnitId, BiAdType adType, int code, String message, String placement) {
        AdTrack.reportAdLoadFailed(adUnitId, adType, code, message, placement);
    }

    public void reportShow(AdMobInfo info, BiAdType adType, String placement) {
        AdTrack.reportAdDisplayed(info.adUnitId, info.networkName, info.networkPlacementId, adType, placement);
    }

    public void reportShowFailed(AdMobInfo info, BiAdType adType, int code, String message, String placement) {
        AdTrack.reportAdShowLoadFailed(info.adUnitId, info.networkName, info.networkPlacementId, adType, code, message, placement);
    }

    public void reportClick(AdMobInfo info, BiAdType adType, String placement) {
        AdTrack.reportAdClick(info.adUnitId, info.networkName, info.networkPlacementId, adType, placement);
    }

    public void reportPaid(AdMobInfo info, BiAdType adType, String placement) {
        // The argument order differs from the other reports here: the network name comes before
        // the unit id.
        AdTrack.reportAdRevenue(info.networkName, info.adUnitId, info.revenue, info.networkPlacementId, adType, placement);
        // Skipped when no cache loader is set; the revenue then reaches AdTrack only.
        if (AdManager.cacheLoader != null) {
            AdManager.cacheLoader.reportRevenue(info.adUnitId, AdManager.serverAddress, info.revenue);
        }
    }
}
