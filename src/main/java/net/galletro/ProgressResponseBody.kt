/*
 * Passes a response body through a ProgressSource, while content length and type come straight
 * from the wrapped body. createClient builds an OkHttpClient whose interceptor installs this
 * wrapper on each response. The buffered source is made on the first source() call and kept in a
 * field, so later calls return that same stream instead of wrapping the delegate again.
 */
package net.galletro

import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okio.BufferedSource
import okio.Source
import okio.buffer

/**
 * A [ResponseBody] that wraps another [ResponseBody] and reads it through a [ProgressSource].
 */
class ProgressResponseBody(
    val delegate: ResponseBody,
    val callback: ProgressListener,
    val interval: Int
) : ResponseBody() {

    /**
     * Stays null until source() is first called.
     */
    var bufferedSource: BufferedSource? = null

    override fun contentLength(): Long {
        return delegate.contentLength()
    }

    override fun contentType(): MediaType? {
        return delegate.contentType()
    }

    override fun source(): BufferedSource {
        if (bufferedSource == null) {
            val source: Source = delegate.source()
            bufferedSource = (ProgressSource(this, source).buffer())
        }
        // Not null here, because the branch above set it if it was missing.
        return bufferedSource as BufferedSource

    }

    companion object {

        @JvmStatic
        fun createClient(
            callback: ProgressListener,
            interval: Int
        ): OkHttpClient {
            val builder: OkHttpClient.Builder = OkHttpClient.Builder()
            val interceptor = ProgressInterceptor(callback, interval)
            builder.addInterceptor(interceptor)
            return builder.build()
        }
    }
}
