/*
 * Gives each test a fresh server on files written to a temporary folder, with MainActivity's
 * static state reset. Its helpers drive the app as a user would. tap() restarts MainActivity from
 * the intent that a list tap starts. finishTasks() waits for the background query and delivers its
 * result, and idle() runs whatever is queued on the main looper.
 */
package com.example.android.actionbarcompat.styled;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import shopserver.InfoServer;

/** Runs each test against the server stand-in, started on data of warehouse 1 (and some of 2). */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {

    /**
     * Data dates are built from the current year, so the expected sums hold in any year.
     */
    static final int YEAR = LocalDate.now().getYear();

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    HttpServer server;

    @Before
    public void startServer() throws Exception {
        // Yesterday, so Banán always counts as expired.
        String past = LocalDate.now().minusDays(1).toString();
        // Rows read warehouse;code;name;quantity;expiry, with an empty expiry for none; the first
        // line starts with '#'.
        write("stock.csv", "# RAKTAR;CODE;NAME;QTY;EXPIRY\n1;A1;Alma;-2;\n1;A2;Banán;-1;" + past
                + "\n1;A3;Citrom;5;2001-05-06\n1;A4;Dió;0;2099-01-01\n2;B1;Más raktár;-9;2001-01-01\n");
        write("movement.csv", "1;BESZERZES;" + YEAR + "-01-10;Kft;100\n1;BESZERZES;" + YEAR + "-01-20;Kft;50.5\n"
                + "1;BESZERZES;" + YEAR + "-01-31;Bt;30\n1;BESZERZES;" + YEAR + "-02-01;Kft;1000\n"
                + "1;KISKER;" + YEAR + "-01-15;Kft;7\n2;BESZERZES;" + YEAR + "-01-15;Kft;9\n");
        write("sales.csv", "1;" + YEAR + "-01-05 08:15;1000;1270;250\n1;" + YEAR + "-01-20 08:40;2000;2540;480\n"
                + "1;" + (YEAR - 1) + "-03-02 17:10;900;1143;200\n1;" + (YEAR - 2) + "-12-24 10:00;1200;1524;260\n"
                + "1;" + (YEAR - 3) + "-01-05 08:00;800;1016;100\n2;" + YEAR + "-01-05 08:00;5000;6350;900\n");
        // Port 0 picks a free port, and LOGIN_URL points the app at it.
        server = InfoServer.start(0, folder.getRoot().toPath());
        MainActivity.LOGIN_URL = "127.0.0.1:" + server.getAddress().getPort();
        // The statics survive between tests in one JVM. Without this reset, a tab or choice left
        // by an earlier test would start a query in the next onCreate.
        MainActivity.iTab = 0;
        MainActivity.iSeleccion = 0;
        MainActivity.Lek_Tipus = "";
        MainActivity.dPdatumtol = MainActivity.dPdatumig = null;
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    void write(String file, String text) throws Exception {
        Files.write(folder.getRoot().toPath().resolve(file), text.getBytes(StandardCharsets.UTF_8));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the AsyncTasks started so far have run, then runs their onPostExecute. */
    static void finishTasks() throws InterruptedException {
        // SERIAL_EXECUTOR runs tasks one at a time in the order they were queued, so the latch
        // opens only after every AsyncTask queued before it. idle() then runs the onPostExecute
        // calls those tasks posted. If the 20 s wait runs out, the test fails.
        CountDownLatch latch = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(latch::countDown);
        assertTrue(latch.await(20, TimeUnit.SECONDS));
        idle();
    }

    /**
     * Opens MainActivity, taps entry position of the list listId in tab, and starts the
     * MainActivity that the tap asks for, as the system would.
     */
    static MainActivity tap(int tab, int listId, int position) {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Selecting the tab shows its list fragment once the looper has run.
        main.getActionBar().setSelectedNavigationItem(tab);
        idle();
        ListView list = (ListView) main.findViewById(listId);
        // The list's click listener sets the choice and starts MainActivity. Building that
        // activity from the intent runs onCreate, which starts the query or the chart.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        Intent next = shadowOf(main).getNextStartedActivity();
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        return restarted;
    }
}
