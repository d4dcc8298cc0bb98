// Compile-only declarations for the library cases of the merged classes (app/crashlytics/CallbackDispatcher,
// app/tasks/TaskRunnable*, ...): library types under the names those cases use. The app never constructs
// them and no body does work.
package contentinfo

import android.content.ClipData
import android.net.Uri
import android.os.Bundle

/** androidx.core's ContentInfoCompat builder. */
interface ContentBuilder {
    fun setLinkUri(uri: Uri?)
    fun setExtras(extras: Bundle?)
    fun build(): Any
}

/** The builder before API 31. */
class LegacyContentBuilder : ContentBuilder {
    var clip: ClipData? = null
    var source: Int = 0
    override fun setLinkUri(uri: Uri?): Unit = throw UnsupportedOperationException()
    override fun setExtras(extras: Bundle?): Unit = throw UnsupportedOperationException()
    override fun build(): Any = throw UnsupportedOperationException()
}

/** ViewCompat.performReceiveContent. */
object ContentReceiver {
    @JvmStatic
    fun performReceiveContent(view: Any?, payload: Any): Any? = throw UnsupportedOperationException()
}
