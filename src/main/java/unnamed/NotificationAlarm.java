/*
 * Schedules the reminder through AlarmManager on the elapsed-time clock, so the period ignores
 * wall-clock changes and the alarm wakes the device.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.EvmeRa.cute.cats.jigsaw.puzzle.AlarmReceiver;

/**
 * The daily reminder: a repeating alarm that reaches AlarmReceiver with the package name as its
 * action.
 */
public class NotificationAlarm {
    private final Context context;

    public NotificationAlarm(Context context) {
        this.context = context;
    }

    public void start() {
        Intent intent = new Intent(context, AlarmReceiver.class).setAction(context.getPackageName());
        // Request code 0 and FLAG_UPDATE_CURRENT make each start reuse the same PendingIntent, so
        // calling start again replaces the earlier alarm instead of adding a second one;
        // FLAG_IMMUTABLE is required by newer platform versions.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The first firing comes one full day after start, not at once.
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                SystemClock.elapsedRealtime() + AlarmManager.INTERVAL_DAY, AlarmManager.INTERVAL_DAY, pendingIntent);
    }
}
