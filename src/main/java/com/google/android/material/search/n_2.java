package com.google.android.material.search;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener; kind picks the job. Kind 2: hands the view's touches to a gesture detector (the
 * YouTube player's video area).
 */
public final class n_2 implements View.OnTouchListener {

    public final Object target;
    public final int kind;

    public n_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 2:
                return ((GestureDetector) target).onTouchEvent(event);
            default:
                return false;
        }
    }
}
