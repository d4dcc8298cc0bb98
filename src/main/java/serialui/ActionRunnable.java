package serialui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.bumptech.glide.f_2;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import jp.velberia.adblock.ui.serial.SerialCodeConfirmActivity;
import jp.velberia.adblock.ui.serial.SerialGuideActivity;

/**
 * Jobs of the serial confirm screen: kind 0 (its note's link) opens the serial guide; kind 1, on
 * the executor, draws the stored serial code as a QR image and shows it.
 */
public final class ActionRunnable implements Runnable {
    public final SerialCodeConfirmActivity activity;
    public final int kind;

    public ActionRunnable(SerialCodeConfirmActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            activity.startActivity(new Intent(activity, SerialGuideActivity.class));
            return;
        }
        String serial = f_2.M(activity);
        if (serial.isEmpty()) {
            return;
        }
        try {
            BitMatrix matrix = new QRCodeWriter().encode(serial, BarcodeFormat.QR_CODE, 400, 400);
            Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            activity.runOnUiThread(() -> activity.qrImageView.setImageBitmap(bitmap));
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }
}
