package com.bumptech.glide;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import app.brimelin.FilterManager;
import jp.velberia.adblock.vpn.BlockService;

/** The app's standard feedback: toasts, the loading dialog and message, confirm and choice dialogs. */
public class d_2 {

    /**
     * The filter lists or their switches changed: a running VPN restarts, so it loads them again
     * and applies the app exclusions. A stopped VPN loads them on its next start.
     */
    public static void p(Context context) {
        if (FilterManager.instance != null && FilterManager.instance.vpnStatus != 0) {
            Intent intent = new Intent(context, BlockService.class);
            intent.putExtra("stop_vpn", true);
            intent.putExtra("restart", true);
            context.startService(intent);
        }
    }

    /** Short toast with the text. */
    public static void O(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /** Toast from a service: posted to the main thread. */
    public static void T(Context context, int stringRes) {
        new Handler(Looper.getMainLooper()).post(
                () -> Toast.makeText(context, stringRes, Toast.LENGTH_SHORT).show());
    }

    /** Shows a loading dialog the user can't cancel; the caller dismisses it. */
    public static ProgressDialog S(Activity activity) {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /** Message with an OK button that calls the listener. */
    public static void N(Activity activity, String message, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(activity).setMessage(message)
                .setPositiveButton(android.R.string.ok, listener).show();
    }

    /** Message whose positive button (with the given text) calls the listener. */
    public static void L(Activity activity, String message, int positiveText,
                         DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(activity).setMessage(message)
                .setPositiveButton(positiveText, listener)
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    /** Confirmation with a title: OK calls the listener. */
    public static void M(Context context, String title, String message,
                         DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(android.R.string.ok, listener)
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    /** Single-choice list; a tap calls the listener with the item's index. */
    public static void Q(Activity activity, String title, int checked, String[] items,
                         DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(activity).setTitle(title)
                .setSingleChoiceItems(items, checked, listener).show();
    }

    /** Asks whether to delete the URL: OK calls the listener. */
    public static void R(Activity activity, String url, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(activity).setMessage(url)
                .setPositiveButton(android.R.string.ok, listener)
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    /** The text as a QR code of the given size in modules. */
    public static BitMatrix x(int width, int height, String text) throws WriterException {
        return new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height);
    }

    /** A QR code drawn black on white, one pixel per module. */
    public static Bitmap v(BitMatrix matrix) {
        Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }

    /**
     * Kotlin's enumEntries(array), called by the stdlib copy in the tree
     * (app/enumentries/EnumEntriesProxy): the entries of an enum's constants.
     */
    public static <E extends Enum<E>> kotlin.enums.EnumEntries<E> y(E[] entries) {
        return kotlin.enums.EnumEntriesKt.enumEntries(entries);
    }

    /**
     * Compose's Modifier.verticalScroll(state, enabled) in compiled form (f1/y2_2, a material3
     * sheet's content column).
     */
    public static androidx.compose.ui.Modifier K(Object modifier, Object state, boolean enabled) {
        return androidx.compose.foundation.ScrollKt.verticalScroll(
                (androidx.compose.ui.Modifier) modifier,
                (androidx.compose.foundation.ScrollState) state, enabled, null, false);
    }
}
