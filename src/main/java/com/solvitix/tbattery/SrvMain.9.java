package com.solvitix.tbattery;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Vibrator;
import android.support.v7.app.NotificationCompat;

/**
 * Background service that turns the latest battery readings into up to six notifications: full,
 * health, high and low temperature, low level and low remaining time. Each one has its own
 * notification ID and its own "active" flag.
 */
public class SrvMain extends Service {


    String levelText;
    float batteryPercent;
    String batteryTemperatureF;
    boolean charging;

    /**
     * Each active flag records whether its notification is posted now. Sound and vibration fire
     * only on the false-to-true change. Later refreshes re-post quietly, and the notification is
     * cancelled only when its flag is set.
     */
    NotificationManager fullManager;
    NotificationCompat.Builder fullBuilder;
    boolean fullNotifyActive = false;

    NotificationManager capacityNotifier;
    boolean capacityNotifyActive = false;

    NotificationManager chargeNotifier;
    NotificationCompat.Builder levelBuilder;
    boolean chargeNotifyActive = false;

    NotificationManager healthManager;
    NotificationCompat.Builder healthBuilder;
    boolean flagS = false;

    NotificationManager notifyManagerE;
    NotificationCompat.Builder notifyBuilderE;
    boolean flagV = false;

    NotificationManager notifyManagerF;
    NotificationCompat.Builder notifyBuilderF;
    boolean flagW = false;

    Uri alarmSoundUri;
    int appWidgetId;
    NotificationCompat.Builder notifyBuilderD;

    BatteryLife logger;
    Bundle batteryStats;
    int batteryLevel;
    String batteryHealth;
    String batteryStatus;
    ErrorLog prefs;
    AppSettings settings;
    Context context;

    Vibrator vibrator;
    int batteryPlugType;
    long lastUpdateTime;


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
                PendingIntent intent = PendingIntent.getActivity(SrvMain.this, 0,
                        notificationIntent, 0);

                fullBuilder.a(context.getResources().getString(R.string.str_title_notiffull));
                fullBuilder.b(context.getResources().getString(R.string.str_desc_notiffull));
                fullBuilder.a(intent);

                // Devices above API 19 get the full icon plus the accent color. Older ones only
                // get the reduced icon.
                if(Build.VERSION.SDK_INT > 19) {
                    fullBuilder.a(R.drawable.icn_charging);
                    fullBuilder.c(Color.parseColor("#17649A"));
                } else {
                    fullBuilder.a(R.drawable.icn_charging_reduced);;
                }

                fullBuilder.b(false);
                fullBuilder.b(2);
                fullBuilder.a(0L);
                fullBuilder.a(false);

                // When the sound setting is off, setSound is not called at all. Because this
                // builder is a reused field, it keeps whatever sound an earlier call gave it.
                if (settings.getNotifySound(context) == 1) {

                    if (fullNotifyActive == false) {
                        if(settings.getSilentMode(context) == 0) {
                            fullBuilder.setSound(alarmSoundUri);
                        } else {
                            fullBuilder.setSound((Uri) null);}
                    } else { fullBuilder.setSound((Uri) null); }
                }

                if (settings.getFullLedEnabled(context) == 1) {
                    String colorLed = settings.getFullLedColor(context);
                    // The LED blinks 1000 ms on and 3000 ms off. A color string that parseColor
                    // rejects throws before notify, so nothing is posted and the flag stays
                    // unchanged.
                    fullBuilder.setLights(Color.parseColor(colorLed), 1000, 3000);
                }

                // Re-posting under the same ID 2 replaces the existing notification instead of
                // adding another.
                fullManager.notify(2, fullBuilder.a());

