/* Stand-in for the chart library (not served by any registry here): only the members the app calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class BarLineChartBase<T> extends View {

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
