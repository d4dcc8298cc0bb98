/*
 * Adds a dismiss accessibility action to the host view while the held object's cancelable flag is
 * set, and carries that action out by calling its cancel method; every other action goes to the
 * base delegate.
 */
package com.google.android.material.sidesheet;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import accessibility.AccessibilityInfoCompat;

import viewutil.ViewAccessibilityDelegate;

public final class e_2 extends ViewAccessibilityDelegate {

    public final f_2 a;

    public e_2(f_2 dialog) {
        this.a = dialog;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(
            View host, AccessibilityInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        // The flag is read each time node info is built, so a change to it shows on the next
        // query.
        if (a.cancelable) {
            info.addAction(AccessibilityNodeInfo.ACTION_DISMISS);
            info.nodeInfo.setDismissable(true);
        } else {
            info.nodeInfo.setDismissable(false);
        }
    }

    @Override
    public final boolean performAccessibilityAction(
            View host, int action, Bundle args) {
        if (action == AccessibilityNodeInfo.ACTION_DISMISS && a.cancelable) {
            a.cancel();
            return true;
        }
        return super.performAccessibilityAction(host, action, args);
    }
}
