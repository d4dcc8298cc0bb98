/*
 * Tracks the cumulative pinch scale and calls the WebView's zoomIn or zoomOut when it leaves the
 * range 0.25 to 4.
 */
package app.tasks;

import android.view.ScaleGestureDetector;
import android.webkit.WebView;

public final class ZoomGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener
{
    public final BrowserWebView browser;
    public float scale = 1.0f;

    public ZoomGestureListener(BrowserWebView browser)
    {
        this.browser = browser;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector)
    {
        float scale2 = detector.getScaleFactor() * scale;
        WebView webView = browser;

        // Example: scale 3.5 times factor 1.2 is 4.2, so zoomIn runs and scale stays 3.5.
        if (scale2 > 4.0f)
        {
            webView.zoomIn();
            return true;
        }

        else if (scale2 < 0.25f)
        {
            webView.zoomOut();
            return true;
        }
        else
        {
            scale = scale2;
            return true;
        }
    }
}
