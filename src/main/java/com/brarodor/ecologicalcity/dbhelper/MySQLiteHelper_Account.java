package com.brarodor.ecologicalcity.dbhelper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Database of the accounts that have logged in on this device; account is unique, so a second
 * insert for the same account fails and the caller updates instead.
 */
public class MySQLiteHelper_Account extends SQLiteOpenHelper {

    public MySQLiteHelper_Account(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // account is the primary key, so each account has one row; every other column, isCheck
        // included, is text.
        db.execSQL("create table account (account TEXT PRIMARY KEY, password TEXT, image TEXT, "
                + "projectName TEXT, isCheck TEXT, backgroundImage TEXT)");
    }

    /**
     * Empty, so raising the version keeps the existing table unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
