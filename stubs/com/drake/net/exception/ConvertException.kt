// Stand-in for the request library com.drake.net (not served): the response body could not be turned into
// the requested type.
package com.drake.net.exception

import okhttp3.Response

class ConvertException(val response: Response, message: String? = null, cause: Throwable? = null) :
    NetException(response.request, message ?: cause?.message, cause)
