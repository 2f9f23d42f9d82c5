/* Stand-in for the chart library (not served by any registry here): only the members the app calls. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;

/** A plain view that draws each entry as a bar in its data set's colour, with the x labels below. */
public class BarChart extends BarLineChartBase<BarData> {

    private static final float LABEL_SPACE = 40f;

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Legend mLegend = new Legend();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBar = new RectF();
    private BarData mData;
    private OnChartValueSelectedListener mListener;
    private MarkerView mMarker;
    private BarEntry mSelected;
    private int mSelectedSet;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * In this stub, this setter and the ones after it up to setDrawGridBackground ignore their
     * arguments. In the library they change how the chart is drawn or zoomed.
     */
    public void setDrawBarShadow(boolean enabled) {
    }

    public void setDrawValueAboveBar(boolean enabled) {
    }

    public void setDescription(String description) {
    }

    public void setMaxVisibleValueCount(int count) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawGridBackground(boolean enabled) {
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mListener = listener;
    }

    public void setMarkerView(MarkerView marker) {
        mMarker = marker;
    }

    public BarData getData() {
        return mData;
    }

    public void setData(BarData data) {
        mData = data;
        invalidate();
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    /**
     * Redraws at once, while the library animates the bars upward over durationMillis.
     */
    public void animateY(int durationMillis) {
        invalidate();
    }

    /**
     * Returns the whole axis range, as this stub has no zoom or scroll. The library returns the
     * edges of the visible viewport.
     */
    public float getLowestVisibleX() {
        return mXAxis.getAxisMinimum();
    }

    public float getHighestVisibleX() {
        return mXAxis.getAxisMaximum();
    }

    private float yMax() {
        float max = 0f;
        for (IBarDataSet set : mData.getDataSets())
            for (int i = 0; i < set.getEntryCount(); i++)
                max = Math.max(max, set.getEntryForIndex(i).getY());
        return max <= 0f ? 1f : max * (1f + mAxisLeft.getSpaceTop() / 100f);
    }

    private float toX(float x) {
        float range = mXAxis.getAxisMaximum() - mXAxis.getAxisMinimum();
        return (x - mXAxis.getAxisMinimum()) / (range <= 0f ? 1f : range) * getWidth();
    }

    private float toY(float y) {
        float bottom = getHeight() - LABEL_SPACE;
        return bottom - y / yMax() * (bottom - LABEL_SPACE);
    }

    public void getBarBounds(BarEntry e, RectF bounds) {
        float half = mData.getBarWidth() / 2f;
        bounds.set(toX(e.getX() - half), toY(e.getY()), toX(e.getX() + half), toY(0f));
    }

    public MPPointF getPosition(Entry e, YAxis.AxisDependency axis) {
        return MPPointF.getInstance(toX(e.getX()), toY(e.getY()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null)
            return;
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(mData.getValueTextSize() * 2f);
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                getBarBounds(e, mBar);
                mPaint.setColor(set.getColor(i));
                canvas.drawRect(mBar, mPaint);
                if (set.isDrawValuesEnabled()) {
                    mPaint.setColor(Color.BLACK);
                    canvas.drawText(String.valueOf(Math.round(e.getY())), mBar.centerX(), mBar.top - 4f, mPaint);
                }
            }
        }
        mPaint.setColor(Color.BLACK);
        for (int x = (int) Math.ceil(mXAxis.getAxisMinimum()); x <= mXAxis.getAxisMaximum(); x++) {
            String label = mXAxis.getValueFormatter() == null ? String.valueOf(x)
                    : mXAxis.getValueFormatter().getFormattedValue(x, mXAxis);
            canvas.drawText(label, toX(x), getHeight() - LABEL_SPACE / 2f, mPaint);
        }
        mPaint.setTextAlign(Paint.Align.LEFT);
        mPaint.setTextSize(mLegend.getTextSize() * 2f);
        for (IBarDataSet set : mData.getDataSets())
            canvas.drawText(set.getLabel(), 4f, getHeight() - 4f, mPaint);
        if (mSelected != null && mMarker != null) {
            mMarker.refreshContent(mSelected, new Highlight(mSelected.getX(), mSelectedSet));
            mMarker.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            mMarker.layout(0, 0, mMarker.getMeasuredWidth(), mMarker.getMeasuredHeight());
            getBarBounds(mSelected, mBar);
            canvas.save();
            canvas.translate(Math.min(mBar.left, getWidth() - mMarker.getWidth()), Math.max(0f, mBar.top - mMarker.getHeight()));
            mMarker.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * Selects on ACTION_UP only, by the touch's x alone, and ignores other gestures. The library
     * also handles drag and zoom gestures.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP || mData == null)
            return true;
        mSelected = null;
        for (int s = 0; s < mData.getDataSetCount(); s++) {
            IBarDataSet set = mData.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                getBarBounds(set.getEntryForIndex(i), mBar);
                if (event.getX() >= mBar.left && event.getX() <= mBar.right) {
                    mSelected = set.getEntryForIndex(i);
                    mSelectedSet = s;
                }
            }
        }
        if (mListener != null) {
            if (mSelected != null)
                mListener.onValueSelected(mSelected, new Highlight(mSelected.getX(), mSelectedSet));
            else
                mListener.onNothingSelected();
        }
        invalidate();
        return true;
    }
}
