/*
 * Manages a list of server addresses kept in the private file Retsiger.Reg as a single string,
 * with every address followed by '|'. ReadFile loads the whole file into sFile and can split it
 * into listItems for the list view. The item click, save and delete actions rewrite the file from
 * sFile, then reload it. The chosen or typed address is also copied into MainActivity.LOGIN_URL.
 * sFile is shared state, so each action that scans it relies on a ReadFile having run before it.
 */
package com.example.android.actionbarcompat.styled;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

public class HostParam extends Activity {
    private EditText Edit_Text_URL;
    private ListView ListViewHost;
    /**
     * Addresses parsed from sFile, in file order. The adapter wraps this same list, so adding to
     * it or clearing it changes what the list view shows.
     */
    private ArrayList<String> listItems = new ArrayList<String>();
    private ArrayAdapter<String> adapter;
    /**
     * Raw contents of Retsiger.Reg from the last successful read, for example "a|b|" for two
     * addresses.
     */
    private String sFile = "";


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.host_param);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        Edit_Text_URL = findViewById(R.id.EditText_URL);    ///Adatfogási címe
        // The field starts with the address already held in MainActivity.LOGIN_URL.
        Edit_Text_URL.setText(MainActivity.LOGIN_URL);

        ListViewHost = findViewById(R.id.ListViewHost);    //listItems feltöltése adatokkal
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_expandable_list_item_1, listItems);
        // Fills listItems and attaches the adapter. If the file does not exist yet, the read fails
        // silently and the list stays empty.
        ReadFile(true);

        ListViewHost.setClickable(true);
        ListViewHost.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView adapterView, View view, int position, long id) {
                Edit_Text_URL.setText(listItems.get(position));        ///Adatfogási címe
                MainActivity.LOGIN_URL = listItems.get(position);
                // A kiválasztott cím a fájl elejére kerül, utána a többi cím
                try {
                    // Opening without MODE_APPEND truncates the file, so the loop below has to
                    // write back every address kept from sFile.
                    FileOutputStream fileout = openFileOutput("Retsiger.Reg", MODE_PRIVATE);
                    OutputStreamWriter outputWriter = new OutputStreamWriter(fileout);
                    String sIn = "";
                    // Writing the chosen address first moves it to the front. For example,
                    // "a|b|c|" with b chosen becomes "b|a|c|".
                    outputWriter.append(Edit_Text_URL.getText().toString() + "|");
                    for (int ii = 0; ii < sFile.length(); ii++) {
                        // An address is written only when its closing '|' is reached, so any text
                        // after the last '|' is dropped.
                        if (sFile.substring(ii, ii + 1).equals("|")) {      //Thérolás után nulláz
                            // Skipping the entry equal to the chosen address stops it from
                            // appearing twice.
                            if (!sIn.equals(Edit_Text_URL.getText().toString())) {    //Edit_Text_URL.getText() kihagyása
                                outputWriter.append(sIn + "|");
                            }
                            sIn = "";
                        } else {
                            sIn = sIn + sFile.substring(ii, ii + 1);
                        }
                    }
                    //Output stream
                    outputWriter.close();
                    // listItems ürítése
                    listItems.clear();
                    // listItems was cleared just before this, which matters because ReadFile adds
                    // to listItems without emptying it first.
                    ReadFile(true);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    public void onClickBtn_Allitas_Mentes(View v) {
        // The typed address becomes the active one before it is saved to the file.
        MainActivity.LOGIN_URL = Edit_Text_URL.getText().toString();
        // Refreshes sFile from disk without touching listItems, so the checks that follow see the
        // current file.
        ReadFile(false);
        WriteToText(Edit_Text_URL.getText().toString());
        // sFile still holds the content from before WriteToText ran. The address is therefore
        // added to the view only if it was absent as a whole entry; sFile is then reloaded so the
        // next item click or delete rewrites the file with the saved address in it.
        if (!KeresMibenMit("|" + sFile, "|" + Edit_Text_URL.getText().toString() + "|")) {
            listItems.add(Edit_Text_URL.getText().toString());
            ListViewHost.setAdapter(adapter);
        }
        ReadFile(false);
    }

    public void onClickBtn_Allitas_Torles(View v) {
        ReadFile(false);
        try {
            // The file is truncated, and every address except the one in the text field is written
            // back. For example, "a|b|c|" with b in the field becomes "a|c|".
            FileOutputStream fileout = openFileOutput("Retsiger.Reg", MODE_PRIVATE);
            OutputStreamWriter outputWriter = new OutputStreamWriter(fileout);
            String sIn = "";
            for (int i = 0; i < sFile.length(); i++) {
                if (sFile.substring(i, i + 1).equals("|")) {      //Thérolás után nulláz
                    if (!sIn.equals(Edit_Text_URL.getText().toString())) {    //Edit_Text_URL.getText() kihagyása
                        outputWriter.append(sIn + "|");
                    }
                    sIn = "";
                } else {
                    sIn = sIn + sFile.substring(i, i + 1);
                }
            }
            //Output stream
            outputWriter.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The list is cleared and reloaded so the list view matches the rewritten file.
        listItems.clear();
        ReadFile(true);
        // The first remaining address, if any, becomes the active one.
        if (!listItems.isEmpty()) {
            Edit_Text_URL.setText(listItems.get(0));

            MainActivity.LOGIN_URL = listItems.get(0);
        }

    }


    //Az input szöveget a fájl végére fűzi, ha még nincs benne
    public void WriteToText(String InputString) {
        // The check uses sFile, which is why onClickBtn_Allitas_Mentes calls ReadFile(false)
        // first. It searches for the whole entry between separators, so input that is only a part
        // of an existing entry is still appended.
        try {
            // Ha még nem volt a listában
            if (!KeresMibenMit("|" + sFile, "|" + InputString + "|")) {
                // MODE_APPEND writes at the end and keeps the addresses already stored.
                FileOutputStream fileout = openFileOutput("Retsiger.Reg", MODE_APPEND);
                OutputStreamWriter outputWriter = new OutputStreamWriter(fileout);
                outputWriter.append(InputString + "|");
                //Output stream
                outputWriter.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Az egész fájl beolvasása
    public void ReadFile(boolean FillListView) {
        //get the text file
        try {
            // If the file is missing, openFileInput throws before sFile is reset, and the empty
            // catch leaves sFile with its previous value.
            FileInputStream fileIn = openFileInput("Retsiger.Reg");
            InputStreamReader InputRead = new InputStreamReader(fileIn);

            // The file is read in 100-character chunks. read returns -1 at end of file, which ends
            // the loop.
            char[] inputBuffer = new char[100];
            String readstring;
            // Az Egész Registry fájl beolvasas a sFile -ba
            sFile = "";
            int charRead;
            while ((charRead = InputRead.read(inputBuffer)) > 0) {
                // char to string conversion
                readstring = String.copyValueOf(inputBuffer, 0, charRead);
                sFile += readstring;
            }
            InputRead.close();
        } catch (Exception e) {
        }
        // Az sFile feldolgozása a ListViewHost-ba
        if (FillListView) {
            // Each '|' closes one entry, so "a|b|" gives [a, b] and "a||" also adds an empty
            // entry. Entries are appended to listItems, so callers clear the list first when
            // reloading.
            String sIn = "";
            for (int i = 0; i < sFile.length(); i++) {
                if (sFile.substring(i, i + 1).equals("|")) {      //Thérolás után nulláz
                    listItems.add(sIn);
                    sIn = "";
                } else {
                    sIn = sIn + sFile.substring(i, i + 1);
                }
            }
            ListViewHost.setAdapter(adapter);
        }
    }

    //Keres mibenStr.ben rá, hogy mitStr -t benne e van
    public boolean KeresMibenMit(String MibenStr, String MitStr) {
        // Returns true when MitStr occurs anywhere in MibenStr, testing each start offset with
        // regionMatches. For example, "b|" is found in "a|b|" at offset 2. An empty MitStr matches
        // at offset 0. A MitStr longer than MibenStr skips the loop and gives false.
        boolean end = false;
        int MibenStrLength = MibenStr.length();
        int MitStrLength = MitStr.length();
        for (int i = 0; i <= MibenStrLength - MitStrLength; i++) {
            if (MibenStr.regionMatches(i, MitStr, 0, MitStrLength)) {
                end = true;
                break;
            }
        }
        return end;
    }

}
