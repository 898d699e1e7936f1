/*
 * Reads and writes values in the app's private preferences file TempLife: six text values, one per
 * reading type (level, temperature, voltage) and span (30 minutes, 3 hours), and five
 * last-inserted values that DbManager compares against before saving a reading. Every getter and
 * setter first calls openPrefs, which looks the file up again and stores it in prefs, so an
 * instance holds no other state and can be made anew for each use. Setters write through apply(),
 * so later reads see the new value at once while the disk write happens in the background.
 * Failures go to ErrorLog under the tag ClsTempLife.
 */
package com.solvitix.tbattery;

import android.content.Context;
import android.content.SharedPreferences;

public class TempLifePrefs {
    /**
     * Refreshed by openPrefs at the start of every call; it stays null if the first lookup fails.
     */
    SharedPreferences prefs;
    /**
     * Replaced by a new ErrorLog on each caught failure.
     */
    ErrorLog logger;

    /**
     * Catches its own exceptions, so the try blocks around its calls never receive one from the
     * lookup itself.
     */
    private void openPrefs(Context context)
    {
        try{
            // Only this app can read the file.
            prefs = context.getSharedPreferences("TempLife", Context.MODE_PRIVATE);
        }catch (Exception e){
            logger = new ErrorLog();
            logger.writeLog(context, "ER", "ClsTempLife", "open_settings", e.getMessage());
        }
    }

    public String getLevel30minutes(Context context){
        try{
            openPrefs(context);
        }catch (Exception e){
            logger = new ErrorLog();
            logger.writeLog(context, "ER", "ClsTempLife", "get_level30minutes", e.getMessage());
        }
        // Outside the try: if prefs is null this throws to the caller. Gives an empty string when
        // the key was never set.
        return prefs.getString("level30minutes","");
    }

    /**
     * Stored with putFloat, so getTemperatureLastInserted returns the identical float and
     * DbManager's == test matches a repeat such as 31.5 against 31.5.
     */
    public void setTemperatureLastInserted(Context context, float new_value){
        try{
            openPrefs(context);
            SharedPreferences.Editor editor;
            editor = prefs.edit();
            editor.putFloat("temperaturelastinserted", new_value);
            // apply() updates the in-memory values before returning, so the next save, which runs
            // after this one under DbManager's lock, reads the new value.
            editor.apply();
        }catch (Exception e){
            logger = new ErrorLog();
            logger.writeLog(context, "ER", "ClsTempLife", "set_temperaturelastinserted", e.getMessage());
        }
    }

    /**
     * Written after each save; getLevelLastInserted reads it back for the duplicate check.
     */
    public void setLevelLastInserted(Context context, int new_value){
        try{
            openPrefs(context);
            SharedPreferences.Editor editor;
            editor = prefs.edit();
            editor.putInt("levellastinserted", new_value);
            editor.apply();
        }catch (Exception e){
            logger = new ErrorLog();
            logger.writeLog(context, "ER", "ClsTempLife", "set_levellastinserted", e.getMessage());
        }
    }

    /**
     * The string is stored as given; no format is checked here.
     */
    public void setLevel30minutes(Context context, String new_value){
        SharedPreferences.Editor editor;
        try{
            openPrefs(context);
            editor = prefs.edit();
            editor.putString("level30minutes", new_value);
            editor.apply();
        }catch (Exception e){
            logger = new ErrorLog();
            logger.writeLog(context, "ER", "ClsTempLife", "set_level30minutes", e.getMessage());
        }
    }


    public String getTemperature30minutes(Context context){
        try{
            openPrefs(context);
        }catch (Exception e){
            logger = new ErrorLog();
            logger.writeLog(context, "ER", "ClsTempLife", "get_temperature30minutes", e.getMessage());
        }
        // Like the other text getters, returns an empty string until setTemperature30minutes has
        // run once.
        return prefs.getString("temperature30minutes","");
    }


    /**
     * putFloat keeps the value exact, so the == comparison in DbManager matches an identical
     * voltage.
     */
    public void setVoltageLastInserted(Context context, float new_value){
        try{
            openPrefs(context);
            SharedPreferences.Editor editor;
            editor = prefs.edit();
            editor.putFloat("voltagelastinserted", new_value);
            editor.apply();
        }catch (Exception e){
            logger = new ErrorLog();
            logger.writeLog(context, "ER", "ClsTempLife", "set_voltagelastinserted", e.getMessage());
        }
    }



    /**
     * The status code is stored as passed, without checking that it is a known BatteryManager
     * value.
     */
    public void setStatusLastInserted(Context context, int new_value){
        try{
            openPrefs(context);
            SharedPreferences.Editor editor;
            editor = prefs.edit();
            editor.putInt("statuslastinserted", new_value);
            editor.apply();
        }catch (Exception e){
            logger = new ErrorLog();
            logger.writeLog(context, "ER", "ClsTempLife", "set_statuslastinserted", e.getMessage());
        }
    }



    public void setTemperature30minutes(Context context, String new_value){
        SharedPreferences.Editor editor;
        try{
            openPrefs(context);
            editor = prefs.edit();
            editor.putString("temperature30minutes", new_value);
            editor.apply();
        }catch (Exception e){
            logger = new ErrorLog();
            logger.writeLog(context, "ER", "ClsTempLife", "set_temperature30minutes", e.getMessage());
        }
    }

