/*
 * A WebView that joins nested scrolling as a vertical child, turns horizontal drags from either
 * screen edge into back and forward navigation, and offers copy, share and save actions on
 * long-pressed images and links. Each touch goes through onTouchEvent, which shifts a copy of the
 * event by the distance a nested scrolling parent has taken. The original event then goes to a
 * GestureDetector driving PanGestureListener and to a ScaleGestureDetector driving
 * ZoomGestureListener. PanGestureListener sets the shared swiping flag and moves the two indicator
 * views, and onTouchEvent reads their positions on release to decide whether to navigate. Image
 * actions run through Glide into ImageActionTarget or ImageDownloadTarget.
 */
package app.tasks;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import jp.velberia.adblock.ui.browser.BrowserActivity;
import jp.velberia.adblock.ui.browser.model.BrowserHistoryData;

import jp.velberia.adblock.R;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;

public final class BrowserWebView extends WebView implements NestedScrollingChild
{
    /**
     * Set by PanGestureListener once an edge drag starts and cleared on finger up or cancel; while
     * set, move events skip the WebView's own scrolling and the nested-scroll offset.
     */
    public boolean swiping = false;
    public final NestedScrollingChildHelper nestedHelper;
    public final GestureDetector gestureDetector;
    public final ScaleGestureDetector scaleDetector;
    public BrowserHistoryData history;
    /**
     * Used as the right-edge x coordinate: the forward indicator rests 100 px past it, and a drag
     * must start within 20 px of it to count as a forward swipe.
     */
    public final int swipeDistance;
    public final ScrollStateBridge scrollState;
    public final ImageView backIndicator, forwardIndicator;
    /**
     * Total vertical distance the parent has shifted this view in the window during the current
     * gesture; reset on each down event and added to every copied event so the WebView sees steady
     * coordinates.
     */
    public int nestedScrollOffset;
    /**
     * Raw y of the previous touch, adjusted by the parent's shift, so the next move yields only
     * the finger's own travel.
     */
    public int lastTouchY;
    /**
     * Image URL held while loadImage waits on a storage permission request.
     */
    public String pendingImageUrl = "";
    /**
     * Out arrays for the helper; given the order in which onTouchEvent passes them, scrollOffset
     * receives the distance the parent consumed and scrollConsumed the view's shift in the window.
     */
    public final int[] scrollConsumed = new int[2];
    public final int[] scrollOffset = new int[2];

    /**
     * Both detectors get listeners that hold this view, so they can read and change its swiping
     * flag and indicators.
     */
    public BrowserWebView(BrowserActivity activity, int swipeDistance, ImageView backIndicator, ImageView forwardIndicator)
    {
        super(activity);
        scrollState = new ScrollStateBridge();
        this.backIndicator = backIndicator;
        this.forwardIndicator = forwardIndicator;
        this.swipeDistance = swipeDistance;

        this.nestedHelper = new NestedScrollingChildHelper(this);
        // The helper must be enabled before startNestedScroll in onTouchEvent can find a parent.
        setNestedScrollingEnabled(true);

        this.gestureDetector = new GestureDetector(activity, new PanGestureListener(this));
        this.scaleDetector = new ScaleGestureDetector(activity, new ZoomGestureListener(this));
    }

