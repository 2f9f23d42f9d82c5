/*
 * A fragment that lists four chart choices. A tap sets MainActivity's static iTab to 2 and
 * iSeleccion to the chosen row, then starts MainActivity with a plain intent. The choice travels
 * only through those static fields, never through the intent, and they are written before
 * startActivity runs. Keszlet follows the same pattern with its own tab number.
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

public class Grafika extends Fragment {
    private String[] datos;
    private Context context;

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    public Grafika() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view= inflater.inflate(R.layout.fragment_grafika, container, false);

        //Luego asignamos los valores de un Array de String a nuestro ListView
        datos = new String[]{"Éves nettó forgalom havonta",
                "Éves árrés alakulása havonta",
                "Éves bruttó blokkforgalom óranként",
                "Éves vevőszám óranként"};

        // The context is taken from the inflated view so the adapter can be built inside
        // onCreateView.
        context = view.getContext();

        // Each row position maps to iSeleccion as position + 1. For example, the third entry
        // (position 2) sets iSeleccion to 3.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, android.R.layout.simple_expandable_list_item_1, datos);
        ListView lv = view.findViewById(R.id.listViewGrafika);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> listView, View view, int position, long id) {

                // Tab 2 marks a choice made from this list. Keszlet writes 1 here and uses the
                // same selection numbering, so iTab tells the two lists apart.
                MainActivity.iTab = 2;
                // Every case follows the same pattern: set iSeleccion, then start MainActivity.
                // The static field has to be assigned before startActivity.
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

        // The listener and adapter are attached to the list view inside the returned view. No
        // state is kept beyond datos and context.
        return view;
    }


}
