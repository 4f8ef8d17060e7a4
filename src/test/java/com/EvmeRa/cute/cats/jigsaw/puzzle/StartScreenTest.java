/*
 * Checks the start screen. start resolves the launcher through the package manager and asserts it
 * is LatestAppsActivity before building it, so a change to the manifest fails there first. The
 * tests cover the title's bundled font and the fade of the loading cover, the sound toggle with
 * its stored flag, and the background button, which cycles three tiled images and stores the
 * chosen index.
 */
package com.EvmeRa.cute.cats.jigsaw.puzzle;

import static com.EvmeRa.cute.cats.jigsaw.puzzle.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    private LatestAppsActivity start() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertEquals(LatestAppsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LatestAppsActivity.class, intent).setup().get();
    }

    @Test
    public void startShowsTitleInBundledFontAndFadesTheCover() {
        LatestAppsActivity activity = start();
        TextView title = activity.findViewById(R.id.txtAppTitle);
        assertEquals(app().getString(R.string.app_name), title.getText().toString());
        // The family name comes from the shadow's description of the typeface, which carries the
        // font's asset file name.
        assertEquals("GROBOLD.ttf", shadowOf(title.getTypeface()).getFontDescription().getFamilyName());
        View cover = activity.findViewById(R.id.loadingLayout);
        // 8.5 s of main-looper time lets the cover's fade run to its end, leaving the cover
        // transparent and invisible.
        idle(8500);
        assertEquals(0f, cover.getAlpha(), 0f);
        assertEquals(View.INVISIBLE, cover.getVisibility());
        assertTrue(activity.findViewById(R.id.btnPlay).isShown());
        assertEquals(R.drawable.bg1, resourceOf(activity.findViewById(R.id.rlRoot).getBackground()));
    }

    @Test
    public void soundControlFlipsImageAndStoredFlag() throws Exception {
        LatestAppsActivity activity = start();
        // Tapping the control plays a sound, so the pool must be loaded first.
        waitForSounds();
        ImageView sound = activity.findViewById(R.id.imgSound);
        assertEquals(R.drawable.btn_soundon_selector, resourceOf(sound.getDrawable()));
        sound.performClick();
        assertEquals(R.drawable.btn_soundoff_selector, resourceOf(sound.getDrawable()));
        // Each tap flips both the drawable and the stored isoundOn flag; the default given to
        // getBoolean is the opposite of the expected value, so a missing key fails the check.
        assertFalse(UIApplication.preferences.getBoolean("isoundOn", true));
        sound.performClick();
        assertEquals(R.drawable.btn_soundon_selector, resourceOf(sound.getDrawable()));
        assertTrue(UIApplication.preferences.getBoolean("isoundOn", false));
        assertTrue(shadowOf(UIApplication.soundPool).wasResourcePlayed(R.raw.sound_activated1));
        // a sound asked for before the background task has made the pool plays nothing
        UIApplication.soundPool = null;
        // The test passes only if this call returns without throwing.
        app().playSound(112);
    }

    @Test
    public void backgroundControlCyclesThreeTiles() {
        LatestAppsActivity activity = start();
        View root = activity.findViewById(R.id.rlRoot);
        // Starting from bg1, taps go to bg2, bg3 and back to bg1, storing the index 1, 2, then 0.
        int[] expected = {R.drawable.bg2, R.drawable.bg3, R.drawable.bg1};
        for (int i = 0; i < 3; i++) {
            activity.findViewById(R.id.imgBgd).performClick();
            assertEquals(expected[i], resourceOf(root.getBackground()));
            // A default of -1 means a missing key fails the check.
            assertEquals((i + 1) % 3, UIApplication.preferences.getInt("indexOfTiledBgd", -1));
        }
    }
}