    /**
     * These overrides forward to the helper with type 0, the touch type, so touch-driven scrolling
     * reaches the parent.
     */
    @Override
    public final boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed)
    {
        return nestedHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public final boolean dispatchNestedPreFling(float velocityX, float velocityY)
    {
        return nestedHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public final boolean dispatchNestedPreScroll(int dx, int dy, int[] offsets, int[] offsets2)
    {
        return nestedHelper.dispatchNestedPreScroll(dx, dy, offsets, offsets2, 0);
    }

    @Override
    public final boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsets)
    {
        return nestedHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsets, 0);
    }



    public BrowserHistoryData getHistory()
    {
        return this.history;
    }

    /**
     * Starts an image download. When the context is a BrowserActivity and
     * requestStoragePermission(2) returns true, the URL is only stored in pendingImageUrl and
     * nothing is loaded; otherwise an empty URL is ignored and Glide decodes the image into an
     * ImageDownloadTarget.
     */
    public final void loadImage(String imageUrl)
    {
        Context context = this.getContext();
        if (context instanceof BrowserActivity && ((BrowserActivity) context).requestStoragePermission(2))
        {
            this.pendingImageUrl = imageUrl;
        }
        else
        {
            if (TextUtils.isEmpty(imageUrl))
                return;

            Glide.with(this).asBitmap().load(imageUrl).into(new ImageDownloadTarget(this));
        }
    }

    @Override
    public final boolean hasNestedScrollingParent()
    {
        return nestedHelper.hasNestedScrollingParent(0);
    }

    @Override
    public final boolean isNestedScrollingEnabled()
    {
        return nestedHelper.isNestedScrollingEnabled();
    }

    /**
     * Builds the long-press menu from the hit test. An image, or an image inside a link (types 5
     * and 8), gets copy, share and save with ids 0, 1 and 2 and a listener of kind 0. A plain link
     * (type 7) gets only copy with a listener of kind 1, and other hits get no extra items. These
     * ids are what ContextMenuItemListener switches on.
     */
    @Override
    public final void onCreateContextMenu(ContextMenu menu)
    {
        WebView.HitTestResult hitTestResult;
        MenuItem item;

        super.onCreateContextMenu(menu);
        hitTestResult = this.getHitTestResult();
        hitTestResult.getType();
        hitTestResult.getExtra();
        if (hitTestResult.getType() == 5 || hitTestResult.getType() == 8)
        {
            ContextMenuItemListener listener = new ContextMenuItemListener(this, hitTestResult, 0);
            item = menu.add(0, 0, 0, this.getContext().getString(R.string.browser_copy));
            item.setOnMenuItemClickListener(listener);
            item = menu.add(0, 1, 0, this.getContext().getString(R.string.browser_share));
            item.setOnMenuItemClickListener(listener);
            item = menu.add(0, 2, 0, this.getContext().getString(R.string.browser_save));
            item.setOnMenuItemClickListener(listener);
        }
        else if (hitTestResult.getType() == 7)
        {
            ContextMenuItemListener listener = new ContextMenuItemListener(this, hitTestResult, 1);
            item = menu.add(0, 0, 0, this.getContext().getString(R.string.browser_copy));
            item.setOnMenuItemClickListener(listener);
        }
    }

    /**
     * Works on a copy of the event, so the nested-scroll offset never reaches the gesture
     * detectors, which get the original. Action codes are those of MotionEvent: 0 down, 1 up, 2
     * move, 3 cancel.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event)
    {
        boolean handled;
        int lastY = 0;
        int deltaY = 0;
        MotionEvent clickedEvent = MotionEvent.obtain(event);
        super.performClick();
        int action = clickedEvent.getActionMasked();
        if (action == 0)
        {
            this.nestedScrollOffset = 0;
        }
        int fromTouch = (int) clickedEvent.getY();
        if (!swiping) {
            clickedEvent.offsetLocation(0.0f, nestedScrollOffset);
        }
        switch (action)
        {
            case 0:
                handled = super.onTouchEvent(clickedEvent);
                lastTouchY = fromTouch;
                // Axis 2 is vertical, so only vertical movement is offered to the parent.
                startNestedScroll(2);
                break;
            case 1:
            case 3:
                handled = super.onTouchEvent(clickedEvent);
                stopNestedScroll();
                this.swiping = false;
                // finish a swipe: navigate if an indicator was pulled in, then hide both
                if (this.backIndicator.getX() > 0.0F && this.canGoBack())
                {
                    // Back wins if both indicators have moved.
                    this.goBack();
                }
                else if (this.forwardIndicator.getX() < swipeDistance && this.canGoForward())
                {
                    this.goForward();
                }
                // These resting positions, 100 px past swipeDistance and at -100, keep both x
                // tests above false until a drag moves an indicator.
                this.forwardIndicator.setX((float) (100 + swipeDistance));
                this.backIndicator.setX(-100F);
                break;
            case 2:
                // During an edge swipe the page is not scrolled; only the detectors see the move,
                // so PanGestureListener keeps moving the indicator.
                if (this.swiping) {
                    handled = this.gestureDetector.onTouchEvent(event);
                    handled |= this.scaleDetector.onTouchEvent(event);
                    return handled;
                } else {
                    // Positive when the finger moves up. Example: lastTouchY 520 and now 500 give
                    // dy 20; if the parent consumes 12, 8 is left for the WebView and is reported
                    // afterwards as unconsumed.
                    int dy = this.lastTouchY - fromTouch;
                    if (this.dispatchNestedPreScroll(0, dy, this.scrollOffset, this.scrollConsumed)) {
                        lastY = this.scrollOffset[1];
                        deltaY = this.scrollConsumed[1];
                        dy -= lastY;
                        // The window shift is folded into lastTouchY and into the copied event, so
                        // the next delta is measured against where the view now sits.
                        this.lastTouchY = fromTouch - deltaY;
                        clickedEvent.offsetLocation(0.0F, (float)(-this.scrollConsumed[1]));
                        this.nestedScrollOffset += this.scrollConsumed[1];
                    }

                    handled = super.onTouchEvent(clickedEvent);
                    // Offers the leftover dy to the parent as unconsumed, then applies any further
                    // shift the same way.
                    if (this.dispatchNestedScroll(0, this.scrollConsumed[1], 0, dy, this.scrollConsumed)) {
                        clickedEvent.offsetLocation(0.0F, (float)this.scrollConsumed[1]);
                        this.nestedScrollOffset += this.scrollConsumed[1];
                        this.lastTouchY -= this.scrollConsumed[1];
                    }
                    break;
                }

            // Other actions, such as extra pointers going down or up, skip the WebView and nested
            // scrolling and reach only the detectors.
            default:
                handled = this.gestureDetector.onTouchEvent(event);
                handled |= this.scaleDetector.onTouchEvent(event);
                return handled;
        }
        handled |= this.gestureDetector.onTouchEvent(event);
        handled |= this.scaleDetector.onTouchEvent(event);
        return handled;
    }

    public void setHistory(BrowserHistoryData historyEntry)
    {
        this.history = historyEntry;
    }

    @Override
    public void setNestedScrollingEnabled(boolean z)
    {
        this.nestedHelper.setNestedScrollingEnabled(z);
    }

    @Override
    public final boolean startNestedScroll(int axes)
    {
        return nestedHelper.startNestedScroll(axes, 0);
    }

    @Override
    public final void stopNestedScroll()
    {
        nestedHelper.stopNestedScroll(0);
    }

    /**
     * Writes the bitmap as a full-quality PNG, named with the current time, into the app's
     * external Pictures directory. It returns a content URI from the FileProvider whose authority
     * is the package name plus .provider, or null on an I/O failure.
     */
    public final Uri cacheBitmapUri(Bitmap bitmap)
    {
        Context context = this.getContext();
        try
        {
            File cacheImageFile = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "AdCleanerImage" + System.currentTimeMillis() + ".png");
            FileOutputStream fos = new FileOutputStream(cacheImageFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
            Context context2 = this.getContext();
            return FileProvider.getUriForFile(context2, this.getContext().getPackageName() + ".provider", cacheImageFile);
        }
        catch (IOException e)
        {
            e.printStackTrace();
            return null;
        }
    }
}
