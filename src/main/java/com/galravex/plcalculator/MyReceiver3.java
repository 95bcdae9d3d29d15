/*
 * Shows a notification with a fixed title and text when it receives a broadcast; the notification
 * plays the default sound, cancels itself on tap and opens MainActivity. Its large icon comes from
 * MainActivity.largeIcon.
 */
package com.galravex.plcalculator;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyReceiver3 extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		Intent intent1=new Intent(context, MainActivity.class);
		NotificationManager manager=(NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
    	PendingIntent pi=PendingIntent.getActivity(context, 0, intent1, 0);
    	Notification n=new Notification.Builder(context)
    	.setContentTitle("预计月经日")
    	.setContentText("预计月经日")
    	.setSmallIcon(R.drawable.app)
    	.setLargeIcon(MainActivity.largeIcon)
    	.setContentIntent(pi)
    	.setDefaults(Notification.DEFAULT_SOUND)
    	.setAutoCancel(true).build();
    	// Id 2 means a repeat replaces only this receiver's earlier notification, not those posted
    	// with ids 0 and 1.
    	manager.notify(2,n);
	}

}
