// Compile-only declarations of library internals for the library cases of the merged classes (app/viewutil, ui/pooling,
// app/touch, app/view/compat), which the app never constructs.

package app.viewutil

import android.view.View
import android.view.ViewGroup

/** MenuHostHelper: its observers and the callback that refreshes the menu. */
abstract class ObserverQueue {
    @JvmField var onChanged: Runnable? = null
    @JvmField var observers: MutableList<ObservableList> = ArrayList()
    abstract fun removeObserver(observer: ObservableList)
}

/** A MenuProvider. */
class ObservableList

/** ViewGroup's children as an iterator. */
class GroupWrapper(group: ViewGroup)

/** A tree walk over a view group's children. */
class SearchDelegate(children: GroupWrapper) : Iterator<View> {
    override fun hasNext(): Boolean = false
    override fun next(): View = throw NoSuchElementException()
}

/** View.allViews (AndroidX core): the view and its descendants. */
val View.allViews: Sequence<View>
    get() = emptySequence()

/** A JSON callback (app/common/MiscHelpers implements it). */
interface JsonCallback

/** ViewCompat's elevation (app/touch/ItemTouchCallback). */
object ViewStateStore {
    @JvmStatic
    fun getElevation(view: View?): Float = 0f

    @JvmStatic
    fun setElevation(view: View?, elevation: Float) {}
}

/** ViewCompat: d the accessibility delegate, n sets it, i notifies a state change. */
object t0_2 {
    @JvmStatic
    fun d(view: View?): View.AccessibilityDelegate? = null

    @JvmStatic
    fun n(view: View?, delegate: r4.b_2?) {}

    @JvmStatic
    fun i(changeType: Int, view: View?) {}
}
