/*
 * Same open, insert and read pattern as SQLControlador, but through DBhelperA. It writes and reads
 * the cikkek table's _id, NEV and ERTEK columns. abrirBaseDeDatos or crearBaseDeDatos must run
 * before any other method, because only those two set the database field.
 */
package com.example.android.actionbarcompat.styled;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

public class SQLControladorA {
    public SQLiteDatabase database;
    private DBhelperA dbhelper;
    private Context ourcontext;

    public SQLControladorA(Context c){
        ourcontext = c;
    }

    public SQLControladorA abrirBaseDeDatos() throws SQLException {
        dbhelper = new DBhelperA(ourcontext);
        database = dbhelper.getWritableDatabase();
        return this;
    }

    public SQLControladorA crearBaseDeDatos() throws SQLException {
        dbhelper = new DBhelperA(ourcontext);
        database = dbhelper.getWritableDatabase();
        // Calls DBhelperA.onCreate directly on the open database, so whatever that method does
        // runs again even when the table already exists.
        dbhelper.onCreate(database);
        return this;
    }

    public void cerrar() {
        database.close();
    }

    public void insertarDatos(String kod, String name, String ertek){
        ContentValues cv = new ContentValues();
        cv.put(DBhelperA.COL_KOD, kod);
        cv.put(DBhelperA.COL_NEV, name);
        cv.put(DBhelperA.COL_ERTEK, ertek);
        // Both this table name and the DBhelper one are "cikkek"; which database file it lands in
        // is decided by DBhelperA.
        database.insert(DBhelperA.TABLE_NAME, null, cv);
    }

    public Cursor leerDatos() {
        String[] todasLasColumnas = new String[]{
                DBhelperA.COL_KOD,
                DBhelperA.COL_NEV,
                DBhelperA.COL_ERTEK
        };
        Cursor c = database.query(
                DBhelperA.TABLE_NAME,
                todasLasColumnas,
                null,
                null,
                null,
                null,
                null );

        if (c != null){
            // The cursor is placed on the first row before it is returned. When the query yields
            // no rows, moveToFirst returns false and the cursor has no current row to read.
            c.moveToFirst();
        }
        return c;

    }
}
