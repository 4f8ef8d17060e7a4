/*
 * Reads the launcher class name from the package manager's launch intent, so it follows whichever
 * activity the manifest marks. It builds that activity with the same intent and runs nine seconds
 * of main-looper time before reading the window. print walks the decor view tree depth first and
 * writes one line per shown view whose id is above a fixed threshold, adding the view's text or
 * content description when present.
 */
package com.EvmeRa.cute.cats.jigsaw.puzzle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;

/**
 * The README's start command, not a test: starts the launcher activity that the manifest names,
 * waits out the loading cover, prints the views on screen and, with native graphics, writes
 * target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowStartScreen {
    @Test
    @SuppressWarnings("unchecked")
    public void show() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        // Class.forName yields Class<?>, so this cast is unchecked, hence the suppression on the
        // method.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        // Nine seconds outlasts the loading cover's fade, which StartScreenTest waits 8.5 s for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen of " + launcher.getSimpleName() + ":");
        print(root);
        // Only native graphics mode draws real pixels, so the picture is written in that mode
        // only.
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) == GraphicsMode.Mode.NATIVE) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory, and the stream fails to open unless
            // the target folder already exists.
            try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture of the screen: target/start-screen.png");
        }
    }

    private static void print(View view) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped entirely.
        if (!view.isShown()) {
            return;
        }
        // Views with no id, or an id at or below the threshold, print nothing, but their children
        // are still visited below.
        if (view.getId() != View.NO_ID && view.getId() > 0x7f000000) {
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            String label = view.getContentDescription() != null ? " [" + view.getContentDescription() + "]" : "";
            System.out.println("  " + view.getClass().getSimpleName() + " @id/"
                    + view.getResources().getResourceEntryName(view.getId()) + text + label);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
