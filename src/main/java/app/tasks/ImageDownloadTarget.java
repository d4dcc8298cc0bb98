/*
 * Saves a bitmap loaded by Glide as a PNG in the shared Downloads collection. onResourceReady
 * hands the bitmap to the application's executor inside a TaskRunnable. saveImageToDownloads
 * inserts a MediaStore row, streams the PNG into it and, on success, posts a TaskRunnable2 to the
 * UI thread of the view's activity.
 */
package app.tasks;

import android.app.Activity;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import jp.velberia.adblock.MainApplication;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class ImageDownloadTarget extends CustomTarget<Bitmap>
{
    public final BrowserWebView webView;

    public ImageDownloadTarget(BrowserWebView webView)
    {
        this.webView = webView;
    }

    /**
     * Static, so the target whose view supplies the context is passed in explicitly. The file name
     * carries the current time in milliseconds.
     */
    public static void saveImageToDownloads(ImageDownloadTarget downloadTarget, Bitmap bitmap)
    {
        String fileName = "download_" + System.currentTimeMillis() + ".png";
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
        Uri uri;

        // From API 29 the row goes into MediaStore.Downloads under a relative path. Earlier
        // versions put an absolute path under the public Downloads directory into the Images table
        // instead.
        if (Build.VERSION.SDK_INT >= 29)
        {
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, "Download/");
            uri = downloadTarget.webView.getContext().getContentResolver().insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
        }

        else
        {
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
            values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
            uri = downloadTarget.webView.getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        }

        // A failed insert ends the save quietly, with nothing written and no UI-thread post.
        if (uri == null)
        {
            return;
        }

        // A write failure is logged and its row removed, and the UI-thread runnable is then not
        // posted. That post needs the view's context to be an Activity.
        try (OutputStream os = downloadTarget.webView.getContext().getContentResolver().openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        } catch (IOException e) {
            e.printStackTrace();
            downloadTarget.webView.getContext().getContentResolver().delete(uri, null, null);
            return;
        }
        ((Activity) downloadTarget.webView.getContext()).runOnUiThread(new TaskRunnable2(downloadTarget, 0));
    }

    /**
     * Called by Glide once the image is decoded. Compression and the MediaStore write are not done
     * here; the bitmap is passed to the executor inside a TaskRunnable with code 0.
     */
    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition)
    {
        Bitmap bitmap = (Bitmap) resource;
        MainApplication.instance.executor.execute(new TaskRunnable(0, this, bitmap));
    }

    @Override
    public final void onLoadCleared(Drawable placeholder)
    {
    }
}
