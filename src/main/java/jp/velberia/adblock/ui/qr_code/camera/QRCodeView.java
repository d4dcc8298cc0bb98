/*
 * A RelativeLayout that stacks a full-size camera preview under a full-size scan-frame overlay and
 * reads barcodes from preview frames. openCamera picks a camera by facing and hands it to
 * startCamera, which attaches it to the preview and asks for one frame through
 * requestPreviewFrame. onPreviewFrame sets the decoding flag and passes the frame, camera and
 * orientation to a task on the application's executor. decodeFrame crops a frame to the overlay's
 * frame rectangle, runs the ZXing reader and turns non-empty text into a QrResult. The
 * cameraOpened and decoding flags gate both frame requests and frame handling.
 */
package jp.velberia.adblock.ui.qr_code.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.Collections;

import jp.velberia.adblock.MainApplication;
import jp.velberia.adblock.ui.qr_code.QRCodeReadActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ResultPoint;
import com.google.zxing.Result;

import net.sourceforge.zbar.ImageScanner;

import app.qrscan.CameraPreviewView;
import app.qrscan.DecodeHints;
import app.qrscan.PreviewListener;
import app.qrscan.ScanResultCallback;

import app.viewfinder.ScanFrameView;

import qrresult.QrResult;

import formats.ScanFormat;

import app.support.ColorIds;
import app.support.DimenIds;
import jp.velberia.adblock.R;

import license.LicenseEdition;

import app.net.AppUtils;

import com.bumptech.glide.d_2;

import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;

public class QRCodeView extends RelativeLayout implements PreviewListener, Camera.PreviewCallback {
    public static final int DEFAULT_FLAG = 0;

    public final CameraPreviewView preview;

    public final ScanFrameView scanOverlay;

    /**
     * Passed to LicenseEdition.ordinal in getFormats, which decides the format set the
     * ImageScanner enables.
     */
    public final int formatMode = 7;

    public ScanResultCallback scanResultCallback;

    public final MultiFormatReader barcodeReader;

    public final ImageScanner imageScanner;

    /**
     * Used by openCamera as the wanted CameraInfo.facing value; startCamera stores the id of the
     * camera it opens here.
     */
    public int facing = 0;

    public Camera camera;

    /**
     * Set only after Camera.open and setCamera both succeed; requestPreviewFrame and
     * onPreviewFrame do nothing while it is false.
     */
    public boolean cameraOpened = false;

    /**
     * Set by onPreviewFrame before it dispatches a frame; any frame that arrives while it is true
     * is dropped.
     */
    public boolean decoding = false;

    public QRCodeView (Context context, AttributeSet attrs) {
        super (context, attrs);
        setBackgroundColor (getContext ().getColor (ColorIds.white));

        // Preview flags are set before the holder callback is registered, so the first surface
        // callbacks see a not-previewing state with no ready surface.
        final CameraPreviewView preview = new CameraPreviewView (getContext ());
        preview.previewing = false;
        preview.surfaceReady = false;
        preview.flashOn = false;
        preview.scale = 1.0F;
        preview.getHolder ().addCallback (preview);
        this.preview = preview;
        this.preview.setIPreview (this);

        final ScanFrameView scanOverlay = new ScanFrameView (getContext ());
        scanOverlay.isScanDown = true;
        scanOverlay.paint = new Paint (1);
        scanOverlay.frame = new Rect ();
        scanOverlay.cornerOffset = scanOverlay.getContext ().getResources ()
                .getDimension (DimenIds.corner_line_width) / 2.0F;
        scanOverlay.scanLineY = 0;
        scanOverlay.scanStep = 0;
        this.scanOverlay = scanOverlay;

        // Children draw in the order they are added, so the overlay is drawn on top of the
        // preview.
        addView (preview);
        addView (scanOverlay);

        // addView without params gave each child default layout params, so getLayoutParams is not
        // null here.
        ViewGroup.LayoutParams layoutParams;
        layoutParams = preview.getLayoutParams ();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        preview.setLayoutParams (layoutParams);

        layoutParams = scanOverlay.getLayoutParams ();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        scanOverlay.setLayoutParams (layoutParams);

        barcodeReader = new MultiFormatReader ();
        // decodeFrame uses decodeWithState, which keeps these hints; plain decode would replace
        // them.
        barcodeReader.setHints (DecodeHints.hints);

        ImageScanner imageScanner = new ImageScanner ();
        imageScanner.setConfig (0, 256, 3);
        imageScanner.setConfig (0, 257, 3);
        imageScanner.setConfig (0, 0, 0);
        // Every format returned by getFormats gets setConfig(id, 0, 1) after the symbology-0
        // settings above.
        for (ScanFormat f : getFormats ()) {
            imageScanner.setConfig (f.id, 0, 1);
        }
        this.imageScanner = imageScanner;
    }