    public String getVoltage30minutes(Context context){
        try{
            openPrefs(context);
        }catch (Exception e){
            logger = new ErrorLog();
            logger.writeLog(context, "ER", "ClsTempLife", "get_voltage30minutes", e.getMessage());
        }
        // A null prefs throws here, outside the try, and reaches the caller.
        return prefs.getString("voltage30minutes","");
    }

    /**
     * Last of the five values DbManager writes after each save, in the order level, status,
     * temperature, voltage, health.
     */
    public void setHealthLastInserted(Context context, int new_value){
        try{
            openPrefs(context);
            SharedPreferences.Editor editor;
            editor = prefs.edit();
            editor.putInt("healthlastinserted", new_value);
            editor.apply();
        }catch (Exception e){
            logger = new ErrorLog();
            logger.writeLog(context, "ER", "ClsTempLife", "set_healthlastinserted", e.getMessage());
        }
    }

    public void setVoltage30minutes(Context context, String new_value){
        SharedPreferences.Editor editor;
        try{
            openPrefs(context);
            editor = prefs.edit();
            editor.putString("voltage30minutes", new_value);
            editor.apply();
        }catch (Exception e){
            logger = new ErrorLog();
            logger.writeLog(context, "ER", "ClsTempLife", "set_voltage30minutes", e.getMessage());
        }
    }



    /**
     * The 3-hour values use their own keys, so writing a 30-minute value never changes them.
     */
    public String getLevel3hours(Context context){
        try{
            openPrefs(context);
        }catch (Exception e){
            logger = new ErrorLog();
            logger.writeLog(context, "ER", "ClsTempLife", "get_level3hours", e.getMessage());
        }
        return prefs.getString("level3hours","");
    }

    public void setLevel3hours(Context context, String new_value){
        SharedPreferences.Editor editor;
        try{
            openPrefs(context);
            editor = prefs.edit();
            editor.putString("level3hours", new_value);
            editor.apply();
        }catch (Exception e){
            logger = new ErrorLog();
            logger.writeLog(context, "ER", "ClsTempLife", "set_level3hours", e.getMessage());
        }
    }



    public String getTemperature3hours(Context context){
        try{
            openPrefs(context);
        }catch (Exception e){
            logger = new ErrorLog();
            logger.writeLog(context, "ER", "ClsTempLife", "get_temperature3hours", e.getMessage());
        }
        // Empty string until setTemperature3hours has stored a value.
        return prefs.getString("temperature3hours","");
    }

    public void setTemperature3hours(Context context, String new_value){
        SharedPreferences.Editor editor;
        try{
            openPrefs(context);
            editor = prefs.edit();
            editor.putString("temperature3hours", new_value);
            editor.apply();
        }catch (Exception e){
            logger = new ErrorLog();
            logger.writeLog(context, "ER", "ClsTempLife", "set_temperature3hours", e.getMessage());
        }
    }

    public String getVoltage3hours(Context context){
        try{
            openPrefs(context);
        }catch (Exception e){
            logger = new ErrorLog();
            logger.writeLog(context, "ER", "ClsTempLife", "get_voltage3hours", e.getMessage());
        }
        // Empty string until setVoltage3hours has stored a value.
        return prefs.getString("voltage3hours","");
    }

    public void setVoltage3hours(Context context, String new_value){
        SharedPreferences.Editor editor;
        try{
            openPrefs(context);
            editor = prefs.edit();
            editor.putString("voltage3hours", new_value);
            editor.apply();
        }catch (Exception e){
            logger = new ErrorLog();
            logger.writeLog(context, "ER", "ClsTempLife", "set_voltage3hours", e.getMessage());
        }
    }


    /**
     * Returns 0 until the first save, so before then a new reading with level 0 matches on this
     * field.
     */
    public int getLevelLastInserted(Context context){
        try{
            openPrefs(context);
        }catch (Exception e){
            logger = new ErrorLog();
            logger.writeLog(context, "ER", "ClsTempLife", "get_levellastinserted", e.getMessage());
        }
        return prefs.getInt("levellastinserted",0);
    }

    public int getStatusLastInserted(Context context){
        try{
            openPrefs(context);
        }catch (Exception e){
            logger = new ErrorLog();
            logger.writeLog(context, "ER", "ClsTempLife", "get_statuslastinserted", e.getMessage());
        }
        // Returns 0 until the first save; DbManager compares it with the new status code.
        return prefs.getInt("statuslastinserted",0);
    }

    public float getTemperatureLastInserted(Context context){
        try{
            openPrefs(context);
        }catch (Exception e){
            logger = new ErrorLog();
            logger.writeLog(context, "ER", "ClsTempLife", "get_temperaturelastinserted", e.getMessage());
        }
        // 0.0f until the first save; a first temperature of exactly 0.0 would match on this field.
        return prefs.getFloat("temperaturelastinserted",0.0f);
    }


    public float getVoltageLastInserted(Context context){
        try{
            openPrefs(context);
        }catch (Exception e){
            logger = new ErrorLog();
            logger.writeLog(context, "ER", "ClsTempLife", "get_voltagelastinserted", e.getMessage());
        }
        // 0.0f until the first save, the same default as the temperature.
        return prefs.getFloat("voltagelastinserted",0.0f);
    }


    public int getHealthLastInserted(Context context){
        try{
            openPrefs(context);
        }catch (Exception e){
            logger = new ErrorLog();
            logger.writeLog(context, "ER", "ClsTempLife", "get_healthlastinserted", e.getMessage());
        }
        // Returns 0 until the first save; this is the last field checkLastInserted compares.
        return prefs.getInt("healthlastinserted",0);
    }

}
