/*
 * Spinner listener that restyles the chosen row as 20-size white text. It stores the selected
 * cycle length, and a day count derived from it, into MainActivity's fields.
 */
package com.galravex.plcalculator;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class ItemSelectionListener implements AdapterView.OnItemSelectedListener {
    final MainActivity activity;
    ItemSelectionListener(MainActivity activity){
        this.activity = activity;
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos,long id) {
        // Cycle length options start at 20 days; ovulation is 14 days before the next period
        TextView mTextView = (TextView) view;
        mTextView.setTextSize(20);
        mTextView.setTextColor(Color.WHITE);
        // For example, position 8 gives cycleDays 28 and ovulationOffset 14.
        activity.cycleDays = pos + 20;
        activity.ovulationOffset = activity.cycleDays - 14;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
