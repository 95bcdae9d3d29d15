/*
 * Drives the main calculator screen under Robolectric and checks what it shows, how its step
 * buttons and cycle spinner change the entered date and cycle, and what pressing calculate saves,
 * logs and sends on. The static helpers launch a fresh activity, pick a cycle, write the date
 * fields directly, click calculate and return the started intent; ResultTest reuses launch, text
 * and calculate. Every date case follows one rule: the expected period is the entered day plus the
 * cycle, ovulation is 14 days before it for a 28-day cycle, and the window runs from five days
 * before ovulation to four days after.
 */
package com.galravex.plcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.RelativeLayout;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.baidu.mobads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * setup() takes the activity through create, start, resume and visible, so its views, restored
     * values and ads exist before a test touches it.
     */
    static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Assumes the view with that id is a TextView; any other view type fails with a
     * ClassCastException.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Spinner positions start at 20 days, so 28 days is position 8 and 40 days is position 20.
     * Idling the main looper lets the selection callback run, which is what updates cycleDays.
     */
    static void chooseCycle(MainActivity activity, int cycleDays) {
        activity.cycleSpinner.setSelection(cycleDays - 20);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Enters a date and cycle, presses calculate and returns the intent of the screen it opens. */
    static Intent calculate(MainActivity activity, int year, int month, int day, int cycleDays) {
        chooseCycle(activity, cycleDays);
        // The fields are written straight in, skipping the step buttons and their limits, so a
        // date such as February 30 can be tried.
        activity.year = year;
        activity.month = month;
        activity.day = day;
        activity.findViewById(R.id.calculator).performClick();
        // Gives null when the click started nothing, which is how a rejected date shows, and takes
        // the intent off the queue so the next call sees only the next start.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * A missing extra reads as 0, so an absent date prints as "0-0-0"; there is no zero padding.
     */
    static String date(Intent intent, String prefix) {
        return intent.getIntExtra(prefix + "year", 0) + "-" + intent.getIntExtra(prefix + "month", 0)
                + "-" + intent.getIntExtra(prefix + "day", 0);
    }

    /**
     * String.matches needs the whole message to match, so "onAdReady" alone does not match the
     * banner's longer "onAdReady com.baidu..." line.
     */
    static boolean logged(String pattern) {
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.matches(pattern));
    }

    @Test
    public void mainScreenShowsTodayTheCyclesAndTheAds() {
        MainActivity activity = launch();
        Calendar today = Calendar.getInstance();
        assertEquals(String.valueOf(today.get(Calendar.YEAR)), text(activity, R.id.year));
        // Calendar months count from 0, the screen from 1.
        assertEquals(String.valueOf(today.get(Calendar.MONTH) + 1), text(activity, R.id.month));
        assertEquals(String.valueOf(today.get(Calendar.DAY_OF_MONTH)), text(activity, R.id.day));
        SpinnerAdapter cycles = activity.cycleSpinner.getAdapter();
        // 21 entries cover 20 to 40 days inclusive.
        assertEquals(21, cycles.getCount());
        assertEquals("20天", cycles.getItem(0));
        assertEquals("40天", cycles.getItem(20));
        RelativeLayout adArea = activity.findViewById(R.id.adview);
        assertTrue(adArea.getChildAt(0) instanceof AdView);
        // The bare message is the one the interstitial listener writes, so the interstitial
        // reported ready at launch.
        assertTrue(logged("onAdReady"));
    }

    @Test
    public void launchRestoresTheNewestCalculation() {
        // Saved calculations outlast each activity within the test, so the third launch must show
        // the later entry; position 10 is 30 days.
        calculate(launch(), 2025, 7, 9, 24);
        calculate(launch(), 2026, 5, 17, 30);
        MainActivity activity = launch();
        assertEquals("2026", text(activity, R.id.year));
        assertEquals("5", text(activity, R.id.month));
        assertEquals("17", text(activity, R.id.day));
        assertEquals(10, activity.cycleSpinner.getSelectedItemPosition());
        assertEquals(30, activity.cycleDays);
    }

    @Test
    public void dateButtonsStepWrapAndStop() {
        MainActivity activity = launch();
        int year = activity.year;
        activity.yearPlusButton.performClick();
        assertEquals(String.valueOf(year + 1), text(activity, R.id.year));
        activity.yearMinusButton.performClick();
        assertEquals(String.valueOf(year), text(activity, R.id.year));
        // Minus does nothing at year 2.
        activity.year = 2;
        activity.yearMinusButton.performClick();
        assertEquals(2, activity.year);

        // Plus wraps 12 to 1, but minus at 1 stays at 1 instead of wrapping back to 12.
        activity.month = 12;
        activity.monthPlusButton.performClick();
        assertEquals("1", text(activity, R.id.month));
        activity.monthMinusButton.performClick();
        assertEquals("1", text(activity, R.id.month));
        activity.monthPlusButton.performClick();
        activity.monthMinusButton.performClick();
        assertEquals("1", text(activity, R.id.month));

        // Days work the same way: 31 plus gives 1, and minus at 1 leaves 1 in both the field and
        // the view.
        activity.day = 31;
        activity.dayPlusButton.performClick();
        assertEquals("1", text(activity, R.id.day));
        activity.dayMinusButton.performClick();
        assertEquals(1, activity.day);
        assertEquals("1", text(activity, R.id.day));
    }

    @Test
    public void cycleSpinnerRestylesTheRowAndSetsTheCycle() {
        MainActivity activity = launch();
        chooseCycle(activity, 28);
        assertEquals(28, activity.cycleDays);
        assertEquals(14, activity.ovulationOffset);
        TextView chosen = (TextView) activity.cycleSpinner.getSelectedView();
        assertEquals("28天", chosen.getText().toString());
        // The selected row is restyled with white text.
        assertEquals(Color.WHITE, chosen.getCurrentTextColor());
    }

    @Test
    public void calculateSavesShowsTheAdAndOpensTheResult() {
        MainActivity activity = launch();
        // Worked case: March 25 plus 28 days is April 22 (yj), minus 14 is April 8 (p), and the
        // window is April 3 to April 12.
        Intent result = calculate(activity, 2026, 3, 25, 28);
        assertEquals(result.class.getName(), result.getComponent().getClassName());
        assertEquals("2026-4-3", date(result, "start"));
        assertEquals("2026-4-12", date(result, "end"));
        assertEquals("2026-4-22", date(result, "yj"));
        assertEquals("2026-4-8", date(result, "p"));
        // One calculation leaves four saved records.
        assertEquals(4, activity.loadRecords().size());
        assertTrue(logged("onAdPresent"));
    }

    @Test
    public void calculateRules() {
        MainActivity activity = launch();
        // February has no 30th: a toast, no row and no result screen.
        assertNull(calculate(activity, 2026, 2, 30, 28));
        // A rejected date gives this toast and saves nothing.
        assertEquals("请输入正确的日子", ShadowToast.getTextOfLatestToast());
        assertEquals(0, activity.loadRecords().size());

        // January has 31 days, so January 30 plus 28 is February 27, and 14 days earlier is
        // February 13.
        Intent january30 = calculate(activity, 2026, 1, 30, 28);
        assertEquals("2026-2-13", date(january30, "p"));
        assertEquals("2026-2-27", date(january30, "yj"));

        // December into January: the window starts in the old year, the rest in the new.
        Intent december = calculate(activity, 2026, 12, 20, 28);
        // December 20 plus 28 is 2027-01-17; ovulation on January 3 puts the start five days back
        // in the old year and the end on January 7.
        assertEquals("2026-12-29", date(december, "start"));
        assertEquals("2027-1-7", date(december, "end"));
        assertEquals("2027-1-3", date(december, "p"));
        assertEquals("2027-1-17", date(december, "yj"));

        // An ovulation day of April 1 borrows the window's start from March.
        Intent borrowed = calculate(activity, 2026, 3, 18, 28);
        // March 18 plus 28 is April 15, ovulation April 1, and five days back is March 27.
        assertEquals("2026-3-27", date(borrowed, "start"));
        assertEquals("2026-4-5", date(borrowed, "end"));

        // 2000 is a leap year by the 400-year rule.
        assertEquals("2000-3-9", date(calculate(activity, 2000, 2, 10, 28), "yj"));
    }

    @Test
    public void adEventsAreLogged() {
        launch();
        // Once attached, the banner reports ready with itself, logged through its toString, and
        // shown with empty JSON info, logged as "{}".
        assertTrue(logged("onAdReady com\\.baidu\\.mobads\\.AdView\\{.*"));
        assertTrue(logged("onAdShow \\{\\}"));
        assertTrue(logged("onAdReady"));
    }
}
