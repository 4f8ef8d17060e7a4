/*
 * Checks the application's data rules directly: clock text parsed to milliseconds, the counter
 * file's format, when the puzzle grid takes the stored counter, and how per-puzzle states are
 * written to and read from a category's .data.txt. Each rule is exercised with valid input and
 * with input it must reject or ignore.
 */
package com.EvmeRa.cute.cats.jigsaw.puzzle;

import static com.EvmeRa.cute.cats.jigsaw.puzzle.Screens.*;
import static org.junit.Assert.*;

import com.EvmeRa.cute.cats.jigsaw.puzzle.enums.PuzzleGameState;

import java.io.File;
import java.io.PrintWriter;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.PuzzleItem;

@RunWith(RobolectricTestRunner.class)
public class DataRulesTest {

    @Test
    public void clockTextParsesAsMinutesOrHours() {
        // Three fields are hours, minutes and seconds: 3600000 + 120000 + 3000 = 3723000 ms; two
        // fields are minutes and seconds: 2 × 60000 + 5000 = 125000; a single field or null gives
        // 0.
        assertEquals(3723000, app().parseDurationMillis("01:02:03"));
        assertEquals(125000, app().parseDurationMillis("02:05"));
        assertEquals(0, app().parseDurationMillis("7"));
        assertEquals(0, app().parseDurationMillis(null));
    }

    @Test
    public void counterFileHoldsTwoNumbersOrNone() {
        // Before any save the position reads {-1, -1}; a non-numeric part or a missing plus sign
        // reads the same way.
        assertArrayEquals(new int[]{-1, -1}, app().loadLastPosition());
        app().saveNotifCounter("9+12");
        assertArrayEquals(new int[]{9, 12}, app().loadLastPosition());
        app().saveNotifCounter("nine+12");
        assertArrayEquals(new int[]{-1, -1}, app().loadLastPosition());
        app().saveNotifCounter("9");
        assertArrayEquals(new int[]{-1, -1}, app().loadLastPosition());
    }

    @Test
    public void gridTakesTheStoredCounterOnlyWhenSavedUnderTheCurrentTotal() {
        // Counter 4 saved under 12, the current total, is taken; saved under 10 it is ignored, the
        // Brojac preference 5 is used instead, and the position is rewritten as 5 under 12.
        app().saveNotifCounter("4+12");
        PuzzleGridTest.openGrid();
        assertEquals(4, UIApplication.pendingCount);
        app().saveNotifCounter("4+10");
        UIApplication.preferences.edit().putInt("Brojac", 5).commit();
        PuzzleGridTest.openGrid();
        assertEquals(5, UIApplication.pendingCount);
        assertArrayEquals(new int[]{5, 12}, app().loadLastPosition());
    }

    private static String states(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()));
    }

    @Test
    public void puzzleStatesChangeOnlyTheirOwnEntry() throws Exception {
        String dir = app().getDataPath("pack9");
        File file = new File(dir, ".data.txt");
        // With no file yet, savePuzzleState writes every item of this shared list, so these two
        // items fix the first file's contents.
        UIApplication.puzzleList = new ArrayList<>(Arrays.asList(new PuzzleItem(0, null, "a", PuzzleGameState.NONE),
                new PuzzleItem(1, null, "b", PuzzleGameState.PAUSED)));
        // no file yet: the states of all known puzzles are written
        app().savePuzzleState(app(), dir, 1, PuzzleGameState.PAUSED);
        assertEquals("[{\"id\":0,\"puzzle_state\":\"NONE\"},{\"id\":1,\"puzzle_state\":\"PAUSED\"}]", states(file));
        // Saving id 0 as SOLVED rewrites only entry 0; saving a null state leaves the file as it
        // was.
        app().savePuzzleState(app(), dir, 0, PuzzleGameState.SOLVED);
        assertEquals("[{\"id\":0,\"puzzle_state\":\"SOLVED\"},{\"id\":1,\"puzzle_state\":\"PAUSED\"}]", states(file));
        app().savePuzzleState(app(), dir, 1, null);
        assertEquals("[{\"id\":0,\"puzzle_state\":\"SOLVED\"},{\"id\":1,\"puzzle_state\":\"PAUSED\"}]", states(file));

        // an entry applies only where its id is its position
        try (PrintWriter out = new PrintWriter(file)) {
            // Both entries carry id 0; the second sits at position 1, so it is skipped and item 1
            // stays NONE.
            out.write("[{\"id\":0,\"puzzle_state\":\"SOLVED\"},{\"id\":0,\"puzzle_state\":\"SOLVED\"}]");
        }
        ArrayList<PuzzleItem> list = new ArrayList<>(Arrays.asList(new PuzzleItem(0, null, "a", PuzzleGameState.NONE),
                new PuzzleItem(1, null, "b", PuzzleGameState.NONE)));
        app().loadPuzzleStates(app(), dir, list);
        assertEquals(PuzzleGameState.SOLVED, list.get(0).state);
        assertEquals(PuzzleGameState.NONE, list.get(1).state);
        // loadPuzzleStates also installs the list it filled as UIApplication.puzzleList.
        assertSame(list, UIApplication.puzzleList);
    }
}
