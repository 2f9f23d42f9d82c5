/*
 * Lists the rows read through SQLControladorA, binding the _id, NEV and ERTEK columns to the kod,
 * nev and ertek views of column_row_a. The list view is also stored in the static
 * MainActivity.ListView_Adatok, the same field AdatLekerdezo writes. That field therefore points
 * to whichever of the two lists was created most recently.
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

public class Beszerzes extends Fragment {

    private OnFragmentInteractionListener mListener;


    SQLControladorA dbconeccion;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_beszerzes, container, false);


        MainActivity.ListView_Adatok = view.findViewById(R.id.listViewAru);

        //SQLite
        dbconeccion = new SQLControladorA(getActivity());
        dbconeccion.abrirBaseDeDatos();

        Cursor cursor=dbconeccion.leerDatos();

        // from[i] is shown in to[i]. The cursor must contain these column names, including _id,
        // which SimpleCursorAdapter requires.
        String[] from = new String[] {DBhelperA.COL_KOD,DBhelperA.COL_NEV,DBhelperA.COL_ERTEK};
        int[] to = new int[] { R.id.col_kod, R.id.col_nev, R.id.col_ertek};

        final SimpleCursorAdapter adapter = new SimpleCursorAdapter(getActivity(),R.layout.column_row_a, cursor, from, to);

        adapter.notifyDataSetChanged();
        MainActivity.ListView_Adatok.setAdapter(adapter);





        return view;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dbconeccion.cerrar();
    }

    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(Uri uri);
    }

}
