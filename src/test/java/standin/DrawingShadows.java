package standin;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorSpace;
import android.graphics.RenderNode;
import android.util.DisplayMetrics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLegacyBitmap;
import org.robolectric.shadows.ShadowLegacyCanvas;

/**
 * Drawing a Compose screen under Robolectric's default graphics mode, which draws no pixels: a test
 * that draws one (as a device does before the user taps) uses
 * {@code @Config(shadows = {DrawingShadows.Bitmaps.class, DrawingShadows.Canvases.class})}.
 */
public class DrawingShadows {

    /**
     * Robolectric makes no bitmap for {@code createBitmap(DisplayMetrics, width, height, config,
     * hasAlpha, ColorSpace)}, which Compose uses for a vector image's cache; this makes it as
     * Robolectric's other createBitmap calls do.
     */
    @Implements(Bitmap.class)
    public static class Bitmaps extends ShadowLegacyBitmap {

        @Implementation(minSdk = 26)
        protected static Bitmap createBitmap(DisplayMetrics display, int width, int height, Bitmap.Config config,
                                             boolean hasAlpha, ColorSpace colorSpace) {
            return ShadowLegacyBitmap.createBitmap(display, width, height, config, hasAlpha);
        }
    }

    /**
     * Robolectric's canvases are software ones, which refuse a graphics layer's RenderNode (a device
     * draws layers on hardware canvases); here it is drawn as the rest: without pixels.
     */
    @Implements(Canvas.class)
    public static class Canvases extends ShadowLegacyCanvas {

        @Implementation(minSdk = 29)
        protected void drawRenderNode(RenderNode renderNode) {
        }
    }
}
