/*
 * Tests the model classes called directly, without the screens. It covers DbManager rows and
 * BatteryLife's change texts, BatteryLife's charging and discharging estimates from two readings,
 * BatteryInfo reading a sticky battery broadcast, and ErrorLog's file. DbManager inserts on its
 * own threads, so each test calls AppStart.settle before counting rows. BatteryLife keeps its
 * state in stored settings on the shared application, so calls within one test build on each
 * other.
 */
package com.solvitix.tbattery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Bundle;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The model classes: history, life estimates, battery readings and the error log. */
@RunWith(RobolectricTestRunner.class)
public class ModelTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void savedReadingGivesLastChangesInBothUnits() throws Exception {
        new DbManager().saveNew(app, 80, BatteryManager.BATTERY_STATUS_DISCHARGING, 300f, 3800f,
                BatteryManager.BATTERY_HEALTH_GOOD, true);
        AppStart.settle();  // lets DbManager's thread insert the row
        assertEquals(1, ServiceTest.rows(app));

        // Compared with the stored row of 80, 300 and 3800: 78 gives -2%, 312 tenths gives +1.2°C
        // and 3850 mV gives +0.050V. The single row lies inside both windows, so the 30-minute and
        // 3-hour texts match.
        Bundle changes = new BatteryLife().getLastChanges(app, 78, 312f, 3850f);
        assertEquals("-2%", changes.getString("level30minutes"));
        assertEquals("+1.2\u00B0C", changes.getString("temperature30minutes"));
        assertEquals("+0.050V", changes.getString("voltage30minutes"));
        assertEquals("-2%", changes.getString("level3hours"));
        assertEquals("+1.2\u00B0C", changes.getString("temperature3hours"));
        assertEquals("+0.050V", changes.getString("voltage3hours"));

