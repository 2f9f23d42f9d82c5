/*
 * The start screen: three action-bar tabs, Áruforgalom, Készlet and Grafika, each showing its
 * list fragment. A tap in a list sets iTab and iSeleccion and starts this activity again; onCreate
 * then takes the choice, sets Lek_Tipus and either starts BarChartActivity (tab 2) or asks the
 * server in AttemptLekerdezes, fills the local table and shows the result in the tab.
 */
package com.example.android.actionbarcompat.styled;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.Toast;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Static fields carry the state between the instances this activity starts of itself, its
 * fragments and the settings screens. onCreate reads them, not intent extras.
 */
public class MainActivity extends FragmentActivity implements ActionBar.TabListener {

    public static ListView ListView_Adatok;
    /**
     * Query type sent as TIPUS, taken from TIPUSOK; it stays "" until a list entry is chosen.
     */
    public static String Lek_Tipus = "";
    /**
     * Selected tab, 0 to 2. onCreate selects it again, so a restart keeps the same tab.
     */
    public static int iTab;
    /**
     * 1-based position of the tapped list entry; 0 means no query is pending.
     */
    public static int iSeleccion;
    /**
     * Date range for tab 0 queries; while a picker is null, datum gives today's date.
     */
    public static DatePicker dPdatumtol, dPdatumig;
    public static String LOGIN_URL = "";
    /**
     * Warehouse number sent as RAKTAR with every query.
     */
    public static String AlapRaktar = "1";

    /** Lek_Tipus per tab, in the order of the tab's list: iSeleccion n picks entry n-1. */
    private static final String[][] TIPUSOK = {
            {"BESZERZES", "NAGYKER", "KISKER", "ATADAS", "EGYEB", "FELHASZNALAS"},
            {"NEGATIV", "SZAV", "POZITIV", "NULLAS"},
            {"FORGALOM", "ARRES", "BLOKKFORGALOM", "VEVOSZAM"}};

    /**
     * Shared between AttemptLekerdezes and onDestroy, which dismisses it if the activity goes away
     * while a query runs.
     */
    private ProgressDialog pDialog;
    JSONParser jsonParser = new JSONParser();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The first address of Retsiger.Reg is the chosen one.
        if (LOGIN_URL.equals("")) {
            // Reads characters up to the first '|', so "elso.local:8080|masodik.local|" gives
            // "elso.local:8080". End of file (-1) or a NUL character also stops the loop. A
            // missing file leaves LOGIN_URL empty, and the file is read only while LOGIN_URL is
            // empty.
            try {
                InputStreamReader in = new InputStreamReader(openFileInput("Retsiger.Reg"));
                StringBuilder sFile = new StringBuilder();
                int c;
                while ((c = in.read()) > 0 && c != '|') sFile.append((char) c);
                in.close();
                LOGIN_URL = sFile.toString();
            } catch (Exception e) {
            }
        }

        ActionBar actionBar = getActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        // Tabs are added unselected so that only setSelectedNavigationItem picks one: the
        // remembered iTab, whose listener then shows that tab's list.
        actionBar.addTab(actionBar.newTab().setText("Áruforgalom").setTabListener(this), false);
        actionBar.addTab(actionBar.newTab().setText("Készlet").setTabListener(this), false);
        actionBar.addTab(actionBar.newTab().setText("Grafika").setTabListener(this), false);
        actionBar.setSelectedNavigationItem(iTab);

