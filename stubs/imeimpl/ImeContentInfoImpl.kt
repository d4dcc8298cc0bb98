// Compile-only declarations for the library cases of the merged classes (app/crashlytics/CallbackDispatcher,
// app/tasks/TaskRunnable*, ...): library types under the names those cases use. The app never constructs
// them and no body does work.
package imeimpl

import android.content.ClipDescription
import android.net.Uri

/** InputContentInfoCompat's implementation. */
interface ImeContentInfoImpl {
    fun requestPermission()
    fun getInputContentInfo(): Any
    fun getDescription(): ClipDescription
    fun getContentUri(): Uri
    fun getLinkUri(): Uri?
}
