/*
 * Tests SrvMain's jobs. start posts a sticky battery broadcast and builds the service as the
 * system would, read sends a newer reading to its registered receiver, and AppStart.settle waits
 * after each for the service's threads and main-looper work. Notifications are checked by id
 * through the shadow NotificationManager: 1 is the ongoing status, 2 full, 3 health, 4 high and 5
 * low temperature, 6 low level and 7 low time. Widgets, the boot and package-replaced receivers
 * and the hourly database cleanup are driven the same way. rows counts the history table for other
 * tests too.
 */
package com.solvitix.tbattery;

import static android.os.BatteryManager.BATTERY_HEALTH_GOOD;
import static android.os.BatteryManager.BATTERY_HEALTH_OVERHEAT;
import static android.os.BatteryManager.BATTERY_PLUGGED_AC;
import static android.os.BatteryManager.BATTERY_STATUS_CHARGING;
import static android.os.BatteryManager.BATTERY_STATUS_DISCHARGING;
import static android.os.BatteryManager.BATTERY_STATUS_FULL;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteDatabase;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowApplication;

/** The service's jobs, each through SrvMain started as the system starts it. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final AppSettings settings = new AppSettings();
    private final NotificationManager notifications =
            (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    /**
     * Starts from AppStart's defaults so voltage 3850 and technology stay fixed, and overrides the
     * five values the tests vary. MainScreenTest uses it as well.
     */
    static Intent battery(int level, int status, int plugged, int health, int temperature) {
        return AppStart.batteryState().putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_STATUS, status).putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
                .putExtra(BatteryManager.EXTRA_HEALTH, health).putExtra(BatteryManager.EXTRA_TEMPERATURE, temperature);
    }

    private static Intent discharging(int level) {
        return battery(level, BATTERY_STATUS_DISCHARGING, 0, BATTERY_HEALTH_GOOD, 312);
    }

    /** Starts SrvMain as the system does; its receiver takes the sticky reading. */
    private SrvMain start(Intent battery) {
        app.sendStickyBroadcast(battery);
        // The sticky broadcast is sent first, so the service's receiver gets the reading as soon
        // as it registers.
        SrvMain service = Robolectric.buildService(SrvMain.class).create().startCommand(0, 1).get();
        AppStart.settle();
        return service;
    }

    /** A new battery broadcast reaching the service's registered receiver. */
    private void read(Intent battery) {
        app.sendStickyBroadcast(battery);
        AppStart.settle();
    }

    /**
     * Returns null once the notification is cancelled, which the tests use to check that alerts go
     * away.
     */
    private Notification posted(int id) {
        return shadowOf(notifications).getNotification(id);
    }

    private String text(int id) {
        return String.valueOf(posted(id).extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    @Test
    public void statusNotificationShowsLevelIconAndChosenItems() {
        SrvMain service = start(discharging(57));
        // Id 1 must be posted through startForeground, not only through notify.
        assertEquals(1, shadowOf(service).getLastForegroundNotificationId());
        // The small icon follows the level: 57 % picks the white icon numbered 57.
        assertEquals(R.drawable.icn_white57, posted(1).getSmallIcon().getResId());
        // The text leads with temperature, voltage and health separated by three spaces. What
        // follows is not checked.
        assertTrue(text(1), text(1).startsWith("31.2\u00B0C   3.850V   Good   "));

        // Turning the temperature item off drops it from the text. Icon image 1 switches to the
        // circle set, 2 to the bar set, and a charging reading to the power set.
        settings.setServiceLevelItemTemperature(app, 0);
        settings.setServiceLevelIconImage(app, 1);
        read(discharging(56));
        assertEquals(R.drawable.icn_circlewhite56, posted(1).getSmallIcon().getResId());
        assertTrue(text(1), text(1).startsWith("3.850V   Good   "));

        settings.setServiceLevelIconImage(app, 2);
        read(discharging(55));
        assertEquals(R.drawable.icn_barwhite55, posted(1).getSmallIcon().getResId());
        read(battery(55, BATTERY_STATUS_CHARGING, BATTERY_PLUGGED_AC, BATTERY_HEALTH_GOOD, 312));
        assertEquals(R.drawable.icn_powerwhite55, posted(1).getSmallIcon().getResId());

        // Setting the level icon to 0 removes the ongoing notification at the next reading.
        settings.setServiceLevelIcon(app, 0);
        read(discharging(54));
        assertNull(posted(1));
    }

    @Test
    public void customNotificationStylesUseTheirLayouts() {
        // The styles are a Pro feature with no setter; the test sets the preference itself.
        app.getSharedPreferences("Settings", Context.MODE_PRIVATE).edit().putInt("servicelevelstyle", 1).commit();
        start(discharging(57));
        read(discharging(56));
        // Style 1 gives the simple custom layout. Style 2 keeps it and adds the extended layout as
        // the expanded view.
        assertEquals(R.layout.notificationsimple_lytsrvmain, posted(1).contentView.getLayoutId());

        app.getSharedPreferences("Settings", Context.MODE_PRIVATE).edit().putInt("servicelevelstyle", 2).commit();
        read(discharging(55));
        assertEquals(R.layout.notificationsimple_lytsrvmain, posted(1).contentView.getLayoutId());
        assertEquals(R.layout.notificationextended_lytsrvmain, posted(1).bigContentView.getLayoutId());
    }

    @Test
    public void eachReadingIsStoredAndBroadcastWithEveryValue() {
        start(discharging(80));
        // Reads the newest row. moveToLast fails if the insert had not finished, which the settle
        // in start guards against.
        try (SQLiteDatabase db = new DatabaseHelper(app).getReadableDatabase();
             android.database.Cursor c = db.rawQuery("select level, status, temperature, voltage, health from tbattery", null)) {
            assertTrue(c.moveToLast());
            assertEquals(80, c.getInt(0));
            assertEquals(BATTERY_STATUS_DISCHARGING, c.getInt(1));
            // Temperature is stored as the raw 312 tenths and voltage as 3850 mV.
            assertEquals(312f, c.getFloat(2), 0f);
            assertEquals(3850f, c.getFloat(3), 0f);
            assertEquals(BATTERY_HEALTH_GOOD, c.getInt(4));
        }
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Bundle values = null;
        // The last matching broadcast wins, so the values come from the latest reading.
        for (Intent intent : sent) {
            if ("tbattery.broadcastbattery".equals(intent.getAction())) {
                values = intent.getExtras();
            }
        }
        assertNotNull(values);
        // Every key must be present, even where the device reports nothing for it.
        for (String key : new String[] {"batterystatus", "batterytemperaturef", "batterytemperaturec", "batteryvoltage",
                "batterycapacity", "batteryhealth", "batterytech", "batteryplug", "lifelong", "lifeshort", "chargingcount",
                "last30minuteslevel", "last30minutestemperature", "last30minutesvoltage", "last3hourslevel",
                "last3hourstemperature", "last3hoursvoltage", "timeestimateddischarging", "timeestimatedcharging",
                "percentestimateddischarging", "percentestimatedcharging", "batterychargecounter",
                "batterycurrentaverage", "batterycurrentnow", "batteryenergycounter"}) {
            assertTrue(key, values.containsKey(key));
        }
        assertEquals("31.2\u00B0C", values.getString("batterytemperaturec"));
        assertEquals("88.2\u00B0F", values.getString("batterytemperaturef"));
        assertEquals("3.850V", values.getString("batteryvoltage"));
        // With only the first reading stored, the 30-minute level change is 0%. The full-range
        // discharging estimate is 100 × 288 s = 28800 s, which is 8h.
        assertEquals("0%", values.getString("last30minuteslevel"));
        assertEquals("8h ", values.getString("timeestimateddischarging"));
        assertTrue(values.getString("lifelong"), values.getString("lifelong").endsWith("remaining"));
    }

    @Test
    public void fullAlertSoundsVibratesLightsAndGoesWhenUnplugged() {
        // The colour string #FF00FF00 must reach the notification as ledARGB 0xFF00FF00.
        settings.setColorServiceFullLed(app, "#FF00FF00");
        start(battery(100, BATTERY_STATUS_FULL, BATTERY_PLUGGED_AC, BATTERY_HEALTH_GOOD, 312));
        Notification full = posted(2);
        assertEquals("Battery full", full.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), full.sound);
        assertEquals(0xFF00FF00, full.ledARGB);
        // The full alert must also vibrate for 500 ms.
        assertEquals(500, shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

        // Unplugging at 99 % cancels the full alert even though the status stays FULL.
        read(battery(99, BATTERY_STATUS_FULL, 0, BATTERY_HEALTH_GOOD, 312));
        assertNull(posted(2));
    }

    @Test
    public void healthAlertNamesTheHealthAndGoesWhenGood() {
        // An Overheat reading posts the health alert naming the health, and the next good reading
        // cancels it.
        start(battery(60, BATTERY_STATUS_DISCHARGING, 0, BATTERY_HEALTH_OVERHEAT, 312));
        assertEquals("Battery health is Overheat", text(3));
        read(discharging(60));
        assertNull(posted(3));
    }

    @Test
    public void temperatureAlertsFollowTheLimitsAndTheirSetting() {
        // 520 tenths is 52.0 °C and posts only the high alert, id 4. Then 50 tenths, 5.0 °C,
        // cancels it and posts the low alert, id 5.
        start(battery(60, BATTERY_STATUS_DISCHARGING, 0, BATTERY_HEALTH_GOOD, 520));
        assertEquals("The battery is at 52.0\u00B0C", text(4));
        assertNull(posted(5));
        read(battery(59, BATTERY_STATUS_DISCHARGING, 0, BATTERY_HEALTH_GOOD, 50));
        assertNull(posted(4));
        assertEquals("The battery is at 5.0\u00B0C", text(5));
        // Setting the temperature icon to 0 removes the low alert at the next reading.
        settings.setServiceTemperatureIcon(app, 0);
        read(battery(58, BATTERY_STATUS_DISCHARGING, 0, BATTERY_HEALTH_GOOD, 50));
        assertNull(posted(5));
    }

    @Test
    public void fahrenheitLimitsAreComparedInFahrenheit() {
        settings.setUnit(app, 1);
        // The high limit is set in Fahrenheit, since limits are compared in the unit chosen here.
        settings.setTempHighF(app, 86);
        start(discharging(60));  // 31.2 °C is 88.2 °F: above 86 °F, and not below the 50 °F low limit
        assertEquals("The battery is at 88.2\u00B0F", text(4));
        assertNull(posted(5));
    }

    @Test
    public void levelAndTimeLowAlertsGoWhenChargingOrSwitchedOff() {
        // 5 % at the default 288 s per percent is 24 minutes: under both the 10 % and 30 min limits.
        start(discharging(5));
        // 5 % is under the 10 % level limit, so id 6 asks for the charger. Id 7 shows the 24min
        // time left.
        assertEquals("5% left: plug in the charger.", text(6));
        assertTrue(text(7), text(7).startsWith("24min ("));
        // A charging reading clears both alerts, and the next discharging reading brings the level
        // alert back.
        read(battery(5, BATTERY_STATUS_CHARGING, BATTERY_PLUGGED_AC, BATTERY_HEALTH_GOOD, 312));
        assertNull(posted(6));
        assertNull(posted(7));
        read(discharging(4));
        assertNotNull(posted(6));
        // With the low-battery setting at 0, both alerts stay off.
        settings.setServiceBatteryLowIcon(app, 0);
        read(discharging(3));
        assertNull(posted(6));
        assertNull(posted(7));
    }

    @Test
    public void widgetsShowTheLevelOpenTheMainScreenAndRestartTheService() {
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // Each provider gets one instance with its own layout. The ENABLED broadcast to the 1x1
        // provider runs its onEnabled, which starts SrvMain.
        int disk1x1 = widgets.createWidget(ActWidgetDisk1x1.class, R.layout.lytactwidgetdisk1x1);
        int disk2x2 = widgets.createWidget(ActWidgetDisk2x2.class, R.layout.lytactwidgetdisk2x2);
        int disk4x4 = widgets.createWidget(ActWidgetDisk4x4.class, R.layout.lytactwidgetdisk4x4);
        widgets.getAppWidgetProviderFor(disk1x1).onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
        assertEquals(SrvMain.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // A reading through the service must update all three widget sizes. The 2x2 also shows the
        // temperature on top.
        start(discharging(42));
        assertEquals("42%", level(widgets.getViewFor(disk1x1), R.id.txtlevel_lytactwidgetdisk1x1));
        assertEquals("42%", level(widgets.getViewFor(disk2x2), R.id.txtlevel_lytactwidgetdisk2x2));
        assertEquals("42%", level(widgets.getViewFor(disk4x4), R.id.txtlevel_lytactwidgetdisk4x4));
        assertEquals("31.2\u00B0C", level(widgets.getViewFor(disk2x2), R.id.txttop_lytactwidgetdisk2x2));

        // Clicking the disk area fires the PendingIntent that opens ActMain.
        widgets.getViewFor(disk2x2).findViewById(R.id.rltdisk_lytactwidgetdisk2x2).performClick();
        assertEquals(ActMain.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    private static String level(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    @Test
    public void bootAndUpdateOfThisPackageStartTheService() {
        // The boot broadcast reaches the manifest receiver, which starts SrvMain.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        AppStart.settle();
        assertEquals(new ComponentName(app, SrvMain.class), shadowOf(app).getNextStartedService().getComponent());

        // Another package's update starts nothing. Only this package's own name does.
        packageReplaced("com.other.app");
        assertNull(shadowOf(app).getNextStartedService());
        packageReplaced("com.solvitix.tbattery");
        assertEquals(new ComponentName(app, SrvMain.class), shadowOf(app).getNextStartedService().getComponent());
    }

    /**
     * Robolectric registers manifest receivers by their actions only, so a broadcast with data is
     * handed to each receiver that the manifest resolves for it, as the system hands it on.
     */
    private void packageReplaced(String packageName) {
        // The data URI carries the package name. The loops call onReceive directly on each
        // registered receiver whose class name matches a resolved one.
        Intent intent = new Intent(Intent.ACTION_PACKAGE_REPLACED, Uri.parse("package:" + packageName));
        for (ResolveInfo resolved : app.getPackageManager().queryBroadcastReceivers(intent, 0)) {
            for (ShadowApplication.Wrapper registered : shadowOf(app).getRegisteredReceivers()) {
                if (registered.getBroadcastReceiver().getClass().getName().equals(resolved.activityInfo.name)) {
                    registered.getBroadcastReceiver().onReceive(app, intent);
                }
            }
        }
    }

    @Test
    public void screenOffDeletesRowsOlderThanADayAtMostOnceAnHour() {
        // start runs first so the service's screen-off receiver is registered.
        start(discharging(70));
        long now = System.currentTimeMillis();
        // One row is 30 h old and one is 1 h old. Only the first is older than a day, so exactly
        // one row goes.
        insertRowAt(now - 30 * 3_600_000L);
        insertRowAt(now - 3_600_000L);
        int before = rows(app);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        AppStart.settle();
        assertEquals(before - 1, rows(app));

        // A second old row survives the next screen-off because a cleanup already ran within the
        // hour. The stored cleanup time must no longer read "0".
        insertRowAt(now - 30 * 3_600_000L);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        AppStart.settle();
        assertEquals(before, rows(app));
        assertFalse(new BatteryLife().getCleanDbDateTime(app).equals("0"));
    }

    private void insertRowAt(long time) {
        // Only datetime, in milliseconds, and level are filled in.
        ContentValues row = new ContentValues();
        row.put("datetime", time);
        row.put("level", 50);
        try (SQLiteDatabase db = new DatabaseHelper(app).getWritableDatabase()) {
            db.insert("tbattery", null, row);
        }
    }

    /**
     * Also used by ModelTest to count history rows after settle.
     */
    static int rows(Context app) {
        try (SQLiteDatabase db = new DatabaseHelper(app).getReadableDatabase();
             android.database.Cursor c = db.rawQuery("select count(*) from tbattery", null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }
}
