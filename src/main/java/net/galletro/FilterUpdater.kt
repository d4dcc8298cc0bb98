package net.galletro

import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import com.bumptech.glide.c_2
import com.bumptech.glide.f_2
import app.brimelin.FilterManager
import jp.velberia.adblock.MainApplication
import jp.velberia.adblock.db.DaoManager
import jp.velberia.adblock.ui.browser.model.CssBlockData
import jp.velberia.adblock.vpn.model.SourceData
import license.LicenseEdition
import okhttp3.Call
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory
import app.net.AppUtils
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.StringReader
import java.net.URL

class FilterUpdater {
    /**
     * Returns 0 on success, 1 if the parent directory cannot be created,
     * 2 if the target file cannot be created and 3 on any other failure.
     * The request goes where [toServer] sends it, with or without a progress listener.
     */
    fun downloadFile(url: String, savePath: String, pCall: Array<Call?>?, listener: ProgressListener?): Int {
        var retVal = 3
        var `is`: InputStream? = null
        var bis: BufferedInputStream? = null
        var fos: FileOutputStream? = null
        val request = toServer(Request.Builder().url(url).tag(Any::class.java, url).build())
        try {
            val client = if (listener == null) {
                this.client
            } else {
                val conn = URL(request.url.toString()).openConnection()
                conn.connect()
                ProgressResponseBody.createClient(listener, conn.contentLength)
            }
            var response: Response? = null
            response = if (pCall == null) {
                client!!.newCall(request).execute()
            } else {
                val call = client!!.newCall(request)
                pCall[0] = call
                call.execute()
            }
            if (response!!.isSuccessful) {
                `is` = response.body!!.byteStream()
                bis = BufferedInputStream(`is`)
                val fs = File(savePath)
                synchronized(this) {
                    if (!fs.parentFile!!.exists()) {
                        if (!fs.parentFile!!.mkdirs()) {
                            return 1
                        }
                    }
                    if (fs.exists()) {
                        AppUtils.deleteFile(savePath)
                    }
                    if (!fs.createNewFile()) {
                        return 2
                    }
                }
                fos = FileOutputStream(savePath)
                val buf = ByteArray(10240)

                var l: Int
                while (bis.read(buf).also { l = it } != -1) {
                    fos.write(buf, 0, l)
                }
                fos.flush()
                fos.close()
                fos = null
                bis.close()
                bis = null
                val file = File(savePath)
                val len = file.length()
                if (len < 16L) {
                    retVal = 3
                } else {
                    retVal = 0
                }
            }
            response.close()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            // Remove incomplete or failed downloads
            val file = File(savePath)
            if (retVal != 0 && file.exists()) {
                AppUtils.deleteFile(savePath)
            }
        }
        return retVal
    }

    @Throws(IOException::class)
    fun updateAdDictionary(needLoadDictionary: Boolean): Boolean {
        val request = Request.Builder()
            .url("https://filters.example/v1/iandroid/android_ad_dictionary.zip").build()
        val response = client.newCall(request).execute()
        if (response.isSuccessful) {
            val file = File(MainApplication.instance.filesDir, "android_ad_dictionary.zip")
            val `is` = response.body!!.byteStream()
            val fos = FileOutputStream(file, false)
            val buf = ByteArray(8192)
            var len: Int
            while (`is`.read(buf).also { len = it } != -1) {
                fos.write(buf, 0, len)
            }
            fos.flush()
            AppUtils.closeQuietly(`is`)
            AppUtils.closeQuietly(fos)
            AppUtils.unzip(file, File(MainApplication.instance.filesDir, "android_ad_dictionary.trie"))
            file.delete()
            FilterManager.instance.loadDictionary(needLoadDictionary)
            response.close()
            return true
        }
        response.close()
        return false
    }

    @Throws(IOException::class)
    fun updateCssBlocks(): Boolean {
        val request = Request.Builder()
            .url("https://filters.example/v1/ios/filters/2_optimized.txt").build()
        val response = client.newCall(request).execute()
        if (response.isSuccessful) {
            var line: String?
            val inputStream = response.body!!.byteStream()
            val bufferedReader = BufferedReader(InputStreamReader(inputStream))
            val block = StringBuilder()
            var blockId = 0
            val size = 20000
            var i = 0
            // Selectors are stored in chunks of `size` lines each
            while (bufferedReader.readLine().also { line = it } != null) {
                val trimmedLine = line!!.trim { it <= ' ' }
                if (trimmedLine.startsWith("##")) {
                    block.append(trimmedLine.replace("##", "")).append('\n')
                    i++

                    if (i == size) {
                        val cssBlockData = CssBlockData()
                        cssBlockData.source = block.substring(0, block.length - 1)
                        cssBlockData.id = blockId.toLong()
                        DaoManager.instance.storeCssBlockData(cssBlockData)
                        blockId++
                        block.setLength(0)
                        i = 0
                    }
                }
            }
            val cssBlockData = CssBlockData()
            cssBlockData.source = block.substring(0, block.length - 1)
            cssBlockData.id = blockId.toLong()
            DaoManager.instance.storeCssBlockData(cssBlockData)
            // Drop chunks left over from a previous, larger list
            val last: Int = blockId + 1
            var oldBlock: String? = DaoManager.instance.fetchCssBlockData(last.toLong())
            var oldBlockId = last
            while (!TextUtils.isEmpty(oldBlock)) {
                DaoManager.instance.deleteCssBlockData(oldBlockId.toLong())
                oldBlockId++
                oldBlock = DaoManager.instance.fetchCssBlockData(oldBlockId.toLong())
            }
            AppUtils.closeQuietly(bufferedReader)
            AppUtils.closeQuietly(inputStream)
            response.close()
            return true
        }
        response.close()
        return false
    }

