// Compile-only declarations for app/ui/layout/LambdaDispatcher (issue 23): library types under the names its
// library cases use. No job reaches them; the app never constructs them and no body does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package viewcompat

/** androidx.core's ViewCompat.setOnApplyWindowInsetsListener. */
object ViewCompatInsets {
    @JvmStatic
    fun setOnApplyWindowInsetsListener(view: android.view.View, listener: Any?) {}
}

/** androidx.core's ViewCompat.setWindowInsetsAnimationCallback. */
object ViewCompat {
    @JvmStatic
    fun setWindowInsetsAnimationCallback(view: android.view.View, callback: Any?) {}
}

/** androidx.core's ViewCompat.requestApplyInsets (app/delegate/TaggedDelegate). */
object InsetsHelper {
    @JvmStatic
    fun requestInsets(view: android.view.View?) {}
}

/** androidx.core's ViewCompat.animate (app/delegate/TaggedDelegate). */
object ViewAnimations {
    @JvmStatic
    fun animate(view: android.view.View?): androidx.core.view.ViewPropertyAnimatorCompat = throw UnsupportedOperationException()
}
