// Compile-only declarations for the library cases of the merged classes (app/crashlytics/CallbackDispatcher,
// app/tasks/TaskRunnable*, ...): library types under the names those cases use. The app never constructs
// them and no body does work.
package platformcontent

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import contentinfo.ContentBuilder

/** The platform content builder (API 31 and later). */
class PlatformContentBuilder(clip: ClipData, source: Int) : ContentBuilder {
    override fun setLinkUri(uri: Uri?): Unit = throw UnsupportedOperationException()
    override fun setExtras(extras: Bundle?): Unit = throw UnsupportedOperationException()
    override fun build(): Any = throw UnsupportedOperationException()
}
