// Stand-in for the request library com.drake.net (not served): the base of its request exceptions.
package com.drake.net.exception;

import java.io.IOException;

import okhttp3.Request;

public class NetException extends IOException {
    public final Request request;

    public NetException(Request request, String message, Throwable cause) {
        super(message, cause);
        this.request = request;
    }
}
