/*
 * Turns chart axis values into hour labels for the hourly charts. Hour h stands under the first
 * bar of its pair, at slot 2h+1; the other slots are empty strings.
 */
package com.example.android.actionbarcompat.styled;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.AxisValueFormatter;

public class HourAxisValueFormatter implements AxisValueFormatter {

    /** 50 entries with indexes 0 to 49: "0" at index 1, "1" at 3, and so on up to "23" at 47. */
    protected String[] mHours = new String[50];

    private BarLineChartBase<?> chart;

    public HourAxisValueFormatter(BarLineChartBase<?> chart) {
        this.chart = chart;
        for (int i = 0; i < mHours.length; i++) {
            mHours[i] = (i % 2 == 1 && i < 48) ? String.valueOf(i / 2) : "";
        }
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return mHours[(int) value];
    }

    @Override
    public int getDecimalDigits() {
        return 0;
    }
}
