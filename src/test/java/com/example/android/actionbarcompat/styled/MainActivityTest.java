/*
 * Checks the three tabs and the lists that the test server's answers put into ListView_Adatok,
 * using ServerTestBase's data. Each query goes through tap(), which restarts MainActivity as a
 * list tap does. It then goes through finishTasks(), which lets AttemptLekerdezes finish and runs
 * its onPostExecute.
 */
package com.example.android.actionbarcompat.styled;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends ServerTestBase {

    /**
     * Builds a fresh row view for the given row and returns the text of the view with that id.
     */
    private static String cell(int row, int id) {
        ListView list = MainActivity.ListView_Adatok;
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(id)).getText().toString();
    }

    @Test
    public void startShowsThreeTabsAndTheMovementList() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        idle();
        assertEquals(3, main.getActionBar().getTabCount());
        assertEquals("Áruforgalom", main.getActionBar().getTabAt(0).getText());
        assertEquals("Készlet", main.getActionBar().getTabAt(1).getText());
        assertEquals("Grafika", main.getActionBar().getTabAt(2).getText());
        // Six entries, matching the six movement types in TIPUSOK's first row.
        assertEquals(6, ((ListView) main.findViewById(R.id.listViewAru)).getAdapter().getCount());
    }

    @Test
    public void stockListsShowTheWarehousesItemsAndExpiryDates() throws Exception {
        tap(1, R.id.listViewKeszlet, 0);
        finishTasks();
        assertEquals("NEGATIV", MainActivity.Lek_Tipus);
        // Only warehouse 1 counts: Alma at -2 and Banán at -1. B1 at -9 belongs to warehouse 2.
        assertEquals(2, MainActivity.ListView_Adatok.getAdapter().getCount());
        assertEquals("Alma", cell(0, R.id.col_cikk_nev));
        assertEquals("-1", cell(1, R.id.col_akt_me));

        // The expired items are Banán, dated yesterday, and Citrom, dated 2001-05-06. Dió expires
        // in 2099, and Alma has no date.
        tap(1, R.id.listViewKeszlet, 1);
        finishTasks();
        assertEquals(2, MainActivity.ListView_Adatok.getAdapter().getCount());
        assertEquals("A3", cell(1, R.id.col_cikk_kod));
        assertEquals("2001-05-06", cell(1, R.id.col_szav));
    }

    @Test
    public void movementSumsPerNameWithinThePickedDates() throws Exception {
        // Creating DatumParam fills the static pickers, which are then set to 10 January and 31
        // January.
        Robolectric.setupActivity(DatumParam.class);
        MainActivity.dPdatumtol.updateDate(YEAR, 0, 10);
        MainActivity.dPdatumig.updateDate(YEAR, 0, 31);
        tap(0, R.id.listViewAru, 0);
        finishTasks();
        // BESZERZES rows of warehouse 1 within the range, both ends included: Kft 100 + 50.5 =
        // 150.5 and Bt 30. Kft's 1000 on 1 February, the KISKER row and warehouse 2 all fall out.
        assertEquals(2, MainActivity.ListView_Adatok.getAdapter().getCount());
        assertEquals("Kft", cell(0, R.id.col_nev));
        assertEquals("150.5", cell(0, R.id.col_ertek));
        assertEquals("Bt", cell(1, R.id.col_nev));
    }

    @Test
    public void emptyAnswerShowsTheServersMessage() throws Exception {
        // Position 3 is ATADAS, which has no rows, so the server's message shows as a toast.
        tap(0, R.id.listViewAru, 3);
        finishTasks();
        assertEquals("ATADAS", MainActivity.Lek_Tipus);
        assertEquals("Nincs adat!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noServerOpensErrorCommentsWhoseButtonReturns() throws Exception {
        // With the server gone, JSONParser gives null, and the task opens ErrorComments instead of
        // a list.
        server.stop(0);
        MainActivity main = tap(1, R.id.listViewKeszlet, 0);
        finishTasks();
        Intent error = shadowOf(main).getNextStartedActivity();
        assertEquals(ErrorComments.class.getName(), error.getComponent().getClassName());

        ErrorComments comments = Robolectric.buildActivity(ErrorComments.class, error).setup().get();
        assertEquals("Kapcsolódási hiba!", ((TextView) comments.findViewById(R.id.ErrorText)).getText().toString());
        comments.findViewById(R.id.button_Vissza).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(comments).getNextStartedActivity().getComponent().getClassName());
        assertTrue(comments.isFinishing());
    }
}
