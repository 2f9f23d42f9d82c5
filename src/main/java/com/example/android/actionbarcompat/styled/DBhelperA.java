/*
 * Defines cikkek for Beszerzes's list through SQLiteOpenHelper. It uses the same file name, table
 * name and schema version as DBhelper, but with an integer _id key plus NEV and ERTEK columns.
 */
package com.example.android.actionbarcompat.styled;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBhelperA extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "AdreCash.sqlite";
    private static final int SCHEMA_VERSION = 1;
    public static final String TABLE_NAME = "cikkek";
    public static final String COL_KOD = "_id";
    public static final String COL_NEV = "NEV";
    public static final String COL_ERTEK = "ERTEK";



    public DBhelperA(Context context) {
        super(context, DATABASE_NAME, null, SCHEMA_VERSION);
    }

    /**
     * In SQLite an INTEGER PRIMARY KEY column aliases the rowid, so _id is assigned automatically
     * when an insert leaves it out.
     */
    private static final String CREATE_TABLE = "CREATE TABLE "+TABLE_NAME+"("+COL_KOD+" INTEGER PRIMARY KEY, "+COL_NEV+" VARCHAR(64), "+COL_ERTEK+" FLOAD ); " ;

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Removes any existing cikkek table before creating the new one.
        db.execSQL("DROP  TABLE IF EXISTS "+TABLE_NAME);
        db.execSQL(CREATE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A version change loses all rows, because the table is dropped and recreated.
        db.execSQL("DROP TABLE IF EXISTS "+TABLE_NAME);
        onCreate(db);
    }

}
