// Compile-only declarations for the library internals left in the tree (issue 23; lib-internals.md verdict C):
// AndroidX core's MenuHostHelper and ViewGroup sequence parts under the names that app/viewutil and ui/pooling use.
// No job reaches them; the app never constructs them and no body does work.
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
