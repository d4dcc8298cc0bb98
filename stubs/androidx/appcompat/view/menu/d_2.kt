// Compile-only declarations for the library cases of the merged classes (app/crashlytics/CallbackDispatcher,
// app/tasks/TaskRunnable*, ...): library types under the names those cases use. The app never constructs
// them and no body does work.
package androidx.appcompat.view.menu

/** AppCompat's auto night-mode manager. */
abstract class d_2 {
    abstract fun o()
}

/** AppCompat's ListMenuPresenter (app/compat/widget/PanelState). */
class k

/** AppCompat's MenuBuilder (app/compat/widget/PanelState). */
abstract class o_2 : android.view.Menu

/** AppCompat's MenuPresenter.Callback (app/beep): c opens a submenu, onCloseMenu closes. */
interface z_2 {
    fun c(menu: o_2?): Boolean
    fun onCloseMenu(menu: o_2?, allMenusAreClosing: Boolean)
}

/** AppCompat's MenuWrapperICS (a framework Menu around a MenuBuilder; app/delegate/TaggedDelegate). */
class d0_2(context: android.content.Context, menu: o_2) : MenuBuilder(context)
