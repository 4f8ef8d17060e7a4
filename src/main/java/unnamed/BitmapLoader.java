package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.EvmeRa.cute.cats.jigsaw.puzzle.utilities.ScalingUtilities;

/**
 * Loads a puzzle's picture for the settings and pause screens.
 */
public class BitmapLoader {

    public static Bitmap loadBitmap(Context context, String assetPath, int width, int height) {
        return ScalingUtilities.decodeScaledBitmap(context, assetPath, width, height, ScalingUtilities.ScalingLogic.FIT);
    }

    /**
     * For when scaling failed: only subsampled, in 16-bit colour, to need less memory.
     */
    public static Bitmap loadFallbackBitmap(Context context, String assetPath, int width, int height) {
        return ScalingUtilities.decodeSampledBitmap(context, assetPath, width, height, Bitmap.Config.RGB_565);
    }
}
