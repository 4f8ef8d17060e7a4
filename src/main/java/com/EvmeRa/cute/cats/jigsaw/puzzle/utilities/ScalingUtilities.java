package com.EvmeRa.cute.cats.jigsaw.puzzle.utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes asset pictures at the size a screen needs.
 */
public class ScalingUtilities {

    public enum ScalingLogic {
        // the whole picture, kept in proportion, inside the given width and height
        FIT
    }

    /**
     * The picture scaled up or down to the largest size that fits width x height.
     */
    public static Bitmap createScaledBitmap(Context context, String assetPath, int width, int height, ScalingLogic logic) {
        return fit(decodeScaledBitmap(context, assetPath, width, height, logic), width, height);
    }

    /**
     * The picture at most width x height: subsampled while decoding, then shrunk if still larger.
     */
    public static Bitmap decodeScaledBitmap(Context context, String assetPath, int width, int height, ScalingLogic logic) {
        Bitmap bitmap = decodeSampledBitmap(context, assetPath, width, height, Bitmap.Config.ARGB_8888);
        if (bitmap.getWidth() <= width && bitmap.getHeight() <= height) {
            return bitmap;
        }
        return fit(bitmap, width, height);
    }

    /**
     * Decodes with the largest sample size that keeps the picture's fitting side at least as large
     * as asked.
     */
    public static Bitmap decodeSampledBitmap(Context context, String assetPath, int width, int height, Bitmap.Config config) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(context, assetPath, options);
        float scale = Math.min((float) width / options.outWidth, (float) height / options.outHeight);
        options.inJustDecodeBounds = false;
        options.inSampleSize = Math.max(1, (int) (1 / scale));
        options.inPreferredConfig = config;
        return decode(context, assetPath, options);
    }

    private static Bitmap decode(Context context, String assetPath, BitmapFactory.Options options) {
        try (InputStream in = context.getAssets().open(assetPath)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            throw new IllegalArgumentException("No picture at " + assetPath, e);
        }
    }

    private static Bitmap fit(Bitmap bitmap, int width, int height) {
        float scale = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
        int fitWidth = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int fitHeight = Math.max(1, Math.round(bitmap.getHeight() * scale));
        if (fitWidth == bitmap.getWidth() && fitHeight == bitmap.getHeight()) {
            return bitmap;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, fitWidth, fitHeight, true);
        bitmap.recycle();
        return scaled;
    }
}