    /**
     * Returns the index of the first camera whose facing equals i, or -1 when none matches or the
     * device has none; one CameraInfo is reused for every query.
     */
    public static int findCameraId (final int i) {
        final Camera.CameraInfo cameraInfo = new Camera.CameraInfo ();
        for (int index = 0; index != Camera.getNumberOfCameras (); index++) {
            Camera.getCameraInfo (index, cameraInfo);
            if (cameraInfo.facing == i) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Cases 3 to 5 give a single-element list; any value outside 1 to 6 falls back to
     * DEFAULT_FORMATS.
     */
    private Collection<ScanFormat> getFormats () {
        switch (LicenseEdition.ordinal (formatMode)) {
            case 1:
                return ScanFormat.BASIC_FORMATS;
            case 2:
                return ScanFormat.COMMON_FORMATS;
            case 3:
                return Collections.singletonList (ScanFormat.PRIMARY_FORMAT);
            case 4:
                return Collections.singletonList (ScanFormat.SECONDARY_FORMAT);
            case 5:
                return Collections.singletonList (ScanFormat.TERTIARY_FORMAT);
            case 6:
                return ScanFormat.EXTENDED_FORMATS;
            default:
                return ScanFormat.DEFAULT_FORMATS;
        }
    }

    /**
     * Returns at once when a camera is held or none exist. If no camera matches facing, 0 falls
     * back to 1 and 1 to 0; e.g. facing 0 on a device with only a facing-1 camera opens that
     * camera. Any other facing value opens nothing.
     */
    public final void openCamera () {
        if (camera != null || Camera.getNumberOfCameras () == 0) {
            return;
        }
        final int cameraId1 = findCameraId (facing);
        if (cameraId1 != -1) {
            startCamera (cameraId1);
        } else {
            final int cameraId2;
            if (facing == 0) {
                cameraId2 = findCameraId (1);
            } else if (facing == 1) {
                cameraId2 = findCameraId (0);
            } else {
                cameraId2 = -1;
            }
            if (cameraId2 != -1) {
                startCamera (cameraId2);
            }
        }
    }

    /**
     * Returns null when nothing decodes or the text is empty; otherwise returns a QrResult with
     * the text and a type.
     */
    public final QrResult decodeFrame (final byte[] data, final int width, final int height,
            final boolean isPortrait, final byte[] dataRotated) {
        // Map the on-screen scan frame into preview coordinates
        final Rect frame = new Rect (scanOverlay.frame);

        // Scale factors from overlay pixels to frame pixels, e.g. a 1080-wide overlay over a
        // 1920-wide frame gives rx of about 1.78.
        final float rx = (width * 1.f) / scanOverlay.getMeasuredWidth ();
        final float ry = (height * 1.f) / scanOverlay.getMeasuredHeight ();

        final float cx = frame.exactCenterX ();
        final float cy = frame.exactCenterY ();

        final float hw = frame.width () / 2.f;
        final float hh = frame.height () / 2.f;

        final float cx2 = cx * rx;
        final float cy2 = cy * ry;

        final float hw2 = hw * rx;
        final float hh2 = hh * ry;

        // The rectangle keeps its centre and scales its size: a 400x400 frame centred at (540,
        // 960) on a 1080x1920 overlay, with a 1920x1080 frame, gives rx 1.78 and ry 0.5625, so
        // centre (960, 540) and about 711x225, truncated by the int casts.
        frame.left = (int) (cx2 - hw2);
        frame.right = (int) (cx2 + hw2);
        frame.top = (int) (cy2 - hh2);
        frame.bottom = (int) (cy2 + hh2);

        Result result = null;

        // The global binarizer is tried first and the hybrid one only if it finds nothing. Both use
        // the same cropped source. If the hybrid decode throws as well, result stays null.
        try {
            // The final false means no horizontal flip. A crop reaching outside the data makes
            // this constructor throw, which the outer catch turns into a null result.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource (data, width, height,
                    frame.left, frame.top, frame.width (), frame.height (), false);
            BinaryBitmap globalBitmap = new BinaryBitmap (new GlobalHistogramBinarizer (source));
            try {
                result = barcodeReader.decodeWithState (globalBitmap);
            } catch (Exception e) {
            }
            if (result == null) {
                // Retry with the hybrid binarizer
                BinaryBitmap hybridBitmap = new BinaryBitmap (new HybridBinarizer (source));
                result = barcodeReader.decodeWithState (hybridBitmap);
                if (result != null) {
                    Log.d ("QRCodeView", "HybridBinarizer works");
                }
            }
        } catch (Exception e) {
        } finally {
            // Runs in finally so the reader's state is cleared whether the decode succeeded, found
            // nothing or threw.
            barcodeReader.reset ();
        }

        if (result == null) {
            return null;
        }

        final BarcodeFormat format = result.getBarcodeFormat ();
        final String text = result.getText ();

        // Decoded but empty text is treated the same as no result.
        if (TextUtils.isEmpty (text)) {
            return null;
        }

        Log.d ("QRCodeView", "Format is " + format.name ());

        QrResult qrResult = new QrResult ();
        qrResult.text = text;
        if (format != BarcodeFormat.QR_CODE) {
            qrResult.type = 2;
        } else {
            if (qrResult.text.startsWith ("http://") || qrResult.text.startsWith ("https://") ||
                    qrResult.text.startsWith ("rtsp://")) {
                qrResult.type = 1;
            } else {
                qrResult.type = 0;
            }
        }

        // In portrait, dataRotated is read with the sides swapped, e.g. a 1920x1080 frame becomes
        // 1080x1920 NV21 data.
        int frameWidth = isPortrait ? height : width;
        int frameHeight = isPortrait ? width : height;
        try {
            final YuvImage image = new YuvImage (dataRotated, ImageFormat.NV21, frameWidth,
                    frameHeight, null);
            final ByteArrayOutputStream os = new ByteArrayOutputStream ();
            image.compressToJpeg (new Rect (0, 0, frameWidth, frameHeight), 90, os);
            Bitmap bitmap = BitmapFactory.decodeByteArray (os.toByteArray (), 0, os.size ());
            os.close ();


            final ResultPoint[] points = result.getResultPoints ();
            final PointF[] pointsFinal = new PointF[points.length];
            for (int i = 0; i != pointsFinal.length; i++) {
                pointsFinal[i] = new PointF (points[i].getX (), points[i].getY ());
            }
            if (isPortrait) {
                final Matrix matrix = new Matrix ();
                final float cx3 = bitmap.getWidth () / 2.f;
                final float cy3 = bitmap.getHeight () / 2.f;
                matrix.setRotate (90, cx3, cy3);
                final Bitmap bitmapRotated = Bitmap.createBitmap (bitmap, 0, 0, bitmap.getWidth (),
                        bitmap.getHeight (), matrix, true);
                bitmap.recycle ();
                bitmap = bitmapRotated;
            }

            bitmap.recycle ();
        } catch (IOException e) {
            e.printStackTrace ();
        }

        return qrResult;
    }

    /**
     * Asks for exactly one next frame, and only when a camera is open and the preview reports a
     * camera, an active preview and a ready surface. Each delivered frame needs another call to
     * get more; a failure is printed and ignored.
     */
    public final void requestPreviewFrame () {
        if (!cameraOpened) {
            return;
        }
        if (preview.camera == null || !preview.previewing || !preview.surfaceReady) {
            return;
        }
        try {
            camera.setOneShotPreviewCallback (this);
        } catch (Exception e) {
            e.printStackTrace ();
        }
    }

    public final void startCamera (final int cameraId) {
        try {
            // facing is set before Camera.open, so it changes even when opening fails.
            facing = cameraId;
            camera = Camera.open (cameraId);
            preview.setCamera (camera);
            cameraOpened = true;
            requestPreviewFrame ();
            scanOverlay.setVisibility (View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace ();
            // The callback must be a QRCodeReadActivity, since it is cast to one to fetch the
            // camera_error string.
            if (scanResultCallback != null) {
                QRCodeReadActivity activity = (QRCodeReadActivity) scanResultCallback;
                d_2.O (activity, activity.getString (R.string.camera_error));
            }
        }
    }

    @Override
    public final void onPreviewFrame (final byte[] data, final Camera camera) {
        if (!cameraOpened) return;
        if (decoding) return;
        decoding = true;
        // Orientation is read on the calling thread and passed with the frame bytes and camera to
        // the executor task.
        final boolean isPortrait = AppUtils.isPortrait (getContext ());
        MainApplication.instance.executor.execute (new androidx.fragment.app.g_2 (this, data, camera, isPortrait));
    }

    public void setScanResultInterface (final ScanResultCallback scanResultCallback) {
        this.scanResultCallback = scanResultCallback;
    }
}
