package com.EvmeRa.cute.cats.jigsaw.puzzle;

import static com.EvmeRa.cute.cats.jigsaw.puzzle.Screens.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBitmapFactory;

import unnamed.PuzzleCategory;

@RunWith(RobolectricTestRunner.class)
public class AlarmReceiverTest {

    private static int pixel(AlarmReceiver receiver) {
        return receiver.previewBitmap.getPixel(2, 2) | 0xFF000000;
    }

    @Test
    public void reminderWithStoredPositionTakesThatCounterAndItsPicture() {
        String pkg = app().getPackageName();
        List<ResolveInfo> receivers = app().getPackageManager().queryBroadcastReceivers(new Intent(pkg).setPackage(pkg), 0);
        assertEquals(AlarmReceiver.class.getName(), receivers.get(0).activityInfo.name);
        assertEquals(12, UIApplication.maxPuzzleCount);
        assertEquals(3, UIApplication.firstLockedIndex);

        app().saveNotifCounter("9+12");
        AlarmReceiver receiver = new AlarmReceiver();
        receiver.onReceive(app(), new Intent(pkg));
        assertEquals(9, UIApplication.pendingCount);
        // counter 9 of 12 is past the half: (9 + 3) % 6 = picture 00 of pack2, orange behind its shape
        assertEquals(0xFFE65100, pixel(receiver));
    }

    /** As on Android, a null stream decodes to null; Robolectric's own shadow throws instead. */
    @Implements(BitmapFactory.class)
    public static class AndroidBitmapFactory extends ShadowBitmapFactory {
        @Implementation
        protected static Bitmap decodeStream(InputStream stream) {
            return stream == null ? null : ShadowBitmapFactory.decodeStream(stream);
        }
    }

    @Test
    @Config(shadows = AndroidBitmapFactory.class)
    public void withoutStoredPositionItFallsBackToSavedCounterAndRebuildsCategories() {
        UIApplication.preferences.edit().putInt("Brojac", 4).commit();
        PuzzleCategory before = UIApplication.categoryList.get(0);
        new AlarmReceiver().onReceive(app(), new Intent(app().getPackageName()));
        assertEquals(4, UIApplication.pendingCount);
        assertEquals(1, UIApplication.categoryList.size());
        assertNotSame(before, UIApplication.categoryList.get(0));
        assertEquals("categories/pack1", UIApplication.categoryList.get(0).assetFolder);

        UIApplication.pendingCount = 7;
        PuzzleCategory rebuilt = UIApplication.categoryList.get(0);
        new AlarmReceiver().onReceive(app(), new Intent());
        assertEquals(4, UIApplication.pendingCount);
        assertSame(rebuilt, UIApplication.categoryList.get(0));
    }
}
