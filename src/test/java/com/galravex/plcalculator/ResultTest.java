/*
 * Checks the result screen that calculate opens, and the four notification receivers. The first
 * test feeds a real calculated intent into the result activity, reads its date fields, then takes
 * the alarm it scheduled, fires it and checks the notification that follows. The second broadcasts
 * straight to each receiver and checks that each posts its own titled notification that reopens
 * the main screen.
 */
package com.galravex.plcalculator;

import static com.galravex.plcalculator.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class ResultTest {

    @Test
    public void resultShowsTheDatesAndSetsTheAlarm() throws Exception {
        // Building the intent through the main screen makes the extras exactly what calculate
        // sends: 2026-03-25 with 28 days.
        Intent intent = MainActivityTest.calculate(MainActivityTest.launch(), 2026, 3, 25, 28);
        result screen = Robolectric.buildActivity(result.class, intent).setup().get();
        // Four groups of three ids hold the window start, window end, expected period and
        // ovulation day, each as year, month and day.
        assertEquals("2026 4 3", text(screen, R.id.ryears) + " " + text(screen, R.id.rmonths) + " " + text(screen, R.id.rdays));
        assertEquals("2026 4 12", text(screen, R.id.ryeare) + " " + text(screen, R.id.rmonthe) + " " + text(screen, R.id.rdaye));
        assertEquals("2026 4 22", text(screen, R.id.ryear) + " " + text(screen, R.id.rmonth) + " " + text(screen, R.id.rday));
        assertEquals("2026 4 8", text(screen, R.id.pyear) + " " + text(screen, R.id.pmonth) + " " + text(screen, R.id.pday));

        AlarmManager alarms = (AlarmManager) screen.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        // The expected trigger is midnight GMT on the expected period day; clear() zeroes the time
        // fields first.
        Calendar yj = Calendar.getInstance(TimeZone.getTimeZone("GMT"));
        yj.clear();
        yj.set(2026, Calendar.APRIL, 22);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(yj.getTimeInMillis(), alarm.getTriggerAtMs());
        assertEquals(MyReceiver1.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // Sending the operation and idling the looper delivers the broadcast, and MyReceiver1
        // posts notification id 0.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager manager = (NotificationManager) screen.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("月经开始", shadowOf(manager).getNotification(0).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void receiversPostTheirOwnNotifications() {
        MainActivityTest.launch();
        Context context = RuntimeEnvironment.getApplication();
        Class<?>[] receivers = {MyReceiver1.class, MyReceiver2.class, MyReceiver3.class, MyReceiver4.class};
        String[] titles = {"月经开始", "排卵期结束", "预计月经日", "预计排卵日"};
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // MyReceiver1 to MyReceiver4 post ids 0 to 3, so each pass checks the notification of the
        // receiver just broadcast to.
        for (int id = 0; id < receivers.length; id++) {
            context.sendBroadcast(new Intent(context, receivers[id]));
            shadowOf(Looper.getMainLooper()).idle();
            Notification notification = shadowOf(manager).getNotification(id);
            assertEquals(titles[id], notification.extras.getString(Notification.EXTRA_TITLE));
            PendingIntent tap = notification.contentIntent;
            // Each notification's tap opens MainActivity.
            assertEquals(MainActivity.class.getName(), shadowOf(tap).getSavedIntent().getComponent().getClassName());
        }
    }
}
