/*
 * Lets the user set a date with plus and minus buttons and a cycle length from a spinner. The
 * calculate button validates the date, appends it with the cycle length to the SQLite table
 * tb_plca, shows an interstitial ad and opens the result activity. advanceDate writes its answer
 * into the shared ovulationYear/Month/Day fields. So onClick calls it with ovulationOffset, builds
 * a window from five days before to four days after that date, copies the date to the saved*
 * fields, and only then calls advanceDate again with cycleDays. onCreate starts from today's date
 * and replaces it with the last stored row when one loads.
 */
package com.galravex.plcalculator;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobads.AdView;
import com.baidu.mobads.InterstitialAd;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * The activity is the click listener for all seven buttons, and onClick tells them apart by
 * comparing references with the stored fields.
 */
public class MainActivity extends Activity implements  View.OnClickListener{
	private AdView adView; 
	ImageButton yearPlusButton;
	ImageButton monthPlusButton;
	ImageButton dayPlusButton;	
	ImageButton yearMinusButton;	
	ImageButton monthMinusButton;
	ImageButton dayMinusButton;
	TextView yearText;
	TextView monthText;
	TextView dayText;
	Button calculateButton;
	Spinner cycleSpinner;
	/**
	 * The date being edited, with month running from 1 to 12; it starts as today's date or the
	 * last saved row and is changed only by the plus and minus buttons.
	 */
	int year=0;
	int month=0;
	int day=0;
	ArrayList records;//记录表
	int lastRecordIndex=-1;//记录表最后一项的下标
	int spareDays=0;//备用
	/**
	 * With a value of 0, advanceDate returns the entered date itself, e.g. March 20 stays March
	 * 20.
	 */
	int ovulationOffset=0;//用于计算排卵期时偏移的天数
	/**
	 * It is stored as the circle column and restored in onCreate, where it also picks the spinner
	 * position cycleDays-20.
	 */
	int cycleDays=0;//用于计算预计月经期时偏移的天数——预计月经期时开始计算时月经时相对于此时日期加上的天数
	int daysInMonth=0;//输入月份的天数
	int nextMonthDays=0;//输入月份的下个月的天数
	int ovulationYear=0;//排卵年//计算排卵期和预计月经期的年月日，不是result中显示的起始日期。
	int ovulationMonth=0;//排卵月
	int ovulationDay=0;//排卵日
	int startYear=0;//排卵期开始年
	int startMonth=0;//排卵期开始月
	int startDay=0;//排卵期开始日
	int endYear=0;//排卵期结束年
	int endMonth=0;//排卵期结束月
	int endDay=0;//排卵期结束日
	int lastMonthDays=0;//输入月份的上个月的天数
	int savedOvulationYear=0;//排卵日所在年
	int savedOvulationMonth=0;//排卵日所在月
	int savedOvulationDay=0;//排卵日所在日
	/**
	 * Spinner labels for cycle lengths 20 through 40, 21 entries in all; position i stands for
	 * 20+i days, which onCreate relies on when it selects cycleDays-20.
	 */
	String days[]={"20\u5929","21\u5929","22\u5929","23\u5929","24\u5929","25\u5929","26\u5929","27\u5929","28\u5929",
			       "29\u5929","30\u5929","31\u5929","32\u5929","33\u5929","34\u5929","35\u5929","36\u5929","37\u5929","38\u5929","39\u5929","40\u5929",};

	InterstitialAd interstitialAd;

	/**
	 * Static so the broadcast receivers can use it as their notification large icon; it stays null
	 * until assigned, which onCreate does.
	 */
	public static Bitmap largeIcon;


