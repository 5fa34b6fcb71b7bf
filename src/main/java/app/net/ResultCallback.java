package app.net;

/**
 * Single-method callback that is handed each request builder before its request is built.
 */
public interface ResultCallback {
    void onResult(HttpRequestBuilder result);
}
