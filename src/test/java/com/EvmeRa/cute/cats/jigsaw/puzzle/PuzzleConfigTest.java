/*
 * Tests the settings screen for one picture. openSettings reaches the screen the way a player
 * does: through the start screen, then a tap on the grid's second cell, which is picture 01.jpg of
 * pack1. The size seek bar updates the size text, the stored last size and the play button's
 * image. The play button starts the board for a result, with the size and picture passed as
 * extras.
 */
package com.EvmeRa.cute.cats.jigsaw.puzzle;

import static com.EvmeRa.cute.cats.jigsaw.puzzle.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PuzzleConfigTest {

    @Before
    public void setUp() {
        PuzzlesByCategory.interstitialShown = false;
    }

    /** The settings screen of the grid's second picture, opened by a tap on its cell. */
    static PuzzleConfigActivity openSettings() {
        PuzzlesByCategory grid = PuzzleGridTest.openGrid().get();
        PuzzleGridTest.cell(grid, 1).performClick();
        // The grid starts the settings screen, and its recorded intent is replayed to build that
        // activity.
        Intent intent = shadowOf(grid).getNextStartedActivity();
        return Robolectric.buildActivity(PuzzleConfigActivity.class, intent).setup().get();
    }

    @Test
    public void seekBarChoosesSizeAndPlayButtonShowsRestartForASavedGame() throws Exception {
        PuzzleConfigActivity settings = openSettings();
        waitForSounds();
        assertNotNull(((ImageView) settings.findViewById(R.id.imgPreview)).getDrawable());
        TextView text = settings.findViewById(R.id.txtPuzzleDimension);
        // With nothing chosen yet, the screen shows 4 x 4.
        assertEquals("Puzzle size: 4 x 4 = 16 pieces", text.getText().toString());
        assertEquals(R.drawable.btn_play_selector, resourceOf(settings.findViewById(R.id.btnPlay).getBackground()));

        // A folder for the 5 x 5 game of this picture makes that size count as saved, which is
        // what turns the play button into restart.
        new File(app().getCategoryPath("categories/pack1/01.jpg", 5)).mkdirs();
        ((SeekBar) settings.findViewById(R.id.seekBar)).setProgress(2);
        assertEquals("Puzzle size: 5 x 5 = 25 pieces", text.getText().toString());
        assertEquals(5, UIApplication.preferences.getInt("lastPuzzleDimensionPlayed", 0));
        assertEquals(R.drawable.btn_restart_selector, resourceOf(settings.findViewById(R.id.btnPlay).getBackground()));

        settings.findViewById(R.id.btnPlay).performClick();
        Intent play = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(PlayPuzzleActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(5, play.getIntExtra("puzzleDimension", 0));
        assertEquals("categories/pack1/01.jpg", play.getStringExtra("puzzleGameLocation"));
    }
}
