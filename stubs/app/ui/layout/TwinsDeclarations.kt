// Compile-only declarations for app/ui/layout/LambdaDispatcher (issue 23): library types under the names its
// library cases use. No job reaches them; the app never constructs them and no body does work.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package app.ui.layout

/** Compose foundation's OffsetNode: rtlAware, x and y. */
abstract class OffsetNode {
    @JvmField var rtlAware: Boolean = false
    @JvmField var x: Float = 0f
    @JvmField var y: Float = 0f
}

/** Compose foundation's window insets holder: its listener and how many use it. */
abstract class InsetsHolder {
    abstract val insetsListener: InsetsListener
    @JvmField var accessCount: Int = 0
}

/** Compose foundation's insets listener (also a view attach listener). */
abstract class InsetsListener : android.view.View.OnAttachStateChangeListener

/** Compose runtime's DisposableEffectResult for one kind (kind, first, second). */
class DisposeAction(kind: Int, first: Any?, second: Any?)
