// Stand-in for the request library com.drake.net (not served): the connection or read timed out.
package com.drake.net.exception;

import okhttp3.Request;

public class NetSocketTimeoutException extends NetException {
    public NetSocketTimeoutException(Request request, String message, Throwable cause) {
        super(request, message, cause);
    }
}
