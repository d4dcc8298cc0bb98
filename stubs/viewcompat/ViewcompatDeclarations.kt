// Compile-only declarations of library internals for the library cases of the merged classes
// (app/ui/layout/LambdaDispatcher), which the app never constructs.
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
