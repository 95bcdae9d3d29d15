/*
 * Posts a notification with a fixed title and text, default sound and auto-cancel, whenever this
 * receiver gets a broadcast; tapping it opens MainActivity through a PendingIntent. Its large icon
 * is the static MainActivity.largeIcon.
 */
package com.galravex.plcalculator;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyReceiver1 extends BroadcastReceiver{

	@Override
	public void onReceive(Context context, Intent intent) {
		Intent intent1=new Intent(context, MainActivity.class);
		NotificationManager manager=(NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
    	PendingIntent pi=PendingIntent.getActivity(context, 0, intent1, 0);
    	Notification n=new Notification.Builder(context)
    	.setContentTitle("月经开始")
    	.setContentText("月经开始")
    	.setSmallIcon(R.drawable.notify)
    	.setLargeIcon(MainActivity.largeIcon)
    	.setContentIntent(pi)
    	.setDefaults(Notification.DEFAULT_SOUND)
    	.setAutoCancel(true).build();
    	// Id 0 differs from the ids 1 and 2 used by the other receivers, so a repeat replaces only
    	// this receiver's notification.
    	manager.notify(0,n); 
	}

}
