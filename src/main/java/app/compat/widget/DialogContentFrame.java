/*
 * A content frame for a panel window that gives its WindowDelegate the first chance at key events
 * and uses normal dispatch only when the delegate returns false. A press landing outside the frame
 * closes panel 0 through the delegate and consumes the event. Background resources are loaded
 * through AppCompatResources.
 */
package app.compat.widget;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

import com.bumptech.glide.e_2;

import themed.ThemedContext;

public final class DialogContentFrame extends ContentFrameLayout
{

    public final WindowDelegate delegate;

    public DialogContentFrame(WindowDelegate windowDelegate, ThemedContext themedContext) {
        super(themedContext, null);
        delegate = windowDelegate;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        return delegate.handleKeyEvent(keyEvent)?true:super.dispatchKeyEvent(keyEvent);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if(motionEvent.getAction() == 0) {
            int pointerX = (int)motionEvent.getX();
            int pointerY = (int)motionEvent.getY();
            // The coordinates are relative to this view, so -5 and the size plus 5 form the
            // margin. For example, on a frame 200 wide, x = 206 closes the panel but x = 204 does
            // not.
            byte delta = -5;
            // A touch outside the frame (with a 5px margin) closes the panel
            if(pointerX < delta || pointerY < delta || pointerX > getWidth() + 5 || pointerY > getHeight() + 5) {
                WindowDelegate wrapper = this.delegate;
                wrapper.closePanel(wrapper.getPanelState(0), true);
                return true;
            }
        }

        return super.onInterceptTouchEvent(motionEvent);
    }

    @Override
    public final void setBackgroundResource(int resId) {
        setBackgroundDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getContext(), resId));
    }

}
