package com.google.android.material.bottomsheet;

import android.content.res.Configuration;
import android.view.GestureDetector;
import android.view.MotionEvent;

import app.youtube.history.YoutubeFragment;

/**
 * Gesture listener; kind picks the screen. Kind 1: taps on the YouTube player's video. Where the
 * controls lie over the video (landscape, a Short in fullscreen) a tap shows or hides them, and
 * shown controls hide again after a while.
 */
public final class q_2 extends GestureDetector.SimpleOnGestureListener {

    public final Object target;
    public final int kind;

    public q_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // The gesture is followed from its first touch, so the tap reaches onSingleTapConfirmed.
        return kind == 1;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        switch (kind) {
            case 1: {
                YoutubeFragment fragment = (YoutubeFragment) target;
                if (fragment.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                        || (fragment.isShort && fragment.fullscreenFlag)) {
                    fragment.setControlsVisible(!fragment.controlsVisible);
                    if (fragment.controlsVisible) {
                        fragment.scheduleHideControls();
                    }
                }
                return true;
            }
            default:
                return false;
        }
    }
}
