package net.galletro

import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import streams.BufferedDataSource
import streams.DataSource
import streams.Sources

/**
 * A [ResponseBody] that wraps another [ResponseBody] and reads it through a [ProgressSource].
 */
class ProgressResponseBody(
    val delegate: ResponseBody,
    val callback: ProgressListener,
    val interval: Int
) : ResponseBody() {

    var bufferedSource: BufferedDataSource? = null

    /**
     * Passes the delegate's value through, so -1 still means the length is unknown.
     */
    override fun contentLength(): Long {
        return delegate.contentLength()
    }

    override fun contentType(): MediaType? {
        return delegate.contentType()
    }

    override fun source(): DataSource {
        // Wraps the delegate only once. Later calls return the same buffered source, so bytes are
        // neither read nor counted twice.
        if (bufferedSource == null) {
            val source: DataSource = delegate.source()
            bufferedSource = (Sources.buffer(ProgressSource(this, source)))
        }
        return bufferedSource as BufferedDataSource

    }

    companion object {

        @JvmStatic
        fun createClient(
            callback: ProgressListener,
            interval: Int
        ): OkHttpClient {
            // Every call builds a separate client. Callers should reuse the result rather than
            // create one per request.
            val builder: OkHttpClient.Builder = OkHttpClient.Builder()
            val interceptor = ProgressInterceptor(callback, interval)
            builder.addInterceptor(interceptor)
            return builder.build()
        }
    }
}
