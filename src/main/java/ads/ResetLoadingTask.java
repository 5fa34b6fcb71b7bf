package ads;

/**
 * Posted as a load timeout. It clears the owner's loading flag, so later load calls can start a
 * new request.
 */
public final class ResetLoadingTask implements Runnable {
    public final int mode;
    public final NativeAdLoader owner;

    public ResetLoadingTask(NativeAdLoader owner, int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.loading = false;
    }
}
