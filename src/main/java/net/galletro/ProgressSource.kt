package net.galletro

import okio.Buffer
import okio.ForwardingSource
import okio.Source

/** Counts the bytes read from a [ProgressResponseBody] and tells its listener. */
class ProgressSource(val body: ProgressResponseBody, delegate: Source) : ForwardingSource(delegate) {

    var totalBytesRead = 0L

    override fun read(sink: Buffer, byteCount: Long): Long {
        val read = super.read(sink, byteCount)
        if (read != -1L) {
            totalBytesRead += read
        }
        body.callback.update(totalBytesRead, body.contentLength(), read == -1L)
        return read
    }
}
