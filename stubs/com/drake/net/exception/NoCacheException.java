// Stand-in for the request library com.drake.net (not served): no cached response for a cache-only read.
package com.drake.net.exception;

import okhttp3.Request;

public class NoCacheException extends NetException {
    // the form CacheInterceptor calls: the int and the last argument are Kotlin's default-argument mask and marker
    public NoCacheException(Request request, String message, Throwable cause, int defaults, Object marker) {
        super(request, message, cause);
    }
}
