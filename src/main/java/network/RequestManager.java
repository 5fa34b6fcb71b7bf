/*
 * Singleton holding one TaskExecutor, created with the class. ThreadPoolManager hands out this
 * same Executors object, so requests and other background work share its threads.
 */
package network;

/** Holds the executor that background requests run on. */
public final class RequestManager {
    private static final RequestManager instance = new RequestManager();

    public final Executors executors = new Executors();

    public static RequestManager getInstance() {
        return instance;
    }

    public static final class Executors {
        public final TaskExecutor executor = new TaskExecutor();
    }
}
