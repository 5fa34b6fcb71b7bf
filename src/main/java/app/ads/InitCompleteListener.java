package app.ads;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/** The app's side of the ad SDK's start-up. */
public interface InitCompleteListener extends OnInitializationCompleteListener {
}
