/*
 * Wraps a writable SQLite database opened through DBhelper for inserts into the cikkek table and
 * full reads of its _id, CIKK_NEV and AKT_ME columns. Call abrirBaseDeDatos or crearBaseDeDatos
 * first, because insertarDatos, leerDatos and cerrar all use the database field that those calls
 * set.
 */
package com.example.android.actionbarcompat.styled;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public class SQLControlador {
    public SQLiteDatabase database;
    private DBhelper dbhelper;
    private Context ourcontext;

    public SQLControlador(Context c) {
        ourcontext = c;
    }

    public SQLControlador abrirBaseDeDatos() throws SQLException {
        dbhelper = new DBhelper(ourcontext);
        database = dbhelper.getWritableDatabase();
        // Returning this lets a caller chain the open call onto the constructor.
        return this;
    }

    public SQLControlador crearBaseDeDatos() throws SQLException {
        dbhelper = new DBhelper(ourcontext);
        database = dbhelper.getWritableDatabase();
        // Runs the helper's onCreate explicitly even when the database already exists. What
        // happens to existing rows depends on DBhelper.onCreate.
        dbhelper.onCreate(database);
        return this;
    }

    public void cerrar() {
        database.close();
    }

    public void insertarDatos(String kod, String name, String akt_me) {
        ContentValues cv = new ContentValues();
        cv.put(DBhelper.COL_CIKK_KOD, kod);
        cv.put(DBhelper.COL_CIKK_NEV, name);
        cv.put(DBhelper.COL_AKT_ME, akt_me);
        // SQLiteDatabase.insert returns the new row id, or -1 when the row cannot be inserted.
        database.insert(DBhelper.TABLE_NAME, null, cv);
    }

    public Cursor leerDatos() {
        String[] todasLasColumnas = new String[]{DBhelper.COL_CIKK_KOD, DBhelper.COL_CIKK_NEV, DBhelper.COL_AKT_ME};
        Cursor c = database.query(DBhelper.TABLE_NAME, todasLasColumnas, null, null, null, null, null);

        // moveToFirst puts the cursor on the first row. On an empty table it returns false and the
        // cursor has no current row.
        if (c != null) {
            c.moveToFirst();
        }
        return c;

    }
}
