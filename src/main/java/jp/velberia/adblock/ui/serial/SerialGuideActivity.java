/*
 * Guide screen with a toolbar back action and an image that an ImageLoadTask fills on the
 * application's executor. onDestroy recycles guideBitmap when it is set and not already recycled.
 */
package jp.velberia.adblock.ui.serial;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.ActionBar;

import jp.velberia.adblock.MainApplication;
import jp.velberia.adblock.ui.base.BaseActivity;

import jp.velberia.adblock.R;

import serialui.ImageLoadTask;

import app.ui.listeners.ViewClickDispatcher;

public class SerialGuideActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;

    public Bitmap guideBitmap;

    @Override
    public final void onCreate (final Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        setContentView (R.layout.activity_serial_guide);

        final Toolbar toolbar = findViewById (R.id.toolbar);
        setSupportActionBar (toolbar);
        ActionBar actionBar = getSupportActionBar ();
        if (actionBar != null) {
            actionBar.setTitle (R.string.serial_guide);
            actionBar.setDisplayShowHomeEnabled (true);
            actionBar.setDisplayHomeAsUpEnabled (true);
            toolbar.setNavigationOnClickListener (new ViewClickDispatcher (this, 13));
        }

        ImageView imageView = findViewById (R.id.image_view);
        // The image view is handed to the task, so loading runs off the main thread after onCreate
        // returns.
        MainApplication.instance.executor.execute (new ImageLoadTask (this, imageView, DEFAULT_FLAG));
    }

    @Override
    public final void onDestroy () {
        super.onDestroy ();
        // The isRecycled check prevents recycling twice, and the null drops the reference to the
        // released pixels.
        if (guideBitmap != null && !guideBitmap.isRecycled ()) {
            guideBitmap.recycle ();
            guideBitmap = null;
        }
    }
}
