/*
 * Screen that shows the serial code, lets the user mail it or save a screenshot of the scrolling
 * content, and offers a reset confirmation. onCreate fills the code field from f_2.M, makes the
 * hint text inside the detail string clickable, and starts an ActionRunnable on the application's
 * executor. Clicks go through onClick. Before Android Q, saveScreenshot first needs the storage
 * write permission and is called again from onRequestPermissionsResult once it is granted. It then
 * copies the scroll view's drawing cache and hands the bitmap to a DialogErrorTask.
 */
package jp.velberia.adblock.ui.serial;

import asynctasks.DialogErrorTask;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;

import com.bumptech.glide.d_2;
import com.bumptech.glide.f_2;

import androidx.appcompat.app.ActionBar;

import java.io.File;

import jp.velberia.adblock.MainApplication;
import jp.velberia.adblock.ui.base.BaseActivity;

import jp.velberia.adblock.R;

import serialui.ActionLinkSpan;
import serialui.ActionRunnable;
import serialui.DialogActionListener;

import app.ui.listeners.ViewClickDispatcher;

public class SerialCodeConfirmActivity extends BaseActivity implements View.OnClickListener {
    public static final int DEFAULT_FLAG = 0;

    public NestedScrollView scrollView;

    public ImageView qrImageView;

    public Bitmap screenshotBitmap;

    public File screenshotFile;

    /**
     * Set before a screenshot task is dispatched; calls to saveScreenshot made while it is true
     * return at once.
     */
    public volatile boolean saving = false;

    @Override
    public void onClick (final View view) {
        if (view.getId () == R.id.serial_mail) {
            // ACTION_SEND carries the subject and body, while the mailto: ACTION_SENDTO selector
            // limits the apps that can resolve it to mail handlers.
            Intent mailIntent = new Intent (Intent.ACTION_SEND);
            mailIntent.putExtra (Intent.EXTRA_SUBJECT, getString (R.string.serial_mail_title));
            mailIntent.putExtra (Intent.EXTRA_TEXT, getString (R.string.serial_mail_mail_detail,
                    f_2.M (this)));
            Intent selectorIntent = new Intent (Intent.ACTION_SENDTO, Uri.parse ("mailto:"));
            mailIntent.setSelector (selectorIntent);

            Intent chooserIntent = null;
            // A chooser wraps the intent only when nothing resolves it; if startActivity still
            // finds no activity, the exception is printed and ignored.
            if (mailIntent.resolveActivity (getPackageManager ()) == null) {
                chooserIntent = Intent.createChooser (mailIntent,
                        getString (R.string.serial_mail_title));
            }

            try {
                startActivity ((chooserIntent == null) ? mailIntent : chooserIntent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace ();
            }
        } else if (view.getId () == R.id.serial_screenshot) {
            saveScreenshot ();
        } else if (view.getId () == R.id.reset) {
            d_2.N (this, getString (R.string.serial_reset_title), new DialogActionListener (this, 1));
        }
    }

    @Override
    public final void onCreate (final Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_serial_code_confirm);
        final Toolbar toolbar = findViewById (R.id.toolbar);
        setSupportActionBar (toolbar);
        final ActionBar actionBar = getSupportActionBar ();
        if (actionBar != null) {
            actionBar.setTitle (R.string.serial_confirm);
            actionBar.setDisplayShowHomeEnabled (true);
            actionBar.setDisplayHomeAsUpEnabled (true);
            toolbar.setNavigationOnClickListener (new ViewClickDispatcher (this, 12));
        }

        scrollView = findViewById (R.id.scroll_view);
        qrImageView = findViewById (R.id.qr_image);
        TextView textView = findViewById (R.id.serial_confirm_detail);
        String url = getString (R.string.serial_confirm_hint);
        String text = getString (R.string.serial_confirm_detail, url);
        SpannableString spannableString = new SpannableString (text);
        // The span covers the first place the hint appears in the formatted detail, so the detail
        // string must contain the hint text.
        ActionLinkSpan span = new ActionLinkSpan (this, new ActionRunnable (this, 0),
                DEFAULT_FLAG);
        int start = text.indexOf (url);
        spannableString.setSpan (span, start, start + url.length (), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText (spannableString);
        // Without LinkMovementMethod, the TextView would not pass taps to the span.
        textView.setMovementMethod (LinkMovementMethod.getInstance ());

        EditText editText = findViewById (R.id.serial_code);
        editText.setText (f_2.M (this));
        findViewById (R.id.serial_mail).setOnClickListener (this);
        findViewById (R.id.serial_screenshot).setOnClickListener (this);
        findViewById (R.id.reset).setOnClickListener (this);

        MainApplication.instance.executor.execute (new ActionRunnable (this, 1));
    }

    @Override
    public final void onDestroy () {
        super.onDestroy ();
        // The isRecycled check prevents recycling twice, and the null lets a later check skip it.
        if (screenshotBitmap != null && !screenshotBitmap.isRecycled ()) {
            screenshotBitmap.recycle ();
            screenshotBitmap = null;
        }
    }

    @Override
    public final void onRequestPermissionsResult (final int requestCode, final String[] permissions,
            final int[] grantResults) {
        super.onRequestPermissionsResult (requestCode, permissions, grantResults);
        // 1000 matches the request code used in saveScreenshot. Only the first result is checked,
        // because one permission is requested.
        if (requestCode != 1000) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            saveScreenshot ();
        }
    }

    public final void saveScreenshot () {
        // From Q on, no permission check is made. Below Q, a missing permission shows a rationale
        // dialog or requests it, and nothing is saved in this call.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
                checkSelfPermission (Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (shouldShowRequestPermissionRationale (Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                d_2.N (this, getString (R.string.serial_permission_hint), new DialogActionListener (this, 2));
            } else {
                requestPermissions (new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1000);
            }
            return;
        }

        // Checked after the permission path, so a permission request never sets the flag.
        if (saving) {
            return;
        }
        saving = true;
        final ProgressDialog dialog = d_2.S (this);
        // The cache is enabled only long enough to copy the current scroll view content into a
        // bitmap for the background task.
        scrollView.setDrawingCacheEnabled (true);
        final Bitmap bitmap = Bitmap.createBitmap (scrollView.getDrawingCache ());
        scrollView.setDrawingCacheEnabled (false);

        MainApplication.instance.executor.execute (new DialogErrorTask (this, bitmap, dialog, 14));
    }
}
