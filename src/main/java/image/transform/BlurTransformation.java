/*
 * Blurs a bitmap at one-eighth size. The source is drawn scaled down into a bitmap from the
 * ProgressListener, and e_2.m is tried on it. If that throws RSRuntimeException, a two-pass stack
 * blur with radius 25 runs in Java over its pixels instead. The small bitmap is what gets
 * returned. Every instance is equal to every other, shares one hash code and writes one fixed
 * digest string.
 */
package image.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.renderscript.RSRuntimeException;

import com.bumptech.glide.e_2;

import java.security.MessageDigest;

import load.CharsetHolder;

import pool.ProgressListener;

public final class BlurTransformation extends BitmapTransform {
    @Override
    public final boolean equals(Object obj) {
        return obj instanceof BlurTransformation;
    }

    @Override
    public final int hashCode() {
        return 737538690;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        messageDigest.update("jp.wasabeef.glide.transformations.BlurTransformation.1258".getBytes(CharsetHolder.charset));
    }

    public final String toString() {
        return "BlurTransformation(radius=25, sampling=8)";
    }

    @Override
    public final Bitmap transformBitmap(Context context, ProgressListener progressListener, Bitmap bitmap) {
        // With sampling 8, a 400x240 source blurs at 50x30. A side shorter than 8 pixels is kept
        // at 1 here.
        int width = Math.max(1, bitmap.getWidth() / 8);
        int height = Math.max(1, bitmap.getHeight() / 8);
        // The target is a width x height ARGB_8888 bitmap from the ProgressListener, and it is
        // this bitmap, not the source, that is blurred and returned.
        Bitmap bitmapObtainBitmap = progressListener.obtainBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmapObtainBitmap.setDensity(bitmap.getDensity());
        Canvas canvas = new Canvas(bitmapObtainBitmap);
        // Scaling the canvas by 1/8 shrinks the whole source, drawn at 0,0, onto the small bitmap,
        // so a 400x240 source covers 50x30.
        float f = 1.0f / 8;
        canvas.scale(f, f);
        Paint paint = new Paint();
        paint.setFlags(2);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, paint);
        try {
            // When e_2.m throws RSRuntimeException, the catch blurs the same bitmap in Java, so
            // either path returns bitmapObtainBitmap.
            e_2.m(context, bitmapObtainBitmap);
        } catch (RSRuntimeException e) {
            // Software stack blur with radius 25: a horizontal pass into the channel arrays, then a vertical pass back into the pixels.
            int blurWidth = bitmapObtainBitmap.getWidth();
            int blurHeight = bitmapObtainBitmap.getHeight();
            int pixelCount = blurWidth * blurHeight;
            int[] pixels = new int[pixelCount];
            bitmapObtainBitmap.getPixels(pixels, 0, blurWidth, 0, 0, blurWidth, blurHeight);
            int maxX = blurWidth - 1;
            int maxY = blurHeight - 1;
            int[] reds = new int[pixelCount];
            int[] greens = new int[pixelCount];
            int[] blues = new int[pixelCount];
            // edges caches clamped look-ahead positions. Pass one fills it with column indexes on
            // the first row, and pass two fills it with row offsets on the first column, so it
            // needs the longer side.
            int[] edges = new int[Math.max(blurWidth, blurHeight)];
            // Weights 26 - |k| for k from -25 to 25 add up to 26 * 26 = 676, so a weighted sum
            // over 676 is the average. The largest sum, 255 * 676 = 172380, stays inside the
            // table. A flat channel of 100 sums to 67600, which maps back to 100.
            int[] divide = new int[173056];
            for (int n = 0; n < 173056; n++) {
                divide[n] = n / 676;
            }
            // A ring of 51 = 2 * 25 + 1 RGB entries, one per pixel in the current window, reused
            // for every row and column.
            int[][] stack = new int[51][3];
            int index = 0;
            int rowStart = 0;
            for (int y = 0; y < blurHeight; y++) {
                int redSum = 0;
                int greenSum = 0;
                int blueSum = 0;
                int redOut = 0;
                int greenOut = 0;
                int blueOut = 0;
                int redIn = 0;
                int greenIn = 0;
                int blueIn = 0;
                // Seeds the window for x = 0. Positions left of the row repeat its first pixel and
                // positions past the end repeat the last, so in a 10-pixel row k = 20 reads x = 9.
                // Entries with k <= 0, center included, go into the out sums, and k > 0 into the
                // in sums.
                for (int k = -25; k <= 25; k++) {
                    int pixel = pixels[index + Math.min(maxX, Math.max(k, 0))];
                    int[] entry = stack[k + 25];
                    // Alpha is dropped here, and the vertical pass keeps each pixel's own alpha
                    // byte.
                    entry[0] = (pixel & 16711680) >> 16;
                    entry[1] = (pixel & 65280) >> 8;
                    entry[2] = pixel & 255;
                    int weight = 26 - Math.abs(k);
                    redSum = (entry[0] * weight) + redSum;
                    greenSum = (entry[1] * weight) + greenSum;
                    blueSum = (entry[2] * weight) + blueSum;
                    if (k > 0) {
                        redIn += entry[0];
                        greenIn += entry[1];
                        blueIn += entry[2];
                    } else {
                        redOut += entry[0];
                        greenOut += entry[1];
                        blueOut += entry[2];
                    }
                }
                int stackPointer = 25;
                for (int x = 0; x < blurWidth; x++) {
                    reds[index] = divide[redSum];
                    greens[index] = divide[greenSum];
                    blues[index] = divide[blueSum];
                    // Sliding one step works in three parts. Subtracting the out sums lowers every
                    // left-side weight by one. The oldest entry, 25 behind center at (stackPointer
                    // + 26) % 51, leaves the out sums and is overwritten by the new right-edge
                    // pixel, which joins the in sums. Adding the in sums then raises every
                    // right-side weight by one.
                    redSum -= redOut;
                    greenSum -= greenOut;
                    blueSum -= blueOut;
                    int[] entry = stack[(stackPointer + 26) % 51];
                    redOut -= entry[0];
                    greenOut -= entry[1];
                    blueOut -= entry[2];
                    if (y == 0) {
                        // The clamped edge x + 26 is the same for every row, so it is computed
                        // only while y is 0.
                        edges[x] = Math.min(x + 26, maxX);
                    }
                    int pixel = pixels[rowStart + edges[x]];
                    entry[0] = (pixel & 16711680) >> 16;
                    entry[1] = (pixel & 65280) >> 8;
                    entry[2] = pixel & 255;
                    redIn += entry[0];
                    greenIn += entry[1];
                    blueIn += entry[2];
                    redSum += redIn;
                    greenSum += greenIn;
                    blueSum += blueIn;
                    // After the pointer advances, the new center entry moves from the in sums to
                    // the out sums, leaving the split ready for the next step.
                    stackPointer = (stackPointer + 1) % 51;
                    int[] next = stack[stackPointer % 51];
                    redOut += next[0];
                    greenOut += next[1];
                    blueOut += next[2];
                    redIn -= next[0];
                    greenIn -= next[1];
                    blueIn -= next[2];
                    index++;
                }
                rowStart += blurWidth;
            }
            for (int x = 0; x < blurWidth; x++) {
                // offset starts 25 rows above the column, and Math.max clamps those reads to row
                // 0, repeating the top pixel.
                int offset = (-25) * blurWidth;
                int redSum = 0;
                int greenSum = 0;
                int blueSum = 0;
                int redOut = 0;
                int greenOut = 0;
                int blueOut = 0;
                int redIn = 0;
                int greenIn = 0;
                int blueIn = 0;
                for (int k = -25; k <= 25; k++) {
                    int source = Math.max(0, offset) + x;
                    int[] entry = stack[k + 25];
                    entry[0] = reds[source];
                    entry[1] = greens[source];
                    entry[2] = blues[source];
                    int weight = 26 - Math.abs(k);
                    redSum = (reds[source] * weight) + redSum;
                    greenSum = (greens[source] * weight) + greenSum;
                    blueSum = (blues[source] * weight) + blueSum;
                    if (k > 0) {
                        redIn += entry[0];
                        greenIn += entry[1];
                        blueIn += entry[2];
                    } else {
                        redOut += entry[0];
                        greenOut += entry[1];
                        blueOut += entry[2];
                    }
                    if (k < maxY) {
                        offset += blurWidth;
                    }
                }
                int target = x;
                int stackPointer = 25;
                for (int y = 0; y < blurHeight; y++) {
                    // The mask keeps the original alpha byte, and the three blurred channels are
                    // packed under it.
                    pixels[target] = (pixels[target] & (-16777216)) | (divide[redSum] << 16) | (divide[greenSum] << 8) | divide[blueSum];
                    redSum -= redOut;
                    greenSum -= greenOut;
                    blueSum -= blueOut;
                    int[] entry = stack[(stackPointer + 26) % 51];
                    redOut -= entry[0];
                    greenOut -= entry[1];
                    blueOut -= entry[2];
                    if (x == 0) {
                        // Stored as a row offset, min(y + 26, maxY) * blurWidth. It is computed
                        // once on column 0 and overwrites the pass-one column indexes, which are
                        // no longer read.
                        edges[y] = Math.min(y + 26, maxY) * blurWidth;
                    }
                    int source = x + edges[y];
                    entry[0] = reds[source];
                    entry[1] = greens[source];
                    entry[2] = blues[source];
                    redIn += entry[0];
                    greenIn += entry[1];
                    blueIn += entry[2];
                    redSum += redIn;
                    greenSum += greenIn;
                    blueSum += blueIn;
                    stackPointer = (stackPointer + 1) % 51;
                    int[] next = stack[stackPointer];
                    redOut += next[0];
                    greenOut += next[1];
                    blueOut += next[2];
                    redIn -= next[0];
                    greenIn -= next[1];
                    blueIn -= next[2];
                    target += blurWidth;
                }
            }
            bitmapObtainBitmap.setPixels(pixels, 0, blurWidth, 0, 0, blurWidth, blurHeight);
        }
        return bitmapObtainBitmap;
    }
}
