/*
 * Shows four dates passed in by the launching intent, each as year, month and day extras with the
 * prefixes start, end, yj and p. It then sets a wake-up alarm that broadcasts to MyReceiver1 at
 * midnight GMT of the yj date.
 */
package com.galravex.plcalculator;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import java.util.Calendar;
import java.util.TimeZone;

public class result extends Activity {

    /**
     * Each group of three views shows the year, month and day of one date, filled from the
     * matching extras in onCreate.
     */
    TextView startYearView;
    TextView startMonthView;
    TextView startDayView;
    TextView endYearView;
    TextView endMonthView;
    TextView endDayView;
    TextView yjYearView;
    TextView yjMonthView;
    TextView yjDayView;
    TextView pYearView;
    TextView pMonthView;
    TextView pDayView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result);
        startYearView = findViewById(R.id.ryears);
        startMonthView = findViewById(R.id.rmonths);
        startDayView = findViewById(R.id.rdays);
        endYearView = findViewById(R.id.ryeare);
        endMonthView = findViewById(R.id.rmonthe);
        endDayView = findViewById(R.id.rdaye);
        yjYearView = findViewById(R.id.ryear);
        yjMonthView = findViewById(R.id.rmonth);
        yjDayView = findViewById(R.id.rday);
        pYearView = findViewById(R.id.pyear);
        pMonthView = findViewById(R.id.pmonth);
        pDayView = findViewById(R.id.pday);

        // The intent must carry extras, since getExtras() returns null when it has none. getInt
        // gives 0 for any missing key.
        Bundle bundle = getIntent().getExtras();
        startYearView.setText(String.valueOf(bundle.getInt("startyear")));
        startMonthView.setText(String.valueOf(bundle.getInt("startmonth")));

        startDayView.setText(String.valueOf(bundle.getInt("startday")));
        endYearView.setText(String.valueOf(bundle.getInt("endyear")));

        endMonthView.setText(String.valueOf(bundle.getInt("endmonth")));
        endDayView.setText(String.valueOf(bundle.getInt("endday")));
        yjYearView.setText(String.valueOf(bundle.getInt("yjyear")));

        yjMonthView.setText(String.valueOf(bundle.getInt("yjmonth")));
        yjDayView.setText(String.valueOf(bundle.getInt("yjday")));
        pYearView.setText(String.valueOf(bundle.getInt("pyear")));

        pMonthView.setText(String.valueOf(bundle.getInt("pmonth")));
        pDayView.setText(String.valueOf(bundle.getInt("pday")));
        //激活AlarmManager对执行broadcast广播事件进行唤醒
        Intent timerintent = new Intent(this, MyReceiver1.class);
        // Request code 0 and flags 0 yield an equal PendingIntent on every call, so each onCreate
        // replaces the alarm set before it instead of adding a second one.
        PendingIntent pi = PendingIntent.getBroadcast(this, 0, timerintent, 0);
        AlarmManager alarmmanager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Calendar scalendar = Calendar.getInstance();
        // Midnight is taken in GMT, not local time, so at UTC+8 the alarm fires at 08:00 local on
        // that day.
        scalendar.setTimeZone(TimeZone.getTimeZone("GMT"));
        scalendar.set(Calendar.YEAR,bundle.getInt("yjyear"));
        // Calendar.MONTH counts from 0, so yjmonth 5 is stored as 4, which means the extras carry
        // 1-based months.
        scalendar.set(Calendar.MONTH,bundle.getInt("yjmonth")-1);
        scalendar.set(Calendar.DATE,bundle.getInt("yjday"));
        // getInstance starts at the current moment, so the time fields are cleared here. Without
        // this, the alarm would fire at the current clock time on that date.
        scalendar.set(Calendar.HOUR_OF_DAY,0);
        scalendar.set(Calendar.MINUTE,0);
        scalendar.set(Calendar.SECOND,0);
        scalendar.set(Calendar.MILLISECOND,0);
        // If this instant has already passed, AlarmManager delivers the broadcast at once.
        //在事件到来时，唤醒手机》其他方式：ELAPSED_REALTIME,RTC,ELAPSED_REALTIME_WAKEUP,RTC_WAKEUP
        alarmmanager.set(AlarmManager.RTC_WAKEUP, scalendar.getTimeInMillis(), pi);
    }




}
