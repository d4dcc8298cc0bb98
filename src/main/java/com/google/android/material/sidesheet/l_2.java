package com.google.android.material.sidesheet;

import android.view.View;

import app.tasks.TaskRunnable2;

public final class l_2 {

    public final SideSheetBehavior d;

    public int a;
    public boolean b;

    public final TaskRunnable2 c;

    public l_2(SideSheetBehavior behavior) {
        this.d = behavior;
        this.c = new TaskRunnable2(this, 10);
    }

    /** Remembers the state and posts the update on the next animation frame, at most once until it runs. */
    public final void a(int state) {
        SideSheetBehavior behavior = d;
        // Nothing is posted without an attached view.
        if (behavior.viewRef == null || behavior.viewRef.get() == null) {
            return;
        }
        // The state is stored even when a run is already pending, so that run applies the latest
        // one.
        a = state;
        if (b) {
            return;
        }
        ((View) behavior.viewRef.get()).postOnAnimation(c);
        b = true;
    }
}
