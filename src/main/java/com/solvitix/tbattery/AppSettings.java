/*
 * Saves the app's user options as separate int and string entries in one private SharedPreferences
 * file named "Settings", with a setter, a getter or both for each key. Every accessor first calls
 * openSettings to fetch the preferences handle into the shared preferences field. A setter then
 * writes one key through an Editor and finishes with apply(). A getter reads one key with a
 * hard-coded default, which is used whenever the key has never been written. Caught exceptions go
 * to a new ErrorLog, tagged with a lowercase name that matches the key, and setters swallow them
 * instead of throwing. Nothing is cached apart from the handle, so every getter reads the current
 * stored value.
 */
package com.solvitix.tbattery;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds no settings of its own. Every call reopens the same named file, so two AppSettings
 * instances read and write the same keys, and a value stored through one is visible through the
 * other.
 */
public class AppSettings {

    /**
     * Replaced by a new ErrorLog inside each catch block that runs. It stays null until the first
     * caught exception and afterwards keeps only the most recent logger.
     */
    ErrorLog errorLogger;
    /**
     * Reassigned by openSettings at the start of every accessor. Getters read from it after their
     * try block has ended, so it must hold a handle by then.
     */
    SharedPreferences preferences;

    /**
     * Loads the private "Settings" preferences for the given context into the preferences field.
     * Any exception is logged under the tag open_settings and is not rethrown, so the caller
     * carries on with whatever the field already held.
     */
    private void openSettings(Context context) {
        try {
            // MODE_PRIVATE limits the file to this app. The platform hands back the same in-memory
            // instance for the same name within a process, so calling this on every access costs a
            // lookup rather than a fresh disk read.
            preferences = context.getSharedPreferences("Settings", Context.MODE_PRIVATE);
        } catch (Exception e) {
            // Arguments passed are the context, the fixed code "ER", the fixed tag "ClsSettings",
            // this method's tag and the exception message, which can be null for exceptions
            // created without one.
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "open_settings", e.getMessage());
        }
    }

    /**
     * Stores value under "servicelevelicon" and overwrites any earlier value. getServiceLevelIcon
     * returns it from then on, and returns 1 if this method has never run.
     */
    public void setServiceLevelIcon(Context context, int value) {
        try {
            // Refreshes the preferences field before edit() is called. A new instance has no
            // handle until this assignment happens.
            openSettings(context);

            // edit() returns a new Editor on each call. The change is held there and readers
            // cannot see it until apply() runs.
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("servicelevelicon", value);
            // apply() updates the in-memory map straight away, so a getter called next on any
            // instance sees the new value. The disk write happens in the background and reports no
            // result. commit() would block instead and return a success boolean.
            editor.apply();
        } catch (Exception e) {
            // Catches any exception thrown between edit() and apply(). It logs the exception and
            // returns normally, so the caller cannot tell that the write did not happen.
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "set_servicelevelicon", e.getMessage());
        }
    }

    /**
     * Reads "servicelevelicon" with default 1. Example: on a new file this returns 1; after
     * setServiceLevelIcon(context, 0) it returns 0.
     */
    public int getServiceLevelIcon(Context context) {
        try {
            // The try covers only this refresh. The getInt below sits outside it, so an exception
            // from the read goes to the caller, for example a ClassCastException when the key
            // holds a non-int value.
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_servicelevelicon", e.getMessage());
        }
        // The default applies only when the key is absent. A stored 0 comes back as 0 and is not
        // replaced by 1.
        return preferences.getInt("servicelevelicon", 1);
    }

    /**
     * Reads "servicelevelstyle" with default 0. No method in this class stores this key, so the
     * result is whatever the "Settings" file already holds, or 0.
     */
    public int getServiceLevelStyle(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_servicelevelstyle", e.getMessage());
        }
        return preferences.getInt("servicelevelstyle", 0);
    }

    /**
     * Writes "serviceleveliconimage". Its getter defaults to 0, not the 1 used for
     * "servicelevelicon", so the two keys start from different values on a new file.
     */
    public void setServiceLevelIconImage(Context context, int value) {
        try {
            openSettings(context);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("serviceleveliconimage", value);
            editor.apply();
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "set_serviceleveliconimage", e.getMessage());
        }
    }

    /**
     * Returns 0 when "serviceleveliconimage" is missing. After setServiceLevelIconImage(context,
     * 4) it returns 4 through this instance or any other, because apply() updates the shared
     * in-memory copy first.
     */
    public int getServiceLevelIconImage(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_serviceleveliconimage", e.getMessage());
        }
        return preferences.getInt("serviceleveliconimage", 0);
    }

    /**
     * Stores an int under "servicelevelitemtemperature". Like every setter here it accepts any int
     * without a range check, so validation is up to the caller.
     */
    public void setServiceLevelItemTemperature(Context context, int value) {
        try {
            openSettings(context);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("servicelevelitemtemperature", value);
            editor.apply();
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "set_servicelevelitemtemperature", e.getMessage());
        }
    }

    /**
     * Defaults to 1 when unset. The temperature, voltage and health item keys share this default;
     * capacity, technology, plug and the counter keys below default to 0.
     */
    public int getServiceLevelItemTemperature(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_servicelevelitemtemperature", e.getMessage());
        }
        return preferences.getInt("servicelevelitemtemperature", 1);
    }

    /**
     * Writes "servicelevelitemvoltage". An exception from edit or apply is logged as
     * set_servicelevelitemvoltage and is not rethrown.
     */
    public void setServiceLevelItemVoltage(Context context, int value) {
        try {
            openSettings(context);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("servicelevelitemvoltage", value);
            editor.apply();
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "set_servicelevelitemvoltage", e.getMessage());
        }
    }

    /**
     * Returns the stored "servicelevelitemvoltage", or 1 if it is absent. Because the default is
     * 1, a stored 0 can be told apart from a key that was never written, which is not possible for
     * the keys that default to 0.
     */
    public int getServiceLevelItemVoltage(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_servicelevelitemvoltage", e.getMessage());
        }
        return preferences.getInt("servicelevelitemvoltage", 1);
    }

    /**
     * Writes "servicelevelitemhealth" through a fresh Editor and finishes with apply(), so the
     * calling thread does not wait for the disk write.
     */
    public void setServiceLevelItemHealth(Context context, int value) {
        try {
            openSettings(context);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("servicelevelitemhealth", value);
            editor.apply();
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "set_servicelevelitemhealth", e.getMessage());
        }
    }

    /**
     * Default 1, the same as the temperature and voltage items. After
     * setServiceLevelItemHealth(context, 0) this returns 0.
     */
    public int getServiceLevelItemHealth(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_servicelevelitemhealth", e.getMessage());
        }
        return preferences.getInt("servicelevelitemhealth", 1);
    }

    /**
     * Writes "servicelevelitemcapacity" exactly as given, so negative or out-of-range ints are
     * saved unchanged.
     */
    public void setServiceLevelItemCapacity(Context context, int value) {
        try {
            openSettings(context);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("servicelevelitemcapacity", value);
            editor.apply();
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "set_servicelevelitemcapacity", e.getMessage());
        }
    }

    /**
     * Defaults to 0, so a missing key and a stored 0 give the same result and cannot be told apart
     * through this getter.
     */
    public int getServiceLevelItemCapacity(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_servicelevelitemcapacity", e.getMessage());
        }
        return preferences.getInt("servicelevelitemcapacity", 0);
    }

    /**
     * Writes "servicelevelitemtechnology" on its own; each setter stages one key, so all other
     * keys stay as they were.
     */
    public void setServiceLevelItemTechnology(Context context, int value) {
        try {
            openSettings(context);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("servicelevelitemtechnology", value);
            editor.apply();
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "set_servicelevelitemtechnology", e.getMessage());
        }
    }

    /**
     * Reads "servicelevelitemtechnology" and returns 0 when it has never been written.
     */
    public int getServiceLevelItemTechnology(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_servicelevelitemtechnology", e.getMessage());
        }
        return preferences.getInt("servicelevelitemtechnology", 0);
    }

    /**
     * Writes "servicelevelitemplug". Calling it twice with the same value leaves the stored value
     * unchanged.
     */
    public void setServiceLevelItemPlug(Context context, int value) {
        try {
            openSettings(context);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("servicelevelitemplug", value);
            editor.apply();
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "set_servicelevelitemplug", e.getMessage());
        }
    }

    /**
     * Returns "servicelevelitemplug", or 0 if it is absent. Example: after
     * setServiceLevelItemPlug(context, 2) the next call returns 2.
     */
    public int getServiceLevelItemPlug(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_servicelevelitemplug", e.getMessage());
        }
        return preferences.getInt("servicelevelitemplug", 0);
    }

    /**
     * Writes "servicelevelitemchargingcount". This key is separate from
     * "servicelevelitemchargecounter", which is set by the next setter.
     */
    public void setServiceLevelItemChargingCount(Context context, int value) {
        try {
            openSettings(context);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("servicelevelitemchargingcount", value);
            editor.apply();
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "set_servicelevelitemchargingcount", e.getMessage());
        }
    }

    /**
     * Reads "servicelevelitemchargingcount" with default 0. Reading does not change the file.
     */
    public int getServiceLevelItemChargingCount(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_servicelevelitemchargingcount", e.getMessage());
        }
        return preferences.getInt("servicelevelitemchargingcount", 0);
    }

    /**
     * Writes "servicelevelitemchargecounter". Do not confuse it with the charging-count key above;
     * each has its own getter.
     */
    public void setServiceLevelItemChargeCounter(Context context, int value) {
        try {
            openSettings(context);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("servicelevelitemchargecounter", value);
            editor.apply();
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "set_servicelevelitemchargecounter", e.getMessage());
        }
    }

    /**
     * Returns the value under "servicelevelitemchargecounter", or 0 if none has been stored.
     */
    public int getServiceLevelItemChargeCounter(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_servicelevelitemchargecounter", e.getMessage());
        }
        return preferences.getInt("servicelevelitemchargecounter", 0);
    }

    /**
     * Writes "servicelevelitemenergycounter" as an int; a larger value must fit the int range
     * before it is passed in.
     */
    public void setServiceLevelItemEnergyCounter(Context context, int value) {
        try {
            openSettings(context);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("servicelevelitemenergycounter", value);
            editor.apply();
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "set_servicelevelitemenergycounter", e.getMessage());
        }
    }

    /**
     * Reads "servicelevelitemenergycounter" and returns 0 until the matching setter has stored a
     * value.
     */
    public int getServiceLevelItemEnergyCounter(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_servicelevelitemenergycounter", e.getMessage());
        }
        return preferences.getInt("servicelevelitemenergycounter", 0);
    }

    /**
     * Stores value under "servicelevelitemcurrentnow"; getServiceLevelItemCurrentNow reads it
     * back.
     */
    public void setServiceLevelItemCurrentNow(Context context, int value) {
        try {
            openSettings(context);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("servicelevelitemcurrentnow", value);
            editor.apply();
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "set_servicelevelitemcurrentnow", e.getMessage());
        }
    }

    /**
     * Reads the key written by setServiceLevelItemCurrentNow. Returns 0 until that setter has run once.
     */
    public int getServiceLevelItemCurrentNow(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_servicelevelitemcurrentnow", e.getMessage());
        }
        return preferences.getInt("servicelevelitemcurrentnow", 0);
    }

    /**
     * Stores under "servicelevelitemcurrentaverage". This key is separate from the current-now key
     * written by setServiceLevelItemCurrentNow.
     */
    public void setServiceLevelItemCurrentAverage(Context context, int value) {
        // Same steps as the other setters: refresh the handle, stage one putInt and apply().
        try {
            openSettings(context);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("servicelevelitemcurrentaverage", value);
            editor.apply();
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "set_servicelevelitemcurrentaverage", e.getMessage());
        }
    }

    /**
     * Reads "servicelevelitemcurrentaverage" with default 0; a value set through
     * setServiceLevelItemCurrentNow does not affect it.
     */
    public int getServiceLevelItemCurrentAverage(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_servicelevelitemcurrentaverage", e.getMessage());
        }
        return preferences.getInt("servicelevelitemcurrentaverage", 0);
    }

    /**
     * Writes "servicelevelitemlast30minuteslevel". The 30-minute and 3-hour variants of level,
     * voltage and temperature are six independent keys.
     */
    public void setServiceLevelItemLast30MinutesLevel(Context context, int value) {
        try {
            openSettings(context);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("servicelevelitemlast30minuteslevel", value);
            editor.apply();
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "set_servicelevelitemlast30minuteslevel", e.getMessage());
        }
    }

    /**
     * Returns "servicelevelitemlast30minuteslevel", or 0 when it is unset.
     */
    public int getServiceLevelItemLast30MinutesLevel(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_servicelevelitemlast30minuteslevel", e.getMessage());
        }
        return preferences.getInt("servicelevelitemlast30minuteslevel", 0);
    }

    /**
     * Writes "servicelevelitemlast3hourslevel" and leaves the 30-minute level key untouched.
     */
    public void setServiceLevelItemLast3HoursLevel(Context context, int value) {
        try {
            openSettings(context);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("servicelevelitemlast3hourslevel", value);
            editor.apply();
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "set_servicelevelitemlast3hourslevel", e.getMessage());
        }
    }

    /**
     * Reads "servicelevelitemlast3hourslevel" with default 0.
     */
    public int getServiceLevelItemLast3HoursLevel(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_servicelevelitemlast3hourslevel", e.getMessage());
        }
        return preferences.getInt("servicelevelitemlast3hourslevel", 0);
    }

    /**
     * Writes "servicelevelitemlast30minutesvoltage"; the value is stored as given, with no
     * clamping.
     */
    public void setServiceLevelItemLast30MinutesVoltage(Context context, int value) {
        try {
            openSettings(context);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("servicelevelitemlast30minutesvoltage", value);
            editor.apply();
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "set_servicelevelitemlast30minutesvoltage", e.getMessage());
        }
    }

    /**
     * Returns "servicelevelitemlast30minutesvoltage", or 0 when absent. Unlike
     * "servicelevelitemvoltage", whose default is 1, an unset key here cannot be told apart from a
     * stored 0.
     */
    public int getServiceLevelItemLast30MinutesVoltage(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_servicelevelitemlast30minutesvoltage", e.getMessage());
        }
        return preferences.getInt("servicelevelitemlast30minutesvoltage", 0);
    }

    /**
     * Writes "servicelevelitemlast3hoursvoltage" through a new Editor that is applied straight
     * away.
     */
    public void setServiceLevelItemLast3HoursVoltage(Context context, int value) {
        try {
            openSettings(context);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("servicelevelitemlast3hoursvoltage", value);
            editor.apply();
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "set_servicelevelitemlast3hoursvoltage", e.getMessage());
        }
    }

    /**
     * Reads "servicelevelitemlast3hoursvoltage" with default 0.
     */
    public int getServiceLevelItemLast3HoursVoltage(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_servicelevelitemlast3hoursvoltage", e.getMessage());
        }
        return preferences.getInt("servicelevelitemlast3hoursvoltage", 0);
    }

    /**
     * Writes "servicelevelitemlast30minutestemperature"; its default of 0 differs from the 1 used
     * for "servicelevelitemtemperature".
     */
    public void setServiceLevelItemLast30MinutesTemperature(Context context, int value) {
        try {
            openSettings(context);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("servicelevelitemlast30minutestemperature", value);
            editor.apply();
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "set_servicelevelitemlast30minutestemperature", e.getMessage());
        }
    }

    /**
     * Returns "servicelevelitemlast30minutestemperature", or 0 if it has never been written.
     */
    public int getServiceLevelItemLast30MinutesTemperature(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_servicelevelitemlast30minutestemperature", e.getMessage());
        }
        return preferences.getInt("servicelevelitemlast30minutestemperature", 0);
    }

    /**
     * Writes "servicelevelitemlast3hourstemperature"; any failure is logged under
     * set_servicelevelitemlast3hourstemperature.
     */
    public void setServiceLevelItemLast3HoursTemperature(Context context, int value) {
        try {
            openSettings(context);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("servicelevelitemlast3hourstemperature", value);
            editor.apply();
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "set_servicelevelitemlast3hourstemperature", e.getMessage());
        }
    }

    /**
     * Reads "servicelevelitemlast3hourstemperature" with default 0.
     */
    public int getServiceLevelItemLast3HoursTemperature(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_servicelevelitemlast3hourstemperature", e.getMessage());
        }
        return preferences.getInt("servicelevelitemlast3hourstemperature", 0);
    }

    /**
     * Writes "servicelevelitemtimedischarging", which is separate from the time-charging key set
     * below.
     */
    public void setServiceLevelItemTimeDischarging(Context context, int value) {
        try {
            openSettings(context);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("servicelevelitemtimedischarging", value);
            editor.apply();
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "set_servicelevelitemtimedischarging", e.getMessage());
        }
    }

    /**
     * Returns "servicelevelitemtimedischarging", or 0 when unset.
     */
    public int getServiceLevelItemTimeDischarging(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_servicelevelitemtimedischarging", e.getMessage());
        }
        return preferences.getInt("servicelevelitemtimedischarging", 0);
    }

    /**
     * Writes "servicelevelitemtimecharging". Setting this does not change the discharging key.
     */
    public void setServiceLevelItemTimeCharging(Context context, int value) {
        try {
            openSettings(context);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("servicelevelitemtimecharging", value);
            editor.apply();
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "set_servicelevelitemtimecharging", e.getMessage());
        }
    }

    /**
     * Reads "servicelevelitemtimecharging" with default 0.
     */
    public int getServiceLevelItemTimeCharging(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_servicelevelitemtimecharging", e.getMessage());
        }
        return preferences.getInt("servicelevelitemtimecharging", 0);
    }

    /**
     * Writes "servicelevelitempercentcharging". The getter that reads this key is
     * getServiceLevelItemPercentCharging further down; the method right after this one reads the
     * discharging key instead.
     */
    public void setServiceLevelItemPercentCharging(Context context, int value) {
        try {
            openSettings(context);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("servicelevelitempercentcharging", value);
            editor.apply();
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "set_servicelevelitempercentcharging", e.getMessage());
        }
    }


    /**
     * Reads "servicelevelitempercentdischarging" with default 0. That key is written by
     * setServiceLevelItemPercentDischarging further down.
     */
    public int getServiceLevelItemPercentDischarging(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_servicelevelitempercentdischarging", e.getMessage());
        }
        return preferences.getInt("servicelevelitempercentdischarging", 0);
    }

    /**
     * Writes "servicefullicon"; getServiceFullIcon reads it with default 1.
     */
    public void setServiceFullIcon(Context context, int value) {
        try {
            openSettings(context);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("servicefullicon", value);
            editor.apply();
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "set_servicefullicon", e.getMessage());
        }
    }

    /**
     * Reads "servicelevelitempercentcharging", the key written by
     * setServiceLevelItemPercentCharging, and returns 0 when it is unset.
     */
    public int getServiceLevelItemPercentCharging(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_servicelevelitempercentcharging", e.getMessage());
        }
        return preferences.getInt("servicelevelitempercentcharging", 0);
    }

    /**
     * Writes "servicelevelitempercentdischarging", the key read by
     * getServiceLevelItemPercentDischarging.
     */
    public void setServiceLevelItemPercentDischarging(Context context, int value) {
        try {
            openSettings(context);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("servicelevelitempercentdischarging", value);
            editor.apply();
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "set_servicelevelitempercentdischarging", e.getMessage());
        }
    }

    /**
     * Reads the int "customnotificationprgbarlevelsimplecolor" with default 7. This color is
     * stored as an int, unlike the text colors, which are strings.
     */
    public int getCustomNotificationPrgBarLevelSimpleColor(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationprgbarlevelsimplecolor", e.getMessage());
        }
        return preferences.getInt("customnotificationprgbarlevelsimplecolor", 7);
    }

    /**
     * Reads "customnotificationprgbarlevelbackgroundsimplecolor" with default 2. The extended
     * getters further down use the same 7 and 2 defaults.
     */
    public int getCustomNotificationPrgBarLevelBackgroundSimpleColor(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationprgbarlevelbackgroundsimplecolor", e.getMessage());
        }
        return preferences.getInt("customnotificationprgbarlevelbackgroundsimplecolor", 2);
    }

    /**
     * Returns "servicefullicon", or 1 when absent. After setServiceFullIcon(context, 0) it returns
     * 0.
     */
    public int getServiceFullIcon(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_servicefullicon", e.getMessage());
        }
        return preferences.getInt("servicefullicon", 1);
    }

    /**
     * Writes "servicefullled". This int is stored apart from the string color under
     * "colorservicefullled".
     */
    public void setServiceFullLed(Context context, int value) {
        try {
            openSettings(context);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("servicefullled", value);
            editor.apply();
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "set_servicefullled", e.getMessage());
        }
    }

    /**
     * Reads "servicefullled" with default 1.
     */
    public int getServiceFullLed(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_servicefullled", e.getMessage());
        }
        return preferences.getInt("servicefullled", 1);
    }

    /**
     * Returns the string under "colorservicefullled", or "#17649A" when it is absent. The stored
     * text is returned unchanged, with no format check.
     */
    public String getColorServiceFullLed(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_colorservicefullled", e.getMessage());
        }
        return preferences.getString("colorservicefullled", "#17649A");
    }

    /**
     * Writes "servicehealthicon"; getServiceHealthIcon reads it with default 1.
     */
    public void setServiceHealthIcon(Context context, int value) {
        try {
            openSettings(context);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("servicehealthicon", value);
            editor.apply();
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "set_servicehealthicon", e.getMessage());
        }
    }

    /**
     * Returns "servicehealthicon", or 1 until the setter has stored a value.
     */
    public int getServiceHealthIcon(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_servicehealthicon", e.getMessage());
        }
        return preferences.getInt("servicehealthicon", 1);
    }

    /**
     * Writes "servicehealthled" as an int, separately from its color string.
     */
    public void setServiceHealthLed(Context context, int value) {
        try {
            openSettings(context);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("servicehealthled", value);
            editor.apply();
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "set_servicehealthled", e.getMessage());
        }
    }

    /**
     * Reads "servicehealthled" with default 1.
     */
    public int getServiceHealthLed(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_servicehealthled", e.getMessage());
        }
        return preferences.getInt("servicehealthled", 1);
    }

    /**
     * Returns the string under "colorservicehealthled", or the "#17649A" default when none is
     * stored.
     */
    public String getColorServiceHealthLed(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_colorservicehealthled", e.getMessage());
        }
        return preferences.getString("colorservicehealthled", "#17649A");
    }

    /**
     * Writes "servicetemperatureicon". Like the other service icon setters, it pairs with a getter
     * that defaults to 1.
     */
    public void setServiceTemperatureIcon(Context context, int value) {
        try {
            openSettings(context);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("servicetemperatureicon", value);
            editor.apply();
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "set_servicetemperatureicon", e.getMessage());
        }
    }

    /**
     * Returns "servicetemperatureicon", or 1 when absent.
     */
    public int getServiceTemperatureIcon(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_servicetemperatureicon", e.getMessage());
        }
        return preferences.getInt("servicetemperatureicon", 1);
    }

    /**
     * Writes "servicetemperatureled"; failures are logged under set_servicetemperatureled.
     */
    public void setServiceTemperatureLed(Context context, int value) {
        try {
            openSettings(context);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("servicetemperatureled", value);
            editor.apply();
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "set_servicetemperatureled", e.getMessage());
        }
    }

    /**
     * Reads "servicetemperatureled" with default 1.
     */
    public int getServiceTemperatureLed(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_servicetemperatureled", e.getMessage());
        }
        return preferences.getInt("servicetemperatureled", 1);
    }

    /**
     * Returns the string under "colortemperatureled"-style key "colorservicetemperatureled", or
     * "#17649A" when absent.
     */
    public String getColorServiceTemperatureLed(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_colorservicetemperatureled", e.getMessage());
        }
        return preferences.getString("colorservicetemperatureled", "#17649A");
    }

    /**
     * Writes "servicebatterylowicon"; getServiceBatteryLowIcon reads it back.
     */
    public void setServiceBatteryLowIcon(Context context, int value) {
        try {
            openSettings(context);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("servicebatterylowicon", value);
            editor.apply();
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "set_servicebatterylowicon", e.getMessage());
        }
    }

    /**
     * Returns "servicebatterylowicon", or 1 when it has never been stored.
     */
    public int getServiceBatteryLowIcon(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_servicebatterylowicon", e.getMessage());
        }
        return preferences.getInt("servicebatterylowicon", 1);
    }

    /**
     * Writes "servicebatterylowled" as an int flag value alongside, not in place of, its color
     * string.
     */
    public void setServiceBatteryLowLed(Context context, int value) {
        try {
            openSettings(context);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("servicebatterylowled", value);
            editor.apply();
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "set_servicebatterylowled", e.getMessage());
        }
    }

    /**
     * Reads "servicebatterylowled" with default 1.
     */
    public int getServiceBatteryLowLed(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_servicebatterylowled", e.getMessage());
        }
        return preferences.getInt("servicebatterylowled", 1);
    }

    /**
     * Returns the string under "colorservicebatterylowled", or "#17649A" when absent.
     */
    public String getColorServiceBatteryLowLed(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_colorservicebatterylowled", e.getMessage());
        }
        return preferences.getString("colorservicebatterylowled", "#17649A");
    }

    /**
     * Stores the string under "colorservicefullled". If value is null, putString removes the key,
     * and getColorServiceFullLed then returns "#17649A" again.
     */
    public void setColorServiceFullLed(Context context, String value) {
        try {
            openSettings(context);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("colorservicefullled", value);
            editor.apply();
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "set_colorservicefullled", e.getMessage());
        }
    }

    /**
     * Reads the string "customnotificationtxtbottom4simplecolor" with default "#17649A". It is the
     * only bottom-slot simple color getter placed apart from the others.
     */
    public String getCustomNotificationTxtBottom4SimpleColor(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxtbottom4simplecolor", e.getMessage());
        }
        return preferences.getString("customnotificationtxtbottom4simplecolor", "#17649A");
    }

    /**
     * Stores "colorservicehealthled". The text is saved without any format check, so
     * getColorServiceHealthLed returns exactly what was passed in; a null value clears the key.
     */
    public void setColorServiceHealthLed(Context context, String value) {
        try {
            openSettings(context);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("colorservicehealthled", value);
            editor.apply();
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "set_colorservicehealthled", e.getMessage());
        }
    }

    /**
     * Stores "colorservicetemperatureled". A null value removes the key, which brings the getter's
     * default back.
     */
    public void setColorServiceTemperatureLed(Context context, String value) {
        try {
            openSettings(context);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("colorservicetemperatureled", value);
            editor.apply();
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "set_colorservicetemperatureled", e.getMessage());
        }
    }

    /**
     * Stores "colorservicebatterylowled" in the same way as the other color setters; a null value
     * deletes the entry.
     */
    public void setColorServiceBatteryLowLed(Context context, String value) {
        try {
            openSettings(context);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("colorservicebatterylowled", value);
            editor.apply();
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "set_colorservicebatterylowled", e.getMessage());
        }
    }

    /**
     * Writes "temphighc". The Fahrenheit key is not updated, so a caller that changes one unit's
     * threshold must set the other as well if both should agree.
     */
    public void setTempHighC(Context context, int value) {
        try {
            openSettings(context);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("temphighc", value);
            editor.apply();
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "set_temphighc", e.getMessage());
        }
    }

    /**
     * Default 50 matches getTempHighF's default of 122: 50 × 9 / 5 + 32 = 122.
     */
    public int getTempHighC(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_temphighc", e.getMessage());
        }
        return preferences.getInt("temphighc", 50);
    }

    /**
     * Writes "templowc" without checking it against "temphighc", so a low value above the high one
     * is stored as given.
     */
    public void setTempLowC(Context context, int value) {
        try {
            openSettings(context);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("templowc", value);
            editor.apply();
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "set_templowc", e.getMessage());
        }
    }

    /**
     * Default 10 matches getTempLowF's default of 50: 10 × 9 / 5 + 32 = 50.
     */
    public int getTempLowC(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_templowc", e.getMessage());
        }
        return preferences.getInt("templowc", 10);
    }

    /**
     * Writes "temphighf" independently of "temphighc".
     */
    public void setTempHighF(Context context, int value) {
        try {
            openSettings(context);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("temphighf", value);
            editor.apply();
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "set_temphighf", e.getMessage());
        }
    }

    /**
     * Reads "temphighf" with default 122, the Fahrenheit form of the 50 Celsius default.
     */
    public int getTempHighF(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_temphighf", e.getMessage());
        }
        return preferences.getInt("temphighf", 122);
    }

    /**
     * Writes "templowf"; the Celsius low key is left as it was.
     */
    public void setTempLowF(Context context, int value) {
        try {
            openSettings(context);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("templowf", value);
            editor.apply();
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "set_templowf", e.getMessage());
        }
    }

    /**
     * Reads "templowf" with default 50, the Fahrenheit form of the 10 Celsius default.
     */
    public int getTempLowF(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_templowf", e.getMessage());
        }
        return preferences.getInt("templowf", 50);
    }

    /**
     * Writes "levellow" as given, without clamping.
     */
    public void setLevelLow(Context context, int value) {
        try {
            openSettings(context);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("levellow", value);
            editor.apply();
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "set_levellow", e.getMessage());
        }
    }

    /**
     * Returns "levellow", or 10 when it is unset.
     */
    public int getLevelLow(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_levellow", e.getMessage());
        }
        return preferences.getInt("levellow", 10);
    }

    /**
     * Writes "timelow"; getTimeLow reads it with default 30.
     */
    public void setTimeLow(Context context, int value) {
        try {
            openSettings(context);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("timelow", value);
            editor.apply();
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "set_timelow", e.getMessage());
        }
    }

    /**
     * Returns "timelow", or 30 when absent. A stored 0 comes back as 0.
     */
    public int getTimeLow(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_timelow", e.getMessage());
        }
        return preferences.getInt("timelow", 30);
    }

    /**
     * Writes "sound" as an int, not a boolean, so any int value is kept.
     */
    public void setSound(Context context, int value) {
        try {
            openSettings(context);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("sound", value);
            editor.apply();
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "set_sound", e.getMessage());
        }
    }

    /**
     * Reads "sound" with default 1.
     */
    public int getSound(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_sound", e.getMessage());
        }
        return preferences.getInt("sound", 1);
    }

    /**
     * Writes "vibrate"; this key is separate from "sound".
     */
    public void setVibrate(Context context, int value) {
        try {
            openSettings(context);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("vibrate", value);
            editor.apply();
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "set_vibrate", e.getMessage());
        }
    }

    /**
     * Returns "vibrate", or 1 when it has never been set.
     */
    public int getVibrate(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_vibrate", e.getMessage());
        }
        return preferences.getInt("vibrate", 1);
    }

    /**
     * Writes "animation"; failures are logged under set_animation.
     */
    public void setAnimation(Context context, int value) {
        try {
            openSettings(context);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("animation", value);
            editor.apply();
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "set_animation", e.getMessage());
        }
    }

    /**
     * Reads "animation" with default 1.
     */
    public int getAnimation(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_animation", e.getMessage());
        }
        return preferences.getInt("animation", 1);
    }

    /**
     * Writes "unit". The temperature thresholds are kept in separate Celsius and Fahrenheit keys,
     * so changing this does not convert any stored value.
     */
    public void setUnit(Context context, int value) {
        try {
            openSettings(context);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("unit", value);
            editor.apply();
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "set_unit", e.getMessage());
        }
    }

    /**
     * Returns "unit", or 0 when absent.
     */
    public int getUnit(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_unit", e.getMessage());
        }
        return preferences.getInt("unit", 0);
    }

    /**
     * Writes "adcount". Each call replaces the stored value; nothing is added to it, so
     * incrementing means reading with getAdCount and writing the new total.
     */
    public void setAdCount(Context context, int value) {
        try {
            openSettings(context);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("adcount", value);
            editor.apply();
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "set_adcount", e.getMessage());
        }
    }

    /**
     * Returns "adcount", or 0 for a file that lacks it. Example: after setAdCount(context, 3) it
     * returns 3.
     */
    public int getAdCount(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_adcount", e.getMessage());
        }
        return preferences.getInt("adcount", 0);
    }

    /**
     * Writes "firststart"; any int is accepted.
     */
    public void setFirstStart(Context context, int value) {
        try {
            openSettings(context);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("firststart", value);
            editor.apply();
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "set_firststart", e.getMessage());
        }
    }

    /**
     * Returns 1 when "firststart" has never been written, so a check such as
     * getFirstStart(context) == 1 holds until setFirstStart stores a different value.
     */
    public int getFirstStart(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_firststart", e.getMessage());
        }
        return preferences.getInt("firststart", 1);
    }

    /**
     * Writes "24hour". The key is a plain string, so its leading digit is allowed.
     */
    public void set24Hour(Context context, int value) {
        try {
            openSettings(context);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("24hour", value);
            editor.apply();
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "set_24hour", e.getMessage());
        }
    }

    /**
     * Reads "24hour" with default 1.
     */
    public int get24Hour(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_24hour", e.getMessage());
        }
        return preferences.getInt("24hour", 1);
    }

    /**
     * Writes "restartservice"; getRestartService reads it with default 0.
     */
    public void setRestartService(Context context, int value) {
        try {
            openSettings(context);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("restartservice", value);
            editor.apply();
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "set_restartservice", e.getMessage());
        }
    }

    /**
     * Returns "restartservice", or 0 when absent.
     */
    public int getRestartService(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_restartservice", e.getMessage());
        }
        return preferences.getInt("restartservice", 0);
    }

    /**
     * Reads "log" with default 0. No method in this class stores this key.
     */
    public int getLog(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_log", e.getMessage());
        }
        return preferences.getInt("log", 0);
    }

    /**
     * Reads the int "colorprgbarwidget" with default 0. It is stored as an int rather than a color
     * string.
     */
    public int getColorPrgBarWidget(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_colorprgbarwidget", e.getMessage());
        }
        return preferences.getInt("colorprgbarwidget", 0);
    }

    /**
     * Reads the int "colorprgbarbckgrndwidget" with default 2.
     */
    public int getColorPrgBarBckgrndWidget(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_colorprgbarbckgrndwidget", e.getMessage());
        }
        return preferences.getInt("colorprgbarbckgrndwidget", 2);
    }

    /**
     * Reads "customnotificationtxttop1simplesize" with default 0. Each of the five top and five
     * bottom simple slots has its own size key, and the number in the getter name picks the key.
     */
    public int getCustomNotificationTxtTop1SimpleSize(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxttop1simplesize", e.getMessage());
        }
        return preferences.getInt("customnotificationtxttop1simplesize", 0);
    }

    /**
     * Reads "customnotificationtxttop2simplesize" with default 0.
     */
    public int getCustomNotificationTxtTop2SimpleSize(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxttop2simplesize", e.getMessage());
        }
        return preferences.getInt("customnotificationtxttop2simplesize", 0);
    }

    /**
     * Reads "customnotificationtxttop3simplesize" with default 0.
     */
    public int getCustomNotificationTxtTop3SimpleSize(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxttop3simplesize", e.getMessage());
        }
        return preferences.getInt("customnotificationtxttop3simplesize", 0);
    }

    /**
     * Reads "customnotificationtxttop4simplesize" with default 0.
     */
    public int getCustomNotificationTxtTop4SimpleSize(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxttop4simplesize", e.getMessage());
        }
        return preferences.getInt("customnotificationtxttop4simplesize", 0);
    }

    /**
     * Reads "customnotificationtxttop5simplesize" with default 0, the last of the top simple
     * slots.
     */
    public int getCustomNotificationTxtTop5SimpleSize(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxttop5simplesize", e.getMessage());
        }
        return preferences.getInt("customnotificationtxttop5simplesize", 0);
    }

    /**
     * Reads "customnotificationtxtbottom1simplesize" with default 0. The bottom slots have the
     * same layout as the top ones.
     */
    public int getCustomNotificationTxtBottom1SimpleSize(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxtbottom1simplesize", e.getMessage());
        }
        return preferences.getInt("customnotificationtxtbottom1simplesize", 0);
    }

    /**
     * Reads "customnotificationtxtbottom2simplesize" with default 0.
     */
    public int getCustomNotificationTxtBottom2SimpleSize(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxtbottom2simplesize", e.getMessage());
        }
        return preferences.getInt("customnotificationtxtbottom2simplesize", 0);
    }

    /**
     * Reads "customnotificationtxtbottom3simplesize" with default 0.
     */
    public int getCustomNotificationTxtBottom3SimpleSize(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxtbottom3simplesize", e.getMessage());
        }
        return preferences.getInt("customnotificationtxtbottom3simplesize", 0);
    }

    /**
     * Reads "customnotificationtxtbottom4simplesize" with default 0.
     */
    public int getCustomNotificationTxtBottom4SimpleSize(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxtbottom4simplesize", e.getMessage());
        }
        return preferences.getInt("customnotificationtxtbottom4simplesize", 0);
    }

    /**
     * Reads "customnotificationtxtbottom5simplesize" with default 0.
     */
    public int getCustomNotificationTxtBottom5SimpleSize(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxtbottom5simplesize", e.getMessage());
        }
        return preferences.getInt("customnotificationtxtbottom5simplesize", 0);
    }

    /**
     * Reads "customnotificationtxttop1extendedsize" with default 0. Extended keys are separate
     * from the simple ones, so top1 simple and top1 extended sizes can differ.
     */
    public int getCustomNotificationTxtTop1ExtendedSize(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxttop1extendedsize", e.getMessage());
        }
        return preferences.getInt("customnotificationtxttop1extendedsize", 0);
    }

    /**
     * Reads "customnotificationtxttop2extendedsize" with default 0.
     */
    public int getCustomNotificationTxtTop2ExtendedSize(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxttop2extendedsize", e.getMessage());
        }
        return preferences.getInt("customnotificationtxttop2extendedsize", 0);
    }

    /**
     * Reads "customnotificationtxttop3extendedsize" with default 0.
     */
    public int getCustomNotificationTxtTop3ExtendedSize(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxttop3extendedsize", e.getMessage());
        }
        return preferences.getInt("customnotificationtxttop3extendedsize", 0);
    }

    /**
     * Reads "customnotificationtxttop4extendedsize" with default 0.
     */
    public int getCustomNotificationTxtTop4ExtendedSize(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxttop4extendedsize", e.getMessage());
        }
        return preferences.getInt("customnotificationtxttop4extendedsize", 0);
    }

    /**
     * Reads "customnotificationtxttop5extendedsize" with default 0.
     */
    public int getCustomNotificationTxtTop5ExtendedSize(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxttop5extendedsize", e.getMessage());
        }
        return preferences.getInt("customnotificationtxttop5extendedsize", 0);
    }

    /**
     * Reads "customnotificationtxtbottom1extendedsize" with default 0.
     */
    public int getCustomNotificationTxtBottom1ExtendedSize(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxtbottom1extendedsize", e.getMessage());
        }
        return preferences.getInt("customnotificationtxtbottom1extendedsize", 0);
    }

    /**
     * Reads "customnotificationtxtbottom2extendedsize" with default 0.
     */
    public int getCustomNotificationTxtBottom2ExtendedSize(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxtbottom2extendedsize", e.getMessage());
        }
        return preferences.getInt("customnotificationtxtbottom2extendedsize", 0);
    }

    /**
     * Reads "customnotificationtxtbottom3extendedsize" with default 0.
     */
    public int getCustomNotificationTxtBottom3ExtendedSize(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxtbottom3extendedsize", e.getMessage());
        }
        return preferences.getInt("customnotificationtxtbottom3extendedsize", 0);
    }

    /**
     * Reads "customnotificationtxtbottom4extendedsize" with default 0.
     */
    public int getCustomNotificationTxtBottom4ExtendedSize(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxtbottom4extendedsize", e.getMessage());
        }
        return preferences.getInt("customnotificationtxtbottom4extendedsize", 0);
    }

    /**
     * Reads "customnotificationtxtbottom5extendedsize" with default 0.
     */
    public int getCustomNotificationTxtBottom5ExtendedSize(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxtbottom5extendedsize", e.getMessage());
        }
        return preferences.getInt("customnotificationtxtbottom5extendedsize", 0);
    }

    /**
     * Reads "customnotificationtxtmiddle1extendedsize" with default 0. Middle slots exist only
     * among the extended keys; the simple set has only top and bottom.
     */
    public int getCustomNotificationTxtMiddle1ExtendedSize(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxtmiddle1extendedsize", e.getMessage());
        }
        return preferences.getInt("customnotificationtxtmiddle1extendedsize", 0);
    }

    /**
     * Reads "customnotificationtxtmiddle2extendedsize" with default 0.
     */
    public int getCustomNotificationTxtMiddle2ExtendedSize(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxtmiddle2extendedsize", e.getMessage());
        }
        return preferences.getInt("customnotificationtxtmiddle2extendedsize", 0);
    }

    /**
     * Reads "customnotificationtxtmiddle3extendedsize" with default 0.
     */
    public int getCustomNotificationTxtMiddle3ExtendedSize(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxtmiddle3extendedsize", e.getMessage());
        }
        return preferences.getInt("customnotificationtxtmiddle3extendedsize", 0);
    }

    /**
     * Reads "customnotificationtxtmiddle4extendedsize" with default 0.
     */
    public int getCustomNotificationTxtMiddle4ExtendedSize(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxtmiddle4extendedsize", e.getMessage());
        }
        return preferences.getInt("customnotificationtxtmiddle4extendedsize", 0);
    }

    /**
     * Reads "customnotificationtxtmiddle5extendedsize" with default 0.
     */
    public int getCustomNotificationTxtMiddle5ExtendedSize(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxtmiddle5extendedsize", e.getMessage());
        }
        return preferences.getInt("customnotificationtxtmiddle5extendedsize", 0);
    }

    /**
     * Returns the string "customnotificationtxtlevelextendedcolor", or "#17649A" when absent. The
     * text colors in this block are strings in #RRGGBB form.
     */
    public String getCustomNotificationTxtLevelExtendedColor(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxtlevelextendedcolor", e.getMessage());
        }
        return preferences.getString("customnotificationtxtlevelextendedcolor", "#17649A");
    }

    /**
     * Returns "customnotificationtxttop1extendedcolor", or "#17649A" when absent.
     */
    public String getCustomNotificationTxtTop1ExtendedColor(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxttop1extendedcolor", e.getMessage());
        }
        return preferences.getString("customnotificationtxttop1extendedcolor", "#17649A");
    }

    /**
     * Returns "customnotificationtxttop2extendedcolor", or "#17649A" when absent.
     */
    public String getCustomNotificationTxtTop2ExtendedColor(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxttop2extendedcolor", e.getMessage());
        }
        return preferences.getString("customnotificationtxttop2extendedcolor", "#17649A");
    }

    /**
     * Returns "customnotificationtxttop3extendedcolor", or "#17649A" when absent.
     */
    public String getCustomNotificationTxtTop3ExtendedColor(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxttop3extendedcolor", e.getMessage());
        }
        return preferences.getString("customnotificationtxttop3extendedcolor", "#17649A");
    }

    /**
     * Returns "customnotificationtxttop4extendedcolor", or "#17649A" when absent.
     */
    public String getCustomNotificationTxtTop4ExtendedColor(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxttop4extendedcolor", e.getMessage());
        }
        return preferences.getString("customnotificationtxttop4extendedcolor", "#17649A");
    }

    /**
     * Returns "customnotificationtxttop5extendedcolor", or "#17649A" when absent.
     */
    public String getCustomNotificationTxtTop5ExtendedColor(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxttop5extendedcolor", e.getMessage());
        }
        return preferences.getString("customnotificationtxttop5extendedcolor", "#17649A");
    }

    /**
     * Returns "customnotificationtxtbottom1extendedcolor", or "#17649A" when absent.
     */
    public String getCustomNotificationTxtBottom1ExtendedColor(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxtbottom1extendedcolor", e.getMessage());
        }
        return preferences.getString("customnotificationtxtbottom1extendedcolor", "#17649A");
    }

    /**
     * Returns "customnotificationtxtbottom2extendedcolor", or "#17649A" when absent.
     */
    public String getCustomNotificationTxtBottom2ExtendedColor(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxtbottom2extendedcolor", e.getMessage());
        }
        return preferences.getString("customnotificationtxtbottom2extendedcolor", "#17649A");
    }

    /**
     * Returns "customnotificationtxtbottom3extendedcolor", or "#17649A" when absent.
     */
    public String getCustomNotificationTxtBottom3ExtendedColor(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxtbottom3extendedcolor", e.getMessage());
        }
        return preferences.getString("customnotificationtxtbottom3extendedcolor", "#17649A");
    }

    /**
     * Returns "customnotificationtxtbottom4extendedcolor", or "#17649A" when absent.
     */
    public String getCustomNotificationTxtBottom4ExtendedColor(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxtbottom4extendedcolor", e.getMessage());
        }
        return preferences.getString("customnotificationtxtbottom4extendedcolor", "#17649A");
    }

    /**
     * Returns "customnotificationtxtbottom5extendedcolor", or "#17649A" when absent.
     */
    public String getCustomNotificationTxtBottom5ExtendedColor(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxtbottom5extendedcolor", e.getMessage());
        }
        return preferences.getString("customnotificationtxtbottom5extendedcolor", "#17649A");
    }

    /**
     * Returns "customnotificationtxtmiddle1extendedcolor", or "#17649A" when absent.
     */
    public String getCustomNotificationTxtMiddle1ExtendedColor(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxtmiddle1extendedcolor", e.getMessage());
        }
        return preferences.getString("customnotificationtxtmiddle1extendedcolor", "#17649A");
    }

    /**
     * Returns "customnotificationtxtmiddle2extendedcolor", or "#17649A" when absent.
     */
    public String getCustomNotificationTxtMiddle2ExtendedColor(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxtmiddle2extendedcolor", e.getMessage());
        }
        return preferences.getString("customnotificationtxtmiddle2extendedcolor", "#17649A");
    }

    /**
     * Returns "customnotificationtxtmiddle3extendedcolor", or "#17649A" when absent.
     */
    public String getCustomNotificationTxtMiddle3ExtendedColor(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxtmiddle3extendedcolor", e.getMessage());
        }
        return preferences.getString("customnotificationtxtmiddle3extendedcolor", "#17649A");
    }

    /**
     * Returns "customnotificationtxtmiddle4extendedcolor", or "#17649A" when absent.
     */
    public String getCustomNotificationTxtMiddle4ExtendedColor(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxtmiddle4extendedcolor", e.getMessage());
        }
        return preferences.getString("customnotificationtxtmiddle4extendedcolor", "#17649A");
    }

    /**
     * Returns "customnotificationtxtmiddle5extendedcolor", or "#17649A" when absent.
     */
    public String getCustomNotificationTxtMiddle5ExtendedColor(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxtmiddle5extendedcolor", e.getMessage());
        }
        return preferences.getString("customnotificationtxtmiddle5extendedcolor", "#17649A");
    }

    /**
     * Reads the int "customnotificationprgbarlevelextendedcolor" with default 7, the same default
     * as the simple progress bar color key.
     */
    public int getCustomNotificationPrgBarLevelExtendedColor(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationprgbarlevelextendedcolor", e.getMessage());
        }
        return preferences.getInt("customnotificationprgbarlevelextendedcolor", 7);
    }

    /**
     * Reads the int "customnotificationprgbarlevelbackgroundextendedcolor" with default 2, the
     * same as its simple counterpart.
     */
    public int getCustomNotificationPrgBarLevelBackgroundExtendedColor(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationprgbarlevelbackgroundextendedcolor", e.getMessage());
        }
        return preferences.getInt("customnotificationprgbarlevelbackgroundextendedcolor", 2);
    }

    /**
     * Returns the string "customnotificationtxtlevelsimplecolor", or "#17649A" when absent.
     */
    public String getCustomNotificationTxtLevelSimpleColor(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxtlevelsimplecolor", e.getMessage());
        }
        return preferences.getString("customnotificationtxtlevelsimplecolor", "#17649A");
    }

    /**
     * Reads "customnotificationtxttop1simpleitem" with default 22. The top slots 1 to 5 default to
     * 22, 1, 2, 3 and 6, and the extended top items below use the same sequence.
     */
    public int getCustomNotificationTxtTop1SimpleItem(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxttop1simpleitem", e.getMessage());
        }
        return preferences.getInt("customnotificationtxttop1simpleitem", 22);
    }

    /**
     * Returns "customnotificationtxttop1simplecolor", or "#17649A" when absent.
     */
    public String getCustomNotificationTxtTop1SimpleColor(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxttop1simplecolor", e.getMessage());
        }
        return preferences.getString("customnotificationtxttop1simplecolor", "#17649A");
    }

    /**
     * Reads "customnotificationtxttop2simpleitem" with default 1.
     */
    public int getCustomNotificationTxtTop2SimpleItem(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxttop2simpleitem", e.getMessage());
        }
        return preferences.getInt("customnotificationtxttop2simpleitem", 1);
    }

    /**
     * Returns "customnotificationtxttop2simplecolor", or "#17649A" when absent.
     */
    public String getCustomNotificationTxtTop2SimpleColor(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxttop2simplecolor", e.getMessage());
        }
        return preferences.getString("customnotificationtxttop2simplecolor", "#17649A");
    }

    /**
     * Reads "customnotificationtxttop3simpleitem" with default 2.
     */
    public int getCustomNotificationTxtTop3SimpleItem(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxttop3simpleitem", e.getMessage());
        }
        return preferences.getInt("customnotificationtxttop3simpleitem", 2);
    }

    /**
     * Returns "customnotificationtxttop3simplecolor", or "#17649A" when absent.
     */
    public String getCustomNotificationTxtTop3SimpleColor(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxttop3simplecolor", e.getMessage());
        }
        return preferences.getString("customnotificationtxttop3simplecolor", "#17649A");
    }

    /**
     * Reads "customnotificationtxttop4simpleitem" with default 3.
     */
    public int getCustomNotificationTxtTop4SimpleItem(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxttop4simpleitem", e.getMessage());
        }
        return preferences.getInt("customnotificationtxttop4simpleitem", 3);
    }

    /**
     * Returns "customnotificationtxttop4simplecolor", or "#17649A" when absent.
     */
    public String getCustomNotificationTxtTop4SimpleColor(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxttop4simplecolor", e.getMessage());
        }
        return preferences.getString("customnotificationtxttop4simplecolor", "#17649A");
    }

    /**
     * Reads "customnotificationtxttop5simpleitem" with default 6.
     */
    public int getCustomNotificationTxtTop5SimpleItem(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxttop5simpleitem", e.getMessage());
        }
        return preferences.getInt("customnotificationtxttop5simpleitem", 6);
    }

    /**
     * Returns "customnotificationtxttop5simplecolor", or "#17649A" when absent.
     */
    public String getCustomNotificationTxtTop5SimpleColor(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxttop5simplecolor", e.getMessage());
        }
        return preferences.getString("customnotificationtxttop5simplecolor", "#17649A");
    }

    /**
     * Reads "customnotificationtxtbottom1simpleitem" with default 15. The bottom slots 1 to 5
     * default to 15, 16, 17, 20 and 21, both here and in the extended set.
     */
    public int getCustomNotificationTxtBottom1SimpleItem(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxtbottom1simpleitem", e.getMessage());
        }
        return preferences.getInt("customnotificationtxtbottom1simpleitem", 15);
    }

    /**
     * Returns "customnotificationtxtbottom1simplecolor", or "#17649A" when absent.
     */
    public String getCustomNotificationTxtBottom1SimpleColor(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxtbottom1simplecolor", e.getMessage());
        }
        return preferences.getString("customnotificationtxtbottom1simplecolor", "#17649A");
    }

    /**
     * Reads "customnotificationtxtbottom2simpleitem" with default 16.
     */
    public int getCustomNotificationTxtBottom2SimpleItem(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxtbottom2simpleitem", e.getMessage());
        }
        return preferences.getInt("customnotificationtxtbottom2simpleitem", 16);
    }

    /**
     * Returns "customnotificationtxtbottom2simplecolor", or "#17649A" when absent.
     */
    public String getCustomNotificationTxtBottom2SimpleColor(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxtbottom2simplecolor", e.getMessage());
        }
        return preferences.getString("customnotificationtxtbottom2simplecolor", "#17649A");
    }

    /**
     * Reads "customnotificationtxtbottom3simpleitem" with default 17.
     */
    public int getCustomNotificationTxtBottom3SimpleItem(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxtbottom3simpleitem", e.getMessage());
        }
        return preferences.getInt("customnotificationtxtbottom3simpleitem", 17);
    }

    /**
     * Returns "customnotificationtxtbottom3simplecolor", or "#17649A" when absent.
     */
    public String getCustomNotificationTxtBottom3SimpleColor(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxtbottom3simplecolor", e.getMessage());
        }
        return preferences.getString("customnotificationtxtbottom3simplecolor", "#17649A");
    }

    /**
     * Reads "customnotificationtxtbottom4simpleitem" with default 20. Its color getter is the one
     * placed further up, next to the LED color setters.
     */
    public int getCustomNotificationTxtBottom4SimpleItem(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxtbottom4simpleitem", e.getMessage());
        }
        return preferences.getInt("customnotificationtxtbottom4simpleitem", 20);
    }

    /**
     * Reads "customnotificationtxtbottom5simpleitem" with default 21.
     */
    public int getCustomNotificationTxtBottom5SimpleItem(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxtbottom5simpleitem", e.getMessage());
        }
        return preferences.getInt("customnotificationtxtbottom5simpleitem", 21);
    }

    /**
     * Returns "customnotificationtxtbottom5simplecolor", or "#17649A" when absent.
     */
    public String getCustomNotificationTxtBottom5SimpleColor(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxtbottom5simplecolor", e.getMessage());
        }
        return preferences.getString("customnotificationtxtbottom5simplecolor", "#17649A");
    }

    /**
     * Reads "customnotificationtxttop1extendeditem" with default 22, the same as the simple top1
     * item.
     */
    public int getCustomNotificationTxtTop1ExtendedItem(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxttop1extendeditem", e.getMessage());
        }
        return preferences.getInt("customnotificationtxttop1extendeditem", 22);
    }

    /**
     * Reads "customnotificationtxttop2extendeditem" with default 1.
     */
    public int getCustomNotificationTxtTop2ExtendedItem(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxttop2extendeditem", e.getMessage());
        }
        return preferences.getInt("customnotificationtxttop2extendeditem", 1);
    }

    /**
     * Reads "customnotificationtxttop3extendeditem" with default 2.
     */
    public int getCustomNotificationTxtTop3ExtendedItem(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxttop3extendeditem", e.getMessage());
        }
        return preferences.getInt("customnotificationtxttop3extendeditem", 2);
    }

    /**
     * Reads "customnotificationtxttop4extendeditem" with default 3.
     */
    public int getCustomNotificationTxtTop4ExtendedItem(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxttop4extendeditem", e.getMessage());
        }
        return preferences.getInt("customnotificationtxttop4extendeditem", 3);
    }

    /**
     * Reads "customnotificationtxttop5extendeditem" with default 6.
     */
    public int getCustomNotificationTxtTop5ExtendedItem(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxttop5extendeditem", e.getMessage());
        }
        return preferences.getInt("customnotificationtxttop5extendeditem", 6);
    }

    /**
     * Reads "customnotificationtxtmiddle1extendeditem" with default 12. The middle slots 1 to 5
     * default to 12, 13, 14, 7 and 0.
     */
    public int getCustomNotificationTxtMiddle1ExtendedItem(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxtmiddle1extendeditem", e.getMessage());
        }
        return preferences.getInt("customnotificationtxtmiddle1extendeditem", 12);
    }

    /**
     * Reads "customnotificationtxtmiddle2extendeditem" with default 13.
     */
    public int getCustomNotificationTxtMiddle2ExtendedItem(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxtmiddle2extendeditem", e.getMessage());
        }
        return preferences.getInt("customnotificationtxtmiddle2extendeditem", 13);
    }

    /**
     * Reads "customnotificationtxtmiddle3extendeditem" with default 14.
     */
    public int getCustomNotificationTxtMiddle3ExtendedItem(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxtmiddle3extendeditem", e.getMessage());
        }
        return preferences.getInt("customnotificationtxtmiddle3extendeditem", 14);
    }

    /**
     * Reads "customnotificationtxtmiddle4extendeditem" with default 7.
     */
    public int getCustomNotificationTxtMiddle4ExtendedItem(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxtmiddle4extendeditem", e.getMessage());
        }
        return preferences.getInt("customnotificationtxtmiddle4extendeditem", 7);
    }

    /**
     * Reads "customnotificationtxtmiddle5extendeditem" with default 0, so on a new file this slot
     * and a stored 0 look the same.
     */
    public int getCustomNotificationTxtMiddle5ExtendedItem(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxtmiddle5extendeditem", e.getMessage());
        }
        return preferences.getInt("customnotificationtxtmiddle5extendeditem", 0);
    }

    /**
     * Reads "customnotificationtxtbottom1extendeditem" with default 15.
     */
    public int getCustomNotificationTxtBottom1ExtendedItem(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxtbottom1extendeditem", e.getMessage());
        }
        return preferences.getInt("customnotificationtxtbottom1extendeditem", 15);
    }

    /**
     * Reads "customnotificationtxtbottom2extendeditem" with default 16.
     */
    public int getCustomNotificationTxtBottom2ExtendedItem(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxtbottom2extendeditem", e.getMessage());
        }
        return preferences.getInt("customnotificationtxtbottom2extendeditem", 16);
    }

    /**
     * Reads "customnotificationtxtbottom3extendeditem" with default 17.
     */
    public int getCustomNotificationTxtBottom3ExtendedItem(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxtbottom3extendeditem", e.getMessage());
        }
        return preferences.getInt("customnotificationtxtbottom3extendeditem", 17);
    }

    /**
     * Reads "customnotificationtxtbottom4extendeditem" with default 20.
     */
    public int getCustomNotificationTxtBottom4ExtendedItem(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxtbottom4extendeditem", e.getMessage());
        }
        return preferences.getInt("customnotificationtxtbottom4extendeditem", 20);
    }

    /**
     * Reads "customnotificationtxtbottom5extendeditem" with default 21.
     */
    public int getCustomNotificationTxtBottom5ExtendedItem(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_customnotificationtxtbottom5extendeditem", e.getMessage());
        }
        return preferences.getInt("customnotificationtxtbottom5extendeditem", 21);
    }

    /**
     * Returns the string "disk4x4txtlevelcolor", or "#FFFFFF" when absent. The disk color keys
     * default to "#FFFFFF" rather than the "#17649A" used by the notification keys.
     */
    public String getDisk4x4TxtLevelColor(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_disk4x4txtlevelcolor", e.getMessage());
        }
        return preferences.getString("disk4x4txtlevelcolor", "#FFFFFF");
    }

    /**
     * Returns "disk4x4txttop1color", or "#FFFFFF" when absent.
     */
    public String getDisk4x4TxtTop1Color(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_disk4x4txttop1color", e.getMessage());
        }
        return preferences.getString("disk4x4txttop1color", "#FFFFFF");
    }

    /**
     * Reads "disk4x4txttop1item" with default 2. The four disk4x4 text slots default to items 2,
     * 1, 22 and 3 and share a size default of 4.
     */
    public int getDisk4x4TxtTop1Item(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_disk4x4txttop1item", e.getMessage());
        }
        return preferences.getInt("disk4x4txttop1item", 2);
    }

    /**
     * Reads "disk4x4txttop1size" with default 4, unlike the notification size keys, which default
     * to 0.
     */
    public int getDisk4x4TxtTop1Size(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_disk4x4txttop1size", e.getMessage());
        }
        return preferences.getInt("disk4x4txttop1size", 4);
    }

    /**
     * Returns "disk4x4txttop2color", or "#FFFFFF" when absent.
     */
    public String getDisk4x4TxtTop2Color(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_disk4x4txttop2color", e.getMessage());
        }
        return preferences.getString("disk4x4txttop2color", "#FFFFFF");
    }

    /**
     * Reads "disk4x4txttop2item" with default 1.
     */
    public int getDisk4x4TxtTop2Item(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_disk4x4txttop2item", e.getMessage());
        }
        return preferences.getInt("disk4x4txttop2item", 1);
    }

    /**
     * Reads "disk4x4txttop2size" with default 4.
     */
    public int getDisk4x4TxtTop2Size(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_disk4x4txttop2size", e.getMessage());
        }
        return preferences.getInt("disk4x4txttop2size", 4);
    }

    /**
     * Returns "disk4x4txtbottom1color", or "#FFFFFF" when absent.
     */
    public String getDisk4x4TxtBottom1Color(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_disk4x4txtbottom1color", e.getMessage());
        }
        return preferences.getString("disk4x4txtbottom1color", "#FFFFFF");
    }

    /**
     * Reads "disk4x4txtbottom1item" with default 22.
     */
    public int getDisk4x4TxtBottom1Item(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_disk4x4txtbottom1item", e.getMessage());
        }
        return preferences.getInt("disk4x4txtbottom1item", 22);
    }

    /**
     * Reads "disk4x4txtbottom1size" with default 4.
     */
    public int getDisk4x4TxtBottom1Size(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_disk4x4txtbottom1size", e.getMessage());
        }
        return preferences.getInt("disk4x4txtbottom1size", 4);
    }

    /**
     * Returns "disk4x4txtbottom2color", or "#FFFFFF" when absent.
     */
    public String getDisk4x4TxtBottom2Color(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_disk4x4txtbottom2color", e.getMessage());
        }
        return preferences.getString("disk4x4txtbottom2color", "#FFFFFF");
    }

    /**
     * Reads "disk4x4txtbottom2item" with default 3.
     */
    public int getDisk4x4TxtBottom2Item(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_disk4x4txtbottom2item", e.getMessage());
        }
        return preferences.getInt("disk4x4txtbottom2item", 3);
    }

    /**
     * Reads "disk4x4txtbottom2size" with default 4.
     */
    public int getDisk4x4TxtBottom2Size(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_disk4x4txtbottom2size", e.getMessage());
        }
        return preferences.getInt("disk4x4txtbottom2size", 4);
    }

    /**
     * Returns "disk2x2txtlevelcolor", or "#FFFFFF" when absent.
     */
    public String getDisk2x2TxtLevelColor(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_disk2x2txtlevelcolor", e.getMessage());
        }
        return preferences.getString("disk2x2txtlevelcolor", "#FFFFFF");
    }

    /**
     * Returns "disk2x2txttopcolor", or "#FFFFFF" when absent. The 2x2 set has one top and one
     * bottom slot, with no number in the key.
     */
    public String getDisk2x2TxtTopColor(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_disk2x2txttopcolor", e.getMessage());
        }
        return preferences.getString("disk2x2txttopcolor", "#FFFFFF");
    }

    /**
     * Reads "disk2x2txttopitem" with default 1.
     */
    public int getDisk2x2TxtTopItem(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_disk2x2txttopitem", e.getMessage());
        }
        return preferences.getInt("disk2x2txttopitem", 1);
    }

    /**
     * Reads "disk2x2txttopsize" with default 0, whereas the disk4x4 sizes default to 4.
     */
    public int getDisk2x2TxtTopSize(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_disk2x2txttopsize", e.getMessage());
        }
        return preferences.getInt("disk2x2txttopsize", 0);
    }

    /**
     * Returns "disk2x2txtbottomcolor", or "#FFFFFF" when absent.
     */
    public String getDisk2x2TxtBottomColor(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_disk2x2txtbottomcolor", e.getMessage());
        }
        return preferences.getString("disk2x2txtbottomcolor", "#FFFFFF");
    }

    /**
     * Reads "disk2x2txtbottomitem" with default 2.
     */
    public int getDisk2x2TxtBottomItem(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_disk2x2txtbottomitem", e.getMessage());
        }
        return preferences.getInt("disk2x2txtbottomitem", 2);
    }

    /**
     * Reads "disk2x2txtbottomsize" with default 0.
     */
    public int getDisk2x2TxtBottomSize(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_disk2x2txtbottomsize", e.getMessage());
        }
        return preferences.getInt("disk2x2txtbottomsize", 0);
    }

    /**
     * Returns "disk1x1txtlevelcolor", or "#FFFFFF" when absent; this is the only key for the 1x1
     * set.
     */
    public String getDisk1x1TxtLevelColor(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_disk1x1txtlevelcolor", e.getMessage());
        }
        return preferences.getString("disk1x1txtlevelcolor", "#FFFFFF");
    }

    /**
     * Writes "batterycapacitymode". This key is separate from "batterycapacitymanual", so changing
     * the mode keeps the manual figure.
     */
    public void setBatteryCapacityMode(Context context, int value) {
        try {
            openSettings(context);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("batterycapacitymode", value);
            editor.apply();
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "set_batterycapacitymode", e.getMessage());
        }
    }

    /**
     * Returns "batterycapacitymode", or 0 when it is unset.
     */
    public int getBatteryCapacityMode(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_batterycapacitymode", e.getMessage());
        }
        return preferences.getInt("batterycapacitymode", 0);
    }

    /**
     * Writes "batterycapacitymanual" exactly as given; zero or negative values are not rejected.
     */
    public void setBatteryCapacityManual(Context context, int value) {
        try {
            openSettings(context);

            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("batterycapacitymanual", value);
            editor.apply();
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "set_batterycapacitymanual", e.getMessage());
        }
    }

    /**
     * Returns "batterycapacitymanual", or 1000 until a value is stored. Example: after
     * setBatteryCapacityManual(context, 4000) it returns 4000.
     */
    public int getBatteryCapacityManual(Context context) {
        try {
            openSettings(context);
        } catch (Exception e) {
            errorLogger = new ErrorLog();
            errorLogger.writeLog(context, "ER", "ClsSettings", "get_batterycapacitymanual", e.getMessage());
        }
        // Unlike the keys that default to 0, a stored 0 here can be told apart from the 1000
        // returned for a missing key.
        return preferences.getInt("batterycapacitymanual", 1000);
    }
}
