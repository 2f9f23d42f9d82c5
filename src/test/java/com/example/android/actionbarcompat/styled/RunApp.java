/*
 * Starts the app under Robolectric against a local server on the data in stubs/server/data, then
 * prints what the screen shows. That is the tab bar, the Áruforgalom list, and the list that a tap
 * on Készlet / Negatív brings. It asserts nothing; it is run by name, as the class comment shows.
 */
package com.example.android.actionbarcompat.styled;

import android.app.ActionBar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;

import shopserver.InfoServer;

/**
 * Starts the app under Robolectric against the server stand-in on its sample data
 * (stubs/server/data) and prints what the screen shows: the tabs, the Áruforgalom list, and the
 * list that a tap on Készlet / Negatív brings.
 * Run: mvn -q test -Dtest=RunApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() throws Exception {
        // Port 0 lets the system pick a free port. Setting LOGIN_URL first means MainActivity
        // never reads Retsiger.Reg.
        HttpServer server = InfoServer.start(0, Paths.get("stubs/server/data"));
        MainActivity.LOGIN_URL = "127.0.0.1:" + server.getAddress().getPort();
        try {
            MainActivity main = Robolectric.setupActivity(MainActivity.class);
            ServerTestBase.idle();
            ActionBar bar = main.getActionBar();
            // The selected tab is printed in brackets, e.g. "[Áruforgalom] Készlet  Grafika ".
            for (int t = 0; t < bar.getTabCount(); t++)
                System.out.println((t == bar.getSelectedNavigationIndex() ? "[" : " ") + bar.getTabAt(t).getText()
                        + (t == bar.getSelectedNavigationIndex() ? "]" : " "));
            print((ListView) main.findViewById(R.id.listViewAru));

            System.out.println("\nKészlet / Negatív:");
            ServerTestBase.tap(1, R.id.listViewKeszlet, 0);
            ServerTestBase.finishTasks();
            print(MainActivity.ListView_Adatok);
        } finally {
            // Stops the server even if a step throws.
            server.stop(0);
        }
    }

    /**
     * Prints one line per row. A plain TextView row shows its text; any other row is taken as a
     * group of TextViews, one per column.
     */
    private static void print(ListView list) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View view = list.getAdapter().getView(i, null, list);
            StringBuilder line = new StringBuilder(" ");
            if (view instanceof TextView) line.append(' ').append(((TextView) view).getText());
            else for (int c = 0; c < ((ViewGroup) view).getChildCount(); c++)
                line.append(' ').append(((TextView) ((ViewGroup) view).getChildAt(c)).getText());
            System.out.println(line);
        }
    }
}
