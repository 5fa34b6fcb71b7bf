/*
 * Sends a JSON body by POST on one shared OkHttp client and blocks until the answer comes back.
 * The body text goes to onSuccess for 2xx codes and to onFailed with the HTTP code otherwise;
 * try-with-resources closes each response.
 */
package network;

import org.json.JSONObject;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Blocking JSON requests for the ad-tracking API; call it on a worker thread.
 */
public final class HttpClient {
    private static final OkHttpClient client = new OkHttpClient();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    public static void post(String url, JSONObject body, HttpCallback callback) {
        Request request = new Request.Builder().url(url).post(RequestBody.create(body.toString(), JSON)).build();
        try (Response response = client.newCall(request).execute()) {
            // A missing body reads as an empty string, so the callbacks never get null from here.
            String text = response.body() == null ? "" : response.body().string();
            if (response.isSuccessful()) {
                callback.onSuccess(text);
            } else {
                callback.onFailed(response.code(), text);
            }
        } catch (IOException e) {
            // Network errors report code -1; a null exception message becomes the text "null".
            callback.onFailed(-1, String.valueOf(e.getMessage()));
        }
    }
}
