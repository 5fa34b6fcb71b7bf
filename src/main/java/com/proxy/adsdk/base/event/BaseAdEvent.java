/*
 * Callback contract for an ad source's lifecycle, generic in the loaded ad T and network firm F;
 * inventory is overloaded for an ad id or a loaded ad, and failures carry a code and message.
 */
package com.proxy.adsdk.base.event;

public interface BaseAdEvent<T, F> {
    void inventory(String adId, F adFirm, String adPlacementId);

    void load(String adId, F adFirm, String adPlacementId);

    void reward(T t, F adFirm, String adPlacementId);

    void click(T t, F adFirm, String adPlacementId);

    void impression(T t, F adFirm, String adPlacementId);

    void inventory(T t, F adFirm, String adPlacementId);

    void showFailed(T t, F adFirm, int code, String msg, String placementId);

    void failed(String adId, F adFirm, int code, String msg, String placementId);
}
