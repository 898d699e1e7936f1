package com.solvitix.tbattery;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Vibrator;
import android.support.v7.app.NotificationCompat;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;
import java.util.concurrent.TimeUnit;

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
        public void onReceive(Context context, Intent intent)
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
                errorLogger.writeLog(context, "ER", "SrvMain", "broadcast_battery", ex.getMessage());
            }
        }
    };

    //###########################
    //# DEVICE SCREEN ON/OFF EVENTS
    //###########################
    private BroadcastReceiver screenOnReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            try
            {
                if (intent.getAction().equals(Intent.ACTION_SCREEN_ON))
                    screenOn = true;
            }
            catch (Exception ex)
            {
                errorLogger.writeLog(context, "ER", "broadcast_screenon", "onReceive", ex.getMessage());
            }
        }
    };

    private BroadcastReceiver screenOffReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            try
            {
                // The flag is only changed when the action matches. Any other action leaves it as
                // it was.
                if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF))
                    screenOn = false;
                // This is outside the action check, so it runs on every broadcast this receiver
                // gets. It runs on the calling thread with whatever lastTime holds, which is 0
                // until something updates it.
                cleanDatabase(lastTime);
            }
            catch (Exception ex)
            {
                errorLogger.writeLog(context, "ER", "broadcast_screenoff", "onReceive", ex.getMessage());
            }
        }
    };



    /**
     * The alert flags all start false in initialize().
     */
    boolean fullNotifyActive;
    boolean lowLevelAlerted;
    boolean tempHighNotifyActive;
    boolean tempLowNotifyActive;
    boolean highVoltageAlerted;
    boolean levelLowNotifyActive;
    boolean timeLowNotifyActive;
    boolean remainingHoursAlerted;
    boolean remainingMinutesAlerted;

    /**
     * Each builder is paired with a manager. All managers come from the same NOTIFICATION_SERVICE
     * lookup.
     */
    NotificationCompat.Builder tempLowBuilder;
    NotificationManager tempLowManager;
    NotificationCompat.Builder tempHighBuilder;
    NotificationManager tempHighManager;
    NotificationCompat.Builder timeLowBuilder;
    NotificationManager timeLowManager;
    NotificationCompat.Builder levelLowBuilder;
    NotificationManager levelLowManager;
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
    BatteryInfo batteryReader;
    BatteryLife batteryLife;
    Vibrator vibrator;
    Context context;
    boolean batteryReceiverRegistered;
    boolean screenOn;
    boolean firstUpdate;

    /**
     * Alert counters start at 0 in initialize().
     */
    int levelAlertCount;
    int temperatureAlertCount;
    int voltageAlertCount;
    ErrorLog errorLogger;
    long lastTime;
    int batteryLevel;
    String batteryStatus;
    int batteryStatusCode;
    String batteryHealth;
    int batteryHealthCode;
    String batteryTemperatureC;
    String batteryTemperatureF;
    float batteryTemperatureValue;
    String batteryVoltage;
    float batteryVoltageValue;
    String batteryTechnology;
    String batteryCapacity;
    boolean charging;
    String batteryPlug;
    String batteryChargeCounter;
    String batteryCurrentAverage;
    String batteryCurrentNow;
    String batteryEnergyCounter;
    long lastRecordTime;

    int counter;
    boolean healthNotifyActive = false;
    long lastUpdateTime;
    NotificationCompat.Builder secondaryBuilder;
    boolean screenOnReceiverRegistered;
    boolean screenOffReceiverRegistered;
    boolean notificationShown;

    // Values of the last stored record
    int lastBatteryLevel;
    int lastStatusCode;
    int lastHealthCode;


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
                    // batteryTemperatureC.
                    if (settings.getUnit(context) == 1)
                        textItem = batteryTemperatureF;
                    else
                        textItem = batteryTemperatureC;
                    break;
                case 2:
                    textItem = batteryVoltage;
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
                    // An absent or empty "lifeshort" falls back to batteryStatus.
                    if (textItem == null || textItem.equals("") || textItem.isEmpty()) {
                        textItem = batteryStatus;
                    }
                    break;
            }
        }
        catch (Exception ex)
        {
            errorLogger.writeLog(context, "ER", "SrvMain", "get_txtitem", ex.getMessage());
            textItem = "";
        }
        return textItem;
    }


    private void initialize()
    {
        try
        {
            // Later reads of settings and errorLogger use this base context rather than the service
            // itself.
            context = getBaseContext();
            errorLogger = new ErrorLog();
            settings = new AppSettings();
            batteryReader = new BatteryInfo();
            batteryLife = new BatteryLife();
            notificationBuilder = new NotificationCompat.Builder(this);
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            fullBuilder = new NotificationCompat.Builder(this);
            fullManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            healthBuilder = new NotificationCompat.Builder(this);
            healthManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            levelLowBuilder = new NotificationCompat.Builder(this);
            levelLowManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            timeLowBuilder = new NotificationCompat.Builder(this);
            timeLowManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            tempHighBuilder = new NotificationCompat.Builder(this);
            tempHighManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            tempLowBuilder = new NotificationCompat.Builder(this);
            tempLowManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            batteryReceiverRegistered = false;
            // The service starts with screenOn true and firstUpdate true. Every other flag
            // starts false.
            screenOn = true;
            fullNotifyActive = false;
            lowLevelAlerted = false;
            tempHighNotifyActive = false;
            tempLowNotifyActive = false;
            highVoltageAlerted = false;
            levelLowNotifyActive = false;
            timeLowNotifyActive = false;
            remainingHoursAlerted = false;
            remainingMinutesAlerted = false;
            firstUpdate = true;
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
            batteryStatusCode = 0;
            batteryHealth = "";
            batteryHealthCode = 0;
            batteryTemperatureC = "";
            batteryTemperatureF = "";
            batteryTemperatureValue = 0;
            batteryVoltage = "";
            batteryVoltageValue = 0;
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
            errorLogger.writeLog(context, "ER", "SrvMain", "inizialize_var", ex.getMessage());
        }
    }


  /*-----------------------------------
   * CUSTOM UPDATE ICON
   */


  private void updateIcon(int style, int level, int status) {
    // Picks one icon resource from three inputs. If status is charging, only level matters.
    // Otherwise style chooses the icon set and level chooses the frame within it. Every path ends
    // in exactly one call to notificationBuilder.setSmallIcon, including out-of-range input, so the
    // method never leaves the icon untouched unless an exception is thrown. Example: charging
    // status, style 1, level 57 gives icn_powerwhite57, while status 0 with the same style and
    // level gives icn_circlewhite57.
    try {
      // the charging status uses the power icon set regardless of style
      if (status == BatteryManager.BATTERY_STATUS_CHARGING) {
        // Resource names are zero-padded to two digits below 10 and run unpadded at 100. So level
        // 7 maps to icn_powerwhite07, 42 to icn_powerwhite42 and 100 to icn_powerwhite100. All 101
        // cases, 0 through 100, must keep a matching drawable, or the build fails on the missing R
        // field.
        switch (level) {
          case 0: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite00);
            break;
          case 1: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite01);
            break;
          case 2: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite02);
            break;
          case 3: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite03);
            break;
          case 4: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite04);
            break;
          case 5: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite05);
            break;
          case 6: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite06);
            break;
          case 7: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite07);
            break;
          case 8: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite08);
            break;
          case 9: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite09);
            break;
          case 10: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite10);
            break;
          case 11: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite11);
            break;
          case 12: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite12);
            break;
          case 13: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite13);
            break;
          case 14: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite14);
            break;
          case 15: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite15);
            break;
          case 16: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite16);
            break;
          case 17: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite17);
            break;
          case 18: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite18);
            break;
          case 19: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite19);
            break;
          case 20: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite20);
            break;
          case 21: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite21);
            break;
          case 22: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite22);
            break;
          case 23: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite23);
            break;
          case 24: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite24);
            break;
          case 25: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite25);
            break;
          case 26: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite26);
            break;
          case 27: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite27);
            break;
          case 28: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite28);
            break;
          case 29: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite29);
            break;
          case 30: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite30);
            break;
          case 31: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite31);
            break;
          case 32: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite32);
            break;
          case 33: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite33);
            break;
          case 34: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite34);
            break;
          case 35: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite35);
            break;
          case 36: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite36);
            break;
          case 37: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite37);
            break;
          case 38: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite38);
            break;
          case 39: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite39);
            break;
          case 40: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite40);
            break;
          case 41: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite41);
            break;
          case 42: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite42);
            break;
          case 43: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite43);
            break;
          case 44: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite44);
            break;
          case 45: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite45);
            break;
          case 46: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite46);
            break;
          case 47: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite47);
            break;
          case 48: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite48);
            break;
          case 49: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite49);
            break;
          case 50: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite50);
            break;
          case 51: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite51);
            break;
          case 52: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite52);
            break;
          case 53: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite53);
            break;
          case 54: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite54);
            break;
          case 55: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite55);
            break;
          case 56: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite56);
            break;
          case 57: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite57);
            break;
          case 58: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite58);
            break;
          case 59: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite59);
            break;
          case 60: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite60);
            break;
          case 61: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite61);
            break;
          case 62: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite62);
            break;
          case 63: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite63);
            break;
          case 64: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite64);
            break;
          case 65: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite65);
            break;
          case 66: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite66);
            break;
          case 67: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite67);
            break;
          case 68: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite68);
            break;
          case 69: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite69);
            break;
          case 70: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite70);
            break;
          case 71: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite71);
            break;
          case 72: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite72);
            break;
          case 73: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite73);
            break;
          case 74: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite74);
            break;
          case 75: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite75);
            break;
          case 76: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite76);
            break;
          case 77: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite77);
            break;
          case 78: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite78);
            break;
          case 79: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite79);
            break;
          case 80: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite80);
            break;
          case 81: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite81);
            break;
          case 82: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite82);
            break;
          case 83: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite83);
            break;
          case 84: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite84);
            break;
          case 85: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite85);
            break;
          case 86: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite86);
            break;
          case 87: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite87);
            break;
          case 88: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite88);
            break;
          case 89: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite89);
            break;
          case 90: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite90);
            break;
          case 91: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite91);
            break;
          case 92: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite92);
            break;
          case 93: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite93);
            break;
          case 94: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite94);
            break;
          case 95: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite95);
            break;
          case 96: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite96);
            break;
          case 97: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite97);
            break;
          case 98: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite98);
            break;
          case 99: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite99);
            break;
          case 100: notificationBuilder.setSmallIcon(R.drawable.icn_powerwhite100);
            break;
          // Any level outside 0..100, such as -1 or 101, shows the launcher icon instead of
          // throwing. This fallback is not logged, so an out-of-range value only shows up
          // visually.
          default: notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
            break;
        }
      } else {
        // Reached for every status other than 2. style 0 selects the icn_white set, 1 the
        // icn_circlewhite set and 2 the icn_barwhite set. Any other value, such as 3 or -1, falls
        // to the default branch, which uses the icn_white set again. Example: style 2 with level
        // 40 gives icn_barwhite40.
        switch (style) {
          // This mapping is repeated line for line in the default branch below. A change to one
          // has to be made in both, or style 0 and unknown styles will start showing different
          // icons.
          case 0:
            switch (level) {
              case 0: notificationBuilder.setSmallIcon(R.drawable.icn_white00);
                break;
              case 1: notificationBuilder.setSmallIcon(R.drawable.icn_white01);
                break;
              case 2: notificationBuilder.setSmallIcon(R.drawable.icn_white02);
                break;
              case 3: notificationBuilder.setSmallIcon(R.drawable.icn_white03);
                break;
              case 4: notificationBuilder.setSmallIcon(R.drawable.icn_white04);
                break;
              case 5: notificationBuilder.setSmallIcon(R.drawable.icn_white05);
                break;
              case 6: notificationBuilder.setSmallIcon(R.drawable.icn_white06);
                break;
              case 7: notificationBuilder.setSmallIcon(R.drawable.icn_white07);
                break;
              case 8: notificationBuilder.setSmallIcon(R.drawable.icn_white08);
                break;
              case 9: notificationBuilder.setSmallIcon(R.drawable.icn_white09);
                break;
              case 10: notificationBuilder.setSmallIcon(R.drawable.icn_white10);
                break;
              case 11: notificationBuilder.setSmallIcon(R.drawable.icn_white11);
                break;
              case 12: notificationBuilder.setSmallIcon(R.drawable.icn_white12);
                break;
              case 13: notificationBuilder.setSmallIcon(R.drawable.icn_white13);
                break;
              case 14: notificationBuilder.setSmallIcon(R.drawable.icn_white14);
                break;
              case 15: notificationBuilder.setSmallIcon(R.drawable.icn_white15);
                break;
              case 16: notificationBuilder.setSmallIcon(R.drawable.icn_white16);
                break;
              case 17: notificationBuilder.setSmallIcon(R.drawable.icn_white17);
                break;
              case 18: notificationBuilder.setSmallIcon(R.drawable.icn_white18);
                break;
              case 19: notificationBuilder.setSmallIcon(R.drawable.icn_white19);
                break;
              case 20: notificationBuilder.setSmallIcon(R.drawable.icn_white20);
                break;
              case 21: notificationBuilder.setSmallIcon(R.drawable.icn_white21);
                break;
              case 22: notificationBuilder.setSmallIcon(R.drawable.icn_white22);
                break;
              case 23: notificationBuilder.setSmallIcon(R.drawable.icn_white23);
                break;
              case 24: notificationBuilder.setSmallIcon(R.drawable.icn_white24);
                break;
              case 25: notificationBuilder.setSmallIcon(R.drawable.icn_white25);
                break;
              case 26: notificationBuilder.setSmallIcon(R.drawable.icn_white26);
                break;
              case 27: notificationBuilder.setSmallIcon(R.drawable.icn_white27);
                break;
              case 28: notificationBuilder.setSmallIcon(R.drawable.icn_white28);
                break;
              case 29: notificationBuilder.setSmallIcon(R.drawable.icn_white29);
                break;
              case 30: notificationBuilder.setSmallIcon(R.drawable.icn_white30);
                break;
              case 31: notificationBuilder.setSmallIcon(R.drawable.icn_white31);
                break;
              case 32: notificationBuilder.setSmallIcon(R.drawable.icn_white32);
                break;
              case 33: notificationBuilder.setSmallIcon(R.drawable.icn_white33);
                break;
              case 34: notificationBuilder.setSmallIcon(R.drawable.icn_white34);
                break;
              case 35: notificationBuilder.setSmallIcon(R.drawable.icn_white35);
                break;
              case 36: notificationBuilder.setSmallIcon(R.drawable.icn_white36);
                break;
              case 37: notificationBuilder.setSmallIcon(R.drawable.icn_white37);
                break;
              case 38: notificationBuilder.setSmallIcon(R.drawable.icn_white38);
                break;
              case 39: notificationBuilder.setSmallIcon(R.drawable.icn_white39);
                break;
              case 40: notificationBuilder.setSmallIcon(R.drawable.icn_white40);
                break;
              case 41: notificationBuilder.setSmallIcon(R.drawable.icn_white41);
                break;
              case 42: notificationBuilder.setSmallIcon(R.drawable.icn_white42);
                break;
              case 43: notificationBuilder.setSmallIcon(R.drawable.icn_white43);
                break;
              case 44: notificationBuilder.setSmallIcon(R.drawable.icn_white44);
                break;
              case 45: notificationBuilder.setSmallIcon(R.drawable.icn_white45);
                break;
              case 46: notificationBuilder.setSmallIcon(R.drawable.icn_white46);
                break;
              case 47: notificationBuilder.setSmallIcon(R.drawable.icn_white47);
                break;
              case 48: notificationBuilder.setSmallIcon(R.drawable.icn_white48);
                break;
              case 49: notificationBuilder.setSmallIcon(R.drawable.icn_white49);
                break;
              case 50: notificationBuilder.setSmallIcon(R.drawable.icn_white50);
                break;
              case 51: notificationBuilder.setSmallIcon(R.drawable.icn_white51);
                break;
              case 52: notificationBuilder.setSmallIcon(R.drawable.icn_white52);
                break;
              case 53: notificationBuilder.setSmallIcon(R.drawable.icn_white53);
                break;
              case 54: notificationBuilder.setSmallIcon(R.drawable.icn_white54);
                break;
              case 55: notificationBuilder.setSmallIcon(R.drawable.icn_white55);
                break;
              case 56: notificationBuilder.setSmallIcon(R.drawable.icn_white56);
                break;
              case 57: notificationBuilder.setSmallIcon(R.drawable.icn_white57);
                break;
              case 58: notificationBuilder.setSmallIcon(R.drawable.icn_white58);
                break;
              case 59: notificationBuilder.setSmallIcon(R.drawable.icn_white59);
                break;
              case 60: notificationBuilder.setSmallIcon(R.drawable.icn_white60);
                break;
              case 61: notificationBuilder.setSmallIcon(R.drawable.icn_white61);
                break;
              case 62: notificationBuilder.setSmallIcon(R.drawable.icn_white62);
                break;
              case 63: notificationBuilder.setSmallIcon(R.drawable.icn_white63);
                break;
              case 64: notificationBuilder.setSmallIcon(R.drawable.icn_white64);
                break;
              case 65: notificationBuilder.setSmallIcon(R.drawable.icn_white65);
                break;
              case 66: notificationBuilder.setSmallIcon(R.drawable.icn_white66);
                break;
              case 67: notificationBuilder.setSmallIcon(R.drawable.icn_white67);
                break;
              case 68: notificationBuilder.setSmallIcon(R.drawable.icn_white68);
                break;
              case 69: notificationBuilder.setSmallIcon(R.drawable.icn_white69);
                break;
              case 70: notificationBuilder.setSmallIcon(R.drawable.icn_white70);
                break;
              case 71: notificationBuilder.setSmallIcon(R.drawable.icn_white71);
                break;
              case 72: notificationBuilder.setSmallIcon(R.drawable.icn_white72);
                break;
              case 73: notificationBuilder.setSmallIcon(R.drawable.icn_white73);
                break;
              case 74: notificationBuilder.setSmallIcon(R.drawable.icn_white74);
                break;
              case 75: notificationBuilder.setSmallIcon(R.drawable.icn_white75);
                break;
              case 76: notificationBuilder.setSmallIcon(R.drawable.icn_white76);
                break;
              case 77: notificationBuilder.setSmallIcon(R.drawable.icn_white77);
                break;
              case 78: notificationBuilder.setSmallIcon(R.drawable.icn_white78);
                break;
              case 79: notificationBuilder.setSmallIcon(R.drawable.icn_white79);
                break;
              case 80: notificationBuilder.setSmallIcon(R.drawable.icn_white80);
                break;
              case 81: notificationBuilder.setSmallIcon(R.drawable.icn_white81);
                break;
              case 82: notificationBuilder.setSmallIcon(R.drawable.icn_white82);
                break;
              case 83: notificationBuilder.setSmallIcon(R.drawable.icn_white83);
                break;
              case 84: notificationBuilder.setSmallIcon(R.drawable.icn_white84);
                break;
              case 85: notificationBuilder.setSmallIcon(R.drawable.icn_white85);
                break;
              case 86: notificationBuilder.setSmallIcon(R.drawable.icn_white86);
                break;
              case 87: notificationBuilder.setSmallIcon(R.drawable.icn_white87);
                break;
              case 88: notificationBuilder.setSmallIcon(R.drawable.icn_white88);
                break;
              case 89: notificationBuilder.setSmallIcon(R.drawable.icn_white89);
                break;
              case 90: notificationBuilder.setSmallIcon(R.drawable.icn_white90);
                break;
              case 91: notificationBuilder.setSmallIcon(R.drawable.icn_white91);
                break;
              case 92: notificationBuilder.setSmallIcon(R.drawable.icn_white92);
                break;
              case 93: notificationBuilder.setSmallIcon(R.drawable.icn_white93);
                break;
              case 94: notificationBuilder.setSmallIcon(R.drawable.icn_white94);
                break;
              case 95: notificationBuilder.setSmallIcon(R.drawable.icn_white95);
                break;
              case 96: notificationBuilder.setSmallIcon(R.drawable.icn_white96);
                break;
              case 97: notificationBuilder.setSmallIcon(R.drawable.icn_white97);
                break;
              case 98: notificationBuilder.setSmallIcon(R.drawable.icn_white98);
                break;
              case 99: notificationBuilder.setSmallIcon(R.drawable.icn_white99);
                break;
              case 100: notificationBuilder.setSmallIcon(R.drawable.icn_white100);
                break;
              // Same out-of-range rule as the other sets: level below 0 or above 100 gives the
              // launcher icon.
              default: notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
                break;
            }
            break;
          // Circle set, with the same 0..100 range, the same two-digit padding and the same
          // launcher fallback as the other sets.
          case 1:
            switch (level) {
              case 0: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite00);
                break;
              case 1: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite01);
                break;
              case 2: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite02);
                break;
              case 3: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite03);
                break;
              case 4: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite04);
                break;
              case 5: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite05);
                break;
              case 6: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite06);
                break;
              case 7: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite07);
                break;
              case 8: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite08);
                break;
              case 9: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite09);
                break;
              case 10: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite10);
                break;
              case 11: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite11);
                break;
              case 12: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite12);
                break;
              case 13: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite13);
                break;
              case 14: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite14);
                break;
              case 15: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite15);
                break;
              case 16: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite16);
                break;
              case 17: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite17);
                break;
              case 18: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite18);
                break;
              case 19: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite19);
                break;
              case 20: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite20);
                break;
              case 21: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite21);
                break;
              case 22: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite22);
                break;
              case 23: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite23);
                break;
              case 24: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite24);
                break;
              case 25: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite25);
                break;
              case 26: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite26);
                break;
              case 27: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite27);
                break;
              case 28: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite28);
                break;
              case 29: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite29);
                break;
              case 30: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite30);
                break;
              case 31: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite31);
                break;
              case 32: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite32);
                break;
              case 33: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite33);
                break;
              case 34: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite34);
                break;
              case 35: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite35);
                break;
              case 36: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite36);
                break;
              case 37: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite37);
                break;
              case 38: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite38);
                break;
              case 39: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite39);
                break;
              case 40: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite40);
                break;
              case 41: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite41);
                break;
              case 42: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite42);
                break;
              case 43: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite43);
                break;
              case 44: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite44);
                break;
              case 45: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite45);
                break;
              case 46: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite46);
                break;
              case 47: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite47);
                break;
              case 48: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite48);
                break;
              case 49: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite49);
                break;
              case 50: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite50);
                break;
              case 51: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite51);
                break;
              case 52: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite52);
                break;
              case 53: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite53);
                break;
              case 54: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite54);
                break;
              case 55: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite55);
                break;
              case 56: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite56);
                break;
              case 57: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite57);
                break;
              case 58: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite58);
                break;
              case 59: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite59);
                break;
              case 60: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite60);
                break;
              case 61: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite61);
                break;
              case 62: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite62);
                break;
              case 63: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite63);
                break;
              case 64: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite64);
                break;
              case 65: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite65);
                break;
              case 66: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite66);
                break;
              case 67: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite67);
                break;
              case 68: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite68);
                break;
              case 69: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite69);
                break;
              case 70: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite70);
                break;
              case 71: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite71);
                break;
              case 72: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite72);
                break;
              case 73: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite73);
                break;
              case 74: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite74);
                break;
              case 75: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite75);
                break;
              case 76: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite76);
                break;
              case 77: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite77);
                break;
              case 78: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite78);
                break;
              case 79: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite79);
                break;
              case 80: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite80);
                break;
              case 81: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite81);
                break;
              case 82: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite82);
                break;
              case 83: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite83);
                break;
              case 84: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite84);
                break;
              case 85: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite85);
                break;
              case 86: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite86);
                break;
              case 87: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite87);
                break;
              case 88: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite88);
                break;
              case 89: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite89);
                break;
              case 90: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite90);
                break;
              case 91: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite91);
                break;
              case 92: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite92);
                break;
              case 93: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite93);
                break;
              case 94: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite94);
                break;
              case 95: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite95);
                break;
              case 96: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite96);
                break;
              case 97: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite97);
                break;
              case 98: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite98);
                break;
              case 99: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite99);
                break;
              case 100: notificationBuilder.setSmallIcon(R.drawable.icn_circlewhite100);
                break;
              default: notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
                break;
            }
            break;
          // Bar set, with the same 0..100 range, the same two-digit padding and the same launcher
          // fallback as the other sets.
          case 2:
            switch (level) {
              case 0: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite00);
                break;
              case 1: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite01);
                break;
              case 2: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite02);
                break;
              case 3: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite03);
                break;
              case 4: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite04);
                break;
              case 5: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite05);
                break;
              case 6: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite06);
                break;
              case 7: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite07);
                break;
              case 8: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite08);
                break;
              case 9: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite09);
                break;
              case 10: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite10);
                break;
              case 11: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite11);
                break;
              case 12: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite12);
                break;
              case 13: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite13);
                break;
              case 14: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite14);
                break;
              case 15: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite15);
                break;
              case 16: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite16);
                break;
              case 17: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite17);
                break;
              case 18: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite18);
                break;
              case 19: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite19);
                break;
              case 20: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite20);
                break;
              case 21: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite21);
                break;
              case 22: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite22);
                break;
              case 23: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite23);
                break;
              case 24: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite24);
                break;
              case 25: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite25);
                break;
              case 26: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite26);
                break;
              case 27: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite27);
                break;
              case 28: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite28);
                break;
              case 29: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite29);
                break;
              case 30: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite30);
                break;
              case 31: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite31);
                break;
              case 32: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite32);
                break;
              case 33: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite33);
                break;
              case 34: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite34);
                break;
              case 35: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite35);
                break;
              case 36: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite36);
                break;
              case 37: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite37);
                break;
              case 38: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite38);
                break;
              case 39: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite39);
                break;
              case 40: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite40);
                break;
              case 41: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite41);
                break;
              case 42: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite42);
                break;
              case 43: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite43);
                break;
              case 44: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite44);
                break;
              case 45: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite45);
                break;
              case 46: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite46);
                break;
              case 47: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite47);
                break;
              case 48: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite48);
                break;
              case 49: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite49);
                break;
              case 50: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite50);
                break;
              case 51: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite51);
                break;
              case 52: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite52);
                break;
              case 53: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite53);
                break;
              case 54: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite54);
                break;
              case 55: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite55);
                break;
              case 56: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite56);
                break;
              case 57: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite57);
                break;
              case 58: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite58);
                break;
              case 59: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite59);
                break;
              case 60: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite60);
                break;
              case 61: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite61);
                break;
              case 62: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite62);
                break;
              case 63: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite63);
                break;
              case 64: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite64);
                break;
              case 65: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite65);
                break;
              case 66: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite66);
                break;
              case 67: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite67);
                break;
              case 68: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite68);
                break;
              case 69: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite69);
                break;
              case 70: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite70);
                break;
              case 71: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite71);
                break;
              case 72: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite72);
                break;
              case 73: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite73);
                break;
              case 74: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite74);
                break;
              case 75: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite75);
                break;
              case 76: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite76);
                break;
              case 77: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite77);
                break;
              case 78: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite78);
                break;
              case 79: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite79);
                break;
              case 80: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite80);
                break;
              case 81: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite81);
                break;
              case 82: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite82);
                break;
              case 83: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite83);
                break;
              case 84: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite84);
                break;
              case 85: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite85);
                break;
              case 86: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite86);
                break;
              case 87: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite87);
                break;
              case 88: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite88);
                break;
              case 89: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite89);
                break;
              case 90: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite90);
                break;
              case 91: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite91);
                break;
              case 92: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite92);
                break;
              case 93: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite93);
                break;
              case 94: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite94);
                break;
              case 95: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite95);
                break;
              case 96: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite96);
                break;
              case 97: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite97);
                break;
              case 98: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite98);
                break;
              case 99: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite99);
                break;
              case 100: notificationBuilder.setSmallIcon(R.drawable.icn_barwhite100);
                break;
              default: notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
                break;
            }
            break;
          // Unknown style values reuse the icn_white set of case 0 instead of the launcher icon.
          // So a bad style still shows a level icon, and only a bad level shows the launcher
          // icon.
          default:
            switch (level) {
              case 0: notificationBuilder.setSmallIcon(R.drawable.icn_white00);
                break;
              case 1: notificationBuilder.setSmallIcon(R.drawable.icn_white01);
                break;
              case 2: notificationBuilder.setSmallIcon(R.drawable.icn_white02);
                break;
              case 3: notificationBuilder.setSmallIcon(R.drawable.icn_white03);
                break;
              case 4: notificationBuilder.setSmallIcon(R.drawable.icn_white04);
                break;
              case 5: notificationBuilder.setSmallIcon(R.drawable.icn_white05);
                break;
              case 6: notificationBuilder.setSmallIcon(R.drawable.icn_white06);
                break;
              case 7: notificationBuilder.setSmallIcon(R.drawable.icn_white07);
                break;
              case 8: notificationBuilder.setSmallIcon(R.drawable.icn_white08);
                break;
              case 9: notificationBuilder.setSmallIcon(R.drawable.icn_white09);
                break;
              case 10: notificationBuilder.setSmallIcon(R.drawable.icn_white10);
                break;
              case 11: notificationBuilder.setSmallIcon(R.drawable.icn_white11);
                break;
              case 12: notificationBuilder.setSmallIcon(R.drawable.icn_white12);
                break;
              case 13: notificationBuilder.setSmallIcon(R.drawable.icn_white13);
                break;
              case 14: notificationBuilder.setSmallIcon(R.drawable.icn_white14);
                break;
              case 15: notificationBuilder.setSmallIcon(R.drawable.icn_white15);
                break;
              case 16: notificationBuilder.setSmallIcon(R.drawable.icn_white16);
                break;
              case 17: notificationBuilder.setSmallIcon(R.drawable.icn_white17);
                break;
              case 18: notificationBuilder.setSmallIcon(R.drawable.icn_white18);
                break;
              case 19: notificationBuilder.setSmallIcon(R.drawable.icn_white19);
                break;
              case 20: notificationBuilder.setSmallIcon(R.drawable.icn_white20);
                break;
              case 21: notificationBuilder.setSmallIcon(R.drawable.icn_white21);
                break;
              case 22: notificationBuilder.setSmallIcon(R.drawable.icn_white22);
                break;
              case 23: notificationBuilder.setSmallIcon(R.drawable.icn_white23);
                break;
              case 24: notificationBuilder.setSmallIcon(R.drawable.icn_white24);
                break;
              case 25: notificationBuilder.setSmallIcon(R.drawable.icn_white25);
                break;
              case 26: notificationBuilder.setSmallIcon(R.drawable.icn_white26);
                break;
              case 27: notificationBuilder.setSmallIcon(R.drawable.icn_white27);
                break;
              case 28: notificationBuilder.setSmallIcon(R.drawable.icn_white28);
                break;
              case 29: notificationBuilder.setSmallIcon(R.drawable.icn_white29);
                break;
              case 30: notificationBuilder.setSmallIcon(R.drawable.icn_white30);
                break;
              case 31: notificationBuilder.setSmallIcon(R.drawable.icn_white31);
                break;
              case 32: notificationBuilder.setSmallIcon(R.drawable.icn_white32);
                break;
              case 33: notificationBuilder.setSmallIcon(R.drawable.icn_white33);
                break;
              case 34: notificationBuilder.setSmallIcon(R.drawable.icn_white34);
                break;
              case 35: notificationBuilder.setSmallIcon(R.drawable.icn_white35);
                break;
              case 36: notificationBuilder.setSmallIcon(R.drawable.icn_white36);
                break;
              case 37: notificationBuilder.setSmallIcon(R.drawable.icn_white37);
                break;
              case 38: notificationBuilder.setSmallIcon(R.drawable.icn_white38);
                break;
              case 39: notificationBuilder.setSmallIcon(R.drawable.icn_white39);
                break;
              case 40: notificationBuilder.setSmallIcon(R.drawable.icn_white40);
                break;
              case 41: notificationBuilder.setSmallIcon(R.drawable.icn_white41);
                break;
              case 42: notificationBuilder.setSmallIcon(R.drawable.icn_white42);
                break;
              case 43: notificationBuilder.setSmallIcon(R.drawable.icn_white43);
                break;
              case 44: notificationBuilder.setSmallIcon(R.drawable.icn_white44);
                break;
              case 45: notificationBuilder.setSmallIcon(R.drawable.icn_white45);
                break;
              case 46: notificationBuilder.setSmallIcon(R.drawable.icn_white46);
                break;
              case 47: notificationBuilder.setSmallIcon(R.drawable.icn_white47);
                break;
              case 48: notificationBuilder.setSmallIcon(R.drawable.icn_white48);
                break;
              case 49: notificationBuilder.setSmallIcon(R.drawable.icn_white49);
                break;
              case 50: notificationBuilder.setSmallIcon(R.drawable.icn_white50);
                break;
              case 51: notificationBuilder.setSmallIcon(R.drawable.icn_white51);
                break;
              case 52: notificationBuilder.setSmallIcon(R.drawable.icn_white52);
                break;
              case 53: notificationBuilder.setSmallIcon(R.drawable.icn_white53);
                break;
              case 54: notificationBuilder.setSmallIcon(R.drawable.icn_white54);
                break;
              case 55: notificationBuilder.setSmallIcon(R.drawable.icn_white55);
                break;
              case 56: notificationBuilder.setSmallIcon(R.drawable.icn_white56);
                break;
              case 57: notificationBuilder.setSmallIcon(R.drawable.icn_white57);
                break;
              case 58: notificationBuilder.setSmallIcon(R.drawable.icn_white58);
                break;
              case 59: notificationBuilder.setSmallIcon(R.drawable.icn_white59);
                break;
              case 60: notificationBuilder.setSmallIcon(R.drawable.icn_white60);
                break;
              case 61: notificationBuilder.setSmallIcon(R.drawable.icn_white61);
                break;
              case 62: notificationBuilder.setSmallIcon(R.drawable.icn_white62);
                break;
              case 63: notificationBuilder.setSmallIcon(R.drawable.icn_white63);
                break;
              case 64: notificationBuilder.setSmallIcon(R.drawable.icn_white64);
                break;
              case 65: notificationBuilder.setSmallIcon(R.drawable.icn_white65);
                break;
              case 66: notificationBuilder.setSmallIcon(R.drawable.icn_white66);
                break;
              case 67: notificationBuilder.setSmallIcon(R.drawable.icn_white67);
                break;
              case 68: notificationBuilder.setSmallIcon(R.drawable.icn_white68);
                break;
              case 69: notificationBuilder.setSmallIcon(R.drawable.icn_white69);
                break;
              case 70: notificationBuilder.setSmallIcon(R.drawable.icn_white70);
                break;
              case 71: notificationBuilder.setSmallIcon(R.drawable.icn_white71);
                break;
              case 72: notificationBuilder.setSmallIcon(R.drawable.icn_white72);
                break;
              case 73: notificationBuilder.setSmallIcon(R.drawable.icn_white73);
                break;
              case 74: notificationBuilder.setSmallIcon(R.drawable.icn_white74);
                break;
              case 75: notificationBuilder.setSmallIcon(R.drawable.icn_white75);
                break;
              case 76: notificationBuilder.setSmallIcon(R.drawable.icn_white76);
                break;
              case 77: notificationBuilder.setSmallIcon(R.drawable.icn_white77);
                break;
              case 78: notificationBuilder.setSmallIcon(R.drawable.icn_white78);
                break;
              case 79: notificationBuilder.setSmallIcon(R.drawable.icn_white79);
                break;
              case 80: notificationBuilder.setSmallIcon(R.drawable.icn_white80);
                break;
              case 81: notificationBuilder.setSmallIcon(R.drawable.icn_white81);
                break;
              case 82: notificationBuilder.setSmallIcon(R.drawable.icn_white82);
                break;
              case 83: notificationBuilder.setSmallIcon(R.drawable.icn_white83);
                break;
              case 84: notificationBuilder.setSmallIcon(R.drawable.icn_white84);
                break;
              case 85: notificationBuilder.setSmallIcon(R.drawable.icn_white85);
                break;
              case 86: notificationBuilder.setSmallIcon(R.drawable.icn_white86);
                break;
              case 87: notificationBuilder.setSmallIcon(R.drawable.icn_white87);
                break;
              case 88: notificationBuilder.setSmallIcon(R.drawable.icn_white88);
                break;
              case 89: notificationBuilder.setSmallIcon(R.drawable.icn_white89);
                break;
              case 90: notificationBuilder.setSmallIcon(R.drawable.icn_white90);
                break;
              case 91: notificationBuilder.setSmallIcon(R.drawable.icn_white91);
                break;
              case 92: notificationBuilder.setSmallIcon(R.drawable.icn_white92);
                break;
              case 93: notificationBuilder.setSmallIcon(R.drawable.icn_white93);
                break;
              case 94: notificationBuilder.setSmallIcon(R.drawable.icn_white94);
                break;
              case 95: notificationBuilder.setSmallIcon(R.drawable.icn_white95);
                break;
              case 96: notificationBuilder.setSmallIcon(R.drawable.icn_white96);
                break;
              case 97: notificationBuilder.setSmallIcon(R.drawable.icn_white97);
                break;
              case 98: notificationBuilder.setSmallIcon(R.drawable.icn_white98);
                break;
              case 99: notificationBuilder.setSmallIcon(R.drawable.icn_white99);
                break;
              case 100: notificationBuilder.setSmallIcon(R.drawable.icn_white100);
                break;
              // Launcher fallback for level outside 0..100 when style is not 0, 1 or 2.
              default: notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
                break;
            }
            break;
        }
      }
    } catch (Exception e) {
      // Recorded under the name "inizialize_icon", not the method's own name, so anything matching
      // log entries has to use that exact string. e.getMessage() may be null, so the entry can
      // carry no detail. After logging, the method returns normally, and the caller cannot tell
      // that the icon was not changed.
      errorLogger.writeLog(
        context, "ER", "SrvMain",
        "inizialize_icon",
        e.getMessage());
    }

  }


  /*-----------------------------------
   * CLEAN DATABASE
   */

  private void cleanDatabase(long startTime) {
    // startTime is handed to CleanDbThread unchanged. Zero, negative and very large values are not
    // checked or clamped here. The method returns as soon as start() returns, so the caller cannot
    // assume any cleanup has finished by then.
    try {
      // A new instance is created on every call. Nothing here checks whether one started by an
      // earlier call is still running.
      CleanDbThread dbThread = new CleanDbThread(startTime);
      dbThread.start();
    } catch (Exception e) {
      // Only exceptions thrown while constructing the object or calling start() reach this catch,
      // and they are logged as "clean_db". If the cleanup work runs on another thread, failures
      // there do not come back to this method.
      errorLogger.writeLog(
        context, "ER", "SrvMain",
        "clean_db",
        e.getMessage());

    }
  }
    
    

    /**
     * Redraws every placed 1x1 widget from the current batteryLevel and charging fields. The
     * parameter shadows the context field, so every use of context in this method, including the
     * error log, refers to the argument.
     */
    private void updateWidget1x1(Context context){
        // Variables
        String colorTxt;
        
        try {
            
            ComponentName myWidget = new ComponentName(context, ActWidgetDisk1x1.class);
            AppWidgetManager manager = AppWidgetManager.getInstance(context);
            int[] widgetsIDs = manager.getAppWidgetIds(myWidget);
            
            // With no placed widgets the array is empty and nothing is updated or logged.
            for (int widgetId : widgetsIDs) {
                
                // A fresh RemoteViews is built for each widget. updateAppWidget below sends this
                // whole set of actions for that id only.
                RemoteViews views = new RemoteViews(context.getApplicationContext().getPackageName(),
                                                    R.layout.lytactwidgetdisk1x1);
                // Empties the loading text view on every pass, so it shows no text once any update
                // has been applied.
                views.setTextViewText(R.id.txtloading_lytactwidgetdisk1x1,"");
                
                
                // Set the style procentual bar widget
                
                switch(settings.getColorPrgBarWidget(context)){
                
                    // Each case leaves exactly one of the ten coloured bars VISIBLE and the other
                    // nine INVISIBLE. Every case must therefore set all ten ids, or more than one
                    // bar could show. INVISIBLE, unlike GONE, keeps each hidden bar's layout
                    // space. The setting is read again for every widget, so all widgets share the
                    // same colour.
                    case 0:
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_white, View.VISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_black, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_grey, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_red, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_orange, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_yellow, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_green, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_blue, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_purple, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_violet, View.INVISIBLE);
                        break;
                        
                    case 1:
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_white, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_black, View.VISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_grey, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_red, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_orange, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_yellow, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_green, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_blue, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_purple, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_violet, View.INVISIBLE);
                        break;
                        
                    case 2:
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_white, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_black, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_grey, View.VISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_red, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_orange, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_yellow, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_green, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_blue, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_purple, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_violet, View.INVISIBLE);
                        break;
                        
                    case 3:
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_white, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_black, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_grey, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_red, View.VISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_orange, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_yellow, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_green, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_blue, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_purple, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_violet, View.INVISIBLE);
                        break;
                        
                    case 4:
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_white, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_black, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_grey, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_red, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_orange, View.VISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_yellow, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_green, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_blue, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_purple, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_violet, View.INVISIBLE);
                        break;
                        
                    case 5:
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_white, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_black, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_grey, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_red, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_orange, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_yellow, View.VISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_green, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_blue, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_purple, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_violet, View.INVISIBLE);
                        break;
                        
                    case 6:
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_white, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_black, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_grey, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_red, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_orange, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_yellow, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_green, View.VISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_blue, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_purple, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_violet, View.INVISIBLE);
                        break;
                        
                    case 7:
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_white, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_black, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_grey, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_red, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_orange, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_yellow, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_green, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_blue, View.VISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_purple, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_violet, View.INVISIBLE);
                        break;
                        
                    case 8:
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_white, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_black, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_grey, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_red, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_orange, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_yellow, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_green, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_blue, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_purple, View.VISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_violet, View.INVISIBLE);
                        break;
                        
                    case 9:
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_white, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_black, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_grey, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_red, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_orange, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_yellow, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_green, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_blue, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_purple, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_violet, View.VISIBLE);
                        break;
                        
                    // Any value outside 0 to 9 shows the white bar, the same as 0.
                    default:
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_white, View.VISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_black, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_grey, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_red, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_orange, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_yellow, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_green, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_blue, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_purple, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_violet, View.INVISIBLE);
                        break;
                }
                
                // Set the style background procentual bar widget
                
                switch(settings.getColorPrgBarBckgrndWidget(context)){
                
                    // The chosen background drawable goes onto all ten bars, not only the visible
                    // one. This lets the fill colour above and this background be chosen
                    // independently of each other. setInt invokes the view method by its name, so
                    // the string must match "setBackgroundResource" exactly.
                    case 0:
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_white,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_black,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_grey,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_red,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_orange,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_yellow,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_green,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_blue,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_purple,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_violet,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        break;
                        
                    case 1:
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_white,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_black,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_grey,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_red,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_orange,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_yellow,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_green,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_blue,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_purple,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_violet,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                        break;
                        
                    case 2:
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_white,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_black,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_grey,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_red,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_orange,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_yellow,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_green,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_blue,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_purple,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_violet,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                        break;
                        
                    case 3:
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_white,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_black,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_grey,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_red,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_orange,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_yellow,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_green,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_blue,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_purple,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_violet,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                        break;
                        
                    case 4:
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_white,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_black,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_grey,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_red,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_orange,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_yellow,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_green,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_blue,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_purple,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_violet,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                        break;
                        
                    case 5:
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_white,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_black,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_grey,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_red,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_orange,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_yellow,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_green,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_blue,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_purple,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_violet,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                        break;
                        
                    case 6:
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_white,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_black,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_grey,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_red,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_orange,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_yellow,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_green,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_blue,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_purple,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_violet,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                        break;
                        
                    case 7:
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_white,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_black,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_grey,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_red,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_orange,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_yellow,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_green,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_blue,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_purple,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_violet,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                        break;
                        
                    case 8:
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_white,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_black,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_grey,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_red,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_orange,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_yellow,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_green,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_blue,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_purple,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_violet,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                        break;
                        
                    case 9:
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_white,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_black,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_grey,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_red,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_orange,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_yellow,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_green,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_blue,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_purple,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_violet,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                        break;
                        
                    default:
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_white,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_black,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_grey,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_red,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_orange,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_yellow,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_green,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_blue,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_purple,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_violet,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        break;
                }
                
                
                
                // *** Disk View ***
                
                views.setProgressBar(R.id.prgbarlevel_lytactwidgetdisk1x1_white, 100, batteryLevel, false);
                // All ten bars get the same progress against a maximum of 100, so changing which
                // bar is visible needs no second progress update. batteryLevel is taken as a
                // percentage, e.g. 45 fills 45 of 100 steps. It is passed through unchanged, with
                // no range check here.
                views.setProgressBar(R.id.prgbarlevel_lytactwidgetdisk1x1_black, 100, batteryLevel, false);
                views.setProgressBar(R.id.prgbarlevel_lytactwidgetdisk1x1_grey, 100, batteryLevel, false);
                views.setProgressBar(R.id.prgbarlevel_lytactwidgetdisk1x1_red, 100, batteryLevel, false);
                views.setProgressBar(R.id.prgbarlevel_lytactwidgetdisk1x1_orange, 100, batteryLevel, false);
                views.setProgressBar(R.id.prgbarlevel_lytactwidgetdisk1x1_yellow, 100, batteryLevel, false);
                views.setProgressBar(R.id.prgbarlevel_lytactwidgetdisk1x1_green, 100, batteryLevel, false);
                views.setProgressBar(R.id.prgbarlevel_lytactwidgetdisk1x1_blue, 100, batteryLevel, false);
                views.setProgressBar(R.id.prgbarlevel_lytactwidgetdisk1x1_purple, 100, batteryLevel, false);
                views.setProgressBar(R.id.prgbarlevel_lytactwidgetdisk1x1_violet, 100, batteryLevel, false);
                
                colorTxt = settings.getDisk1x1TxtLevelColor(context);
                // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a color name, and throws
                // IllegalArgumentException for anything else. That exception lands in the catch
                // below and ends the loop.
                views.setTextColor(R.id.txtlevel_lytactwidgetdisk1x1,Color.parseColor(colorTxt));
                // The level is shown as a whole percentage, e.g. 57 becomes "57%".
                views.setTextViewText(R.id.txtlevel_lytactwidgetdisk1x1, batteryLevel+"%");
                
                
                // Set battery left icon
                
                views.setImageViewResource(R.id.imglevel_lytactwidgetdisk1x1, (charging) ? getIconResource(6) : getIconResource(12));
                // The icon is tinted with the same text colour, so the icon and the level text
                // always match. The icon chosen above depends only on charging, which starts
                // false.
                views.setInt(R.id.imglevel_lytactwidgetdisk1x1,"setColorFilter",Color.parseColor(colorTxt));
                
                
                // Go in main app
                
                Intent intent = new Intent(context, ActMain.class);
                // Starting an activity from a context that is not an activity requires
                // FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Every widget uses request code 0 and an equal intent, so
                // PendingIntent.getActivity returns the same PendingIntent for all of them. A tap
                // on any widget opens the same screen.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
                views.setOnClickPendingIntent(R.id.rltdisk_lytactwidgetdisk1x1, pendingIntent);
                
                
                // Update the widget
                
                AppWidgetManager.getInstance(context).updateAppWidget(widgetId, views);
            }
        } catch(Exception ex){
            // The catch sits outside the widget loop, so one failure stops the remaining widgets
            // from being updated in this pass. A color string that Color.parseColor rejects is one
            // such failure. The error is logged under the label "inizialize_widget1x1", not under
            // the method name. errorLogger must be set, or the catch itself throws.
            errorLogger.writeLog(context, "ER", "SrvMain", "inizialize_widget1x1", ex.getMessage());
        }
    }
    
    
    // Return a text size
    
    private float getTextSize(int size){
        // Maps a size index from 0 to 4 to a dimension in pixels, since getDimension applies the
        // display density. Any other index, including a negative one, gives the same size as 0.
        try {
            
            // Map the size index to a dimension
            
            float retval;
            
            switch(size){
                case 0: retval = getResources().getDimension(R.dimen.dmn_txt_normal); break;
                case 1: retval = getResources().getDimension(R.dimen.dmn_txt_reduced); break;
                case 2: retval = getResources().getDimension(R.dimen.dmn_txt_small); break;
                case 3: retval = getResources().getDimension(R.dimen.dmn_txt_medium); break;
                case 4: retval = getResources().getDimension(R.dimen.dmn_txt_big); break;
                default: retval = getResources().getDimension(R.dimen.dmn_txt_normal); break;
            }
            return retval;
            
        } catch (Exception ex){
            errorLogger.writeLog(context, "ER", "SrvMain", "get_txtsize", ex.getMessage());
            // A result of 0f means the lookup failed and was logged; no valid dimension in this
            // table is expected to be zero.
            return 0f;
        }
    }
    
    
    // Build and show the notification
    
    private void updateNotification(){
        // Posts either one plain first notification or one of three styled notifications, depending
        // on firstUpdate. Every failure is logged and swallowed, so callers never see an
        // exception.
        try {
            
            PendingIntent pendingIntent;
            
            // When firstUpdate is set, the notification is built and posted directly here.
            // Otherwise the user's style setting picks one of three other methods.
            if (firstUpdate){
                
                Intent intent = new Intent(this, ActMain.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Request code 0 and no PendingIntent flags, so repeated calls reuse one
                // PendingIntent for this intent.
                pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);
                
                // Level and status are read from batteryReader at this moment, not from the
                // batteryLevel and charging fields the widget uses. The notification and the
                // widgets can therefore show different values.
                updateIcon(settings.getServiceLevelIconImage(context),
                        batteryReader.getLevel(context),
                        batteryReader.getStatusCode(context));
                
                notificationBuilder.setContentIntent(pendingIntent);
                
                // Runs only when the platform API level is above 19; on 19 and lower this call is
                // skipped.
                if (Build.VERSION.SDK_INT > 19)
                    notificationBuilder.setColor(Color.parseColor("#17649A"));
                
                notificationBuilder.setOngoing(true);
                notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
                notificationBuilder.setWhen(0L);
                notificationBuilder.setShowWhen(false);
                
                // The id is always 1, so each post replaces the previous notification with that id
                // instead of adding another.
                notificationManager.notify(1, notificationBuilder.build());
                
            } else{
                
                // Pick the notification style from the settings
                
                switch (settings.getServiceLevelStyle(context)){
                
                    // Style 0 and any unknown value both go to showDefaultNotification; 1 and 2
                    // select the other two methods.
                    case 0: showDefaultNotification(); break;
                    case 1: showCustomSimpleNotification(); break;
                    case 2: showCustomExtendedNotification(); break;
                    default: showDefaultNotification(); break;
                    
                }
            }
            // The flag is cleared only after a pass that throws nothing. If building or posting
            // throws, it stays true and the next call takes the first-update branch again. Each
            // time the flag is set therefore yields one successful plain notification before the
            // style switch takes over again.
            firstUpdate = false;
            
        } catch(Exception ex){
            // Logged under the label "inizialize_notification". errorLogger must be set, or this
            // catch throws.
            errorLogger.writeLog(context, "ER", "SrvMain", "inizialize_notification", ex.getMessage());
        }
    }



    /**
     * Rebuilds the whole view of every placed 2x2 disk widget and pushes it. A new RemoteViews is
     * made for each widget, so nothing from an earlier update carries over, and any view not set
     * here shows its layout default. All instances get the same content, because level, charging
     * state and settings are shared.
     */
    private void updateWidget2x2(Context context) {
        // One try covers the whole loop. The first exception, such as an unparseable colour
        // string, stops every remaining widget from updating. Widgets already pushed keep their
        // new views.
        try {

            //Load widget ids
            ComponentName thisWidget = new ComponentName(context, ActWidgetDisk2x2.class);
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            // Holds only instances of the ActWidgetDisk2x2 provider. It is empty when none is
            // placed, and then the loop does nothing and no view is built.
            final int ids[] = appWidgetManager.getAppWidgetIds(thisWidget);

            //Refresh Widget
            for (int appWidgetId: ids) {

                //Refresh Widget for 2x2
                RemoteViews updateViewsdisk2x2 = new RemoteViews(context.getApplicationContext().getPackageName(), R.layout.lytactwidgetdisk2x2);
                // Blanks the loading text the layout shows until the first update arrives.
                updateViewsdisk2x2.setTextViewText(R.id.txtloading_lytactwidgetdisk2x2, "");

                //Color for progress bar
                switch (settings.getColorPrgBarWidget(context)) {
                    // The layout holds ten bars, one per colour, and this setting picks the one
                    // that is shown. Indexes are 0 white, 1 black, 2 grey, 3 red, 4 orange, 5
                    // yellow, 6 green, 7 blue, 8 purple, 9 violet. Each case sets all ten so the
                    // result does not depend on the layout's own visibility values. The others are
                    // INVISIBLE rather than GONE, so they keep their place in the layout.
                    case 0:
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_white, View.VISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_black, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_grey, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_red, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_orange, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_yellow, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_green, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_blue, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_purple, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_violet, View.INVISIBLE);
                        break;
                    case 1:
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_white, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_black, View.VISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_grey, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_red, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_orange, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_yellow, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_green, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_blue, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_purple, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_violet, View.INVISIBLE);
                        break;
                    case 2:
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_white, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_black, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_grey, View.VISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_red, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_orange, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_yellow, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_green, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_blue, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_purple, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_violet, View.INVISIBLE);
                        break;
                    case 3:
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_white, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_black, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_grey, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_red, View.VISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_orange, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_yellow, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_green, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_blue, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_purple, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_violet, View.INVISIBLE);
                        break;
                    case 4:
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_white, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_black, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_grey, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_red, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_orange, View.VISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_yellow, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_green, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_blue, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_purple, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_violet, View.INVISIBLE);
                        break;
                    case 5:
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_white, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_black, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_grey, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_red, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_orange, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_yellow, View.VISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_green, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_blue, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_purple, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_violet, View.INVISIBLE);
                        break;
                    case 6:
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_white, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_black, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_grey, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_red, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_orange, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_yellow, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_green, View.VISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_blue, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_purple, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_violet, View.INVISIBLE);
                        break;
                    case 7:
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_white, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_black, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_grey, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_red, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_orange, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_yellow, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_green, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_blue, View.VISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_purple, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_violet, View.INVISIBLE);
                        break;
                    case 8:
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_white, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_black, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_grey, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_red, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_orange, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_yellow, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_green, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_blue, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_purple, View.VISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_violet, View.INVISIBLE);
                        break;
                    case 9:
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_white, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_black, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_grey, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_red, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_orange, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_yellow, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_green, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_blue, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_purple, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_violet, View.VISIBLE);
                        break;
                    // Any value outside 0..9 shows the white bar, the same as 0.
                    default:
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_white, View.VISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_black, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_grey, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_red, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_orange, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_yellow, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_green, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_blue, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_purple, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_violet, View.INVISIBLE);
                        break;
                }

                //Background for progress bar
                switch (settings.getColorPrgBarBckgrndWidget(context)) {
                    // The background goes on all ten bars, not only the visible one, so it stays
                    // right whatever foreground colour is picked. The index order matches the
                    // foreground switch, 0 white through 9 violet.
                    case 0:
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_white, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_white);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_black, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_white);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_grey, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_white);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_red, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_white);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_orange, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_white);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_yellow, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_white);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_green, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_white);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_blue, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_white);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_purple, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_white);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_violet, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_white);
                        break;
                    case 1:
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_white, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_black);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_black, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_black);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_grey, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_black);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_red, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_black);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_orange, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_black);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_yellow, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_black);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_green, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_black);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_blue, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_black);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_purple, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_black);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_violet, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_black);
                        break;
                    case 2:
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_white, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_grey);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_black, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_grey);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_grey, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_grey);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_red, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_grey);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_orange, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_grey);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_yellow, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_grey);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_green, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_grey);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_blue, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_grey);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_purple, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_grey);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_violet, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_grey);
                        break;
                    case 3:
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_white, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_red);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_black, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_red);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_grey, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_red);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_red, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_red);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_orange, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_red);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_yellow, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_red);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_green, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_red);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_blue, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_red);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_purple, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_red);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_violet, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_red);
                        break;
                    case 4:
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_white, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_orange);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_black, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_orange);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_grey, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_orange);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_red, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_orange);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_orange, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_orange);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_yellow, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_orange);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_green, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_orange);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_blue, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_orange);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_purple, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_orange);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_violet, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_orange);
                        break;
                    case 5:
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_white, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_yellow);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_black, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_yellow);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_grey, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_yellow);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_red, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_yellow);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_orange, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_yellow);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_yellow, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_yellow);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_green, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_yellow);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_blue, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_yellow);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_purple, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_yellow);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_violet, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_yellow);
                        break;
                    case 6:
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_white, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_green);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_black, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_green);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_grey, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_green);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_red, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_green);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_orange, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_green);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_yellow, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_green);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_green, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_green);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_blue, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_green);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_purple, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_green);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_violet, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_green);
                        break;
                    case 7:
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_white, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_blue);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_black, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_blue);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_grey, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_blue);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_red, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_blue);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_orange, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_blue);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_yellow, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_blue);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_green, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_blue);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_blue, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_blue);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_purple, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_blue);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_violet, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_blue);
                        break;
                    case 8:
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_white, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_purple);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_black, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_purple);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_grey, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_purple);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_red, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_purple);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_orange, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_purple);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_yellow, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_purple);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_green, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_purple);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_blue, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_purple);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_purple, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_purple);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_violet, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_purple);
                        break;
                    case 9:
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_white, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_violet);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_black, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_violet);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_grey, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_violet);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_red, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_violet);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_orange, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_violet);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_yellow, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_violet);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_green, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_violet);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_blue, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_violet);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_purple, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_violet);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_violet, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_violet);
                        break;
                    default:
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_white, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_white);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_black, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_white);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_grey, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_white);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_red, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_white);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_orange, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_white);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_yellow, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_white);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_green, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_white);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_blue, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_white);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_purple, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_white);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_violet, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_white);
                        break;
                }

                //Set progress bar values
                updateViewsdisk2x2.setProgressBar(R.id.prgbarlevel_lytactwidgetdisk2x2_white, 100, batteryLevel, false);
                // All ten bars, hidden or not, get the same level on a 0..100 scale, so the
                // visible one is right whichever colour was chosen. A level of 57 fills the bar
                // 57/100. The final false keeps the bars determinate, and ProgressBar clamps
                // values outside 0..100 to that range.
                updateViewsdisk2x2.setProgressBar(R.id.prgbarlevel_lytactwidgetdisk2x2_black, 100, batteryLevel, false);
                updateViewsdisk2x2.setProgressBar(R.id.prgbarlevel_lytactwidgetdisk2x2_grey, 100, batteryLevel, false);
                updateViewsdisk2x2.setProgressBar(R.id.prgbarlevel_lytactwidgetdisk2x2_red, 100, batteryLevel, false);
                updateViewsdisk2x2.setProgressBar(R.id.prgbarlevel_lytactwidgetdisk2x2_orange, 100, batteryLevel, false);
                updateViewsdisk2x2.setProgressBar(R.id.prgbarlevel_lytactwidgetdisk2x2_yellow, 100, batteryLevel, false);
                updateViewsdisk2x2.setProgressBar(R.id.prgbarlevel_lytactwidgetdisk2x2_green, 100, batteryLevel, false);
                updateViewsdisk2x2.setProgressBar(R.id.prgbarlevel_lytactwidgetdisk2x2_blue, 100, batteryLevel, false);
                updateViewsdisk2x2.setProgressBar(R.id.prgbarlevel_lytactwidgetdisk2x2_purple, 100, batteryLevel, false);
                updateViewsdisk2x2.setProgressBar(R.id.prgbarlevel_lytactwidgetdisk2x2_violet, 100, batteryLevel, false);

                //Set text color for level text
                String disk2x2TxtLevelColor = settings.getDisk2x2TxtLevelColor(context);
                // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" and a fixed set of colour names.
                // Any other string throws IllegalArgumentException, which ends the whole update
                // through the outer catch. The same colour also tints the level icon.
                updateViewsdisk2x2.setTextColor(R.id.txtlevel_lytactwidgetdisk2x2, Color.parseColor(disk2x2TxtLevelColor));

                //Set level text
                updateViewsdisk2x2.setTextViewText(R.id.txtlevel_lytactwidgetdisk2x2, batteryLevel + "%");

                //Set level icon, depending on charging state
                updateViewsdisk2x2.setImageViewResource(R.id.imglevel_lytactwidgetdisk2x2, charging ? getIconResource(6) : getIconResource(12));
                // setColorFilter(int) paints the colour in SRC_ATOP mode, so the icon keeps its
                // shape but takes the level text colour. This makes icon and number match.
                updateViewsdisk2x2.setInt(R.id.imglevel_lytactwidgetdisk2x2, "setColorFilter", Color.parseColor(disk2x2TxtLevelColor));

                //Set text color for top text
                String disk2x2TxtTopColor = settings.getDisk2x2TxtTopColor(context);
                updateViewsdisk2x2.setTextColor(R.id.txttop_lytactwidgetdisk2x2, Color.parseColor(disk2x2TxtTopColor));

                //Set top item text
                if (settings.getDisk2x2TxtTopItem(context) > 0) {
                    // Only items above 0 set text. With 0 the top line keeps the text the layout
                    // defines. The top icon is still set from getIconResource with the same item
                    // value, including 0.
                    String txtTop2x2 = getTextItem(settings.getDisk2x2TxtTopItem(context));
                    // An empty item text is shown as "-" so the top line is never blank.
                    if (txtTop2x2.equals("") || txtTop2x2.isEmpty()) {
                        txtTop2x2 = "-";
                    }
                    updateViewsdisk2x2.setTextViewText(R.id.txttop_lytactwidgetdisk2x2, txtTop2x2);
                }

                //Set text size for top text
                float disk2x2TxtTopSize = getTextSize(settings.getDisk2x2TxtTopSize(context));
                // RemoteViews.setTextViewTextSize exists only from API 16 (Jelly Bean) and here
                // takes the size in plain pixels. The older branch calls
                // TextView.setTextSize(float) by reflection, which reads the value as scaled
                // pixels (sp). So the same number draws at different sizes on old and new devices.
                // For example, 24 is 24 px from API 16 on. Before that it is 24 sp, which is 48 px
                // on a 320 dpi screen at font scale 1.0.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    updateViewsdisk2x2.setTextViewTextSize(R.id.txttop_lytactwidgetdisk2x2, TypedValue.COMPLEX_UNIT_PX, disk2x2TxtTopSize);
                }
                else {
                    updateViewsdisk2x2.setFloat(R.id.txttop_lytactwidgetdisk2x2, "setTextSize", disk2x2TxtTopSize);
                }

                //Set top icon based on selected item
                updateViewsdisk2x2.setImageViewResource(R.id.imgtop_lytactwidgetdisk2x2, getIconResource(settings.getDisk2x2TxtTopItem(context)));
                // The top icon follows the selected item and takes the top text colour, so icon
                // and text change colour together.
                updateViewsdisk2x2.setInt(R.id.imgtop_lytactwidgetdisk2x2, "setColorFilter", Color.parseColor(disk2x2TxtTopColor));

                //Set text color for bottom text
                String disk2x2TxtBottomColor = settings.getDisk2x2TxtBottomColor(context);
                updateViewsdisk2x2.setTextColor(R.id.txtbottom_lytactwidgetdisk2x2, Color.parseColor(disk2x2TxtBottomColor));

                //Set bottom item text
                if (settings.getDisk2x2TxtBottomItem(context) > 0) {
                    // Same rule as the top line: items above 0 set text and an empty result
                    // becomes "-". With 0 the layout's bottom text stays, while the bottom icon is
                    // still set.
                    String txtBottom2x2 = getTextItem(settings.getDisk2x2TxtBottomItem(context));
                    if (txtBottom2x2.equals("") || txtBottom2x2.isEmpty()) {
                        txtBottom2x2 = "-";
                    }
                    updateViewsdisk2x2.setTextViewText(R.id.txtbottom_lytactwidgetdisk2x2, txtBottom2x2);
                }

                //Set text size for bottom text
                float disk2x2TxtBottomSize = getTextSize(settings.getDisk2x2TxtBottomSize(context));
                // Same split as for the top text. From Jelly Bean on the value is in pixels;
                // before, it goes through reflection and is read as scaled pixels.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    updateViewsdisk2x2.setTextViewTextSize(R.id.txtbottom_lytactwidgetdisk2x2, TypedValue.COMPLEX_UNIT_PX, disk2x2TxtBottomSize);
                }
                else {
                    updateViewsdisk2x2.setFloat(R.id.txtbottom_lytactwidgetdisk2x2, "setTextSize", disk2x2TxtBottomSize);
                }

                //Set bottom icon based on selected item
                updateViewsdisk2x2.setImageViewResource(R.id.imgbottom_lytactwidgetdisk2x2, getIconResource(settings.getDisk2x2TxtBottomItem(context)));
                // The bottom icon follows the selected bottom item and takes the bottom text
                // colour.
                updateViewsdisk2x2.setInt(R.id.imgbottom_lytactwidgetdisk2x2, "setColorFilter", Color.parseColor(disk2x2TxtBottomColor));

                //Set click event for widget
                Intent intent = new Intent(context, ActMain.class);
                // PendingIntent.getActivity starts the activity outside any existing activity, so
                // the intent needs FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Request code 0 with an equal intent yields the same PendingIntent for every
                // widget instance, so every widget opens ActMain the same way.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
                updateViewsdisk2x2.setOnClickPendingIntent(R.id.rltdisk_lytactwidgetdisk2x2, pendingIntent);

                //Update every widget
                appWidgetManager.updateAppWidget(appWidgetId, updateViewsdisk2x2);
            }
        }
        catch(Exception e) {
            // Logs under "ER" with the class name and the method name "inizialize_widget2x2".
            // e.getMessage() is null for exceptions thrown without a message.
            errorLogger.writeLog(context, "ER", "SrvMain", "inizialize_widget2x2", e.getMessage());
        }
    }

    // Maps a notification item number to its drawable; 0 when unknown
    private int getIconResource(int item) {
        switch (item) {
            case 1:
                return R.drawable.icn_temperature;
            case 2:
                return R.drawable.icn_voltage;
            case 3:
                return R.drawable.icn_health;
            case 4:
                return R.drawable.icn_capacity;
            case 5:
                return R.drawable.icn_technology;
            case 6:
                return R.drawable.icn_charging;
            case 7:
                return R.drawable.icn_chargingcount;
            case 8:
                return R.drawable.icn_currentaverage;
            case 9:
                return R.drawable.icn_currentnow;
            case 10:
                return R.drawable.icn_chargecounter;
            case 11:
                return R.drawable.icn_energycounter;
            case 12:
                return R.drawable.icn_level;
            case 13:
                return R.drawable.icn_temperature;
            case 14:
                return R.drawable.icn_voltage;
            case 15:
                return R.drawable.icn_level;
            case 16:
                return R.drawable.icn_temperature;
            case 17:
                return R.drawable.icn_voltage;
            case 18:
                return R.drawable.icn_timedischarging;
            case 19:
                return R.drawable.icn_timecharging;
            case 20:
                return R.drawable.icn_percentdischarging;
            case 21:
                return R.drawable.icn_percentcharging;
            case 22:
                return R.drawable.icn_status;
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

            updateIcon(settings.getServiceLevelIconImage(context), batteryLevel, batteryStatusCode);
            // A non-empty "lifelong" text takes priority. An empty one falls back to
            // batteryStatus, so the same builder call always receives one of the two.
            String lifeLong = batteryStats.getString("lifelong");
            if (!lifeLong.equals("") && !lifeLong.isEmpty()) {
                notificationBuilder.setContentTitle(lifeLong);
            } else {
                notificationBuilder.setContentTitle(batteryStatus);
            }

            // Items are appended in a fixed order, whatever the settings order is. An enabled item
            // with an empty value still adds "-", so the other items keep their positions.
            String itemsDesc = "";
            // The check is nested. Unit 1 shows batteryTemperatureF, and any other unit shows
            // batteryTemperatureC. Either way, an empty value becomes "-".
            if (settings.getServiceLevelItemTemperature(context) == 1)
                if (settings.getUnit(context) == 1)
                    if ((!batteryTemperatureF.equals("")) && (!batteryTemperatureF.isEmpty()))
                        itemsDesc += batteryTemperatureF + "   ";
                    else
                        itemsDesc += "" + "-" + "   ";
                else if ((!batteryTemperatureC.equals("")) && (!batteryTemperatureC.isEmpty())) {
                    itemsDesc += batteryTemperatureC + "   ";
                } else {
                    itemsDesc += "" + "-" + "   ";
                }
            if (settings.getServiceLevelItemVoltage(context) == 1)
                if ((!batteryVoltage.equals("")) && (!batteryVoltage.isEmpty()))
                    itemsDesc += batteryVoltage + "   ";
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

            notificationBuilder.setContentText(itemsDesc);
            notificationBuilder.setContentIntent(pendingIntent);

            // This is applied only on API levels above 19, so 20 and up.
            if (android.os.Build.VERSION.SDK_INT > 19) {
                notificationBuilder.setColor(Color.parseColor("#17649A"));
            }
            notificationBuilder.setOngoing(true);
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
            notificationBuilder.setWhen(0L);
            notificationBuilder.setShowWhen(false);
            // The fixed id 1 makes each call replace the same notification instead of stacking new
            // ones.
            notificationManager.notify(1, notificationBuilder.build());
        } catch (Exception ex) {
            // The method name logged here is kept as a fixed string. Log entries from this path
            // carry "inizialize_notificationdefault", not the Java method name.
            errorLogger.writeLog(this.context, "ER", "SrvMain", "inizialize_notificationdefault", ex.getMessage());
        }
    }
	
	
	/**
	 * Rebuilds every placed 4x4 disk widget from the current settings and the batteryLevel and
	 * charging fields, which must be set before the call. The context parameter shadows the field
	 * of the same name and is the one used throughout. With no widgets placed, the loop does
	 * nothing.
	 */
	private void updateWidget4x4(Context context)
	{
		// The try wraps the whole loop, so one exception ends the update for this widget and for
		// every widget after it in appWidgetIds. Widgets already pushed keep their new views, and
		// the rest keep whatever they showed before.
		try{
			ComponentName thisWidget = new ComponentName(context, ActWidgetDisk4x4.class);
			AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
			int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
			
			// Widget ids come from the manager for this provider class only, so other widget sizes
			// are untouched.
			for (int appWidgetId : appWidgetIds) {
				// A fresh RemoteViews is built for each widget, so no state carries over between
				// widgets or between calls. Every value the widget should show must be set again
				// here.
				RemoteViews rviews = new RemoteViews(context.getApplicationContext().getPackageName(),R.layout.lytactwidgetdisk4x4);
				// The loading text is cleared on the first full update so only the drawn data
				// remains.
				rviews.setTextViewText(R.id.txtloading_lytactwidgetdisk4x4, "");
				

				
				/* Set Progressbar color */
				switch(settings.getColorPrgBarWidget(context)){
				case 1:
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_white, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_black, View.VISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_grey, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_red, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_orange, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_yellow, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_green, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_blue, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_purple, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_violet, View.INVISIBLE);
					break;
				case 2:
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_white, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_black, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_grey, View.VISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_red, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_orange, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_yellow, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_green, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_blue, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_purple, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_violet, View.INVISIBLE);
					break;
				case 3:
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_white, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_black, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_grey, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_red, View.VISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_orange, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_yellow, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_green, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_blue, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_purple, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_violet, View.INVISIBLE);
					break;
				case 4:
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_white, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_black, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_grey, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_red, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_orange, View.VISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_yellow, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_green, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_blue, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_purple, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_violet, View.INVISIBLE);
					break;
				case 5:
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_white, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_black, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_grey, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_red, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_orange, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_yellow, View.VISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_green, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_blue, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_purple, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_violet, View.INVISIBLE);
					break;
				case 6:
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_white, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_black, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_grey, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_red, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_orange, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_yellow, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_green, View.VISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_blue, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_purple, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_violet, View.INVISIBLE);
					break;
				case 7:
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_white, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_black, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_grey, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_red, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_orange, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_yellow, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_green, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_blue, View.VISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_purple, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_violet, View.INVISIBLE);
					break;
				case 8:
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_white, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_black, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_grey, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_red, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_orange, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_yellow, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_green, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_blue, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_purple, View.VISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_violet, View.INVISIBLE);
					break;
				case 9:
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_white, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_black, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_grey, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_red, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_orange, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_yellow, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_green, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_blue, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_purple, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_violet, View.VISIBLE);
					break;
				case 0:
				default:
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_white, View.VISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_black, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_grey, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_red, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_orange, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_yellow, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_green, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_blue, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_purple, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_violet, View.INVISIBLE);
					break;
				}
				
				/* Set Progressbar background */
				switch(settings.getColorPrgBarBckgrndWidget(context)){
				case 0:
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_white, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_white);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_black, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_white);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_grey, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_white);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_red, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_white);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_orange, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_white);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_yellow, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_white);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_green, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_white);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_blue, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_white);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_purple, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_white);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_violet, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_white);
					break;
				case 1:
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_white, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_black);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_black, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_black);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_grey, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_black);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_red, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_black);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_orange, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_black);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_yellow, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_black);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_green, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_black);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_blue, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_black);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_purple, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_black);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_violet, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_black);
					break;
				case 2:
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_white, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_grey);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_black, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_grey);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_grey, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_grey);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_red, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_grey);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_orange, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_grey);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_yellow, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_grey);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_green, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_grey);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_blue, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_grey);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_purple, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_grey);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_violet, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_grey);
					break;
				case 3:
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_white, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_red);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_black, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_red);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_grey, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_red);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_red, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_red);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_orange, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_red);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_yellow, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_red);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_green, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_red);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_blue, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_red);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_purple, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_red);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_violet, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_red);
					break;
				case 4:
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_white, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_orange);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_black, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_orange);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_grey, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_orange);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_red, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_orange);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_orange, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_orange);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_yellow, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_orange);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_green, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_orange);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_blue, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_orange);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_purple, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_orange);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_violet, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_orange);
					break;
				case 5:
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_white, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_yellow);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_black, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_yellow);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_grey, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_yellow);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_red, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_yellow);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_orange, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_yellow);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_yellow, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_yellow);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_green, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_yellow);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_blue, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_yellow);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_purple, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_yellow);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_violet, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_yellow);
					break;
				case 6:
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_white, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_green);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_black, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_green);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_grey, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_green);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_red, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_green);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_orange, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_green);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_yellow, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_green);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_green, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_green);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_blue, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_green);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_purple, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_green);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_violet, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_green);
					break;
				case 7:
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_white, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_blue);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_black, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_blue);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_grey, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_blue);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_red, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_blue);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_orange, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_blue);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_yellow, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_blue);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_green, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_blue);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_blue, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_blue);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_purple, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_blue);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_violet, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_blue);
					break;
				case 8:
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_white, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_purple);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_black, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_purple);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_grey, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_purple);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_red, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_purple);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_orange, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_purple);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_yellow, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_purple);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_green, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_purple);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_blue, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_purple);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_purple, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_purple);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_violet, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_purple);
					break;
				case 9:
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_white, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_violet);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_black, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_violet);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_grey, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_violet);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_red, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_violet);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_orange, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_violet);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_yellow, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_violet);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_green, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_violet);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_blue, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_violet);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_purple, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_violet);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_violet, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_violet);
					break;
				// Values outside 0 to 9 land here and give all ten bars the white background.
				default:
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_white, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_white);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_black, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_white);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_grey, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_white);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_red, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_white);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_orange, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_white);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_yellow, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_white);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_green, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_white);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_blue, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_white);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_purple, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_white);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_violet, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_white);
					break;
				} 
				
				
				/* Set Progressbar progress */
				rviews.setProgressBar(R.id.prgbarlevel_lytactwidgetdisk4x4_white, 100, batteryLevel, false);
				rviews.setProgressBar(R.id.prgbarlevel_lytactwidgetdisk4x4_black, 100, batteryLevel, false);
				rviews.setProgressBar(R.id.prgbarlevel_lytactwidgetdisk4x4_grey, 100, batteryLevel, false);
				rviews.setProgressBar(R.id.prgbarlevel_lytactwidgetdisk4x4_red, 100, batteryLevel, false);
				rviews.setProgressBar(R.id.prgbarlevel_lytactwidgetdisk4x4_orange, 100, batteryLevel, false);
				rviews.setProgressBar(R.id.prgbarlevel_lytactwidgetdisk4x4_yellow, 100, batteryLevel, false);
				rviews.setProgressBar(R.id.prgbarlevel_lytactwidgetdisk4x4_green, 100, batteryLevel, false);
				rviews.setProgressBar(R.id.prgbarlevel_lytactwidgetdisk4x4_blue, 100, batteryLevel, false);
				rviews.setProgressBar(R.id.prgbarlevel_lytactwidgetdisk4x4_purple, 100, batteryLevel, false);
				rviews.setProgressBar(R.id.prgbarlevel_lytactwidgetdisk4x4_violet, 100, batteryLevel, false);
				
				/* Set level */
				String sLevelColor = settings.getDisk4x4TxtLevelColor(context);
				// Color.parseColor throws IllegalArgumentException on text it cannot read. That
				// lands in the catch below and stops all remaining widgets, so each stored color
				// must be a form parseColor accepts.
				rviews.setTextColor(R.id.txtlevel_lytactwidgetdisk4x4, Color.parseColor(sLevelColor));
				// The text is the raw level followed by a percent sign, for example "57%", with no
				// clamping to 0 to 100.
				rviews.setTextViewText(R.id.txtlevel_lytactwidgetdisk4x4, batteryLevel + "%");
				
				// The level icon shows one icon while charging and another otherwise, taken from
				// the same getIconResource table the text lines use.
				rviews.setImageViewResource(R.id.imglevel_lytactwidgetdisk4x4, (charging) ? getIconResource(6) : getIconResource(12));
				// The level icon is tinted with the same parsed color as the level text, so the
				// two always match.
				rviews.setInt(R.id.imglevel_lytactwidgetdisk4x4, "setColorFilter", Color.parseColor(sLevelColor));
				
				
				/* Set Top Line 1 */
				String sTop1Color = settings.getDisk4x4TxtTop1Color(context);
				rviews.setTextColor(R.id.txttop1_lytactwidgetdisk4x4, Color.parseColor(sTop1Color));
				// The text is written only for item numbers above zero. For zero or a negative
				// number the view keeps its layout text, but the icon below is still set from
				// getIconResource with that same number.
				if(settings.getDisk4x4TxtTop1Item(context) > 0){
					String sBuffer = getTextItem(settings.getDisk4x4TxtTop1Item(context));
					// A null from getTextItem would throw on equals before the dash is set, and it
					// ends in the catch below. Empty text becomes "-" so the line never shows
					// blank.
					if(sBuffer.equals("") || sBuffer.isEmpty()){
						sBuffer = "-";
					}
					rviews.setTextViewText(R.id.txttop1_lytactwidgetdisk4x4, sBuffer);
				}
				// getTextSize turns the stored size setting into the float used for both branches
				// below.
				float fTop1Size = getTextSize(settings.getDisk4x4TxtTop1Size(context));
				// Below API 16 the size goes through TextView.setTextSize(float) by reflection,
				// which reads the number as scaled pixels, while the branch above reads the same
				// number as raw pixels. The same value can therefore render at different sizes
				// depending on the platform level.
				if(Build.VERSION.SDK_INT >= 16){
					rviews.setTextViewTextSize(R.id.txttop1_lytactwidgetdisk4x4, TypedValue.COMPLEX_UNIT_PX, fTop1Size);
				}else{
					rviews.setFloat(R.id.txttop1_lytactwidgetdisk4x4, "setTextSize", fTop1Size);				
				}
				
				// The icon is set for every item number, including those that left the text
				// unchanged above.
				rviews.setImageViewResource(R.id.imgtop1_lytactwidgetdisk4x4, getIconResource(settings.getDisk4x4TxtTop1Item(context)));
				// The tint uses the same color string as the line's text, so text and icon match.
				// A bad string fails on the setTextColor call above before reaching here.
				rviews.setInt(R.id.imgtop1_lytactwidgetdisk4x4, "setColorFilter", Color.parseColor(sTop1Color));
				
				/* Set Top Line 2 */
				String sTop2Color = settings.getDisk4x4TxtTop2Color(context);
				rviews.setTextColor(R.id.txttop2_lytactwidgetdisk4x4, Color.parseColor(sTop2Color));
				if(settings.getDisk4x4TxtTop2Item(context) > 0){
					String sBuffer = getTextItem(settings.getDisk4x4TxtTop2Item(context));
					if(sBuffer.equals("") || sBuffer.isEmpty()){
						sBuffer = "-";
					}
					rviews.setTextViewText(R.id.txttop2_lytactwidgetdisk4x4, sBuffer);
				}
				float fTop2Size = getTextSize(settings.getDisk4x4TxtTop2Size(context));
				if(Build.VERSION.SDK_INT >= 16){
					rviews.setTextViewTextSize(R.id.txttop2_lytactwidgetdisk4x4, TypedValue.COMPLEX_UNIT_PX, fTop2Size);
				}else{
					rviews.setFloat(R.id.txttop2_lytactwidgetdisk4x4, "setTextSize", fTop2Size);					
				}
				
				rviews.setImageViewResource(R.id.imgtop2_lytactwidgetdisk4x4, getIconResource(settings.getDisk4x4TxtTop2Item(context)));
				rviews.setInt(R.id.imgtop2_lytactwidgetdisk4x4, "setColorFilter", Color.parseColor(sTop2Color));
				
				/* Set Bottom Line 1 */
				String sBottom1Color = settings.getDisk4x4TxtBottom1Color(context);
				rviews.setTextColor(R.id.txtbottom1_lytactwidgetdisk4x4, Color.parseColor(sBottom1Color));
				if(settings.getDisk4x4TxtBottom1Item(context) > 0){
					String sBuffer = getTextItem(settings.getDisk4x4TxtBottom1Item(context));
					if(sBuffer.equals("") || sBuffer.isEmpty()){
						sBuffer = "-";
					}
					rviews.setTextViewText(R.id.txtbottom1_lytactwidgetdisk4x4, sBuffer);
				}
				float fBottom1Size = getTextSize(settings.getDisk4x4TxtBottom1Size(context));
				if(Build.VERSION.SDK_INT >= 16){
					rviews.setTextViewTextSize(R.id.txtbottom1_lytactwidgetdisk4x4, TypedValue.COMPLEX_UNIT_PX, fBottom1Size);
				}else{
					rviews.setFloat(R.id.txtbottom1_lytactwidgetdisk4x4, "setTextSize", fBottom1Size);
				}
				
				rviews.setImageViewResource(R.id.imgbottom1_lytactwidgetdisk4x4, getIconResource(settings.getDisk4x4TxtBottom1Item(context)));
				rviews.setInt(R.id.imgbottom1_lytactwidgetdisk4x4, "setColorFilter", Color.parseColor(sBottom1Color));
				
				/* Set Bottom Line 2 */
				String sBottom2Color = settings.getDisk4x4TxtBottom2Color(context);
				rviews.setTextColor(R.id.txtbottom2_lytactwidgetdisk4x4, Color.parseColor(sBottom2Color));
				if(settings.getDisk4x4TxtBottom2Item(context) > 0){
					String sBuffer = getTextItem(settings.getDisk4x4TxtBottom2Item(context));
					if(sBuffer.equals("") || sBuffer.isEmpty()){
						sBuffer = "-";
					}
					rviews.setTextViewText(R.id.txtbottom2_lytactwidgetdisk4x4, sBuffer);
				}
				float fBottom2Size = getTextSize(settings.getDisk4x4TxtBottom2Size(context));
				if(Build.VERSION.SDK_INT >= 16){
					rviews.setTextViewTextSize(R.id.txtbottom2_lytactwidgetdisk4x4, TypedValue.COMPLEX_UNIT_PX, fBottom2Size);
				}else{
					rviews.setFloat(R.id.txtbottom2_lytactwidgetdisk4x4, "setTextSize", fBottom2Size);
				}
				
				rviews.setImageViewResource(R.id.imgbottom2_lytactwidgetdisk4x4, getIconResource(settings.getDisk4x4TxtBottom2Item(context)));
				rviews.setInt(R.id.imgbottom2_lytactwidgetdisk4x4, "setColorFilter", Color.parseColor(sBottom2Color));
				
				/* Set PendingIntent */
				Intent intentStartAct = new Intent(context, ActMain.class);
		        // NEW_TASK is set because the activity is started from outside any activity task,
		        // from the widget host through this PendingIntent.
		        intentStartAct.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// Request code 0 and an equal Intent give back the same PendingIntent on every
				// call, so all 4x4 widgets share one tap action. The flags value passed is 0.
				PendingIntent pIntentStartAct = PendingIntent.getActivity(context, 0, intentStartAct, 0);
		        // A tap anywhere on the widget's root layout opens ActMain.
		        rviews.setOnClickPendingIntent(R.id.rltdisk_lytactwidgetdisk4x4, pIntentStartAct);
				
				// This replaces the widget's whole view with these RemoteViews, so anything not
				// set above falls back to the layout's own values.
				appWidgetManager.updateAppWidget(appWidgetId, rviews);	
			}
		}catch(Exception e){
			// This logs under the "ER" tag with the class and method names. getMessage may be null
			// for some exceptions, and writeLog receives it as is.
			errorLogger.writeLog(context, "ER", "SrvMain", "inizialize_widget4x4", e.getMessage());		
		}		
	}

    // Builds the simple custom notification layout and posts it.
    private void showCustomSimpleNotification()
    {
        // Everything from the intent to the final post sits in one try block. The first exception
        // aborts the whole build and nothing is posted for this call, for example a colour string
        // that Color.parseColor cannot read.
        try
        {
            // NEW_TASK is needed because the activity is started from a Service, which has no task
            // of its own to join.
            Intent notificationIntent = new Intent(this, ActMain.class);
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // With request code 0 and flags 0, a later call with an equal intent gets back the
            // existing PendingIntent rather than a new one.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                    notificationIntent, 0);

            // The icon is updated before any of the layout is built. If this throws, the catch
            // below skips the whole notification for this call.
            updateIcon(settings.getServiceLevelIconImage(context), batteryLevel, batteryStatusCode);
            notificationBuilder.setContentIntent(pendingIntent);
            // Strictly greater than 19 means the fixed colour is set from API 20 upward and
            // skipped on 19 and below.
            if(android.os.Build.VERSION.SDK_INT > 19)
            {
                // This colour is a fixed six-digit RGB literal, unlike the text and bar colours
                // below, which come from settings.
                notificationBuilder.setColor(Color.parseColor("#17649A"));
            }
            // Fixed maximum for the level bar. batteryLevel is read as a percentage against it and
            // is also shown as text with a "%" suffix.
            int levelmax = 100;

                // A fresh RemoteViews is built from the layout on every call. Every visibility,
                // colour and text change below therefore starts from the layout's defaults, and
                // none carries over from an earlier call, including views hidden with GONE.
                RemoteViews simpleViews = new RemoteViews(getPackageName(), R.layout.notificationsimple_lytsrvmain);
                // In the #AARRGGBB form an alpha of 00 makes the root layout's background fully
                // transparent, whatever the RGB part is.
                simpleViews.setInt(R.id.rltsimple_lytsrvmain, "setBackgroundColor", Color.parseColor("#00FFFFFF"));

                // The colour index 0 to 9 picks exactly one of ten bars, in this order: white,
                // black, grey, red, orange, yellow, green, blue, purple, violet. Only the chosen
                // bar is made visible and given the level. The nine hidden bars keep whatever
                // progress the layout gives them.
                switch (settings.getCustomNotificationPrgBarLevelSimpleColor(context))
                {
                    case 0:
                        // INVISIBLE rather than GONE keeps each hidden bar's space in the layout.
                        simpleViews.setViewVisibility(R.id.prgbarlevelwhitesimple_lytsrvmain, View.VISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelblacksimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelgreysimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelredsimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelorangesimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelyellowsimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelgreensimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelbluesimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelpurplesimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelvioletsimple_lytsrvmain, View.INVISIBLE);
                        // The fill is batteryLevel out of levelmax with a definite (not
                        // indeterminate) bar, so a level of 57 fills 57 of 100. Nothing here
                        // clamps the level, so it has to stay within 0 to 100 to draw sensibly.
                        simpleViews.setProgressBar(R.id.prgbarlevelwhitesimple_lytsrvmain, levelmax, batteryLevel, false);
                        break;
                    case 1:
                        simpleViews.setViewVisibility(R.id.prgbarlevelwhitesimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelblacksimple_lytsrvmain, View.VISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelgreysimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelredsimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelorangesimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelyellowsimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelgreensimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelbluesimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelpurplesimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelvioletsimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setProgressBar(R.id.prgbarlevelblacksimple_lytsrvmain, levelmax, batteryLevel, false);
                        break;
                    case 2:
                        simpleViews.setViewVisibility(R.id.prgbarlevelwhitesimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelblacksimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelgreysimple_lytsrvmain, View.VISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelredsimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelorangesimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelyellowsimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelgreensimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelbluesimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelpurplesimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelvioletsimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setProgressBar(R.id.prgbarlevelgreysimple_lytsrvmain, levelmax, batteryLevel, false);
                        break;
                    case 3:
                        simpleViews.setViewVisibility(R.id.prgbarlevelwhitesimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelblacksimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelgreysimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelredsimple_lytsrvmain, View.VISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelorangesimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelyellowsimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelgreensimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelbluesimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelpurplesimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelvioletsimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setProgressBar(R.id.prgbarlevelredsimple_lytsrvmain, levelmax, batteryLevel, false);
                        break;
                    case 4:
                        simpleViews.setViewVisibility(R.id.prgbarlevelwhitesimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelblacksimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelgreysimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelredsimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelorangesimple_lytsrvmain, View.VISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelyellowsimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelgreensimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelbluesimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelpurplesimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelvioletsimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setProgressBar(R.id.prgbarlevelorangesimple_lytsrvmain, levelmax, batteryLevel, false);
                        break;
                    case 5:
                        simpleViews.setViewVisibility(R.id.prgbarlevelwhitesimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelblacksimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelgreysimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelredsimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelorangesimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelyellowsimple_lytsrvmain, View.VISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelgreensimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelbluesimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelpurplesimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelvioletsimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setProgressBar(R.id.prgbarlevelyellowsimple_lytsrvmain, levelmax, batteryLevel, false);
                        break;
                    case 6:
                        simpleViews.setViewVisibility(R.id.prgbarlevelwhitesimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelblacksimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelgreysimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelredsimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelorangesimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelyellowsimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelgreensimple_lytsrvmain, View.VISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelbluesimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelpurplesimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelvioletsimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setProgressBar(R.id.prgbarlevelgreensimple_lytsrvmain, levelmax, batteryLevel, false);
                        break;
                    case 7:
                        simpleViews.setViewVisibility(R.id.prgbarlevelwhitesimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelblacksimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelgreysimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelredsimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelorangesimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelyellowsimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelgreensimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelbluesimple_lytsrvmain, View.VISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelpurplesimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelvioletsimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setProgressBar(R.id.prgbarlevelbluesimple_lytsrvmain, levelmax, batteryLevel, false);
                        break;
                    case 8:
                        simpleViews.setViewVisibility(R.id.prgbarlevelwhitesimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelblacksimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelgreysimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelredsimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelorangesimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelyellowsimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelgreensimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelbluesimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelpurplesimple_lytsrvmain, View.VISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelvioletsimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setProgressBar(R.id.prgbarlevelpurplesimple_lytsrvmain, levelmax, batteryLevel, false);
                        break;
                    case 9:
                        simpleViews.setViewVisibility(R.id.prgbarlevelwhitesimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelblacksimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelgreysimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelredsimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelorangesimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelyellowsimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelgreensimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelbluesimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelpurplesimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelvioletsimple_lytsrvmain, View.VISIBLE);
                        simpleViews.setProgressBar(R.id.prgbarlevelvioletsimple_lytsrvmain, levelmax, batteryLevel, false);
                        break;
                    default:
                        // Any index outside 0 to 9 shows the white bar, the same as case 0.
                        simpleViews.setViewVisibility(R.id.prgbarlevelwhitesimple_lytsrvmain, View.VISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelblacksimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelgreysimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelredsimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelorangesimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelyellowsimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelgreensimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelbluesimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelpurplesimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setViewVisibility(R.id.prgbarlevelvioletsimple_lytsrvmain, View.INVISIBLE);
                        simpleViews.setProgressBar(R.id.prgbarlevelwhitesimple_lytsrvmain, levelmax, batteryLevel, false);
                        break;
                }

                // The background index uses the same 0 to 9 colour order as the bar switch above,
                // but it is a separate setting, so bar and background colours can differ. Each
                // numbered case puts the same drawable on all ten bars, so the choice holds
                // whichever bar was made visible.
                switch (settings.getCustomNotificationPrgBarLevelBackgroundSimpleColor(context))
                {
                    case 0:
                        // setInt calls the view method by its name, so "setBackgroundResource"
                        // must stay spelled exactly as the View method that takes one int resource
                        // id.
                        simpleViews.setInt(R.id.prgbarlevelwhitesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        simpleViews.setInt(R.id.prgbarlevelblacksimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        simpleViews.setInt(R.id.prgbarlevelgreysimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        simpleViews.setInt(R.id.prgbarlevelredsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        simpleViews.setInt(R.id.prgbarlevelorangesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        simpleViews.setInt(R.id.prgbarlevelyellowsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        simpleViews.setInt(R.id.prgbarlevelgreensimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        simpleViews.setInt(R.id.prgbarlevelbluesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        simpleViews.setInt(R.id.prgbarlevelpurplesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        simpleViews.setInt(R.id.prgbarlevelvioletsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        break;
                    case 1:
                        simpleViews.setInt(R.id.prgbarlevelwhitesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                        simpleViews.setInt(R.id.prgbarlevelblacksimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                        simpleViews.setInt(R.id.prgbarlevelgreysimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                        simpleViews.setInt(R.id.prgbarlevelredsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                        simpleViews.setInt(R.id.prgbarlevelorangesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                        simpleViews.setInt(R.id.prgbarlevelyellowsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                        simpleViews.setInt(R.id.prgbarlevelgreensimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                        simpleViews.setInt(R.id.prgbarlevelbluesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                        simpleViews.setInt(R.id.prgbarlevelpurplesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                        simpleViews.setInt(R.id.prgbarlevelvioletsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                        break;
                    case 2:
                        simpleViews.setInt(R.id.prgbarlevelwhitesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                        simpleViews.setInt(R.id.prgbarlevelblacksimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                        simpleViews.setInt(R.id.prgbarlevelgreysimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                        simpleViews.setInt(R.id.prgbarlevelredsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                        simpleViews.setInt(R.id.prgbarlevelorangesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                        simpleViews.setInt(R.id.prgbarlevelyellowsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                        simpleViews.setInt(R.id.prgbarlevelgreensimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                        simpleViews.setInt(R.id.prgbarlevelbluesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                        simpleViews.setInt(R.id.prgbarlevelpurplesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                        simpleViews.setInt(R.id.prgbarlevelvioletsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                        break;
                    case 3:
                        simpleViews.setInt(R.id.prgbarlevelwhitesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                        simpleViews.setInt(R.id.prgbarlevelblacksimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                        simpleViews.setInt(R.id.prgbarlevelgreysimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                        simpleViews.setInt(R.id.prgbarlevelredsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                        simpleViews.setInt(R.id.prgbarlevelorangesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                        simpleViews.setInt(R.id.prgbarlevelyellowsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                        simpleViews.setInt(R.id.prgbarlevelgreensimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                        simpleViews.setInt(R.id.prgbarlevelbluesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                        simpleViews.setInt(R.id.prgbarlevelpurplesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                        simpleViews.setInt(R.id.prgbarlevelvioletsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                        break;
                    case 4:
                        simpleViews.setInt(R.id.prgbarlevelwhitesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                        simpleViews.setInt(R.id.prgbarlevelblacksimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                        simpleViews.setInt(R.id.prgbarlevelgreysimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                        simpleViews.setInt(R.id.prgbarlevelredsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                        simpleViews.setInt(R.id.prgbarlevelorangesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                        simpleViews.setInt(R.id.prgbarlevelyellowsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                        simpleViews.setInt(R.id.prgbarlevelgreensimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                        simpleViews.setInt(R.id.prgbarlevelbluesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                        simpleViews.setInt(R.id.prgbarlevelpurplesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                        simpleViews.setInt(R.id.prgbarlevelvioletsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                        break;
                    case 5:
                        simpleViews.setInt(R.id.prgbarlevelwhitesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                        simpleViews.setInt(R.id.prgbarlevelblacksimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                        simpleViews.setInt(R.id.prgbarlevelgreysimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                        simpleViews.setInt(R.id.prgbarlevelredsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                        simpleViews.setInt(R.id.prgbarlevelorangesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                        simpleViews.setInt(R.id.prgbarlevelyellowsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                        simpleViews.setInt(R.id.prgbarlevelgreensimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                        simpleViews.setInt(R.id.prgbarlevelbluesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                        simpleViews.setInt(R.id.prgbarlevelpurplesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                        simpleViews.setInt(R.id.prgbarlevelvioletsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                        break;
                    case 6:
                        simpleViews.setInt(R.id.prgbarlevelwhitesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                        simpleViews.setInt(R.id.prgbarlevelblacksimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                        simpleViews.setInt(R.id.prgbarlevelgreysimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                        simpleViews.setInt(R.id.prgbarlevelredsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                        simpleViews.setInt(R.id.prgbarlevelorangesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                        simpleViews.setInt(R.id.prgbarlevelyellowsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                        simpleViews.setInt(R.id.prgbarlevelgreensimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                        simpleViews.setInt(R.id.prgbarlevelbluesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                        simpleViews.setInt(R.id.prgbarlevelpurplesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                        simpleViews.setInt(R.id.prgbarlevelvioletsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                        break;
                    case 7:
                        simpleViews.setInt(R.id.prgbarlevelwhitesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                        simpleViews.setInt(R.id.prgbarlevelblacksimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                        simpleViews.setInt(R.id.prgbarlevelgreysimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                        simpleViews.setInt(R.id.prgbarlevelredsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                        simpleViews.setInt(R.id.prgbarlevelorangesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                        simpleViews.setInt(R.id.prgbarlevelyellowsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                        simpleViews.setInt(R.id.prgbarlevelgreensimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                        simpleViews.setInt(R.id.prgbarlevelbluesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                        simpleViews.setInt(R.id.prgbarlevelpurplesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                        simpleViews.setInt(R.id.prgbarlevelvioletsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                        break;
                    case 8:
                        simpleViews.setInt(R.id.prgbarlevelwhitesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                        simpleViews.setInt(R.id.prgbarlevelblacksimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                        simpleViews.setInt(R.id.prgbarlevelgreysimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                        simpleViews.setInt(R.id.prgbarlevelredsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                        simpleViews.setInt(R.id.prgbarlevelorangesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                        simpleViews.setInt(R.id.prgbarlevelyellowsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                        simpleViews.setInt(R.id.prgbarlevelgreensimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                        simpleViews.setInt(R.id.prgbarlevelbluesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                        simpleViews.setInt(R.id.prgbarlevelpurplesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                        simpleViews.setInt(R.id.prgbarlevelvioletsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                        break;
                    case 9:
                        simpleViews.setInt(R.id.prgbarlevelwhitesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                        simpleViews.setInt(R.id.prgbarlevelblacksimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                        simpleViews.setInt(R.id.prgbarlevelgreysimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                        simpleViews.setInt(R.id.prgbarlevelredsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                        simpleViews.setInt(R.id.prgbarlevelorangesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                        simpleViews.setInt(R.id.prgbarlevelyellowsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                        simpleViews.setInt(R.id.prgbarlevelgreensimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                        simpleViews.setInt(R.id.prgbarlevelbluesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                        simpleViews.setInt(R.id.prgbarlevelpurplesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                        simpleViews.setInt(R.id.prgbarlevelvioletsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                        break;
                    default:
                        simpleViews.setInt(R.id.prgbarlevelwhitesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        simpleViews.setInt(R.id.prgbarlevelblacksimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        simpleViews.setInt(R.id.prgbarlevelgreysimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        simpleViews.setInt(R.id.prgbarlevelredsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        simpleViews.setInt(R.id.prgbarlevelorangesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        simpleViews.setInt(R.id.prgbarlevelyellowsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        simpleViews.setInt(R.id.prgbarlevelgreensimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        simpleViews.setInt(R.id.prgbarlevelbluesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        simpleViews.setInt(R.id.prgbarlevelpurplesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        simpleViews.setInt(R.id.prgbarlevelvioletsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        break;
                }

                // The level colour goes through Color.parseColor, so it must be "#RRGGBB",
                // "#AARRGGBB" or a colour name that method accepts. Anything else throws, and
                // nothing is posted for this call.
                String levelcolor = settings.getCustomNotificationTxtLevelSimpleColor(context);
                // While charging, the plain level text is hidden and a separate group with its own
                // text and icon is shown instead. Both groups use the same colour setting. The
                // icon is tinted with setColorFilter so it matches the text.
                if(charging == true)
                {
                    simpleViews.setViewVisibility(R.id.txtlevelsimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.rltlevelchargingsimple_lytsrvmain, View.VISIBLE);


                    simpleViews.setTextColor(R.id.txtlevelchargingsimple_lytsrvmain, Color.parseColor(levelcolor));
                    simpleViews.setInt(R.id.imglevelchargingsimple_lytsrvmain, "setColorFilter", Color.parseColor(levelcolor));
                    // The text is the bare number followed by "%", so a level of 57 shows as
                    // "57%".
                    simpleViews.setTextViewText(R.id.txtlevelchargingsimple_lytsrvmain, batteryLevel + "%");
                }
                else
                {
                    simpleViews.setViewVisibility(R.id.txtlevelsimple_lytsrvmain, View.VISIBLE);
                    simpleViews.setViewVisibility(R.id.rltlevelchargingsimple_lytsrvmain, View.INVISIBLE);

                    simpleViews.setTextColor(R.id.txtlevelsimple_lytsrvmain, Color.parseColor(levelcolor));
                    simpleViews.setTextViewText(R.id.txtlevelsimple_lytsrvmain, batteryLevel + "%");
                }

                // These three locals are shared by all ten text slots (top 1 to 5, bottom 1 to 5).
                // Each slot reassigns all three before using them, so no value leaks from one slot
                // into the next.
                String txtcolor = "";
                String txttext = "";
                float txtsize = 0;

                // Every slot follows the same steps: colour, text, size, then hide it if the text
                // is empty. A slot's settings getters and its view id must change together, or one
                // slot's values land on another slot's view.
                txtcolor = settings.getCustomNotificationTxtTop1SimpleColor(context);
                txttext = getTextItem(settings.getCustomNotificationTxtTop1SimpleItem(context));
                txtsize = getTextSize(settings.getCustomNotificationTxtTop1SimpleSize(context));
                simpleViews.setTextColor(R.id.txttop1simple_lytsrvmain, Color.parseColor(txtcolor));
                simpleViews.setTextViewText(R.id.txttop1simple_lytsrvmain, txttext);
                // setTextViewTextSize exists only from API 16 (JELLY_BEAN) on. On older versions
                // the size from the layout stays and the computed txtsize is not used.
                if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN)
                {
                    // The size is applied as raw pixels, not sp or dp, so whatever getTextSize
                    // returns is taken as a pixel count.
                    simpleViews.setTextViewTextSize(R.id.txttop1simple_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txtsize);
                }
                // An empty item collapses the slot with GONE so it takes no space in the row.
                // Colour and text were already set above, which has no visible effect on a hidden
                // view.
                if(txttext.equals("") || txttext.isEmpty()) simpleViews.setViewVisibility(R.id.txttop1simple_lytsrvmain, View.GONE);

                txtcolor = settings.getCustomNotificationTxtTop2SimpleColor(context);
                txttext = getTextItem(settings.getCustomNotificationTxtTop2SimpleItem(context));
                txtsize = getTextSize(settings.getCustomNotificationTxtTop2SimpleSize(context));
                simpleViews.setTextColor(R.id.txttop2simple_lytsrvmain, Color.parseColor(txtcolor));
                simpleViews.setTextViewText(R.id.txttop2simple_lytsrvmain, txttext);
                if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN)
                {
                    simpleViews.setTextViewTextSize(R.id.txttop2simple_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txtsize);
                }
                if(txttext.equals("") || txttext.isEmpty()) simpleViews.setViewVisibility(R.id.txttop2simple_lytsrvmain, View.GONE);

                txtcolor = settings.getCustomNotificationTxtTop3SimpleColor(context);
                txttext = getTextItem(settings.getCustomNotificationTxtTop3SimpleItem(context));
                txtsize = getTextSize(settings.getCustomNotificationTxtTop3SimpleSize(context));
                simpleViews.setTextColor(R.id.txttop3simple_lytsrvmain, Color.parseColor(txtcolor));
                simpleViews.setTextViewText(R.id.txttop3simple_lytsrvmain, txttext);
                if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN)
                {
                    simpleViews.setTextViewTextSize(R.id.txttop3simple_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txtsize);
                }
                if(txttext.equals("") || txttext.isEmpty()) simpleViews.setViewVisibility(R.id.txttop3simple_lytsrvmain, View.GONE);

                txtcolor = settings.getCustomNotificationTxtTop4SimpleColor(context);
                txttext = getTextItem(settings.getCustomNotificationTxtTop4SimpleItem(context));
                txtsize = getTextSize(settings.getCustomNotificationTxtTop4SimpleSize(context));
                simpleViews.setTextColor(R.id.txttop4simple_lytsrvmain, Color.parseColor(txtcolor));
                simpleViews.setTextViewText(R.id.txttop4simple_lytsrvmain, txttext);
                if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN)
                {
                    simpleViews.setTextViewTextSize(R.id.txttop4simple_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txtsize);
                }
                if(txttext.equals("") || txttext.isEmpty()) simpleViews.setViewVisibility(R.id.txttop4simple_lytsrvmain, View.GONE);

                txtcolor = settings.getCustomNotificationTxtTop5SimpleColor(context);
                txttext = getTextItem(settings.getCustomNotificationTxtTop5SimpleItem(context));
                txtsize = getTextSize(settings.getCustomNotificationTxtTop5SimpleSize(context));
                simpleViews.setTextColor(R.id.txttop5simple_lytsrvmain, Color.parseColor(txtcolor));
                simpleViews.setTextViewText(R.id.txttop5simple_lytsrvmain, txttext);
                if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN)
                {
                    simpleViews.setTextViewTextSize(R.id.txttop5simple_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txtsize);
                }
                if(txttext.equals("") || txttext.isEmpty()) simpleViews.setViewVisibility(R.id.txttop5simple_lytsrvmain, View.GONE);

                txtcolor = settings.getCustomNotificationTxtBottom1SimpleColor(context);
                txttext = getTextItem(settings.getCustomNotificationTxtBottom1SimpleItem(context));
                txtsize = getTextSize(settings.getCustomNotificationTxtBottom1SimpleSize(context));
                simpleViews.setTextColor(R.id.txtbottom1simple_lytsrvmain, Color.parseColor(txtcolor));
                simpleViews.setTextViewText(R.id.txtbottom1simple_lytsrvmain, txttext);
                if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN)
                {
                    simpleViews.setTextViewTextSize(R.id.txtbottom1simple_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txtsize);
                }
                if(txttext.equals("") || txttext.isEmpty()) simpleViews.setViewVisibility(R.id.txtbottom1simple_lytsrvmain, View.GONE);

                txtcolor = settings.getCustomNotificationTxtBottom2SimpleColor(context);
                txttext = getTextItem(settings.getCustomNotificationTxtBottom2SimpleItem(context));
                txtsize = getTextSize(settings.getCustomNotificationTxtBottom2SimpleSize(context));
                simpleViews.setTextColor(R.id.txtbottom2simple_lytsrvmain, Color.parseColor(txtcolor));
                simpleViews.setTextViewText(R.id.txtbottom2simple_lytsrvmain, txttext);
                if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN)
                {
                    simpleViews.setTextViewTextSize(R.id.txtbottom2simple_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txtsize);
                }
                if(txttext.equals("") || txttext.isEmpty()) simpleViews.setViewVisibility(R.id.txtbottom2simple_lytsrvmain, View.GONE);

                txtcolor = settings.getCustomNotificationTxtBottom3SimpleColor(context);
                txttext = getTextItem(settings.getCustomNotificationTxtBottom3SimpleItem(context));
                txtsize = getTextSize(settings.getCustomNotificationTxtBottom3SimpleSize(context));
                simpleViews.setTextColor(R.id.txtbottom3simple_lytsrvmain, Color.parseColor(txtcolor));
                simpleViews.setTextViewText(R.id.txtbottom3simple_lytsrvmain, txttext);
                if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN)
                {
                    simpleViews.setTextViewTextSize(R.id.txtbottom3simple_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txtsize);
                }
                if(txttext.equals("") || txttext.isEmpty()) simpleViews.setViewVisibility(R.id.txtbottom3simple_lytsrvmain, View.GONE);

                txtcolor = settings.getCustomNotificationTxtBottom4SimpleColor(context);
                txttext = getTextItem(settings.getCustomNotificationTxtBottom4SimpleItem(context));
                txtsize = getTextSize(settings.getCustomNotificationTxtBottom4SimpleSize(context));
                simpleViews.setTextColor(R.id.txtbottom4simple_lytsrvmain, Color.parseColor(txtcolor));
                simpleViews.setTextViewText(R.id.txtbottom4simple_lytsrvmain, txttext);
                if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN)
                {
                    simpleViews.setTextViewTextSize(R.id.txtbottom4simple_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txtsize);
                }
                if(txttext.equals("") || txttext.isEmpty()) simpleViews.setViewVisibility(R.id.txtbottom4simple_lytsrvmain, View.GONE);

                txtcolor = settings.getCustomNotificationTxtBottom5SimpleColor(context);
                txttext = getTextItem(settings.getCustomNotificationTxtBottom5SimpleItem(context));
                txtsize = getTextSize(settings.getCustomNotificationTxtBottom5SimpleSize(context));
                simpleViews.setTextColor(R.id.txtbottom5simple_lytsrvmain, Color.parseColor(txtcolor));
                simpleViews.setTextViewText(R.id.txtbottom5simple_lytsrvmain, txttext);
                if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN)
                {
                    simpleViews.setTextViewTextSize(R.id.txtbottom5simple_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txtsize);
                }
                if(txttext.equals("") || txttext.isEmpty()) simpleViews.setViewVisibility(R.id.txtbottom5simple_lytsrvmain, View.GONE);

                notificationBuilder.setContent(simpleViews);

            notificationBuilder.setOngoing(true);
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
            notificationBuilder.setWhen(0L);
            notificationBuilder.setShowWhen(false);
            // The id is always 1, so each successful call replaces the notification posted by the
            // previous call instead of adding a second one. If anything above throws, this line is
            // never reached and the earlier notification stays as it was.
            notificationManager.notify(1, notificationBuilder.build());
        }
        catch(Exception ex)
        {
            // Only the exception message is logged, under "ER" with "SrvMain" and
            // "inizialize_notificationcustomsimple" as the source. getMessage() can be null for
            // some exceptions, so the entry may carry no detail. errorLogger is used here inside
            // the catch, so it must be non-null or the failure escapes the method.
            errorLogger.writeLog(context, "ER","SrvMain", "inizialize_notificationcustomsimple", ex.getMessage());
        }
    }

    // Builds the simple and the extended custom notification layouts from the saved settings and
    // posts them.
    private void showCustomExtendedNotification() {
        // Everything up to notify sits in one try block, so a single bad setting anywhere skips
        // the whole update. An unparsable colour string or a null item text is enough. Builder
        // calls that already ran before the failure stay applied to the reused builder, while both
        // RemoteViews built in this call are dropped.
        try {
            Intent notificationIntent = new Intent(this, ActMain.class);
            // FLAG_ACTIVITY_NEW_TASK is the flag Android requires when an activity is started from
            // a context that is not an Activity, as this Service is.
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Request code 0 with flags 0 means a repeated call with an equal intent returns the
            // existing PendingIntent instead of a new one. Repeated updates therefore keep reusing
            // a single pending intent for ActMain.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);
            // Runs before any builder call. If it throws, the builder is not touched in this call
            // and the catch block logs the failure.
            updateIcon(settings.getServiceLevelIconImage(context), batteryLevel, batteryStatusCode);
            notificationBuilder.setContentIntent(pendingIntent);
            // SDK_INT > 19 means the call inside runs only on API level 20 and above; older
            // releases skip it. No other step in this method is gated this way except the text
            // sizes.
            if (Build.VERSION.SDK_INT>19){
                // #17649A has no alpha byte, so parseColor returns it fully opaque.
                notificationBuilder.setColor(Color.parseColor("#17649A"));
            }

            // START configuration base notification custom simple
            RemoteViews simpleViews = new RemoteViews(getPackageName(), R.layout.notificationsimple_lytsrvmain);

            // Color background
            simpleViews.setInt(R.id.rltsimple_lytsrvmain, "setBackgroundColor", Color.parseColor("#00FFFFFF"));

            // ProgressBar from setting
            switch (settings.getCustomNotificationPrgBarLevelSimpleColor(context)) {
                // The background set just above is #00FFFFFF. Its leading 00 is the alpha byte, so
                // the layout root is fully transparent whatever RGB follows. This switch shows
                // exactly one of ten coloured bars and hides the other nine with INVISIBLE, which
                // keeps each bar's space so the visible one sits in the same place for every
                // choice. Stored values 0 to 9 map in order to white, black, grey, red, orange,
                // yellow, green, blue, purple and violet. Any other value, such as -1 or 10, takes
                // the default branch, which behaves exactly like case 0.
                case 0:
                    // Every branch sets all ten visibilities, not just the one that changes. This
                    // way the result never depends on which bars the layout itself starts as
                    // visible.
                    simpleViews.setViewVisibility(R.id.prgbarlevelwhitesimple_lytsrvmain, View.VISIBLE); // there is SETTING WHITE
                    simpleViews.setViewVisibility(R.id.prgbarlevelblacksimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelgreysimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelredsimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelorangesimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelyellowsimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelgreensimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelbluesimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelpurplesimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelvioletsimple_lytsrvmain, View.INVISIBLE);
                    // Only the visible bar receives the level; the nine hidden bars keep their
                    // layout progress. The maximum is fixed at 100 and indeterminate is false, so
                    // batteryLevel is drawn as a plain fraction. For example, a level of 30 fills
                    // 30/100 of the bar.
                    simpleViews.setProgressBar(R.id.prgbarlevelwhitesimple_lytsrvmain, 100, batteryLevel, false);
                    break;
                case 1:
                    simpleViews.setViewVisibility(R.id.prgbarlevelwhitesimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelblacksimple_lytsrvmain, View.VISIBLE); // there is SETTING BLACK
                    simpleViews.setViewVisibility(R.id.prgbarlevelgreysimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelredsimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelorangesimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelyellowsimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelgreensimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelbluesimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelpurplesimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelvioletsimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setProgressBar(R.id.prgbarlevelblacksimple_lytsrvmain, 100, batteryLevel, false);
                    break;
                case 2:
                    simpleViews.setViewVisibility(R.id.prgbarlevelwhitesimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelblacksimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelgreysimple_lytsrvmain, View.VISIBLE); // there is SETTING GREY
                    simpleViews.setViewVisibility(R.id.prgbarlevelredsimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelorangesimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelyellowsimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelgreensimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelbluesimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelpurplesimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelvioletsimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setProgressBar(R.id.prgbarlevelgreysimple_lytsrvmain, 100, batteryLevel, false);
                    break;
                case 3:
                    simpleViews.setViewVisibility(R.id.prgbarlevelwhitesimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelblacksimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelgreysimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelredsimple_lytsrvmain, View.VISIBLE); // there is SETTING RED
                    simpleViews.setViewVisibility(R.id.prgbarlevelorangesimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelyellowsimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelgreensimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelbluesimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelpurplesimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelvioletsimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setProgressBar(R.id.prgbarlevelredsimple_lytsrvmain, 100, batteryLevel, false);
                    break;
                case 4:
                    simpleViews.setViewVisibility(R.id.prgbarlevelwhitesimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelblacksimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelgreysimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelredsimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelorangesimple_lytsrvmain, View.VISIBLE); // there is SETTING ORANGE
                    simpleViews.setViewVisibility(R.id.prgbarlevelyellowsimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelgreensimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelbluesimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelpurplesimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelvioletsimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setProgressBar(R.id.prgbarlevelorangesimple_lytsrvmain, 100, batteryLevel, false);
                    break;
                case 5:
                    simpleViews.setViewVisibility(R.id.prgbarlevelwhitesimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelblacksimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelgreysimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelredsimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelorangesimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelyellowsimple_lytsrvmain, View.VISIBLE); // there is SETTING YELLOW
                    simpleViews.setViewVisibility(R.id.prgbarlevelgreensimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelbluesimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelpurplesimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelvioletsimple_lytsrvmain, View.INVISIBLE);

                    simpleViews.setProgressBar(R.id.prgbarlevelyellowsimple_lytsrvmain, 100, batteryLevel, false);
                    break;
                case 6:
                    simpleViews.setViewVisibility(R.id.prgbarlevelwhitesimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelblacksimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelgreysimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelredsimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelorangesimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelyellowsimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelgreensimple_lytsrvmain, View.VISIBLE); // there is SETTING GREEN
                    simpleViews.setViewVisibility(R.id.prgbarlevelbluesimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelpurplesimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelvioletsimple_lytsrvmain, View.INVISIBLE);

                    simpleViews.setProgressBar(R.id.prgbarlevelgreensimple_lytsrvmain, 100, batteryLevel, false);
                    break;
                case 7:
                    simpleViews.setViewVisibility(R.id.prgbarlevelwhitesimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelblacksimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelgreysimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelredsimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelorangesimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelyellowsimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelgreensimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelbluesimple_lytsrvmain, View.VISIBLE); // there is SETTING BLUE
                    simpleViews.setViewVisibility(R.id.prgbarlevelpurplesimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelvioletsimple_lytsrvmain, View.INVISIBLE);

                    simpleViews.setProgressBar(R.id.prgbarlevelbluesimple_lytsrvmain, 100, batteryLevel, false);
                    break;
                case 8:
                    simpleViews.setViewVisibility(R.id.prgbarlevelwhitesimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelblacksimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelgreysimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelredsimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelorangesimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelyellowsimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelgreensimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelbluesimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelpurplesimple_lytsrvmain, View.VISIBLE); // there is SETTING PURPLE
                    simpleViews.setViewVisibility(R.id.prgbarlevelvioletsimple_lytsrvmain, View.INVISIBLE);

                    simpleViews.setProgressBar(R.id.prgbarlevelpurplesimple_lytsrvmain, 100, batteryLevel, false);
                    break;
                case 9:
                    simpleViews.setViewVisibility(R.id.prgbarlevelwhitesimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelblacksimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelgreysimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelredsimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelorangesimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelyellowsimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelgreensimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelbluesimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelpurplesimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelvioletsimple_lytsrvmain, View.VISIBLE); // there is SETTING VIOLET

                    simpleViews.setProgressBar(R.id.prgbarlevelvioletsimple_lytsrvmain, 100, batteryLevel, false);
                    break;
                // Reached for any stored value outside 0 to 9. It shows the white bar and hides
                // the rest, matching case 0 line for line.
                default:
                    simpleViews.setViewVisibility(R.id.prgbarlevelwhitesimple_lytsrvmain, View.VISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelblacksimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelgreysimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelredsimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelorangesimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelyellowsimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelgreensimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelbluesimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelpurplesimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setViewVisibility(R.id.prgbarlevelvioletsimple_lytsrvmain, View.INVISIBLE);
                    simpleViews.setProgressBar(R.id.prgbarlevelwhitesimple_lytsrvmain, 100, batteryLevel, false);
                    break;
            }

            // ProgressBar 1x1 disk from setting
            switch (settings.getCustomNotificationPrgBarLevelBackgroundSimpleColor(context)) {
                // Every bar gets the same background drawable, not only the visible one. This
                // makes the background choice independent of the bar colour switch above, so the
                // two switches could run in either order with the same result. Values 0 to 9 use
                // the same colour order as the bar switch.
                case 0:
                    simpleViews.setInt(R.id.prgbarlevelwhitesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white); // there is SETTING WHITE
                    simpleViews.setInt(R.id.prgbarlevelblacksimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    simpleViews.setInt(R.id.prgbarlevelgreysimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    simpleViews.setInt(R.id.prgbarlevelredsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    simpleViews.setInt(R.id.prgbarlevelorangesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    simpleViews.setInt(R.id.prgbarlevelyellowsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    simpleViews.setInt(R.id.prgbarlevelgreensimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    simpleViews.setInt(R.id.prgbarlevelbluesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    simpleViews.setInt(R.id.prgbarlevelpurplesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    simpleViews.setInt(R.id.prgbarlevelvioletsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    break;
                case 1:
                    simpleViews.setInt(R.id.prgbarlevelwhitesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black); // there is SETTING BLACK
                    simpleViews.setInt(R.id.prgbarlevelblacksimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                    simpleViews.setInt(R.id.prgbarlevelgreysimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                    simpleViews.setInt(R.id.prgbarlevelredsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                    simpleViews.setInt(R.id.prgbarlevelorangesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                    simpleViews.setInt(R.id.prgbarlevelyellowsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                    simpleViews.setInt(R.id.prgbarlevelgreensimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                    simpleViews.setInt(R.id.prgbarlevelbluesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                    simpleViews.setInt(R.id.prgbarlevelpurplesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                    simpleViews.setInt(R.id.prgbarlevelvioletsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                    break;
                case 2:
                    simpleViews.setInt(R.id.prgbarlevelwhitesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey); // there is SETTING GREY
                    simpleViews.setInt(R.id.prgbarlevelblacksimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                    simpleViews.setInt(R.id.prgbarlevelgreysimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                    simpleViews.setInt(R.id.prgbarlevelredsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                    simpleViews.setInt(R.id.prgbarlevelorangesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                    simpleViews.setInt(R.id.prgbarlevelyellowsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                    simpleViews.setInt(R.id.prgbarlevelgreensimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                    simpleViews.setInt(R.id.prgbarlevelbluesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                    simpleViews.setInt(R.id.prgbarlevelpurplesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                    simpleViews.setInt(R.id.prgbarlevelvioletsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                    break;
                case 3:
                    simpleViews.setInt(R.id.prgbarlevelwhitesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red); // there is SETTING RED
                    simpleViews.setInt(R.id.prgbarlevelblacksimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                    simpleViews.setInt(R.id.prgbarlevelgreysimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                    simpleViews.setInt(R.id.prgbarlevelredsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                    simpleViews.setInt(R.id.prgbarlevelorangesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                    simpleViews.setInt(R.id.prgbarlevelyellowsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                    simpleViews.setInt(R.id.prgbarlevelgreensimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                    simpleViews.setInt(R.id.prgbarlevelbluesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                    simpleViews.setInt(R.id.prgbarlevelpurplesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                    simpleViews.setInt(R.id.prgbarlevelvioletsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                    break;
                case 4:
                    simpleViews.setInt(R.id.prgbarlevelwhitesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange); // there is SETTING ORANGE
                    simpleViews.setInt(R.id.prgbarlevelblacksimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                    simpleViews.setInt(R.id.prgbarlevelgreysimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                    simpleViews.setInt(R.id.prgbarlevelredsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                    simpleViews.setInt(R.id.prgbarlevelorangesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                    simpleViews.setInt(R.id.prgbarlevelyellowsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                    simpleViews.setInt(R.id.prgbarlevelgreensimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                    simpleViews.setInt(R.id.prgbarlevelbluesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                    simpleViews.setInt(R.id.prgbarlevelpurplesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                    simpleViews.setInt(R.id.prgbarlevelvioletsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                    break;
                case 5:
                    simpleViews.setInt(R.id.prgbarlevelwhitesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow); // there is SETTING YELLOW
                    simpleViews.setInt(R.id.prgbarlevelblacksimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                    simpleViews.setInt(R.id.prgbarlevelgreysimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                    simpleViews.setInt(R.id.prgbarlevelredsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                    simpleViews.setInt(R.id.prgbarlevelorangesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                    simpleViews.setInt(R.id.prgbarlevelyellowsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                    simpleViews.setInt(R.id.prgbarlevelgreensimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                    simpleViews.setInt(R.id.prgbarlevelbluesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                    simpleViews.setInt(R.id.prgbarlevelpurplesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                    simpleViews.setInt(R.id.prgbarlevelvioletsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                    break;
                case 6:
                    simpleViews.setInt(R.id.prgbarlevelwhitesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green); // there is SETTING GREEN
                    simpleViews.setInt(R.id.prgbarlevelblacksimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                    simpleViews.setInt(R.id.prgbarlevelgreysimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                    simpleViews.setInt(R.id.prgbarlevelredsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                    simpleViews.setInt(R.id.prgbarlevelorangesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                    simpleViews.setInt(R.id.prgbarlevelyellowsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                    simpleViews.setInt(R.id.prgbarlevelgreensimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                    simpleViews.setInt(R.id.prgbarlevelbluesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                    simpleViews.setInt(R.id.prgbarlevelpurplesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                    simpleViews.setInt(R.id.prgbarlevelvioletsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                    break;
                case 7:
                    simpleViews.setInt(R.id.prgbarlevelwhitesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue); // there is SETTING BLUE
                    simpleViews.setInt(R.id.prgbarlevelblacksimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                    simpleViews.setInt(R.id.prgbarlevelgreysimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                    simpleViews.setInt(R.id.prgbarlevelredsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                    simpleViews.setInt(R.id.prgbarlevelorangesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                    simpleViews.setInt(R.id.prgbarlevelyellowsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                    simpleViews.setInt(R.id.prgbarlevelgreensimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                    simpleViews.setInt(R.id.prgbarlevelbluesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                    simpleViews.setInt(R.id.prgbarlevelpurplesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                    simpleViews.setInt(R.id.prgbarlevelvioletsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                    break;
                case 8:
                    simpleViews.setInt(R.id.prgbarlevelwhitesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple); // there is SETTING PURPLE
                    simpleViews.setInt(R.id.prgbarlevelblacksimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                    simpleViews.setInt(R.id.prgbarlevelgreysimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                    simpleViews.setInt(R.id.prgbarlevelredsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                    simpleViews.setInt(R.id.prgbarlevelorangesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                    simpleViews.setInt(R.id.prgbarlevelyellowsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                    simpleViews.setInt(R.id.prgbarlevelgreensimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                    simpleViews.setInt(R.id.prgbarlevelbluesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                    simpleViews.setInt(R.id.prgbarlevelpurplesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                    simpleViews.setInt(R.id.prgbarlevelvioletsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                    break;
                case 9:
                    simpleViews.setInt(R.id.prgbarlevelwhitesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet); // there is SETTING VIOLET
                    simpleViews.setInt(R.id.prgbarlevelblacksimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                    simpleViews.setInt(R.id.prgbarlevelgreysimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                    simpleViews.setInt(R.id.prgbarlevelredsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                    simpleViews.setInt(R.id.prgbarlevelorangesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                    simpleViews.setInt(R.id.prgbarlevelyellowsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                    simpleViews.setInt(R.id.prgbarlevelgreensimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                    simpleViews.setInt(R.id.prgbarlevelbluesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                    simpleViews.setInt(R.id.prgbarlevelpurplesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                    simpleViews.setInt(R.id.prgbarlevelvioletsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                    break;
                // Any stored value outside 0 to 9 lands here and sets the white drawable on each
                // bar listed below.
                default:
                    simpleViews.setInt(R.id.prgbarlevelwhitesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    simpleViews.setInt(R.id.prgbarlevelblacksimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    simpleViews.setInt(R.id.prgbarlevelgreysimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    simpleViews.setInt(R.id.prgbarlevelredsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    simpleViews.setInt(R.id.prgbarlevelorangesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    simpleViews.setInt(R.id.prgbarlevelyellowsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    simpleViews.setInt(R.id.prgbarlevelgreensimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    simpleViews.setInt(R.id.prgbarlevelbluesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    simpleViews.setInt(R.id.prgbarlevelpurplesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    simpleViews.setInt(R.id.prgbarlevelvioletsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    break;
            }

            // TXT SIMPLE level from settings
            String txtlevelcolorsimple = settings.getCustomNotificationTxtLevelSimpleColor(context);
            // The layout holds two level groups side by side: the charging group with text and
            // image, and the plain level text. One is always made visible and the other INVISIBLE,
            // so both keep their positions and the switch between them does not shift other views.
            // The colour string is parsed each time it is applied. A string that Color.parseColor
            // does not accept throws IllegalArgumentException, and the update ends in the catch
            // block.
            if (charging) {
                simpleViews.setViewVisibility(R.id.txtlevelsimple_lytsrvmain, View.INVISIBLE);
                simpleViews.setViewVisibility(R.id.rltlevelchargingsimple_lytsrvmain, View.VISIBLE);
                simpleViews.setTextColor(R.id.txtlevelchargingsimple_lytsrvmain, Color.parseColor(txtlevelcolorsimple));
                // setInt calls ImageView.setColorFilter(int) by name, tinting the charging image
                // with the same colour as the level text next to it.
                simpleViews.setInt(R.id.imglevelchargingsimple_lytsrvmain, "setColorFilter", Color.parseColor(txtlevelcolorsimple));
                // String concatenation of the int: a level of 85 gives the text 85%.
                simpleViews.setTextViewText(R.id.txtlevelchargingsimple_lytsrvmain, batteryLevel + "%");
            } else {
                // The not-charging mirror of the branch above with the roles swapped: plain text
                // shown, charging group hidden but still holding its space.
                simpleViews.setViewVisibility(R.id.txtlevelsimple_lytsrvmain, View.VISIBLE);
                simpleViews.setViewVisibility(R.id.rltlevelchargingsimple_lytsrvmain, View.INVISIBLE);
                simpleViews.setTextColor(R.id.txtlevelsimple_lytsrvmain, Color.parseColor(txtlevelcolorsimple));
                simpleViews.setTextViewText(R.id.txtlevelsimple_lytsrvmain, batteryLevel + "%");
            }

            // TXT SIMPLE top from settings
            String txttop1simplecolor = settings.getCustomNotificationTxtTop1SimpleColor(context);
            // The returned string goes straight into the view. A null return does not fail at
            // setTextViewText but at the emptiness check below, which throws and ends the update
            // in the catch block.
            String txttop1simpletext = getTextItem(settings.getCustomNotificationTxtTop1SimpleItem(context));
            // The size is applied further down with COMPLEX_UNIT_PX, so the value returned here is
            // used as raw pixels, not scaled units. A return of 36f means 36 physical pixels,
            // which looks smaller on a denser screen than on a sparse one.
            float txttop1simplesize = getTextSize(settings.getCustomNotificationTxtTop1SimpleSize(context));

            // The colour is parsed before this slot's text and size are applied, so an unparsable
            // colour stops the update before the slot's text is ever set.
            simpleViews.setTextColor(R.id.txttop1simple_lytsrvmain, Color.parseColor(txttop1simplecolor)); // is setting color
            simpleViews.setTextViewText(R.id.txttop1simple_lytsrvmain, txttop1simpletext);       // there is setting text
            // RemoteViews.setTextViewTextSize exists only from API level 16. On older releases
            // this step is skipped, and the slot keeps the text size written in the layout.
            if (Build.VERSION.SDK_INT >= 16) {
                simpleViews.setTextViewTextSize(R.id.txttop1simple_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txttop1simplesize); // there is setting size txt
            }
            // Empty text hides the slot with GONE, not INVISIBLE, so the slot also gives up its
            // space and its neighbours close the gap. Nothing here ever sets a slot back to
            // VISIBLE. A non-empty slot keeps whatever visibility its layout declares. This works
            // because the RemoteViews object is created new on every call and holds only the
            // actions recorded during this call.
            if (txttop1simpletext.equals("") || txttop1simpletext.isEmpty()) {
                simpleViews.setViewVisibility(R.id.txttop1simple_lytsrvmain, View.GONE);
            }

            // Slots 2 to 5 repeat slot 1 with their own settings keys and view ids. Each slot is
            // handled on its own, so any subset of them can be empty and hidden while the rest
            // show.
            String txttop2simplecolor = settings.getCustomNotificationTxtTop2SimpleColor(context);
            String txttop2simpletext = getTextItem(settings.getCustomNotificationTxtTop2SimpleItem(context));
            float txttop2simplesize = getTextSize(settings.getCustomNotificationTxtTop2SimpleSize(context));

            simpleViews.setTextColor(R.id.txttop2simple_lytsrvmain, Color.parseColor(txttop2simplecolor)); // is setting color
            simpleViews.setTextViewText(R.id.txttop2simple_lytsrvmain, txttop2simpletext);       // there is setting text
            if (Build.VERSION.SDK_INT >= 16) {
                simpleViews.setTextViewTextSize(R.id.txttop2simple_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txttop2simplesize); // there is setting size txt
            }
            if (txttop2simpletext.equals("") || txttop2simpletext.isEmpty()) {
                simpleViews.setViewVisibility(R.id.txttop2simple_lytsrvmain, View.GONE);
            }

            String txttop3simplecolor = settings.getCustomNotificationTxtTop3SimpleColor(context);
            String txttop3simpletext = getTextItem(settings.getCustomNotificationTxtTop3SimpleItem(context));
            float txttop3simplesize = getTextSize(settings.getCustomNotificationTxtTop3SimpleSize(context));

            simpleViews.setTextColor(R.id.txttop3simple_lytsrvmain, Color.parseColor(txttop3simplecolor)); // is setting color
            simpleViews.setTextViewText(R.id.txttop3simple_lytsrvmain, txttop3simpletext);       // there is setting text
            if (Build.VERSION.SDK_INT >= 16) {
                simpleViews.setTextViewTextSize(R.id.txttop3simple_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txttop3simplesize); // there is setting size txt
            }
            if (txttop3simpletext.equals("") || txttop3simpletext.isEmpty()) {
                simpleViews.setViewVisibility(R.id.txttop3simple_lytsrvmain, View.GONE);
            }

            String txttop4simplecolor = settings.getCustomNotificationTxtTop4SimpleColor(context);
            String txttop4simpletext = getTextItem(settings.getCustomNotificationTxtTop4SimpleItem(context));
            float txttop4simplesize = getTextSize(settings.getCustomNotificationTxtTop4SimpleSize(context));

            simpleViews.setTextColor(R.id.txttop4simple_lytsrvmain, Color.parseColor(txttop4simplecolor)); // is setting color
            simpleViews.setTextViewText(R.id.txttop4simple_lytsrvmain, txttop4simpletext);       // there is setting text
            if (Build.VERSION.SDK_INT >= 16) {
                simpleViews.setTextViewTextSize(R.id.txttop4simple_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txttop4simplesize); // there is setting size txt
            }
            if (txttop4simpletext.equals("") || txttop4simpletext.isEmpty()) {
                simpleViews.setViewVisibility(R.id.txttop4simple_lytsrvmain, View.GONE);
            }

            String txttop5simplecolor = settings.getCustomNotificationTxtTop5SimpleColor(context);
            String txttop5simpletext = getTextItem(settings.getCustomNotificationTxtTop5SimpleItem(context));
            float txttop5simplesize = getTextSize(settings.getCustomNotificationTxtTop5SimpleSize(context));

            simpleViews.setTextColor(R.id.txttop5simple_lytsrvmain, Color.parseColor(txttop5simplecolor)); // is setting color
            simpleViews.setTextViewText(R.id.txttop5simple_lytsrvmain, txttop5simpletext);       // there is setting text
            if (Build.VERSION.SDK_INT >= 16) {
                simpleViews.setTextViewTextSize(R.id.txttop5simple_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txttop5simplesize); // there is setting size txt
            }
            if (txttop5simpletext.equals("") || txttop5simpletext.isEmpty()) {
                simpleViews.setViewVisibility(R.id.txttop5simple_lytsrvmain, View.GONE);
            }

            // TXT SIMPLE bottom from settings
            String txtbottom1simplecolor = settings.getCustomNotificationTxtBottom1SimpleColor(context);
            // The bottom row follows the same sequence as the top row: read colour, item text and
            // size, apply them, then hide the slot with GONE when its text is empty.
            String txtbottom1simpletext = getTextItem(settings.getCustomNotificationTxtBottom1SimpleItem(context));
            float txtbottom1simplesize = getTextSize(settings.getCustomNotificationTxtBottom1SimpleSize(context));

            simpleViews.setTextColor(R.id.txtbottom1simple_lytsrvmain, Color.parseColor(txtbottom1simplecolor)); // is setting color
            simpleViews.setTextViewText(R.id.txtbottom1simple_lytsrvmain, txtbottom1simpletext);       // there is setting text
            if (Build.VERSION.SDK_INT >= 16) {
                simpleViews.setTextViewTextSize(R.id.txtbottom1simple_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txtbottom1simplesize); // there is setting size txt
            }
            if (txtbottom1simpletext.equals("") || txtbottom1simpletext.isEmpty()) {
                simpleViews.setViewVisibility(R.id.txtbottom1simple_lytsrvmain, View.GONE);
            }

            String txtbottom2simplecolor = settings.getCustomNotificationTxtBottom2SimpleColor(context);
            String txtbottom2simpletext = getTextItem(settings.getCustomNotificationTxtBottom2SimpleItem(context));
            float txtbottom2simplesize = getTextSize(settings.getCustomNotificationTxtBottom2SimpleSize(context));

            simpleViews.setTextColor(R.id.txtbottom2simple_lytsrvmain, Color.parseColor(txtbottom2simplecolor)); // is setting color
            simpleViews.setTextViewText(R.id.txtbottom2simple_lytsrvmain, txtbottom2simpletext);       // there is setting text
            if (Build.VERSION.SDK_INT >= 16) {
                simpleViews.setTextViewTextSize(R.id.txtbottom2simple_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txtbottom2simplesize); // there is setting size txt
            }
            if (txtbottom2simpletext.equals("") || txtbottom2simpletext.isEmpty()) {
                simpleViews.setViewVisibility(R.id.txtbottom2simple_lytsrvmain, View.GONE);
            }

            String txtbottom3simplecolor = settings.getCustomNotificationTxtBottom3SimpleColor(context);
            String txtbottom3simpletext = getTextItem(settings.getCustomNotificationTxtBottom3SimpleItem(context));
            float txtbottom3simplesize = getTextSize(settings.getCustomNotificationTxtBottom3SimpleSize(context));

            simpleViews.setTextColor(R.id.txtbottom3simple_lytsrvmain, Color.parseColor(txtbottom3simplecolor)); // is setting color
            simpleViews.setTextViewText(R.id.txtbottom3simple_lytsrvmain, txtbottom3simpletext);       // there is setting text
            if (Build.VERSION.SDK_INT >= 16) {
                simpleViews.setTextViewTextSize(R.id.txtbottom3simple_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txtbottom3simplesize); // there is setting size txt
            }
            if (txtbottom3simpletext.equals("") || txtbottom3simpletext.isEmpty()) {
                simpleViews.setViewVisibility(R.id.txtbottom3simple_lytsrvmain, View.GONE);
            }

            String txtbottom4simplecolor = settings.getCustomNotificationTxtBottom4SimpleColor(context);
            String txtbottom4simpletext = getTextItem(settings.getCustomNotificationTxtBottom4SimpleItem(context));
            float txtbottom4simplesize = getTextSize(settings.getCustomNotificationTxtBottom4SimpleSize(context));

            simpleViews.setTextColor(R.id.txtbottom4simple_lytsrvmain, Color.parseColor(txtbottom4simplecolor)); // is setting color
            simpleViews.setTextViewText(R.id.txtbottom4simple_lytsrvmain, txtbottom4simpletext);       // there is setting text
            if (Build.VERSION.SDK_INT >= 16) {
                simpleViews.setTextViewTextSize(R.id.txtbottom4simple_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txtbottom4simplesize); // there is setting size txt
            }
            if (txtbottom4simpletext.equals("") || txtbottom4simpletext.isEmpty()) {
                simpleViews.setViewVisibility(R.id.txtbottom4simple_lytsrvmain, View.GONE);
            }

            String txtbottom5simplecolor = settings.getCustomNotificationTxtBottom5SimpleColor(context);
            String txtbottom5simpletext = getTextItem(settings.getCustomNotificationTxtBottom5SimpleItem(context));
            float txtbottom5simplesize = getTextSize(settings.getCustomNotificationTxtBottom5SimpleSize(context));

            simpleViews.setTextColor(R.id.txtbottom5simple_lytsrvmain, Color.parseColor(txtbottom5simplecolor)); // is setting color
            simpleViews.setTextViewText(R.id.txtbottom5simple_lytsrvmain, txtbottom5simpletext);       // there is setting text
            if (Build.VERSION.SDK_INT >= 16) {
                simpleViews.setTextViewTextSize(R.id.txtbottom5simple_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txtbottom5simplesize); // there is setting size txt
            }
            if (txtbottom5simpletext.equals("") || txtbottom5simpletext.isEmpty()) {
                simpleViews.setViewVisibility(R.id.txtbottom5simple_lytsrvmain, View.GONE);
            }

            // END configuration base notification custom simple

            // START configuration base notification custom extended
            RemoteViews extendedViews = new RemoteViews(getPackageName(), R.layout.notificationextended_lytsrvmain);

            // Color background
            extendedViews.setInt(R.id.rltextended_lytsrvmain, "setBackgroundColor", Color.parseColor("#00FFFFFF"));

            // ProgressBar from setting
            switch (settings.getCustomNotificationPrgBarLevelExtendedColor(context)) {
                // The extended layout repeats the simple layout's bar logic against its own view
                // ids and its own settings keys, so the two layouts can show different bar
                // colours. The stored values keep the same 0 to 9 colour order, and any other
                // value falls to the default white bar.
                case 0:
                    extendedViews.setViewVisibility(R.id.prgbarlevelwhiteextended_lytsrvmain, View.VISIBLE); // there is SETTING WHITE
                    extendedViews.setViewVisibility(R.id.prgbarlevelblackextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelgreyextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelredextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelorangeextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelyellowextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelgreenextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelblueextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelpurpleextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelvioletextended_lytsrvmain, View.INVISIBLE);
                    // The same fixed maximum of 100 as in the simple layout, so both layouts draw
                    // an equal fraction for the same batteryLevel.
                    extendedViews.setProgressBar(R.id.prgbarlevelwhiteextended_lytsrvmain, 100, batteryLevel, false);
                    break;
                case 1:
                    extendedViews.setViewVisibility(R.id.prgbarlevelwhiteextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelblackextended_lytsrvmain, View.VISIBLE); // there is SETTING BLACK
                    extendedViews.setViewVisibility(R.id.prgbarlevelgreyextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelredextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelorangeextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelyellowextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelgreenextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelblueextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelpurpleextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelvioletextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setProgressBar(R.id.prgbarlevelblackextended_lytsrvmain, 100, batteryLevel, false);
                    break;
                case 2:
                    extendedViews.setViewVisibility(R.id.prgbarlevelwhiteextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelblackextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelgreyextended_lytsrvmain, View.VISIBLE); // there is SETTING GREY
                    extendedViews.setViewVisibility(R.id.prgbarlevelredextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelorangeextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelyellowextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelgreenextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelblueextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelpurpleextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelvioletextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setProgressBar(R.id.prgbarlevelgreyextended_lytsrvmain, 100, batteryLevel, false);
                    break;
                case 3:
                    extendedViews.setViewVisibility(R.id.prgbarlevelwhiteextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelblackextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelgreyextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelredextended_lytsrvmain, View.VISIBLE); // there is SETTING RED
                    extendedViews.setViewVisibility(R.id.prgbarlevelorangeextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelyellowextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelgreenextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelblueextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelpurpleextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelvioletextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setProgressBar(R.id.prgbarlevelredextended_lytsrvmain, 100, batteryLevel, false);
                    break;
                case 4:
                    extendedViews.setViewVisibility(R.id.prgbarlevelwhiteextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelblackextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelgreyextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelredextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelorangeextended_lytsrvmain, View.VISIBLE); // there is SETTING ORANGE
                    extendedViews.setViewVisibility(R.id.prgbarlevelyellowextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelgreenextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelblueextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelpurpleextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelvioletextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setProgressBar(R.id.prgbarlevelorangeextended_lytsrvmain, 100, batteryLevel, false);
                    break;
                case 5:
                    extendedViews.setViewVisibility(R.id.prgbarlevelwhiteextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelblackextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelgreyextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelredextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelorangeextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelyellowextended_lytsrvmain, View.VISIBLE); // there is SETTING YELLOW
                    extendedViews.setViewVisibility(R.id.prgbarlevelgreenextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelblueextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelpurpleextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelvioletextended_lytsrvmain, View.INVISIBLE);

                    extendedViews.setProgressBar(R.id.prgbarlevelyellowextended_lytsrvmain, 100, batteryLevel, false);
                    break;
                case 6:
                    extendedViews.setViewVisibility(R.id.prgbarlevelwhiteextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelblackextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelgreyextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelredextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelorangeextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelyellowextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelgreenextended_lytsrvmain, View.VISIBLE); // there is SETTING GREEN
                    extendedViews.setViewVisibility(R.id.prgbarlevelblueextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelpurpleextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelvioletextended_lytsrvmain, View.INVISIBLE);

                    extendedViews.setProgressBar(R.id.prgbarlevelgreenextended_lytsrvmain, 100, batteryLevel, false);
                    break;
                case 7:
                    extendedViews.setViewVisibility(R.id.prgbarlevelwhiteextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelblackextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelgreyextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelredextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelorangeextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelyellowextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelgreenextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelblueextended_lytsrvmain, View.VISIBLE); // there is SETTING BLUE
                    extendedViews.setViewVisibility(R.id.prgbarlevelpurpleextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelvioletextended_lytsrvmain, View.INVISIBLE);

                    extendedViews.setProgressBar(R.id.prgbarlevelblueextended_lytsrvmain, 100, batteryLevel, false);
                    break;
                case 8:
                    extendedViews.setViewVisibility(R.id.prgbarlevelwhiteextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelblackextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelgreyextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelredextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelorangeextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelyellowextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelgreenextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelblueextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelpurpleextended_lytsrvmain, View.VISIBLE); // there is SETTING PURPLE
                    extendedViews.setViewVisibility(R.id.prgbarlevelvioletextended_lytsrvmain, View.INVISIBLE);

                    extendedViews.setProgressBar(R.id.prgbarlevelpurpleextended_lytsrvmain, 100, batteryLevel, false);
                    break;
                case 9:
                    extendedViews.setViewVisibility(R.id.prgbarlevelwhiteextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelblackextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelgreyextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelredextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelorangeextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelyellowextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelgreenextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelblueextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelpurpleextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelvioletextended_lytsrvmain, View.VISIBLE); // there is SETTING VIOLET

                    extendedViews.setProgressBar(R.id.prgbarlevelvioletextended_lytsrvmain, 100, batteryLevel, false);
                    break;
                // Any stored value outside 0 to 9 shows the white bar, exactly as case 0 does.
                default:
                    extendedViews.setViewVisibility(R.id.prgbarlevelwhiteextended_lytsrvmain, View.VISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelblackextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelgreyextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelredextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelorangeextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelyellowextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelgreenextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelblueextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelpurpleextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setViewVisibility(R.id.prgbarlevelvioletextended_lytsrvmain, View.INVISIBLE);
                    extendedViews.setProgressBar(R.id.prgbarlevelwhiteextended_lytsrvmain, 100, batteryLevel, false);
                    break;
            }

            // ProgressBar 1x1 disk from setting
            switch (settings.getCustomNotificationPrgBarLevelBackgroundExtendedColor(context)) {
                // The background drawable is again applied to all ten bars, so it holds whichever
                // bar colour the previous switch made visible.
                case 0:
                    extendedViews.setInt(R.id.prgbarlevelwhiteextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white); // there is SETTING WHITE
                    extendedViews.setInt(R.id.prgbarlevelblackextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    extendedViews.setInt(R.id.prgbarlevelgreyextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    extendedViews.setInt(R.id.prgbarlevelredextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    extendedViews.setInt(R.id.prgbarlevelorangeextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    extendedViews.setInt(R.id.prgbarlevelyellowextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    extendedViews.setInt(R.id.prgbarlevelgreenextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    extendedViews.setInt(R.id.prgbarlevelblueextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    extendedViews.setInt(R.id.prgbarlevelpurpleextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    extendedViews.setInt(R.id.prgbarlevelvioletextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    break;
                case 1:
                    extendedViews.setInt(R.id.prgbarlevelwhiteextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black); // there is SETTING BLACK
                    extendedViews.setInt(R.id.prgbarlevelblackextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                    extendedViews.setInt(R.id.prgbarlevelgreyextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                    extendedViews.setInt(R.id.prgbarlevelredextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                    extendedViews.setInt(R.id.prgbarlevelorangeextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                    extendedViews.setInt(R.id.prgbarlevelyellowextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                    extendedViews.setInt(R.id.prgbarlevelgreenextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                    extendedViews.setInt(R.id.prgbarlevelblueextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                    extendedViews.setInt(R.id.prgbarlevelpurpleextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                    extendedViews.setInt(R.id.prgbarlevelvioletextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                    break;
                case 2:
                    extendedViews.setInt(R.id.prgbarlevelwhiteextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey); // there is SETTING GREY
                    extendedViews.setInt(R.id.prgbarlevelblackextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                    extendedViews.setInt(R.id.prgbarlevelgreyextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                    extendedViews.setInt(R.id.prgbarlevelredextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                    extendedViews.setInt(R.id.prgbarlevelorangeextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                    extendedViews.setInt(R.id.prgbarlevelyellowextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                    extendedViews.setInt(R.id.prgbarlevelgreenextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                    extendedViews.setInt(R.id.prgbarlevelblueextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                    extendedViews.setInt(R.id.prgbarlevelpurpleextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                    extendedViews.setInt(R.id.prgbarlevelvioletextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                    break;
                case 3:
                    extendedViews.setInt(R.id.prgbarlevelwhiteextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red); // there is SETTING RED
                    extendedViews.setInt(R.id.prgbarlevelblackextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                    extendedViews.setInt(R.id.prgbarlevelgreyextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                    extendedViews.setInt(R.id.prgbarlevelredextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                    extendedViews.setInt(R.id.prgbarlevelorangeextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                    extendedViews.setInt(R.id.prgbarlevelyellowextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                    extendedViews.setInt(R.id.prgbarlevelgreenextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                    extendedViews.setInt(R.id.prgbarlevelblueextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                    extendedViews.setInt(R.id.prgbarlevelpurpleextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                    extendedViews.setInt(R.id.prgbarlevelvioletextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                    break;
                case 4:
                    extendedViews.setInt(R.id.prgbarlevelwhiteextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange); // there is SETTING ORANGE
                    extendedViews.setInt(R.id.prgbarlevelblackextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                    extendedViews.setInt(R.id.prgbarlevelgreyextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                    extendedViews.setInt(R.id.prgbarlevelredextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                    extendedViews.setInt(R.id.prgbarlevelorangeextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                    extendedViews.setInt(R.id.prgbarlevelyellowextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                    extendedViews.setInt(R.id.prgbarlevelgreenextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                    extendedViews.setInt(R.id.prgbarlevelblueextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                    extendedViews.setInt(R.id.prgbarlevelpurpleextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                    extendedViews.setInt(R.id.prgbarlevelvioletextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                    break;
                case 5:
                    extendedViews.setInt(R.id.prgbarlevelwhiteextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow); // there is SETTING YELLOW
                    extendedViews.setInt(R.id.prgbarlevelblackextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                    extendedViews.setInt(R.id.prgbarlevelgreyextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                    extendedViews.setInt(R.id.prgbarlevelredextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                    extendedViews.setInt(R.id.prgbarlevelorangeextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                    extendedViews.setInt(R.id.prgbarlevelyellowextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                    extendedViews.setInt(R.id.prgbarlevelgreenextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                    extendedViews.setInt(R.id.prgbarlevelblueextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                    extendedViews.setInt(R.id.prgbarlevelpurpleextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                    extendedViews.setInt(R.id.prgbarlevelvioletextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                    break;
                case 6:
                    extendedViews.setInt(R.id.prgbarlevelwhiteextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green); // there is SETTING GREEN
                    extendedViews.setInt(R.id.prgbarlevelblackextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                    extendedViews.setInt(R.id.prgbarlevelgreyextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                    extendedViews.setInt(R.id.prgbarlevelredextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                    extendedViews.setInt(R.id.prgbarlevelorangeextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                    extendedViews.setInt(R.id.prgbarlevelyellowextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                    extendedViews.setInt(R.id.prgbarlevelgreenextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                    extendedViews.setInt(R.id.prgbarlevelblueextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                    extendedViews.setInt(R.id.prgbarlevelpurpleextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                    extendedViews.setInt(R.id.prgbarlevelvioletextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                    break;
                case 7:
                    extendedViews.setInt(R.id.prgbarlevelwhiteextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue); // there is SETTING BLUE
                    extendedViews.setInt(R.id.prgbarlevelblackextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                    extendedViews.setInt(R.id.prgbarlevelgreyextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                    extendedViews.setInt(R.id.prgbarlevelredextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                    extendedViews.setInt(R.id.prgbarlevelorangeextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                    extendedViews.setInt(R.id.prgbarlevelyellowextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                    extendedViews.setInt(R.id.prgbarlevelgreenextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                    extendedViews.setInt(R.id.prgbarlevelblueextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                    extendedViews.setInt(R.id.prgbarlevelpurpleextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                    extendedViews.setInt(R.id.prgbarlevelvioletextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                    break;
                case 8:
                    extendedViews.setInt(R.id.prgbarlevelwhiteextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple); // there is SETTING PURPLE
                    extendedViews.setInt(R.id.prgbarlevelblackextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                    extendedViews.setInt(R.id.prgbarlevelgreyextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                    extendedViews.setInt(R.id.prgbarlevelredextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                    extendedViews.setInt(R.id.prgbarlevelorangeextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                    extendedViews.setInt(R.id.prgbarlevelyellowextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                    extendedViews.setInt(R.id.prgbarlevelgreenextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                    extendedViews.setInt(R.id.prgbarlevelblueextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                    extendedViews.setInt(R.id.prgbarlevelpurpleextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                    extendedViews.setInt(R.id.prgbarlevelvioletextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                    break;
                case 9:
                    extendedViews.setInt(R.id.prgbarlevelwhiteextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet); // there is SETTING VIOLET
                    extendedViews.setInt(R.id.prgbarlevelblackextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                    extendedViews.setInt(R.id.prgbarlevelgreyextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                    extendedViews.setInt(R.id.prgbarlevelredextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                    extendedViews.setInt(R.id.prgbarlevelorangeextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                    extendedViews.setInt(R.id.prgbarlevelyellowextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                    extendedViews.setInt(R.id.prgbarlevelgreenextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                    extendedViews.setInt(R.id.prgbarlevelblueextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                    extendedViews.setInt(R.id.prgbarlevelpurpleextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                    extendedViews.setInt(R.id.prgbarlevelvioletextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                    break;
                // Any stored value outside 0 to 9 lands here and sets the white drawable on each
                // bar listed below.
                default:
                    extendedViews.setInt(R.id.prgbarlevelwhiteextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    extendedViews.setInt(R.id.prgbarlevelblackextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    extendedViews.setInt(R.id.prgbarlevelgreyextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    extendedViews.setInt(R.id.prgbarlevelredextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    extendedViews.setInt(R.id.prgbarlevelorangeextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    extendedViews.setInt(R.id.prgbarlevelyellowextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    extendedViews.setInt(R.id.prgbarlevelgreenextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    extendedViews.setInt(R.id.prgbarlevelblueextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    extendedViews.setInt(R.id.prgbarlevelpurpleextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    extendedViews.setInt(R.id.prgbarlevelvioletextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    break;
            }

            // TXT EXTENDED level from settings
            String txtlevelcolorextended = settings.getCustomNotificationTxtLevelExtendedColor(context);
            // Reads the same charging flag and level as the simple layout, so both views report
            // the same state; only the text and image colour comes from a separate extended
            // setting.
            if (charging) {
                extendedViews.setViewVisibility(R.id.txtlevelextended_lytsrvmain, View.INVISIBLE);
                extendedViews.setViewVisibility(R.id.rltlevelchargingextended_lytsrvmain, View.VISIBLE);
                extendedViews.setTextColor(R.id.txtlevelchargingextended_lytsrvmain, Color.parseColor(txtlevelcolorextended));
                // Tints the charging image with the extended level colour through
                // ImageView.setColorFilter(int), matching the text beside it.
                extendedViews.setInt(R.id.imglevelchargingextended_lytsrvmain, "setColorFilter", Color.parseColor(txtlevelcolorextended));
                extendedViews.setTextViewText(R.id.txtlevelchargingextended_lytsrvmain, batteryLevel + "%");
            } else {
                extendedViews.setViewVisibility(R.id.txtlevelextended_lytsrvmain, View.VISIBLE);
                extendedViews.setViewVisibility(R.id.rltlevelchargingextended_lytsrvmain, View.INVISIBLE);
                extendedViews.setTextColor(R.id.txtlevelextended_lytsrvmain, Color.parseColor(txtlevelcolorextended));
                extendedViews.setTextViewText(R.id.txtlevelextended_lytsrvmain, batteryLevel + "%");
            }

            // TXT EXTENDED top from settings
            String txttop1extendedcolor = settings.getCustomNotificationTxtTop1ExtendedColor(context);
            // A null item text here also fails at the emptiness check below and ends the whole
            // update, including the already finished simple layout.
            String txttop1extendedtext = getTextItem(settings.getCustomNotificationTxtTop1ExtendedItem(context));
            // Applied below as raw pixels, just like the simple layout's sizes.
            float txttop1extendedsize = getTextSize(settings.getCustomNotificationTxtTop1ExtendedSize(context));

            extendedViews.setTextColor(R.id.txttop1extended_lytsrvmain, Color.parseColor(txttop1extendedcolor)); // is setting color
            extendedViews.setTextViewText(R.id.txttop1extended_lytsrvmain, txttop1extendedtext);       // there is setting text
            // On releases below API level 16, the extended slot keeps its layout text size.
            if (Build.VERSION.SDK_INT >= 16) {
                extendedViews.setTextViewTextSize(R.id.txttop1extended_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txttop1extendedsize); // there is setting size txt
            }
            // An empty slot is removed from the layout with GONE; a non-empty one keeps the
            // layout's own visibility.
            if (txttop1extendedtext.equals("") || txttop1extendedtext.isEmpty()) {
                extendedViews.setViewVisibility(R.id.txttop1extended_lytsrvmain, View.GONE);
            }

            String txttop2extendedcolor = settings.getCustomNotificationTxtTop2ExtendedColor(context);
            String txttop2extendedtext = getTextItem(settings.getCustomNotificationTxtTop2ExtendedItem(context));
            float txttop2extendedsize = getTextSize(settings.getCustomNotificationTxtTop2ExtendedSize(context));

            extendedViews.setTextColor(R.id.txttop2extended_lytsrvmain, Color.parseColor(txttop2extendedcolor)); // is setting color
            extendedViews.setTextViewText(R.id.txttop2extended_lytsrvmain, txttop2extendedtext);       // there is setting text
            if (Build.VERSION.SDK_INT >= 16) {
                extendedViews.setTextViewTextSize(R.id.txttop2extended_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txttop2extendedsize); // there is setting size txt
            }
            if (txttop2extendedtext.equals("") || txttop2extendedtext.isEmpty()) {
                extendedViews.setViewVisibility(R.id.txttop2extended_lytsrvmain, View.GONE);
            }

            String txttop3extendedcolor = settings.getCustomNotificationTxtTop3ExtendedColor(context);
            String txttop3extendedtext = getTextItem(settings.getCustomNotificationTxtTop3ExtendedItem(context));
            float txttop3extendedsize = getTextSize(settings.getCustomNotificationTxtTop3ExtendedSize(context));

            extendedViews.setTextColor(R.id.txttop3extended_lytsrvmain, Color.parseColor(txttop3extendedcolor)); // is setting color
            extendedViews.setTextViewText(R.id.txttop3extended_lytsrvmain, txttop3extendedtext);       // there is setting text
            if (Build.VERSION.SDK_INT >= 16) {
                extendedViews.setTextViewTextSize(R.id.txttop3extended_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txttop3extendedsize); // there is setting size txt
            }
            if (txttop3extendedtext.equals("") || txttop3extendedtext.isEmpty()) {
                extendedViews.setViewVisibility(R.id.txttop3extended_lytsrvmain, View.GONE);
            }

            String txttop4extendedcolor = settings.getCustomNotificationTxtTop4ExtendedColor(context);
            String txttop4extendedtext = getTextItem(settings.getCustomNotificationTxtTop4ExtendedItem(context));
            float txttop4extendedsize = getTextSize(settings.getCustomNotificationTxtTop4ExtendedSize(context));

            extendedViews.setTextColor(R.id.txttop4extended_lytsrvmain, Color.parseColor(txttop4extendedcolor)); // is setting color
            extendedViews.setTextViewText(R.id.txttop4extended_lytsrvmain, txttop4extendedtext);       // there is setting text
            if (Build.VERSION.SDK_INT >= 16) {
                extendedViews.setTextViewTextSize(R.id.txttop4extended_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txttop4extendedsize); // there is setting size txt
            }
            if (txttop4extendedtext.equals("") || txttop4extendedtext.isEmpty()) {
                extendedViews.setViewVisibility(R.id.txttop4extended_lytsrvmain, View.GONE);
            }

            String txttop5extendedcolor = settings.getCustomNotificationTxtTop5ExtendedColor(context);
            String txttop5extendedtext = getTextItem(settings.getCustomNotificationTxtTop5ExtendedItem(context));
            float txttop5extendedsize = getTextSize(settings.getCustomNotificationTxtTop5ExtendedSize(context));

            extendedViews.setTextColor(R.id.txttop5extended_lytsrvmain, Color.parseColor(txttop5extendedcolor)); // is setting color
            extendedViews.setTextViewText(R.id.txttop5extended_lytsrvmain, txttop5extendedtext);       // there is setting text
            if (Build.VERSION.SDK_INT >= 16) {
                extendedViews.setTextViewTextSize(R.id.txttop5extended_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txttop5extendedsize); // there is setting size txt
            }
            if (txttop5extendedtext.equals("") || txttop5extendedtext.isEmpty()) {
                extendedViews.setViewVisibility(R.id.txttop5extended_lytsrvmain, View.GONE);
            }

            // TXT EXTENDED bottom from settings
            String txtbottom1extendedcolor = settings.getCustomNotificationTxtBottom1ExtendedColor(context);
            // The extended bottom row follows the same colour, text, size and hide sequence as the
            // extended top row.
            String txtbottom1extendedtext = getTextItem(settings.getCustomNotificationTxtBottom1ExtendedItem(context));
            float txtbottom1extendedsize = getTextSize(settings.getCustomNotificationTxtBottom1ExtendedSize(context));

            extendedViews.setTextColor(R.id.txtbottom1extended_lytsrvmain, Color.parseColor(txtbottom1extendedcolor)); // is setting color
            extendedViews.setTextViewText(R.id.txtbottom1extended_lytsrvmain, txtbottom1extendedtext);       // there is setting text
            if (Build.VERSION.SDK_INT >= 16) {
                extendedViews.setTextViewTextSize(R.id.txtbottom1extended_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txtbottom1extendedsize); // there is setting size txt
            }
            if (txtbottom1extendedtext.equals("") || txtbottom1extendedtext.isEmpty()) {
                extendedViews.setViewVisibility(R.id.txtbottom1extended_lytsrvmain, View.GONE);
            }

            String txtbottom2extendedcolor = settings.getCustomNotificationTxtBottom2ExtendedColor(context);
            String txtbottom2extendedtext = getTextItem(settings.getCustomNotificationTxtBottom2ExtendedItem(context));
            float txtbottom2extendedsize = getTextSize(settings.getCustomNotificationTxtBottom2ExtendedSize(context));

            extendedViews.setTextColor(R.id.txtbottom2extended_lytsrvmain, Color.parseColor(txtbottom2extendedcolor)); // is setting color
            extendedViews.setTextViewText(R.id.txtbottom2extended_lytsrvmain, txtbottom2extendedtext);       // there is setting text
            if (Build.VERSION.SDK_INT >= 16) {
                extendedViews.setTextViewTextSize(R.id.txtbottom2extended_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txtbottom2extendedsize); // there is setting size txt
            }
            if (txtbottom2extendedtext.equals("") || txtbottom2extendedtext.isEmpty()) {
                extendedViews.setViewVisibility(R.id.txtbottom2extended_lytsrvmain, View.GONE);
            }

            String txtbottom3extendedcolor = settings.getCustomNotificationTxtBottom3ExtendedColor(context);
            String txtbottom3extendedtext = getTextItem(settings.getCustomNotificationTxtBottom3ExtendedItem(context));
            float txtbottom3extendedsize = getTextSize(settings.getCustomNotificationTxtBottom3ExtendedSize(context));

            extendedViews.setTextColor(R.id.txtbottom3extended_lytsrvmain, Color.parseColor(txtbottom3extendedcolor)); // is setting color
            extendedViews.setTextViewText(R.id.txtbottom3extended_lytsrvmain, txtbottom3extendedtext);       // there is setting text
            if (Build.VERSION.SDK_INT >= 16) {
                extendedViews.setTextViewTextSize(R.id.txtbottom3extended_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txtbottom3extendedsize); // there is setting size txt
            }
            if (txtbottom3extendedtext.equals("") || txtbottom3extendedtext.isEmpty()) {
                extendedViews.setViewVisibility(R.id.txtbottom3extended_lytsrvmain, View.GONE);
            }

            String txtbottom4extendedcolor = settings.getCustomNotificationTxtBottom4ExtendedColor(context);
            String txtbottom4extendedtext = getTextItem(settings.getCustomNotificationTxtBottom4ExtendedItem(context));
            float txtbottom4extendedsize = getTextSize(settings.getCustomNotificationTxtBottom4ExtendedSize(context));

            extendedViews.setTextColor(R.id.txtbottom4extended_lytsrvmain, Color.parseColor(txtbottom4extendedcolor)); // is setting color
            extendedViews.setTextViewText(R.id.txtbottom4extended_lytsrvmain, txtbottom4extendedtext);       // there is setting text
            if (Build.VERSION.SDK_INT >= 16) {
                extendedViews.setTextViewTextSize(R.id.txtbottom4extended_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txtbottom4extendedsize); // there is setting size txt
            }
            if (txtbottom4extendedtext.equals("") || txtbottom4extendedtext.isEmpty()) {
                extendedViews.setViewVisibility(R.id.txtbottom4extended_lytsrvmain, View.GONE);
            }

            String txtbottom5extendedcolor = settings.getCustomNotificationTxtBottom5ExtendedColor(context);
            String txtbottom5extendedtext = getTextItem(settings.getCustomNotificationTxtBottom5ExtendedItem(context));
            float txtbottom5extendedsize = getTextSize(settings.getCustomNotificationTxtBottom5ExtendedSize(context));

            extendedViews.setTextColor(R.id.txtbottom5extended_lytsrvmain, Color.parseColor(txtbottom5extendedcolor)); // is setting color
            extendedViews.setTextViewText(R.id.txtbottom5extended_lytsrvmain, txtbottom5extendedtext);       // there is setting text
            if (Build.VERSION.SDK_INT >= 16) {
                extendedViews.setTextViewTextSize(R.id.txtbottom5extended_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txtbottom5extendedsize); // there is setting size txt
            }
            if (txtbottom5extendedtext.equals("") || txtbottom5extendedtext.isEmpty()) {
                extendedViews.setViewVisibility(R.id.txtbottom5extended_lytsrvmain, View.GONE);
            }

            // TXT EXTENDED middle from settings
            String txtmiddle1extendedcolor = settings.getCustomNotificationTxtMiddle1ExtendedColor(context);
            // The middle row exists only in the extended layout. Its five slots work like the top
            // and bottom slots, each with its own settings keys, and an empty one is removed with
            // GONE.
            String txtmiddle1extendedtext = getTextItem(settings.getCustomNotificationTxtMiddle1ExtendedItem(context));
            float txtmiddle1extendedsize = getTextSize(settings.getCustomNotificationTxtMiddle1ExtendedSize(context));

            extendedViews.setTextColor(R.id.txtmiddle1extended_lytsrvmain, Color.parseColor(txtmiddle1extendedcolor)); // is setting color
            extendedViews.setTextViewText(R.id.txtmiddle1extended_lytsrvmain, txtmiddle1extendedtext);       // there is setting text
            if (Build.VERSION.SDK_INT >= 16) {
                extendedViews.setTextViewTextSize(R.id.txtmiddle1extended_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txtmiddle1extendedsize); // there is setting size txt
            }
            if (txtmiddle1extendedtext.equals("") || txtmiddle1extendedtext.isEmpty()) {
                extendedViews.setViewVisibility(R.id.txtmiddle1extended_lytsrvmain, View.GONE);
            }

            String txtmiddle2extendedcolor = settings.getCustomNotificationTxtMiddle2ExtendedColor(context);
            String txtmiddle2extendedtext = getTextItem(settings.getCustomNotificationTxtMiddle2ExtendedItem(context));
            float txtmiddle2extendedsize = getTextSize(settings.getCustomNotificationTxtMiddle2ExtendedSize(context));

            extendedViews.setTextColor(R.id.txtmiddle2extended_lytsrvmain, Color.parseColor(txtmiddle2extendedcolor)); // is setting color
            extendedViews.setTextViewText(R.id.txtmiddle2extended_lytsrvmain, txtmiddle2extendedtext);       // there is setting text
            if (Build.VERSION.SDK_INT >= 16) {
                extendedViews.setTextViewTextSize(R.id.txtmiddle2extended_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txtmiddle2extendedsize); // there is setting size txt
            }
            if (txtmiddle2extendedtext.equals("") || txtmiddle2extendedtext.isEmpty()) {
                extendedViews.setViewVisibility(R.id.txtmiddle2extended_lytsrvmain, View.GONE);
            }

            String txtmiddle3extendedcolor = settings.getCustomNotificationTxtMiddle3ExtendedColor(context);
            String txtmiddle3extendedtext = getTextItem(settings.getCustomNotificationTxtMiddle3ExtendedItem(context));
            float txtmiddle3extendedsize = getTextSize(settings.getCustomNotificationTxtMiddle3ExtendedSize(context));

            extendedViews.setTextColor(R.id.txtmiddle3extended_lytsrvmain, Color.parseColor(txtmiddle3extendedcolor)); // is setting color
            extendedViews.setTextViewText(R.id.txtmiddle3extended_lytsrvmain, txtmiddle3extendedtext);       // there is setting text
            if (Build.VERSION.SDK_INT >= 16) {
                extendedViews.setTextViewTextSize(R.id.txtmiddle3extended_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txtmiddle3extendedsize); // there is setting size txt
            }
            if (txtmiddle3extendedtext.equals("") || txtmiddle3extendedtext.isEmpty()) {
                extendedViews.setViewVisibility(R.id.txtmiddle3extended_lytsrvmain, View.GONE);
            }

            String txtmiddle4extendedcolor = settings.getCustomNotificationTxtMiddle4ExtendedColor(context);
            String txtmiddle4extendedtext = getTextItem(settings.getCustomNotificationTxtMiddle4ExtendedItem(context));
            float txtmiddle4extendedsize = getTextSize(settings.getCustomNotificationTxtMiddle4ExtendedSize(context));

            extendedViews.setTextColor(R.id.txtmiddle4extended_lytsrvmain, Color.parseColor(txtmiddle4extendedcolor)); // is setting color
            extendedViews.setTextViewText(R.id.txtmiddle4extended_lytsrvmain, txtmiddle4extendedtext);       // there is setting text
            if (Build.VERSION.SDK_INT >= 16) {
                extendedViews.setTextViewTextSize(R.id.txtmiddle4extended_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txtmiddle4extendedsize); // there is setting size txt
            }
            if (txtmiddle4extendedtext.equals("") || txtmiddle4extendedtext.isEmpty()) {
                extendedViews.setViewVisibility(R.id.txtmiddle4extended_lytsrvmain, View.GONE);
            }

            String txtmiddle5extendedcolor = settings.getCustomNotificationTxtMiddle5ExtendedColor(context);
            String txtmiddle5extendedtext = getTextItem(settings.getCustomNotificationTxtMiddle5ExtendedItem(context));
            float txtmiddle5extendedsize = getTextSize(settings.getCustomNotificationTxtMiddle5ExtendedSize(context));

            extendedViews.setTextColor(R.id.txtmiddle5extended_lytsrvmain, Color.parseColor(txtmiddle5extendedcolor)); // is setting color
            extendedViews.setTextViewText(R.id.txtmiddle5extended_lytsrvmain, txtmiddle5extendedtext);       // there is setting text
            if (Build.VERSION.SDK_INT >= 16) {
                extendedViews.setTextViewTextSize(R.id.txtmiddle5extended_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txtmiddle5extendedsize); // there is setting size txt
            }
            if (txtmiddle5extendedtext.equals("") || txtmiddle5extendedtext.isEmpty()) {
                extendedViews.setViewVisibility(R.id.txtmiddle5extended_lytsrvmain, View.GONE);
            }

            // END configuration base notification custom extended

            // Apply the custom views.
            notificationBuilder.setCustomContentView(simpleViews);
            // Both view trees are completely filled before either is handed to the builder. An
            // exception while building them therefore never leaves a half-configured view on the
            // builder.
            notificationBuilder.setCustomBigContentView(extendedViews);
            // These builder calls run on every update with fixed arguments, so they do not depend
            // on any setting.
            notificationBuilder.setOngoing(true);
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
            notificationBuilder.setWhen(0L);
            // notify below runs only if every step above returned normally. Otherwise the catch
            // block logs the failure and the notification already shown under id 1 stays as it
            // was.
            notificationBuilder.setShowWhen(false);

            // Fire the notification.
            notificationManager.notify(1, notificationBuilder.build());
        }
        catch (Exception e){
            // This call runs outside any try, so errorLogger must be non-null and writeLog must not
            // throw, or the exception leaves the method after all. Because notify was not reached,
            // any notification posted by an earlier call stays on screen unchanged. The label
            // passed is fixed, so every failure in this method is logged under the same name
            // whichever step threw. getMessage() is null for an exception created without a
            // message, and writeLog then receives null in that slot.
            errorLogger.writeLog(context, "ER", "SrvMain", "inizialize_notificationcustomextended", e.getMessage());
        }
    }


    /**
     * Posts notification 2 while the battery reports full and is charging. Cancels it once either
     * condition stops holding.
     */
    private void updateFullNotification() {

        try {

            // The status is matched against the localized resource text, so batteryStatus must
            // come from those same resources. A null batteryStatus throws here and is logged by
            // the catch below.
            if (batteryStatus.equals(context.getResources().getString(R.string.str_status_full)) && charging) {

                Intent notificationIntent = new Intent(SrvMain.this, ActMain.class);
                notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Request code 0 with an identical intent means every notification here shares one
                // PendingIntent that opens ActMain. NEW_TASK is set because the activity is
                // launched from a service context.
                PendingIntent pendingIntent = PendingIntent.getActivity(SrvMain.this, 0,
                        notificationIntent, 0);

                fullBuilder.setContentTitle(context.getResources().getString(R.string.str_title_notiffull));
                fullBuilder.setContentText(context.getResources().getString(R.string.str_desc_notiffull));
                fullBuilder.setContentIntent(pendingIntent);

                // Devices above API 19 get the full icon plus the accent color. Older ones only
                // get the reduced icon.
                if(Build.VERSION.SDK_INT > 19) {
                    fullBuilder.setSmallIcon(R.drawable.icn_charging);
                    fullBuilder.setColor(Color.parseColor("#17649A"));
                } else {
                    fullBuilder.setSmallIcon(R.drawable.icn_charging_reduced);;
                }

                fullBuilder.setOngoing(false);
                fullBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
                fullBuilder.setWhen(0L);
                fullBuilder.setShowWhen(false);

                // When the sound setting is off, setSound is not called at all. Because this
                // builder is a reused field, it keeps whatever sound an earlier call gave it.
                if (settings.getSound(context) == 1) {

                    if (fullNotifyActive == false) {
                        if(settings.getRestartService(context) == 0) {
                            fullBuilder.setSound(alarmSoundUri);
                        } else {
                            fullBuilder.setSound(null);}
                    } else { fullBuilder.setSound(null); }
                }

                if (settings.getServiceFullLed(context) == 1) {
                    String colorLed = settings.getColorServiceFullLed(context);
                    // The LED blinks 1000 ms on and 3000 ms off. A color string that parseColor
                    // rejects throws before notify, so nothing is posted and the flag stays
                    // unchanged.
                    fullBuilder.setLights(Color.parseColor(colorLed), 1000, 3000);
                }

                // Re-posting under the same ID 2 replaces the existing notification instead of
                // adding another.
                fullManager.notify(2, fullBuilder.build());

                // Vibration comes after posting and only on the first show, and never in silent
                // mode.
                if (settings.getVibrate(context) == 1) { if (fullNotifyActive == false) {
                    if(settings.getRestartService(context) == 0) { vibrator.vibrate(500); }
                }
                }
                fullNotifyActive = true;

            } else { if (fullNotifyActive)  { fullManager.cancel(2);
                fullNotifyActive = false; } }

        } catch (Exception e) {
            // Any failure is logged and swallowed, so the active flag keeps its previous value
            // until the next call.
            errorLogger.writeLog(context, "ER", "SrvMain", "inizialize_notiffull", e.getMessage());
        }

    } // updateFullNotification()


    /**
     * Posts notification 3 for any health text other than "good" or "unknown". The health text
     * itself is appended to the description.
     */
    private void updateHealthNotification() {

        try {

            // Like the status check above, this relies on batteryHealth using the same localized
            // strings.
            if (!batteryHealth.equals(context.getResources().getString(R.string.str_health_good)) &&  !batteryHealth.equals(context.getResources().getString(R.string.str_health_unknown))) {

                Intent notificationIntent = new Intent(SrvMain.this, ActMain.class);
                notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                PendingIntent pendingIntent = PendingIntent.getActivity(SrvMain.this, 0,
                        notificationIntent, 0);

                healthBuilder.setContentTitle(context.getResources().getString(R.string.str_title_notifhealth));
                healthBuilder.setContentText(context.getResources().getString(R.string.str_desc_notifhealth) + " " + batteryHealth );
                healthBuilder.setContentIntent(pendingIntent);

                if(Build.VERSION.SDK_INT > 19) {
                    healthBuilder.setSmallIcon(R.drawable.icn_health);
                    healthBuilder.setColor(Color.parseColor("#17649A"));
                } else { healthBuilder.setSmallIcon(R.drawable.icn_health_reduced); }

                healthBuilder.setOngoing(false);
                healthBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
                healthBuilder.setWhen(0L);
                healthBuilder.setShowWhen(false);

                if (settings.getSound(context) == 1) {

                    if (healthNotifyActive == false) {
                        if(settings.getRestartService(context) == 0) {
                            healthBuilder.setSound(alarmSoundUri);
                        } else { healthBuilder.setSound(null); }
                    } else { healthBuilder.setSound(null); }
                }

                if (settings.getServiceHealthLed(context) == 1) {
                    String colorLed = settings.getColorServiceHealthLed(context);
                    healthBuilder.setLights(Color.parseColor(colorLed), 1000, 3000);
                }

                healthManager.notify(3, healthBuilder.build());

                if (settings.getVibrate(context) == 1) { if (healthNotifyActive == false) {
                    if(settings.getRestartService(context) == 0) { vibrator.vibrate(500); }
                } }
                healthNotifyActive = true;

            } else { if (healthNotifyActive)  { healthManager.cancel(3); healthNotifyActive = false; } }

        } catch (Exception e) {
            errorLogger.writeLog(context, "ER", "SrvMain", "inizialize_notifhealth", e.getMessage());
        }

    } // updateHealthNotification()


    /**
     * Posts notification 6 while the level is at or below the user threshold and the device is not
     * charging. Turning the low setting off cancels a notification already shown.
     */
    private void updateLevelLowNotification() {

        try {

            if ( settings.getServiceBatteryLowIcon(context) == 1 ) {
                // The threshold is inclusive. With a threshold of 15, a level of exactly 15
                // already triggers.
                if ((batteryLevel <= settings.getLevelLow(context)) && !charging) {

                    Intent notificationIntent = new Intent(SrvMain.this, ActMain.class);
                    notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    PendingIntent pendingIntent = PendingIntent.getActivity(SrvMain.this, 0,
                            notificationIntent, 0);

                    levelLowBuilder.setContentTitle(context.getResources().getString(R.string.str_title_notiflevellow));
                    levelLowBuilder.setContentText(String.valueOf(batteryLevel) + "% " + context.getResources().getString(R.string.str_desc_notiflevellow));
                    levelLowBuilder.setContentIntent(pendingIntent);

                    if(Build.VERSION.SDK_INT > 19) {
                        levelLowBuilder.setSmallIcon(R.drawable.icn_alert);
                        levelLowBuilder.setColor(Color.parseColor("#17649A"));
                    } else { levelLowBuilder.setSmallIcon(R.drawable.icn_alert_reduced); }


                    levelLowBuilder.setOngoing(false);
                    levelLowBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
                    levelLowBuilder.setWhen(0L);
                    levelLowBuilder.setShowWhen(false);

                    if (settings.getSound(context) == 1) {

                        // This notification is tracked by levelLowNotifyActive and levelLowManager,
                        // not by the time-low fields.
                        if (!levelLowNotifyActive) {
                            if(settings.getRestartService(context) == 0) {
                                levelLowBuilder.setSound(alarmSoundUri);
                            } else { levelLowBuilder.setSound(null); }
                        } else { levelLowBuilder.setSound(null); }
                    }

                    if (settings.getServiceBatteryLowLed(context) == 1) {
                        String colorLed = settings.getColorServiceBatteryLowLed(context);
                        levelLowBuilder.setLights(Color.parseColor(colorLed), 1000, 3000);
                    }

                    levelLowManager.notify(6, levelLowBuilder.build());

                    if (settings.getVibrate(context) == 1) { if (!levelLowNotifyActive) {
                        if(settings.getRestartService(context) == 0) { vibrator.vibrate(500); }
                    } }

                    levelLowNotifyActive = true;

                } else { if (levelLowNotifyActive) { levelLowManager.cancel(6); levelLowNotifyActive = false; } }

            } else { if (levelLowNotifyActive) { levelLowManager.cancel(6); levelLowNotifyActive = false; } }

        } catch (Exception e) {
            errorLogger.writeLog(context, "ER", "SrvMain", "inizialize_notiflevellow", e.getMessage());
        }

    } // updateLevelLowNotification()


    /**
     * Posts notification 7 when the estimated remaining time is under one hour, within the minute
     * threshold, and the device is not charging.
     */
    private void updateTimeLowNotification() {

        try {

            if ( settings.getServiceBatteryLowIcon(context) == 1 ) {
                // Hours must be zero, so an estimate of 1 h 5 min never triggers, even with a
                // threshold above 65.
                if ( batteryLife.getLifetimeHours(context) == 0 && batteryLife.getLifetimeMinutes(context) <= settings.getTimeLow(context) && !charging ) {

                // Even when charging is false, the notification is only shown for discharging,
                // not-charging or unknown status. Any other status cancels it.
                if ( batteryStatus.equals(context.getResources().getString(R.string.str_status_discharging)) ||
                    batteryStatus.equals(context.getResources().getString(R.string.str_status_notcharging)) ||
                    batteryStatus.equals(context.getResources().getString(R.string.str_status_unknown))) {

                // An estimate of exactly 0 h 0 min is treated as "no estimate" and removes the
                // notification.
                if ( batteryLife.getLifetimeHours(context) == 0 && batteryLife.getLifetimeMinutes(context) == 0 ) {

                    if (timeLowNotifyActive) { timeLowManager.cancel(7); timeLowNotifyActive = false; }

                } else {

                    Intent notificationIntent = new Intent(SrvMain.this, ActMain.class);
                    notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    PendingIntent pendingIntent = PendingIntent.getActivity(SrvMain.this, 0,
                            notificationIntent, 0);

                    timeLowBuilder.setContentTitle(context.getResources().getString(R.string.str_title_notiftimelow));
                    // The text comes ready-made from batteryStats under "lifelong". A missing key
                    // yields null text.
                    timeLowBuilder.setContentText(batteryStats.getString("lifelong"));
                    timeLowBuilder.setContentIntent(pendingIntent);

                    if(Build.VERSION.SDK_INT > 19) {
                        timeLowBuilder.setSmallIcon(R.drawable.icn_status);
                        timeLowBuilder.setColor(Color.parseColor("#17649A"));
                    } else { timeLowBuilder.setSmallIcon(R.drawable.icn_status_reduced); }


                    timeLowBuilder.setOngoing(false);
                    timeLowBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
                    timeLowBuilder.setWhen(0L);
                    timeLowBuilder.setShowWhen(false);

                    if (settings.getSound(context) == 1) {

                        if (!timeLowNotifyActive) {
                            if(settings.getRestartService(context) == 0) {
                            timeLowBuilder.setSound(alarmSoundUri); } else { timeLowBuilder.setSound(null); } } else { timeLowBuilder.setSound(null); }
                    }

                    if (settings.getServiceBatteryLowLed(context) == 1) {
                        String colorLed = settings.getColorServiceBatteryLowLed(context);
                        timeLowBuilder.setLights(Color.parseColor(colorLed), 1000, 3000);
                    }

                    timeLowManager.notify(7, timeLowBuilder.build());

                    if (settings.getVibrate(context) == 1) { if (!timeLowNotifyActive) {
                        if(settings.getRestartService(context) == 0) { vibrator.vibrate(500); } } }

                    timeLowNotifyActive = true; }

                } else { if (timeLowNotifyActive) { timeLowManager.cancel(7); timeLowNotifyActive = false; } }

                } else { if (timeLowNotifyActive) { timeLowManager.cancel(7); timeLowNotifyActive = false; } }

            } else { if (timeLowNotifyActive) { timeLowManager.cancel(7); timeLowNotifyActive = false; } }

        } catch (Exception e) {
            errorLogger.writeLog(context, "ER", "SrvMain", "inizialize_notiftimelow", e.getMessage());
        }

    } // updateTimeLowNotification()


    /**
     * Posts notification 4 when the temperature reaches the high threshold for the chosen unit: 1
     * for Fahrenheit, 0 for Celsius. Any other unit value never triggers.
     */
    private void updateTempHighNotification() {

        try {

            if ( settings.getServiceTemperatureIcon(context) == 1 ) {

                // batteryTemperatureValue is read as a temperature in tenths, and the float
                // division keeps the fraction. For example, 415 becomes 41.5, which is at or above
                // a threshold of 41.
                boolean tempHigh = false;

                // the temperature is kept in tenths of a degree
                if ( settings.getUnit(context) == 1 && batteryTemperatureValue/10 * 1.8 + 32 >= settings.getTempHighF(context)) { tempHigh = true; }
                else if ( settings.getUnit(context) == 0 && batteryTemperatureValue/10 >= settings.getTempHighC(context)) { tempHigh = true; }

                if ( tempHigh ) {

                    Intent notificationIntent = new Intent(SrvMain.this, ActMain.class);
                    notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    PendingIntent pendingIntent = PendingIntent.getActivity(SrvMain.this, 0,
                            notificationIntent, 0);

                    tempHighBuilder.setContentTitle(context.getResources().getString(R.string.str_title_notiftemphigh));

                    // The Fahrenheit text comes from batteryTemperatureF. The Celsius text is
                    // taken from batteryTemperatureC.
                    if ( settings.getUnit(context) == 1) {
                        tempHighBuilder.setContentText(context.getResources().getString(R.string.str_desc_notiftemphigh) + " " + batteryTemperatureF);
                    } else { tempHighBuilder.setContentText(context.getResources().getString(R.string.str_desc_notiftemphigh) + " " + batteryTemperatureC); }

                    tempHighBuilder.setContentIntent(pendingIntent);

                    if(Build.VERSION.SDK_INT > 19) {
                        tempHighBuilder.setSmallIcon(R.drawable.icn_temperature);
                        tempHighBuilder.setColor(Color.parseColor("#17649A"));
                    } else { tempHighBuilder.setSmallIcon(R.drawable.icn_temperature_reduced); }


                    tempHighBuilder.setOngoing(false);
                    tempHighBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
                    tempHighBuilder.setWhen(0L);
                    tempHighBuilder.setShowWhen(false);

                    if (settings.getSound(context) == 1) {

                        if (!tempHighNotifyActive) {
                            if(settings.getRestartService(context) == 0) {
                                tempHighBuilder.setSound(alarmSoundUri); } else { tempHighBuilder.setSound(null); } } else { tempHighBuilder.setSound(null); }
                    }

                    if (settings.getServiceTemperatureLed(context) == 1) {
                        String colorLed = settings.getColorServiceTemperatureLed(context);
                        tempHighBuilder.setLights(Color.parseColor(colorLed), 1000, 3000);
                    }

                    tempHighManager.notify(4, tempHighBuilder.build());

                    if (settings.getVibrate(context) == 1) { if (!tempHighNotifyActive) {
                        if(settings.getRestartService(context) == 0) { vibrator.vibrate(500); } } }

                    tempHighNotifyActive = true;

                } else { if (tempHighNotifyActive) { tempHighManager.cancel(4); tempHighNotifyActive = false; } }

            } else { if (tempHighNotifyActive) { tempHighManager.cancel(4); tempHighNotifyActive = false; } }

        } catch (Exception e) {
            errorLogger.writeLog(context, "ER", "SrvMain", "inizialize_notiftemphigh", e.getMessage());
        }

    } // updateTempHighNotification()


    /**
     * Mirror of the high check, as notification 5 with tempLowNotifyActive: it triggers at or below
     * the low threshold. For example, 45 becomes 4.5, which is at or below a threshold of 5.
     */
    private void updateTempLowNotification() {

        try {

            if (settings.getServiceTemperatureIcon(context) == 1) {

                // Low and high are checked independently, so the unit setting decides which
                // threshold pair applies.
                boolean tempLow = false;

                // the temperature is kept in tenths of a degree
                if (settings.getUnit(context) == 1 && batteryTemperatureValue / 10 * 1.8 + 32 <= settings.getTempLowF(context))
                {
                    tempLow = true;
                }
                else if (settings.getUnit(context) == 0 && batteryTemperatureValue / 10 <= settings.getTempLowC(context))
                {
                    tempLow = true;
                }

                if (tempLow) {

                    Intent notificationIntent = new Intent(SrvMain.this, ActMain.class);
                    notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    PendingIntent pendingIntent = PendingIntent.getActivity(SrvMain.this, 0,
                            notificationIntent, 0);

                    tempLowBuilder.setContentTitle(context.getResources().getString(R.string.str_title_notiftemplow));

                    if (settings.getUnit(context) == 1) {
                        tempLowBuilder.setContentText(context.getResources().getString(R.string.str_desc_notiftemplow) + " " + batteryTemperatureF);
                    }
                    else
                    {
                        tempLowBuilder.setContentText(context.getResources().getString(R.string.str_desc_notiftemplow) + " " + batteryTemperatureC);
                    }

                    tempLowBuilder.setContentIntent(pendingIntent);

                    if (Build.VERSION.SDK_INT > 19) {
                        tempLowBuilder.setSmallIcon(R.drawable.icn_temperature);
                        tempLowBuilder.setColor(Color.parseColor("#17649A"));

                    }
                    else { tempLowBuilder.setSmallIcon(R.drawable.icn_temperature_reduced); }


                    tempLowBuilder.setOngoing(false);
                    tempLowBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
                    tempLowBuilder.setWhen(0L);
                    tempLowBuilder.setShowWhen(false);

                    if (settings.getSound(context) == 1) {

                        if (!tempLowNotifyActive) {
                            if(settings.getRestartService(context) == 0) {
                            tempLowBuilder.setSound(alarmSoundUri); } else { tempLowBuilder.setSound(null); } } else { tempLowBuilder.setSound(null); }
                    }

                    if (settings.getServiceTemperatureLed(context) == 1) {
                        String colorLed = settings.getColorServiceTemperatureLed(context);
                        tempLowBuilder.setLights(Color.parseColor(colorLed), 1000, 3000);
                    }

                    tempLowManager.notify(5, tempLowBuilder.build());

                    if (settings.getVibrate(context) == 1) { if (!tempLowNotifyActive) {
                        if(settings.getRestartService(context) == 0) { vibrator.vibrate(500); } } }

                    tempLowNotifyActive = true;


                    }
                    else { if (tempLowNotifyActive) { tempLowManager.cancel(5); tempLowNotifyActive = false; } }

                } else { if (tempLowNotifyActive) { tempLowManager.cancel(5); tempLowNotifyActive = false; } }


        } catch (Exception e) {
            errorLogger.writeLog(context, "ER", "SrvMain", "inizialize_notiftemplow", e.getMessage());
        }

    } // updateTempLowNotification()


    /**
     * Returning null means this service can only be started, never bound.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }


    @Override
    public void onCreate() {
        super.onCreate();

        try {
            // A failure here is only logged, so the service stays running with whatever state was
            // set before the exception.
            initialize();
        } catch (Exception e) {
            errorLogger.writeLog(context, "ER", "SrvMain", "onCreate", e.getMessage());
        }

    } // onCreate()

	@Override
	public void onDestroy() {
	    super.onDestroy();
	    try {
			 // Each flag guards its unregisterReceiver call, which throws if the receiver is not
			 // registered.
			 if (batteryReceiverRegistered) {
				 unregisterReceiver(batteryChangedReceiver);
				 batteryReceiverRegistered = false;
			 }
			 if (screenOnReceiverRegistered){
				 unregisterReceiver(screenOnReceiver);
				 screenOnReceiverRegistered = false;
				 screenOn = true;
			 }
			 if (screenOffReceiverRegistered){
				 unregisterReceiver(screenOffReceiver);
				 screenOffReceiverRegistered = false;
				 screenOn = true;
			 }
			 if (notificationShown){
				 // Notification ids: 1 status, 2 full, 3 health, 4 high temperature, 5 low
				 // temperature, 6 low level, 7 low time. Each cancel must use the id its
				 // notification was posted with.
				 notificationManager.cancel(1);
				 notificationShown = false;
			 }
			 if (fullNotifyActive){
				 fullManager.cancel(2);
				 fullNotifyActive = false;
			 }
			 if (healthNotifyActive){
				 healthManager.cancel(3);
				 healthNotifyActive = false;
			 }
			 if (levelLowNotifyActive){
				 levelLowManager.cancel(6);
				 levelLowNotifyActive = false;
			 }
			 if (timeLowNotifyActive){
				 timeLowManager.cancel(7);
				 timeLowNotifyActive = false;
			 }
			 if (tempHighNotifyActive){
				 tempHighManager.cancel(4);
				 tempHighNotifyActive = false;
			 }
			 if (tempLowNotifyActive){
				 tempLowManager.cancel(5);
				 tempLowNotifyActive = false;
			 }
		} catch (Exception e) {
			errorLogger.writeLog(context, "ER", "SrvMain", "onDestroy", e.getMessage());
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
	    try {
			registerReceiver(batteryChangedReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
			batteryReceiverRegistered = true;
			registerReceiver(screenOnReceiver, new IntentFilter(Intent.ACTION_SCREEN_ON));
			screenOnReceiverRegistered = true;
			registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
			screenOffReceiverRegistered = true;
			if (settings.getServiceLevelIcon(context) == 1) {
				updateNotification();
				notificationShown = true;
				// Id 1 is the same id that is cancelled as notificationManager.cancel(1), so the
				// foreground notification and the status notification are one entry.
				startForeground(1, notificationBuilder.build());
			}
		} catch (Exception e) {
			errorLogger.writeLog(context, "ER", "SrvMain", "onStartCommand", e.getMessage());
		}
    	// Sticky is returned even when registration above failed, so the system may restart the
    	// service.
    	return Service.START_STICKY;
	}

	/**
	 * Reads the current battery values, stores a row when due, then pushes the results to
	 * notifications, receivers and widgets.
	 */
	private class BatteryBroadcastThread extends Thread {
		@Override
		public void run() {
			try {
				// Get values
				boolean recordSaved = false;
				lastTime = System.currentTimeMillis();
				batteryLevel = batteryReader.getLevel(context);
				batteryStatus = batteryReader.getStatus(context);
				batteryStatusCode = batteryReader.getStatusCode(context);
				batteryHealth = batteryReader.getHealth(context);
				batteryHealthCode = batteryReader.getHealthCode(context);
				batteryTemperatureC = batteryReader.getTemperatureCelsius(context);
				batteryTemperatureF = batteryReader.getTemperatureFahrenheit(context);
				batteryTemperatureValue = batteryReader.getTemperatureValue(context);
				batteryVoltage = batteryReader.getVoltageText(context);
				batteryVoltageValue = batteryReader.getVoltageValue(context);
				batteryTechnology = batteryReader.getTechnology(context);
				batteryCapacity = batteryReader.getCapacity(context, SrvMain.this, settings.getBatteryCapacityMode(context));
				charging = batteryReader.isPlugged(context);
				batteryPlug = batteryReader.getPlugType(context);
				batteryChargeCounter = batteryReader.getChargeCounter(context);
				batteryCurrentAverage = batteryReader.getCurrentAverage(context);
				batteryCurrentNow = batteryReader.getCurrentNow(context);
				batteryEnergyCounter = batteryReader.getEnergyCounter(context);
				// Check last record time
				if (lastRecordTime == 0) {
					batteryRecorder.saveNew(context, batteryLevel, batteryStatusCode, batteryTemperatureValue, batteryVoltageValue, batteryHealthCode, true);
					lastRecordTime = lastTime;
					lastBatteryLevel = batteryLevel;
					lastStatusCode = batteryStatusCode;
					lastHealthCode = batteryHealthCode;
					recordSaved = true;
				} else {
					// Whole-second gap since the last stored record. For example, lastTime
					// 1,000,500 ms and lastRecordTime 900,200 ms give 1000 − 900 = 100 s.
					long secondsSinceRecord = TimeUnit.MILLISECONDS.toSeconds(lastTime) - TimeUnit.MILLISECONDS.toSeconds(lastRecordTime);
					// With level, status and health unchanged, a row is only stored after a
					// time gap: 60 s while the screen is on, otherwise 150 s. Any change in those
					// three values stores a row at once.
					if ((lastBatteryLevel == batteryLevel) && (lastStatusCode == batteryStatusCode) && (lastHealthCode == batteryHealthCode)) {
						if ((secondsSinceRecord >= 60) && (screenOn)){
							batteryRecorder.saveNew(context, batteryLevel, batteryStatusCode, batteryTemperatureValue, batteryVoltageValue, batteryHealthCode, false);
							lastRecordTime = lastTime;
							lastBatteryLevel = batteryLevel;
							lastStatusCode = batteryStatusCode;
							lastHealthCode = batteryHealthCode;
							recordSaved = true;
						} else if (secondsSinceRecord >= 150){
							batteryRecorder.saveNew(context, batteryLevel, batteryStatusCode, batteryTemperatureValue, batteryVoltageValue, batteryHealthCode, false);
							lastRecordTime = lastTime;
							lastBatteryLevel = batteryLevel;
							lastStatusCode = batteryStatusCode;
							lastHealthCode = batteryHealthCode;
							recordSaved = true;
						}
					} else {
						batteryRecorder.saveNew(context, batteryLevel, batteryStatusCode, batteryTemperatureValue, batteryVoltageValue, batteryHealthCode, false);
						lastRecordTime = lastTime;
						lastBatteryLevel = batteryLevel;
						lastStatusCode = batteryStatusCode;
						lastHealthCode = batteryHealthCode;
						recordSaved = true;
					}
				}
				// Statistics, broadcasts, notifications and widgets are refreshed only when a row
				// was just stored, so skipped readings cause no UI work.
				if (recordSaved) {
					Bundle lastChanges = batteryLife.getLastChanges(context, batteryLevel, batteryTemperatureValue, batteryVoltageValue);
					Bundle batteryStatsLife = batteryLife.getLife(context, batteryStatus, batteryLevel, settings.get24Hour(context), firstUpdate);
					// batteryStats is reused across runs, so each key is overwritten on every
					// stored reading.
					batteryStats.putString("batterystatus", batteryStatus);
					batteryStats.putString("batterytemperaturef", batteryTemperatureF);
					batteryStats.putString("batterytemperaturec", batteryTemperatureC);
					batteryStats.putString("batteryvoltage", batteryVoltage);
					batteryStats.putString("batterycapacity", batteryCapacity);
					batteryStats.putString("batteryhealth", batteryHealth);
					batteryStats.putString("batterytech", batteryTechnology);
					batteryStats.putString("batteryplug", batteryPlug);
					batteryStats.putString("lifelong", batteryStatsLife.getString("lifelong"));
					batteryStats.putString("lifeshort", batteryStatsLife.getString("lifeshort"));
					batteryStats.putInt("chargingcount", batteryLife.getChargingCount(context));
					batteryStats.putString("last30minuteslevel", lastChanges.getString("level30minutes"));
					batteryStats.putString("last30minutestemperature", lastChanges.getString("temperature30minutes"));
					batteryStats.putString("last30minutesvoltage", lastChanges.getString("voltage30minutes"));
					batteryStats.putString("last3hourslevel", lastChanges.getString("level3hours"));
					batteryStats.putString("last3hourstemperature", lastChanges.getString("temperature3hours"));
					batteryStats.putString("last3hoursvoltage", lastChanges.getString("voltage3hours"));
					batteryStats.putString("timeestimateddischarging", batteryLife.getTimeEstimated(context, "discharging"));
					batteryStats.putString("timeestimatedcharging", batteryLife.getTimeEstimated(context, "charging"));
					batteryStats.putString("percentestimateddischarging", batteryLife.getPercentEstimated(context, "discharging"));
					batteryStats.putString("percentestimatedcharging", batteryLife.getPercentEstimated(context, "charging"));
					batteryStats.putString("batterychargecounter", batteryChargeCounter);
					batteryStats.putString("batterycurrentaverage", batteryCurrentAverage);
					batteryStats.putString("batterycurrentnow", batteryCurrentNow);
					batteryStats.putString("batteryenergycounter", batteryEnergyCounter);
					if (settings.getServiceLevelIcon(context) == 1) {
						updateNotification();
						notificationShown = true;
					} else if (notificationShown) {
						notificationManager.cancel(1);
						notificationShown = false;
					}
					// Receivers of this action read the values by the key names put above.
					Intent intent = new Intent();
					intent.setAction("tbattery.broadcastbattery");
					intent.putExtras(batteryStats);
					sendBroadcast(intent);
					if (settings.getServiceFullIcon(context) == 1) {
						updateFullNotification();
					} else if (fullNotifyActive) {
						fullManager.cancel(2);
						fullNotifyActive = false;
					}
					if (settings.getServiceHealthIcon(context) == 1) {
						updateHealthNotification();
					} else if (healthNotifyActive){
						healthManager.cancel(3);
						healthNotifyActive = false;
					}
					// One setting controls both the charge (6) and capacity (7) notifications.
					if (settings.getServiceBatteryLowIcon(context) == 1) {
						updateLevelLowNotification();
						updateTimeLowNotification();
					} else {
						if (levelLowNotifyActive){
							levelLowManager.cancel(6);
							levelLowNotifyActive = false;
						}
						if (timeLowNotifyActive){
							timeLowManager.cancel(7);
							timeLowNotifyActive = false;
						}
					}
					if (settings.getServiceTemperatureIcon(context) == 1){
						updateTempHighNotification();
						updateTempLowNotification();
					} else {
						if (tempHighNotifyActive){
							tempHighManager.cancel(4);
							tempHighNotifyActive = false;
						}
						if (tempLowNotifyActive) {
							tempLowManager.cancel(5);
							tempLowNotifyActive = false;
						}
					}
					updateWidget1x1(context);
					updateWidget2x2(context);
					updateWidget4x4(context);
					// The refresh flag is cleared only after all three widgets are updated.
					settings.setRestartService(context, 0);
				}
			} catch (Exception e) {
				errorLogger.writeLog(context, "ER", "thrd_broadcastbattery", "run", e.getMessage());
			}
		}
	}

	/**
	 * Deletes rows older than 24 hours, measured from the given start time in epoch milliseconds.
	 */
	private class CleanDbThread extends Thread {
		long startTime;
		public CleanDbThread(long sTime){
			startTime = sTime;
		}

		@Override
		public void run() {
			try {
				// Cleanup only runs while the screen is off.
				if (!screenOn) {
					String cleanTime = batteryLife.getCleanDbDateTime(context);
					// A non-numeric stored clean time throws here, and the catch below skips the
					// cleanup.
					long lastCleanTime = Long.parseLong(cleanTime);
					long startHours = TimeUnit.MILLISECONDS.toHours(startTime);
					long thenHours = TimeUnit.MILLISECONDS.toHours(lastCleanTime);
					long hoursSince = startHours - thenHours;
					// Cleanup runs at most once per clock-hour change. The new clean time is saved
					// before the work, so a failure below is not retried until the next hour.
					if (hoursSince>=1) { // 1 hour
						batteryLife.setCleanDbDateTime(context, Long.toString(startTime));
						DatabaseHelper databaseHelper = new DatabaseHelper(context);
						SQLiteDatabase database = databaseHelper.getReadableDatabase();
						Cursor cursor = database.query("tbattery", null, null, null, null, null, "datetime" + " ASC");
						cursor.moveToFirst();
						// An empty table skips the scan.
						if (cursor.getCount()>=1){
							while (true){
								String paramTime = cursor.getString(cursor.getColumnIndex("datetime"));
								long dateTime = Long.parseLong(paramTime);
								startHours = TimeUnit.MILLISECONDS.toHours(startTime);
								thenHours = TimeUnit.MILLISECONDS.toHours(dateTime);
								hoursSince = startHours - thenHours;
								// Rows are read oldest first, so the first row within 24 hours
								// ends the scan because all later rows are newer. Hours are
								// truncated before subtracting: start 25:10 and row 00:50 give 25
								// − 0 = 25, so the row is deleted.
								if (hoursSince<=24){ // 24 hours
									cursor.moveToLast();
									break;
								} else {
									// Deletes every row with this exact datetime value, not only
									// the row under the cursor.
									String query = "datetime" + " = " + Long.toString(dateTime);
									database.delete("tbattery", query, null);
								}
								boolean entry = cursor.moveToNext();
								if (!entry){
									break;
								}
							}
						}
						cursor.close();
						databaseHelper.close();
					}
				}
			} catch (Exception e) {
				errorLogger.writeLog(context, "ER", "thrd_cleandb", "run", e.getMessage());
			}
		}
	}

}