    @Throws(IOException::class)
    fun updatePhishingFilter(): Boolean {
        val request = Request.Builder()
            .url("https://filters.example/v1/android/phishing_filter_android.zip").build()
        val response = client.newCall(request).execute()
        if (response.isSuccessful) {
            val file = File(MainApplication.instance.filesDir, "phishing_filter_android.zip")
            val `is` = response.body!!.byteStream()
            val fos = FileOutputStream(file, false)
            val buf = ByteArray(8192)
            var len: Int
            while (`is`.read(buf).also { len = it } != -1) {
                fos.write(buf, 0, len)
            }
            fos.flush()
            AppUtils.closeQuietly(`is`)
            AppUtils.closeQuietly(fos)
            AppUtils.unzip(file, File(MainApplication.instance.filesDir, "fishing_list.txt"))
            file.delete()
            FilterManager.instance.loadFishingList()
            response.close()
            return true
        }
        response.close()
        return false
    }

    fun fetchWhiteList() {
        try {
            val bodyUpdateUa = FormBody.Builder()
            bodyUpdateUa.add(
                "uuid",
                Settings.Secure.getString(MainApplication.instance.contentResolver, Settings.Secure.ANDROID_ID)
            )
            bodyUpdateUa.add("app_version", "1.12.6.elrorix")
            bodyUpdateUa.add("app_build", 194.toString())
            bodyUpdateUa.add("platform", "android")
            bodyUpdateUa.add("platform_version", Build.VERSION.SDK_INT.toString())
            bodyUpdateUa.add("device_name", Build.MODEL)
            bodyUpdateUa.add("brand", Build.MANUFACTURER)
            val request =
                Request.Builder().url("https://api.example/v1/app/white_list")
                    .post(bodyUpdateUa.build()).build()
            val response = client.newCall(request).execute()
            if (response.isSuccessful) {
                if (response.code == 200) {
                    val respJson = JSONObject(response.body!!.string())
                    if (respJson.getInt("status") == 1) {
                        val whiteList = respJson.getJSONArray("list")
                        val sb = StringBuilder()
                        for (i in 0 until whiteList.length()) {
                            sb.append(whiteList.getString(i)).append('\n')
                        }
                        DaoManager.instance.storeSourceData(
                            SourceData(
                                6,
                                sb.substring(0, sb.length - 1)
                            )
                        )
                    }
                }
            }
            response.close()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    fun activate(kind: Int, hwId: String?, sn: String?): Int {
        var productVersion: String
        productVersion = when (LicenseEdition.ordinal(c_2.a_3)) {
            0 -> "JP-KS-KAD-STD-1000"
            1 -> "JP-KS-ADC-PLUS-1000"
            2 -> "JP-KS-KAC-MASTER-1000"
            else -> throw IncompatibleClassChangeError()
        }
        if (kind == 1) {
            productVersion = "JP-KS-KADSB-STD-1000"
        }
        var retVal = -1
        try {
            val bodyActivate = FormBody.Builder()
            val xml =
                "<data><hwId>${hwId?.let { TextUtils.htmlEncode(it) }}</hwId><sn>${sn?.let { TextUtils.htmlEncode(it) }}</sn><productVersion>$productVersion</productVersion><buildId>1.12.6.elrorix--194</buildId></data>"
            bodyActivate.add("xml", xml)
            val request =
                Request.Builder().url("http://activation.example/Activation/requestActivation")
                    .post(bodyActivate.build()).build()
            val response = client.newCall(request).execute()
            if (response.isSuccessful && response.code == 200) {
                val xmlResp = response.body!!.string()
                if (!TextUtils.isEmpty(xmlResp)) {
                    retVal = parseResultCode(xmlResp)
                }
            } else {
                retVal = -3
            }
            response.close()
        } catch (e: IOException) {
            retVal = -4
            e.printStackTrace()
        } finally {
            f_2.q0(MainApplication.instance, retVal)
        }
        return retVal
    }

    fun resetSerial(kind: Int, hwId: String, sn: String): Int {
        var retVal = -1
        var productVersion: String
        productVersion = when (LicenseEdition.ordinal(c_2.a_3)) {
            0 -> "JP-KS-KAD-STD-1000"
            1 -> "JP-KS-ADC-PLUS-1000"
            2 -> "JP-KS-KAC-MASTER-1000"
            else -> throw IncompatibleClassChangeError()
        }
        if (kind == 1) {
            productVersion = "JP-KS-KADSB-STD-1000"
        }
        try {
            val url =
                "http://activation.example/index.php?act=resetSerial&serial_number=${Uri.encode(sn)}&hw_id=${Uri.encode(hwId)}&product_version=$productVersion"
            val bodyResetSerial = FormBody.Builder()
            bodyResetSerial.add("act", "resetSerial")
            bodyResetSerial.add("serial_number", sn)
            bodyResetSerial.add("hw_id", hwId)
            bodyResetSerial.add("product_version", productVersion)
            val request =
                Request.Builder().url(url).post(bodyResetSerial.build()).build()
            val response = client.newCall(request).execute()
            if (response.isSuccessful && response.code == 200) {
                val jsonResp = response.body!!.string()
                if (!TextUtils.isEmpty(jsonResp)) {
                    val respJson = JSONObject(jsonResp)
                    retVal = respJson.getInt("status")
                    if (retVal != 1) {
                        val result = respJson.getJSONObject("data")
                        val errorMessage = result.getString("errmsg")
                    }
                }
            } else {
                retVal = -3
            }
            response.close()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return retVal
    }

    fun registerDevice(token: String, deviceId: String?): Boolean {
        var res = false
        try {
            val obj = JSONObject()
            obj.put("token", token)
            obj.put("device_id", deviceId)
            obj.put("os_version", Build.VERSION.RELEASE)
            val json = obj.toString()
            val body: RequestBody =
                json.toRequestBody("application/json; charset=utf-8".toMediaType())
            val request: Request =
                Request.Builder().url("https://devices.example/api/adcleaner/device")
                    .post(body)
                    .build()
            val response = client.newCall(request).execute()
            val responseBodyStr: String
            if (response.isSuccessful) {
                res = true
            } else {
                responseBodyStr = response.body!!.string()
            }
            response.close()
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return res
    }

    val client = OkHttpClient.Builder().addInterceptor { chain -> chain.proceed(toServer(chain.request())) }.build()

    companion object {
        /**
         * Setting (block_sp) of the server that answers in place of the filter and API servers,
         * "http://host:port". Empty: the real servers.
         */
        const val FILTER_SERVER = "filter_server"

        /**
         * Setting (block_sp) of the server that answers in place of the licence servers (activation,
         * serial reset, licence date, device registration), "http://host:port". Empty: the real ones.
         */
        const val LICENCE_SERVER = "licence_server"

        /**
         * The hosts of the filter and API servers, the notice server and the app's download server,
         * which [FILTER_SERVER] replaces. The licence hosts are never replaced by it.
         */
        @JvmField
        val serverHosts = setOf("filters.example", "api.example", "notice-api.example", "download.example")

        /** The hosts of the licence servers (and of the QR device activation), which only [LICENCE_SERVER] replaces. */
        @JvmField
        val licenceHosts = setOf("activation.example", "license-server.example", "devices.example", "common.example")

        /**
         * The request sent to the [FILTER_SERVER] server (a request to one of [serverHosts]) or to
         * the [LICENCE_SERVER] server (one to [licenceHosts]), same path and query, when that
         * setting is set; otherwise the request unchanged.
         */
        @JvmStatic
        fun toServer(request: Request): Request {
            val setting = when (request.url.host) {
                in serverHosts -> FILTER_SERVER
                in licenceHosts -> LICENCE_SERVER
                else -> return request
            }
            val server = MainApplication.instance.getSharedPreferences("block_sp", Context.MODE_PRIVATE)
                .getString(setting, "")
            if (server.isNullOrEmpty()) {
                return request
            }
            val target = server.toHttpUrl()
            val url = request.url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build()
            return request.newBuilder().url(url).build()
        }

        @JvmStatic
        fun parseResultCode(xml: String?): Int {
            var retVal = 1
            try {
                val factory = XmlPullParserFactory.newInstance()
                val parser = factory.newPullParser()
                parser.setInput(StringReader(xml))
                var eventType: Int
                var resultCodeStr = ""
                eventType = parser.eventType
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    val nodeName: String
                    when (eventType) {
                        XmlPullParser.START_TAG -> {
                            nodeName = parser.name
                            if ("resultCode" == nodeName) {
                                parser.next()
                                if (parser.eventType == XmlPullParser.TEXT) resultCodeStr =
                                    parser.text
                            }
                            if ("detail" == nodeName && resultCodeStr.endsWith("0")) {
                                parser.next()
                                if (parser.eventType == XmlPullParser.TEXT) retVal =
                                    parser.text.toInt()
                            }
                        }
                    }
                    eventType = parser.next()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return retVal
        }

        var sInstance: FilterUpdater? = null
        @JvmStatic
        val instance: FilterUpdater
            get() {
                if (sInstance == null) sInstance = FilterUpdater()
                return sInstance!!
            }
    }
}
