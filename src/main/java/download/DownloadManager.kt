package download

import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.io.IOException

/** Downloads a file over HTTP, reporting the progress; the running call can be cancelled. */
class DownloadManager private constructor() {

    /** Told how many bytes of how many have arrived. */
    fun interface ProgressListener {
        fun onProgress(read: Long, total: Long)
    }

    private val client = OkHttpClient()

    /**
     * Saves [url] to [fileName], keeping the call in slot 0 of [calls] while it runs. Returns 1 when
     * the file is complete, 0 when the server refused it or the download failed or was cancelled.
     */
    fun download(url: String, fileName: String, calls: Array<Call?>, listener: ProgressListener): Int {
        val call = client.newCall(Request.Builder().url(url).build())
        calls[0] = call
        try {
            call.execute().use { response ->
                val body = response.body
                if (!response.isSuccessful || body == null) {
                    return 0
                }
                val file = File(fileName)
                file.parentFile?.mkdirs()
                val total = body.contentLength()
                var read = 0L
                body.byteStream().use { input ->
                    file.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val n = input.read(buffer)
                            if (n < 0) break
                            output.write(buffer, 0, n)
                            read += n
                            listener.onProgress(read, total)
                        }
                    }
                }
                return 1
            }
        } catch (e: IOException) {
            return 0
        } finally {
            calls[0] = null
        }
    }

    companion object {
        private val instance = DownloadManager()

        /** The one instance. */
        @JvmStatic
        fun getInstance(): DownloadManager = instance
    }
}