        // Example: iTab 1 and iSeleccion 2 give "SZAV". iSeleccion is cleared at once so that a
        // later onCreate without a new tap does not run the query again.
        if (iSeleccion != 0) {
            Lek_Tipus = TIPUSOK[iTab][iSeleccion - 1];
            iSeleccion = 0;
            // Charts of tab 2 load in their own activity; the other tabs query here and show the
            // result in place.
            if (iTab == 2) {
                startActivity(new Intent(this, BarChartActivity.class));
            } else {
                new AttemptLekerdezes().execute();
            }
        }
    }

    /**
     * Replaces whatever fills the content area, list or result, with the new fragment.
     */
    private void showFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }

    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
        iTab = tab.getPosition();
        showFragment(iTab == 0 ? new Aruforgalom() : iTab == 1 ? new Keszlet() : new Grafika());
    }

    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
    }

    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
        // Tapping the current tab again rebuilds its list, which leads back from a result to the
        // menu list.
        onTabSelected(tab, ft);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_host:
                startActivity(new Intent(this, HostParam.class));
                return true;
            case R.id.menu_datum:
                startActivity(new Intent(this, DatumParam.class));
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        if (pDialog != null) pDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Calendar months start at 0, hence the +1: a picker on month 0, day 10 gives "YYYY-01-10". A
     * null picker gives today's date.
     */
    private static String datum(DatePicker dp) {
        Calendar c = Calendar.getInstance();
        if (dp != null) c.set(dp.getYear(), dp.getMonth(), dp.getDayOfMonth());
        return String.format("%04d-%02d-%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Asks the server for the list of Lek_Tipus in the current tab and fills the local table. The
     * result is the server's failure message, or null.
     */
    class AttemptLekerdezes extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the UI thread before doInBackground. The dialog stays until onPostExecute or
            // the null-reply path dismisses it.
            pDialog = new ProgressDialog(MainActivity.this);
            pDialog.setMessage("Adatok lekérdezése...");
            pDialog.setIndeterminate(false);
            pDialog.setCancelable(true);
            pDialog.show();
        }

        /**
         * Network failures do not throw here, because JSONParser turns them into null; only a JSON
         * reply of the wrong shape reaches the catch.
         */
        protected String doInBackground(String... args) {
            try {
                List<NameValuePair> params = new ArrayList<NameValuePair>();
                params.add(new BasicNameValuePair("RAKTAR", AlapRaktar));
                params.add(new BasicNameValuePair("TIPUS", Lek_Tipus));
                // Stock lists use keszlet_leker.php; tab 0 switches to aruforgalom_leker.php and
                // adds the date range.
                String sUrl = "http://" + LOGIN_URL + "/Info/keszlet_leker.php";
                if (iTab == 0) {
                    params.add(new BasicNameValuePair("DATUMTOL", datum(dPdatumtol)));
                    params.add(new BasicNameValuePair("DATUMIG", datum(dPdatumig)));
                    sUrl = "http://" + LOGIN_URL + "/Info/aruforgalom_leker.php";
                }

                JSONObject json = jsonParser.makeHttpRequest(sUrl, "POST", params);
                if (json == null) {
                    // cancel(true) makes AsyncTask call onCancelled instead of onPostExecute, so
                    // no result fragment or toast follows the error screen.
                    cancel(true);
                    pDialog.dismiss();
                    Intent i = new Intent(MainActivity.this, ErrorComments.class);
                    i.putExtra("Hiba", "Kapcsolódási hiba!");
                    i.putExtra("Tip", "Kap");
                    startActivity(i);
                    return null;
                }
                Log.d("Lekérdezés", json.toString());
                // A success other than 1 sends the server's message to a toast, e.g. "Nincs adat!"
                // when nothing matches.
                if (json.getInt("success") != 1) {
                    return json.getString("message");
                }
                JSONArray adatok = json.getJSONArray("adatok");
                // Each list goes to its own table. Tab 0 rows are keyed 1, 2, … with a name and a
                // value. SZAV rows carry an expiry date column. Other stock lists are keyed by
                // item code.
                if (iTab == 0) {
                    SQLControladorA db = new SQLControladorA(MainActivity.this).crearBaseDeDatos();
                    for (int i = 0; i < adatok.length(); i++) {
                        JSONObject c = adatok.getJSONObject(i);
                        db.insertarDatos(String.valueOf(i + 1), c.getString("NEV"), c.getString("ERTEK"));
                    }
                    db.cerrar();
                } else if (Lek_Tipus.equals("SZAV")) {
                    SQLControladorSzav db = new SQLControladorSzav(MainActivity.this).crearBaseDeDatos();
                    for (int i = 0; i < adatok.length(); i++) {
                        JSONObject c = adatok.getJSONObject(i);
                        db.insertarDatos(String.valueOf(i + 1), c.getString("CIKK_KOD"), c.getString("CIKK_NEV"),
                                c.getString("AKT_ME"), c.getString("SZAV_DAT"));
                    }
                    db.cerrar();
                } else {
                    SQLControlador db = new SQLControlador(MainActivity.this).crearBaseDeDatos();
                    for (int i = 0; i < adatok.length(); i++) {
                        JSONObject c = adatok.getJSONObject(i);
                        db.insertarDatos(c.getString("CIKK_KOD"), c.getString("CIKK_NEV"), c.getString("AKT_ME"));
                    }
                    db.cerrar();
                }
            } catch (JSONException e) {
                e.printStackTrace();
                return "Hibás válasz!";
            }
            return null;
        }

        /**
         * A message means a toast, and the current list stays. Null shows Beszerzes for tab 0,
         * otherwise AdatLekerdezo.
         */
        protected void onPostExecute(String message) {
            pDialog.dismiss();
            if (message != null) {
                Toast.makeText(MainActivity.this, message, Toast.LENGTH_LONG).show();
            } else {
                showFragment(iTab == 0 ? new Beszerzes() : new AdatLekerdezo());
            }
        }
    }
}
