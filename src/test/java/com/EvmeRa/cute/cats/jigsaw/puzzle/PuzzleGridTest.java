/*
 * Tests the grid of pictures for a category. openGrid starts the grid from the start screen's play
 * button, and cell forces a layout so view holders exist for the positions it reads. Opening a
 * category writes a JSON data file with one entry per picture into the app's files folder; the
 * grid reads each cell's badge and background colour from that file. Other checks cover the
 * asynchronous preview load, a reminder alarm scheduled only on the first opening, a second
 * category's own file and paths, and the interstitial that is replaced on the third opening.
 */
package com.EvmeRa.cute.cats.jigsaw.puzzle;

import static com.EvmeRa.cute.cats.jigsaw.puzzle.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.nio.file.Files;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import com.EvmeRa.cute.cats.jigsaw.puzzle.enums.CategoryType;

import unnamed.PuzzleCategory;

@RunWith(RobolectricTestRunner.class)
public class PuzzleGridTest {

    @Before
    public void setUp() {
        PuzzlesByCategory.interstitialShown = false;
    }

    /** Play on the start screen, then the screen it opens. */
    static ActivityController<PuzzlesByCategory> openGrid() {
        LatestAppsActivity start = Robolectric.buildActivity(LatestAppsActivity.class).setup().get();
        start.findViewById(R.id.btnPlay).performClick();
        Intent intent = shadowOf(start).getNextStartedActivity();
        assertEquals(PuzzlesByCategory.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(PuzzlesByCategory.class, intent).setup();
    }

    static View cell(PuzzlesByCategory grid, int position) {
        RecyclerView list = grid.gridRecyclerView;
        // A list that has not been measured and laid out has no children, and
        // findViewHolderForAdapterPosition would return null; an exact 320 by 4000 px leaves room
        // for the first rows read here.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 4000);
        // Throws NullPointerException if the position was not laid out.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void gridShowsPreviewsAndMakesDataFileAndSetsReminderOnce() throws Exception {
        PuzzlesByCategory grid = openGrid().get();
        String[] pictures = app().getAssets().list("categories/pack1");
        assertEquals(pictures.length, grid.gridRecyclerView.getAdapter().getItemCount());

        // The data file sits in files/pack1 as a JSON array with one object per picture: entry 3
        // has id 3 and the state NONE, since it has not been played.
        JSONArray data = new JSONArray(new String(Files.readAllBytes(new File(app().getFilesDir(), "pack1/.data.txt").toPath())));
        assertEquals(pictures.length, data.length());
        assertEquals(3, data.getJSONObject(3).getInt("id"));
        assertEquals("NONE", data.getJSONObject(3).getString("puzzle_state"));

        ImageView preview = cell(grid, 0).findViewById(R.id.puzzlePreview);
        // Previews load off the main thread; each round sleeps 25 ms, then runs 10 ms of
        // main-looper work so a finished result can be delivered, for up to 200 rounds, about 5 s.
        for (int i = 0; i < 200 && !(preview.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(25);
            idle(10);
        }
        assertTrue(preview.getDrawable() instanceof BitmapDrawable);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
        // Opening the grid scheduled exactly one alarm, whose intent targets AlarmReceiver with
        // the package name as its action.
        assertEquals(1, alarms.getScheduledAlarms().size());
        Intent reminder = shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(app().getPackageName(), reminder.getAction());
        assertEquals(AlarmReceiver.class.getName(), reminder.getComponent().getClassName());
        // After the list is cleared, a second opening schedules nothing, so the reminder is set
        // only once.
        alarms.getScheduledAlarms().clear();
        openGrid();
        assertTrue(alarms.getScheduledAlarms().isEmpty());
    }

    @Test
    public void anotherCategoryGetsItsOwnDataFileAndPictures() throws Exception {
        openGrid();
        // The new category's index is the list's old size, which is its last position.
        int index = UIApplication.categoryList.size();
        // categoryList is static, so the added entry is removed in finally, keeping it out of
        // later tests even when an assert fails.
        UIApplication.categoryList.add(new PuzzleCategory(app(), "pack2", "", "categories/pack2",
                "assets://categories/pack2", CategoryType.FREE_PACK, "previews/pack2"));
        try {
            Intent intent = new Intent(app(), PuzzlesByCategory.class).putExtra("selectedCategoryIndex", index);
            PuzzlesByCategory grid = Robolectric.buildActivity(PuzzlesByCategory.class, intent).setup().get();
            assertTrue(new File(app().getFilesDir(), "pack2/.data.txt").exists());
            // Picture paths for pack2 are its asset URI prefix followed by the file name.
            assertEquals("assets://categories/pack2/00.jpg", grid.puzzlePaths[0]);
        } finally {
            UIApplication.categoryList.remove(index);
        }
    }

    @Test
    public void pausedAndSolvedPuzzlesShowTheirBadge() throws Exception {
        File dir = new File(app().getFilesDir(), "pack1");
        dir.mkdirs();
        // Written before the grid opens, so the grid keeps these states instead of writing fresh
        // NONE entries.
        try (PrintWriter out = new PrintWriter(new File(dir, ".data.txt"))) {
            out.write("[{\"id\":0,\"puzzle_state\":\"NONE\"},{\"id\":1,\"puzzle_state\":\"PAUSED\"},"
                    + "{\"id\":2,\"puzzle_state\":\"SOLVED\"}]");
        }
        PuzzlesByCategory grid = openGrid().get();
        // The NONE cell's badge is invisible, so the test checks no drawable for index 0.
        int[] badges = {0, R.drawable.puzzlepaused, R.drawable.puzzlesolved};
        int[] colours = {0xFFFFFFFF, app().getResources().getColor(R.color.puzzle_grid_item_paused),
                app().getResources().getColor(R.color.puzzle_grid_item_solved)};
        for (int i = 0; i < 3; i++) {
            View cell = cell(grid, i);
            ImageView badge = cell.findViewById(R.id.puzzleState);
            assertEquals(i == 0 ? View.INVISIBLE : View.VISIBLE, badge.getVisibility());
            if (i > 0) {
                assertEquals(badges[i], resourceOf(badge.getDrawable()));
            }
            assertEquals(colours[i], ((ColorDrawable) cell.findViewById(R.id.puzzlePreview).getBackground()).getColor());
        }
    }

    @Test
    public void everyThirdOpeningGoesThroughTheInterstitial() throws Exception {
        PuzzlesByCategory grid = openGrid().get();
        // The private field is read by reflection so the test can tell whether the interstitial
        // object was replaced.
        Field next = PuzzlesByCategory.class.getDeclaredField("nextInterstitialAd");
        next.setAccessible(true);
        for (int opening = 1; opening <= 3; opening++) {
            Object interstitial = next.get(grid);
            cell(grid, 1).performClick();
            Intent intent = shadowOf(grid).getNextStartedActivity();
            assertEquals(PuzzleConfigActivity.class.getName(), intent.getComponent().getClassName());
            // A tap on cell 1 opens 01.jpg of pack1 and sets the current puzzle id to 1.
            assertEquals("categories/pack1/01.jpg", intent.getStringExtra("puzzleGameLocationInAssetFolder"));
            assertEquals(1, UIApplication.currentPuzzle.id);
            // the shown interstitial is replaced by a fresh one on the third opening only
            assertEquals(opening == 3, interstitial != next.get(grid));
            // Cleared after each opening, as in setUp, so each tap starts from the same flag
            // value.
            PuzzlesByCategory.interstitialShown = false;
        }
    }
}
