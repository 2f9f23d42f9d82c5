/*
 * Fetches yearly aggregate figures for a warehouse from a remote PHP endpoint and draws them as a
 * full-screen bar chart. onCreate sets the chart's title, axes, legend and marker according to
 * MainActivity.Lek_Tipus and starts AttemptGrafikaForgalom. That task's background step posts
 * the warehouse and query type and turns each returned row into consecutive BarEntry items in
 * yVals1. Its onPostExecute step then hands these to the chart through setData on the UI thread.
 * The same Lek_Tipus value is read at every stage, so title, formatter, entry layout and legend
 * agree only while it stays unchanged.
 */
package com.example.android.actionbarcompat.styled;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.AxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


public class BarChartActivity extends FragmentActivity implements  SeekBar.OnSeekBarChangeListener, OnChartValueSelectedListener {

    protected BarChart mChart;
    private SeekBar mSeekBarX, mSeekBarY;
    private TextView tvX, tvY;
    private TextView TitleTextView;
    /**
     * Error text passed to ErrorComments when the request returns no response.
     */
    private String Hiba="";

    private ProgressDialog pDialog;
    private static final String TAG_SUCCESS = "success";
    private static final String TAG_MESSAGE = "message";

    JSONParser jsonParserGrafikaForgalom = new JSONParser();
    /**
     * Holds the "adatok" array of the last response that reported success.
     */
    JSONArray adatok = null;
    private static final String TAG_ADATOK = "adatok";

