/*
 * Presents a fixed menu of six goods-movement categories. When one is tapped, it records the
 * choice in static fields of MainActivity and starts that activity again. The choice is not passed
 * through Intent extras. It goes through MainActivity.iSeleccion, which is set to the tapped
 * position plus one (1 to 6), after MainActivity.iTab has been reset to 0.
 */
package com.example.android.actionbarcompat.styled;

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

public class Aruforgalom extends Fragment  {

    private String datos[];
    private OnFragmentInteractionListener mListener;


    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_aruforgalom, container, false);


        // The labels are padded with trailing spaces. Their order defines the positions that the
        // click handler maps to iSeleccion, so reordering them changes which selection each label
        // triggers.
        datos = new String[]{"Beszerzés          ","Nagyker értékesítés", "Kisker értékesítés ", "Átadás             ","Egyéb mozgás       ", "Felhasználás       "};
        ArrayAdapter<String> adaptador = new ArrayAdapter<String>(getActivity(),
                android.R.layout.simple_expandable_list_item_1, datos);
        ListView listaDatos = view.findViewById(R.id.listViewAru);
        listaDatos.setAdapter(adaptador);

        listaDatos.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                // Reset on every tap, before any case is matched, even for a position that no case
                // handles.
                MainActivity.iTab=0;

                // Example: tapping the third label gives position 2, so iSeleccion becomes 3 and a
                // new MainActivity is started with a plain Intent. A position outside 0 to 5
                // matches no case and starts nothing.
                switch (position){
                    case 0:
                        MainActivity.iSeleccion=1;
                        startActivity(new Intent(getActivity(), MainActivity.class));
                        break;
                    case 1:
                        MainActivity.iSeleccion=2;
                        startActivity(new Intent(getActivity(), MainActivity.class));
                        break;
                    case 2:
                        MainActivity.iSeleccion=3;
                        startActivity(new Intent(getActivity(), MainActivity.class));
                        break;
                    case 3:
                        MainActivity.iSeleccion=4;
                        startActivity(new Intent(getActivity(), MainActivity.class));
                        break;
                    case 4:
                        MainActivity.iSeleccion=5;
                        startActivity(new Intent(getActivity(), MainActivity.class));
                        break;
                    case 5:
                        MainActivity.iSeleccion=6;
                        startActivity(new Intent(getActivity(), MainActivity.class));
                        break;
                }
            }
        });

        return view;
    }


    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(Uri uri);
    }
}
