/*
 * Base for bitmap transformations. transform checks the requested size and takes the bitmap out of
 * the resource. It passes the bitmap, the application context and the ProgressListener from b_2 to
 * the subclass's transformBitmap, then returns a resource for the result. Subclasses only
 * implement transformBitmap, because transform is final.
 */
package image.transform;

import android.content.Context;
import android.graphics.Bitmap;

import app.delegate.BitmapResourceFactory;

import com.bumptech.glide.b_2;

import engine.ImageResource;

import load.PendingRunnableHolder;

import pool.ProgressListener;

import util.IpHeaderView;

public abstract class BitmapTransform implements PendingRunnableHolder {
    public abstract Bitmap transformBitmap(Context context, ProgressListener progressListener, Bitmap bitmap);

    @Override
    public final ImageResource transform(Context context, ImageResource imageResource, int i, int i2) {
        if (!IpHeaderView.isValidSize(i, i2)) {
            throw new IllegalArgumentException("Cannot apply transformation on width: " + i + " or height: " + i2 + " less than or equal to zero and not Target.SIZE_ORIGINAL");
        }
        ProgressListener progressListener = b_2.a(context).a;
        Bitmap bitmap = (Bitmap) imageResource.get();
        if (i == Integer.MIN_VALUE) {
            bitmap.getWidth();
        }
        if (i2 == Integer.MIN_VALUE) {
            bitmap.getHeight();
        }
        Bitmap bitmapTransformBitmap = transformBitmap(context.getApplicationContext(), progressListener, bitmap);
        // An equal result means nothing changed, so the caller gets its own resource back. Any
        // other bitmap is wrapped with the same ProgressListener.
        return bitmap.equals(bitmapTransformBitmap) ? imageResource : BitmapResourceFactory.wrap(bitmapTransformBitmap, progressListener);
    }
}
