/*
 * The box shown above a tapped bar: the bar's x label, through the chart's axis formatter, and its
 * value.
 */
package com.example.android.actionbarcompat.styled;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.AxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;

import java.text.DecimalFormat;

public class XYMarkerView extends MarkerView {

    private TextView tvContent;
    private AxisValueFormatter xAxisValueFormatter;
    /**
     * Groups thousands and drops decimals, rounding half-even, with the default locale's
     * separators: 1234.6 gives "1,235" in an English locale.
     */
    private DecimalFormat format = new DecimalFormat("###,###,##0");

    public XYMarkerView(Context context, AxisValueFormatter xAxisValueFormatter) {
        super(context, R.layout.custom_marker_view);
        this.xAxisValueFormatter = xAxisValueFormatter;
        tvContent = findViewById(R.id.tvContent);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The axis is passed as null, which HourAxisValueFormatter ignores. With that formatter,
        // an entry at x 3 and y 1500 shows "1: 1,500".
        tvContent.setText(xAxisValueFormatter.getFormattedValue(e.getX(), null) + ": " + format.format(e.getY()));
    }
}
