/*
 * Runs later as a posted task and delivers its stored int to one target whose type is fixed by the
 * type code given at construction.
 */
package com.google.android.material.sidesheet;

import java.util.function.IntConsumer;

import jp.velberia.adblock.ui.notification.NotificationActivity;

import app.youtube.player.ListenerHolder;

import scroll.ScrollListener;

/** Hands an int value to one of several kinds of target, chosen by {@link #a}. */
public final class g_2 implements Runnable {

    public final int a;
    public final Object c;
    public final int b;

    /**
     * Note the argument order: the value comes first but is stored in b, while the type code goes
     * to a.
     */
    public g_2(int value, int type, Object target) {
        this.a = type;
        this.c = target;
        this.b = value;
    }

    @Override
    public final void run() {
        switch (a) {
            case 0:
                ((SideSheetBehavior) c).setState(b);
                break;
            case 1:
                ((ScrollListener) c).onScroll(b);
                break;
            case 2:
                NotificationActivity notificationActivity = (NotificationActivity) c;
                int i = b;
                notificationActivity.notificationAdapter.notifyItemChanged(i);
                break;
            case 3:
                ((ListenerHolder) c).loadUrl("javascript:setVolume(" + b + ")");
                break;
            case 4:
            default:
                ((IntConsumer) c).accept(b);
        }
    }
}
