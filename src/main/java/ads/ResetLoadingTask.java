/*
 * A load-timeout Runnable: running it clears the loading flag of the loader it was built for, so a
 * stalled request can be retried.
 */
package ads;

public final class ResetLoadingTask implements Runnable {
    public final NativeAdLoader owner;
    public final AdmobInterstitial interstitial;

    public ResetLoadingTask(NativeAdLoader owner) {
        this.owner = owner;
        this.interstitial = null;
    }

    // the interstitial's load timeout
    public ResetLoadingTask(AdmobInterstitial interstitial) {
        this.owner = null;
        this.interstitial = interstitial;
    }

    @Override
    public void run() {
        // Each constructor sets exactly one target, so a null owner means an interstitial task.
        if (this.owner != null) {
            this.owner.loading = false;
        } else {
            this.interstitial.loading = false;
        }
    }
}
