/*
 * Fixed pool of exactly two threads with an unbounded queue, so extra tasks wait instead of being
 * rejected.
 */
package network;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** The worker threads background tasks run on. */
public final class TaskExecutor extends ThreadPoolExecutor {
    public TaskExecutor() {
        super(2, 2, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        // Core threads also end after 30 idle seconds, so an idle pool holds no threads.
        allowCoreThreadTimeOut(true);
    }
}
