// Stand-in for the request library com.drake.net (not served): the request failed for a reason other than those below.
package com.drake.net.exception;

import okhttp3.Request;

public class HttpFailureException extends NetException {
    // the form CacheInterceptor calls: the int and the last argument are Kotlin's default-argument mask and marker
    public HttpFailureException(Request request, String message, Throwable cause, int defaults, Object marker) {
        super(request, message, cause);
    }
}
