/*
 * On any broadcast it receives, shows an auto-cancelling notification with default sound and a
 * fixed title and text that opens MainActivity when tapped. It uses the app icon as its small icon
 * and MainActivity.largeIcon as its large icon.
 */
package com.galravex.plcalculator;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyReceiver2 extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		Intent intent1=new Intent(context, MainActivity.class);
		NotificationManager manager=(NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
    	PendingIntent pi=PendingIntent.getActivity(context, 0, intent1, 0);
    	Notification n=new Notification.Builder(context)
    	.setContentTitle("排卵期结束")
    	.setContentText("排卵期结束")
    	.setSmallIcon(R.drawable.app)
    	.setLargeIcon(MainActivity.largeIcon)
    	.setContentIntent(pi)
    	.setDefaults(Notification.DEFAULT_SOUND)
    	.setAutoCancel(true).build();
    	// Id 1 keeps this notification separate from those posted with ids 0 and 2.
    	manager.notify(1,n); 

	}

}
