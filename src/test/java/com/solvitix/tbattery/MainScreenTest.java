/*
 * Tests ActMain as the launcher starts it. Each test sets the battery state through AppStart or
 * ServiceTest.battery and launches through AppStart.launch, so started services run. It then works
 * the screen by clicks and checks texts, stored settings, started services and started activities.
 * nextActivity pops the next started activity from the shadow application, so each call consumes
 * one and returns null once none are left. Settings are written through AppSettings on the same
 * application as the screen, so values set before launch are the ones the screen reads.
 */
package com.solvitix.tbattery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.BatteryManager;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The main screen's jobs, through ActMain as the launcher starts it. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final AppSettings settings = new AppSettings();

    /**
     * Reads any TextView under root as a String. The cast fails the test if the id names another
     * kind of view.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private Intent nextActivity() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void levelAndRowsFollowTheBatteryAndTheService() {
        // Unit 1 makes every temperature on the screen read in Fahrenheit.
        settings.setUnit(app, 1);
        BatteryManager battery = (BatteryManager) app.getSystemService(Context.BATTERY_SERVICE);
        for (int property : new int[] {BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER, BatteryManager.BATTERY_PROPERTY_CURRENT_NOW,
                BatteryManager.BATTERY_PROPERTY_CURRENT_AVERAGE}) {
            shadowOf(battery).setIntProperty(property, 0);  // this device reports none of them
        }
        // The energy counter is a long property and needs its own setter. With all four properties
        // at 0, their optional rows are expected hidden.
        shadowOf(battery).setLongProperty(BatteryManager.BATTERY_PROPERTY_ENERGY_COUNTER, 0);
        ActMain main = AppStart.launch(ServiceTest.battery(64, BatteryManager.BATTERY_STATUS_CHARGING,
                BatteryManager.BATTERY_PLUGGED_AC, BatteryManager.BATTERY_HEALTH_GOOD, 312));
        assertEquals("64%", text(main.getWindow().getDecorView(), R.id.txtlevel_lytactmain));
        assertEquals(64, ((android.widget.ProgressBar) main.findViewById(R.id.prgbarlevel_lytactmain)).getProgress());
        ImageView plugged = (ImageView) main.findViewById(R.id.imglevel_lytactmain);
        // A charging, AC-plugged reading must show the blue charging icon, checked by the resource
        // the drawable was created from.
        assertEquals(R.drawable.icn_charging_blue, shadowOf(plugged.getDrawable()).getCreatedFromResId());
        View screen = main.getWindow().getDecorView();
        // A temperature of 312 tenths is 31.2 °C, and 31.2 × 9/5 + 32 = 88.16, shown as 88.2°F.
        // The voltage of 3850 mV shows as 3.850V.
        assertEquals("88.2\u00B0F", text(screen, R.id.txttemperature_lytactmain));
        assertEquals("3.850V", text(screen, R.id.txtvoltage_lytactmain));
        assertEquals("Good", text(screen, R.id.txthealth_lytactmain));
        assertEquals("Li-ion", text(screen, R.id.txttechnology_lytactmain));
        assertEquals("AC", text(screen, R.id.txtplug_lytactmain));
        // At 64 % charging, 36 % remain. At the stored 72 s per percent that is 2592 s, so the
        // text starts with 43min. The part in parentheses is not checked.
        assertTrue(text(screen, R.id.txtstatus_lytactmain).startsWith("43min ("));
        // Full-range estimates: 100 × 72 s = 7200 s is 2h, and 100 × 288 s = 28800 s is 8h. The
        // trailing space follows the hours.
        assertEquals("2h ", text(screen, R.id.txttimecharging_lytactmain));
        assertEquals("8h ", text(screen, R.id.txttimedischarging_lytactmain));
        assertEquals("50%", text(screen, R.id.txtpercentcharging_lytactmain));
        assertEquals("13%", text(screen, R.id.txtpercentdischarging_lytactmain));
        // Both changes are zero because the history holds nothing older than the launch reading.
        assertEquals("0%", text(screen, R.id.txtlast30minuteslevel_lytactmain));
        assertEquals("0.0\u00B0F", text(screen, R.id.txtlast3hourstemperature_lytactmain));
        // A property reported as zero hides its row.
        assertEquals(View.GONE, main.findViewById(R.id.rltcurrentnow_lytactmain).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rltchargecounter_lytactmain).getVisibility());

        // A nonzero current-now must bring back only its own row, while the charge counter stays
        // hidden.
        shadowOf(battery).setIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW, 450000);
        // Level 63 with batteryState's default discharging status. The sticky broadcast reaches
        // the receiver the screen registered, and one second of run lets the screen refresh.
        app.sendStickyBroadcast(AppStart.batteryState().putExtra(BatteryManager.EXTRA_LEVEL, 63));
        AppStart.run(Duration.ofSeconds(1));
        assertEquals("63%", text(screen, R.id.txtlevel_lytactmain));
        // Once unplugged, the icon switches to the blue level drawable.
        assertEquals(R.drawable.icn_level_blue, shadowOf(plugged.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, main.findViewById(R.id.rltcurrentnow_lytactmain).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.rltchargecounter_lytactmain).getVisibility());
    }

    @Test
    public void capacityDialogStoresAModeOrAPositiveManualValue() {
        ActMain main = AppStart.launch(AppStart.batteryState());
        // Opens the capacity dialog, which is then the latest dialog.
        main.findViewById(R.id.rltcapacity_lytactmain).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The alternative automatic option must store mode 1, and OK must close the dialog and
        // start SrvMain again.
        dialog.findViewById(R.id.rdbttautocapacityalternative_batterycapacitylytdialog).performClick();
        dialog.findViewById(R.id.bttok_batterycapacitylytdialog).performClick();
        assertEquals(1, settings.getBatteryCapacityMode(app));
        assertFalse(dialog.isShowing());
        // getNextStartedService consumes this entry, so the later assertNull sees only starts made
        // after this point.
        assertEquals(SrvMain.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        main.findViewById(R.id.rltcapacity_lytactmain).performClick();
        // The earlier Dialog reference is reused. This holds only if ActMain shows the same dialog
        // instance on each open.
        dialog.findViewById(R.id.rdbttmanualcapacity_batterycapacitylytdialog).performClick();
        EditText value = (EditText) dialog.findViewById(R.id.dttxteditcapacity_batterycapacitylytdialog);
        // Empty text and zero are both refused with a toast. The mode stays 1, the dialog stays
        // open and no service start is recorded.
        for (String refused : new String[] {"", "0"}) {
            value.setText(refused);
            dialog.findViewById(R.id.bttok_batterycapacitylytdialog).performClick();
            assertEquals("Enter a capacity above 0", ShadowToast.getTextOfLatestToast());
            assertEquals(1, settings.getBatteryCapacityMode(app));
            assertTrue(dialog.isShowing());
        }
        assertNull(shadowOf(app).getNextStartedService());

        value.setText("3100");
        dialog.findViewById(R.id.bttok_batterycapacitylytdialog).performClick();
        // A positive value must store mode 2 and 3100 as the manual capacity, and set the restart
        // flag before SrvMain is started.
        assertEquals(2, settings.getBatteryCapacityMode(app));
        assertEquals(3100, settings.getBatteryCapacityManual(app));
        assertEquals(1, settings.getRestartService(app));
        assertEquals(SrvMain.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // Saving a manual value then brings up a second dialog that offers to send it by email.
        Dialog offer = ShadowDialog.getLatestDialog();
        offer.findViewById(R.id.bttok_emailcapacitylytdialog).performClick();
        Intent send = nextActivity();
        // The send may come wrapped in a chooser, so the inner intent is unwrapped before
        // checking.
        if (Intent.ACTION_CHOOSER.equals(send.getAction())) {
            send = send.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The mail body starts with the capacity in mAh and then the device manufacturer.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Capacity: 3100mAh\nManufacturer: "));
        assertFalse(offer.isShowing());

        // With the manual value still in place, a second OK brings the offer up again, and No must
        // close it without starting any activity.
        main.findViewById(R.id.rltcapacity_lytactmain).performClick();
        dialog.findViewById(R.id.bttok_batterycapacitylytdialog).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bttno_emailcapacitylytdialog).performClick();
        assertFalse(offer.isShowing());
        assertNull(nextActivity());
    }

    @Test
    public void chargingCountPickerStartsAtTheStoredCount() {
        // The count is stored before launch so the picker is built from it.
        new BatteryLife().setChargingCount(app, 7);
        ActMain main = AppStart.launch(AppStart.batteryState());
        main.findViewById(R.id.rltchargingcount_lytactmain).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker picker = (NumberPicker) dialog.findViewById(R.id.nmbrpckr_lifechargingcountlytdialog);
        assertEquals(7, picker.getValue());
        // OK must write the picked value back through BatteryLife and close the dialog.
        picker.setValue(12);
        dialog.findViewById(R.id.bttok_lifechargingcountlytdialog).performClick();
        assertEquals(12, new BatteryLife().getChargingCount(app));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void statisticsOpensPowerUsageOrTellsThereIsNone() {
        ActMain main = AppStart.launch(AppStart.batteryState());
        main.findViewById(R.id.bttstatistics_lytactmain).performClick();
        // Without a resolvable power-usage activity, nothing starts and a toast says so.
        assertNull(nextActivity());
        assertEquals("No battery usage screen on this device", ShadowToast.getTextOfLatestToast());

        ResolveInfo usage = new ResolveInfo();
        usage.activityInfo = new ActivityInfo();
        usage.activityInfo.packageName = "com.android.settings";
        usage.activityInfo.name = "PowerUsageSummary";
        // Registering a resolver for ACTION_POWER_USAGE_SUMMARY makes the same button start that
        // action.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_POWER_USAGE_SUMMARY), usage);
        main.findViewById(R.id.bttstatistics_lytactmain).performClick();
        assertEquals(Intent.ACTION_POWER_USAGE_SUMMARY, nextActivity().getAction());
    }

    @Test
    public void drawerItemsFireTheirIntentsAndBackClosesTheDrawer() {
        ActMain main = AppStart.launch(AppStart.batteryState());
        NavigationView drawer = (NavigationView) main.findViewById(R.id.nvgdrw_lytactmain);
        // Expected values line up with the items below by index.
        String[] expected = {
                ActDetails.class.getName(), ActSettings.class.getName(), "http://developer.example/", Intent.ACTION_SEND,
                "market://details?id=com.solvitix.tbatterypro", "market://details?id=com.solvitix.tbattery",
                "text/plain", "market://dev?id=DEVELOPER_ID"};
        int[] items = {R.id.mn_details_lytactmain, R.id.mn_settings_lytactmain, R.id.mn_web_lytactmain,
                R.id.mn_email_lytactmain, R.id.mn_pro_lytactmain, R.id.mn_rate_lytactmain,
                R.id.mn_share_lytactmain, R.id.mn_apps_lytactmain};
        for (int i = 0; i < items.length; i++) {
            drawer.getMenu().performIdentifierAction(items[i], 0);
            Intent started = nextActivity();
            if (Intent.ACTION_CHOOSER.equals(started.getAction())) {
                started = started.getParcelableExtra(Intent.EXTRA_INTENT);
            }
            // Each intent is reduced to one comparable string: the component class if explicit,
            // else the data URI, else the text/plain type for the share item, else the action, as
            // the email item expects.
            String seen = started.getComponent() != null ? started.getComponent().getClassName()
                    : started.getData() != null ? started.getData().toString()
                    : "text/plain".equals(started.getType()) ? started.getType() : started.getAction();
            assertEquals(expected[i], seen);
        }

        DrawerLayout layout = (DrawerLayout) main.findViewById(R.id.drwlyt_lytactmain);
        // The drawer is opened without animation so it is fully open at once. Closing is animated
        // and needs the frames below.
        layout.openDrawer(GravityCompat.START, false);
        main.onBackPressed();
        for (int frame = 0; frame < 60; frame++) {  // the frames that slide the drawer shut
            layout.computeScroll();
            AppStart.run(Duration.ofMillis(100));
        }
        assertFalse(layout.isDrawerOpen(GravityCompat.START));
        // The first back press only closes the drawer. The second one finishes the activity.
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void bannerHidesWhenNoAdLoads() {
        ActMain main = AppStart.launch(AppStart.batteryState());
        // With no ad loaded in the test, the banner view is GONE.
        assertEquals(View.GONE, main.findViewById(R.id.adview_lytactmain).getVisibility());
    }
}
