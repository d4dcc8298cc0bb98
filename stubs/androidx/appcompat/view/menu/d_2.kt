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
class o_2