    Button  VisszaButton;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);


        setContentView(R.layout.activity_barchart);

        TitleTextView = findViewById(R.id.TitleTextView);

        // The task is started before mChart is looked up. This works because onPostExecute runs on
        // the UI thread and so cannot run until onCreate has returned with mChart assigned.
        new AttemptGrafikaForgalom().execute();

        mChart = findViewById(R.id.chart1);
        mChart.setOnChartValueSelectedListener(this);

        mChart.setDrawBarShadow(false);
        mChart.setDrawValueAboveBar(true);

        mChart.setDescription("");

        // if more than 60 entries are displayed in the chart, no values will be
        // drawn
        mChart.setMaxVisibleValueCount(60);

        // scaling can now only be done on x- and y-axis separately
        mChart.setPinchZoom(false);

        mChart.setDrawGridBackground(false);

        // This hourly formatter is the default. It stays in place for any Lek_Tipus not matched
        // below, and in that case the title text is also left unchanged.
        AxisValueFormatter xAxisFormatter = new HourAxisValueFormatter(mChart);

        if (MainActivity.Lek_Tipus.equals("FORGALOM")) {
            xAxisFormatter = new DayAxisValueFormatter(mChart);
            TitleTextView.setText("Éves nettó forgalom havonta");
        } else if (MainActivity.Lek_Tipus.equals("ARRES")) {
            xAxisFormatter = new DayAxisValueFormatter(mChart);
            TitleTextView.setText("Éves árrés alakulása havonta");
        } else if (MainActivity.Lek_Tipus.equals("BLOKKFORGALOM")) {
            xAxisFormatter = new HourAxisValueFormatter(mChart);
            TitleTextView.setText("Éves bruttó blokkforgalom óránként");
        } else if (MainActivity.Lek_Tipus.equals("VEVOSZAM")) {
            xAxisFormatter = new HourAxisValueFormatter(mChart);
            TitleTextView.setText("Éves vevőszám óránként");
        }


        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);

        // FORGALOM and ARRES ask for 36 x-axis labels, BLOKKFORGALOM and VEVOSZAM for 48; any
        // other type keeps the library default.
        if (MainActivity.Lek_Tipus.equals("FORGALOM")) {
            xAxis.setLabelCount(36);
        } else if (MainActivity.Lek_Tipus.equals("ARRES")) {
            xAxis.setLabelCount(36);
        } else if (MainActivity.Lek_Tipus.equals("BLOKKFORGALOM")) {
            xAxis.setLabelCount(48);
        } else if (MainActivity.Lek_Tipus.equals("VEVOSZAM")) {
            xAxis.setLabelCount(48);
        }


        xAxis.setValueFormatter(xAxisFormatter);

        YAxis leftAxis = mChart.getAxisLeft();
        leftAxis.setLabelCount(8, false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        // Both y axes are pinned to start at zero, each with 15 percent extra space above the
        // tallest bar.
        leftAxis.setAxisMinValue(0f);

        YAxis rightAxis = mChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setLabelCount(8, false);
        rightAxis.setSpaceTop(15f);
        rightAxis.setAxisMinValue(0f);

        Legend l = mChart.getLegend();
        l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(11f);
        l.setXEntrySpace(4f);

        // The marker receives the same formatter instance that was chosen for the x axis above.
        XYMarkerView mv = new XYMarkerView(this, xAxisFormatter);
        mChart.setMarkerView(mv); // Set the marker to the chart
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.bar, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only actionToggleValues is handled: each data set's value labels are flipped and the
        // chart is redrawn. true is returned for every item, which marks it as consumed.
        switch (item.getItemId()) {
            case R.id.actionToggleValues: {
                if (mChart.getData() != null)
                    for (IDataSet<?> set : mChart.getData().getDataSets())
                        set.setDrawValues(!set.isDrawValuesEnabled());

                mChart.invalidate();
                break;
            }
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        if (pDialog != null) pDialog.dismiss();
        super.onDestroy();
    }

    /**
     * The SeekBar listener callbacks are implemented with empty bodies.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
    }

    /**
     * Sets the x axis range to run from start to count + start + 2, then loads yVals1 into the
     * chart. Example: for FORGALOM, setData(35, 0) gives an x axis from 0 to 37. Because entries
     * begin at x = 1, there is a gap before the first bar.
     */
    private void setData(int count, float range) {

        float start = 0f;

        mChart.getXAxis().setAxisMinValue(start);
        mChart.getXAxis().setAxisMaxValue(count + start + 2);

        // If the chart already holds a data set, its values are replaced in place and both the
        // data and the chart are told to recompute; otherwise a new data set is built.
        if (mChart.getData() != null &&
                mChart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) mChart.getData().getDataSetByIndex(0);
            set1.setValues(yVals1);
            mChart.getData().notifyDataChanged();
            mChart.notifyDataSetChanged();
        } else {

            // The legend label is built from the current year Y. FORGALOM and ARRES produce "Év:
            // Y-2, Y-1, Y" with the material palette. Every other type produces "Év: Y-1, Y" with
            // MATERIAL_COLORS_HOUR.
            Calendar c = Calendar.getInstance();
            SimpleDateFormat df = new SimpleDateFormat("yyyy");
            String sEv = df.format(c.getTime());

            BarDataSet set1 = null;
            if (MainActivity.Lek_Tipus.equals("FORGALOM") || MainActivity.Lek_Tipus.equals("ARRES")) {
                sEv = (String.valueOf(Integer.parseInt(sEv) - 2) + ", " + String.valueOf(Integer.parseInt(sEv) - 1) + ", " + sEv);
                set1 = new BarDataSet(yVals1, "Év: " + sEv);
                set1.setColors(ColorTemplate.MATERIAL_COLORS);
            } else {
                sEv = (String.valueOf(Integer.parseInt(sEv) - 1) + ", " + sEv);
                set1 = new BarDataSet(yVals1, "Év: " + sEv);
                set1.setColors(ColorTemplate.MATERIAL_COLORS_HOUR);
            }


            ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            // A bar width of 0.9 x units leaves a 0.1 gap between bars placed at consecutive
            // integer positions.
            data.setBarWidth(0.9f);

            mChart.setData(data);
        }
    }

    @Override
    @SuppressLint("NewApi")
    public void onValueSelected(Entry e, Highlight h) {

        // Returns early on null because the entry is cast to BarEntry below.
        if (e == null)
            return;

        // Reuses the single RectF field rather than allocating one per selection; getBarBounds
        // fills it in.
        RectF bounds = mOnValueSelectedRectF;
        mChart.getBarBounds((BarEntry) e, bounds);

        MPPointF position = mChart.getPosition(e, YAxis.AxisDependency.LEFT);

        Log.i("bounds", bounds.toString());
        Log.i("position", position.toString());

        Log.i("x-index",
                "low: " + mChart.getLowestVisibleX() + ", high: "
                        + mChart.getHighestVisibleX());

        // Returns the point from getPosition to the library's object pool, so it must not be used
        // afterwards.
        MPPointF.recycleInstance(position);
    }

    @Override
    public void onNothingSelected() {
    }


    protected RectF mOnValueSelectedRectF = new RectF();

    /**
     * Filled by doInBackground on the background thread and read by setData on the UI thread
     * afterwards. Entries are only appended here, never cleared.
     */
    ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();

    /**
     * Runs the POST request off the UI thread and then loads the result into the chart. AsyncTask
     * calls onPreExecute, doInBackground and onPostExecute in that order.
     */
    class AttemptGrafikaForgalom extends AsyncTask<String, String, String> {

        /**
         * Before starting background thread Show Progress Dialog
         * */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(BarChartActivity.this);
            pDialog.setMessage("Adatok lekérdezése...");
            pDialog.setIndeterminate(false);
            // Cancelable, so the back key dismisses the dialog; no cancel listener is set, so the
            // task keeps running.
            pDialog.setCancelable(true);
            pDialog.show();
        }

        /**
         * Fetching the chart data
         * */
        protected String doInBackground(String... args) {

            try {
                // Building Parameters
                List<NameValuePair> params = new ArrayList<NameValuePair>();
                // The server receives the default warehouse and the query type as the form fields
                // RAKTAR and TIPUS.
                params.add(new BasicNameValuePair("RAKTAR", MainActivity.AlapRaktar));
                params.add(new BasicNameValuePair("TIPUS", MainActivity.Lek_Tipus));

                Log.d("request!", "starting");
                JSONObject json = jsonParserGrafikaForgalom.makeHttpRequest(
                        "http://" + MainActivity.LOGIN_URL + "/Info/grafika_forg_leker.php", "POST",
                        params);

                // A null result is treated as a connection error. The task is cancelled, so
                // onPostExecute is skipped and the chart gets no data. ErrorComments is then
                // opened with the message in "Hiba" and "Kap" in "Tip".
                if (json == null) {

                    cancel(true);
                    pDialog.dismiss();

                    Intent i = new Intent(BarChartActivity.this, ErrorComments.class);
                    Hiba="Kapcsolódási hiba!";
                    i.putExtra("Hiba", Hiba);
                    i.putExtra("Tip", "Kap");
                    startActivity(i);


                }
                else{
                    // check your log for json response
                    Log.d("Login attempt", json.toString());

                    // json success tag
                    int success = json.getInt(TAG_SUCCESS);

                    // Any success value other than 1 ends the task with the server's message,
                    // which onPostExecute shows as a toast while yVals1 stays empty. A missing
                    // "success" or "message" key throws JSONException, which is caught below and
                    // yields the parse error message.
                    if (success == 1) {

                    } else {
                        // request failed
                        Log.d("Login Failure!", json.getString(TAG_MESSAGE));
                        return json.getString(TAG_MESSAGE);
                    }
                    adatok = json.getJSONArray(TAG_ADATOK);

                    for (int i = 0; i < adatok.length(); i++) {
                        JSONObject c = adatok.getJSONObject(i);

                        float val;

                        // Monthly types get three bars per row and hourly types two, placed at
                        // consecutive x positions starting from 1. Example: row i = 1 of FORGALOM
                        // puts FORGALOM3, FORGALOM2 and FORGALOM1 at x = 4, 5 and 6. Row i = 1 of
                        // VEVOSZAM puts FORGALOM2 and FORGALOM1 at x = 3 and 4.
                        if(MainActivity.Lek_Tipus.equals("FORGALOM")||MainActivity.Lek_Tipus.equals("ARRES")){
                            val = (float) c.getDouble("FORGALOM3");
                            yVals1.add(new BarEntry(i * 3 + 1, val));
                            val = (float) c.getDouble("FORGALOM2");
                            yVals1.add(new BarEntry(i * 3 + 1 + 1, val));
                            val = (float) c.getDouble("FORGALOM1");
                            yVals1.add(new BarEntry(i * 3 + 2 + 1, val));
                        }
                        else {
                            if(MainActivity.Lek_Tipus.equals("BLOKKFORGALOM")||MainActivity.Lek_Tipus.equals("VEVOSZAM")){
                                val = (float) c.getDouble("FORGALOM2");
                                yVals1.add(new BarEntry(i * 2 + 1, val));
                                val = (float) c.getDouble("FORGALOM1");
                                yVals1.add(new BarEntry(i * 2 + 1 + 1, val));
                            }
                             }
                    }
                }
            } catch (JSONException e) {
                // A parse error stops reading further rows. Entries added so far are kept and the
                // returned message is shown as a toast.
                e.printStackTrace();
                return "Hibás válasz!";
            }

            return null;
        }

        /**
         * After completing background task Dismiss the progress dialog
         * **/
        protected void onPostExecute( String message) {
            pDialog.dismiss();
            // The screen switches to sensor landscape only after the data has arrived.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

            // Through setData, FORGALOM and ARRES get an x axis up to 37, and BLOKKFORGALOM and
            // VEVOSZAM one up to 49.
            if (MainActivity.Lek_Tipus.equals("FORGALOM")) {
                setData(35, 0);
            } else if (MainActivity.Lek_Tipus.equals("ARRES")) {
                setData(35, 0);
            } else if (MainActivity.Lek_Tipus.equals("BLOKKFORGALOM")) {
                setData(47, 0);
            } else if (MainActivity.Lek_Tipus.equals("VEVOSZAM")) {
                setData(47, 0);
            }

            mChart.getData().setDrawValues(false);
            // Value labels start hidden, and the menu item toggles them; animateY with zero
            // duration then draws the bars without a visible animation.
            mChart.animateY(0);
            // message carries the server's failure message or the parse error message.
            // It is null after success.
            if(message!=null) {
                Toast.makeText(BarChartActivity.this, message, Toast.LENGTH_LONG).show();
            }
        }

    }

}
