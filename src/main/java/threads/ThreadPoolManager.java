/*
 * Singleton that exposes RequestManager's Executors object instead of a pool of its own, so tasks
 * sent through either class queue on the same two threads.
 */
package threads;

import network.RequestManager;

/** The app's worker pool, shared with the background requests. */
public final class ThreadPoolManager {
    private static final ThreadPoolManager instance = new ThreadPoolManager();

    public final RequestManager.Executors pool = RequestManager.getInstance().executors;

    public static ThreadPoolManager getInstance() {
        return instance;
    }
}
