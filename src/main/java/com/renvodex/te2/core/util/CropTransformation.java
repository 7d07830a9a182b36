/*
 * Scales a source bitmap, keeping its aspect ratio, until it fully covers the target width and
 * height. It centers the result horizontally and places it vertically by CropType, then draws it
 * into a bitmap taken from the pool. key() encodes width, height and crop type as a string.
 */
package com.renvodex.te2.core.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * A transformation that scales and crops an image to a user provided width and height, based on the {@link CropType} provided.
 */
@SuppressWarnings("WeakerAccess")
public class CropTransformation extends BitmapTransformation {

    private int width;
    private int height;
    private CropType cropType = CropType.CENTER;

    public enum CropType {
        TOP,
        CENTER,
        BOTTOM
    }

    public CropTransformation(int width, int height, CropType cropType) {
        this.width = width;
        this.height = height;
        this.cropType = cropType;
    }

    public CropTransformation(int width, int height) {
        this(width, height, CropType.CENTER);
    }

    /**
     * A width or height of 0 falls back to the size of each source bitmap.
     */
    @Override
    protected Bitmap transform(Context context, BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
        int targetWidth = width;
        int targetHeight = height;
        if (targetWidth == 0) {
            targetWidth = bitmap.getWidth();
        }

        if (targetHeight == 0) {
            targetHeight = bitmap.getHeight();
        }

        // Falls back to ARGB_8888 when the source reports no config.
        Bitmap.Config config =
                bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;

        Bitmap result = pool.get(targetWidth, targetHeight, config);
        result.setHasAlpha(true);

        // Taking the larger ratio makes both sides cover the target. For example, a 200x100 source
        // into 100x100 gives scale max(0.5, 1.0) = 1.0, scaled 200x100 and left = -50, so 50 px
        // are cut from each side.
        float scale = Math.max((float) targetWidth / bitmap.getWidth(), (float) targetHeight / bitmap.getHeight());
        float scaledWidth = scale * bitmap.getWidth();
        float scaledHeight = scale * bitmap.getHeight();
        float left = (targetWidth - scaledWidth) / 2;
        float top = getTop(scaledHeight, targetHeight);
        RectF targetRect = new RectF(left, top, left + scaledWidth, top + scaledHeight);

        Canvas canvas = new Canvas(result);

        // A null source rectangle draws the whole bitmap into targetRect. Anything outside the
        // canvas is clipped.
        canvas.drawBitmap(bitmap, null, targetRect, null);

        return result;
    }

    @Override
    public String key() {
        return "CropTransformation(width=" + width + ", height=" + height + ", cropType=" + cropType + ")";
    }

    private float getTop(float scaledHeight) {
        return getTop(scaledHeight, height);
    }

    /**
     * For targetHeight 100 and scaledHeight 300, CENTER gives -100, BOTTOM gives -200 and TOP
     * gives 0.
     */
    private float getTop(float scaledHeight, int targetHeight) {
        float top;
        switch (cropType) {
            case CENTER:
                top = (targetHeight - scaledHeight) / 2;
                break;
            case BOTTOM:
                top = targetHeight - scaledHeight;
                break;
            default: //case TOP
                top = 0;
        }
        return top;
    }
}
