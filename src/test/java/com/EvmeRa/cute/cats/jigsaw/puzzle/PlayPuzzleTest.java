/*
 * Drives the puzzle board screen end to end under Robolectric. openBoard walks from the start
 * screen through the picture grid and the settings screen to a started PlayPuzzleActivity. The
 * tests then move pieces with synthetic touch events and read the static PuzzleView.puzzle,
 * PlayPuzzleActivity.chronometer and UIApplication fields. bySerial gives the pieces in a fixed
 * order, so an index names the same cell on every run. drag turns a wanted top-left position into
 * a down, move and up sequence aimed at the piece's centre.
 */
package com.EvmeRa.cute.cats.jigsaw.puzzle;

import static com.EvmeRa.cute.cats.jigsaw.puzzle.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.SeekBar;

import com.EvmeRa.cute.cats.jigsaw.puzzle.modelview.PuzzleView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import unnamed.PieceMetrics;
import unnamed.PuzzlePiece;

@RunWith(RobolectricTestRunner.class)
public class PlayPuzzleTest {

    @Before
    public void setUp() {
        // The flag is static and can keep a value from an earlier test in the same sandbox, which
        // could change how the grid handles a tap; clearing it gives each test the same starting
        // point.
        PuzzlesByCategory.interstitialShown = false;
    }

    /** Play on the settings screen of the grid's second picture at the given size. */
    static ActivityController<PlayPuzzleActivity> openBoard(int dimension) throws Exception {
        PuzzleConfigActivity settings = PuzzleConfigTest.openSettings();
        // The play tap plays a sound, which needs the sound pool loaded first.
        waitForSounds();
        ((SeekBar) settings.findViewById(R.id.seekBar)).setProgress(dimension - 3);
        settings.findViewById(R.id.btnPlay).performClick();
        // The settings screen starts the board for a result; the recorded intent carries the size
        // and picture the board is built from.
        Intent intent = shadowOf(settings).getNextStartedActivityForResult().intent;
        ActivityController<PlayPuzzleActivity> board = Robolectric.buildActivity(PlayPuzzleActivity.class, intent).setup();
        // Runs 400 ms of main-looper work so the pieces are cut and placed before the caller reads
        // PuzzleView.puzzle.
        idle(400);
        return board;
    }

    static List<PuzzlePiece> bySerial() {
        // Sorting a copy leaves the puzzle's own piece list and its order untouched.
        List<PuzzlePiece> pieces = new ArrayList<>(PuzzleView.puzzle.pieces);
        // Serial order runs row by row, as the tests rely on: on a 3 x 3 board, serial 1 lies
        // right of serial 0 and serial 3 lies below it.
        pieces.sort((a, b) -> a.getSerial() - b.getSerial());
        return pieces;
    }

    static void touch(PuzzleView view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same instant and meta state is 0, so the view gets a
        // plain single-pointer event.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    static void drag(PuzzleView view, PuzzlePiece piece, int toX, int toY) {
        // Raised first so the touch at its centre reaches this piece even where pieces overlap.
        PuzzleView.bringToFront(piece);
        float x = piece.getPosX() + piece.getBitmapWidth() / 2f;
        float y = piece.getPosY() + piece.getBitmapHeight() / 2f;
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        // Moving by (toX - posX, toY - posY) from the centre puts the top-left at (toX, toY); for
        // example, a piece at x 100 dragged to toX 300 is pressed at its centre and released 200
        // px further right.
        touch(view, MotionEvent.ACTION_MOVE, x + toX - piece.getPosX(), y + toY - piece.getPosY());
        touch(view, MotionEvent.ACTION_UP, x + toX - piece.getPosX(), y + toY - piece.getPosY());
    }

