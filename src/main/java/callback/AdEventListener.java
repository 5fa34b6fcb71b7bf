/*
 * Has a single abstract method, so a Java lambda or a Kotlin SAM conversion can supply onAdLoaded
 * while the empty defaults ignore the other stages.
 */
package callback;

/**
 * What an ad loader tells its caller. Only the load is required; every other stage is optional.
 */
public interface AdEventListener {
    void onAdLoaded();

    default void onAdLoadFailed() {
    }

    default void onAdClosed() {
    }

    default void onAdShowFailed() {
    }

    default void onAdImpression() {
    }

    default void onAdClicked() {
    }

    default void onAdPaid() {
    }

    default void onAdUnavailable() {
    }
}
