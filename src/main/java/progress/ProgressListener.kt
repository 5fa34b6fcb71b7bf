/*
 * Single-method listener for upload progress in bytes, usable as a Kotlin lambda.
 */
package progress

/** Told how many bytes of a body have gone through so far, of how many (-1 when unknown). */
fun interface ProgressListener {
    fun onProgress(bytes: Long, total: Long)
}
