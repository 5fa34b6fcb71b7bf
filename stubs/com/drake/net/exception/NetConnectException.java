// Stand-in for the request library com.drake.net (not served): the server refused the connection.
package com.drake.net.exception;

import okhttp3.Request;

public class NetConnectException extends NetException {
    public NetConnectException(Request request, String message, Throwable cause) {
        super(request, message, cause);
    }
}
