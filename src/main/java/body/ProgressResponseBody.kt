/*
 * Wraps a response body in a counting source that reports the running byte total against
 * contentLength after every read, including the end-of-stream read. Reaching the end and closing
 * both go through finish, whose done flag limits onDone to a single call.
 */
package body

import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer
import progress.ProgressListener

/** A response body that reports its reading progress and calls [onDone] once, when it is read to the end or closed. */
class ProgressResponseBody(
    private val body: ResponseBody,
    private val listener: ProgressListener?,
    private val onDone: () -> Any?
) : ResponseBody() {
    private var done = false

    /**
     * The source is lazy, so every source() call returns the same wrapper and the count never
     * restarts.
     */
    private val source: BufferedSource by lazy {
        object : ForwardingSource(body.source()) {
            var read = 0L

            override fun read(sink: Buffer, byteCount: Long): Long {
                val count = super.read(sink, byteCount)
                // For example, a 3,000-byte body read as 2,048 and then 952 bytes reports 2,048
                // and 3,000. It reports 3,000 again at the -1 read that triggers finish.
                if (count == -1L) finish() else read += count
                listener?.onProgress(read, body.contentLength())
                return count
            }

            override fun close() {
                super.close()
                finish()
            }
        }.buffer()
    }

    private fun finish() {
        if (!done) {
            done = true
            onDone()
        }
    }

    override fun contentType() = body.contentType()

    override fun contentLength() = body.contentLength()

    override fun source() = source
}
