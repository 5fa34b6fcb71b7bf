package app.net;

/**
 * Single-method callback that is handed one NetResult.
 */
public interface ResultCallback {
    void onResult(HttpRequestBuilder result);
}
