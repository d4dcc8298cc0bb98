// Compile-only declaration for the library case left in app/net/AppUtils (registerReceiverCompat, androidx
// core's ContextCompat receiver path): its permission helper, package-private in the served androidx core.
// No job reaches it; no body does work.
package app.net

import android.content.Context

/** ContextCompat's receiver permission helper. */
object ReceiverPermissionHelper {
    /** The app's permission for a receiver that is not exported. */
    @JvmStatic
    fun obtainAndCheckReceiverPermission(context: Context): String = throw UnsupportedOperationException()
}
