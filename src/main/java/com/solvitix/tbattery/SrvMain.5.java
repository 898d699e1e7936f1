package com.solvitix.tbattery;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.p;

/**
 * Holds the latest battery readings as display strings and posts them in notification id 1. Each
 * reading is shown as it stands, with no further formatting here.
 */
public class SrvMain extends Service {

    AppSettings settings;
    BatteryLife logger;
    ErrorLog prefs;

    int batteryLevel;
    String levelText;
    String temperatureText;
    String batteryStatus;
    String batteryHealth;
    String batteryTemperatureF;
    String batteryTechnology;
    String batteryCapacity;
    boolean charging;
    String batteryPlug;

    String batteryChargeCounter;
    String batteryCurrentAverage;
    String batteryCurrentNow;
    String batteryEnergyCounter;

    int appWidgetId;
    Context context;
    NotificationManager notificationManager;
    p.b notificationBuilder;

    Bundle batteryStats;

    // Maps a notification item number to its drawable; 0 when unknown
    private int getIconResource(int defColor) {
        int e;
        switch (defColor) {
            case 1:
                e = R.drawable.icn_temperature;
                return e;
            case 2:
                e = R.drawable.icn_voltage;
                return e;
            case 3:
                e = R.drawable.icn_health;
                return e;
            case 4:
                e = R.drawable.icn_capacity;
                return e;
            case 5:
                e = R.drawable.icn_technology;
                return e;
            case 6:
                e = R.drawable.icn_charging;
                return e;
            case 7:
                e = R.drawable.icn_chargingcount;
                return e;
            case 8:
                e = R.drawable.icn_currentaverage;
                return e;
            case 9:
                e = R.drawable.icn_currentnow;
                return e;
            case 10:
                e = R.drawable.icn_chargecounter;
                return e;
            case 11:
                e = R.drawable.icn_energycounter;
                return e;
            case 12:
                e = R.drawable.icn_level;
                return e;
            case 13:
                e = R.drawable.icn_temperature;
                return e;
            case 14:
                e = R.drawable.icn_voltage;
                return e;
            case 15:
                e = R.drawable.icn_level;
                return e;
            case 16:
                e = R.drawable.icn_temperature;
                return e;
            case 17:
                e = R.drawable.icn_voltage;
                return e;
            case 18:
                e = R.drawable.icn_timedischarging;
                return e;
            case 19:
                e = R.drawable.icn_timecharging;
                return e;
            case 20:
                e = R.drawable.icn_percentdischarging;
                return e;
            case 21:
                e = R.drawable.icn_percentcharging;
                return e;
            case 22:
                e = R.drawable.icn_status;
                return e;
        }
        return 0;
    }

