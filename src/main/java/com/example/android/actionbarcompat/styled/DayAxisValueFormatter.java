/*
 * Turns chart axis values into labels by truncating each float to an int and using it as an index
 * into mMonths. Only every third slot holds a month abbreviation and the rest are empty strings,
 * so a label appears once every three positions.
 */
package com.example.android.actionbarcompat.styled;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.AxisValueFormatter;

public class DayAxisValueFormatter implements AxisValueFormatter {

    /**
     * 38 entries with indexes 0 to 37: Jan sits at index 2, Feb at 5, and so on up to Dec at 35.
     */
    protected String[] mMonths = new String[] {

            "", "", "Jan",
            "", "", "Feb",
            "", "", "Mar",
            "", "", "Apr",
            "", "", "May",
            "", "", "Jun",
            "", "", "Jul",
            "", "", "Aug",
            "", "", "Sep",
            "", "", "Okt",
            "", "", "Nov",
            "", "", "Dec","", ""
    };

    private BarLineChartBase<?> chart;

    public DayAxisValueFormatter(BarLineChartBase<?> chart) {
        this.chart = chart;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {

        // The cast truncates toward zero, so 5.7 becomes 5, which gives Feb.
        return mMonths[(int) value];
    }

    @Override
    public int getDecimalDigits() {
        return 0;
    }
}
