/*
 * Steers dragging of the side sheet: only the behavior's own sheet view may be captured,
 * horizontal moves are bounded by the sheet delegate and vertical moves are cancelled. Each
 * position change is passed on to a coplanar sibling's margins and to the slide listeners. On
 * release the behavior picks a target state and settles to it.
 */
package com.google.android.material.sidesheet;

import android.view.View;
import android.view.ViewGroup;

/** Drag callback that lets the side sheet be moved horizontally. */
public final class j_2 extends androidx.customview.widget.g_2 {

    public final SideSheetBehavior a;

    public j_2(SideSheetBehavior a) {
        this.a = a;
    }

    @Override
    public final boolean k(int pointerId, View view) {
        // State 1 is dragging.
        if (a.state == 1) {
            return false;
        }
        // Capture is granted only for the exact view the behavior holds, so other children cannot
        // be dragged.
        if (a.viewRef != null && a.viewRef.get() == view) {
            return true;
        }
        return false;
    }

    @Override
    public final void i(
            View changedView, int left, int top) {
        View coplanarSiblingView = a.getCoplanarSiblingView();
        if (coplanarSiblingView != null) {
            // The delegate rewrites the sibling's margins from the sheet's current edges, and
            // setLayoutParams applies them.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) coplanarSiblingView.getLayoutParams();
            if (params != null) {
                a.sheetDelegate.p(params, changedView.getLeft(), changedView.getRight());
                coplanarSiblingView.setLayoutParams(params);
            }
        }
        a.dispatchOnSlide(changedView, left);
    }

    @Override
    public final void h(int state) {
        if (state == 1 && a.draggable) {
            a.setStateInternal(1);
        }
    }

    @Override
    public final void j(View releasedChild, float xVelocity, float yVelocity) {
        int targetState = a.calculateTargetStateOnViewReleased(releasedChild, xVelocity, yVelocity);
        boolean skipSettling = a.shouldSkipSmoothAnimation();
        a.startSettling(releasedChild, targetState, skipSettling);
    }

    @Override
    public final int a(int left, View child) {
        int min = a.sheetDelegate.g();
        int max = a.sheetDelegate.f();
        return com.bumptech.glide.f_2.m(left, min, max);
    }

    @Override
    public final int b(int top, View child) {
        // Returning the current top keeps the sheet from moving vertically.
        return child.getTop();
    }

    @Override
    public final int c(View child) {
        return a.childWidth + a.getInnerMargin();
    }
}
