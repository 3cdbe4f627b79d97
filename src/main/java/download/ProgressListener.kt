/*
 * Fun interface, so a lambda can implement it; it reports bytes read so far against the total.
 */
package download

fun interface ProgressListener {
    fun onProgress(bytesRead: Long, contentLength: Long, done: Boolean)
}
