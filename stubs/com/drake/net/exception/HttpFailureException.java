// Stand-in for the request library com.drake.net (not served): the request failed for a reason other than those below.
package com.drake.net.exception;

import okhttp3.Request;

public class HttpFailureException extends NetException {
    public HttpFailureException(Request request, String message, Throwable cause) {
        super(request, message, cause);
    }
}
