/*
 * A fragment that lists four stock filters. A tap sets MainActivity's static iTab to 1 and
 * iSeleccion to the chosen row, then starts MainActivity with a plain intent that carries no
 * extras. The choice reaches MainActivity only through those static fields, which are written
 * before startActivity. Grafika uses the same scheme with tab 2.
 */
package com.example.android.actionbarcompat.styled;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class Keszlet extends Fragment {
    private String[] datos;
    private Context context;

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    public Keszlet() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_keszlet, container, false);

        //Luego asignamos los valores de un Array de String a nuestro ListView
        datos = new String[]{"Negatív", "Lejárt szavatosságú", "Pozitív", "Nullás"};

        // The context is taken from the inflated view so the adapter can be built here.
        context = view.getContext();

        // Row position maps to iSeleccion as position + 1. For example, "Pozitív" at position 2
        // sets iSeleccion to 3.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,android.R.layout.simple_expandable_list_item_1, datos);
        ListView lv = view.findViewById(R.id.listViewKeszlet);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> listView, View view, int position, long id) {
                // Tab 1 marks a choice from this list, which keeps it apart from Grafika's
                // selections that use the same numbers.
                MainActivity.iTab = 1;
                // Each case sets iSeleccion before startActivity, because the static field is the
                // only carrier of the choice.
                switch (position) {
                    case 0:
                        MainActivity.iSeleccion = 1;
                        startActivity(new Intent(getActivity(), MainActivity.class));
                        break;
                    case 1:
                        MainActivity.iSeleccion = 2;
                        startActivity(new Intent(getActivity(), MainActivity.class));
                        break;
                    case 2:
                        MainActivity.iSeleccion = 3;
                        startActivity(new Intent(getActivity(), MainActivity.class));
                        break;
                    case 3:
                        MainActivity.iSeleccion = 4;
                        startActivity(new Intent(getActivity(), MainActivity.class));
                        break;
                    case 4:
                        MainActivity.iSeleccion = 5;
                        startActivity(new Intent(getActivity(), MainActivity.class));
                        break;
                    case 5:
                        MainActivity.iSeleccion = 6;
                        startActivity(new Intent(getActivity(), MainActivity.class));
                        break;

                }
            }
        });

        // The returned view holds the list, its adapter and its click listener.
        return view;
    }


}
