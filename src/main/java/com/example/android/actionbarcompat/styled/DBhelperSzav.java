/*
 * Creates and recreates the keszletszav1 table in the AdreCash.sqlite database, with an _id key
 * and CIKK_KOD, CIKK_NEV, AKT_ME and SZAV_DAT columns. SQLControladorSzav builds its inserts and
 * queries from the public name constants here.
 */
package com.example.android.actionbarcompat.styled;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBhelperSzav extends SQLiteOpenHelper {

    public static final String TABLE_NAME = "keszletszav1";
    public static final String COL_KOD = "_id";
    public static final String COL_CIKK_KOD = "CIKK_KOD";
    public static final String COL_CIKK_NEV = "CIKK_NEV";
    public static final String COL_AKT_ME = "AKT_ME";
    public static final String COL_SZAV_DAT = "SZAV_DAT";


    private static final String DATABASE_NAME = "AdreCash.sqlite";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade, which drops the table with all
     * its rows.
     */
    private static final int SCHEMA_VERSION = 1;

    public DBhelperSzav(Context context) {
        super(context, DATABASE_NAME, null, SCHEMA_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Dropping first lets onCreate also act as a reset when it is called directly on an
        // already open database.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }

    /**
     * _id INTEGER PRIMARY KEY aliases SQLite's row id, so inserting an _id that already exists is
     * rejected.
     */
    private static final String CREATE_TABLE = "CREATE TABLE "
            + TABLE_NAME + "(" + COL_KOD + " INTEGER PRIMARY KEY, "
            + COL_CIKK_KOD + " VARCHAR(10), "
            + COL_CIKK_NEV + " VARCHAR(64), "
            + COL_AKT_ME + " FLOAD, "
            + COL_SZAV_DAT + " VARCHAR(10));"
            + " ";

}
