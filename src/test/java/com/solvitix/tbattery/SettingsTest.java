/*
 * Drives the settings and details screens under Robolectric by clicking their views and dialog
 * buttons, then checks three things: what AppSettings reads back, what texts the screen redraws,
 * and whether a service restart was requested. Every test opens a fresh activity through open().
 * The field settings is a separate AppSettings instance, given the same application context the
 * screen uses, so values written through the UI are read back through it. Tests that check
 * restarts go through restarted(), which both drains the queued service starts and reads the
 * stored restart flag, so one check never sees the leftovers of an earlier click.
 */
package com.solvitix.tbattery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.BatteryManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.larswerkman.holocolorpicker.ColorPicker;

import java.util.function.ToIntFunction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The settings and details screens' jobs, through each screen as opened. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Robolectric's application for this test: the Context given to every AppSettings call, and,
     * through shadowOf, the queue of services and activities the screens started.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppSettings settings = new AppSettings();

    /**
     * setup() takes the activity through create, start and resume and makes it visible, so its
     * views exist and their click listeners are attached before any test clicks them.
     */
    private ActSettings open() {
        return Robolectric.buildActivity(ActSettings.class).setup().get();
    }

    /**
     * Fails with a ClassCastException if the id is not a TextView, and with a NullPointerException
     * if the id is not in the tree.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** True once, when the screen asked for SrvMain to be started again since the last call. */
    private boolean restarted() {
        // Each getNextStartedService call removes one queued intent, so the loop empties the
        // queue; without this, a start left over from an earlier click would make a later check
        // pass.
        boolean started = false;
        while (shadowOf(app).getNextStartedService() != null) {
            started = true;
        }
        // A start alone is not enough: the screen must also have stored the restart flag as 1.
        return started && settings.getRestartService(app) == 1;
    }

    @Test
    public void unitDialogStoresTheUnitAndRedrawsTheTexts() {
        ActSettings screen = open();
        screen.findViewById(R.id.txtunit_lytactsettings).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rdbttfahrenheit_unitlytdialog).performClick();
        dialog.findViewById(R.id.bttok_unitlytdialog).performClick();
        assertEquals(1, settings.getUnit(app));
        assertEquals("Fahrenheit (\u00B0F)", text(screen, R.id.txtunit_lytactsettings));
        // 122 and 50 are the Fahrenheit forms of 50°C and 10°C (50×9/5+32=122, 10×9/5+32=50), so
        // the stored Celsius limits are converted for display when the unit changes.
        assertEquals("122\u00B0F", text(screen, R.id.txttemperaturemax_lytactsettings));
        assertEquals("50\u00B0F", text(screen, R.id.txttemperaturemin_lytactsettings));
        assertTrue(restarted());

        // Reopens through the description text but clicks the dialog reference from the first
        // opening, so the test relies on the screen showing that same dialog instance again.
        screen.findViewById(R.id.txtunitdesc_lytactsettings).performClick();
        dialog.findViewById(R.id.rdbttcelsius_unitlytdialog).performClick();
        dialog.findViewById(R.id.bttok_unitlytdialog).performClick();
        assertEquals(0, settings.getUnit(app));
        assertEquals("50\u00B0C", text(screen, R.id.txttemperaturemax_lytactsettings));
    }

    @Test
    public void switchesStoreTheirSettingAndRestartWhereTheServiceReadsThem() {
        ActSettings screen = open();
        // Each row holds the switch's view id, the getter for what it stores, and whether toggling
        // it must make restarted() true.
        Object[][] switches = {
                {R.id.swtchanimation_lytactsettings, (ToIntFunction<Context>) settings::getAnimation, false},
                {R.id.swtch24hour_lytactsettings, (ToIntFunction<Context>) settings::get24Hour, true},
                {R.id.swtchsound_lytactsettings, (ToIntFunction<Context>) settings::getSound, false},
                {R.id.swtchvibrate_lytactsettings, (ToIntFunction<Context>) settings::getVibrate, false},
                {R.id.swtchenablelevel_lytactsettings, (ToIntFunction<Context>) settings::getServiceLevelIcon, true},
                {R.id.swtchenablefull_lytactsettings, (ToIntFunction<Context>) settings::getServiceFullIcon, true},
                {R.id.swtchenablehealth_lytactsettings, (ToIntFunction<Context>) settings::getServiceHealthIcon, true},
                {R.id.swtchenablebatterylow_lytactsettings, (ToIntFunction<Context>) settings::getServiceBatteryLowIcon, true},
                {R.id.swtchenabletemperature_lytactsettings, (ToIntFunction<Context>) settings::getServiceTemperatureIcon, true},
                {R.id.swtchledfull_lytactsettings, (ToIntFunction<Context>) settings::getServiceFullLed, true},
                {R.id.swtchledhealth_lytactsettings, (ToIntFunction<Context>) settings::getServiceHealthLed, true},
                {R.id.swtchledbatterylow_lytactsettings, (ToIntFunction<Context>) settings::getServiceBatteryLowLed, true},
                {R.id.swtchledtemperature_lytactsettings, (ToIntFunction<Context>) settings::getServiceTemperatureLed, true}};
        for (Object[] row : switches) {
            @SuppressWarnings("unchecked")
            ToIntFunction<Context> stored = (ToIntFunction<Context>) row[1];
            View toggle = screen.findViewById((Integer) row[0]);
            // Clearing the flag per row means a true result can only come from this row's own
            // click, not from a flag left at 1 by the previous switch.
            settings.setRestartService(app, 0);
            // Every switch is expected to start on: the first click must store 0 and the second 1,
            // and both clicks must give the same restart answer.
            for (int expected : new int[] {0, 1}) {
                toggle.performClick();
                // The resource entry name is the failure message, so a failing row names its
                // switch.
                assertEquals(screen.getResources().getResourceEntryName((Integer) row[0]), expected, stored.applyAsInt(app));
                assertEquals(row[2], restarted());
            }
        }
    }

    @Test
    public void colourDialogStoresTheColourAndTurnsTheLedOn() {
        ActSettings screen = open();
        // Each row holds the description text and the swatch image that both open the colour
        // dialog, then the LED switch for the same event.
        int[][] targets = {
                {R.id.txtcolorledfulldesc_lytactmain, R.id.imgvwcolorledfull_lytactmain, R.id.swtchledfull_lytactsettings},
                {R.id.txtcolorledhealthdesc_lytactmain, R.id.imgvwcolorledhealth_lytactmain, R.id.swtchledhealth_lytactsettings},
                {R.id.txtcolorledbatterylowdesc_lytactmain, R.id.imgvwcolorledbatterylow_lytactmain, R.id.swtchledbatterylow_lytactsettings},
                {R.id.txtcolorledtemperaturedesc_lytactmain, R.id.imgvwcolorledtemperature_lytactmain, R.id.swtchledtemperature_lytactsettings}};
        @SuppressWarnings("unchecked")
        java.util.function.Function<Context, String>[] colours = new java.util.function.Function[] {
                (java.util.function.Function<Context, String>) settings::getColorServiceFullLed,
                (java.util.function.Function<Context, String>) settings::getColorServiceHealthLed,
                (java.util.function.Function<Context, String>) settings::getColorServiceBatteryLowLed,
                (java.util.function.Function<Context, String>) settings::getColorServiceTemperatureLed};
        // The colour is incremented before every pick, so the eight picks use 0xFF3366CD to
        // 0xFF3366D4; a stale value from an earlier pick can never match.
        int colour = 0xFF3366CC;
        for (int i = 0; i < targets.length; i++) {
            // Turning the LED off first lets the checks after the loop prove that choosing a
            // colour turns it back on.
            screen.findViewById(targets[i][2]).performClick();  // the LED off
            for (int opener : new int[] {targets[i][0], targets[i][1]}) {
                screen.findViewById(opener).performClick();
                Dialog dialog = ShadowDialog.getLatestDialog();
                assertTrue(dialog.isShowing());
                ((ColorPicker) dialog.findViewById(R.id.clrpckr_colorlytdialog)).setColor(++colour);
                dialog.findViewById(R.id.bttok_colorlytdialog).performClick();
                // Integer.toHexString of a colour with its alpha set gives eight lowercase digits,
                // so the stored string looks like "#ff3366cd".
                assertEquals("#" + Integer.toHexString(colour), colours[i].apply(app));
                GradientDrawable swatch = (GradientDrawable) ((ImageView) screen.findViewById(targets[i][1])).getDrawable();
                // The swatch must be a GradientDrawable whose default colour was set to the picked
                // value.
                assertEquals(colour, swatch.getColor().getDefaultColor());
            }
        }
        assertEquals(1, settings.getServiceFullLed(app));
        assertEquals(1, settings.getServiceHealthLed(app));
        assertEquals(1, settings.getServiceBatteryLowLed(app));
        assertEquals(1, settings.getServiceTemperatureLed(app));
    }

    /** Opens the dialog, sets the picker (widening its range first when asked) and presses OK. */
    private void pick(ActSettings screen, int opener, int picker, int ok, int value, boolean widen) {
        screen.findViewById(opener).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker numbers = (NumberPicker) dialog.findViewById(picker);
        if (widen) {
            numbers.setMinValue(0);
            numbers.setMaxValue(300);
        }
        numbers.setValue(value);
        dialog.findViewById(ok).performClick();
    }

    @Test
    public void pickersStoreValuesInRangeAndRefuseOthers() {
        ActSettings screen = open();
        pick(screen, R.id.txtlevelbatterylow_lytactsettings, R.id.nmbrpckr_batterylowlevellytdialog,
                R.id.bttok_batterylowlevellytdialog, 25, false);
        assertEquals(25, settings.getLevelLow(app));
        assertEquals("25%", text(screen, R.id.txtlevelbatterylow_lytactsettings));
        // 50 is outside the 1–49 range, so the screen shows a toast and keeps the earlier 25.
        pick(screen, R.id.txtlevelbatterylow_lytactsettings, R.id.nmbrpckr_batterylowlevellytdialog,
                R.id.bttok_batterylowlevellytdialog, 50, true);
        assertEquals("Choose a level from 1 to 49", ShadowToast.getTextOfLatestToast());
        assertEquals(25, settings.getLevelLow(app));

        pick(screen, R.id.txttimebatterylow_lytactsettings, R.id.nmbrpckr_batterylowtimelytdialog,
                R.id.bttok_batterylowtimelytdialog, 15, false);
        assertEquals("15min", text(screen, R.id.txttimebatterylow_lytactsettings));
        // 4 is below the 5-minute minimum, so the stored time stays at 15.
        pick(screen, R.id.txttimebatterylow_lytactsettings, R.id.nmbrpckr_batterylowtimelytdialog,
                R.id.bttok_batterylowtimelytdialog, 4, true);
        assertEquals("Choose a time from 5 to 59 minutes", ShadowToast.getTextOfLatestToast());
        assertEquals(15, settings.getTimeLow(app));

        pick(screen, R.id.txttemperaturemax_lytactsettings, R.id.nmbrpckr_temperaturelytdialog,
                R.id.bttok_temperaturelytdialog, 45, false);
        pick(screen, R.id.txttemperaturemin_lytactsettings, R.id.nmbrpckr_temperaturelytdialog,
                R.id.bttok_temperaturelytdialog, 5, false);
        assertEquals("45\u00B0C", text(screen, R.id.txttemperaturemax_lytactsettings));
        assertEquals("5\u00B0C", text(screen, R.id.txttemperaturemin_lytactsettings));
        // Opens through the description text, so both views for the maximum lead to the same range
        // check; 100°C is rejected and the maximum stays 45.
        pick(screen, R.id.txttemperaturemaxdesc_lytactsettings, R.id.nmbrpckr_temperaturelytdialog,
                R.id.bttok_temperaturelytdialog, 100, true);
        assertEquals("Temperature out of range", ShadowToast.getTextOfLatestToast());
        assertEquals(45, settings.getTempHighC(app));

        // The unit is written straight to storage, so the screen is not redrawn. The next pick
        // passes 200 without widening, which works only if the dialog uses a Fahrenheit range when
        // it opens, reading the unit at that moment.
        settings.setUnit(app, 1);
        pick(screen, R.id.txttemperaturemax_lytactsettings, R.id.nmbrpckr_temperaturelytdialog,
                R.id.bttok_temperaturelytdialog, 200, false);
        // Fahrenheit limits are stored apart from the Celsius ones, so 200°F leaves getTempHighC
        // at its earlier 45.
        assertEquals(200, settings.getTempHighF(app));
        assertEquals("200\u00B0F", text(screen, R.id.txttemperaturemax_lytactsettings));
        pick(screen, R.id.txttemperaturemindesc_lytactsettings, R.id.nmbrpckr_temperaturelytdialog,
                R.id.bttok_temperaturelytdialog, 32, true);
        assertEquals("Temperature out of range", ShadowToast.getTextOfLatestToast());
        // 32°F is rejected, so the low limit keeps 50°F, the value the unit test showed as the
        // default minimum.
        assertEquals(50, settings.getTempLowF(app));
    }

    @Test
    public void serviceItemsDialogStoresTheBoxesAndRecounts() {
        ActSettings screen = open();
        // The count shown is parsed before the dialog opens. Clearing two boxes must lower it by
        // exactly two, which assumes both boxes start checked.
        int before = Integer.parseInt(text(screen, R.id.txtitemslevel_lytactsettings));
        screen.findViewById(R.id.txtitemsleveldesc_lytactsettings).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.chckbxtemperature_serviceitemslytdialog).performClick();
        dialog.findViewById(R.id.chckbxvoltage_serviceitemslytdialog).performClick();
        dialog.findViewById(R.id.bttok_serviceitemslytdialog).performClick();
        assertEquals(0, settings.getServiceLevelItemTemperature(app));
        assertEquals(0, settings.getServiceLevelItemVoltage(app));
        assertEquals(1, settings.getServiceLevelItemHealth(app));
        assertEquals(String.valueOf(before - 2), text(screen, R.id.txtitemslevel_lytactsettings));
    }

    @Test
    public void styleAndWidgetEntriesStayBehindTheProDialog() {
        ActSettings screen = open();
        for (int entry : new int[] {R.id.txtstyleimagelevel_lytactsettings, R.id.txtstylelevel_lytactsettings,
                R.id.btteditwidget_lytactsettings}) {
            screen.findViewById(entry).performClick();
            Dialog pro = ShadowDialog.getLatestDialog();
            assertNotNull(pro.findViewById(R.id.bttok_prolytdialog));
            // OK must both close the dialog and start a view intent for the store page of the pro
            // package. Each loop pass takes one started activity, so each of the three entries
            // must start exactly one.
            pro.findViewById(R.id.bttok_prolytdialog).performClick();
            assertFalse(pro.isShowing());
            assertEquals("market://details?id=com.solvitix.tbatterypro",
                    shadowOf(app).getNextStartedActivity().getData().toString());
        }
        // The pro-only entries must leave their stored values at 0 and request no service start.
        assertEquals(0, settings.getServiceLevelIconImage(app));
        assertEquals(0, settings.getServiceLevelStyle(app));
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void detailsScreenShowsTheReadingsGiven() {
        // The broadcast is sticky and sent before ActDetails is built, so the screen gets this
        // state as soon as it registers. Only level and health are overridden; the other expected
        // texts come from what AppStart.batteryState() supplies.
        app.sendStickyBroadcast(AppStart.batteryState().putExtra(BatteryManager.EXTRA_LEVEL, 81)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_COLD));
        // With capacity mode 2, the screen is expected to show the manual value, so 2900 appears
        // as 2900mAh.
        settings.setBatteryCapacityMode(app, 2);
        settings.setBatteryCapacityManual(app, 2900);
        ActDetails details = Robolectric.buildActivity(ActDetails.class).setup().get();
        assertEquals("81%", text(details, R.id.txtlevel_lytactdetails));
        assertEquals("Discharging", text(details, R.id.txtstatus_lytactdetails));
        assertEquals("Cold", text(details, R.id.txthealth_lytactdetails));
        assertEquals("31.2\u00B0C", text(details, R.id.txttemperature_lytactdetails));
        assertEquals("3.850V", text(details, R.id.txtvoltage_lytactdetails));
        assertEquals("Li-ion", text(details, R.id.txttechnology_lytactdetails));
        assertEquals("Unplugged", text(details, R.id.txtplug_lytactdetails));
        assertEquals("2900mAh", text(details, R.id.txtcapacity_lytactdetails));
    }

    /**
     * Calls passing ActSettings or ActDetails resolve to this overload, since an activity is not a
     * View; it searches the window's decor view, which holds the content.
     */
    private static String text(android.app.Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }
}