	/**
	 * Moves the entered date (fields year and day, the given month) forward by days and writes the
	 * result to ovulationYear/Month/Day, leaving daysInMonth and nextMonthDays holding the lengths
	 * it used. With remaining = daysInMonth - day, the result stays in the same month when days <=
	 * remaining, lands in the next month at days - remaining when it fits there, and otherwise
	 * lands two months ahead at days - remaining - nextMonthDays; it looks no further. Example:
	 * March 20 plus 28: remaining is 11, 11+30 >= 28 and 11 < 28, so April 17.
	 */
	private void advanceDate(int month,int days){
		switch(month){
		case 1:
			daysInMonth=31;
			// Gregorian leap rule on the field year: divisible by 4 but not by 100, or divisible
			// by 400, gives February 29 days.
			if(year%4==0&&year%100!=0||year%400==0){
				nextMonthDays=29;
			}else{
				nextMonthDays=28;
			}
			ovulationYear=year;
			if(daysInMonth-day+nextMonthDays>=days){
				if(daysInMonth-day<days){
					ovulationMonth=month+1;
					ovulationDay=days-(daysInMonth-day);
				}else{
					ovulationMonth=month;
					ovulationDay=day+days;
				}
			}else{
				// Reached only when days exceeds the rest of January plus all of February, so the
				// result falls in March.
				ovulationMonth=month+2;
				ovulationDay=days-(daysInMonth-day)-nextMonthDays;
			}
			break;
		case 2:
		if(year%4==0&&year%100!=0||year%400==0){
			daysInMonth=29;
		}else{
			daysInMonth=28;
		}
		nextMonthDays=31;
		ovulationYear=year;
		if(daysInMonth-day+nextMonthDays>=days){
			if(daysInMonth-day<days){
				ovulationMonth=month+1;
				ovulationDay=days-(daysInMonth-day);
			}else{
				ovulationMonth=month;
				ovulationDay=day+days;
			}
		}else{
			ovulationMonth=month+2;
			ovulationDay=days-(daysInMonth-day)-nextMonthDays;
		}
		break;

		case 3:
		daysInMonth=31;
		nextMonthDays=30;
		ovulationYear=year;
		if(daysInMonth-day+nextMonthDays>=days){
			if(daysInMonth-day<days){
				ovulationMonth=month+1;
				ovulationDay=days-(daysInMonth-day);
			}else{
				ovulationMonth=month;
				ovulationDay=day+days;
			}
		}else{
			ovulationMonth=month+2;
			ovulationDay=days-(daysInMonth-day)-nextMonthDays;
		}
		break;

		case 4:
		daysInMonth=30;
		nextMonthDays=31;
		ovulationYear=year;
		if(daysInMonth-day+nextMonthDays>=days){
			if(daysInMonth-day<days){
				ovulationMonth=month+1;
				ovulationDay=days-(daysInMonth-day);
			}else{
				ovulationMonth=month;
				ovulationDay=day+days;
			}
		}else{
			ovulationMonth=month+2;
			ovulationDay=days-(daysInMonth-day)-nextMonthDays;
		}
		break;

		case 5:
		daysInMonth=31;
		nextMonthDays=30;
		ovulationYear=year;
		if(daysInMonth-day+nextMonthDays>=days){
			if(daysInMonth-day<days){
				ovulationMonth=month+1;
				ovulationDay=days-(daysInMonth-day);
			}else{
				ovulationMonth=month;
				ovulationDay=day+days;
			}
		}else{
			ovulationMonth=month+2;
			ovulationDay=days-(daysInMonth-day)-nextMonthDays;
		}
		break;

		case 6:
		daysInMonth=30;
		nextMonthDays=31;
		ovulationYear=year;
		if(daysInMonth-day+nextMonthDays>=days){
			if(daysInMonth-day<days){
				ovulationMonth=month+1;
				ovulationDay=days-(daysInMonth-day);
			}else{
				ovulationMonth=month;
				ovulationDay=day+days;
			}
		}else{
			ovulationMonth=month+2;
			ovulationDay=days-(daysInMonth-day)-nextMonthDays;
		}
		break;

		case 7:
		daysInMonth=31;
		nextMonthDays=31;
		ovulationYear=year;
		if(daysInMonth-day+nextMonthDays>=days){
			if(daysInMonth-day<days){
				ovulationMonth=month+1;
				ovulationDay=days-(daysInMonth-day);
			}else{
				ovulationMonth=month;
				ovulationDay=day+days;
			}
		}else{
			ovulationMonth=month+2;
			ovulationDay=days-(daysInMonth-day)-nextMonthDays;
		}
		break;

		case 8:
		daysInMonth=31;
		nextMonthDays=30;
		ovulationYear=year;
		if(daysInMonth-day+nextMonthDays>=days){
			if(daysInMonth-day<days){
				ovulationMonth=month+1;
				ovulationDay=days-(daysInMonth-day);
			}else{
				ovulationMonth=month;
				ovulationDay=day+days;
			}
		}else{
			ovulationMonth=month+2;
			ovulationDay=days-(daysInMonth-day)-nextMonthDays;
		}
		break;

		case 9:
		daysInMonth=30;
		nextMonthDays=31;
		ovulationYear=year;
		if(daysInMonth-day+nextMonthDays>=days){
			if(daysInMonth-day<days){
				ovulationMonth=month+1;
				ovulationDay=days-(daysInMonth-day);
			}else{
				ovulationMonth=month;
				ovulationDay=day+days;
			}
		}else{
			ovulationMonth=month+2;
			ovulationDay=days-(daysInMonth-day)-nextMonthDays;
		}
		break;

		case 10:
		daysInMonth=31;
		nextMonthDays=30;
		ovulationYear=year;
		if(daysInMonth-day+nextMonthDays>=days){
			if(daysInMonth-day<days){
				ovulationMonth=month+1;
				ovulationDay=days-(daysInMonth-day);
			}else{
				ovulationMonth=month;
				ovulationDay=day+days;
			}
		}else{
			ovulationMonth=month+2;
			ovulationDay=days-(daysInMonth-day)-nextMonthDays;
		}
		break;
		case 11:
		daysInMonth=30;
		nextMonthDays=31;
		// November's two-month overflow crosses the year, so the year is set per branch, and going
		// past December wraps to January of year+1.
		if(daysInMonth-day+nextMonthDays>=days){
			ovulationYear=year;
			if(daysInMonth-day<days){
				ovulationMonth=month+1;
				ovulationDay=days-(daysInMonth-day);
			}else{
				ovulationMonth=month;
				ovulationDay=day+days;
			}
		}else{
			ovulationYear=year+1;
			ovulationMonth=1;
			ovulationDay=days-(daysInMonth-day)-nextMonthDays;
		}
		break;

		case 12:
		daysInMonth=31;
		nextMonthDays=31;
		// December wraps after one month: spilling into the next month gives January and spilling
		// past it gives February, both in year+1. Example: December 20 plus 28: remaining is 11,
		// 11+31 >= 28 and 11 < 28, so January 17.
		if(daysInMonth-day+nextMonthDays>=days){
			if(daysInMonth-day<days){
				ovulationMonth=1;
				ovulationDay=days-(daysInMonth-day);
				ovulationYear=year+1;
			}else{
				ovulationMonth=month;
				ovulationDay=day+days;
				ovulationYear=year;
			}
		}else{
			ovulationYear=year+1;
			ovulationMonth=2;
			ovulationDay=days-(daysInMonth-day)-nextMonthDays;
		}
		break;

		// A month outside 1 to 12 leaves the ovulation fields as they were.
		default:
			break;
	}

}
	/**
	 * Appends one row per accepted calculation and keeps the earlier rows, which loadRecords later
	 * returns; the database is opened and closed inside the call.
	 */
	private void saveRecord(){
		PlcaDbHelper myDbHelper1=new PlcaDbHelper(this);
	    SQLiteDatabase db1=myDbHelper1.getWritableDatabase();
	    ContentValues values=new ContentValues();
	    values.put("circle", cycleDays);
	    values.put("year",year);
	    values.put("month",month);
	    values.put("day",day);
	    db1.insert("tb_plca", null,values);
	    db1.close();
	}
	
