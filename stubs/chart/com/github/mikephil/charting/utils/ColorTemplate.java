/* Stand-in for the chart library (not served by any registry here): only the members the app calls. */
package com.github.mikephil.charting.utils;

public class ColorTemplate {

    /** One colour per year of the monthly charts: two years ago, last year, this year. */
    public static final int[] MATERIAL_COLORS = {0xFF90A4AE, 0xFFFFB74D, 0xFF43A047};

    /** One colour per year of the hourly charts: last year, this year. */
    public static final int[] MATERIAL_COLORS_HOUR = {0xFFFFB74D, 0xFF43A047};
}
