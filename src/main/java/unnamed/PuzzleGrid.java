/*
 * Holds the pieces of a jigsaw puzzle, links each to its grid neighbours by treating the list as
 * rows of a given column count, and moves the layout to and from a JSON save file plus one PNG per
 * piece. A grid is built either from fresh bitmaps, which scatterPieces then places at random with
 * each piece alone in its own group, or from a save directory, whose file restores positions and
 * groups. savePuzzle writes the layout back in the format loadPuzzle reads. The number of distinct
 * groups drives getProgress.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.text.format.DateUtils;
import android.util.Log;
import android.widget.Toast;

import com.EvmeRa.cute.cats.jigsaw.puzzle.PlayPuzzleActivity;
import com.EvmeRa.cute.cats.jigsaw.puzzle.R;
import com.EvmeRa.cute.cats.jigsaw.puzzle.UIApplication;
import com.EvmeRa.cute.cats.jigsaw.puzzle.enums.Difficulty;
import com.EvmeRa.cute.cats.jigsaw.puzzle.modelview.PuzzleView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class PuzzleGrid {

    /**
     * Shared by scatterPieces for every grid.
     */
    private static final Random random = new Random();
    public static boolean enabled = false;

    /**
     * Static, so a single listener is shared by all grids and is told after every neighbour
     * linking, including during construction.
     */
    public static ChangeListener listener;

    int originX = -90;
    int originY = -160;

    public final ArrayList<PuzzlePiece> pieces = new ArrayList<>();
    /**
     * Row length used for neighbour linking and written to slot 3 of the save file; it is 0 when
     * no save file could be read.
     */
    private final int columns;

    public interface ChangeListener {
        void onChanged();
    }

    /**
     * Rebuilds a saved puzzle; with no save file the grid has no pieces.
     */
    public PuzzleGrid(Context c, String saveDirPath) {
        columns = loadPuzzle(c, saveDirPath);
        linkNeighbours(columns);
    }

    /**
     * Keeps the bitmaps' order, so their index decides each piece's grid cell.
     */
    public PuzzleGrid(Context c, Bitmap[] piecesImages, String name, int cols, Difficulty difficulty) {
        for (Bitmap bitmap : piecesImages) {
            pieces.add(new PuzzlePiece(c, bitmap, BorderMetrics.border));
        }
        columns = cols;
        linkNeighbours(cols);
    }

    /**
     * For cols 4, piece 5 gets top 1, right 6, bottom 9 and left 4, while piece 3 gets no right
     * neighbour because 4 % 4 == 0 starts a new row, and piece 4 gets no left one for the same
     * reason. cols must be positive once there are two or more pieces, or the modulo throws
     * ArithmeticException.
     */
    private void linkNeighbours(int cols) {
        for (int i = 0; i < pieces.size(); i++) {

            int topIndex = i - cols;
            if (topIndex >= 0) {
                pieces.get(i).setTopNeighbor(pieces.get(topIndex));
            }

            int rightIndex = i + 1;
            if (rightIndex < pieces.size()) {
                if (rightIndex % cols != 0) {
                    pieces.get(i).setRightNeighbor(pieces.get(rightIndex));
                }
            }

            int bottomIndex = i + cols;
            if (bottomIndex < pieces.size()) {
                pieces.get(i).setBottomNeighbor(pieces.get(bottomIndex));
            }

            int leftIndex = i - 1;
            if (leftIndex >= 0) {
                if (i % cols != 0) {
                    pieces.get(i).setLeftNeighbor(pieces.get(leftIndex));
                }
            }
        }

        if (listener != null) {
            listener.onChanged();
        }
    }


    /**
     * Writes the piece's bitmap to <serial>.png only when that file doesn't exist yet, so earlier
     * images are kept. saveDirPath must end with a separator, because names are joined by plain
     * concatenation. IO failures are rethrown unchecked.
     */
    private void savePieceImage(String saveDirPath, PuzzlePiece piece) {
        try {
            File newFile = new File(saveDirPath + piece.getSerial() + ".png");
            if (!newFile.exists()) {
                new File(saveDirPath).mkdirs();
                newFile.createNewFile();
                FileOutputStream out = new FileOutputStream(saveDirPath + piece.getSerial() + ".png");
                // PNG is lossless, so the quality value has no effect.
                piece.getOriginalBitmap().compress(Bitmap.CompressFormat.PNG, 90, out);
                out.close();
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Counts distinct group ids across all pieces; no pieces gives 0.
     */
    private int countGroups() {
        HashSet<Integer> groupIds = new HashSet<>();
        for (PuzzlePiece piece : pieces) {
            groupIds.add(piece.getMover().getGroupId());
        }

        return groupIds.size();
    }

    /**
     * Reads the save file, which is a JSON array. Slot 0 is elapsed time, 1 is offsetIndex, 2 is
     * tile size and 3 is columns, and every slot from 4 on is a piece. Returns the column count,
     * or 0 with no pieces when there is no save file.
     */
    @SuppressLint("UseSparseArrays")
    public int loadPuzzle(Context c, String saveDirPath) {
        // Clearing first makes a reload replace the pieces rather than append to them.
        pieces.clear();

        File puzzleFile = new File(saveDirPath + "puzzle_data.txt");
        StringBuilder text = new StringBuilder();
        BufferedReader br;
        boolean fileOpened = false;

        try {
            br = new BufferedReader(new FileReader(puzzleFile));
            fileOpened = true;
            String line;

            // A read that throws ends the loop, and the text read so far is parsed.
            while (true) {
                try {
                    line = br.readLine();
                } catch (IOException e) {
                    break;
                }
                if (line == null) {
                    break;
                }
                text.append(line);
            }
            br.close();
        } catch (IOException ignored) {
        }

        JSONArray puzzleData = null;
        try {
            // With a missing file the text is empty and nextValue throws JSONException, which
            // leads to the empty-grid return.
            puzzleData = (JSONArray) new JSONTokener(text.toString()).nextValue();
        } catch (JSONException e) {
            // Parse errors are fatal only when the file opened. A missing file loads nothing.
            if (fileOpened) {
                throw new RuntimeException(e);
            }
            e.printStackTrace();
            return 0;
        }

        // Slot 0 holds the clock text and is turned back into milliseconds by the application.
        UIApplication.lastPlayTime = ((UIApplication) c.getApplicationContext()).parseDurationMillis(puzzleData.optString(0));
        Log.e("ELAPSED TIME", String.valueOf(UIApplication.lastPlayTime));

        UIApplication.offsetIndex = puzzleData.optInt(1);
        int tileSize = puzzleData.optInt(2);
        int cols = puzzleData.optInt(3);
        HashMap<Integer, PieceGroup> groups = new HashMap<>();

        // Each piece object has x, y, g for its group id and s for the serial that names its PNG;
        // optInt gives 0 for a missing key.
        for (int i = 4; i < puzzleData.length(); i++) {
            JSONObject pieceData = puzzleData.optJSONObject(i);
            int posX = pieceData.optInt("x");
            int posY = pieceData.optInt("y");
            int mover = pieceData.optInt("g");
            int serial = pieceData.optInt("s");
            Bitmap pieceBmp = BitmapFactory.decodeFile(saveDirPath + serial + ".png");

            // Every piece gets the tile size stored in slot 2.
            PuzzlePiece piece = new PuzzlePiece(c, pieceBmp, tileSize);
            piece.setPosX(posX);
            piece.setPosY(posY);

            // The first piece seen with a saved group id starts a new PieceGroup and later ones
            // join it, so pieces joined when saved stay together; here the saved id serves only as
            // a map key.
            PieceGroup group = groups.get(mover);
            if (group == null) {
                group = new PieceGroup(piece);
                groups.put(mover, group);
            } else {
                group.add(piece);
            }

            piece.setMover(group);
            pieces.add(piece);
        }

        return cols;
    }

    /**
     * Picks uniformly among the values in [min, max] left after removing blacklist, which must be
     * sorted ascending and lie in range. It draws from a range shortened by the blacklist length,
     * then steps past each blacklisted value at or below the draw. For min 0, max 10 and blacklist
     * {0, 10}, draws come from 0..8: 0 becomes 1 and 8 becomes 9. max - min + 1 must exceed the
     * blacklist length, or nextInt throws IllegalArgumentException.
     */
    public int randomPosition(Random rng, int min, int max, int[] blacklist) {
        int offset = min + rng.nextInt(max - min + 1 - blacklist.length);
        for (int b : blacklist) {
            if (offset >= b) {
                offset++;
            } else {
                break;
            }
        }
        return offset;
    }

    public ArrayList<PuzzlePiece> getPieces() {
        return pieces;
    }

    /**
     * Places each piece strictly inside the bounds, since the bounds themselves are blacklisted,
     * and gives each piece a group of its own, which drops any earlier grouping. Vertically the
     * bounds keep two piece sizes clear of the top and of viewHeight.
     */
    public void scatterPieces(int viewWidth, int viewHeight) {
        int offsetY = PieceMetrics.pieceSize * 2;
        int deltaY = PieceMetrics.pieceSize * 3 / 2;

        int startY = offsetY;
        int endY = viewHeight - startY;

        // Left bound is the larger of 1/40 of the screen width and the border: for a width of 1080
        // and border 10 that is 27.
        int startX = Math.max(UIApplication.screenWidth / 40, BorderMetrics.border);
        // Right bound leaves room for a piece plus two borders: for width 1080, piece size 100 and
        // border 10, min(1053 - 120, 1080 - 120 - 10) gives 933.
        int endX = Math.min(UIApplication.screenWidth * 39 / 40
                - (PieceMetrics.pieceSize + 2 * BorderMetrics.border), UIApplication.screenWidth - (PieceMetrics.pieceSize + 2 * BorderMetrics.border) - BorderMetrics.border);

        for (PuzzlePiece piece : pieces) {
            int posX = randomPosition(random, startX, endX, new int[]{startX, endX});
            int posY = randomPosition(random, startY, endY, new int[]{startY, endY});
            piece.setPosX(posX);
            piece.setPosY(posY);
            piece.setMover(new PieceGroup(piece));
        }
    }

    /**
     * Does nothing when saveDirPath is null. Slot 2 is read from the first piece, so there must be
     * at least one.
     */
    public void savePuzzle(Context c, String saveDirPath, boolean isNew) {

        if (saveDirPath != null) {
            Log.e("LOGS", "Puzzle save");
            // Sorts the shared list in place, which also sets the order drawPieces paints in.
            Collections.sort(pieces);

            JSONArray puzzleData = new JSONArray();
            // Without a chronometer, slot 0 holds the last known play time in the clock's format.
            if (PlayPuzzleActivity.chronometer != null) {
                puzzleData.put(PlayPuzzleActivity.chronometer.getText().toString());
                // Refreshing lastPlayTime here lets a later save without a chronometer reuse the
                // time.
                UIApplication.lastPlayTime = ((UIApplication) c.getApplicationContext()).parseDurationMillis(PlayPuzzleActivity.chronometer.getText().toString());
            } else {
                // formatElapsedTime takes seconds, hence the division: 125000 ms becomes 125 s,
                // shown as 02:05.
                puzzleData.put(DateUtils.formatElapsedTime(UIApplication.lastPlayTime / 1000));
            }
            puzzleData.put(UIApplication.offsetIndex);
            puzzleData.put(pieces.get(0).getTileSize());
            puzzleData.put(columns);

            for (PuzzlePiece piece : pieces) {
                JSONObject jsonPiece = new JSONObject();
                try {
                    jsonPiece.put("x", piece.getPosX());
                    jsonPiece.put("y", piece.getPosY());
                    jsonPiece.put("g", piece.getMover().getGroupId());
                    jsonPiece.put("s", piece.getSerial());
                    puzzleData.put(jsonPiece);

                    // Only new puzzles write images, and savePieceImage skips any file that
                    // already exists.
                    if (isNew) {
                        savePieceImage(saveDirPath, piece);
                    }
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
            }

            String puzzle = puzzleData.toString();
            PrintWriter exportPuzzle;
            try {
                // Opening the writer creates or truncates the file; if it can't be opened, a toast
                // is shown and this save is lost.
                exportPuzzle = new PrintWriter(new File(saveDirPath + "puzzle_data.txt"));
                exportPuzzle.write(puzzle);
                exportPuzzle.close();
            } catch (FileNotFoundException e) {
                Toast.makeText(c, c.getText(R.string.sdcard_error), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Draws in list order, so later pieces paint over earlier ones.
     */
    public void drawPieces(Canvas canvas) {
        for (PuzzlePiece piece : pieces) {

            // A piece is highlighted when it is the selected piece or shares the selected piece's
            // group id.
            boolean groupIsSelected = piece.equals(PuzzleView.selectedPiece) ||
                    (PuzzleView.selectedPiece != null && piece.getMover().groupId == PuzzleView.selectedPiece.getMover().groupId);

            piece.draw(canvas, groupIsSelected);
        }
    }

    /**
     * Aligns each piece to its left neighbour and then its top one, so where both exist the top
     * alignment is applied last.
     */
    public void resetPieces() {
        for (PuzzlePiece piece : pieces) {
            piece.alignToNeighbor(piece.getLeftNeighbor());
            piece.alignToNeighbor(piece.getTopNeighbor());
        }

    }

    /**
     * Counts merges done out of merges needed: n separate pieces need n - 1 joins, and each join
     * lowers the group count by one. With 10 pieces in 4 groups this gives (9 - 3) / 9, about
     * 0.67, and one group gives 1. A single piece gives 0 / 0, which is NaN in double arithmetic.
     */
    public double getProgress() {
        double total = pieces.size() - 1;
        double groups = countGroups();
        return (total - (groups - 1)) / total;
    }
}
