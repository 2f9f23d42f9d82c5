/*
 * Opens each Grafika chart through MainActivity, as a user tap would, and checks the bars built
 * from the sales rows that ServerTestBase writes. chart() builds the BarChartActivity that the
 * restarted MainActivity asked for, waits for its AsyncTasks, and only then reads the first data
 * set.
 */
package com.example.android.actionbarcompat.styled;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;

public class BarChartActivityTest extends ServerTestBase {

    private BarChartActivity chartActivity;

    /** Taps Grafika's entry position and returns the data set of the chart it opens. */
    private IBarDataSet chart(int position) throws Exception {
        MainActivity main = tap(2, R.id.listViewGrafika, position);
        // Tab 2 makes the restarted MainActivity start BarChartActivity, so that is the next
        // started intent.
        chartActivity = Robolectric.buildActivity(BarChartActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        finishTasks();
        return ((BarChart) chartActivity.findViewById(R.id.chart1)).getData().getDataSetByIndex(0);
    }

    @Test
    public void monthlyNetSalesOfThreeYears() throws Exception {
        // 36 bars, three per month in year order, with x equal to index + 1. Index 2 is this
        // January: 1000 + 2000 = 3000, without warehouse 2's 5000. Index 7 is March of last year,
        // 900. Index 33, at x 34, is December two years ago, 1200.
        IBarDataSet set = chart(0);
        assertEquals("FORGALOM", MainActivity.Lek_Tipus);
        assertEquals(36, set.getEntryCount());
        // January: two years ago (none within the three years), last year, this year (warehouse 1 only)
        assertEquals(0f, set.getEntryForIndex(0).getY(), 0f);
        assertEquals(3f, set.getEntryForIndex(2).getX(), 0f);
        assertEquals(3000f, set.getEntryForIndex(2).getY(), 0f);
        assertEquals(900f, set.getEntryForIndex(7).getY(), 0f);
        assertEquals(34f, set.getEntryForIndex(33).getX(), 0f);
        assertEquals(1200f, set.getEntryForIndex(33).getY(), 0f);
    }

    @Test
    public void hourlyReceiptCountsTogglesLabelsAndSelectsATappedBar() throws Exception {
        // 48 bars, two per hour. Index 17, at x 18, is the second bar of hour 8 and holds the two
        // receipts at 08:15 and 08:40.
        IBarDataSet set = chart(3);
        assertEquals("VEVOSZAM", MainActivity.Lek_Tipus);
        assertEquals(48, set.getEntryCount());
        assertEquals(18f, set.getEntryForIndex(17).getX(), 0f);
        assertEquals(2f, set.getEntryForIndex(17).getY(), 0f);
        assertEquals(1f, set.getEntryForIndex(34).getY(), 0f);
        assertEquals(0f, set.getEntryForIndex(20).getY(), 0f);

        // Values are hidden at the start, and the menu item switches them on.
        assertFalse(set.isDrawValuesEnabled());
        chartActivity.onOptionsItemSelected(new RoboMenuItem(R.id.actionToggleValues));
        assertTrue(set.isDrawValuesEnabled());

        BarChart barChart = (BarChart) chartActivity.findViewById(R.id.chart1);
        RectF bar = new RectF();
        // Touches the middle of that bar. The test expects exactly one log line under the tag
        // "bounds" after the tap.
        barChart.getBarBounds((BarEntry) set.getEntryForIndex(17), bar);
        long now = SystemClock.uptimeMillis();
        barChart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.centerX(), bar.centerY(), 0));
        barChart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, bar.centerX(), bar.centerY(), 0));
        assertEquals(1, ShadowLog.getLogsForTag("bounds").size());
    }
}
