/*
 * Runs AlarmReceiver.onReceive under Robolectric and checks the reminder it builds: the counter it
 * takes, the preview picture it draws, the notification text and what it stores afterwards. One
 * case reads the counter from the stored position, the other falls back to the saved preference
 * and checks that the category list is rebuilt. A last call with an intent that lacks the action
 * puts pendingCount back to the stored value but neither advances it nor rebuilds the list.
 */
package com.EvmeRa.cute.cats.jigsaw.puzzle;

import static com.EvmeRa.cute.cats.jigsaw.puzzle.Screens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.PuzzleCategory;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {

    /**
     * Reads one preview pixel and forces its alpha to full, so the colour compares the same
     * whatever transparency the bitmap holds at (2, 2).
     */
    private static int pixel(AlarmReceiver receiver) {
        return receiver.previewBitmap.getPixel(2, 2) | 0xFF000000;
    }

    @Test
    public void reminderWithStoredPositionTakesThatCounterAndItsPicture() {
        String pkg = app().getPackageName();
        // Checks that the manifest sends a broadcast whose action is the package name to
        // AlarmReceiver, and that the app sees 12 puzzles with the first locked one at index 3,
        // the values the expected colours rest on.
        List<ResolveInfo> receivers = app().getPackageManager().queryBroadcastReceivers(new Intent(pkg).setPackage(pkg), 0);
        assertEquals(AlarmReceiver.class.getName(), receivers.get(0).activityInfo.name);
        assertEquals(12, UIApplication.maxPuzzleCount);
        assertEquals(3, UIApplication.firstLockedIndex);

        // Stores counter 9 saved under a total of 12, which DataRulesTest shows reads back as {9,
        // 12}.
        app().saveNotifCounter("9+12");
        AlarmReceiver receiver = new AlarmReceiver();
        receiver.onReceive(app(), new Intent(pkg));
        // counter 9 of 12 is past the half: (9 + 3) % 6 = picture 00 of pack2, orange behind its shape
        assertEquals(0xFFE65100, pixel(receiver));
        assertEquals(app().getString(R.string.notification_part1) + " KITTENS " + app().getString(R.string.notification_part2),
                notification().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The counter advances by one to 10, both in memory and in the Brojac preference, and the
        // stored position keeps the total 12.
        assertEquals(10, UIApplication.pendingCount);
        assertEquals(10, UIApplication.preferences.getInt("Brojac", 0));
        assertArrayEquals(new int[]{10, 12}, app().loadLastPosition());
    }

    /**
     * 1250 is the id the receiver posts under; assertNotNull below relies on a null coming back
     * when none was posted.
     */
    private static Notification notification() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(1250);
    }

    @Test
    public void withoutStoredPositionItFallsBackToSavedCounterAndRebuildsCategories() {
        // No position is stored in this test, so the receiver has to take its counter from this
        // preference.
        UIApplication.preferences.edit().putInt("Brojac", 4).commit();
        // Kept so the test can show the list afterwards holds a new PuzzleCategory rather than
        // this instance.
        PuzzleCategory before = UIApplication.categoryList.get(0);
        AlarmReceiver receiver = new AlarmReceiver();
        receiver.onReceive(app(), new Intent(app().getPackageName()));
        // counter 4 of 12 takes (4 + 3) % 6 = picture 01 of pack2, indigo behind its shape
        assertEquals(0xFF2A3495, pixel(receiver));
        assertNotNull(notification());
        assertEquals(5, UIApplication.pendingCount);
        assertEquals(5, UIApplication.preferences.getInt("Brojac", 0));
        assertEquals(1, UIApplication.categoryList.size());
        assertNotSame(before, UIApplication.categoryList.get(0));
        assertEquals("categories/pack1", UIApplication.categoryList.get(0).assetFolder);

        // Set to 7 only to see the action-less call below bring it back to the stored 5 while the
        // rebuilt category instance stays in place.
        UIApplication.pendingCount = 7;
        PuzzleCategory rebuilt = UIApplication.categoryList.get(0);
        new AlarmReceiver().onReceive(app(), new Intent());
        assertEquals(5, UIApplication.pendingCount);
        assertSame(rebuilt, UIApplication.categoryList.get(0));
    }
}
