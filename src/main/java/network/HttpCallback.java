/*
 * HttpClient.post answers each request through exactly one of these two methods.
 */
package network;

/** The answer to one HttpClient request. */
public interface HttpCallback {
    void onSuccess(String response);

    void onFailed(int code, String msg);
}