    private void showDefaultNotification() {
        // Any exception drops the whole update and is only logged. For example, Bundle.getString
        // returns null for a missing key, and equals() on that null throws. The previously posted
        // notification then stays as it was.
        try {
            Intent notificationIntent = new Intent(this, ActMain.class);
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // Request code 0 and flags 0 with an identical Intent resolve to the same
            // PendingIntent on every call.
            PendingIntent pendingIntent = PendingIntent
                    .getActivity(this, 0, notificationIntent, 0);

            updateIcon(settings.getServiceLevelIconImage(context), batteryLevel, appWidgetId);
            // A non-empty "lifelong" text takes priority. An empty one falls back to
            // batteryStatus, so the same builder call always receives one of the two.
            String st1 = batteryStats.getString("lifelong");
            if (!st1.equals("") && !st1.isEmpty()) {
                notificationBuilder.a(st1);
            } else {
                notificationBuilder.a(batteryStatus);
            }

            // Items are appended in a fixed order, whatever the settings order is. An enabled item
            // with an empty value still adds "-", so the other items keep their positions.
            String itemsDesc = "";
            // The check is nested. Unit 1 shows batteryTemperatureF, and any other unit shows
            // levelText. Either way, an empty value becomes "-".
            if (settings.getServiceLevelItemTemperature(context) == 1)
                if (settings.getUnit(context) == 1)
                    if ((!batteryTemperatureF.equals("")) && (!batteryTemperatureF.isEmpty()))
                        itemsDesc += batteryTemperatureF + "   ";
                    else
                        itemsDesc += "" + "-" + "   ";
                else if ((!levelText.equals("")) && (!levelText.isEmpty())) {
                    itemsDesc += levelText + "   ";
                } else {
                    itemsDesc += "" + "-" + "   ";
                }
            if (settings.getServiceLevelItemVoltage(context) == 1)
                if ((!temperatureText.equals("")) && (!temperatureText.isEmpty()))
                    itemsDesc += temperatureText + "   ";
                else
                    itemsDesc += "" + "-" + "   ";

            if (settings.getServiceLevelItemHealth(context) == 1)
                if ((!batteryHealth.equals("")) && (!batteryHealth.isEmpty()))
                    itemsDesc += batteryHealth + "   ";
                else
                    itemsDesc += "" + "-" + "   ";

            if (settings.getServiceLevelItemCapacity(context) == 1)
                if ((!batteryCapacity.equals("")) && (!batteryCapacity.isEmpty()))
                    itemsDesc += batteryCapacity + "   ";
                else
                    itemsDesc += "" + "-" + "   ";

            if (settings.getServiceLevelItemTechnology(context) == 1)
                if ((!batteryTechnology.equals("")) && (!batteryTechnology.isEmpty()))
                    itemsDesc += batteryTechnology + "   ";
                else
                    itemsDesc += "" + "-" + "   ";

            if (settings.getServiceLevelItemPlug(context) == 1)
                if ((!batteryPlug.equals("")) && (!batteryPlug.isEmpty()))
                    itemsDesc += batteryPlug + "   ";
                else
                    itemsDesc += "" + "-" + "   ";

            // Integer.toString never yields an empty string, so the "-" branch cannot run. A
            // missing "chargingcount" key reads as 0 from Bundle.getInt, so it shows "0".
            if (settings.getServiceLevelItemChargingCount(context) == 1)
                if ((!Integer.toString(batteryStats.getInt("chargingcount")).equals("")) && (!Integer.toString(batteryStats.getInt("chargingcount")).isEmpty()))
                    itemsDesc += Integer.toString(batteryStats.getInt("chargingcount")) + "   ";
                else
                    itemsDesc += "" + "-" + "   ";

            if (settings.getServiceLevelItemChargeCounter(context) == 1)
                if ((!batteryChargeCounter.equals("")) && (!batteryChargeCounter.isEmpty()))
                    itemsDesc += batteryChargeCounter + "   ";
                else
                    itemsDesc += "" + "-" + "   ";

            if (settings.getServiceLevelItemCurrentAverage(context) == 1)
                if ((!batteryCurrentAverage.equals("")) && (!batteryCurrentAverage.isEmpty()))
                    itemsDesc += batteryCurrentAverage + "   ";
                else
                    itemsDesc += "" + "-" + "   ";

            if (settings.getServiceLevelItemCurrentNow(context) == 1)
                if ((!batteryCurrentNow.equals("")) && (!batteryCurrentNow.isEmpty()))
                    itemsDesc += batteryCurrentNow + "   ";
                else
                    itemsDesc += "" + "-" + "   ";

            if (settings.getServiceLevelItemEnergyCounter(context) == 1)
                if ((!batteryEnergyCounter.equals("")) && (!batteryEnergyCounter.isEmpty()))
                    itemsDesc += batteryEnergyCounter + "   ";
                else
                    itemsDesc += "" + "-" + "   ";

            if (settings.getServiceLevelItemLast30MinutesLevel(context) == 1)
                if ((!batteryStats.getString("last30minuteslevel").equals("")) && (!batteryStats.getString("last30minuteslevel").isEmpty()))
                    itemsDesc += batteryStats.getString("last30minuteslevel") + "   ";
                else
                    itemsDesc += "" + "-" + "   ";

            if (settings.getServiceLevelItemLast30MinutesTemperature(context) == 1)
                if ((!batteryStats.getString("last30minutestemperature").equals("")) && (!batteryStats.getString("last30minutestemperature").isEmpty()))
                    itemsDesc += batteryStats.getString("last30minutestemperature") + "   ";
                else
                    itemsDesc += "" + "-" + "   ";

            if (settings.getServiceLevelItemLast30MinutesVoltage(context) == 1)
                if ((!batteryStats.getString("last30minutesvoltage").equals("")) && (!batteryStats.getString("last30minutesvoltage").isEmpty()))
                    itemsDesc += batteryStats.getString("last30minutesvoltage") + "   ";
                else
                    itemsDesc += "" + "-" + "   ";

            if (settings.getServiceLevelItemLast3HoursLevel(context) == 1)
                if ((!batteryStats.getString("last3hourslevel").equals("")) && (!batteryStats.getString("last3hourslevel").isEmpty()))
                    itemsDesc += batteryStats.getString("last3hourslevel") + "   ";
                else
                    itemsDesc += "" + "-" + "   ";

            if (settings.getServiceLevelItemLast3HoursTemperature(context) == 1)
                if ((!batteryStats.getString("last3hourstemperature").equals("")) && (!batteryStats.getString("last3hourstemperature").isEmpty()))
                    itemsDesc += batteryStats.getString("last3hourstemperature") + "   ";
                else
                    itemsDesc += "" + "-" + "   ";

            if (settings.getServiceLevelItemLast3HoursVoltage(context) == 1)
                if ((!batteryStats.getString("last3hoursvoltage").equals("")) && (!batteryStats.getString("last3hoursvoltage").isEmpty()))
                    itemsDesc += batteryStats.getString("last3hoursvoltage") + "   ";
                else
                    itemsDesc += "" + "-" + "   ";

            if (settings.getServiceLevelItemTimeDischarging(context) == 1)
                if ((!batteryStats.getString("timeestimateddischarging").equals("")) && (!batteryStats.getString("timeestimateddischarging").isEmpty()))
                    itemsDesc += batteryStats.getString("timeestimateddischarging") + "   ";
                else
                    itemsDesc += "" + "-" + "   ";

            if (settings.getServiceLevelItemTimeCharging(context) == 1)
                if ((!batteryStats.getString("timeestimatedcharging").equals("")) && (!batteryStats.getString("timeestimatedcharging").isEmpty()))
                    itemsDesc += batteryStats.getString("timeestimatedcharging") + "   ";
                else
                    itemsDesc += "" + "-" + "   ";

            if (settings.getServiceLevelItemPercentDischarging(context) == 1)
                if ((!batteryStats.getString("percentestimateddischarging").equals("")) && (!batteryStats.getString("percentestimateddischarging").isEmpty()))
                    itemsDesc += batteryStats.getString("percentestimateddischarging") + "   ";
                else
                    itemsDesc += "" + "-" + "   ";

            // This is the last item, so it gets no trailing separator. If it is disabled, the text
            // ends with the previous item's three spaces. With only health and plug enabled, the
            // result is "<health>   <plug>   ".
            if (settings.getServiceLevelItemPercentCharging(context) == 1)
                if ((!batteryStats.getString("percentestimatedcharging").equals("")) && (!batteryStats.getString("percentestimatedcharging").isEmpty()))
                    itemsDesc += batteryStats.getString("percentestimatedcharging");
                else
                    itemsDesc += "" + "-";

            notificationBuilder.b(itemsDesc);
            notificationBuilder.a(pendingIntent);

            // This is applied only on API levels above 19, so 20 and up.
            if (android.os.Build.VERSION.SDK_INT > 19) {
                notificationBuilder.c(Color.parseColor("#17649A"));
            }
            notificationBuilder.b(true);
            notificationBuilder.b(2);
            notificationBuilder.a(0L);
            notificationBuilder.a(false);
            // The fixed id 1 makes each call replace the same notification instead of stacking new
            // ones.
            notificationManager.notify(1, notificationBuilder.a());
        } catch (Exception ex) {
            // The method name logged here is kept as a fixed string. Log entries from this path
            // carry "inizialize_notificationdefault", not the Java method name.
            prefs.writeLog(this.context, "ER", "SrvMain", "inizialize_notificationdefault", ex.getMessage());
        }
    }

}
