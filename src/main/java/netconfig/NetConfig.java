/*
 * Static settings shared by the request layer. initialize sets the base host, keeps the
 * application context and replaces the default client with one that carries the cache interceptor.
 * Until it runs, host is empty, context is null and the client has no interceptor, so it must run
 * first. Every field is public and mutable, so any code, tests included, can swap the client or
 * the error handler.
 */
package netconfig;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentLinkedQueue;

import app.net.CacheInterceptor;
import app.net.NetConverter;
import app.net.ResultCallback;
import cache.CacheStrategy;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import util.Logger;

/**
 * The request layer's one configuration: base URL, client, converter, cache, request hook and error handler.
 */
public final class NetConfig {
    public static String host = "";
    public static Context context;
    public static OkHttpClient okHttpClient = new OkHttpClient();
    public static NetConverter converter = new NetConverter();
    public static CacheStrategy defaultCacheStrategy;
    public static ResultCallback requestCallback;
    public static ErrorHandler errorHandler = e -> Logger.log("request failed: " + e, "Net");
    public static final ConcurrentLinkedQueue<WeakReference<Call>> runningCalls = new ConcurrentLinkedQueue<>();

    public static Context getContext() {
        return context;
    }

    public static void initialize(String host, Context context) {
        NetConfig.host = host;
        // The application context is kept instead of the given one, so a passed Activity is not
        // held beyond its own lifetime.
        NetConfig.context = context.getApplicationContext();
        okHttpClient = new OkHttpClient.Builder().addInterceptor(CacheInterceptor.INSTANCE).build();
    }

    public interface ErrorHandler {
        void onError(Throwable e);
    }
}
