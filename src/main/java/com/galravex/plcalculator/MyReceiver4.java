/*
 * Posts a notification whenever this receiver gets a broadcast. Tapping it opens MainActivity and
 * removes it, and it plays the default sound.
 */
package com.galravex.plcalculator;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyReceiver4 extends BroadcastReceiver {
    public MyReceiver4() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent mIntent = new Intent(context, MainActivity.class);

        NotificationManager manager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, mIntent, 0);
        // The large icon is whatever the static MainActivity.largeIcon holds when the broadcast
        // arrives.
        Notification notification = new Notification.Builder(context).setContentTitle("预计排卵日").setContentText("预计排卵日")
                .setSmallIcon(R.drawable.app)
                .setLargeIcon(MainActivity.largeIcon).setContentIntent(pendingIntent)
                .setDefaults(Notification.DEFAULT_SOUND)
                .setAutoCancel(true).build();
        // Because the ID is fixed at 3, a later broadcast replaces this notification instead of
        // adding another.
        manager.notify(3,notification);
    }
}
