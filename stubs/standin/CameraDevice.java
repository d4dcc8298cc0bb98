package standin;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;

/**
 * Stand-in for the phone's camera under Robolectric, which has no camera: it films the picture a run
 * holds in front of it ({@link #show}). Each preview frame the app asks for is that picture, fitted
 * into the middle of the preview size on white, in the camera's NV21 format (the grey picture as
 * luminance, neutral colour). The host's Camera (the tests' CameraShadows) hands the frames to the
 * app's preview callback.
 */
public final class CameraDevice {

    private static volatile Bitmap picture;

    private CameraDevice() {
    }

    /** Holds the picture in front of the camera (null: nothing, the camera films nothing). */
    public static void show(Bitmap bitmap) {
        picture = bitmap;
    }

    /** Whether a picture is in front of the camera. */
    public static boolean filming() {
        return picture != null;
    }

    /** A preview frame of the size: the picture fitted into the middle, on white, as NV21. */
    public static byte[] frame(int width, int height) {
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        canvas.drawColor(Color.WHITE);
        Bitmap shown = picture;
        if (shown != null) {
            float scale = Math.min(0.9f * width / shown.getWidth(), 0.9f * height / shown.getHeight());
            int w = (int) (shown.getWidth() * scale);
            int h = (int) (shown.getHeight() * scale);
            int left = (width - w) / 2;
            int top = (height - h) / 2;
            canvas.drawBitmap(shown, null, new Rect(left, top, left + w, top + h), null);
        }
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] nv21 = new byte[width * height * 3 / 2];
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            nv21[i] = (byte) ((Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000);
        }
        for (int i = pixels.length; i < nv21.length; i++) {
            nv21[i] = (byte) 128;
        }
        return nv21;
    }
}
