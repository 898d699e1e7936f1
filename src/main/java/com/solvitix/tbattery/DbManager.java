/*
 * Saves battery readings as rows of the tbattery table and keeps matching records in preferences.
 * saveNew hands each reading to a SaveRecordThread, which takes the DbManager's lock, opens the
 * database through DatabaseHelper, inserts a row unless duplicate checking is on and the reading
 * equals the last one held in TempLifePrefs, and closes the helper. It then updates a
 * charging-start count through BatteryLife and stores the reading in TempLifePrefs as the last
 * inserted one, which is what the next duplicate check compares against.
 */
package com.solvitix.tbattery;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.BatteryManager;

public class DbManager {
    /**
     * Set by open and used for inserts only inside SaveRecordThread.run; after close it refers to
     * a closed database until the next open.
     */
    SQLiteDatabase database;
    DatabaseHelper helper;

    /**
     * Counts charge starts: the count rises by one only when status is CHARGING and the status
     * stored by the previous call is UNKNOWN, DISCHARGING or NOT_CHARGING. Example: stored
     * DISCHARGING, new CHARGING, count 4 becomes 5; another CHARGING reading leaves 5, and a step
     * from FULL to CHARGING adds nothing.
     */
    private void initializeChargingCount(Context context, int status){
        try {
            BatteryLife batteryLife = new BatteryLife();
            if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
                int last_status = batteryLife.getChargingCountLastStatus(context);
                if (last_status == BatteryManager.BATTERY_STATUS_UNKNOWN
                        || last_status == BatteryManager.BATTERY_STATUS_DISCHARGING
                        || last_status == BatteryManager.BATTERY_STATUS_NOT_CHARGING) {
                    batteryLife.setChargingCount(context, batteryLife.getChargingCount(context) + 1);
                }
            }
            // Stored on every call, charging or not, so the next reading is compared with this
            // one.
            batteryLife.setChargingCountLastStatus(context, status);
        }catch (Exception e){
            new ErrorLog().writeLog(context, "ER", "DbMngr", "inizialize_chargingcount", e.getMessage());
        }
    }

    /**
     * True only when all five values equal those TempLifePrefs holds from the last save; any
     * difference, or an exception, gives false and the row is inserted. The float == tests match a
     * repeated reading because the stored values went through putFloat unchanged. Before any save
     * the stored values are 0 and 0.0f.
     */
    private boolean checkLastInserted(Context context, int level, int status,
                                      float temperature, float voltage, int health){
        boolean check = false;
        try{
            TempLifePrefs tempLifePrefs = new TempLifePrefs();
            if(tempLifePrefs.getLevelLastInserted(context) == level){
                if(tempLifePrefs.getStatusLastInserted(context) == status){
                    if(tempLifePrefs.getTemperatureLastInserted(context) == temperature){
                        if(tempLifePrefs.getVoltageLastInserted(context) == voltage){
                            if(tempLifePrefs.getHealthLastInserted(context) == health){
                                check = true;
                            }else{
                                check = false;
                            }
                        }else{
                            check = false;
                        }
                    }else{
                        check = false;
                    }
                }else{
                    check = false;
                }
            }else{
                check = false;
            }
        }catch (Exception e){
            new ErrorLog().writeLog(context, "ER", "DbMngr", "check_lastinserted", e.getMessage());
        }
        return check;
    }


    /**
     * Each call builds a new helper and replaces both fields. Every SaveRecordThread from the same
     * DbManager reads and replaces this same pair, one thread at a time.
     */
    public void open(Context context){
        try {
            helper = new DatabaseHelper(context);
            // If this throws, helper is already the new object while database keeps its earlier
            // value.
            database = helper.getWritableDatabase();
        }catch (Exception e){
            new ErrorLog().writeLog(context, "ER", "DbMngr", "open", e.getMessage());
        }
    }

    /**
     * Returns at once. The insert and the preference updates run on a new thread; several saveNew
     * calls run one after another, in no set order.
     */
    public void saveNew(Context context, int level, int status,float temperature, float voltage, int health, boolean check) {
        try {
            // This catch covers only creating and starting the thread; failures inside it are
            // logged by run.
            new SaveRecordThread(context, level, status, temperature, voltage, health, check).start();
        } catch (Exception e) {
            new ErrorLog().writeLog(context, "ER", "DbMngr", "set_new", e.getMessage());
        }
    }

    /**
     * Closing the helper closes the database it handed out, and a repeat call finds nothing open.
     * Before any open, helper is null and the exception is logged.
     */
    public void close(Context context){
        try {
            helper.close();
        }catch (Exception e){
            new ErrorLog().writeLog(context, "ER", "DbMngr", "close", e.getMessage());
        }
    }

    private class SaveRecordThread extends Thread{
        Context context;
        int level, status, health;
        boolean checkDuplicate;
        float temperature, voltage;


        public SaveRecordThread(Context context, int level, int status, float temperature,
                                float voltage, int health, boolean check){
            this.context = context;
            this.level = level;
            this.status = status;
            this.temperature = temperature;
            this.voltage = voltage;
            this.health = health;
            this.checkDuplicate = check;
        }

        public void run(){
            // One save at a time: each replaces and closes the shared helper and database.
            synchronized (DbManager.this) {
                try {
                    open(context);

                    if(checkDuplicate){
                        // skip the insert when the reading equals the last stored one
                        if(!checkLastInserted(context, level, status, temperature, voltage, health)){
                            ContentValues newValues = new ContentValues();
                            // Time of the insert in milliseconds since the epoch, taken on the
                            // worker thread rather than when saveNew was called.
                            newValues.put("datetime", System.currentTimeMillis());
                            newValues.put("level", level);
                            newValues.put("status", status);
                            newValues.put("temperature", temperature);
                            newValues.put("voltage", voltage);
                            newValues.put("health", health);
                            database.insert("tbattery", null, newValues);
                            close(context);
                        }
                    }else{
                        ContentValues newValues = new ContentValues();
                        newValues.put("datetime", System.currentTimeMillis());
                        newValues.put("level", level);
                        newValues.put("status", status);
                        newValues.put("temperature", temperature);
                        newValues.put("voltage", voltage);
                        newValues.put("health", health);
                        database.insert("tbattery", null, newValues);
                        close(context);
                    }

                    // Runs whether or not a row was inserted, so the helper is closed before the
                    // preferences are touched.
                    close(context);

                    // These updates run even when the insert was skipped as a duplicate; the
                    // last-inserted values then stay the same.
                    initializeChargingCount(context, status);
                    TempLifePrefs tempLifePrefs = new TempLifePrefs();
                    tempLifePrefs.setLevelLastInserted(context, level);
                    tempLifePrefs.setStatusLastInserted(context, status);
                    tempLifePrefs.setTemperatureLastInserted(context, temperature);
                    tempLifePrefs.setVoltageLastInserted(context, voltage);
                    tempLifePrefs.setHealthLastInserted(context, health);

                }catch (Exception e){
                    // A failure in open or insert ends here, so the count and the last-inserted
                    // values keep their previous state.
                    close(context);
                    new ErrorLog().writeLog(context, "ER", "thrd_setnew", "run", e.getMessage());
                }
            }
        }
    }
}
