package foundation;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;

import app.net.AppUtils;

/**
 * The camera set-up of the QR reader's preview (kind 24): the preview size chosen for the screen
 * (resolution), applied to the camera with continuous focus and the display's orientation.
 */
public final class SaverContext {
    public final Context context;
    public final int kind;
    /** The preview size (a Point), or an empty Point when none was found. */
    public Object resolution;

    public SaverContext(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    /**
     * Kind 22, the pair that the library copy app/common/MiscHelpers (Firebase In-App Messaging's
     * model builders) fills in: first and second value.
     */
    public Object first;
    public Object second;

    public SaverContext(int kind, boolean unused) {
        this.context = null;
        this.kind = kind;
    }

    /**
     * Kind 27, Compose's Saver of the selection registrar that the library copy
     * app/selection/GestureTracker builds: the save function (first) and the restore function
     * (second).
     */
    public SaverContext(int kind, Object save, Object restore) {
        this.context = null;
        this.kind = kind;
        this.first = save;
        this.second = restore;
    }

    /** Applies the preview size, focus mode and orientation to the camera. */
    public void configure(Camera camera) {
        Camera.Parameters parameters = camera.getParameters();
        Point size = (Point) resolution;
        if (size != null && size.x > 0 && size.y > 0) {
            parameters.setPreviewSize(size.x, size.y);
        }
        if (parameters.getSupportedFocusModes() != null
                && parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        camera.setParameters(parameters);
        camera.setDisplayOrientation(AppUtils.isPortrait(context) ? 90 : 0);
    }
}