                // Vibration comes after posting and only on the first show, and never in silent
                // mode.
                if (settings.getNotifyVibrate(context) == 1) { if (fullNotifyActive == false) {
                    if(settings.getSilentMode(context) == 0) { vibrator.vibrate(500); }
                }
                }
                fullNotifyActive = true;

            } else { if (fullNotifyActive)  { fullManager.cancel(2);
                fullNotifyActive = false; } }

        } catch (Exception e) {
            // Any failure is logged and swallowed, so the active flag keeps its previous value
            // until the next call.
            prefs.writeLog(context, "ER", "SrvMain", "inizialize_notiffull", e.getMessage());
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
                PendingIntent intent = PendingIntent.getActivity(SrvMain.this, 0,
                        notificationIntent, 0);

                healthBuilder.a(context.getResources().getString(R.string.str_title_notifhealth));
                healthBuilder.b(context.getResources().getString(R.string.str_desc_notifhealth) + " " + batteryHealth );
                healthBuilder.a(intent);

                if(Build.VERSION.SDK_INT > 19) {
                    healthBuilder.a(R.drawable.icn_health);
                    healthBuilder.c(Color.parseColor("#17649A"));
                } else { healthBuilder.a(R.drawable.icn_health_reduced); }

                healthBuilder.b(false);
                healthBuilder.b(2);
                healthBuilder.a(0L);
                healthBuilder.a(false);

                if (settings.getNotifySound(context) == 1) {

                    if (flagS == false) {
                        if(settings.getSilentMode(context) == 0) {
                            healthBuilder.setSound(alarmSoundUri);
                        } else { healthBuilder.setSound((Uri)null); }
                    } else { healthBuilder.setSound((Uri)null); }
                }

                if (settings.getHealthLedEnabled(context) == 1) {
                    String colorLed = settings.getHealthLedColor(context);
                    healthBuilder.setLights(Color.parseColor(colorLed), 1000, 3000);
                }

                healthManager.notify(3, healthBuilder.a());

                if (settings.getNotifyVibrate(context) == 1) { if (flagS == false) {
                    if(settings.getSilentMode(context) == 0) { vibrator.vibrate(500); }
                } }
                flagS = true;

            } else { if (flagS)  { healthManager.cancel(3); flagS = false; } }

        } catch (Exception e) {
            prefs.writeLog(context, "ER", "SrvMain", "inizialize_notifhealth", e.getMessage());
        }

    } // updateHealthNotification()


    /**
     * Posts notification 6 while the level is at or below the user threshold and the device is not
     * charging. Turning the low setting off cancels a notification already shown.
     */
    private void updateLevelLowNotification() {

        try {

            if ( settings.getLowNotifyEnabled(context) == 1 ) {
                // The threshold is inclusive. With a threshold of 15, a level of exactly 15
                // already triggers.
                if ((batteryLevel <= settings.getLowLevelThreshold(context)) && !charging) {

                    Intent notificationIntent = new Intent(SrvMain.this, ActMain.class);
                    notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    PendingIntent intent = PendingIntent.getActivity(SrvMain.this, 0,
                            notificationIntent, 0);

                    levelBuilder.a(context.getResources().getString(R.string.str_title_notiflevellow));
                    levelBuilder.b(String.valueOf(batteryLevel) + "% " + context.getResources().getString(R.string.str_desc_notiflevellow));
                    levelBuilder.a(intent);

                    if(Build.VERSION.SDK_INT > 19) {
                        levelBuilder.a(R.drawable.icn_alert);
                        levelBuilder.c(Color.parseColor("#17649A"));
                    } else { levelBuilder.a(R.drawable.icn_alert_reduced); }


                    levelBuilder.b(false);
                    levelBuilder.b(2);
                    levelBuilder.a(0L);
                    levelBuilder.a(false);

                    if (settings.getNotifySound(context) == 1) {

                        // This notification is tracked by chargeNotifyActive and chargeNotifier,
                        // not by the capacity fields.
                        if (!chargeNotifyActive) {
                            if(settings.getSilentMode(context) == 0) {
                                levelBuilder.setSound(alarmSoundUri);
                            } else { levelBuilder.setSound((Uri) null); }
                        } else { levelBuilder.setSound((Uri)null); }
                    }

                    if (settings.getLowLedEnabled(context) == 1) {
                        String colorLed = settings.getLowLedColor(context);
                        levelBuilder.setLights(Color.parseColor(colorLed), 1000, 3000);
                    }

                    chargeNotifier.notify(6, levelBuilder.a());

                    if (settings.getNotifyVibrate(context) == 1) { if (!chargeNotifyActive) {
                        if(settings.getSilentMode(context) == 0) { vibrator.vibrate(500); }
                    } }

                    chargeNotifyActive = true;

                } else { if (chargeNotifyActive) { chargeNotifier.cancel(6); chargeNotifyActive = false; } }

            } else { if (chargeNotifyActive) { chargeNotifier.cancel(6); chargeNotifyActive = false; } }

        } catch (Exception e) {
            prefs.writeLog(context, "ER", "SrvMain", "inizialize_notiflevellow", e.getMessage());
        }

    } // updateLevelLowNotification()


    /**
     * Posts notification 7 when the estimated remaining time is under one hour, within the minute
     * threshold, and the device is not charging.
     */
    private void updateTimeLowNotification() {

        try {

            if ( settings.getLowNotifyEnabled(context) == 1 ) {
                // Hours must be zero, so an estimate of 1 h 5 min never triggers, even with a
                // threshold above 65.
                if ( logger.getLifetimeHours(context) == 0 && logger.getLifetimeMinutes(context) <= settings.getLowTimeThreshold(context) && !charging ) {

                // Even when charging is false, the notification is only shown for discharging,
                // not-charging or unknown status. Any other status cancels it.
                if ( batteryStatus.equals(context.getResources().getString(R.string.str_status_discharging)) ||
                    batteryStatus.equals(context.getResources().getString(R.string.str_status_notcharging)) ||
                    batteryStatus.equals(context.getResources().getString(R.string.str_status_unknown))) {

                // An estimate of exactly 0 h 0 min is treated as "no estimate" and removes the
                // notification.
                if ( logger.getLifetimeHours(context) == 0 && logger.getLifetimeMinutes(context) == 0 ) {

                    if (capacityNotifyActive) { capacityNotifier.cancel(7); capacityNotifyActive = false; }

                } else {

                    Intent notificationIntent = new Intent(SrvMain.this, ActMain.class);
                    notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    PendingIntent intent = PendingIntent.getActivity(SrvMain.this, 0,
                            notificationIntent, 0);

                    notifyBuilderD.a(context.getResources().getString(R.string.str_title_notiftimelow));
                    // The text comes ready-made from batteryStats under "lifelong". A missing key
                    // yields null text.
                    notifyBuilderD.b(batteryStats.getString("lifelong"));
                    notifyBuilderD.a(intent);

                    if(Build.VERSION.SDK_INT > 19) {
                        notifyBuilderD.a(R.drawable.icn_status);
                        notifyBuilderD.c(Color.parseColor("#17649A"));
                    } else { notifyBuilderD.a(R.drawable.icn_status_reduced); }


                    notifyBuilderD.b(false);
                    notifyBuilderD.b(2);
                    notifyBuilderD.a(0L);
                    notifyBuilderD.a(false);

                    if (settings.getNotifySound(context) == 1) {

                        if (!capacityNotifyActive) {
                            if(settings.getSilentMode(context) == 0) {
                            notifyBuilderD.setSound(alarmSoundUri); } else { notifyBuilderD.setSound((Uri)null); } } else { notifyBuilderD.setSound((Uri)null); }
                    }

                    if (settings.getLowLedEnabled(context) == 1) {
                        String colorLed = settings.getLowLedColor(context);
                        notifyBuilderD.setLights(Color.parseColor(colorLed), 1000, 3000);
                    }

                    capacityNotifier.notify(7, notifyBuilderD.a());

                    if (settings.getNotifyVibrate(context) == 1) { if (!capacityNotifyActive) {
                        if(settings.getSilentMode(context) == 0) { vibrator.vibrate(500); } } }

                    capacityNotifyActive = true; }

                } else { if (capacityNotifyActive) { capacityNotifier.cancel(7); capacityNotifyActive = false; } }

                } else { if (capacityNotifyActive) { capacityNotifier.cancel(7); capacityNotifyActive = false; } }

            } else { if (capacityNotifyActive) { capacityNotifier.cancel(7); capacityNotifyActive = false; } }

        } catch (Exception e) {
            prefs.writeLog(context, "ER", "SrvMain", "inizialize_notiftimelow", e.getMessage());
        }

    } // updateTimeLowNotification()


    /**
     * Posts notification 4 when the temperature reaches the high threshold for the chosen unit: 1
     * for Fahrenheit, 0 for Celsius. Any other unit value never triggers.
     */
    private void updateTempHighNotification() {

        try {

            if ( settings.getTempNotifyEnabled(context) == 1 ) {

                // batteryPercent is read as a temperature in tenths, and the float division keeps
                // the fraction. For example, 415 becomes 41.5, which is at or above a threshold of
                // 41.
                boolean tempHigh = false;

                // the temperature is kept in tenths of a degree
                if ( settings.getTempUnit(context) == 1 && batteryPercent/10 >= settings.getTempHighFahrenheit(context)) { tempHigh = true; }
                else if ( settings.getTempUnit(context) == 0 && batteryPercent/10 >= settings.getTempHighCelsius(context)) { tempHigh = true; }

                if ( tempHigh ) {

                    Intent notificationIntent = new Intent(SrvMain.this, ActMain.class);
                    notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    PendingIntent intent = PendingIntent.getActivity(SrvMain.this, 0,
                            notificationIntent, 0);

                    notifyBuilderE.a(context.getResources().getString(R.string.str_title_notiftemphigh));

                    // The Fahrenheit text comes from batteryTemperatureF. The Celsius text is
                    // taken from levelText.
                    if ( settings.getTempUnit(context) == 1) {
                        notifyBuilderE.b(context.getResources().getString(R.string.str_desc_notiftemphigh) + " " + batteryTemperatureF);
                    } else { notifyBuilderE.b(context.getResources().getString(R.string.str_desc_notiftemphigh) + " " + levelText); }

                    notifyBuilderE.a(intent);

                    if(Build.VERSION.SDK_INT > 19) {
                        notifyBuilderE.a(R.drawable.icn_temperature);
                        notifyBuilderE.c(Color.parseColor("#17649A"));
                    } else { notifyBuilderE.a(R.drawable.icn_temperature_reduced); }


                    notifyBuilderE.b(false);
                    notifyBuilderE.b(2);
                    notifyBuilderE.a(0L);
                    notifyBuilderE.a(false);

                    if (settings.getNotifySound(context) == 1) {

                        if (!flagV) {
                            if(settings.getSilentMode(context) == 0) {
                                notifyBuilderE.setSound(alarmSoundUri); } else { notifyBuilderE.setSound((Uri)null); } } else { notifyBuilderE.setSound((Uri)null); }
                    }

                    if (settings.getTempLedEnabled(context) == 1) {
                        String colorLed = settings.getTempLedColor(context);
                        notifyBuilderE.setLights(Color.parseColor(colorLed), 1000, 3000);
                    }

                    notifyManagerE.notify(4, notifyBuilderE.a());

                    if (settings.getNotifyVibrate(context) == 1) { if (!flagV) {
                        if(settings.getSilentMode(context) == 0) { vibrator.vibrate(500); } } }

                    flagV = true;

                } else { if (flagV) { notifyManagerE.cancel(4); flagV = false; } }

            } else { if (flagV) { notifyManagerE.cancel(4); flagV = false; } }

        } catch (Exception e) {
            prefs.writeLog(context, "ER", "SrvMain", "inizialize_notiftemphigh", e.getMessage());
        }

    } // updateTempHighNotification()


    /**
     * Mirror of the high check, as notification 5 with flagW: it triggers at or below the low
     * threshold. For example, 45 becomes 4.5, which is at or below a threshold of 5.
     */
    private void updateTempLowNotification() {

        try {

            if (settings.getTempNotifyEnabled(context) == 1) {

                // Low and high are checked independently, so the unit setting decides which
                // threshold pair applies.
                boolean tempLow = false;

                // the temperature is kept in tenths of a degree
                if (settings.getTempUnit(context) == 1 && batteryPercent / 10 <= settings.getTempLowFahrenheit(context))
                {
                    tempLow = true;
                }
                else if (settings.getTempUnit(context) == 0 && batteryPercent / 10 <= settings.getTempLowCelsius(context))
                {
                    tempLow = true;
                }

                if (tempLow) {

                    Intent notificationIntent = new Intent(SrvMain.this, ActMain.class);
                    notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    PendingIntent pendingintent = PendingIntent.getActivity(SrvMain.this, 0,
                            notificationIntent, 0);

                    notifyBuilderF.a(context.getResources().getString(R.string.str_title_notiftemplow));

                    if (settings.getTempUnit(context) == 1) {
                        notifyBuilderF.b(context.getResources().getString(R.string.str_desc_notiftemplow) + " " + batteryTemperatureF);
                    }
                    else
                    {
                        notifyBuilderF.b(context.getResources().getString(R.string.str_desc_notiftemplow) + " " + levelText);
                    }

                    notifyBuilderF.a(pendingintent);

                    if (Build.VERSION.SDK_INT > 19) {
                        notifyBuilderF.a(R.drawable.icn_temperature);
                        notifyBuilderF.c(Color.parseColor("#17649A"));

                    }
                    else { notifyBuilderF.a(R.drawable.icn_temperature_reduced); }


                    notifyBuilderF.b(false);
                    notifyBuilderF.b(2);
                    notifyBuilderF.a(0L);
                    notifyBuilderF.a(false);

                    if (settings.getNotifySound(context) == 1) {

                        if (!flagW) {
                            if(settings.getSilentMode(context) == 0) {
                            notifyBuilderF.setSound(alarmSoundUri); } else { notifyBuilderF.setSound((Uri)null); } } else { notifyBuilderF.setSound((Uri)null); }
                    }

                    if (settings.getTempLedEnabled(context) == 1) {
                        String colorLed = settings.getTempLedColor(context);
                        notifyBuilderF.setLights(Color.parseColor(colorLed), 1000, 3000);
                    }

                    notifyManagerF.notify(5, notifyBuilderF.a());

                    if (settings.getNotifyVibrate(context) == 1) { if (!flagW) {
                        if(settings.getSilentMode(context) == 0) { vibrator.vibrate(500); } } }

                    flagW = true;


                    }
                    else { if (flagW) { notifyManagerF.cancel(5); flagW = false; } }

                } else { if (flagW) { notifyManagerF.cancel(5); flagW = false; } }


        } catch (Exception e) {
            prefs.writeLog(context, "ER", "SrvMain", "inizialize_notiftemplow", e.getMessage());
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
            prefs.writeLog(context, "ER", "SrvMain", "onCreate", e.getMessage());
        }

    } // onCreate()


} // Class
