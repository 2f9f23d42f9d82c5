/*
 * Shows item rows from the local SQLite database in a list. When MainActivity.Lek_Tipus is "SZAV",
 * it reads through SQLControladorSzav and shows four columns, including SZAV_DAT, with the
 * column_row_szav layout. For any other value it reads through SQLControlador and shows code, name
 * and AKT_ME with column_row. In both cases the list view is also published in the static
 * MainActivity.ListView_Adatok field.
 */
package com.example.android.actionbarcompat.styled;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;

public class AdatLekerdezo  extends Fragment {


    SQLControlador dbconeccion;
    SQLControladorSzav dbconeccion_szav;
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_adat_lekerdezo, container, false);


        // The list is stored in a static field shared with other screens, so it refers to this
        // fragment's list only until another view is written there.
        MainActivity.ListView_Adatok = view.findViewById(R.id.ListView_Adatok);


        // The comparison is case-sensitive, and Lek_Tipus must be non-null or equals throws a
        // NullPointerException.
        if (MainActivity.Lek_Tipus.equals("SZAV")) {
            //Szavatosság kilistázása
            dbconeccion_szav = new SQLControladorSzav(getActivity());
            dbconeccion_szav.abrirBaseDeDatos();

            Cursor cursor=dbconeccion_szav.leerDatos();

            // Each column name in from is bound to the view id at the same index in to, so the two
            // arrays must keep the same length and order.
            String[] from = new String[] { "CIKK_KOD","CIKK_NEV","AKT_ME","SZAV_DAT" };
            int[] to = new int[] {
                    R.id.col_cikk_kod,
                    R.id.col_cikk_nev,
                    R.id.col_akt_me,
                    R.id.col_szav};


            final SimpleCursorAdapter adapter = new SimpleCursorAdapter(getActivity(), R.layout.column_row_szav, cursor, from, to);

            adapter.notifyDataSetChanged();
            MainActivity.ListView_Adatok.setAdapter(adapter);
        }
        else {
            //Szavatosság kivételével
            dbconeccion = new SQLControlador(getActivity());
            dbconeccion.abrirBaseDeDatos();

            Cursor cursor = dbconeccion.leerDatos();

            // SimpleCursorAdapter requires the cursor to contain an _id column;
            // DBhelper.COL_CIKK_KOD provides that name.
            String[] from = new String[]{DBhelper.COL_CIKK_KOD, DBhelper.COL_CIKK_NEV, DBhelper.COL_AKT_ME};
            int[] to = new int[]{R.id.col_cikk_kod, R.id.col_cikk_nev, R.id.col_akt_me};


            final SimpleCursorAdapter adapter = new SimpleCursorAdapter(getActivity(), R.layout.column_row, cursor, from, to);

            adapter.notifyDataSetChanged();
            MainActivity.ListView_Adatok.setAdapter(adapter);
        }



        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (dbconeccion != null) dbconeccion.cerrar();
        if (dbconeccion_szav != null) dbconeccion_szav.cerrar();
    }
    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(Uri uri);
    }
}
