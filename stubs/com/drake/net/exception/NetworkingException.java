// Stand-in for the request library com.drake.net (not served): the device has no network.
package com.drake.net.exception;

import okhttp3.Request;

public class NetworkingException extends NetException {
    public NetworkingException(Request request, String message, Throwable cause) {
        super(request, message, cause);
    }
}
