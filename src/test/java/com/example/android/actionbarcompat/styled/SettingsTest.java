/*
 * Checks the host settings screen: saving, picking and deleting server addresses in Retsiger.Reg,
 * and that MainActivity takes the first address from that file. It also checks that the menu opens
 * the date screen.
 */
package com.example.android.actionbarcompat.styled;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;

public class SettingsTest extends ServerTestBase {

    @Test
    public void hostParamSavesPicksAndDeletesAddressesThatMainActivityUses() throws Exception {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.onCreateOptionsMenu(new RoboMenu(main));
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_host));
        HostParam host = Robolectric.buildActivity(HostParam.class, shadowOf(main).getNextStartedActivity()).setup().get();
        EditText url = (EditText) host.findViewById(R.id.EditText_URL);
        ListView list = (ListView) host.findViewById(R.id.ListViewHost);
        // Mentés and Törlés, bound through android:onClick
        ViewGroup buttons = (ViewGroup) ((ViewGroup) url.getParent()).getChildAt(1);
        // Deleting before any address is saved must not throw.
        buttons.getChildAt(1).performClick(); // delete with no address saved yet
        url.setText("elso.local:8080");
        buttons.getChildAt(0).performClick();
        url.setText("masodik.local");
        buttons.getChildAt(0).performClick();
        assertEquals(2, list.getAdapter().getCount());

        list.performItemClick(null, 0, 0);
        // The file keeps each address followed by '|', in list order; picking the first entry
        // leaves the order unchanged.
        assertEquals("elso.local:8080|masodik.local|", registry(host));
        list.performItemClick(null, 1, 1);
        // Picking an entry sets LOGIN_URL and moves that address to the front, where MainActivity
        // reads it.
        assertEquals("masodik.local", MainActivity.LOGIN_URL);
        assertEquals("masodik.local|elso.local:8080|", registry(host));

        url.setText("elso.local:8080");
        // Deletes the address typed in the field, which leaves one entry.
        buttons.getChildAt(1).performClick();
        assertEquals("masodik.local|", registry(host));
        assertEquals(1, list.getAdapter().getCount());

        // With LOGIN_URL empty, onCreate reads the file again and takes its first address.
        MainActivity.LOGIN_URL = "";
        Robolectric.setupActivity(MainActivity.class);
        assertEquals("masodik.local", MainActivity.LOGIN_URL);
    }

    private static String registry(HostParam host) throws Exception {
        try (FileInputStream in = host.openFileInput("Retsiger.Reg")) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void menuOpensTheDateRange() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_datum));
        assertEquals(DatumParam.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
