/*
 * Clears and refills the shared category list, with a single free pack whose pictures lie under
 * categories/pack1 in the assets.
 */
package unnamed;

import android.content.Context;

import com.EvmeRa.cute.cats.jigsaw.puzzle.UIApplication;
import com.EvmeRa.cute.cats.jigsaw.puzzle.enums.CategoryType;

/**
 * Builds UIApplication.categoryList: UIApplication.onCreate fills it, and the reminder alarm
 * rebuilds it.
 */
public class DBManager {
    private final Context context;

    public DBManager(Context context) {
        // Keeps the application context, so holding this object does not keep an activity alive.
        this.context = context.getApplicationContext();
    }

    public void resetCategories() {
        UIApplication.categoryList.clear();
    }

    public void reloadCategories() {
        // Adds without checking for an existing entry, so resetCategories must run first or the
        // pack is listed twice.
        UIApplication.categoryList.add(new PuzzleCategory(context, "pack1", "", "categories/pack1",
                "assets://categories/pack1", CategoryType.FREE_PACK, "previews/pack1"));
    }
}
