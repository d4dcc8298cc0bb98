/*
 * Turns single-finger horizontal drags that start at either screen edge into a back or forward
 * swipe: it moves the matching indicator with the finger and sets the view's swiping flag, and
 * BrowserWebView decides on release whether to navigate.
 */
package app.tasks;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class PanGestureListener extends GestureDetector.SimpleOnGestureListener
{
    public final BrowserWebView browser;
    /**
     * Sum of distanceX over the current gesture; distanceX is the previous x minus the current x,
     * so a drag to the right makes it negative.
     */
    public float totalScrollX;
    public float lastX;
    public float lastY;

    public PanGestureListener(BrowserWebView browser)
    {
        this.browser = browser;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
    {
        return Math.abs(e1.getY() - e2.getY()) > 250.0f
                ? super.onFling(e1, e2, velocityX, velocityY)
                : super.onFling(e1, e2, velocityX, velocityY);
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
    {
        // Multi-finger scrolls are left alone, so a pinch does not start a swipe.
        if (e1 != null && e2 != null && e1.getPointerCount() <= 1 && e2.getPointerCount() <= 1)
        {
            // e1 is the gesture's down event, so a match with the stored start means this scroll
            // continues the tracked gesture. The first scroll of a new gesture only records the
            // start.
            if (e1.getX() == lastX && e1.getY() == lastY)
            {
                if (lastX < 20f && Math.abs(totalScrollX) < 70f)
                {

                    browser.swiping = true;
                    totalScrollX += distanceX;

                    // Example: a 30 px drag to the right from x 10 gives totalScrollX -30 and puts
                    // the back indicator at x 30, which BrowserWebView reads as a back swipe on
                    // release. Past 70 px of travel the indicator stops following.
                    browser.backIndicator.setX(-totalScrollX);
                    return true;
                }

                // Here a drag to the left makes totalScrollX positive and pulls the forward
                // indicator left of swipeDistance.
                if (lastX > browser.swipeDistance - 20 && Math.abs(totalScrollX) < browser.forwardIndicator.getWidth() + 70)
                {
                    browser.swiping = true;
                    totalScrollX += distanceX;
                    browser.forwardIndicator.setX(browser.swipeDistance - totalScrollX);
                    return true;
                }
            }
            else
            {
                lastX = e1.getX();
                lastY = e1.getY();
                totalScrollX = 0;
            }
            return super.onScroll(e1, e2, distanceX, distanceY);
        }
        return false;
    }
}
