// Stand-in for the request library com.drake.net (not served): the host name did not resolve.
package com.drake.net.exception;

import okhttp3.Request;

public class NetUnknownHostException extends NetException {
    public NetUnknownHostException(Request request, String message, Throwable cause) {
        super(request, message, cause);
    }
}
