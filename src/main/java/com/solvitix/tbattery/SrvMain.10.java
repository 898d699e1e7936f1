package com.solvitix.tbattery;

import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.NotificationCompat;

import java.util.concurrent.TimeUnit;

public class SrvMain extends Service {
	Bundle batteryStats;
	Context context;

	NotificationManager notificationManager;
	NotificationCompat.Builder notificationBuilder;
	NotificationManager fullManager;
	NotificationManager healthManager;
	NotificationManager chargeNotifier;
	NotificationCompat.Builder secondaryBuilder;
	NotificationManager capacityNotifier;
	NotificationManager tempHighManager;
	NotificationManager tempLowManager;

	boolean batteryReceiverRegistered;
	boolean screenOff;
	boolean screenOnReceiverRegistered;
	boolean screenOffReceiverRegistered;
	boolean notificationShown;
	boolean fullNotifyActive;
	boolean healthNotifyActive;
	boolean chargeNotifyActive;
	boolean capacityNotifyActive;
	boolean tempHighNotifyActive;
	boolean tempLowNotifyActive;
	boolean extendedStats;

	LogHelper prefs;
	SettingsHelper settings;
	BatteryInfo batteryLogTask;
	BatteryStatistics logger;
	BatteryRecorder batteryRecorder;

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

	// Values of the last stored record
	long lastRecordTime;
	int lastBatteryLevel;
	int lastAppWidgetId;
	int lastPlugType;

