package com.solvitix.tbattery;

import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v7.app.NotificationCompat;

/**
 * Background service that reacts to battery and screen broadcasts and keeps the latest battery
 * readings, alert state and notification builders in fields. initialize() sets every field to its
 * starting value.
 */
public class SrvMain extends Service
{

    //############################
    //# BATTERY BROADCAST RECEIVER
    //############################
    private BroadcastReceiver batteryChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent queueItem)
        {
            try {
                // onReceive runs on the main thread, so each battery broadcast starts a fresh
                // thread. Nothing waits for it to finish, so several can run at once if broadcasts
                // arrive faster than the threads end.
                BatteryBroadcastThread broadcastThread = new BatteryBroadcastThread();
                broadcastThread.start();
            }
            catch (Exception ex)
            {
                // A failure to start the thread is only logged, so one bad broadcast does not stop
                // the receiver.
                prefs.writeLog(context, "ER", "SrvMain", "broadcast_battery", ex.getMessage());
            }
        }
    };

    //###########################
    //# DEVICE SCREEN ON/OFF EVENTS
    //###########################
    private BroadcastReceiver screenOnReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent queueItem)
        {
            try
            {
                if (queueItem.getAction().equals(Intent.ACTION_SCREEN_ON))
                    screenOff = true;
            }
            catch (Exception ex)
            {
                prefs.writeLog(context, "ER", "broadcast_screenon", "onReceive", ex.getMessage());
            }
        }
    };

    private BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent queueItem)
        {
            try
            {
                // The flag is only changed when the action matches. Any other action leaves it as
                // it was.
                if (queueItem.getAction().equals(Intent.ACTION_SCREEN_OFF))
                    screenOff = false;
                // This is outside the action check, so it runs on every broadcast this receiver
                // gets. It runs on the calling thread with whatever lastTime holds, which is 0
                // until something updates it.
                cleanDatabase(lastTime);
            }
            catch (Exception ex)
            {
                prefs.writeLog(context, "ER", "broadcast_screenoff", "onReceive", ex.getMessage());
            }
        }
    };



    /**
     * The alert flags all start false in initialize().
     */
    boolean fullChargeAlerted;
    boolean lowLevelAlerted;
    boolean highTemperatureAlerted;
    boolean lowTemperatureAlerted;
    boolean highVoltageAlerted;
    boolean chargeNotifyActive;
    boolean capacityNotifyActive;
    boolean remainingHoursAlerted;
    boolean remainingMinutesAlerted;

    /**
     * Each builder is paired with a manager. All managers come from the same NOTIFICATION_SERVICE
     * lookup.
     */
    NotificationCompat.Builder notifyBuilderF;
    NotificationManager notifyManagerF;
    NotificationCompat.Builder notifyBuilderE;
    NotificationManager notifyManagerE;
    NotificationCompat.Builder notifyBuilderD;
    NotificationManager capacityNotifier;
    NotificationCompat.Builder levelBuilder;
    NotificationManager chargeNotifier;
    NotificationCompat.Builder healthBuilder;
    NotificationManager healthManager;
    NotificationCompat.Builder fullBuilder;
    NotificationManager fullManager;
    NotificationCompat.Builder notificationBuilder;
    NotificationManager notificationManager;
    Uri alarmSoundUri; //default notification sound
    DbManager batteryRecorder;
    Bundle batteryStats; //battery statistics
    AppSettings settings;
    BatteryInfo batteryLogTask;
    BatteryLife logger;
    Vibrator vibrator;
    Context context;
    boolean batteryReceiverRegistered;
    boolean screenOff;
    boolean extendedStats;

    /**
     * Alert counters start at 0 in initialize().
     */
    int levelAlertCount;
    int temperatureAlertCount;
    int voltageAlertCount;
    ErrorLog prefs;
    long lastTime;
    int batteryLevel;
    String batteryStatus;
    int appWidgetId;
    String batteryHealth;
    int batteryPlugType;
    String levelText;
    String batteryTemperatureF;
    float batteryPercent;
    String temperatureText;
    float batteryTemperature;
    String batteryTechnology;
    String batteryCapacity;
    boolean charging;
    String batteryPlug;
    String batteryChargeCounter;
    String batteryCurrentAverage;
    String batteryCurrentNow;
    String batteryEnergyCounter;
    long lastRecordTime;


    /**
     * Maps a display slot (1 to 22) to its current text. Any other index falls through the switch
     * and returns "". Any exception is logged and also gives "".
     */
    private String getTextItem(int index)
    {
        String textItem = "";
        try {
            switch (index)
            {
                case 1:
                    // Unit setting 1 selects batteryTemperatureF; any other value selects
                    // levelText.
                    if (settings.getUnit(context) == 1)
                        textItem = batteryTemperatureF;
                    else
                        textItem = levelText;
                    break;
                case 2:
                    textItem = temperatureText;
                    break;
                case 3:
                    textItem = batteryHealth;
                    break;
                case 4:
                    textItem = batteryCapacity;
                    break;
                case 5:
                    textItem = batteryTechnology;
                    break;
                case 6:
                    textItem = batteryPlug;
                    break;
                case 7:
                    // Bundle.getInt returns 0 when the key is absent, so this shows "0" before any
                    // stats are stored.
                    textItem =  String.valueOf(batteryStats.getInt("chargingcount"));
                    break;
                case 8:
                    textItem = batteryCurrentAverage;
                    break;
                case 9:
                    textItem = batteryCurrentNow;
                    break;
                case 10:
                    textItem = batteryChargeCounter;
                    break;
                case 11:
                    textItem = batteryEnergyCounter;
                    break;
                case 12:
                    // Bundle.getString returns null for an absent key, so cases 12 to 21 can hand
                    // back null rather than "".
                    textItem = batteryStats.getString("last30minuteslevel");
                    break;
                case 13:
                    textItem = batteryStats.getString("last30minutestemperature");
                    break;
                case 14:
                    textItem = batteryStats.getString("last30minutesvoltage");
                    break;
                case 15:
                    textItem = batteryStats.getString("last3hourslevel");
                    break;
                case 16:
                    textItem = batteryStats.getString("last3hourstemperature");
                    break;
                case 17:
                    textItem = batteryStats.getString("last3hoursvoltage");
                    break;
                case 18:
                    textItem = batteryStats.getString("timeestimateddischarging");
                    break;
                case 19:
                    textItem = batteryStats.getString("timeestimatedcharging");
                    break;
                case 20:
                    textItem = batteryStats.getString("percentestimateddischarging");
                    break;
                case 21:
                    textItem = batteryStats.getString("percentestimatedcharging");
                    break;
                case 22:
                    textItem = batteryStats.getString("lifeshort");
                    // If "lifeshort" is absent, textItem is null and this call throws. The catch
                    // then logs it and returns "", not batteryStatus.
                    if (textItem.equals("") || textItem.isEmpty()) {
                        textItem = batteryStatus;
                    }
                    break;
            }
        }
        catch (Exception ex)
        {
            prefs.writeLog(context, "ER", "SrvMain", "get_txtitem", ex.getMessage());
            textItem = "";
        }
        return textItem;
    }


    private void initialize()
    {
        try
        {
            // Later reads of settings and prefs use this base context rather than the service
            // itself.
            context = getBaseContext();
            prefs = new ErrorLog();
            settings = new AppSettings();
            batteryLogTask = new BatteryInfo();
            logger = new BatteryLife();
            notificationBuilder = new NotificationCompat.Builder(this);
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            fullBuilder = new NotificationCompat.Builder(this);
            fullManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            healthBuilder = new NotificationCompat.Builder(this);
            healthManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            levelBuilder = new NotificationCompat.Builder(this);
            chargeNotifier = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notifyBuilderD = new NotificationCompat.Builder(this);
            capacityNotifier = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notifyBuilderE = new NotificationCompat.Builder(this);
            notifyManagerE = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            notifyBuilderF = new NotificationCompat.Builder(this);
            notifyManagerF = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            batteryReceiverRegistered = false;
            // The service starts with screenOff true and extendedStats true. Every other flag
            // starts false.
            screenOff = true;
            fullChargeAlerted = false;
            lowLevelAlerted = false;
            highTemperatureAlerted = false;
            lowTemperatureAlerted = false;
            highVoltageAlerted = false;
            chargeNotifyActive = false;
            capacityNotifyActive = false;
            remainingHoursAlerted = false;
            remainingMinutesAlerted = false;
            extendedStats = true;
            // Default notification sound, looked up once here and reused for alerts.
            alarmSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            batteryRecorder = new DbManager();
            batteryStats = new Bundle();
            // lastTime and lastRecordTime start at 0. lastTime is what the screen-off receiver
            // passes to cleanDatabase.
            lastTime = 0;
            batteryLevel = 0;
            batteryStatus = "";
            appWidgetId = 0;
            batteryHealth = "";
            batteryPlugType = 0;
            levelText = "";
            batteryTemperatureF = "";
            batteryPercent = 0;
            temperatureText = "";
            batteryTemperature = 0;
            batteryTechnology = "";
            batteryCapacity = "";
            charging = false;
            batteryPlug = "";
            batteryChargeCounter = "";
            batteryCurrentAverage = "";
            batteryCurrentNow = "";
            batteryEnergyCounter = "";
            lastRecordTime = 0;
            levelAlertCount = 0;
            temperatureAlertCount = 0;
            voltageAlertCount = 0;
        }
        catch (Exception ex)
        {
            prefs.writeLog(context, "ER", "SrvMain", "inizialize_var", ex.getMessage());
        }
    }

}