    @Test
    public void boardCutsScattersAndSnapsNeighbours() throws Exception {
        for (int dimension : new int[]{3, 4}) {
            PlayPuzzleActivity board = openBoard(dimension).get();
            List<PuzzlePiece> pieces = bySerial();
            // Each size is cut into dimension squared pieces: 9, then 16.
            assertEquals(dimension * dimension, pieces.size());
            int topBar = board.findViewById(R.id.btnPause).getBottom();
            for (PuzzlePiece piece : pieces) {
                // The scatter keeps every piece below the bar that holds the pause button and
                // inside the screen width.
                assertTrue(piece.getPosY() >= topBar);
                assertTrue(piece.getPosX() >= 0 && piece.getPosX() + piece.getBitmapWidth() <= UIApplication.screenWidth);
            }
            assertSame(board.puzzleView.getParent(), board.findViewById(R.id.rlPuzzleViewHolder));
            assertTrue(board.chronometerRunning);

            PuzzlePiece first = pieces.get(0), second = pieces.get(1);
            assertSame(first.getRightNeighbor(), second);
            // the rest go out of reach, so that the random scatter puts no other neighbour in snapping range
            for (PuzzlePiece other : pieces.subList(2, pieces.size())) {
                other.setPosY(-10 * PieceMetrics.pieceSize);
            }
            // let go a little off the right place: it snaps into it
            drag(board.puzzleView, second, first.getPosX() + PieceMetrics.pieceSize + 3, first.getPosY() - 2);
            // offsetIndex rises by one per finished drag in these tests; one drag so far.
            assertEquals(1, UIApplication.offsetIndex);
            assertSame(first.getMover(), second.getMover());
            // The snap removes the 3 px and -2 px error, so second sits exactly one piece width
            // right of first, at the same height.
            assertEquals(first.getPosX() + PieceMetrics.pieceSize, second.getPosX());
            assertEquals(first.getPosY(), second.getPosY());
            // One joined pair out of dimension squared minus one joins: 1/8 on 3 x 3 and 1/15 on 4
            // x 4.
            assertEquals(1.0 / (dimension * dimension - 1), PuzzleView.puzzle.getProgress(), 1e-9);

            int secondX = second.getPosX();
            drag(board.puzzleView, first, first.getPosX() + 7, first.getPosY() + 9);
            // Joined pieces share a mover, so dragging first by 7 px carries second the same
            // distance.
            assertEquals(secondX + 7, second.getPosX());
            assertEquals(2, UIApplication.offsetIndex);
        }
    }

