// Stand-in for the request library com.drake.net (not served): no cached response for a cache-only read.
package com.drake.net.exception;

import okhttp3.Request;

public class NoCacheException extends NetException {
    public NoCacheException(Request request, String message, Throwable cause) {
        super(request, message, cause);
    }
}
