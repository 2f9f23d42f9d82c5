/*
 * Inserts into and reads every column of the keszletszav1 table defined by DBhelperSzav, using
 * that class's name constants so the SQL here follows the schema. abrirBaseDeDatos opens the table
 * as it is. crearBaseDeDatos additionally empties it. One of the two must run before
 * insertarDatos, leerDatos or cerrar.
 */
package com.example.android.actionbarcompat.styled;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public class SQLControladorSzav {
    public SQLiteDatabase database;
    private DBhelperSzav dbhelper;
    private Context ourcontext;

    public SQLControladorSzav(Context c) {
        ourcontext = c;
    }

    public SQLControladorSzav abrirBaseDeDatos() throws SQLException {
        dbhelper = new DBhelperSzav(ourcontext);
        database = dbhelper.getWritableDatabase();
        return this;
    }

    public SQLControladorSzav crearBaseDeDatos() throws SQLException {
        dbhelper = new DBhelperSzav(ourcontext);
        database = dbhelper.getWritableDatabase();
        // DBhelperSzav.onCreate drops and recreates keszletszav1, so every call here removes all
        // existing rows.
        dbhelper.onCreate(database);
        return this;
    }

    public void cerrar() {
        database.close();
    }

    public void insertarDatos(String kod, String cikk_kod, String name, String akt_me, String szav_dat) {
        ContentValues cv = new ContentValues();
        // Every value arrives as a String. SQLite converts each one according to the declared type
        // of its column.
        cv.put(DBhelperSzav.COL_KOD, kod);
        cv.put(DBhelperSzav.COL_CIKK_KOD, cikk_kod);
        cv.put(DBhelperSzav.COL_CIKK_NEV, name);
        cv.put(DBhelperSzav.COL_AKT_ME, akt_me);
        cv.put(DBhelperSzav.COL_SZAV_DAT, szav_dat);
        // insert returns the new row id, or -1 when a row with the same _id already exists or the
        // insert fails.
        database.insert(DBhelperSzav.TABLE_NAME, null, cv);
    }

    public Cursor leerDatos() {
        // The column order here is the index order a caller uses with the cursor: 0 is _id and 4
        // is SZAV_DAT.
        String[] todasLasColumnas = new String[]{DBhelperSzav.COL_KOD, DBhelperSzav.COL_CIKK_KOD, DBhelperSzav.COL_CIKK_NEV, DBhelperSzav.COL_AKT_ME, DBhelperSzav.COL_SZAV_DAT};
        Cursor c = database.query(DBhelperSzav.TABLE_NAME, todasLasColumnas, null, null, null, null, null);

        if (c != null) {
            // On an empty table moveToFirst returns false, leaving the returned cursor without a
            // current row.
            c.moveToFirst();
        }
        return c;

    }
}
