/*
 * Opens the SQLite database plca.db at schema version 2. On first use it creates one table,
 * tb_plca, whose rows hold a circle value and a year, month and day.
 */
package com.galravex.plcalculator;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PlcaDbHelper extends SQLiteOpenHelper {

    PlcaDbHelper(Context context) {
        super(context, "plca.db", null,2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // An integer primary key lets SQLite assign _id when an insert leaves it out.
        db.execSQL("create table tb_plca(_id integer primary key,circle decimal,year decimal,month decimal,day decimal)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
