/*
 * Names the SQLite file and defines the cikkek table, then creates it through SQLiteOpenHelper.
 * The table has a text key, a name column and an AKT_ME column. The key column is called _id,
 * which is the name that the SimpleCursorAdapter in AdatLekerdezo requires.
 */
package com.example.android.actionbarcompat.styled;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBhelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "AdreCash.sqlite";
    private static final int SCHEMA_VERSION = 1;
    public static final String TABLE_NAME = "cikkek";
    public static final String COL_CIKK_KOD = "_id";
    public static final String COL_CIKK_NEV = "CIKK_NEV";
    public static final String COL_AKT_ME = "AKT_ME";


    public DBhelper(Context context) {
        super(context, DATABASE_NAME, null, SCHEMA_VERSION);
    }

    private static final String CREATE_TABLE = "CREATE TABLE "+TABLE_NAME+"("+COL_CIKK_KOD+" VARCHAR(10) PRIMARY KEY, "+COL_CIKK_NEV+" VARCHAR(64), "+COL_AKT_ME+" FLOAD ); " ;

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Drops any existing cikkek table first, so creation always starts from an empty table.
        db.execSQL("DROP  TABLE IF EXISTS "+TABLE_NAME);
        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change discards all rows, because the table is dropped and rebuilt rather
        // than migrated.
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME);
        onCreate(db);
    }

}
