/*
 * Drives the pause and solved screens under Robolectric: from a board to the pause screen and
 * back, from the grid through settings and the menu's solve to the solved screen, and the solved
 * screen's save, share and close buttons. Each next screen is built by hand from the intent the
 * shadow recorded, and results are handed back with receiveResult, since Robolectric starts no
 * activity on its own. The checks cover what each screen shows, the result code it answers with,
 * and the files and flags it leaves behind.
 */
package com.EvmeRa.cute.cats.jigsaw.puzzle;

import static com.EvmeRa.cute.cats.jigsaw.puzzle.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import com.EvmeRa.cute.cats.jigsaw.puzzle.modelview.PuzzleView;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PauseAndSolvedTest {

    @Before
    public void setUp() {
        // A static flag, so it is cleared before each test instead of carrying over from an
        // earlier one.
        PuzzlesByCategory.interstitialShown = false;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Share buttons wrap their text intent in a chooser; this checks the wrapper and returns the
     * inner intent.
     */
    static Intent sharedText(Activity activity) {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void pauseScreenShowsTimeAndMovesAndResumesClosesShares() throws Exception {
        ActivityController<PlayPuzzleActivity> controller = PlayPuzzleTest.openBoard(3);
        PlayPuzzleActivity board = controller.get();
        // Set to 4 so the pause screen's Moves line can be checked against a known count.
        UIApplication.offsetIndex = 4;
        board.findViewById(R.id.btnPause).performClick();
        // Lets 600 ms of queued main-looper work run before the started pause screen is looked
        // for.
        idle(600);
        ShadowActivity.IntentForResult pause = shadowOf(board).getNextStartedActivityForResult();
        assertEquals(PausedPuzzleGameActivity.class.getName(), pause.intent.getComponent().getClassName());
        // Pauses the board as it would be while the pause screen covers it.
        controller.pause();

        PausedPuzzleGameActivity paused = Robolectric.buildActivity(PausedPuzzleGameActivity.class, pause.intent).setup().get();
        assertEquals("Time: " + pause.intent.getStringExtra("elapsedChrono"), text(paused, R.id.txtElispedTime));
        assertEquals("Moves: 4", text(paused, R.id.txtMoves));
        paused.findViewById(R.id.imgShare).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + app().getPackageName(),
                sharedText(paused).getStringExtra(Intent.EXTRA_TEXT));

        // Resume finishes with RESULT_CANCELED, and once the board resumes its chronometer runs
        // again.
        paused.findViewById(R.id.btnResume).performClick();
        assertTrue(paused.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(paused).getResultCode());
        controller.resume();
        assertTrue(board.chronometerRunning);

        // A second pause screen from the same intent: Close answers RESULT_OK and sets
        // UIApplication.loading, and the board finishes on receiving that result.
        PausedPuzzleGameActivity again = Robolectric.buildActivity(PausedPuzzleGameActivity.class, pause.intent).setup().get();
        again.findViewById(R.id.btnClose).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        assertTrue(UIApplication.loading);
        shadowOf(board).receiveResult(pause.intent, Activity.RESULT_OK, null);
        assertTrue(board.isFinishing());
    }

    @Test
    public void solvingOpensSolvedScreenMarksPuzzleSolvedAndDropsItsSave() throws Exception {
        ActivityController<PuzzlesByCategory> gridController = PuzzleGridTest.openGrid();
        PuzzlesByCategory grid = gridController.get();
        // Cell 1 opens picture 01.jpg of pack1, as the save path below shows.
        PuzzleGridTest.cell(grid, 1).performClick();
        ActivityController<PuzzleConfigActivity> settingsController =
                Robolectric.buildActivity(PuzzleConfigActivity.class, shadowOf(grid).getNextStartedActivity()).setup();
        PuzzleConfigActivity settings = settingsController.get();
        waitForSounds();
        settings.findViewById(R.id.btnPlay).performClick();
        ShadowActivity.IntentForResult play = shadowOf(settings).getNextStartedActivityForResult();
        ActivityController<PlayPuzzleActivity> boardController = Robolectric.buildActivity(PlayPuzzleActivity.class, play.intent).setup();
        idle(400);
        PlayPuzzleActivity board = boardController.get();
        board.findViewById(R.id.menu).performClick();
        // Moves set to 7 just before menu item 1 solves the board and starts the solved screen.
        UIApplication.offsetIndex = 7;
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        Intent solvedIntent = shadowOf(board).getNextStartedActivity();
        // The board answers the settings screen with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(board).getResultCode());
        boardController.pause().stop().destroy();
        // Tearing down the board leaves a save for 01.jpg; it has to exist here for the check
        // after the result to mean anything.
        String save = app().getCategoryPath("categories/pack1/01.jpg", 4);
        assertTrue(new File(save).exists());

        PuzzleSolvedActivity solved = Robolectric.buildActivity(PuzzleSolvedActivity.class, solvedIntent).setup().get();
        assertEquals("Time: " + solvedIntent.getStringExtra("elapsedChrono"), text(solved, R.id.txtElispedTime));
        assertEquals("Moves: 7", text(solved, R.id.txtMoves));

        // On RESULT_OK the settings screen finishes, deletes that save and marks entry 1 of
        // pack1's data file SOLVED.
        shadowOf(settings).receiveResult(play.intent, Activity.RESULT_OK, null);
        assertTrue(settings.isFinishing());
        assertFalse(new File(save).exists());
        JSONArray data = new JSONArray(new String(Files.readAllBytes(new File(app().getFilesDir(), "pack1/.data.txt").toPath())));
        assertEquals("SOLVED", data.getJSONObject(1).getString("puzzle_state"));

        // Leaving the solved screen and pausing and resuming the grid refreshes cell 1's badge to
        // the solved drawable.
        solved.onBackPressed();
        gridController.pause().resume();
        ImageView badge = PuzzleGridTest.cell(grid, 1).findViewById(R.id.puzzleState);
        assertEquals(R.drawable.puzzlesolved, resourceOf(badge.getDrawable()));
    }

    @Test
    public void solvedScreenSavesPictureOnceAllowedSharesAndCloses() throws Exception {
        // Cell 1 selects pack1's second picture, which gives the saved file its name
        // pack1_puzzle2.jpg.
        PuzzlesByCategory grid = PuzzleGridTest.openGrid().get();
        PuzzleGridTest.cell(grid, 1).performClick();
        // The chronometer text is passed by hand, as the board would pass it.
        Intent intent = new Intent(app(), PuzzleSolvedActivity.class).putExtra("elapsedChrono", "00:42");
        PuzzleSolvedActivity solved = Robolectric.buildActivity(PuzzleSolvedActivity.class, intent).setup().get();
        waitForSounds();

        solved.findViewById(R.id.imgSavePicture).performClick();
        // The first click only asks for the storage permission; its result is then delivered by
        // hand with request code 232.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(solved).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With storage removed, the grant only shows the unmounted toast; once storage is mounted,
        // the same result writes the picture.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        solved.onRequestPermissionsResult(232, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(app().getString(R.string.sdcard_unmounted), ShadowToast.getTextOfLatestToast());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        solved.onRequestPermissionsResult(232, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                app().getString(R.string.save_folder) + "/pack1_puzzle2.jpg");
        // The write completes later, so the loop polls up to 200 times, sleeping 25 ms and running
        // 10 ms of looper each time, about 5 s of sleep in all.
        for (int i = 0; i < 200 && picture.length() == 0; i++) {
            Thread.sleep(25);
            idle(10);
        }
        assertTrue(picture.length() > 0);

        solved.findViewById(R.id.imgShare).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + app().getPackageName(),
                sharedText(solved).getStringExtra(Intent.EXTRA_TEXT));
        // Close finishes the screen, and UIApplication.loading is false afterwards, unlike after
        // Close on the pause screen.
        solved.findViewById(R.id.btnClose).performClick();
        assertTrue(solved.isFinishing());
        assertFalse(UIApplication.loading);
    }
}
