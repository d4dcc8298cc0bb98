/*
 * Performs one disposal action, picked by kind, when dispose is called. The stored target is cast
 * to the type that kind expects, so a mismatched target fails with ClassCastException. The cases
 * reset a selection range, finish workflows and progress, dismiss dialogs and popups, cancel a
 * drag job, clear input session state, end an action mode, run a stored callback, or close a held
 * resource. Each case returns straight after its own work, so only one cleanup runs per call.
 */
package app.selection;

import android.view.ActionMode;

import app.ui3.DragState;

public final class ActionRunner implements state.DisposeAction {
    // Selects which cleanup this instance performs on its target.
    public final int kind;
    public final Object target;

    public ActionRunner(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // state.DisposeAction
    public final void dispose() {
        switch (this.kind) {
            case 0:
                // The range is reset first and only then hidden through its visible state.
                RangeController rangeController = (RangeController) this.target;
                rangeController.reset();
                rangeController.visible.setValue(Boolean.FALSE);
                return;
            case 1:
                controllers.ControllerWorkflow workflow = (controllers.ControllerWorkflow) this.target;
                workflow.finish();
                return;
            case 2:
                controllers.ProgressState progressState = (controllers.ProgressState) this.target;
                progressState.finish();
                return;
            case 3:
                // The dialog is dismissed before its content is disposed; kind 11 keeps the same
                // order for a DialogWindow.
                app.ui3.SheetDialog sheetDialog = (app.ui3.SheetDialog) this.target;
                sheetDialog.dismiss();
                sheetDialog.content.dispose();
                return;
            case 4:
                DragState dragState = (DragState) this.target;
                concurrent.CancellableTask dragJob = dragState.job;
                // The job can be null, and cancel is called only on an existing one.
                if (dragJob != null) {
                    dragJob.cancel(null);
                }
                return;
            case 5:
                ((input.TextInputSession) this.target).pending = null;
                return;
            case 6:
                input.TimerHolder timerHolder = (input.TimerHolder) this.target;
                // When a timer is held, false is written to it before the reference is cleared, so
                // the holder ends with no timer either way.
                com.google.firebase.messaging.k timer = timerHolder.timer;
                if (timer != null) {
                    timer.b = false;
                }
                timerHolder.timer = null;
                return;
            case 7:
                input.SessionState sessionState = (input.SessionState) this.target;
                sessionState.disposed = true;
                return;
            case 8:
                TextLayoutState text_layout_state = (TextLayoutState) this.target;
                text_layout_state.release();
                return;
            case 9:
                toolbar.ActionModeHost host = (toolbar.ActionModeHost) this.target;
                // The menu callback, if present, is dispatched before the menu state is cleared.
                // The action mode is then finished and the host's reference dropped, so a second
                // dispose finds a null mode and does not finish it again.
                menu.MenuState menuState = host.menuState;
                menu.MenuCallback callback = menuState.callback;
                if (callback != null) {
                    callback.dispatch();
                }
                menuState.clear();
                ActionMode actionMode = host.actionMode;
                if (actionMode != null) {
                    actionMode.finish();
                }
                host.actionMode = null;
                return;
            case 10:
                platform.CallbackHolder callbackHolder = (platform.CallbackHolder) this.target;
                callbackHolder.callback.invoke();
                return;
            case 11:
                window.DialogWindow dialogWindow = (window.DialogWindow) this.target;
                dialogWindow.dismiss();
                dialogWindow.content.dispose();
                return;
            case 12:
                // The popup is disposed and passed to a helper with null before
                // removeViewImmediate detaches it from the window manager synchronously.
                window.PopupLayout popup = (window.PopupLayout) this.target;
                popup.dispose();
                androidx.lifecycle.q0_2.i(popup, null);
                popup.windowManager.removeViewImmediate(popup);
                return;
            default:
                // Any other kind treats the target as a ResourceHolder and closes its current
                // resource, doing nothing when that value is null.
                resources.CloseableResource resource = (resources.CloseableResource) ((resources.ResourceHolder) this.target).current.getValue();
                if (resource != null) {
                    resource.close();
                }
                return;
        }
    }
}
