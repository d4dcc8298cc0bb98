package net.galletro

/** Told how far a download has come. */
interface ProgressListener {
    /** [contentLength] is -1 when unknown; [done] is true once the body is read to its end. */
    fun update(bytesRead: Long, contentLength: Long, done: Boolean)
}
