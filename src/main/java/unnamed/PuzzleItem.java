package unnamed;

import com.EvmeRa.cute.cats.jigsaw.puzzle.enums.PuzzleGameState;

/**
 * One picture of a category: its id (the key of the category's data file), the category, its
 * asset path and its game state.
 */
public class PuzzleItem {
    public int id;
    public PuzzleCategory category;
    public String assetPath;
    public PuzzleGameState state;

    public PuzzleItem(int id, PuzzleCategory category, String assetPath, PuzzleGameState state) {
        this.id = id;
        this.category = category;
        this.assetPath = assetPath;
        this.state = state;
    }
}