        // Unit 1 switches the texts to Fahrenheit. Equal temperatures give 0.0°F, and a rise of
        // 1.2 °C is 1.2 × 9/5 = 2.16, shown as +2.2°F.
        new AppSettings().setUnit(app, 1);
        changes = new BatteryLife().getLastChanges(app, 80, 300f, 3800f);
        assertEquals("0.0\u00B0F", changes.getString("temperature30minutes"));
        changes = new BatteryLife().getLastChanges(app, 80, 312f, 3800f);
        assertEquals("+2.2\u00B0F", changes.getString("temperature3hours"));
    }

    @Test
    public void readingsSavedTogetherOnOneManagerAreAllStored() {
        // The first save waits 300 ms inside open while the second save runs. Both rows must still
        // land, which shows that two saves on one shared manager do not lose each other.
        DbManager manager = new DbManager() {
            final AtomicBoolean slow = new AtomicBoolean(true);

            @Override
            public void open(Context context) {
                super.open(context);
                if (slow.getAndSet(false)) {  // a slow disk: the other save runs while this one waits
                    try {
                        Thread.sleep(300);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
        };
        manager.saveNew(app, 80, BatteryManager.BATTERY_STATUS_DISCHARGING, 300f, 3800f,
                BatteryManager.BATTERY_HEALTH_GOOD, false);
        manager.saveNew(app, 79, BatteryManager.BATTERY_STATUS_DISCHARGING, 300f, 3800f,
                BatteryManager.BATTERY_HEALTH_GOOD, false);
        AppStart.settle();
        assertEquals(2, ServiceTest.rows(app));
    }

    @Test
    public void twoReadingsGiveChargingAndDischargingEstimates() {
        BatteryLife life = new BatteryLife();
        String charging = app.getString(R.string.str_status_charging);
        // The call at 40 % with true is followed by setTimeFirst, which back-dates the stored
        // start by 600 s. The call at 50 % therefore sees 10 % gained in ten minutes.
        life.getLife(app, charging, 40, 1, true);
        life.setTimeFirst(app, System.currentTimeMillis() - 600_000);
        // 600 s for 10 % is 60 s/%; averaged with the stored 72 it gives 66 s/%.
        Bundle b = life.getLife(app, charging, 50, 1, false);
        // At 66 s per percent, the 50 % left to full is 3300 s, shown as 55min.
        assertTrue(b.getString("lifeshort"), b.getString("lifeshort").startsWith("55min ("));
        assertTrue(b.getString("lifelong").endsWith(") until full"));
        // The full-range charging estimate is 100 × 66 s = 6600 s, which is 1h 50min.
        assertEquals("1h 50min ", life.getTimeEstimated(app, "charging"));
        assertEquals("55%", life.getPercentEstimated(app, "charging"));

        String discharging = app.getString(R.string.str_status_discharging);
        life.getLife(app, discharging, 80, 1, true);
        life.setTimeFirst(app, System.currentTimeMillis() - 600_000);
        // 150 s/% is over 40 % off the stored 288, which then moves only a fifth: 230.4 s/%.
        b = life.getLife(app, discharging, 76, 1, false);
        // At 230.4 s per percent, 76 % lasts 17510.4 s. That is 291.8 minutes, shown as 4h 51min.
        assertTrue(b.getString("lifeshort"), b.getString("lifeshort").startsWith("4h 51min ("));
        assertTrue(b.getString("lifelong").endsWith(") remaining"));
        assertEquals("6h 30min ", life.getTimeEstimated(app, "discharging"));
    }

    @Test
    public void batteryInfoReadsTheStickyBroadcast() {
        // The voltage extra here is 3850000 and still reads back as 3850 and 3.850V, while the
        // other tests pass 3850.
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 64)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_OVERHEAT)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_USB)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 312)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 3850000)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion");
        app.sendStickyBroadcast(battery);

        BatteryInfo info = new BatteryInfo();
        assertEquals(64, info.getLevel(app));
        assertEquals("Charging", info.getStatus(app));
        assertEquals("Overheat", info.getHealth(app));
        assertEquals("USB", info.getPlugType(app));
        assertTrue(info.isPlugged(app));
        // 312 tenths gives 31.2°C, and 31.2 × 9/5 + 32 = 88.16 rounds to 88.2°F.
        assertEquals("31.2\u00B0C", info.getTemperatureCelsius(app));
        assertEquals("88.2\u00B0F", info.getTemperatureFahrenheit(app));
        assertEquals("3.850V", info.getVoltageText(app));
        assertEquals(3850f, info.getVoltageValue(app), 0f);
        assertEquals("Li-ion", info.getTechnology(app));
        // 5 Wh in nanowatt-hours: more than an int holds.
        shadowOf((BatteryManager) app.getSystemService(Context.BATTERY_SERVICE))
                .setLongProperty(BatteryManager.BATTERY_PROPERTY_ENERGY_COUNTER, 5_000_000_000L);
        // 5 000 000 000 nWh divided by 1 000 000 is 5000 mWh.
        assertEquals("5000mWh", info.getEnergyCounter(app));

        // Plugged 0 reads as unplugged, and a health value outside the BatteryManager constants
        // falls back to Unknown.
        app.sendStickyBroadcast(battery.putExtra(BatteryManager.EXTRA_PLUGGED, 0)
                .putExtra(BatteryManager.EXTRA_HEALTH, 42));
        assertFalse(info.isPlugged(app));
        assertEquals("Unplugged", info.getPlugType(app));
        assertEquals("Unknown", info.getHealth(app));
    }

    @Test
    public void errorLogWritesErrorsAlwaysAndOtherTagsOnlyWhenLogging() throws Exception {
        // With logging not switched on, the IN entry writes nothing, so the file exists only after
        // the ER entry.
        File log = new File(app.getFilesDir(), "tbattery_log.txt");
        new ErrorLog().writeLog(app, "IN", "Cls", "method", "info");
        assertFalse(log.exists());
        new ErrorLog().writeLog(app, "ER", "Cls", "method", "broken");
        String text = new String(Files.readAllBytes(log.toPath()), "UTF-8");
        // Each line is a time stamp, a field that reads 1.0 here, the tag, class, method and text,
        // separated by " | " and ended by CRLF.
        assertTrue(text, text.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d \\| 1\\.0 \\| ER \\| Cls \\| method \\| broken\r\n"));
    }
}