	private BroadcastReceiver batteryChangedReceiver = new BroadcastReceiver() {
	    @Override
	    public void onReceive(Context context, Intent intent) {
	        try {
	        	// Each battery broadcast starts a new thread, so the reads and database work below
	        	// run off the main thread.
	        	new BatteryBroadcastThread().start();
			} catch (Exception e) {
	        	prefs.writeLog(context, "ER", "SrvMain", "broadcast_battery", e.getMessage());
			}
	    }
	};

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
				 screenOff = true;
			 }
			 if (screenOffReceiverRegistered){
				 unregisterReceiver(screenOffReceiver);
				 screenOffReceiverRegistered = false;
				 screenOff = true;
			 }
			 if (notificationShown){
				 // Notification ids: 1 status, 2 full, 3 health, 4 high temperature, 5 low
				 // temperature, 6 charge, 7 capacity. Each cancel must use the id its notification
				 // was posted with.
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
			 if (chargeNotifyActive){
				 chargeNotifier.cancel(6);
				 chargeNotifyActive = false;
			 }
			 if (capacityNotifyActive){
				 capacityNotifier.cancel(7);
				 capacityNotifyActive = false;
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
			prefs.writeLog(context, "ER", "SrvMain", "onDestroy", e.getMessage());
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		int result;
	    try {
			registerReceiver(batteryChangedReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
			batteryReceiverRegistered = true;
			registerReceiver(screenOnReceiver, new IntentFilter(Intent.ACTION_SCREEN_ON));
			screenOnReceiverRegistered = true;
			registerReceiver(screenOffReceiver, new IntentFilter(Intent.ACTION_SCREEN_OFF));
			screenOffReceiverRegistered = true;
			if (settings.getShowNotification(context) == 1) {
				updateNotification();
				notificationShown = true;
				// Id 1 is the same id that is cancelled as notificationManager.cancel(1), so the
				// foreground notification and the status notification are one entry.
				startForeground(1, notificationBuilder.build());
			}
		} catch (Exception e) {
			prefs.writeLog(context, "ER", "SrvMain", "onStartCommand", e.getMessage());
		}
    	// Sticky is returned even when registration above failed, so the system may restart the
    	// service.
    	result = Service.START_STICKY;
	    return result;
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
				boolean allow;
				allow = false;
				lastTime = System.currentTimeMillis();
				batteryLevel = batteryLogTask.getLevel(context);
				batteryStatus = batteryLogTask.getStatus(context);
				appWidgetId = batteryLogTask.getAppWidgetId(context);
				batteryHealth = batteryLogTask.getHealth(context);
				batteryPlugType = batteryLogTask.getPlugType(context);
				levelText = batteryLogTask.getLevelText(context);
				batteryTemperatureF = batteryLogTask.getTemperatureF(context);
				batteryPercent = batteryLogTask.getPercent(context);
				temperatureText = batteryLogTask.getTemperatureText(context);
				batteryTemperature = batteryLogTask.getTemperature(context);
				batteryTechnology = batteryLogTask.getTechnology(context);
				batteryCapacity = batteryLogTask.getCapacity(context, SrvMain.this, settings.getNominalCapacity(context));
				charging = batteryLogTask.isCharging(context);
				batteryPlug = batteryLogTask.getPlug(context);
				batteryChargeCounter = batteryLogTask.getChargeCounter(context);
				batteryCurrentAverage = batteryLogTask.getCurrentAverage(context);
				batteryCurrentNow = batteryLogTask.getCurrentNow(context);
				batteryEnergyCounter = batteryLogTask.getEnergyCounter(context);
				// Check last record time
				if (lastRecordTime == 0) {
					batteryRecorder.record(context, batteryLevel, appWidgetId, batteryPercent, batteryTemperature, batteryPlugType, true);
					lastRecordTime = lastTime;
					lastBatteryLevel = batteryLevel;
					lastAppWidgetId = appWidgetId;
					lastPlugType = batteryPlugType;
					allow = true;
				} else {
					// Whole-second gap since the last stored record. For example, lastTime
					// 1,000,500 ms and lastRecordTime 900,200 ms give 1000 − 900 = 100 s.
					long kal = TimeUnit.MILLISECONDS.toSeconds(lastTime) - TimeUnit.MILLISECONDS.toSeconds(lastRecordTime);
					// With level, widget id and plug type unchanged, a row is only stored after a
					// time gap: 60 s while the screen is off, otherwise 150 s. Any change in those
					// three values stores a row at once.
					if ((lastBatteryLevel == batteryLevel) && (lastAppWidgetId == appWidgetId) && (lastPlugType == batteryPlugType)) {
						if ((kal >= 60) && (screenOff)){
							batteryRecorder.record(context, batteryLevel, appWidgetId, batteryPercent, batteryTemperature, batteryPlugType, false);
							lastRecordTime = lastTime;
							lastBatteryLevel = batteryLevel;
							lastAppWidgetId = appWidgetId;
							lastPlugType = batteryPlugType;
							allow = true;
						} else if (kal >= 150){
							batteryRecorder.record(context, batteryLevel, appWidgetId, batteryPercent, batteryTemperature, batteryPlugType, false);
							lastRecordTime = lastTime;
							lastBatteryLevel = batteryLevel;
							lastAppWidgetId = appWidgetId;
							lastPlugType = batteryPlugType;
							allow = true;
						}
					} else {
						batteryRecorder.record(context, batteryLevel, appWidgetId, batteryPercent, batteryTemperature, batteryPlugType, false);
						lastRecordTime = lastTime;
						lastBatteryLevel = batteryLevel;
						lastAppWidgetId = appWidgetId;
						lastPlugType = batteryPlugType;
						allow = true;
					}
				}
				// Statistics, broadcasts, notifications and widgets are refreshed only when a row
				// was just stored, so skipped readings cause no UI work.
				if (allow) {
					new Bundle();
					new Bundle();
					Bundle batteryStats30minutes = logger.getRecentStats(context, batteryLevel, batteryPercent, batteryTemperature);
					Bundle batteryStatsLife = logger.getLifeStats(context, batteryStatus, batteryLevel, settings.getLifeEstimateSetting(context), extendedStats);
					// batteryStats is reused across runs, so each key is overwritten on every
					// stored reading.
					batteryStats.putString("batterystatus", batteryStatus);
					batteryStats.putString("batterytemperaturef", batteryTemperatureF);
					batteryStats.putString("batterytemperaturec", levelText);
					batteryStats.putString("batteryvoltage", temperatureText);
					batteryStats.putString("batterycapacity", batteryCapacity);
					batteryStats.putString("batteryhealth", batteryHealth);
					batteryStats.putString("batterytech", batteryTechnology);
					batteryStats.putString("batteryplug", batteryPlug);
					batteryStats.putString("lifelong", batteryStatsLife.getString("lifelong"));
					batteryStats.putString("lifeshort", batteryStatsLife.getString("lifeshort"));
					batteryStats.putInt("chargingcount", logger.getChargingCount(context));
					batteryStats.putString("last30minuteslevel", batteryStats30minutes.getString("level30minutes"));
					batteryStats.putString("last30minutestemperature", batteryStats30minutes.getString("temperature30minutes"));
					batteryStats.putString("last30minutesvoltage", batteryStats30minutes.getString("voltage30minutes"));
					batteryStats.putString("last3hourslevel", batteryStats30minutes.getString("level3hours"));
					batteryStats.putString("last3hourstemperature", batteryStats30minutes.getString("temperature3hours"));
					batteryStats.putString("last3hoursvoltage", batteryStats30minutes.getString("voltage3hours"));
					batteryStats.putString("timeestimateddischarging", logger.getTimeEstimate(context, "discharging"));
					batteryStats.putString("timeestimatedcharging", logger.getTimeEstimate(context, "charging"));
					batteryStats.putString("percentestimateddischarging", logger.getPercentEstimate(context, "discharging"));
					batteryStats.putString("percentestimatedcharging", logger.getPercentEstimate(context, "charging"));
					batteryStats.putString("batterychargecounter", batteryChargeCounter);
					batteryStats.putString("batterycurrentaverage", batteryCurrentAverage);
					batteryStats.putString("batterycurrentnow", batteryCurrentNow);
					batteryStats.putString("batteryenergycounter", batteryEnergyCounter);
					if (settings.getShowNotification(context) == 1) {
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
					if (settings.getFullNotification(context) == 1) {
						updateFullNotification();
					} else if (fullNotifyActive) {
						fullManager.cancel(2);
						fullNotifyActive = false;
					}
					if (settings.getHealthNotification(context) == 1) {
						updateHealthNotification();
					} else if (healthNotifyActive){
						healthManager.cancel(3);
						healthNotifyActive = false;
					}
					// One setting controls both the charge (6) and capacity (7) notifications.
					if (settings.getLevelNotification(context) == 1) {
						updateLevelLowNotification();
						updateTimeLowNotification();
					} else {
						if (chargeNotifyActive){
							chargeNotifier.cancel(6);
							chargeNotifyActive = false;
						}
						if (capacityNotifyActive){
							capacityNotifier.cancel(7);
							capacityNotifyActive = false;
						}
					}
					if (settings.getTemperatureNotification(context) == 1){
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
					initWidget4x4(context);
					// The refresh flag is cleared only after all three widgets are updated.
					settings.setRefreshFlag(context, 0);
				}
			} catch (Exception e) {
				prefs.writeLog(context, "ER", "thrd_broadcastbattery", "run", e.getMessage());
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
				// Cleanup only runs while the screen is on.
				if (!screenOff) {
					String cleanTime = logger.getLastCleanTime(context);
					// A non-numeric stored clean time throws here, and the catch below skips the
					// cleanup.
					long cTime = Long.parseLong(cleanTime);
					long conv1 = TimeUnit.MILLISECONDS.toHours(startTime);
					long conv2 = TimeUnit.MILLISECONDS.toHours(cTime);
					long fTime = conv1 - conv2;
					// Cleanup runs at most once per clock-hour change. The new clean time is saved
					// before the work, so a failure below is not retried until the next hour.
					if (fTime>=1) { // 1 hour
						logger.setLastCleanTime(context, Long.toString(startTime));
						DatabaseHelper databaseHelper = new DatabaseHelper(context);
						SQLiteDatabase database = databaseHelper.getReadableDatabase();
						Cursor cursor = database.query("tbattery", null, null, null, null, null, "datetime" + " ASC");
						cursor.moveToFirst();
						// An empty table skips the scan.
						if (cursor.getCount()>=1){
							while (true){
								String paramTime = cursor.getString(cursor.getColumnIndex("datetime"));
								long dateTime = Long.parseLong(paramTime);
								conv1 = TimeUnit.MILLISECONDS.toHours(startTime);
								conv2 = TimeUnit.MILLISECONDS.toHours(dateTime);
								fTime = conv1 - conv2;
								// Rows are read oldest first, so the first row within 24 hours
								// ends the scan because all later rows are newer. Hours are
								// truncated before subtracting: start 25:10 and row 00:50 give 25
								// − 0 = 25, so the row is deleted.
								if (fTime<=24){ // 24 hours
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
				prefs.writeLog(context, "ER", "thrd_cleandb", "run", e.getMessage());
			}
		}
	}
}
