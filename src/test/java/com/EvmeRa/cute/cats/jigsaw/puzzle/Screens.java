package com.EvmeRa.cute.cats.jigsaw.puzzle;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.Looper;

import java.time.Duration;

import org.robolectric.RuntimeEnvironment;

/** Helpers shared by the screen tests. */
final class Screens {
    private Screens() {
    }

    static UIApplication app() {
        return (UIApplication) RuntimeEnvironment.getApplication();
    }

    /** The sounds load on a background task at start; a tap that plays one needs them loaded. */
    static void waitForSounds() throws InterruptedException {
        for (int i = 0; i < 200 && (UIApplication.soundIds == null || UIApplication.soundIds.size() < 11); i++) {
            Thread.sleep(25);
        }
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static int resourceOf(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }
}
