/*
 * Wraps the body of each response passed through this interceptor in a ProgressResponseBody that
 * carries the callback and interval, so reading the body goes through ProgressSource.
 */
package net.galletro

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody

class ProgressInterceptor(
    val callback: ProgressListener,
    val interval: Int
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse: Response = chain.proceed(chain.request())
        val builder: Response.Builder = originalResponse.newBuilder()
        // body!! throws if the response has no body.
        val body: ResponseBody = originalResponse.body!!
        return builder.body(ProgressResponseBody(body, callback, interval))
            .build()
    }
}
