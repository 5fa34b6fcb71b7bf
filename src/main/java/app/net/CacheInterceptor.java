/*
 * OkHttp interceptor that wraps the request body for upload progress and chooses a cache mode from
 * the request's CacheStrategy and IoMode tags. It serves the response from the network, the
 * strategy's cache or both, then wraps the response body with a progress listener. Low-level I/O
 * errors are mapped to the library's Net exception types. The call is added to
 * NetConfig.runningCalls before proceeding. The response body wrapper receives a RemoveCallAction
 * that deletes that entry again.
 */
package app.net;

import kotlin.Unit;

import body.ProgressRequestBody;
import body.ProgressResponseBody;

import cache.CacheStrategy;
import app.vpn.mode.IoMode;

import com.drake.net.exception.HttpFailureException;
import com.drake.net.exception.NetConnectException;
import com.drake.net.exception.NetException;
import com.drake.net.exception.NetSocketTimeoutException;
import com.drake.net.exception.NetUnknownHostException;
import com.drake.net.exception.NetworkingException;
import com.drake.net.exception.NoCacheException;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.Iterator;

import netconfig.NetConfig;

import okhttp3.Call;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import progress.ProgressListener;
import progress.ProgressTag;

import util.AppUtils;

/**
 * 缓存拦截器
 */
public final class CacheInterceptor implements Interceptor {

    public static final CacheInterceptor INSTANCE = new CacheInterceptor();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        RequestBody requestBody = request.body();
        ProgressRequestBody progressRequestBody = null;
        // Only requests with a body get upload progress. A missing ProgressTag is created and
        // attached so the tag travels on the rebuilt request used for the rest of the chain.
        if (requestBody != null) {
            ProgressTag progressTag = request.tag(ProgressTag.class);
            if (progressTag == null) {
                progressTag = new ProgressTag();
                request = request.newBuilder().tag(ProgressTag.class, progressTag).build();
            }
            progressRequestBody = new ProgressRequestBody(requestBody, progressTag);
        }
        // A per-request CacheStrategy tag wins over NetConfig's default. If both are null, the
        // request simply proceeds to the network.
        CacheStrategy cacheStrategy = request.tag(CacheStrategy.class);
        if (cacheStrategy == null) {
            cacheStrategy = NetConfig.defaultCacheStrategy;
        }
        IoMode ioMode = request.tag(IoMode.class);
        Request.Builder builder = request.newBuilder();
        // When both a strategy and a mode are set, OkHttp's own HTTP cache is bypassed with
        // no-cache and no-store, leaving caching to the strategy.
        if (cacheStrategy != null &&  ioMode != null) {
            builder.cacheControl(new CacheControl.Builder().noCache().noStore().build());
        }
        // When the original body was null, progressRequestBody is null too, so bodiless requests
        // stay bodiless.
        Request build = builder.method(request.method(), progressRequestBody).build();
        try {
            Response response;
            addRunningCall(chain);
            // Code 0 means a strategy is present but the request has no IoMode tag. It falls
            // through to a plain proceed with no cache read or write: mode null → 0 → not 1, 2, 3
            // or 4 → chain.proceed.
            int modeCode = 0;
            if (cacheStrategy == null) {
                response = chain.proceed(build);
            } else {
                if (ioMode != null) {
                    switch (ioMode) {
                        case CACHE_ONLY:
                            modeCode = 1;
                            break;
                        case NETWORK_ONLY:
                            modeCode = 4;
                            break;
                        case CACHE_THEN_NETWORK:
                            modeCode = 2;
                            break;
                        case NETWORK_THEN_CACHE:
                            modeCode = 3;
                            break;
                        default:
                            break;
                    }
                }
                // Mode codes: 1 cache only, 2 cache then network, 3 network then cache, 4 network
                // only.
                if (modeCode != 1) {
                    if (modeCode == 2) {
                        // On a cache hit no network call is made; on a miss the fresh response is
                        // fetched and written back.
                        response = cacheStrategy.readCache(build);
                        if (response == null) {
                            response = cacheStrategy.writeCache(chain.proceed(build));
                        }
                    } else if (modeCode != 3) {
                        if (modeCode != 4) {
                            response = chain.proceed(build);
                        } else {
                            // Network-only mode still writes the response to the cache, so later
                            // cache modes can find it.
                            response = cacheStrategy.writeCache(chain.proceed(build));
                        }
                    } else {
                        // Any Exception from the network or the cache write falls back to the
                        // cache. The original exception is dropped, and NoCacheException is thrown
                        // only when the cache is empty too.
                        try {
                            response = cacheStrategy.writeCache(chain.proceed(build));
                        } catch (Exception unused) {
                            response = cacheStrategy.readCache(build);
                            if (response == null) {
                                throw new NoCacheException(build, null, null);
                            }
                        }
                    }
                } else {
                    // Cache-only mode never touches the network.
                    response = cacheStrategy.readCache(build);
                    if (response == null) {
                        throw new NoCacheException(build, null, null);
                    }
                }

            }
            ResponseBody responseBody = response.body();
            ProgressResponseBody progressResponseBody = null;
            if (responseBody != null) {
                ProgressListener progressListener = AppUtils.getProgressListener(build);
                // The listener comes from the final request. RemoveCallAction lets the body
                // wrapper remove this call from runningCalls.
                progressResponseBody = new ProgressResponseBody(responseBody, progressListener, new RemoveCallAction(chain));
            }
            return response.newBuilder().body(progressResponseBody).build();
        } catch (SocketTimeoutException e) {
            throw new NetSocketTimeoutException(build, e.getMessage(), e);
        } catch (ConnectException e) {
            throw new NetConnectException(build, null, e);
        } catch (UnknownHostException e) {
            // Defaults to true, so if the connectivity check itself throws, the error is reported
            // as an unknown host. Only a confirmed offline state becomes a NetworkingException.
            boolean networkAvailable = true;
            try {
                networkAvailable = AppUtils.isNetworkAvailable(NetConfig.getContext());
            } catch (Exception unused) {
            }
            if (networkAvailable) {
                throw new NetUnknownHostException(build, e.getMessage(), null);
            } else {
                throw new NetworkingException(build, null, null);
            }
        } catch (NetException e) {
            // Exceptions that are already NetException pass through unchanged instead of being
            // wrapped below.
            throw e;
        } catch (Throwable th) {
            // Any other failure is wrapped with its cause and the request that was sent.
            throw new HttpFailureException(build, null, th);
        }
    }

    /**
     * Weak references keep finished calls from being held alive by the shared list.
     */
    public static void addRunningCall(Chain chain) {
        NetConfig.runningCalls.add(new WeakReference<>(chain.call()));
    }

    /**
     * Removes the chain's call from the running calls.
     */
    public static final class RemoveCallAction extends Lambda implements Function0 {
        public final Chain chain;

        /**
         * Removes only the first entry whose referent equals this chain's call. Entries whose
         * referent has been cleared are skipped. Unit is returned because Function0 must return an
         * object.
         */
        @Override
        public final Object invoke() {
            Call call = this.chain.call();
            Iterator<WeakReference<Call>> iterator = NetConfig.runningCalls.iterator();
            while (iterator.hasNext()) {
                if (Intrinsics.areEqual(iterator.next().get(), call)) {
                    iterator.remove();
                    break;
                }
            }
            return Unit.INSTANCE;
        }

        public RemoveCallAction(Chain chain) {
            // Arity 0 matches the Function0 interface.
            super(0);
            this.chain = chain;
        }
    }
}
