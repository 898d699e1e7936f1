/*
 * Runs the app end to end under Robolectric and provides helpers that the other tests reuse.
 * batteryState builds the battery broadcast from system properties, and launch posts it sticky and
 * then starts ActMain. run steps the main looper in 100 ms slices and creates any service that was
 * started, while settle waits for the app's own threads. The sticky broadcast is sent before
 * ActMain is built so the first readings already find it. start saves the screen and prints the
 * ongoing notification with id 1.
 */
package com.solvitix.tbattery;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app the way its host does, under Robolectric:
 *
 *     mvn -B -q test -Dtest=AppStart [-Dlevel=57 -Dscale=100 -Dstatus=3 -Dplugged=0 -Dhealth=2
 *         -Dtemperature=312 -Dvoltage=3850 -Dtechnology=Li-ion]
 *
 * The device's battery state is a sticky ACTION_BATTERY_CHANGED built from those values, ActMain
 * is launched with the launcher's intent, services it starts are created as the system creates
 * them, and the looper runs for a few seconds. The main screen is saved to target/actmain.png and
 * the ongoing notification's texts are printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * Each extra takes its default when the property is unset or not a number. With the defaults
     * the level is 57 of 100 and the temperature 312, which the app shows as 31.2°C.
     */
    static Intent batteryState() {
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, Integer.getInteger("level", 57))
                .putExtra(BatteryManager.EXTRA_SCALE, Integer.getInteger("scale", 100))
                .putExtra(BatteryManager.EXTRA_STATUS, Integer.getInteger("status", BatteryManager.BATTERY_STATUS_DISCHARGING))
                .putExtra(BatteryManager.EXTRA_PLUGGED, Integer.getInteger("plugged", 0))
                .putExtra(BatteryManager.EXTRA_HEALTH, Integer.getInteger("health", BatteryManager.BATTERY_HEALTH_GOOD))
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, Integer.getInteger("temperature", 312))
                .putExtra(BatteryManager.EXTRA_VOLTAGE, Integer.getInteger("voltage", 3850))
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, System.getProperty("technology", "Li-ion"));
    }

    /** Launches ActMain as the launcher does, with the given battery state. */
    static ActMain launch(Intent battery) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendStickyBroadcast(battery);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup takes the activity through create, start, resume and visible, so onCreate's
        // readings have run before the looper is stepped.
        ActMain main = Robolectric.buildActivity(ActMain.class, launcher).setup().get();
        run(Duration.ofSeconds(5));
        return main;
    }

    /** Runs the main looper for the given time, creating each service that was started. */
    static void run(Duration time) {
        Application app = RuntimeEnvironment.getApplication();
        // Five seconds make fifty slices. Within a slice the while loop keeps draining, so a
        // service that another service starts while being created is also created in that same
        // slice.
        for (long ms = 0; ms < time.toMillis(); ms += 100) {
            Intent started;
            while ((started = shadowOf(app).getNextStartedService()) != null) {
                try {
                    Class<? extends Service> type = Class.forName(started.getComponent().getClassName())
                            .asSubclass(Service.class);
                    // startCommand(0, 1) passes flags 0 and start id 1, as for a first start by
                    // the system.
                    Robolectric.buildService(type, started).create().startCommand(0, 1);
                } catch (ClassNotFoundException e) {
                    // A started component whose class is not on the test classpath fails the test
                    // at once.
                    throw new IllegalStateException(e);
                }
            }
            settle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Lets the app's own threads (readings, inserts, cleanup) finish while the main looper runs. */
    static void settle() {
        // The wait is capped at 20 s so a thread that never ends cannot hang the test. The loop
        // repeats while any app thread is still alive.
        long end = System.currentTimeMillis() + 20_000;
        boolean busy = true;
        while (busy && System.currentTimeMillis() < end) {
            // Queued main-looper work runs on each pass, so results that app threads post back are
            // handled before the next check.
            shadowOf(Looper.getMainLooper()).idle();
            busy = false;
            for (Thread thread : Thread.getAllStackTraces().keySet()) {
                // Only threads whose own class lies in the app's package count, that is, Thread
                // subclasses the app defines. A plain Thread running an app Runnable has class
                // java.lang.Thread and is not waited for.
                if (thread.isAlive() && thread.getClass().getName().startsWith("com.solvitix.tbattery.")) {
                    busy = true;
                    try {
                        thread.join(20);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
        }
        // A last idle handles work posted by threads that ended during the final joins.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void start() throws Exception {
        ActMain main = launch(batteryState());
        View screen = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/actmain.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Main screen: " + png.getAbsolutePath());
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 1 is the ongoing notification. Its absence prints a line instead of failing the test.
        Notification ongoing = shadowOf(notifications).getNotification(1);
        System.out.println(ongoing == null ? "No ongoing notification"
                : "Notification: " + ongoing.extras.getCharSequence(Notification.EXTRA_TITLE)
                + " | " + ongoing.extras.getCharSequence(Notification.EXTRA_TEXT));
    }
}
