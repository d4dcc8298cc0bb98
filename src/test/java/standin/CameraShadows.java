package standin;

import android.graphics.PixelFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.ArrayList;

/**
 * The host's part of the camera under Robolectric: the phone has one back camera
 * ({@link #install}), whose preview frames are what the CameraDevice films, each handed to the
 * preview callback that asked for it on the main thread; a SurfaceView's surface is made when the
 * view shows, as the display does. A run uses
 * {@code @Config(shadows = {CameraShadows.Lens.class, CameraShadows.Surface.class})}.
 */
public final class CameraShadows {

    private CameraShadows() {
    }

    /** The phone has a back camera. */
    public static void install() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        info.orientation = 90;
        ShadowCamera.addCameraInfo(0, info);
    }

    /** android.hardware.Camera with the device's frames. */
    @Implements(Camera.class)
    public static class Lens extends ShadowCamera {
        @Implementation
        @Override
        protected void setOneShotPreviewCallback(Camera.PreviewCallback callback) {
            super.setOneShotPreviewCallback(callback);
            if (callback != null && isPreviewing() && CameraDevice.filming()) {
                new Handler(Looper.getMainLooper()).post(() -> {
                    Camera.Size size = getParameters().getPreviewSize();
                    if (isPreviewing()) {
                        invokePreviewCallback(CameraDevice.frame(size.width, size.height));
                    }
                });
            }
        }
    }

    /** SurfaceView whose surface is made once it shows. */
    @Implements(SurfaceView.class)
    public static class Surface extends ShadowSurfaceView {
        private final FakeSurfaceHolder holder = new FakeSurfaceHolder() {
            private android.view.Surface surface;

            @Override
            public android.view.Surface getSurface() {
                if (surface == null) {
                    surface = new android.view.Surface(new SurfaceTexture(false));
                }
                return surface;
            }
        };

        @Implementation
        @Override
        protected SurfaceHolder getHolder() {
            return holder;
        }

        @Override
        public FakeSurfaceHolder getFakeSurfaceHolder() {
            return holder;
        }

        @Implementation
        @Override
        protected void onAttachedToWindow() {
            super.onAttachedToWindow();
            for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) {
                callback.surfaceCreated(holder);
                callback.surfaceChanged(holder, PixelFormat.RGBA_8888, 1, 1);
            }
        }
    }
}
