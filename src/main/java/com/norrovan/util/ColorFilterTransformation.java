/*
 * Glide bitmap transformation that copies the source into a pooled bitmap of the same size and
 * then paints one colour over all of it. The disk cache key, equals and hashCode are all built
 * from the fixed ID and the colour, so images with different colours are cached apart while equal
 * colours share cached results.
 */
package com.norrovan.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Glide transformation that lays one colour over the whole image, such as a translucent black
 * that keeps white text on it readable.
 */
public class ColorFilterTransformation extends BitmapTransformation {
    private static final String ID = "com.norrovan.util.ColorFilterTransformation";
    private final int color;

    public ColorFilterTransformation(int color) {
        this.color = color;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth,
                               int outHeight) {
        // getConfig can return null, and in that case ARGB_8888 is used for the copy.
        Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        // Keeps the source's size and ignores outWidth and outHeight.
        Bitmap bitmap = pool.get(toTransform.getWidth(), toTransform.getHeight(), config);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(toTransform, 0, 0, null);
        // drawColor blends with the default source-over mode, so a colour with an alpha below full
        // tints the image and an opaque one hides it.
        canvas.drawColor(color);
        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The colour goes in as its decimal int; for example, 0x80000000 adds "-2147483648" after
        // the ID.
        messageDigest.update((ID + color).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ColorFilterTransformation && ((ColorFilterTransformation) o).color == color;
    }

    @Override
    public int hashCode() {
        // Equal colours give equal hashes, which matches equals.
        return ID.hashCode() + color;
    }
}
