package com.EvmeRa.cute.cats.jigsaw.puzzle;

import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {
    @Test
    public void launcherShowsTitle() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        LatestAppsActivity activity = (LatestAppsActivity) Robolectric.buildActivity(LatestAppsActivity.class, intent).setup().get();
        assertEquals("Cute Cats Jigsaw Puzzle", ((TextView) activity.findViewById(R.id.txtAppTitle)).getText().toString());
    }
}
