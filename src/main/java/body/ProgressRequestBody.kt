/*
 * Wraps another body and counts bytes as they pass through a forwarding sink. After each write,
 * every listener in the tag gets the running total and the wrapped body's contentLength, which may
 * be -1 when the length is unknown.
 */
package body

import okhttp3.RequestBody
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer
import progress.ProgressTag

/** A request body that reports each written chunk to the tag's listeners. */
class ProgressRequestBody(private val body: RequestBody, private val tag: ProgressTag) : RequestBody() {
    override fun contentType() = body.contentType()

    override fun contentLength() = body.contentLength()

    override fun writeTo(sink: BufferedSink) {
        var written = 0L
        val counting = object : ForwardingSink(sink) {
            override fun write(source: okio.Buffer, byteCount: Long) {
                super.write(source, byteCount)
                written += byteCount
                tag.listeners.forEach { it.onProgress(written, contentLength()) }
            }
        }.buffer()
        body.writeTo(counting)
        // The buffered wrapper holds the last bytes until it is flushed. Without this flush, those
        // bytes would never reach the sink or the final progress report.
        counting.flush()
    }
}
