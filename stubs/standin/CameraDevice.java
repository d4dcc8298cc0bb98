package standin;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.Arrays;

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
        byte[] nv21 = new byte[width * height * 3 / 2];
        Arrays.fill(nv21, (byte) 255);
        Arrays.fill(nv21, width * height, nv21.length, (byte) 128);
        Bitmap shown = picture;
        if (shown != null) {
            int pw = shown.getWidth();
            int ph = shown.getHeight();
            int[] pixels = new int[pw * ph];
            shown.getPixels(pixels, 0, pw, 0, 0, pw, ph);
            float scale = Math.min(0.9f * width / pw, 0.9f * height / ph);
            int w = (int) (pw * scale);
            int h = (int) (ph * scale);
            int left = (width - w) / 2;
            int top = (height - h) / 2;
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int p = pixels[Math.min(ph - 1, (int) (y / scale)) * pw + Math.min(pw - 1, (int) (x / scale))];
                    nv21[(top + y) * width + left + x] =
                            (byte) ((Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000);
                }
            }
        }
        return nv21;
    }
}
