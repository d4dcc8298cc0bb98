package serialui;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import jp.velberia.adblock.R;
import jp.velberia.adblock.ui.serial.SerialGuideActivity;

/** Decodes the serial guide image on the executor and shows it in the screen's image view. */
public final class ImageLoadTask implements Runnable {
    public final SerialGuideActivity activity;
    public final ImageView imageView;
    public final int flag;

    public ImageLoadTask(SerialGuideActivity activity, ImageView imageView, int flag) {
        this.activity = activity;
        this.imageView = imageView;
        this.flag = flag;
    }

    @Override
    public void run() {
        activity.guideBitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.serial_guide);
        activity.runOnUiThread(() -> imageView.setImageBitmap(activity.guideBitmap));
    }
}
