/*
 * Opens the SQLite file tbattery_db at schema version 1 and, the first time the file is made,
 * creates the tbattery table with one row per battery reading. Upgrades change nothing.
 */
package com.solvitix.tbattery;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper{

    public DatabaseHelper(Context c){
        super(c, "tbattery_db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db){
        // run() is called directly rather than start(), so the table is created on the calling
        // thread before onCreate returns.
        try {
            (new CreateTableThread(db)).run();
        } catch (Exception e) {

        }
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion){

    }

    private class CreateTableThread extends Thread{
        SQLiteDatabase database;
        public CreateTableThread(SQLiteDatabase db){
            database = db;
        }

        public void run(){
            try{
                database.execSQL("create table tbattery(id INTEGER PRIMARY KEY AUTOINCREMENT, datetime TEXT, level INTEGER, status INTEGER, temperature FLOAT, voltage FLOAT, health INTEGER);");
            } catch (Exception e){

            }
        }
    }
}
