/*
 * Shows a camera preview on a SurfaceView and lets the user tap to focus and pinch to zoom.
 * setCamera picks the supported preview size closest to the screen, stores it in a new camera
 * config and starts the preview; the surface callbacks later restart or stop it. Touches are
 * handled only while a camera is set, the preview is running and the surface exists, and otherwise
 * go to SurfaceView. The focusing flag lets one tap-to-focus run at a time. resetFocus, called
 * when autofocus ends or fails, clears the flag and restores continuous focus.
 */
package app.qrscan;

import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.util.Log;
import android.view.Display;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import jp.velberia.adblock.ui.qr_code.camera.QRCodeView;

import foundation.SaverContext;

import app.support.DimenIds;

import app.net.AppUtils;

/**
 * 相机预览视图
 */
public final class CameraPreviewView extends SurfaceView implements SurfaceHolder.Callback {

    // 相机实例
    public Camera camera;
    // 双指按下时的两指距离
    public float pinchDistance;
    // 相机配置
    public SaverContext cameraConfig;
    // 预览回调
    public PreviewListener previewCallback;
    // 标注是否在预览中
    public boolean previewing;
    // 标注是否正在对焦
    public boolean focusing;
    // 标注Surface是否已创建
    public boolean surfaceReady;
    /** The torch is on (the reader never switches it on). */
    public boolean flashOn;
    /** Zoom factor of the preview; 1 is none. */
    public float scale;

    public CameraPreviewView(Context context) {
        super(context);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // performClick runs for every touch event, before any check, so click listeners see each
        // touch even when this view consumes it.
        super.performClick();

        // Without a camera, a running preview or a live surface there is nothing to focus or zoom,
        // so the event is passed to SurfaceView.
        if (camera != null && previewing && surfaceReady) {
            // 单指抬起时触发点击对焦
            if (event.getPointerCount() == 1 && (event.getAction() & 255) == 1) {
                // A tap that comes while an earlier focus is still running is consumed and
                // ignored. The flag is cleared only by resetFocus, or when no area could be set.
                if (this.focusing) return true;

                this.focusing = true;
                Log.d("CameraView", "Touch focus");

                float x = event.getX();
                float y = event.getY();
                // 竖屏时交换坐标轴
                float focusX;
                float focusY;
                // In portrait the axes are swapped, so the touch is measured along the same axes
                // as the preview size that focusRect divides by. For example, a touch at (300,
                // 800) becomes (800, 300).
                if (AppUtils.isPortrait(this.getContext())) {
                    focusX = y;
                    focusY = x;
                } else {
                    focusX = x;
                    focusY = y;
                }

                // This one dimension sets both sides of the area in pixels. focusRect scales it by
                // 1.0 for focus and by 1.5 for metering, so a size of 100 gives half-widths of 50
                // and 75.
                int areaSize = (int) this.getContext().getResources().getDimension(DimenIds.zoom_distance);

                try {
                    // This local shadows the field and only records whether any area was set on
                    // the parameters; the field still guards against overlapping taps.
                    boolean focusing = false;
                    Camera.Parameters parameters = camera.getParameters();
                    Camera.Size previewSize = parameters.getPreviewSize();
                    // A camera that reports zero focus areas cannot take one, so this step is
                    // skipped. 1000 is the largest weight a Camera.Area accepts.
                    if (parameters.getMaxNumFocusAreas() > 0) {
                        Rect rect =
                                focusRect(1.0F, focusX, focusY, areaSize, areaSize, previewSize.width, previewSize.height);
                        List focusAreas = Collections.singletonList(
                                new Camera.Area(rect, 1000));
                        parameters.setFocusAreas(focusAreas);
                        // Macro mode is set together with the area, and resetFocus later switches
                        // back to continuous-picture.
                        parameters.setFocusMode("macro");
                        focusing = true;
                    }

                    if (parameters.getMaxNumMeteringAreas() > 0) {
                        Rect rect =
                                focusRect(1.5F, focusX, focusY, areaSize, areaSize, previewSize.width, previewSize.height);
                        List meterAreas = Collections.singletonList(
                                new Camera.Area(rect, 1000));
                        parameters.setMeteringAreas(meterAreas);
                        focusing = true;
                    }

                    // Any running autofocus is cancelled before the new parameters are applied.
                    // Then a new autofocus starts, and its callback calls resetFocus when it ends.
                    // If neither kind of area is supported, the flag is cleared at once so later
                    // taps are not blocked.
                    if (focusing) {
                        this.camera.cancelAutoFocus();
                        this.camera.setParameters(parameters);
                        this.camera.autoFocus(new CameraFocusCallback(this));
                    } else {
                        this.focusing = false;
                    }
                } catch (Exception e) {
                    // If reading or applying the parameters fails, resetFocus clears the flag and
                    // restores continuous focus.
                    e.printStackTrace();
                    this.resetFocus();
                }
            }

            // 双指缩放: 2 为移动, 5 为第二指按下
            if (event.getPointerCount() == 2) {
                boolean zoomIn;
                zoom:
                switch (event.getAction() & 255) {
                    // pinchDistance is set only when the second finger goes down and is not
                    // updated on moves. So each move that is farther apart than that start zooms
                    // in one more step. For example, with a start of 200, moves at 210 and 205
                    // each zoom in, and a move at 190 zooms out.
                    case 2:
                        float distance = distanceBetween(event);
                        // When the distance is equal to the start, nothing changes and the event
                        // is consumed.
                        if (!(distance > this.pinchDistance)) {
                            if (distance < this.pinchDistance) {
                                zoomIn = false;
                                break zoom;
                            }

                            return true;
                        }

                        zoomIn = true;
                        break;
                    case 5:
                        this.pinchDistance = distanceBetween(event);
                        return true;
                    // Other two-finger actions, such as a finger lifting, are consumed without
                    // zooming.
                    default:
                        return true;
                }

                this.stepZoom(zoomIn);
            }

            // The event is consumed whenever the three conditions hold, even if neither gesture
            // matched.
            return true;
        } else {
            return super.onTouchEvent(event);
        }
    }

