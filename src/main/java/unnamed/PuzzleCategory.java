package unnamed;

import android.content.Context;

import com.EvmeRa.cute.cats.jigsaw.puzzle.enums.CategoryType;

/**
 * A pack of pictures: its name (also its data folder), the asset folder of its pictures, their
 * display path, its type, and the asset folder of their previews.
 */
public class PuzzleCategory {
    public final String name;
    public final String title;
    public final String assetFolder;
    public final String displayPath;
    public final CategoryType type;
    public final String displayFolder;

    public PuzzleCategory(Context context, String name, String title, String assetFolder, String displayPath,
                          CategoryType type, String displayFolder) {
        this.name = name;
        this.title = title;
        this.assetFolder = assetFolder;
        this.displayPath = displayPath;
        this.type = type;
        this.displayFolder = displayFolder;
    }
}
