// Compile-only declarations of the internals of AppCompat for the library cases of the merged classes
// (app/delegate/TaggedDelegate), which the app never constructs.
@file:Suppress("ClassName", "FunctionName", "PropertyName", "unused")

package appcompat

import android.view.View
import android.view.Window
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.core.view.ViewPropertyAnimatorListenerAdapter

/** AppCompatDelegateImpl: the action-mode members its ActionMode callback wrapper uses. */
abstract class DelegateImpl {
    @JvmField var actionModePopup: Any? = null
    @JvmField var showActionModePopup: Runnable? = null
    @JvmField var actionModeView: View? = null
    @JvmField var appCompatCallback: Any? = null
    @JvmField var actionMode: Any? = null
    @JvmField var subDecor: View? = null
    lateinit var fadeAnimator: ViewPropertyAnimatorCompat
    abstract val window: Window
    abstract fun refreshBackCallback()
}

/** AppCompatDelegateImpl's merged fade-out listener (owner, kind). */
class FadeListener(owner: Any?, kind: Int) : ViewPropertyAnimatorListenerAdapter()

/** AppCompat's AppCompatCallback. */
interface SupportCallback {
    fun onSupportActionModeFinished(mode: Any?)
}