    /**
     * A null camera only clears the field and leaves the config and preview flags as they were.
     * After that, touches, resetFocus and the preview methods do nothing.
     */
    public void setCamera(Camera camera) {
        this.camera = camera;
        if (camera != null) {
            Context context = this.getContext();
            // Each non-null camera gets a new config. startPreview hands the camera to this
            // config, so setCamera must run before any preview starts.
            SaverContext cameraConfig = new SaverContext(context, 24);
            this.cameraConfig = cameraConfig;
            Camera currentCamera = this.camera;
            Object windowManager = context.getSystemService("window");
            Display display = ((WindowManager) windowManager).getDefaultDisplay();

            Point size = new Point();
            display.getSize(size);
            Point screenSize = new Point();
            // In portrait the display size is swapped, so width and height are compared with the
            // preview sizes in the same order as in landscape. For example, 1080x1920 becomes
            // 1920x1080.
            if (AppUtils.isPortrait(context)) {
                screenSize.x = size.y;
                screenSize.y = size.x;
            } else {
                screenSize.x = size.x;
                screenSize.y = size.y;
            }

            int bestX = 0;
            int bestY = 0;
            int bestScore = Integer.MAX_VALUE;
            Iterator iterator = currentCamera.getParameters().getSupportedPreviewSizes().iterator();

            // 选取与屏幕尺寸最接近的预览尺寸
            search:
            while (true) {
                int x;
                int y;
                int score;
                do {
                    if (!iterator.hasNext()) {
                        break search;
                    }

                    Camera.Size previewSize = (Camera.Size) iterator.next();
                    x = previewSize.width;
                    y = previewSize.height;
                    // The score adds the width difference and the height difference. With the
                    // screen at 1920x1080, a 1280x720 size scores 1000 and a 1920x1088 size scores
                    // 8, so 1920x1088 wins.
                    score = java.lang.Math.abs(x - screenSize.x) + java.lang.Math.abs(y - screenSize.y);
                    // An exact match ends the search at once.
                    if (score == 0) {
                        bestX = x;
                        bestY = y;
                        break search;
                    }
                } while (score >= bestScore);

                // Only a strictly lower score replaces the best size, so among ties the size
                // listed first is kept.
                bestScore = score;
                bestX = x;
                bestY = y;
            }

            Point bestSize;
            // An empty size list leaves the best size at 0x0. That becomes null here, and then an
            // empty Point is stored as the resolution.
            if (bestX > 0 && bestY > 0) {
                bestSize = new Point(bestX, bestY);
            } else {
                bestSize = null;
            }

            cameraConfig.resolution = bestSize == null ? new Point() : bestSize;
            if (AppUtils.isPortrait(context)) {
                Point configPoint = (Point) cameraConfig.resolution;
                new Point(configPoint.y, configPoint.x);
            }

            // If a preview is already running, only a relayout is requested; otherwise the preview
            // is started here.
            if (this.previewing) {
                this.requestLayout();
            } else {
                this.startPreview();
            }
        }
    }