	/**
	 * Flattens every row of tb_plca into one list of strings, four per row in the order circle,
	 * year, month, day, so entry 4k+j is column j of row k. An empty table gives an empty list.
	 * onCreate treats the last four entries as the most recent row, in the order the query returns
	 * rows.
	 */
	public ArrayList loadRecords(){
		PlcaDbHelper myDbHelper1=new PlcaDbHelper(this);
	    SQLiteDatabase db1=myDbHelper1.getWritableDatabase();
	    Cursor crs=db1.query("tb_plca", new String[]{"circle","year","month","day"}, null, null, null, null, null,null);
	    ArrayList list1=new ArrayList();
	    crs.moveToFirst();
	    while(!crs.isAfterLast()){
	    	list1.add(crs.getString(0));
	    	list1.add(crs.getString(1));
	    	list1.add(crs.getString(2));
	    	list1.add(crs.getString(3));
	    	crs.moveToNext();
	    }
	    crs.close();
	    db1.close();
	    return list1;
	}
	/**
	 * The plus and minus buttons change a field and its text view together. The calculate button
	 * validates, saves and computes.
	 */
	@Override 
	public void onClick(View v){  

		if(v==yearPlusButton){
			yearText.setText(String.valueOf(++year));
		}else if(v==monthPlusButton){//月份在1到12之间循环
			month++;
			// Example: month 12 becomes 13 and 13 % 12 = 1, so it wraps to 1; month 11 becomes 12
			// and 12 % 12 = 0, which this branch maps back to 12.
			if(month%12==0){
				monthText.setText(String.valueOf(12));
				month=12;
			}else{
			monthText.setText(String.valueOf(month%12));
			month=month%12;
			}
		}else if(v==dayPlusButton){//日子在1到31之间循环
			day++;
			// The same wrap with 31: day 31 becomes 32 and 32 % 31 = 1. The limit ignores the
			// chosen month, which the calculate branch checks instead.
			if(day%31==0) {
				dayText.setText(String.valueOf(31));
				day=31;
			}else{
			dayText.setText(String.valueOf(day%31));
			day=day%31;
			}
		}else if(v==yearMinusButton){
			// At 2 the decrement is skipped, so this button keeps the year at 2 or above.
			if(year>2){
			yearText.setText(String.valueOf(--year));
			}
		}else if(v==monthMinusButton){//月份最小为1
			month--;
			// Decrementing clamps instead of wrapping: month 1 goes to 0 and is reset to 1, and
			// day below follows the same rule.
			if(month<=0){
				month=1;
			}
			if(month%12==0){
				 monthText.setText(String.valueOf(12));
				 month=12;
			}else{
			 monthText.setText(String.valueOf(month%12));
			 month=month%12;
			}
		}else if(v==dayMinusButton){//日子最小为1
			day--;
			if(day<=0){
			day=1;
			}
			if(day%31==0) {
				dayText.setText(String.valueOf(31));
				day=31;
			}else{
				 dayText.setText(String.valueOf(day%31));
				 day=day%31;
			}
		}else if(v==calculateButton){
			// Validation runs before anything is saved, and each failure shows a toast and
			// returns. Accepted days are 1 to 31, except day 31 in February, April, June,
			// September and November, and day 30 in February.
			if(year<=0){
				Toast.makeText(this, "请输入正确的年份", Toast.LENGTH_SHORT).show();
                return;
			}else if(month<=0||month>12){
				Toast.makeText(this, "请输入正确的月份", Toast.LENGTH_SHORT).show();
                return;
			}else if(day<=0||day>31){
				Toast.makeText(this, "请输入正确的日子", Toast.LENGTH_SHORT).show();
                return;
			}else if(day==31){
				switch(month){
				case 4:
					Toast.makeText(this, "请输入正确的日子", Toast.LENGTH_SHORT).show();
					return;
				case 6:
					Toast.makeText(this, "请输入正确的日子", Toast.LENGTH_SHORT).show();
					return;
				case 9:
					Toast.makeText(this, "请输入正确的日子", Toast.LENGTH_SHORT).show();
					return;
				case 11:
					Toast.makeText(this, "请输入正确的日子", Toast.LENGTH_SHORT).show();
					return;
				case 2:
					Toast.makeText(this, "请输入正确的日子", Toast.LENGTH_SHORT).show();
					return;
				}
			}else if(day==30){
				switch(month){
				case 2:
					Toast.makeText(this, "请输入正确的日子", Toast.LENGTH_SHORT).show();
					return;
				}
			}

 			// The record is saved only after validation passes and before the ad is shown, so
 			// every accepted calculation adds a row.
 			saveRecord();
			interstitialAd.showAd(this);

			// First pass: ovulationYear/Month/Day receive the date that is ovulationOffset days
			// after the entered date.
			advanceDate(month,ovulationOffset);//计算排卵期
				// Builds the window from ovulationDay - 5 to ovulationDay + 4 around the
				// first-pass date, borrowing from the previous month or spilling into the next
				// one. Example: April 3 gives 3 - 5 = -2, which is not > 0, so the window starts
				// on March 31 - (5 - 3) = 29 and ends on April 3 + 4 = 7. Because the test is > 0,
				// day 5 also borrows: May 5 starts on April 30 - 0 = 30.
				switch(ovulationMonth){
				case 1:
					daysInMonth=31;
					lastMonthDays=31;
					if(year%4==0&&year%100!=0||year%400==0){
						nextMonthDays=29;
					}else{
						nextMonthDays=28;
					}
					if(ovulationDay-5>0){
						startDay=ovulationDay-5;
						startMonth=ovulationMonth;
						startYear=ovulationYear;
					}else{
						startDay=lastMonthDays-(5-ovulationDay);
						startMonth=12;
						startYear=ovulationYear-1;
					}
					if(ovulationDay+4>daysInMonth){
						endDay=ovulationDay+4-daysInMonth;
						endMonth=ovulationMonth+1;
						endYear=ovulationYear;
					}else{
						endDay=ovulationDay+4;
						endMonth=ovulationMonth;
						endYear=ovulationYear;
					}
					break;
				case 2:
				if(year%4==0&&year%100!=0||year%400==0){
					daysInMonth=29;
				}else{
					daysInMonth=28;
				}
				nextMonthDays=31;
				lastMonthDays=31;
				if(ovulationDay-5>0){
					startDay=ovulationDay-5;
					startMonth=ovulationMonth;
					startYear=ovulationYear;
				}else{
					startDay=lastMonthDays-(5-ovulationDay);
					startMonth=ovulationMonth-1;
					startYear=ovulationYear;
				}
				if(ovulationDay+4>daysInMonth){
					endDay=ovulationDay+4-daysInMonth;
					endMonth=ovulationMonth+1;
					endYear=ovulationYear;
				}else{
					endDay=ovulationDay+4;
					endMonth=ovulationMonth;
					endYear=ovulationYear;
				}
				break;

				case 3:
				daysInMonth=31;
				nextMonthDays=30;
				if(year%4==0&&year%100!=0||year%400==0){
					lastMonthDays=29;
				}else{
					lastMonthDays=28;
				}
				if(ovulationDay-5>0){
					startDay=ovulationDay-5;
					startMonth=ovulationMonth;
					startYear=ovulationYear;
				}else{
					startDay=lastMonthDays-(5-ovulationDay);
					startMonth=ovulationMonth-1;
					startYear=ovulationYear;
				}
				if(ovulationDay+4>daysInMonth){
					endDay=ovulationDay+4-daysInMonth;
					endMonth=ovulationMonth+1;
					endYear=ovulationYear;
				}else{
					endDay=ovulationDay+4;
					endMonth=ovulationMonth;
					endYear=ovulationYear;
				}
				break;

				case 4:
				daysInMonth=30;
				nextMonthDays=31;
				lastMonthDays=31;
				if(ovulationDay-5>0){
					startDay=ovulationDay-5;
					startMonth=ovulationMonth;
					startYear=ovulationYear;
				}else{
					startDay=lastMonthDays-(5-ovulationDay);
					startMonth=ovulationMonth-1;
					startYear=ovulationYear;
				}
				if(ovulationDay+4>daysInMonth){
					endDay=ovulationDay+4-daysInMonth;
					endMonth=ovulationMonth+1;
					endYear=ovulationYear;
				}else{
					endDay=ovulationDay+4;
					endMonth=ovulationMonth;
					endYear=ovulationYear;
				}
				break;

				case 5:
				daysInMonth=31;
				nextMonthDays=30;
				lastMonthDays=30;
				if(ovulationDay-5>0){
					startDay=ovulationDay-5;
					startMonth=ovulationMonth;
					startYear=ovulationYear;
				}else{
					startDay=lastMonthDays-(5-ovulationDay);
					startMonth=ovulationMonth-1;
					startYear=ovulationYear;
				}
				if(ovulationDay+4>daysInMonth){
					endDay=ovulationDay+4-daysInMonth;
					endMonth=ovulationMonth+1;
					endYear=ovulationYear;
				}else{
					endDay=ovulationDay+4;
					endMonth=ovulationMonth;
					endYear=ovulationYear;
				}
				break;

				case 6:
				daysInMonth=30;
				nextMonthDays=31;
				lastMonthDays=31;
				if(ovulationDay-5>0){
					startDay=ovulationDay-5;
					startMonth=ovulationMonth;
					startYear=ovulationYear;
				}else{
					startDay=lastMonthDays-(5-ovulationDay);
					startMonth=ovulationMonth-1;
					startYear=ovulationYear;
				}
				if(ovulationDay+4>daysInMonth){
					endDay=ovulationDay+4-daysInMonth;
					endMonth=ovulationMonth+1;
					endYear=ovulationYear;
				}else{
					endDay=ovulationDay+4;
					endMonth=ovulationMonth;
					endYear=ovulationYear;
				}
				break;

				case 7:
				daysInMonth=31;
				nextMonthDays=31;
				lastMonthDays=30;
				if(ovulationDay-5>0){
					startDay=ovulationDay-5;
					startMonth=ovulationMonth;
					startYear=ovulationYear;
				}else{
					startDay=lastMonthDays-(5-ovulationDay);
					startMonth=ovulationMonth-1;
					startYear=ovulationYear;
				}
				if(ovulationDay+4>daysInMonth){
					endDay=ovulationDay+4-daysInMonth;
					endMonth=ovulationMonth+1;
					endYear=ovulationYear;
				}else{
					endDay=ovulationDay+4;
					endMonth=ovulationMonth;
					endYear=ovulationYear;
				}
				break;

				case 8:
				daysInMonth=31;
				nextMonthDays=30;
				lastMonthDays=31;
				if(ovulationDay-5>0){
					startDay=ovulationDay-5;
					startMonth=ovulationMonth;
					startYear=ovulationYear;
				}else{
					startDay=lastMonthDays-(5-ovulationDay);
					startMonth=ovulationMonth-1;
					startYear=ovulationYear;
				}
				if(ovulationDay+4>daysInMonth){
					endDay=ovulationDay+4-daysInMonth;
					endMonth=ovulationMonth+1;
					endYear=ovulationYear;
				}else{
					endDay=ovulationDay+4;
					endMonth=ovulationMonth;
					endYear=ovulationYear;
				}
				break;

				case 9:
				daysInMonth=30;
				nextMonthDays=31;
				lastMonthDays=31;
				if(ovulationDay-5>0){
					startDay=ovulationDay-5;
					startMonth=ovulationMonth;
					startYear=ovulationYear;
				}else{
					startDay=lastMonthDays-(5-ovulationDay);
					startMonth=ovulationMonth-1;
					startYear=ovulationYear;
				}
				if(ovulationDay+4>daysInMonth){
					endDay=ovulationDay+4-daysInMonth;
					endMonth=ovulationMonth+1;
					endYear=ovulationYear;
				}else{
					endDay=ovulationDay+4;
					endMonth=ovulationMonth;
					endYear=ovulationYear;
				}
				break;

				case 10:
				daysInMonth=31;
				nextMonthDays=30;
				lastMonthDays=30;
				if(ovulationDay-5>0){
					startDay=ovulationDay-5;
					startMonth=ovulationMonth;
					startYear=ovulationYear;
				}else{
					startDay=lastMonthDays-(5-ovulationDay);
					startMonth=ovulationMonth-1;
					startYear=ovulationYear;
				}
				if(ovulationDay+4>daysInMonth){
					endDay=ovulationDay+4-daysInMonth;
					endMonth=ovulationMonth+1;
					endYear=ovulationYear;
				}else{
					endDay=ovulationDay+4;
					endMonth=ovulationMonth;
					endYear=ovulationYear;
				}
				break;
				case 11:
				daysInMonth=30;
				nextMonthDays=31;
				lastMonthDays=31;
				if(ovulationDay-5>0){
					startDay=ovulationDay-5;
					startMonth=ovulationMonth;
					startYear=ovulationYear;
				}else{
					startDay=lastMonthDays-(5-ovulationDay);
					startMonth=ovulationMonth-1;
					startYear=ovulationYear;
				}
				if(ovulationDay+4>daysInMonth){
					endDay=ovulationDay+4-daysInMonth;
					endMonth=ovulationMonth+1;
					endYear=ovulationYear;
				}else{
					endDay=ovulationDay+4;
					endMonth=ovulationMonth;
					endYear=ovulationYear;
				}
				break;

				case 12:
				daysInMonth=31;
				nextMonthDays=31;
				lastMonthDays=30;
				if(ovulationDay-5>0){
					startDay=ovulationDay-5;
					startMonth=ovulationMonth;
					startYear=ovulationYear;
				}else{
					startDay=lastMonthDays-(5-ovulationDay);
					startMonth=ovulationMonth-1;
					startYear=ovulationYear;
				}
				// December's end spills into January of the next year; e.g. December 29 + 4 = 33 >
				// 31 gives January 2.
				if(ovulationDay+4>daysInMonth){
					endDay=ovulationDay+4-daysInMonth;
					endMonth=1;
					endYear=ovulationYear+1;
				}else{
					endDay=ovulationDay+4;
					endMonth=ovulationMonth;
					endYear=ovulationYear;
				}
				break;
				}

				
				//计算预计月经期
				savedOvulationYear=ovulationYear;
				savedOvulationMonth=ovulationMonth;
				savedOvulationDay=ovulationDay;
				// The second pass goes from the entered date by cycleDays and overwrites
				// ovulationYear/Month/Day, which is why the first-pass date was copied just above.
				// Example: June 25 plus 28: remaining is 5, 5+31 >= 28, so July 23.
				advanceDate(month,cycleDays);
				// Three dates go to the result activity: start* and end* carry the window, yj*
				// carries the second-pass date and p* the first-pass date. Those key strings must
				// match the ones result reads.
				Intent intent1=new Intent();
            	intent1.putExtra("startyear",startYear);
            	intent1.putExtra("startmonth",startMonth);
            	intent1.putExtra("startday",startDay);
            	intent1.putExtra("endyear",endYear);
            	intent1.putExtra("endmonth",endMonth);
            	intent1.putExtra("endday",endDay);
            	intent1.putExtra("yjyear",ovulationYear);
            	intent1.putExtra("yjmonth",ovulationMonth);
            	intent1.putExtra("yjday",ovulationDay);
            	intent1.putExtra("pyear",savedOvulationYear);
            	intent1.putExtra("pmonth",savedOvulationMonth);
            	intent1.putExtra("pday",savedOvulationDay);
            	intent1.setClass(this, result.class);
            	startActivity(intent1);
			}
	}
	/**
	 * Builds the UI and ads, sets the date to today, then tries to replace the date and cycle
	 * length with the most recent stored row before showing the values and wiring the listeners.
	 */
	@Override  
	protected void onCreate(Bundle savedInstanceState) { 
		
	    super.onCreate(savedInstanceState);  
	    // requestWindowFeature has to run before setContentView, so the title bar is removed
	    // first.
	    this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    setContentView(R.layout.activity_main);  
		if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
			  setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			} 
		RelativeLayout rlayout=this.findViewById(R.id.adview);
		// Decoded once here into the static field the receivers read.
		largeIcon=BitmapFactory.decodeResource(getResources(),R.drawable.notify);
	    adView=new AdView(this);
	    adView.setListener(new AdLogger(this));
	    rlayout.addView(adView);
		// The interstitial is loaded up front so the calculate button can show it.
		interstitialAd=new InterstitialAd(this);
		interstitialAd.setListener(new InterstitialListener(this));
		interstitialAd.loadAd();
        yearPlusButton=findViewById(R.id.yearplus);
        monthPlusButton=findViewById(R.id.monthplus);
        dayPlusButton=findViewById(R.id.dayplus);
        yearMinusButton=findViewById(R.id.yearminus);
        monthMinusButton=findViewById(R.id.monthminus);
        dayMinusButton=findViewById(R.id.dayminus);
        yearText=findViewById(R.id.year);
        monthText=findViewById(R.id.month);
        dayText=findViewById(R.id.day);
        calculateButton=findViewById(R.id.calculator);
        cycleSpinner=findViewById(R.id.lv);
        ArrayAdapter<String> adapter=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,days);
        adapter.setDropDownViewResource(R.layout.myspinner);
        cycleSpinner.setAdapter(adapter);
        Calendar c=Calendar.getInstance();
        year=c.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so 1 is added to match the 1 to 12 range used here.
        month=c.get(Calendar.MONTH)+1;
        day=c.get(Calendar.DAY_OF_MONTH);
        try{
        	records=loadRecords();
        	lastRecordIndex=records.size()-1;
        	// Needs at least one full row of four entries. For example, two rows give 8 entries
        	// and lastRecordIndex 7, so entries 4 to 7 supply circle, year, month and day.
        	if(lastRecordIndex>=3){
        	cycleDays=Integer.parseInt((String)records.get(lastRecordIndex-3));
        		
        	year=Integer.parseInt((String)records.get(lastRecordIndex-2));
        	month=Integer.parseInt((String)records.get(lastRecordIndex-1));
        	day=Integer.parseInt((String)records.get(lastRecordIndex));
        	// Maps the cycle length to a spinner position, e.g. 28 gives position 8.
        	cycleSpinner.setSelection(cycleDays-20);}
        }catch(Exception e){
        	// A failure such as an unparsable value or a database error is only logged. Fields
        	// assigned before it keep their new values, and the others keep today's date.
        	e.printStackTrace();
        }
        yearText.setText(String.valueOf(year));
        monthText.setText(String.valueOf(month));
        dayText.setText(String.valueOf(day));
        yearPlusButton.setOnClickListener(this);
        monthPlusButton.setOnClickListener(this);
        dayPlusButton.setOnClickListener(this);
        yearMinusButton.setOnClickListener(this);
        monthMinusButton.setOnClickListener(this);
        dayMinusButton.setOnClickListener(this);       
        calculateButton.setOnClickListener(this);  
        cycleSpinner.setOnItemSelectedListener(new ItemSelectionListener(this)); 
	} 
	@Override  
    protected void onDestroy() {  
        super.onDestroy();      
    }  
    @Override  
    protected void onPause() {  
        super.onPause();  
    }      
    @Override  
    protected void onResume() {  
        super.onResume();  
    } 
	
}
