/*
 * Keeps one interstitial holder and one native loader per ad unit id in static maps, creating each
 * on first use, and drives loading, showing and releasing through them. A string stored in MMKV
 * under AD_PLATFORM, defaulting to AD_MOB, acts as a switch: when it reads NULL, interstitial
 * calls notify the holder's listener with onAdUnavailable instead of loading or showing.
 * showInterstitial shows only an ad that an earlier loadInterstitial has filled in; otherwise it
 * starts a load and returns. The maps are plain HashMaps with no locking.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.proxy.adsdk.ad.nativetemplates.TemplateView;
import com.proxy.adsdk.base.event.BiAdType;
import com.tencent.mmkv.MMKV;

import java.lang.ref.SoftReference;
import java.util.HashMap;

import util.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import callback.AdEventListener;

import report.AdStatsReporter;

public final class AdManager
{
	
	/**
	 * Keyed by ad unit id; an entry stays once created, and only its interstitialAd field tells
	 * whether an ad is ready.
	 */
	public static HashMap<String, AdmobInterstitial> interstitialAds;
	public static HashMap<String, NativeAdLoader> nativeAds;
	
	/**
	 * Overwritten by every showInterstitial and loadNative call.
	 */
	public static String serverAddress;
	public static RevenueListener cacheLoader;
	
	public static void loadInterstitial(final Context context, final String id) {
		Intrinsics.checkNotNullParameter(id, "id");
		if (context != null && !TextUtils.isEmpty(id)) {
			// Reusing the holder keeps its loading flag and listener across calls for the same id.
			AdmobInterstitial interstitial = interstitialAds.get(id);
			if (interstitial == null) {
				interstitial = new AdmobInterstitial(id);
				interstitialAds.put(id, interstitial);
			}
			final String platform = MMKV.defaultMMKV().getString("AD_PLATFORM", "AD_MOB");
			Intrinsics.checkNotNull(platform);
			if (Intrinsics.areEqual(platform, "NULL")) {
				AppUtils.log("Ned", "mob is null");
				final AdEventListener listener = interstitial.listener;
				if (listener != null) {
					listener.onAdUnavailable();
				}
			}
			else if (!interstitial.loading) {
				interstitial.loading = true;
				AdStatsReporter.trackRequest(interstitial.adUnitId, BiAdType.Interstitial, interstitial.placement);
				InterstitialAd.load(context, interstitial.adUnitId, new AdRequest.Builder().build(), interstitial.new InterstitialLoadCallback());
				// Schedules ResetLoadingTask on the holder's handler 60000 ms later, whether or
				// not the load callback has arrived.
				interstitial.handler.postDelayed(new ResetLoadingTask(interstitial), 60000L);
			}
		}
	}
	
	public static void releaseNative(final String adId) {
		Intrinsics.checkNotNullParameter(adId, "adId");
		final NativeAdLoader nativeAdLoader = nativeAds.get(adId);
		// With no loaded ad nothing is cleared, so pending handler work and the loading flag stay
		// as they are.
		if (nativeAdLoader != null && nativeAdLoader.nativeAd != null) {
			AppUtils.log("ned", "release native \u5e7f\u544a");
			// Passing null removes every pending callback and message on this handler.
			nativeAdLoader.handler.removeCallbacksAndMessages(null);
			nativeAdLoader.loading = false;
			final NativeAd nativeAd = nativeAdLoader.nativeAd;
			if (nativeAd != null) {
				nativeAd.destroy();
			}
			nativeAdLoader.nativeAd = null;
			nativeAdLoader.listener = null;
		}
	}
	
	public static void showInterstitial(final Activity activity, final String id, final String serverAddress, final AdEventListener listener) {
		Intrinsics.checkNotNullParameter(id, "id");
		Intrinsics.checkNotNullParameter(serverAddress, "serverIp");
		AdManager.serverAddress = serverAddress;
		if (activity != null && !TextUtils.isEmpty(id)) {
			// If no ad is ready, the call falls through to a load and nothing is shown; the passed
			// listener is not stored on that path.
			if (hasInterstitial(id)) {
				final AdmobInterstitial admobInterstitial = interstitialAds.get(id);
				if (admobInterstitial != null && admobInterstitial.interstitialAd != null) {
					final String platform = MMKV.defaultMMKV().getString("AD_PLATFORM", "AD_MOB");
					Intrinsics.checkNotNull(platform);
					if (Intrinsics.areEqual(platform, "NULL")) {
						AppUtils.log("Ned", "mob is null");
						// This notifies the listener the holder already has, since the passed one
						// is only stored in the branch below.
						if (admobInterstitial.listener != null) {
							admobInterstitial.listener.onAdUnavailable();
						}
					}
					else {
						admobInterstitial.listener = listener;
						admobInterstitial.activityRef = new SoftReference<Activity>(activity);
						AppUtils.log("Ned", "show admob Interstitial Ad");
						final InterstitialAd interstitialAd = admobInterstitial.interstitialAd;
						if (interstitialAd != null) {
							interstitialAd.setOnPaidEventListener(admobInterstitial);
						}
						if (interstitialAd != null) {
							interstitialAd.setFullScreenContentCallback(admobInterstitial.new FullScreenCallback());
						}
						if (interstitialAd != null) {
							interstitialAd.show(activity);
						}
						// Counts each show attempt in MMKV: a stored AD_IMPRESSION_COUNT of 3
						// becomes 4.
						MMKV.defaultMMKV().putInt("AD_IMPRESSION_COUNT", MMKV.defaultMMKV().getInt("AD_IMPRESSION_COUNT", 0) + 1);
					}
				}
			}
			else {
				loadInterstitial(activity, id);
			}
		}
	}
	
	public static boolean hasInterstitial(final String id) {
		Intrinsics.checkNotNullParameter(id, "id");
		// A null id throws in the parameter check before this test; an empty id yields false.
		return !TextUtils.isEmpty(id) && interstitialAds.get(id) != null && interstitialAds.get(id).interstitialAd != null;
	}
	
	public static boolean hasNative(final String id) {
		Intrinsics.checkNotNullParameter(id, "id");
		return !TextUtils.isEmpty(id) && nativeAds.get(id) != null && nativeAds.get(id).nativeAd != null;
	}
	
	public static void loadNative(final Activity activity, final String id, final String serverAddress, final TemplateView templateView, final AdEventListener listener) {
		Intrinsics.checkNotNullParameter(activity, "context");
		Intrinsics.checkNotNullParameter(id, "id");
		Intrinsics.checkNotNullParameter(serverAddress, "serverIp");
		AdManager.serverAddress = serverAddress;
		if (TextUtils.isEmpty(id)) {
			return;
		}
		NativeAdLoader nativeAdLoader = nativeAds.get(id);
		if (nativeAdLoader == null) {
			nativeAdLoader = new NativeAdLoader();
			nativeAds.put(id, nativeAdLoader);
		}
		// The loader is created or reused per id as for interstitials, then does the loading
		// itself.
		nativeAdLoader.load(activity, id, templateView, true, listener);
	}
	
	static {
		interstitialAds = new HashMap<String, AdmobInterstitial>();
		nativeAds = new HashMap<String, NativeAdLoader>();
		serverAddress = "";
	}
	
}