    @Test
    public void menuShowsCoverSolvesAndResets() throws Exception {
        ActivityController<PlayPuzzleActivity> controller = openBoard(3);
        PlayPuzzleActivity board = controller.get();
        List<PuzzlePiece> pieces = bySerial();
        // Joining piece 1 to the right of piece 0 gives a progress above zero for the reset to
        // clear.
        drag(board.puzzleView, pieces.get(1), pieces.get(0).getPosX() + PieceMetrics.pieceSize, pieces.get(0).getPosY());
        assertTrue(PuzzleView.puzzle.getProgress() > 0);

        board.findViewById(R.id.menu).performClick();
        ShadowAlertDialog menu = shadowOf((AlertDialog) ShadowDialog.getLatestDialog());
        // Item 0 opens another dialog, which is still showing afterwards.
        menu.clickOnItem(0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        board.findViewById(R.id.menu).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(2);
        // Item 2 resets the game; 1200 ms of looper time lets it finish, after which progress is 0
        // and the view's alpha is 1 again.
        idle(1200);
        assertEquals(0.0, PuzzleView.puzzle.getProgress(), 0);
        assertEquals(1f, board.puzzleView.getAlpha(), 0f);

        board.findViewById(R.id.menu).performClick();
        // Item 1 solves the puzzle: each right neighbour then sits one piece width on, and the
        // board starts the solved screen and finishes.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        assertEquals(1.0, PuzzleView.puzzle.getProgress(), 0);
        for (PuzzlePiece piece : pieces) {
            PuzzlePiece right = piece.getRightNeighbor();
            if (right != null) {
                assertEquals(piece.getPosX() + PieceMetrics.pieceSize, right.getPosX());
            }
        }
        Intent solved = shadowOf(board).getNextStartedActivity();
        assertEquals(PuzzleSolvedActivity.class.getName(), solved.getComponent().getClassName());
        assertTrue(board.isFinishing());
    }

    @Test
    public void leavingTheBoardSavesAndTheSaveLoadsBack() throws Exception {
        ActivityController<PlayPuzzleActivity> controller = openBoard(3);
        PlayPuzzleActivity board = controller.get();
        List<PuzzlePiece> pieces = bySerial();
        // Piece 3 dropped directly below piece 0 joins it, since the first row of a 3 x 3 board
        // holds serials 0 to 2.
        drag(board.puzzleView, pieces.get(3), pieces.get(0).getPosX(), pieces.get(0).getPosY() + PieceMetrics.pieceSize);
        // Pausing the board saves the game into the folder for this picture and size.
        controller.pause();
        String path = app().getCategoryPath("categories/pack1/01.jpg", 3);
        assertTrue(new File(path, "puzzle_data.txt").exists());
        assertTrue(new File(path, "9.png").exists());

        // Loading replaces PuzzleView.puzzle, so bySerial now reads the loaded pieces.
        new PuzzleView(app()).loadSavedPuzzle(path);
        List<PuzzlePiece> loaded = bySerial();
        assertEquals(9, loaded.size());
        for (int i = 0; i < 9; i++) {
            assertEquals(pieces.get(i).getPosX(), loaded.get(i).getPosX());
            assertEquals(pieces.get(i).getPosY(), loaded.get(i).getPosY());
        }
        // The join made before the save survives: pieces 0 and 3 share one mover, while 0 and 1,
        // never joined, do not.
        assertSame(loaded.get(0).getMover(), loaded.get(3).getMover());
        assertNotSame(loaded.get(0).getMover(), loaded.get(1).getMover());
        assertSame(loaded.get(1), loaded.get(0).getRightNeighbor());
        // The drag count is restored along with the pieces.
        assertEquals(1, UIApplication.offsetIndex);

        // saved again once the screen and its clock are gone: every field still loads in its place
        controller.stop().destroy();
        // Destroying the board clears the static clock, so the save below runs without it.
        assertNull(PlayPuzzleActivity.chronometer);
        PuzzleView.puzzle.savePuzzle(app(), path, false);
        new PuzzleView(app()).loadSavedPuzzle(path);
        assertEquals(9, PuzzleView.puzzle.pieces.size());
        assertSame(bySerial().get(1), bySerial().get(0).getRightNeighbor());
        assertEquals(1, UIApplication.offsetIndex);
    }

    @Test
    public void boardRecreatedBeforeItsFirstCutCutsANewGame() throws Exception {
        PuzzleConfigActivity settings = PuzzleConfigTest.openSettings();
        // No size is chosen here, so the board uses the settings screen's default of 4 x 4.
        settings.findViewById(R.id.btnPlay).performClick();
        Intent intent = shadowOf(settings).getNextStartedActivityForResult().intent;
        ActivityController<PlayPuzzleActivity> controller = Robolectric.buildActivity(PlayPuzzleActivity.class, intent).setup();
        // nothing was cut, so nothing was saved for the restore to load
        controller.pause().recreate();
        idle(400);
        // 16 pieces show that the recreated board cut a fresh 4 x 4 game instead of loading a
        // save.
        assertEquals(16, PuzzleView.puzzle.pieces.size());
    }

    @Test
    public void recreatedBoardGoesOnWithTheRestoredGame() throws Exception {
        ActivityController<PlayPuzzleActivity> controller = openBoard(4);
        PuzzleView view = controller.get().puzzleView;
        List<PuzzlePiece> pieces = bySerial();
        drag(view, pieces.get(1), pieces.get(0).getPosX() + PieceMetrics.pieceSize, pieces.get(0).getPosY());
        // A 5 px nudge of piece 15 is a second drag, which takes offsetIndex to 2.
        drag(view, pieces.get(15), pieces.get(15).getPosX() + 5, pieces.get(15).getPosY() + 5);
        // Robolectric reports the window as gone to the clock, so it does not tick: half a minute
        // of play is set on it.
        PlayPuzzleActivity.chronometer.setBase(SystemClock.elapsedRealtime() - 30000);
        // Pause saves the game, then recreate builds a new board that loads that save.
        controller.pause().recreate();
        idle(400);

        List<PuzzlePiece> restored = bySerial();
        for (int i = 0; i < 16; i++) {
            assertEquals(pieces.get(i).getPosX(), restored.get(i).getPosX());
            assertEquals(pieces.get(i).getPosY(), restored.get(i).getPosY());
        }
        assertSame(restored.get(0).getMover(), restored.get(1).getMover());
        assertEquals(2, UIApplication.offsetIndex);
        // The clock resumes from the 30 s set above and shows 00:30.
        assertEquals("00:30", PlayPuzzleActivity.chronometer.getText().toString());
        PuzzleConfigActivity settings = PuzzleConfigTest.openSettings();
        // A saved 4 x 4 game now exists for this picture, so the settings screen offers restart
        // instead of play.
        assertEquals(R.drawable.btn_restart_selector, resourceOf(settings.findViewById(R.id.btnPlay).getBackground()));
    }
}
