/*
 * Handles broadcasts that unlock the next cat puzzle. It reads the shared counter
 * UIApplication.pendingCount, maps it to a two-digit JPEG in pack1 or pack2, and decodes that
 * image as a preview. For the reminder action it then shows a big-picture notification, saves that
 * puzzle's state, advances the counter and stores it. The counter comes from one of two sources: a
 * stored position from loadLastPosition when that position matches maxPuzzleCount, or otherwise
 * the saved "Brojac" value. Boot-completed broadcasts never notify or advance the counter, and any
 * exception resets the counter from preferences.
 */
package com.EvmeRa.cute.cats.jigsaw.puzzle;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.EvmeRa.cute.cats.jigsaw.puzzle.enums.PuzzleGameState;

import java.io.IOException;
import java.io.InputStream;

import unnamed.DBManager;

public class AlarmReceiver extends BroadcastReceiver {

    /**
     * Preview decoded from the chosen asset, used as the notification's big picture.
     */
    public Bitmap previewBitmap;
    /**
     * Stream on the chosen asset. The second branch opens it inside a try that may fail, so it is
     * closed there only when non-null.
     */
    InputStream ims;

    @Override
    public void onReceive(Context context, Intent intent) {

        // Private "shared_prefs" store. The advanced counter is written here under "Brojac", and
        // the catch block reads it back from here.
        SharedPreferences prefs = context.getSharedPreferences("shared_prefs", Context.MODE_PRIVATE);

        try {
            // loadLastPosition returns an int array. Element 0 becomes the counter, and element 1
            // must equal maxPuzzleCount for the stored position to be used. A mismatch, or a zero
            // or negative element, sends control to the fallback branch.
            int[] puzzleState = ((UIApplication)context.getApplicationContext()).loadLastPosition();
            if (puzzleState[0] > 0 && puzzleState[1] > 0 && UIApplication.maxPuzzleCount == puzzleState[1]) {
                UIApplication.pendingCount = puzzleState[0];
                // This branch does anything only once the counter passes maxPuzzleCount -
                // firstLockedIndex - 1. For example, with 40 and 5 the counter must be above 34;
                // otherwise the receiver returns without a notification.
                if (UIApplication.pendingCount > UIApplication.maxPuzzleCount - UIApplication.firstLockedIndex - 1) {

                    intent.getAction().equalsIgnoreCase(Intent.ACTION_BOOT_COMPLETED);

                    AssetManager assetManager = context.getAssets();
                    String assetName;
                    // Counters at or above half of maxPuzzleCount map to pack2 at index
                    // (pendingCount + firstLockedIndex) mod half, and lower ones map to pack1 at
                    // the counter itself. With max 40, firstLocked 5 and counter 36, half is 20
                    // and (36+5) % 20 = 1, which gives "categories/pack2/01.jpg".
                    if(UIApplication.pendingCount >= UIApplication.maxPuzzleCount / 2) {

                        if((UIApplication.pendingCount+UIApplication.firstLockedIndex)%(UIApplication.maxPuzzleCount / 2) >= 10) {
                            assetName = "assets://categories/pack2".substring(9) + "/" + ((UIApplication.pendingCount+UIApplication.firstLockedIndex)%(UIApplication.maxPuzzleCount / 2)) + ".jpg";
                        Log.e("putanaja2: ", "assets://categories/pack2".substring(9) + "/" + ((UIApplication.pendingCount+UIApplication.firstLockedIndex)%(UIApplication.maxPuzzleCount / 2)) + ".jpg");

                        } else {
                            assetName = "assets://categories/pack2".substring(9) + "/0" + ((UIApplication.pendingCount+UIApplication.firstLockedIndex)%(UIApplication.maxPuzzleCount / 2)) + ".jpg";
                        Log.e("putanaja1: ", "assets://categories/pack2".substring(9) + "/0" + ((UIApplication.pendingCount+UIApplication.firstLockedIndex)%(UIApplication.maxPuzzleCount / 2)) + ".jpg");

                        }
                    }
                    else
                        if(UIApplication.pendingCount >= 10)
                            assetName = "assets://categories/pack1".substring(9) + "/" + UIApplication.pendingCount + ".jpg";
                        else
                            assetName = "assets://categories/pack1".substring(9) + "/0" + UIApplication.pendingCount + ".jpg";
                    // A missing asset throws IOException here, which skips the notification and
                    // lands in the outer catch that reloads the counter from preferences.
                    ims = assetManager.open(assetName);
                    previewBitmap = BitmapFactory.decodeStream(ims);
                    ims.close();

                    if (!intent.getAction().equalsIgnoreCase(Intent.ACTION_BOOT_COMPLETED)) {
                        // Notification and counter advance run only for the reminder alarm, whose
                        // action is the package name.
                        if (intent.getAction().equalsIgnoreCase(context.getApplicationContext().getPackageName())) {

                            // Tapping the notification or its action opens LatestAppsActivity.
                            // NEW_TASK is required to start an activity from a receiver's context,
                            // and CLEAR_TASK replaces any task already open.
                            Intent notificationIntent = new Intent(context, LatestAppsActivity.class);
                            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for
                            // every notification and updates it in place.
                            PendingIntent notificationPendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                            // The text names the same pack the preview came from: catPack2Title
                            // here and catPack1Title in the else.
                            if(UIApplication.pendingCount >= UIApplication.maxPuzzleCount / 2) {

                                NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                                        .setSmallIcon(R.drawable.ic_launcher)
                                        .setContentTitle(context.getString(R.string.notification_puzzle_available))
                                        .setContentText(context.getString(R.string.notification_part1) + " " + context.getString(R.string.catPack2Title).toUpperCase() + " " + context.getString(R.string.notification_part2))
                                        .setAutoCancel(true)
                                        .setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.unlock))
                                        .setStyle(new NotificationCompat.BigPictureStyle()
                                                .bigPicture(previewBitmap));

                                builder.setContentIntent(notificationPendingIntent);
                                builder.addAction(R.drawable.ic_launcher, context.getString(R.string.notification_icon_text) + " " + context.getString(R.string.app_name), notificationPendingIntent);

                                notificationManager.notify(1250, builder.build());

                                ((UIApplication)context.getApplicationContext()).savePuzzleState(context, ((UIApplication)context.getApplicationContext()).getDataPath("assets://categories/pack2".substring(20)), (UIApplication.pendingCount+UIApplication.firstLockedIndex)%(UIApplication.maxPuzzleCount / 2), PuzzleGameState.NONE);
                            }
                            else {
                                NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                                        .setSmallIcon(R.drawable.ic_launcher)
                                        .setContentTitle(context.getString(R.string.notification_puzzle_available))
                                        .setContentText(context.getString(R.string.notification_part1) + " " + context.getString(R.string.catPack1Title).toUpperCase() + " " + context.getString(R.string.notification_part2))
                                        .setAutoCancel(true)
                                        .setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.unlock))
                                        .setStyle(new NotificationCompat.BigPictureStyle()
                                                .bigPicture(previewBitmap));

                                builder.setContentIntent(notificationPendingIntent);
                                builder.addAction(R.drawable.ic_launcher, context.getString(R.string.notification_icon_text) + " " + context.getString(R.string.app_name), notificationPendingIntent);

                                // Uses the same id as the pack2 case, so both packs share one
                                // notification slot. The pack1 save uses the raw counter as the
                                // puzzle index.
                                notificationManager.notify(1250, builder.build());

                                ((UIApplication)context.getApplicationContext()).savePuzzleState(context, ((UIApplication)context.getApplicationContext()).getDataPath("assets://categories/pack1".substring(20)), UIApplication.pendingCount, PuzzleGameState.NONE);
                            }

                            // The static flag is cleared before the category tables are touched
                            // below.
                            PuzzlesByCategory.categoryLoaded = false;

                            DBManager db = new DBManager(context);

                            // The advance comes after the save, so the state written above belongs
                            // to the puzzle just announced and the next alarm moves to the
                            // following index.
                            UIApplication.pendingCount++;

                            // Categories are reset and reloaded only while the advanced counter is
                            // at or below maxPuzzleCount - firstLockedIndex - 1.
                            if (UIApplication.pendingCount <= UIApplication.maxPuzzleCount - UIApplication.firstLockedIndex - 1) {
                                db.resetCategories();
                                db.reloadCategories();
                            }

                            SharedPreferences.Editor editor = prefs.edit();
                            // The advanced counter is stored under "Brojac" and is then also
                            // passed to saveNotifCounter as "count+max", e.g. "37+40".
                            editor.putInt("Brojac", UIApplication.pendingCount);
                            editor.commit();
                            editor.apply();

                            ((UIApplication)context.getApplicationContext()).saveNotifCounter(String.valueOf(UIApplication.pendingCount) + "+" + String.valueOf(UIApplication.maxPuzzleCount));
                        }
                    } else {
                        // On boot only the categories are refreshed. The counter is not advanced.
                        if (UIApplication.pendingCount <= UIApplication.maxPuzzleCount - UIApplication.firstLockedIndex - 1) {
                            DBManager db = new DBManager(context);
                            db.resetCategories();
                            db.reloadCategories();
                        }
                    }
                }
            } else {
                // no valid stored position: continue from the saved counter
                UIApplication.pendingCount = UIApplication.preferences.getInt("Brojac", UIApplication.firstLockedIndex);

                // Unlike the stored-position branch, there is no counter threshold here, so any
                // action passing this test opens an asset whatever the counter value is.
                if (!intent.getAction().equalsIgnoreCase(Intent.ACTION_BOOT_COMPLETED) || intent.getAction().equalsIgnoreCase(context.getPackageName())) {

                    AssetManager assetManager = context.getAssets();
                    // Failures to open are printed and swallowed here, unlike in the first branch,
                    // so the notification can still be posted without a decoded preview.
                    try {
                        if(UIApplication.pendingCount >= UIApplication.maxPuzzleCount / 2) {
                            // In this branch, counters at or above half open from pack1 and lower
                            // ones from pack2; indexes below 10 get a leading "0".
                            if(UIApplication.pendingCount >= 10)
                                ims = assetManager.open("assets://categories/pack1".substring(9) + "/" + UIApplication.pendingCount + ".jpg");
                            else
                                ims = assetManager.open("assets://categories/pack1".substring(9) + "/0" + UIApplication.pendingCount + ".jpg");
                        }
                        else {
                            // The pack2 index wraps as in the first branch. With max 40,
                            // firstLocked 5 and counter 3, (3+5) % 20 = 8, which gives
                            // "categories/pack2/08.jpg".
                            if((UIApplication.pendingCount+UIApplication.firstLockedIndex)%(UIApplication.maxPuzzleCount / 2) >= 10) {
                                Log.e("putanaja1: ", "assets://categories/pack2".substring(9) + "/" + ((UIApplication.pendingCount+UIApplication.firstLockedIndex)%(UIApplication.maxPuzzleCount / 2)) + ".jpg");
                                ims = assetManager.open("assets://categories/pack2".substring(9) + "/" + ((UIApplication.pendingCount+UIApplication.firstLockedIndex)%(UIApplication.maxPuzzleCount / 2)) + ".jpg");
                            } else {
                                Log.e("putanaja2: ", "assets://categories/pack2".substring(9) + "/0" + ((UIApplication.pendingCount+UIApplication.firstLockedIndex)%(UIApplication.maxPuzzleCount / 2)) + ".jpg");
                                ims = assetManager.open("assets://categories/pack2".substring(9) + "/0" + ((UIApplication.pendingCount+UIApplication.firstLockedIndex)%(UIApplication.maxPuzzleCount / 2)) + ".jpg");
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // ims is closed only when set, since the open above may have failed.
                    previewBitmap = BitmapFactory.decodeStream(ims);
                    if (ims != null)
                        ims.close();

                    // Same action test as the stored-position branch. It gates the notification,
                    // the save and the counter advance.
                    if (!intent.getAction().equalsIgnoreCase(Intent.ACTION_BOOT_COMPLETED)) {
                        if (intent.getAction().equalsIgnoreCase(context.getApplicationContext().getPackageName())) {

                            Intent notificationIntent = new Intent(context, LatestAppsActivity.class);
                            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            PendingIntent notificationPendingIntent = PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                            // The pack choice matches the asset above. At or above half it uses
                            // catPack1Title and saves to pack1 at the raw counter; below half it
                            // uses catPack2Title and the wrapped pack2 index.
                            if(UIApplication.pendingCount >= UIApplication.maxPuzzleCount / 2) {

                                NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                                        .setSmallIcon(R.drawable.ic_launcher)
                                        .setContentTitle(context.getString(R.string.notification_puzzle_available))
                                        .setContentText(context.getString(R.string.notification_part1) + " " + context.getString(R.string.catPack1Title).toUpperCase() + " " + context.getString(R.string.notification_part2))
                                        .setAutoCancel(true)
                                        .setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.unlock))
                                        .setStyle(new NotificationCompat.BigPictureStyle()
                                                .bigPicture(previewBitmap));

                                builder.setContentIntent(notificationPendingIntent);
                                builder.addAction(R.drawable.ic_launcher, context.getString(R.string.notification_icon_text) + " " + context.getString(R.string.app_name), notificationPendingIntent);

                                notificationManager.notify(1250, builder.build());

                                ((UIApplication)context.getApplicationContext()).savePuzzleState(context, ((UIApplication)context.getApplicationContext()).getDataPath("assets://categories/pack1".substring(20)), UIApplication.pendingCount, PuzzleGameState.NONE);
                            }
                            else {
                                NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                                        .setSmallIcon(R.drawable.ic_launcher)
                                        .setContentTitle(context.getString(R.string.notification_puzzle_available))
                                        .setContentText(context.getString(R.string.notification_part1) + " " + context.getString(R.string.catPack2Title).toUpperCase() + " " + context.getString(R.string.notification_part2))
                                        .setAutoCancel(true)
                                        .setSound(Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.unlock))
                                        .setStyle(new NotificationCompat.BigPictureStyle()
                                                .bigPicture(previewBitmap));

                                builder.setContentIntent(notificationPendingIntent);
                                builder.addAction(R.drawable.ic_launcher, context.getString(R.string.notification_icon_text) + " " + context.getString(R.string.app_name), notificationPendingIntent);

                                notificationManager.notify(1250, builder.build());

                                ((UIApplication)context.getApplicationContext()).savePuzzleState(context, ((UIApplication)context.getApplicationContext()).getDataPath("assets://categories/pack2".substring(20)), (UIApplication.pendingCount+UIApplication.firstLockedIndex)%(UIApplication.maxPuzzleCount / 2), PuzzleGameState.NONE);
                            }

                            PuzzlesByCategory.categoryLoaded = false;

                            DBManager db = new DBManager(context);

                            // Same advance-after-save order as the stored-position branch; the new
                            // value is then stored and reported to saveNotifCounter.
                            UIApplication.pendingCount++;

                            if (UIApplication.pendingCount <= UIApplication.maxPuzzleCount - UIApplication.firstLockedIndex - 1) {
                                db.resetCategories();
                                db.reloadCategories();
                            }

                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putInt("Brojac", UIApplication.pendingCount);
                            editor.commit();
                            editor.apply();

                            ((UIApplication)context.getApplicationContext()).saveNotifCounter(String.valueOf(UIApplication.pendingCount) + "+" + String.valueOf(UIApplication.maxPuzzleCount));
                        }
                    } else {
                        if (UIApplication.pendingCount <= UIApplication.maxPuzzleCount - UIApplication.firstLockedIndex - 1) {
                            DBManager db = new DBManager(context);
                            db.resetCategories();
                            db.reloadCategories();
                        }
                    }
                }
            }
        }
        catch(Exception ex) {

            // Any exception in onReceive, such as a missing asset, a failed cast or a null action,
            // restores the counter from "Brojac" in "shared_prefs", defaulting to
            // firstLockedIndex.
            UIApplication.pendingCount = prefs.getInt("Brojac", UIApplication.firstLockedIndex);
        }
    }
}