    /**
     * startPreview casts this listener to QRCodeView to ask it for a preview frame.
     */
    public void setIPreview(PreviewListener previewCallback) {
        this.previewCallback = previewCallback;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Without a surface there is nothing to show the preview on, so the preview is left as it
        // is.
        if (holder.getSurface() == null) {
            return;
        }

        // Stopping before starting again makes startPreview set the display and the camera config
        // again for the changed surface.
        this.stopPreview();
        this.startPreview();
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        // Creating the surface only marks it ready; the preview itself is started by setCamera or
        // surfaceChanged.
        this.surfaceReady = true;
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag makes later touches go to SurfaceView. The preview is stopped because
        // its surface is gone.
        this.surfaceReady = false;
        this.stopPreview();
    }

    /**
     * 重置对焦状态(连续自动对焦)
     */
    public final void resetFocus() {
        // The flag is cleared before the null check, so a missing camera still unblocks
        // tap-to-focus.
        this.focusing = false;
        Camera camera = this.camera;
        if (camera == null) {
            return;
        }

        try {
            Camera.Parameters parameters = camera.getParameters();
            // Continuous-picture focus replaces the macro mode that a tap sets, and NV21 is set as
            // the preview format. The parameters are applied before autofocus is cancelled, and
            // any failure is only printed.
            parameters.setFocusMode("continuous-picture");
            parameters.setPreviewFormat(ImageFormat.NV21);

            this.camera.setParameters(parameters);
            this.camera.cancelAutoFocus();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 开始预览
     */
    public final void startPreview() {
        if (camera != null) {
            Log.i("CameraView", "#startPreview");

            try {
                // previewing is set before the camera calls. The steps then run in this order:
                // attach the surface, let the config set up the camera, start the preview, ask the
                // listener for a frame, and return to continuous focus.
                this.previewing = true;
                SurfaceHolder holder = this.getHolder();
                // The screen is kept on while this surface is shown.
                holder.setKeepScreenOn(true);
                this.camera.setPreviewDisplay(holder);
                this.cameraConfig.configure(this.camera);
                this.camera.startPreview();
                PreviewListener previewCallback = this.previewCallback;
                if (previewCallback != null) {
                    ((QRCodeView) previewCallback).requestPreviewFrame();
                }

                this.resetFocus();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 停止预览
     */
    public final void stopPreview() {
        if (camera != null) {
            Log.i("CameraView", "#stopPreview");

            try {
                // Clearing previewing first makes touches go to SurfaceView. Removing the one-shot
                // callback means no pending frame is delivered after the preview stops.
                this.previewing = false;
                this.camera.cancelAutoFocus();
                this.camera.setOneShotPreviewCallback(null);
                this.camera.stopPreview();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * 两点直线距离
     */
    public static float distanceBetween(MotionEvent event) {
        // Uses the first two pointers, so the event must carry at least two. For example, dx 30
        // and dy 40 give 50.
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt((dx * dx + dy * dy));
    }

    /**
     * 对焦区域矩形(相机坐标 -1000 ~ 1000)
     */
    public static Rect focusRect(float scale, float x, float y, int areaWidth, int areaHeight, int previewWidth, int previewHeight) {
        int halfWidth = (int) ((float) areaWidth * scale / 2.0F);
        int halfHeight = (int) ((float) areaHeight * scale / 2.0F);
        // Maps a position in pixels into the -1000..1000 range by its share of the preview size.
        // For example, x 960 of a width of 1920 gives 0, and x 0 gives -1000.
        int centerX = (int) (x / (float) previewWidth * 2000.0F - 1000.0F);
        int centerY = (int) (y / (float) previewHeight * 2000.0F - 1000.0F);
        // Each edge is clamped on its own, so near a border the rectangle shrinks rather than
        // shifts. With a center of -1000 and a half-width of 50, the left edge stays at -1000 and
        // the right edge is -950.
        RectF rectf = new RectF(Math.min(Math.max(centerX - halfWidth, -1000), 1000),
                Math.min(Math.max(centerY - halfHeight, -1000), 1000),
                Math.min(Math.max(centerX + halfWidth, -1000), 1000),
                Math.min(Math.max(centerY + halfHeight, -1000), 1000));
        return new Rect(Math.round(rectf.left), Math.round(rectf.top), Math.round(rectf.right),
                Math.round(rectf.bottom));
    }

    /**
     * 步进变焦
     */
    public final void stepZoom(boolean zoomIn) {
        // camera must not be null here; onTouchEvent calls this method only after checking that.
        Camera.Parameters parameters = this.camera.getParameters();
        if (parameters.isZoomSupported()) {
            int zoom = parameters.getZoom();
            // Zoom moves one step per call and stays within 0 to getMaxZoom; at a limit, the same
            // value is set again.
            if (zoomIn && zoom < parameters.getMaxZoom()) {
                ++zoom;
            } else if (!zoomIn && zoom > 0) {
                --zoom;
            }

            parameters.setZoom(zoom);
            this.camera.setParameters(parameters);
        } else {
            Log.w("CameraView", "Zoom is not supported");
        }

    }
}
