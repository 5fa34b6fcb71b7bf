// Stand-in for Google Mobile Ads (play-services-ads, an ad service, not served here with its dependencies):
// which adapter and source served an ad. The stand-in has no mediation: its own adapter serves every ad.
package com.google.android.gms.ads;

public class ResponseInfo {
    private final String adapterClassName;
    private final AdapterResponseInfo loadedAdapterResponseInfo;

    public ResponseInfo(String adapterClassName, AdapterResponseInfo loadedAdapterResponseInfo) {
        this.adapterClassName = adapterClassName;
        this.loadedAdapterResponseInfo = loadedAdapterResponseInfo;
    }

    public String getMediationAdapterClassName() {
        return adapterClassName;
    }

    public AdapterResponseInfo getLoadedAdapterResponseInfo() {
        return loadedAdapterResponseInfo;
    }
}
