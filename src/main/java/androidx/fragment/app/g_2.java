package androidx.fragment.app;

import android.hardware.Camera;

import net.sourceforge.zbar.Image;
import net.sourceforge.zbar.Symbol;

import jp.velberia.adblock.ui.qr_code.QRCodeReadActivity;
import jp.velberia.adblock.ui.qr_code.camera.QRCodeView;

import oi.DispatchRunnable;

import qrresult.QrResult;

/**
 * Decodes one preview frame of the QR reader on the executor: the view's ZXing decoder over its scan
 * frame first, then the ZBar scanner over the whole frame. A code goes to the reader's screen
 * (DispatchRunnable 0); without one, the view asks for the next frame.
 */
public final class g_2 implements Runnable {
    public final QRCodeView view;
    public final byte[] data;
    public final Camera camera;
    public final boolean isPortrait;

    public g_2(QRCodeView view, byte[] data, Camera camera, boolean isPortrait) {
        this.view = view;
        this.data = data;
        this.camera = camera;
        this.isPortrait = isPortrait;
    }

    @Override
    public void run() {
        Camera.Size size = camera.getParameters().getPreviewSize();
        int width = size.width;
        int height = size.height;
        byte[] rotated = isPortrait ? rotateNv21(data, width, height) : data;
        QrResult result = view.decodeFrame(data, width, height, isPortrait, rotated);
        if (result == null) {
            Image image = new Image(isPortrait ? height : width, isPortrait ? width : height, "Y800");
            image.setData(rotated);
            if (view.imageScanner.scanImage(image) > 0) {
                Symbol symbol = view.imageScanner.getResults().iterator().next();
                result = new QrResult();
                result.text = symbol.getData();
                if (symbol.getType() != Symbol.QRCODE) {
                    result.type = 2;
                } else {
                    result.type = result.text.startsWith("http://") || result.text.startsWith("https://") || result.text.startsWith("rtsp://") ? 1 : 0;
                }
            }
        }
        if (result != null && view.scanResultCallback != null) {
            QRCodeReadActivity activity = (QRCodeReadActivity) view.scanResultCallback;
            activity.runOnUiThread(new DispatchRunnable(0, activity, result));
        } else {
            view.post(() -> {
                view.decoding = false;
                view.requestPreviewFrame();
            });
        }
    }

    /** An NV21 frame turned 90 degrees clockwise (width and height swap). */
    public static byte[] rotateNv21(byte[] data, int width, int height) {
        byte[] out = new byte[data.length];
        int i = 0;
        for (int x = 0; x < width; x++) {
            for (int y = height - 1; y >= 0; y--) {
                out[i++] = data[y * width + x];
            }
        }
        int frame = width * height;
        if (data.length >= frame * 3 / 2) {
            for (int x = 0; x < width; x += 2) {
                for (int y = height / 2 - 1; y >= 0; y--) {
                    out[i++] = data[frame + y * width + x];
                    out[i++] = data[frame + y * width + x + 1];
                }
            }
        }
        return out;
    }
}
