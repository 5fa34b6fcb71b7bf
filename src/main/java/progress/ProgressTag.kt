/*
 * Mutable list of progress listeners, attached to a request as its tag; it starts empty.
 */
package progress

/** Request tag holding the listeners of a request body's upload progress. */
class ProgressTag {
    val listeners = mutableListOf<ProgressListener>()
}
