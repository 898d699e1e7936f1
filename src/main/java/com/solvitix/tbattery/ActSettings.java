/*
 * Provides the settings screen for the battery service: it reads stored preferences, shows them in
 * switches, texts and colour swatches, and writes the user's changes back. onCreate inflates the
 * layout, then initViews looks up every view and prebuilds the dialogs, initContent fills them
 * from AppSettings, and setupListeners wires every row. Most edits follow one path: a click
 * handler stores a value, refreshes the matching row and calls restartService so the running
 * service starts again. The shared dialogTarget string tells a reused temperature or colour dialog
 * which preference its OK button must write.
 */
package com.solvitix.tbattery;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import biz.kasual.materialnumberpicker.MaterialNumberPicker;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.SVBar;

/**
 * Acts as its own drawer menu listener, so onNavigationItemSelected handles the drawer entries.
 * All view and dialog references live in package-private fields that initViews assigns once; the
 * refresh and listener methods read them without null checks, so they must run only after
 * initViews has finished.
 */
public class ActSettings extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    // globals var
    Context context;
    /**
     * Receives every caught exception in this activity, tagged with a level, a place name and a
     * step name. It is created inside initViews, so anything that fails before that line cannot be
     * logged through it.
     */
    ErrorLog errorLogger;
    /**
     * Gateway to the stored settings; every getter and setter takes the context. On and off flags
     * are stored as 1 or 0, and the unit as 1 for Fahrenheit and anything else for Celsius.
     */
    AppSettings appPreferences;
    Toolbar toolbar;
    ActionBarDrawerToggle drawerToggle;
    NavigationView navigationView;
    DrawerLayout drawerLayout;
    TextView unitDescText, unitText, styleImageLevelDescText, styleImageLevelText, itemsLevelDescText, itemsLevelText, styleLevelDescText, styleLevelText, ledFullColorDescText;
    TextView ledHealthColorDescText, ledBatteryLowColorDescText, batteryLowLevelDescText, batteryLowLevelText, batteryLowTimeDescText, batteryLowTimeText, ledTemperatureColorDescText;
    TextView temperatureMaxDescText, temperatureMaxText, temperatureMinDescText, temperatureMinText;
    /**
     * Each switch mirrors one integer preference. A refresh method sets the checked state and a
     * click listener writes 1 or 0 back.
     */
    SwitchCompat animationSwitch, format24HourSwitch, soundSwitch, vibrateSwitch, enableLevelSwitch, enableFullSwitch, ledFullSwitch;
    SwitchCompat enableHealthSwitch, ledHealthSwitch, enableBatteryLowSwitch, ledBatteryLowSwitch, enableTemperatureSwitch, ledTemperatureSwitch;
    AdView adView;
    ImageView ledFullColorImage, ledHealthColorImage, ledBatteryLowColorImage, ledTemperatureColorImage;
    /**
     * Each builder is used only to create its dialog once in initViews. The dialog object is then
     * kept and reshown, and its content view is attached again through setView before every show.
     */
    AlertDialog.Builder unitDialogBuilder, batteryLowLevelDialogBuilder, batteryLowTimeDialogBuilder, temperatureDialogBuilder, colorDialogBuilder;
    AlertDialog.Builder iconStyleDialogBuilder, serviceItemsDialogBuilder, proDialogBuilder;
    AlertDialog unitDialog, batteryLowLevelDialog, batteryLowTimeDialog, temperatureDialog, colorDialog;
    AlertDialog iconStyleDialog, serviceItemsDialog, proDialog;
    /**
     * One inflater per dialog, each taken from the same system layout inflater service. Each one
     * is used only once, to inflate its dialog layout.
     */
    LayoutInflater unitInflater, batteryLowLevelInflater, batteryLowTimeInflater;
    LayoutInflater temperatureInflater, colorInflater, iconStyleInflater, serviceItemsInflater, proInflater;
    View unitDialogView, batteryLowLevelDialogView, batteryLowTimeDialogView, temperatureDialogView, colorDialogView;
    View iconStyleDialogView, serviceItemsDialogView, proDialogView;
    AppCompatRadioButton celsiusRadio, fahrenheitRadio;
    MaterialNumberPicker batteryLowLevelPicker, batteryLowTimePicker;
    MaterialNumberPicker temperaturePicker;
    ColorPicker colorPicker;
    SVBar valueSaturationBar;
    Button unitOkButton, batteryLowLevelOkButton, batteryLowTimeOkButton, temperatureOkButton, colorOkButton;
    Button iconStyleOkButton, serviceItemsOkButton, proOkButton, editWidgetButton;
    /**
     * Shared between the show methods and the OK handlers of the reused dialogs.
     * showTemperatureDialog stores "high" or "low", showColorDialog stores "full", "health",
     * "batterylow" or "temperature", and each OK handler resets it to "" after reading it.
     */
    String dialogTarget;
    AppCompatRadioButton numericWhiteRadio, barNumericWhiteRadio, circleNumericWhiteRadio;
    /**
     * The 21 item check boxes of the service items dialog. Each maps one to one to a
     * getServiceLevelItem preference, loaded in showServiceItemsDialog and saved in the service
     * items OK handler.
     */
    AppCompatCheckBox temperatureCheck, voltageCheck, healthCheck, capacityCheck, technologyCheck, plugCheck, chargingCountCheck, currentNowCheck;
    AppCompatCheckBox currentAverageCheck, chargeCounterCheck, energyCounterCheck, last30MinLevelCheck, last30MinTemperatureCheck, last30MinVoltageCheck;
    AppCompatCheckBox last3HoursLevelCheck, last3HoursTemperatureCheck, last3HoursVoltageCheck, timeDischargingCheck, timeChargingCheck, percentDischargingCheck;
    AppCompatCheckBox percentChargingCheck;

    // init views
    public void initViews() {
        // Does all findViewById lookups and builds every dialog up front, so later clicks only
        // fill in values and call show. A single try block covers everything, so one failing
        // lookup or inflate skips every assignment after it and leaves those fields null.
        try {
            // The base context is kept as the context passed to preferences, the logger, toasts
            // and resource lookups throughout the activity.
            this.context = this.getBaseContext();
            this.errorLogger = new ErrorLog();
            this.appPreferences = new AppSettings();
            // main
            this.toolbar = (Toolbar) this.findViewById(R.id.tlbr_lytactsettings);
            this.drawerLayout = (DrawerLayout) this.findViewById(R.id.drwlyt_lytactsettings);
            this.navigationView = (NavigationView) this.findViewById(R.id.nvgdrw_lytactsettings);
            this.unitDescText = (TextView) this.findViewById(R.id.txtunitdesc_lytactsettings);
            this.unitText = (TextView) this.findViewById(R.id.txtunit_lytactsettings);
            this.animationSwitch = (SwitchCompat) this.findViewById(R.id.swtchanimation_lytactsettings);
            this.format24HourSwitch = (SwitchCompat) this.findViewById(R.id.swtch24hour_lytactsettings);
            this.soundSwitch = (SwitchCompat) this.findViewById(R.id.swtchsound_lytactsettings);
            this.vibrateSwitch = (SwitchCompat) this.findViewById(R.id.swtchvibrate_lytactsettings);
            this.enableLevelSwitch = (SwitchCompat) this.findViewById(R.id.swtchenablelevel_lytactsettings);
            this.styleImageLevelDescText = (TextView) this.findViewById(R.id.txtstyleimageleveldesc_lytactsettings);
            this.styleImageLevelText = (TextView) this.findViewById(R.id.txtstyleimagelevel_lytactsettings);
            this.itemsLevelDescText = (TextView) this.findViewById(R.id.txtitemsleveldesc_lytactsettings);
            this.itemsLevelText = (TextView) this.findViewById(R.id.txtitemslevel_lytactsettings);
            this.styleLevelDescText = (TextView) this.findViewById(R.id.txtstyleleveldesc_lytactsettings);
            this.styleLevelText = (TextView) this.findViewById(R.id.txtstylelevel_lytactsettings);
            this.enableFullSwitch = (SwitchCompat) this.findViewById(R.id.swtchenablefull_lytactsettings);
            this.ledFullSwitch = (SwitchCompat) this.findViewById(R.id.swtchledfull_lytactsettings);
            this.ledFullColorImage = (ImageView) this.findViewById(R.id.imgvwcolorledfull_lytactmain);
            this.ledFullColorDescText = (TextView) this.findViewById(R.id.txtcolorledfulldesc_lytactmain);
            this.enableHealthSwitch = (SwitchCompat) this.findViewById(R.id.swtchenablehealth_lytactsettings);
            this.ledHealthSwitch = (SwitchCompat) this.findViewById(R.id.swtchledhealth_lytactsettings);
            this.ledHealthColorImage = (ImageView) this.findViewById(R.id.imgvwcolorledhealth_lytactmain);
            this.ledHealthColorDescText = (TextView) this.findViewById(R.id.txtcolorledhealthdesc_lytactmain);
            this.enableBatteryLowSwitch = (SwitchCompat) this.findViewById(R.id.swtchenablebatterylow_lytactsettings);
            this.ledBatteryLowSwitch = (SwitchCompat) this.findViewById(R.id.swtchledbatterylow_lytactsettings);
            this.ledBatteryLowColorImage = (ImageView) this.findViewById(R.id.imgvwcolorledbatterylow_lytactmain);
            this.ledBatteryLowColorDescText = (TextView) this.findViewById(R.id.txtcolorledbatterylowdesc_lytactmain);
            this.batteryLowLevelDescText = (TextView) this.findViewById(R.id.txtlevelbatterylowdesc_lytactsettings);
            this.batteryLowLevelText = (TextView) this.findViewById(R.id.txtlevelbatterylow_lytactsettings);
            this.batteryLowTimeDescText = (TextView) this.findViewById(R.id.txttimebatterylowdesc_lytactsettings);
            this.batteryLowTimeText = (TextView) this.findViewById(R.id.txttimebatterylow_lytactsettings);
            this.enableTemperatureSwitch = (SwitchCompat) this.findViewById(R.id.swtchenabletemperature_lytactsettings);
            this.ledTemperatureSwitch = (SwitchCompat) this.findViewById(R.id.swtchledtemperature_lytactsettings);
            this.ledTemperatureColorImage = (ImageView) this.findViewById(R.id.imgvwcolorledtemperature_lytactmain);
            this.ledTemperatureColorDescText = (TextView) this.findViewById(R.id.txtcolorledtemperaturedesc_lytactmain);
            this.temperatureMaxDescText = (TextView) this.findViewById(R.id.txttemperaturemaxdesc_lytactsettings);
            this.temperatureMaxText = (TextView) this.findViewById(R.id.txttemperaturemax_lytactsettings);
            this.temperatureMinDescText = (TextView) this.findViewById(R.id.txttemperaturemindesc_lytactsettings);
            this.temperatureMinText = (TextView) this.findViewById(R.id.txttemperaturemin_lytactsettings);
            // unit dialog
            this.unitDialogBuilder = new AlertDialog.Builder(this);
            // The dialog is created empty. Its custom view is inflated just below and attached in
            // showUnitDialog, so the radio buttons already exist while the dialog is hidden.
            this.unitDialog = this.unitDialogBuilder.create();
            this.unitInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The layout is inflated with no parent, so it has no root layout parameters until the
            // dialog adopts it through setView.
            this.unitDialogView = this.unitInflater.inflate(R.layout.unit_lytdialog, null);
            this.celsiusRadio = (AppCompatRadioButton) this.unitDialogView.findViewById(R.id.rdbttcelsius_unitlytdialog);
            this.fahrenheitRadio = (AppCompatRadioButton) this.unitDialogView.findViewById(R.id.rdbttfahrenheit_unitlytdialog);
            this.unitOkButton = (Button) this.unitDialogView.findViewById(R.id.bttok_unitlytdialog);
            // battery low dialog
            this.batteryLowLevelDialogBuilder = new AlertDialog.Builder(this);
            this.batteryLowLevelDialog = this.batteryLowLevelDialogBuilder.create();
            this.batteryLowLevelInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The picker range is set each time the dialog opens, not here, because
            // showBatteryLowLevelDialog resets the value and bounds on every show.
            this.batteryLowLevelDialogView = this.batteryLowLevelInflater.inflate(R.layout.batterylowlevel_lytdialog, null);
            this.batteryLowLevelPicker = (MaterialNumberPicker) this.batteryLowLevelDialogView.findViewById(R.id.nmbrpckr_batterylowlevellytdialog);
            this.batteryLowLevelOkButton = (Button) this.batteryLowLevelDialogView.findViewById(R.id.bttok_batterylowlevellytdialog);
            this.batteryLowTimeDialogBuilder = new AlertDialog.Builder(this);
            this.batteryLowTimeDialog = this.batteryLowTimeDialogBuilder.create();
            this.batteryLowTimeInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.batteryLowTimeDialogView = this.batteryLowTimeInflater.inflate(R.layout.batterylowtime_lytdialog, null);
            this.batteryLowTimePicker = (MaterialNumberPicker) this.batteryLowTimeDialogView.findViewById(R.id.nmbrpckr_batterylowtimelytdialog);
            this.batteryLowTimeOkButton = (Button) this.batteryLowTimeDialogView.findViewById(R.id.bttok_batterylowtimelytdialog);
            // temperature dialog
            this.temperatureDialogBuilder = new AlertDialog.Builder(this);
            this.temperatureDialog = this.temperatureDialogBuilder.create();
            this.temperatureInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // One picker serves both the maximum and the minimum temperature.
            // showTemperatureDialog sets its bounds and value for the chosen limit and unit before
            // each show.
            this.temperatureDialogView = this.temperatureInflater.inflate(R.layout.temperature_lytdialog, null);
            this.temperaturePicker = (MaterialNumberPicker) this.temperatureDialogView.findViewById(R.id.nmbrpckr_temperaturelytdialog);
            this.temperatureOkButton = (Button) this.temperatureDialogView.findViewById(R.id.bttok_temperaturelytdialog);
            // color dialog
            this.colorDialogBuilder = new AlertDialog.Builder(this);
            this.colorDialog = this.colorDialogBuilder.create();
            this.colorInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.colorDialogView = this.colorInflater.inflate(R.layout.color_lytdialog, null);
            this.colorPicker = (ColorPicker) this.colorDialogView.findViewById(R.id.clrpckr_colorlytdialog);
            this.valueSaturationBar = (SVBar) this.colorDialogView.findViewById(R.id.svbr_colorlytdialog);
            // Links the saturation and value bar to the colour wheel, so the bar's changes feed
            // into colorPicker.getColor, which the colour OK handler reads.
            this.colorPicker.addSVBar(this.valueSaturationBar);
            this.colorOkButton = (Button) this.colorDialogView.findViewById(R.id.bttok_colorlytdialog);
            // icon style
            this.iconStyleDialogBuilder = new AlertDialog.Builder(this);
            this.iconStyleDialog = this.iconStyleDialogBuilder.create();
            this.iconStyleInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Holds three mutually exclusive icon style choices, which the icon style OK handler
            // maps to stored values 0, 1 and 2.
            this.iconStyleDialogView = this.iconStyleInflater.inflate(R.layout.iconstyle_lytdialog, null);
            this.numericWhiteRadio = (AppCompatRadioButton) this.iconStyleDialogView.findViewById(R.id.rdbttnumericwhite_iconstylelytdialog);
            this.barNumericWhiteRadio = (AppCompatRadioButton) this.iconStyleDialogView.findViewById(R.id.rdbttbarnumericwhite_iconstylelytdialog);
            this.circleNumericWhiteRadio = (AppCompatRadioButton) this.iconStyleDialogView.findViewById(R.id.rdbttcirclenumericwhite_iconstylelytdialog);
            this.iconStyleOkButton = (Button) this.iconStyleDialogView.findViewById(R.id.bttok_iconstylelytdialog);
            // service items
            this.serviceItemsDialogBuilder = new AlertDialog.Builder(this);
            this.serviceItemsDialog = this.serviceItemsDialogBuilder.create();
            this.serviceItemsInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The dialog lists 21 check boxes. showServiceItemsDialog hides four of them on older
            // platforms, but every box is still loaded and saved.
            this.serviceItemsDialogView = this.serviceItemsInflater.inflate(R.layout.serviceitems_lytdialog, null);
            this.temperatureCheck = (AppCompatCheckBox) this.serviceItemsDialogView.findViewById(R.id.chckbxtemperature_serviceitemslytdialog);
            this.voltageCheck = (AppCompatCheckBox) this.serviceItemsDialogView.findViewById(R.id.chckbxvoltage_serviceitemslytdialog);
            this.healthCheck = (AppCompatCheckBox) this.serviceItemsDialogView.findViewById(R.id.chckbxhealth_serviceitemslytdialog);
            this.capacityCheck = (AppCompatCheckBox) this.serviceItemsDialogView.findViewById(R.id.chckbxcapacity_serviceitemslytdialog);
            this.technologyCheck = (AppCompatCheckBox) this.serviceItemsDialogView.findViewById(R.id.chckbxtechnology_serviceitemslytdialog);
            this.plugCheck = (AppCompatCheckBox) this.serviceItemsDialogView.findViewById(R.id.chckbxplug_serviceitemslytdialog);
            this.chargingCountCheck = (AppCompatCheckBox) this.serviceItemsDialogView.findViewById(R.id.chckbxchargingcount_serviceitemslytdialog);
            this.currentNowCheck = (AppCompatCheckBox) this.serviceItemsDialogView.findViewById(R.id.chckbxcurrentnow_serviceitemslytdialog);
            this.currentAverageCheck = (AppCompatCheckBox) this.serviceItemsDialogView.findViewById(R.id.chckbxcurrentaverage_serviceitemslytdialog);
            this.chargeCounterCheck = (AppCompatCheckBox) this.serviceItemsDialogView.findViewById(R.id.chckbxchargecounter_serviceitemslytdialog);
            this.energyCounterCheck = (AppCompatCheckBox) this.serviceItemsDialogView.findViewById(R.id.chckbxenergycounter_serviceitemslytdialog);
            this.last30MinLevelCheck = (AppCompatCheckBox) this.serviceItemsDialogView.findViewById(R.id.chckbxlast30minuteslevel_serviceitemslytdialog);
            this.last30MinTemperatureCheck = (AppCompatCheckBox) this.serviceItemsDialogView.findViewById(R.id.chckbxlast30minutestemperature_serviceitemslytdialog);
            this.last30MinVoltageCheck = (AppCompatCheckBox) this.serviceItemsDialogView.findViewById(R.id.chckbxlast30minutesvoltage_serviceitemslytdialog);
            this.last3HoursLevelCheck = (AppCompatCheckBox) this.serviceItemsDialogView.findViewById(R.id.chckbxlast3hourslevel_serviceitemslytdialog);
            this.last3HoursTemperatureCheck = (AppCompatCheckBox) this.serviceItemsDialogView.findViewById(R.id.chckbxlast3hourstemperature_serviceitemslytdialog);
            this.last3HoursVoltageCheck = (AppCompatCheckBox) this.serviceItemsDialogView.findViewById(R.id.chckbxlast3hoursvoltage_serviceitemslytdialog);
            this.timeDischargingCheck = (AppCompatCheckBox) this.serviceItemsDialogView.findViewById(R.id.chckbxtimedischarging_serviceitemslytdialog);
            this.timeChargingCheck = (AppCompatCheckBox) this.serviceItemsDialogView.findViewById(R.id.chckbxtimecharging_serviceitemslytdialog);
            this.percentDischargingCheck = (AppCompatCheckBox) this.serviceItemsDialogView.findViewById(R.id.chckbxpercentdischarging_serviceitemslytdialog);
            this.percentChargingCheck = (AppCompatCheckBox) this.serviceItemsDialogView.findViewById(R.id.chckbxpercentcharging_serviceitemslytdialog);
            this.serviceItemsOkButton = (Button) this.serviceItemsDialogView.findViewById(R.id.bttok_serviceitemslytdialog);
            // edit widgets
            this.editWidgetButton = (Button) this.findViewById(R.id.btteditwidget_lytactsettings);
            // other var
            this.dialogTarget = "";
            // pro version dialog
            this.proDialogBuilder = new AlertDialog.Builder(this);
            this.proDialog = this.proDialogBuilder.create();
            this.proInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Shared by the style rows, the style image rows and the edit widget button, each of
            // which only shows this dialog. Its OK button leads to the store listing.
            this.proDialogView = this.proInflater.inflate(R.layout.pro_lytdialog, null);
            this.proOkButton = (Button) this.proDialogView.findViewById(R.id.bttok_prolytdialog);
            // ad view
            this.adView = (AdView) this.findViewById(R.id.adview_lytactsettings);
        } catch (Exception e) {
            // Logs the failure and returns normally, so onCreate still goes on to initContent and
            // setupListeners with whatever fields were assigned.
            this.errorLogger.writeLog(this.context, "ER", "ActSettings", "inizialize_var", e.getMessage());
        }
    }

    // init content
    public void initContent() {
        try {
            // The toolbar must become the support action bar before the drawer toggle is built on
            // it, or the toggle has no bar to place its icon in.
            this.setSupportActionBar(this.toolbar);
            this.drawerToggle = new ActionBarDrawerToggle(this, this.drawerLayout, this.toolbar, R.string.str_nvgopen_lytmenu, R.string.str_nvgclose_lytmenu);
            this.drawerLayout.addDrawerListener(this.drawerToggle);
            // syncState matches the hamburger icon to the drawer's current open or closed state.
            // Without it the icon may show the wrong state until the drawer first moves.
            this.drawerToggle.syncState();
            // Routes drawer menu taps to onNavigationItemSelected in this activity.
            this.navigationView.setNavigationItemSelectedListener(this);
            // main
            this.refreshUnitText();
            this.refreshAnimationSwitch();
            this.refresh24HourSwitch();
            this.refreshSoundSwitch();
            this.refreshVibrateSwitch();
            this.refreshEnableLevelSwitch();
            this.refreshStyleImageLevelText();
            this.refreshItemsLevelText();
            this.refreshStyleLevelText();
            this.refreshEnableFullSwitch();
            this.refreshLedFullSwitch();
            this.refreshFullColorImage();
            this.refreshEnableHealthSwitch();
            this.refreshLedHealthSwitch();
            this.refreshHealthColorImage();
            this.refreshEnableBatteryLowSwitch();
            this.refreshLedBatteryLowSwitch();
            this.refreshBatteryLowColorImage();
            this.refreshBatteryLowLevelText();
            this.refreshBatteryLowTimeText();
            this.refreshEnableTemperatureSwitch();
            this.refreshLedTemperatureSwitch();
            this.refreshTemperatureColorImage();
            this.refreshTemperatureMaxText();
            this.refreshTemperatureMinText();
            // load ad
            this.loadAd();
        } catch (Exception e) {
            this.errorLogger.writeLog(this.context, "ER", "ActSettings", "inizialize_layout", e.getMessage());
        }
    }

    // setup listeners
    private void setupListeners() {
        // Installs click listeners only. Each label and its value text open the same dialog, so a
        // row reacts wherever it is tapped.
        try {
            // TxtUnitDesc
            this.unitDescText.setOnClickListener(new View.OnClickListener() {
                // Each handler keeps its own try block and logs under its own tag, so a failure in
                // one click never reaches the outer catch of setupListeners.
                public void onClick(View v) {
                    try {
                        showUnitDialog();
                    } catch (Exception e) {
                        errorLogger.writeLog(context, "ER", "txtunitdesc", "setOnClickListener", e.getMessage());
                    }
                }
            });
            // TxtUnit
            this.unitText.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        showUnitDialog();
                    } catch (Exception e) {
                        errorLogger.writeLog(context, "ER", "txtunit", "setOnClickListener", e.getMessage());
                    }
                }
            });
            // SwtchAnimation
            this.animationSwitch.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        // The click listener fires after the switch has already toggled, so
                        // isChecked returns the new state. The refresh methods change the state
                        // through setChecked, which fires no click, so loading values never writes
                        // them back.
                        if (animationSwitch.isChecked()) {
                            appPreferences.setAnimation(context, 1);
                        } else {
                            appPreferences.setAnimation(context, 0);
                        }
                    } catch (Exception e) {
                        errorLogger.writeLog(context, "ER", "swtchanimation", "setOnCheckedChangeListener", e.getMessage());
                    }
                }
            });
            // Swtch24Hour
            this.format24HourSwitch.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        // Unlike animation, sound and vibrate, this flag also restarts the
                        // service, presumably so the change takes effect there at once.
                        if (format24HourSwitch.isChecked()) {
                            appPreferences.set24Hour(context, 1);
                        } else {
                            appPreferences.set24Hour(context, 0);
                        }
                        // restart service
                        restartService();
                    } catch (Exception e) {
                        errorLogger.writeLog(context, "ER", "swtch24hour", "setOnCheckedChangeListener", e.getMessage());
                    }
                }
            });
            // SwtchSound
            this.soundSwitch.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        if (soundSwitch.isChecked()) {
                            appPreferences.setSound(context, 1);
                        } else {
                            appPreferences.setSound(context, 0);
                        }
                    } catch (Exception e) {
                        errorLogger.writeLog(context, "ER", "swtchsound", "setOnCheckedChangeListener", e.getMessage());
                    }
                }
            });
            // SwtchVibrate
            this.vibrateSwitch.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        if (vibrateSwitch.isChecked()) {
                            appPreferences.setVibrate(context, 1);
                        } else {
                            appPreferences.setVibrate(context, 0);
                        }
                    } catch (Exception e) {
                        errorLogger.writeLog(context, "ER", "swtchvibrate", "setOnCheckedChangeListener", e.getMessage());
                    }
                }
            });
            // SwtchEnableLevel
            this.enableLevelSwitch.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        if (enableLevelSwitch.isChecked()) {
                            // Stores whether the level icon is enabled, then restarts the service
                            // so the new flag is read again.
                            appPreferences.setServiceLevelIcon(context, 1);
                        } else {
                            appPreferences.setServiceLevelIcon(context, 0);
                        }
                        // restart service
                        restartService();
                    } catch (Exception e) {
                        errorLogger.writeLog(context, "ER", "swtchenablelevel", "setOnCheckedChangeListener", e.getMessage());
                    }
                }
            });
            // TxtStyleImageLevelDesc
            this.styleImageLevelDescText.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        // The view is reattached on every show, as with the other reused dialogs.
                        // The style row only opens this dialog and changes no preference.
                        proDialog.setView(proDialogView);
                        proDialog.show();
                    } catch (Exception e) {
                        errorLogger.writeLog(context, "ER", "txtstyleimageleveldesc", "setOnClickListener", e.getMessage());
                    }
                }
            });
            // TxtStyleImageLevel
            this.styleImageLevelText.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        proDialog.setView(proDialogView);
                        proDialog.show();
                    } catch (Exception e) {
                        errorLogger.writeLog(context, "ER", "txtstyleimagelevel", "setOnClickListener", e.getMessage());
                    }
                }
            });
            // TxtItemsLevelDesc
            this.itemsLevelDescText.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        // Opens the editor for the 21 level item flags. The count shown in
                        // itemsLevelText is refreshed only when that dialog's OK button is
                        // pressed.
                        showServiceItemsDialog();
                    } catch (Exception e) {
                        errorLogger.writeLog(context, "ER", "txtitemsleveldesc", "setOnClickListener", e.getMessage());
                    }
                }
            });
            // TxtItemsLevel
            this.itemsLevelText.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        showServiceItemsDialog();
                    } catch (Exception e) {
                        errorLogger.writeLog(context, "ER", "txtitemslevel", "setOnClickListener", e.getMessage());
                    }
                }
            });
            // TxtStyleLevelDesc
            this.styleLevelDescText.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        proDialog.setView(proDialogView);
                        proDialog.show();
                    } catch (Exception e) {
                        errorLogger.writeLog(context, "ER", "txtstyleleveldesc", "setOnClickListener", e.getMessage());
                    }
                }
            });
            // TxtStyleLevel
            this.styleLevelText.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        proDialog.setView(proDialogView);
                        proDialog.show();
                    } catch (Exception e) {
                        errorLogger.writeLog(context, "ER", "txtstylelevel", "setOnClickListener", e.getMessage());
                    }
                }
            });
            // SwtchEnableFull
            this.enableFullSwitch.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        if (enableFullSwitch.isChecked()) {
                            appPreferences.setServiceFullIcon(context, 1);
                        } else {
                            appPreferences.setServiceFullIcon(context, 0);
                        }
                        // restart service
                        restartService();
                    } catch (Exception e) {
                        errorLogger.writeLog(context, "ER", "swtchenablefull", "setOnCheckedChangeListener", e.getMessage());
                    }
                }
            });
            // SwtchLedFull
            this.ledFullSwitch.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        if (ledFullSwitch.isChecked()) {
                            // Switching the LED off only clears the flag; the stored colour stays
                            // and shows again when the flag is set.
                            appPreferences.setServiceFullLed(context, 1);
                        } else {
                            appPreferences.setServiceFullLed(context, 0);
                        }
                        // restart service
                        restartService();
                    } catch (Exception e) {
                        errorLogger.writeLog(context, "ER", "swtchledfull", "setOnClickListener", e.getMessage());
                    }
                }
            });
            // ImgVwColorLedFull
            this.ledFullColorImage.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        // "full" becomes dialogTarget, so the colour OK handler knows to write the
                        // full LED colour and flag.
                        showColorDialog("full");
                    } catch (Exception e) {
                        errorLogger.writeLog(context, "ER", "imgvwcolorledfull", "setOnClickListener", e.getMessage());
                    }
                }
            });
            // TxtColorLedFullDesc
            this.ledFullColorDescText.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        showColorDialog("full");
                    } catch (Exception e) {
                        errorLogger.writeLog(context, "ER", "txtcolorledfulldesc", "setOnClickListener", e.getMessage());
                    }
                }
            });

            // SwtchEnableHealth
            this.enableHealthSwitch.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        if (enableHealthSwitch.isChecked()) {
                            appPreferences.setServiceHealthIcon(context, 1);
                        } else {
                            appPreferences.setServiceHealthIcon(context, 0);
                        }
                        // restart service
                        restartService();
                    } catch (Exception e) {
                        errorLogger.writeLog(context, "ER", "swtchenablehealth", "setOnCheckedChangeListener", e.getMessage());
                    }
                }
            });
            // SwtchLedHealth
            this.ledHealthSwitch.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        if (ledHealthSwitch.isChecked()) {
                            appPreferences.setServiceHealthLed(context, 1);
                        } else {
                            appPreferences.setServiceHealthLed(context, 0);
                        }
                        // restart service
                        restartService();
                    } catch (Exception e) {
                        errorLogger.writeLog(context, "ER", "swtchledhealth", "setOnClickListener", e.getMessage());
                    }
                }
            });
            // ImgVwColorLedHealth
            this.ledHealthColorImage.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        showColorDialog("health");
                    } catch (Exception e) {
                        errorLogger.writeLog(context, "ER", "imgvwcolorledhealth", "setOnClickListener", e.getMessage());
                    }
                }
            });
            // TxtColorLedHealthDesc
            this.ledHealthColorDescText.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        showColorDialog("health");
                    } catch (Exception e) {
                        errorLogger.writeLog(context, "ER", "txtcolorledhealthdesc", "setOnClickListener", e.getMessage());
                    }
                }
            });
            // SwtchEnableBatteryLow
            this.enableBatteryLowSwitch.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        if (enableBatteryLowSwitch.isChecked()) {
                            appPreferences.setServiceBatteryLowIcon(context, 1);
                        } else {
                            appPreferences.setServiceBatteryLowIcon(context, 0);
                        }
                        // restart service
                        restartService();
                    } catch (Exception e) {
                        errorLogger.writeLog(context, "ER", "swtchenablebatterylow", "setOnCheckedChangeListener", e.getMessage());
                    }
                }
            });
            // SwtchLedBatteryLow
            this.ledBatteryLowSwitch.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        if (ledBatteryLowSwitch.isChecked()) {
                            appPreferences.setServiceBatteryLowLed(context, 1);
                        } else {
                            appPreferences.setServiceBatteryLowLed(context, 0);
                        }
                        // restart service
                        restartService();
                    } catch (Exception e) {
                        errorLogger.writeLog(context, "ER", "swtchledbatterylow", "setOnClickListener", e.getMessage());
                    }
                }
            });
            // ImgVwColorLedBatteryLow
            this.ledBatteryLowColorImage.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        showColorDialog("batterylow");
                    } catch (Exception e) {
                        errorLogger.writeLog(context, "ER", "imgvwcolorledbatterylow", "setOnClickListener", e.getMessage());
                    }
                }
            });
            // TxtColorLedBatteryLowDesc
            this.ledBatteryLowColorDescText.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        showColorDialog("batterylow");
                    } catch (Exception e) {
                        errorLogger.writeLog(context, "ER", "txtcolorledbatterylowdesc", "setOnClickListener", e.getMessage());
                    }
                }
            });
            // TxtLevelBatteryLowDesc
            this.batteryLowLevelDescText.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        // Both the label and the value open the same picker dialog, which is
                        // loaded from the stored level on each show.
                        showBatteryLowLevelDialog();
                    } catch (Exception e) {
                        errorLogger.writeLog(context, "ER", "txtlevelbatterylowdesc", "setOnClickListener", e.getMessage());
                    }
                }
            });
            // TxtLevelBatteryLow
            this.batteryLowLevelText.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        showBatteryLowLevelDialog();
                    } catch (Exception e) {
                        errorLogger.writeLog(context, "ER", "txtlevelbatterylow", "setOnClickListener", e.getMessage());
                    }
                }
            });
            // TxtTimeBatteryLowDesc
            this.batteryLowTimeDescText.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        showBatteryLowTimeDialog();
                    } catch (Exception e) {
                        errorLogger.writeLog(context, "ER", "txttimebatterylowdesc", "setOnClickListener", e.getMessage());
                    }
                }
            });
            // TxtTimeBatteryLow
            this.batteryLowTimeText.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        showBatteryLowTimeDialog();
                    } catch (Exception e) {
                        errorLogger.writeLog(context, "ER", "txttimebatterylow", "setOnClickListener", e.getMessage());
                    }
                }
            });
            // SwtchEnableTemperature
            this.enableTemperatureSwitch.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        if (enableTemperatureSwitch.isChecked()) {
                            appPreferences.setServiceTemperatureIcon(context, 1);
                        } else {
                            appPreferences.setServiceTemperatureIcon(context, 0);
                        }
                        // restart service
                        restartService();
                    } catch (Exception e) {
                        errorLogger.writeLog(context, "ER", "swtchenabletemperature", "setOnCheckedChangeListener", e.getMessage());
                    }
                }
            });
            // SwtchLedTemperature
            this.ledTemperatureSwitch.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        if (ledTemperatureSwitch.isChecked()) {
                            appPreferences.setServiceTemperatureLed(context, 1);
                        } else {
                            appPreferences.setServiceTemperatureLed(context, 0);
                        }
                        // restart service
                        restartService();
                    } catch (Exception e) {
                        errorLogger.writeLog(context, "ER", "swtchledtemperature", "setOnClickListener", e.getMessage());
                    }
                }
            });
            // ImgVwColorLedTemperature
            this.ledTemperatureColorImage.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        // "temperature" routes the picked colour to the temperature LED
                        // preferences.
                        showColorDialog("temperature");
                    } catch (Exception e) {
                        errorLogger.writeLog(context, "ER", "imgvwcolorledtemperature", "setOnClickListener", e.getMessage());
                    }
                }
            });
            // ImgVwColorLedTemperature
            this.ledTemperatureColorImage.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        showColorDialog("temperature");
                    } catch (Exception e) {
                        errorLogger.writeLog(context, "ER", "imgvwcolorledtemperature", "setOnClickListener", e.getMessage());
                    }
                }
            });
            // TxtColorLedTemperatureDesc
            this.ledTemperatureColorDescText.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        showColorDialog("temperature");
                    } catch (Exception e) {
                        errorLogger.writeLog(context, "ER", "txtcolorledtemperaturedesc", "setOnClickListener", e.getMessage());
                    }
                }
            });
            // TxtTemperatureMaxDesc
            this.temperatureMaxDescText.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        // "high" selects the maximum limit. The min rows pass "low", which like
                        // any other string leads to the minimum branch in the OK handler.
                        showTemperatureDialog("high");
                    } catch (Exception e) {
                        errorLogger.writeLog(context, "ER", "txttemperaturemaxdesc", "setOnClickListener", e.getMessage());
                    }
                }
            });
            // TxtTemperatureMax
            this.temperatureMaxText.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        showTemperatureDialog("high");
                    } catch (Exception e) {
                        errorLogger.writeLog(context, "ER", "txttemperaturemax", "setOnClickListener", e.getMessage());
                    }
                }
            });
            // TxtTemperatureMinDesc
            this.temperatureMinDescText.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        showTemperatureDialog("low");
                    } catch (Exception e) {
                        errorLogger.writeLog(context, "ER", "txttemperaturemindesc", "setOnClickListener", e.getMessage());
                    }
                }
            });
            // TxtTemperatureMin
            this.temperatureMinText.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        showTemperatureDialog("low");
                    } catch (Exception e) {
                        errorLogger.writeLog(context, "ER", "txttemperaturemin", "setOnClickListener", e.getMessage());
                    }
                }
            });
            // UnitOkButton
            this.unitOkButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        // Only the Fahrenheit radio is checked; any other state, including neither
                        // button checked, stores 0 for Celsius.
                        if (fahrenheitRadio.isChecked()) {
                            appPreferences.setUnit(context, 1);
                        } else {
                            appPreferences.setUnit(context, 0);
                        }
                        // The two temperature texts are refreshed too, because they show the limit
                        // stored for the newly chosen unit, for example 122°F becomes 50°C after
                        // switching to Celsius with default values.
                        refreshUnitText();
                        refreshTemperatureMaxText();
                        refreshTemperatureMinText();
                        unitDialog.dismiss();
                        // restart service
                        restartService();
                    } catch (Exception e) {
                        errorLogger.writeLog(context, "ER", "unitbttok", "setOnClickListener", e.getMessage());
                    }
                }
            });
            // BatteryLowLevelOkButton
            this.batteryLowLevelOkButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        // Reads the picker, whose range showBatteryLowLevelDialog sets to 1 to 49.
                        int batteryLowLevelPickerInt = batteryLowLevelPicker.getValue();
                        // Accepts 1 to 49, the same range the picker offers, so a value like 15 is
                        // saved and shown as 15%. A value outside it only shows a toast and keeps
                        // the dialog open.
                        if (batteryLowLevelPickerInt > 0 && batteryLowLevelPickerInt < 50) {
                            appPreferences.setLevelLow(context, batteryLowLevelPickerInt);
                            refreshBatteryLowLevelText();
                            batteryLowLevelDialog.dismiss();
                            // restart service
                            restartService();
                        } else {
                            Toast.makeText(context, context.getResources().getString(R.string.str_error_batterylowlevellytdialog), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        errorLogger.writeLog(context, "ER", "batterylowlevelbttok", "setOnClickListener", e.getMessage());
                    }
                }
            });
            // BatteryLowTimeOkButton
            this.batteryLowTimeOkButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        int batteryLowTimePickerInt = batteryLowTimePicker.getValue();
                        // Accepts 5 to 59 minutes, matching the picker bounds set in
                        // showBatteryLowTimeDialog. For example 20 is saved, shown with the
                        // minutes suffix, and the service is restarted.
                        if (batteryLowTimePickerInt > 4 && batteryLowTimePickerInt < 60) {
                            appPreferences.setTimeLow(context, batteryLowTimePickerInt);
                            refreshBatteryLowTimeText();
                            batteryLowTimeDialog.dismiss();
                            // restart service
                            restartService();
                        } else {
                            Toast.makeText(context, context.getResources().getString(R.string.str_error_batterylowtimelytdialog), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        errorLogger.writeLog(context, "ER", "batterylowtimebttok", "setOnClickListener", e.getMessage());
                    }
                }
            });
            // TemperatureOkButton
            this.temperatureOkButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        // dialogTarget selects the temperature limit here, since
                        // showTemperatureDialog stores "high" or "low" in it. Any value other than
                        // "high", including an empty string, writes the minimum.
                        if (dialogTarget.equals("high")) {
                            dialogTarget = "";
                            int temperaturePickerInt = temperaturePicker.getValue();
                            // The current unit picks both the accepted range and the setter.
                            // Fahrenheit stores through setTempHighF and Celsius through
                            // setTempHighC, so each unit keeps its own limit.
                            if (appPreferences.getUnit(context) == 1) {
                                // Accepts 33 to 211. The Fahrenheit picker offers 34 to 210, so
                                // every value it can show passes, for example 122 is saved as the
                                // maximum.
                                if (temperaturePickerInt > 32 && temperaturePickerInt < 212) {
                                    appPreferences.setTempHighF(context, temperaturePickerInt);
                                    refreshTemperatureMaxText();
                                    temperatureDialog.dismiss();
                                    // restart service
                                    restartService();
                                } else {
                                    Toast.makeText(context, context.getResources().getString(R.string.str_error_temperaturelytdialog), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // Accepts 1 to 99 degrees Celsius, the same as the picker bounds,
                                // for example 50.
                                if (temperaturePickerInt > 0 && temperaturePickerInt < 100) {
                                    appPreferences.setTempHighC(context, temperaturePickerInt);
                                    refreshTemperatureMaxText();
                                    temperatureDialog.dismiss();
                                    // restart service
                                    restartService();
                                } else {
                                    Toast.makeText(context, context.getResources().getString(R.string.str_error_temperaturelytdialog), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            dialogTarget = "";
                            int temperaturePickerInt = temperaturePicker.getValue();
                            // Mirrors the maximum branch, with the same ranges per unit, but
                            // writes the low limit and refreshes the minimum text.
                            if (appPreferences.getUnit(context) == 1) {
                                if (temperaturePickerInt > 32 && temperaturePickerInt < 212) {
                                    appPreferences.setTempLowF(context, temperaturePickerInt);
                                    refreshTemperatureMinText();
                                    temperatureDialog.dismiss();
                                    // restart service
                                    restartService();
                                } else {
                                    Toast.makeText(context, context.getResources().getString(R.string.str_error_temperaturelytdialog), Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                if (temperaturePickerInt > 0 && temperaturePickerInt < 100) {
                                    appPreferences.setTempLowC(context, temperaturePickerInt);
                                    refreshTemperatureMinText();
                                    temperatureDialog.dismiss();
                                    // restart service
                                    restartService();
                                } else {
                                    Toast.makeText(context, context.getResources().getString(R.string.str_error_temperaturelytdialog), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    } catch (Exception e) {
                        errorLogger.writeLog(context, "ER", "temperaturebttok", "setOnClickListener", e.getMessage());
                    }
                }
            });
            // IconStyleOkButton
            this.iconStyleOkButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        // Checked in the order numeric, circle, bar, mapping to stored values 0, 1
                        // and 2. If no radio is checked, nothing is written, but the text refresh,
                        // dismiss and restart below still run.
                        if (numericWhiteRadio.isChecked()) {
                            appPreferences.setServiceLevelIconImage(context, 0);
                        } else if (circleNumericWhiteRadio.isChecked()) {
                            appPreferences.setServiceLevelIconImage(context, 1);
                        } else if (barNumericWhiteRadio.isChecked()) {
                            appPreferences.setServiceLevelIconImage(context, 2);
                        }
                        // Re-reads the stored style so the row text matches what was actually
                        // saved.
                        refreshStyleImageLevelText();
                        iconStyleDialog.dismiss();
                        // restart service
                        restartService();
                    } catch (Exception e) {
                        errorLogger.writeLog(context, "ER", "iconstylebttok", "setOnClickListener", e.getMessage());
                    }
                }
            });
            // ColorOkButton
            this.colorOkButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        // getColor returns an ARGB int, and toHexString gives its hex digits
                        // without a sign, so opaque red 0xFFFF0000 becomes "#ffff0000". That is an
                        // #AARRGGBB string, which the refresh methods parse back with
                        // Color.parseColor.
                        String colorResult = "#" + Integer.toHexString(colorPicker.getColor());
                        // An empty or unmatched target stores no color. It still clears
                        // dialogTarget, closes the dialog and restarts the service.
                        if (dialogTarget.equals("full")) {
                            // Picking a color also turns the matching LED preference and its
                            // switch on, whatever the switch showed before.
                            appPreferences.setServiceFullLed(context, 1);
                            appPreferences.setColorServiceFullLed(context, colorResult);
                            refreshFullColorImage();
                            refreshLedFullSwitch();
                        } else if (dialogTarget.equals("health")) {
                            appPreferences.setServiceHealthLed(context, 1);
                            appPreferences.setColorServiceHealthLed(context, colorResult);
                            refreshHealthColorImage();
                            refreshLedHealthSwitch();
                        } else if (dialogTarget.equals("batterylow")) {
                            appPreferences.setServiceBatteryLowLed(context, 1);
                            appPreferences.setColorServiceBatteryLowLed(context, colorResult);
                            refreshBatteryLowColorImage();
                            refreshLedBatteryLowSwitch();
                        } else if (dialogTarget.equals("temperature")) {
                            appPreferences.setServiceTemperatureLed(context, 1);
                            appPreferences.setColorServiceTemperatureLed(context, colorResult);
                            refreshTemperatureColorImage();
                            refreshLedTemperatureSwitch();
                        }
                        // Clears dialogTarget before dismissing, so a later OK press cannot reuse
                        // the old target without a new showColorDialog call.
                        dialogTarget = "";
                        colorDialog.dismiss();
                        // restart service
                        restartService();
                    } catch (Exception e) {
                        errorLogger.writeLog(context, "ER", "colorbttok", "setOnClickListener", e.getMessage());
                    }
                }
            });
            // ServiceItemsOkButton
            this.serviceItemsOkButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {

                    try {
                        // Writes every one of the 21 flags from its check box, not just the
                        // changed ones. Unchanged boxes rewrite their current values.
                        if (temperatureCheck.isChecked()) {
                            appPreferences.setServiceLevelItemTemperature(context, 1);
                        } else {
                            appPreferences.setServiceLevelItemTemperature(context, 0);
                        }
                        if (voltageCheck.isChecked()) {
                            appPreferences.setServiceLevelItemVoltage(context, 1);
                        } else {
                            appPreferences.setServiceLevelItemVoltage(context, 0);
                        }
                        if (healthCheck.isChecked()) {
                            appPreferences.setServiceLevelItemHealth(context, 1);
                        } else {
                            appPreferences.setServiceLevelItemHealth(context, 0);
                        }
                        if (capacityCheck.isChecked()) {
                            appPreferences.setServiceLevelItemCapacity(context, 1);
                        } else {
                            appPreferences.setServiceLevelItemCapacity(context, 0);
                        }
                        if (technologyCheck.isChecked()) {
                            appPreferences.setServiceLevelItemTechnology(context, 1);
                        } else {
                            appPreferences.setServiceLevelItemTechnology(context, 0);
                        }
                        if (plugCheck.isChecked()) {
                            appPreferences.setServiceLevelItemPlug(context, 1);
                        } else {
                            appPreferences.setServiceLevelItemPlug(context, 0);
                        }
                        if (chargingCountCheck.isChecked()) {
                            appPreferences.setServiceLevelItemChargingCount(context, 1);
                        } else {
                            appPreferences.setServiceLevelItemChargingCount(context, 0);
                        }
                        if (currentNowCheck.isChecked()) {
                            appPreferences.setServiceLevelItemCurrentNow(context, 1);
                        } else {
                            appPreferences.setServiceLevelItemCurrentNow(context, 0);
                        }
                        if (currentAverageCheck.isChecked()) {
                            appPreferences.setServiceLevelItemCurrentAverage(context, 1);
                        } else {
                            appPreferences.setServiceLevelItemCurrentAverage(context, 0);
                        }
                        if (chargeCounterCheck.isChecked()) {
                            appPreferences.setServiceLevelItemChargeCounter(context, 1);
                        } else {
                            appPreferences.setServiceLevelItemChargeCounter(context, 0);
                        }
                        if (energyCounterCheck.isChecked()) {
                            appPreferences.setServiceLevelItemEnergyCounter(context, 1);
                        } else {
                            appPreferences.setServiceLevelItemEnergyCounter(context, 0);
                        }
                        if (last30MinLevelCheck.isChecked()) {
                            appPreferences.setServiceLevelItemLast30MinutesLevel(context, 1);
                        } else {
                            appPreferences.setServiceLevelItemLast30MinutesLevel(context, 0);
                        }
                        if (last30MinTemperatureCheck.isChecked()) {
                            appPreferences.setServiceLevelItemLast30MinutesTemperature(context, 1);
                        } else {
                            appPreferences.setServiceLevelItemLast30MinutesTemperature(context, 0);
                        }
                        if (last30MinVoltageCheck.isChecked()) {
                            appPreferences.setServiceLevelItemLast30MinutesVoltage(context, 1);
                        } else {
                            appPreferences.setServiceLevelItemLast30MinutesVoltage(context, 0);
                        }
                        if (last3HoursLevelCheck.isChecked()) {
                            appPreferences.setServiceLevelItemLast3HoursLevel(context, 1);
                        } else {
                            appPreferences.setServiceLevelItemLast3HoursLevel(context, 0);
                        }
                        if (last3HoursTemperatureCheck.isChecked()) {
                            appPreferences.setServiceLevelItemLast3HoursTemperature(context, 1);
                        } else {
                            appPreferences.setServiceLevelItemLast3HoursTemperature(context, 0);
                        }
                        if (last3HoursVoltageCheck.isChecked()) {
                            appPreferences.setServiceLevelItemLast3HoursVoltage(context, 1);
                        } else {
                            appPreferences.setServiceLevelItemLast3HoursVoltage(context, 0);
                        }
                        if (timeDischargingCheck.isChecked()) {
                            appPreferences.setServiceLevelItemTimeDischarging(context, 1);
                        } else {
                            appPreferences.setServiceLevelItemTimeDischarging(context, 0);
                        }
                        if (timeChargingCheck.isChecked()) {
                            appPreferences.setServiceLevelItemTimeCharging(context, 1);
                        } else {
                            appPreferences.setServiceLevelItemTimeCharging(context, 0);
                        }
                        if (percentDischargingCheck.isChecked()) {
                            appPreferences.setServiceLevelItemPercentDischarging(context, 1);
                        } else {
                            appPreferences.setServiceLevelItemPercentDischarging(context, 0);
                        }
                        if (percentChargingCheck.isChecked()) {
                            appPreferences.setServiceLevelItemPercentCharging(context, 1);
                        } else {
                            appPreferences.setServiceLevelItemPercentCharging(context, 0);
                        }
                        // Recounts from the stored preferences rather than from the boxes, so the
                        // shown number follows the active service level style.
                        refreshItemsLevelText();
                        serviceItemsDialog.dismiss();
                        // restart service
                        restartService();
                    } catch (Exception e) {
                        errorLogger.writeLog(context, "ER", "serviceitemsbttok", "setOnClickListener", e.getMessage());
                    }
                }
            });
            // EditWidgetButton
            this.editWidgetButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        // Only shows the dialog; no widget editing happens on this screen.
                        proDialog.setView(proDialogView);
                        proDialog.show();
                    } catch (Exception e) {
                        errorLogger.writeLog(context, "ER", "btteditwidget", "setOnClickListener", e.getMessage());
                    }
                }
            });
            // ProOkButton
            this.proOkButton.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        // Dismisses first so the dialog is already closed whether or not a store
                        // activity opens.
                        proDialog.dismiss();
                        // Tries the market scheme first. If startActivity throws, for example
                        // because no app handles that scheme, the catch opens the same listing as
                        // a web address instead.
                        try {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("market://details?id=com.solvitix.tbatterypro"));
                            startActivity(intent);
                        } catch (Exception e) {
                            Intent intent = new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.solvitix.tbatterypro"));
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        errorLogger.writeLog(context, "ER", "probttok", "setOnClickListener", e.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            errorLogger.writeLog(this.context, "ER", "ActSettings", "inizialize_layout", e.getMessage());
        }
    }

    // refresh unit text
    private void refreshUnitText() {
        try {
            // 1 means Fahrenheit. Both 0 and any unknown value fall back to the Celsius label,
            // matching the OK handler, which stores only 0 or 1.
            switch (this.appPreferences.getUnit(this.context)) {
                case 0 :
                    this.unitText.setText(this.getResources().getString(R.string.str_desccelsius_unitlytdialog));
                    break;
                case 1 :
                    this.unitText.setText(this.getResources().getString(R.string.str_descfahrenheit_unitlytdialog));
                    break;
                default:
                    this.unitText.setText(this.getResources().getString(R.string.str_desccelsius_unitlytdialog));
                    break;
            }
        } catch (Exception e) {
            this.errorLogger.writeLog(this.context, "ER", "ActSettings", "inizialize_txtunit", e.getMessage());
        }
    }

    // refresh animation switch
    private void refreshAnimationSwitch() {
        try {
            // Every switch refresh follows this pattern: exactly 1 means checked, any other stored
            // value means unchecked.
            if (this.appPreferences.getAnimation(this.context) == 1) {
                this.animationSwitch.setChecked(true);
            } else {
                this.animationSwitch.setChecked(false);
            }
        } catch (Exception e) {
            this.errorLogger.writeLog(this.context, "ER", "ActSettings", "inizialize_swtchanimation", e.getMessage());
        }
    }

    // refresh 24 hour switch
    private void refresh24HourSwitch() {
        try {
            if (this.appPreferences.get24Hour(this.context) == 1) {
                this.format24HourSwitch.setChecked(true);
            } else {
                this.format24HourSwitch.setChecked(false);
            }
        } catch (Exception e) {
            this.errorLogger.writeLog(this.context, "ER", "ActSettings", "inizialize_swtch24hour", e.getMessage());
        }
    }

    // refresh sound switch
    private void refreshSoundSwitch() {
        try {
            if (this.appPreferences.getSound(this.context) == 1) {
                this.soundSwitch.setChecked(true);
            } else {
                this.soundSwitch.setChecked(false);
            }
        } catch (Exception e) {
            this.errorLogger.writeLog(this.context, "ER", "ActSettings", "inizialize_swtchsound", e.getMessage());
        }
    }

    // refresh vibrate switch
    private void refreshVibrateSwitch() {
        try {
            if (this.appPreferences.getVibrate(this.context) == 1) {
                this.vibrateSwitch.setChecked(true);
            } else {
                this.vibrateSwitch.setChecked(false);
            }
        } catch (Exception e) {
            this.errorLogger.writeLog(this.context, "ER", "ActSettings", "inizialize_swtchvibrate", e.getMessage());
        }
    }

    // refresh enable level switch
    private void refreshEnableLevelSwitch() {
        try {
            if (this.appPreferences.getServiceLevelIcon(this.context) == 1) {
                this.enableLevelSwitch.setChecked(true);
            } else {
                this.enableLevelSwitch.setChecked(false);
            }
        } catch (Exception e) {
            this.errorLogger.writeLog(this.context, "ER", "ActSettings", "inizialize_swtchenablelevel", e.getMessage());
        }
    }

    // refresh style image level text
    private void refreshStyleImageLevelText() {
        try {
            // Values 0, 1 and 2 map to the three style labels. Any other value leaves the text as
            // it was, and the preference may be read up to three times.
            if (this.appPreferences.getServiceLevelIconImage(this.context) == 0) {
                this.styleImageLevelText.setText(this.context.getResources().getString(R.string.str_descnumericwhite_iconstylelytdialog));
            } else if (this.appPreferences.getServiceLevelIconImage(this.context) == 1) {
                this.styleImageLevelText.setText(this.context.getResources().getString(R.string.str_desccirclenumericwhite_iconstylelytdialog));
            } else if (this.appPreferences.getServiceLevelIconImage(this.context) == 2) {
                this.styleImageLevelText.setText(this.context.getResources().getString(R.string.str_descbarnumericwhite_iconstylelytdialog));
            }
        } catch (Exception e) {
            this.errorLogger.writeLog(this.context, "ER", "ActSettings", "inizialize_txtstyleimagelevel", e.getMessage());
        }
    }

    // refresh items level text
    private void refreshItemsLevelText() {
        try {
            // Counts the items that the active service level style will show. For example, style 0
            // with only temperature, voltage and health set to 1 gives "3".
            int serviceItems = 0;
            // Style 0 and unknown styles count the 21 on/off item flags edited in the service
            // items dialog. Style 1 counts ten slots and style 2 counts fifteen, neither of which
            // this screen edits.
            switch (this.appPreferences.getServiceLevelStyle(this.context)) {
                case 0 :
                    if (this.appPreferences.getServiceLevelItemTemperature(this.context) == 1) {
                        serviceItems++;
                    }
                    if (this.appPreferences.getServiceLevelItemVoltage(this.context) == 1) {
                        serviceItems++;
                    }
                    if (this.appPreferences.getServiceLevelItemHealth(this.context) == 1) {
                        serviceItems++;
                    }
                    if (this.appPreferences.getServiceLevelItemCapacity(this.context) == 1) {
                        serviceItems++;
                    }
                    if (this.appPreferences.getServiceLevelItemTechnology(this.context) == 1) {
                        serviceItems++;
                    }
                    if (this.appPreferences.getServiceLevelItemPlug(this.context) == 1) {
                        serviceItems++;
                    }
                    if (this.appPreferences.getServiceLevelItemChargingCount(this.context) == 1) {
                        serviceItems++;
                    }
                    if (this.appPreferences.getServiceLevelItemCurrentNow(this.context) == 1) {
                        serviceItems++;
                    }
                    if (this.appPreferences.getServiceLevelItemCurrentAverage(this.context) == 1) {
                        serviceItems++;
                    }
                    if (this.appPreferences.getServiceLevelItemChargeCounter(this.context) == 1) {
                        serviceItems++;
                    }
                    if (this.appPreferences.getServiceLevelItemEnergyCounter(this.context) == 1) {
                        serviceItems++;
                    }
                    if (this.appPreferences.getServiceLevelItemLast30MinutesLevel(this.context) == 1) {
                        serviceItems++;
                    }
                    if (this.appPreferences.getServiceLevelItemLast30MinutesTemperature(this.context) == 1) {
                        serviceItems++;
                    }
                    if (this.appPreferences.getServiceLevelItemLast30MinutesVoltage(this.context) == 1) {
                        serviceItems++;
                    }
                    if (this.appPreferences.getServiceLevelItemLast3HoursLevel(this.context) == 1) {
                        serviceItems++;
                    }
                    if (this.appPreferences.getServiceLevelItemLast3HoursTemperature(this.context) == 1) {
                        serviceItems++;
                    }
                    if (this.appPreferences.getServiceLevelItemLast3HoursVoltage(this.context) == 1) {
                        serviceItems++;
                    }
                    if (this.appPreferences.getServiceLevelItemTimeDischarging(this.context) == 1) {
                        serviceItems++;
                    }
                    if (this.appPreferences.getServiceLevelItemTimeCharging(this.context) == 1) {
                        serviceItems++;
                    }
                    if (this.appPreferences.getServiceLevelItemPercentDischarging(this.context) == 1) {
                        serviceItems++;
                    }
                    if (this.appPreferences.getServiceLevelItemPercentCharging(this.context) == 1) {
                        serviceItems++;
                    }
                    break;
                case 1 :
                    // In the simple custom style, a slot counts when its stored item is not 0.
                    // With top 1 and bottom 2 set, for example, the result is 2.
                    if (this.appPreferences.getCustomNotificationTxtTop1SimpleItem(this.context) != 0) {
                        serviceItems++;
                    }
                    if (this.appPreferences.getCustomNotificationTxtTop2SimpleItem(this.context) != 0) {
                        serviceItems++;
                    }
                    if (this.appPreferences.getCustomNotificationTxtTop3SimpleItem(this.context) != 0) {
                        serviceItems++;
                    }
                    if (this.appPreferences.getCustomNotificationTxtTop4SimpleItem(this.context) != 0) {
                        serviceItems++;
                    }
                    if (this.appPreferences.getCustomNotificationTxtTop5SimpleItem(this.context) != 0) {
                        serviceItems++;
                    }
                    if (this.appPreferences.getCustomNotificationTxtBottom1SimpleItem(this.context) != 0) {
                        serviceItems++;
                    }
                    if (this.appPreferences.getCustomNotificationTxtBottom2SimpleItem(this.context) != 0) {
                        serviceItems++;
                    }
                    if (this.appPreferences.getCustomNotificationTxtBottom3SimpleItem(this.context) != 0) {
                        serviceItems++;
                    }
                    if (this.appPreferences.getCustomNotificationTxtBottom4SimpleItem(this.context) != 0) {
                        serviceItems++;
                    }
                    if (this.appPreferences.getCustomNotificationTxtBottom5SimpleItem(this.context) != 0) {
                        serviceItems++;
                    }
                    break;
                case 2 :
                    // The extended custom style adds five middle slots to the five top and five
                    // bottom slots, so the count ranges from 0 to 15.
                    if (this.appPreferences.getCustomNotificationTxtTop1ExtendedItem(this.context) != 0) {
                        serviceItems++;
                    }
                    if (this.appPreferences.getCustomNotificationTxtTop2ExtendedItem(this.context) != 0) {
                        serviceItems++;
                    }
                    if (this.appPreferences.getCustomNotificationTxtTop3ExtendedItem(this.context) != 0) {
                        serviceItems++;
                    }
                    if (this.appPreferences.getCustomNotificationTxtTop4ExtendedItem(this.context) != 0) {
                        serviceItems++;
                    }
                    if (this.appPreferences.getCustomNotificationTxtTop5ExtendedItem(this.context) != 0) {
                        serviceItems++;
                    }
                    if (this.appPreferences.getCustomNotificationTxtMiddle1ExtendedItem(this.context) != 0) {
                        serviceItems++;
                    }
                    if (this.appPreferences.getCustomNotificationTxtMiddle2ExtendedItem(this.context) != 0) {
                        serviceItems++;
                    }
                    if (this.appPreferences.getCustomNotificationTxtMiddle3ExtendedItem(this.context) != 0) {
                        serviceItems++;
                    }
                    if (this.appPreferences.getCustomNotificationTxtMiddle4ExtendedItem(this.context) != 0) {
                        serviceItems++;
                    }
                    if (this.appPreferences.getCustomNotificationTxtMiddle5ExtendedItem(this.context) != 0) {
                        serviceItems++;
                    }
                    if (this.appPreferences.getCustomNotificationTxtBottom1ExtendedItem(this.context) != 0) {
                        serviceItems++;
                    }
                    if (this.appPreferences.getCustomNotificationTxtBottom2ExtendedItem(this.context) != 0) {
                        serviceItems++;
                    }
                    if (this.appPreferences.getCustomNotificationTxtBottom3ExtendedItem(this.context) != 0) {
                        serviceItems++;
                    }
                    if (this.appPreferences.getCustomNotificationTxtBottom4ExtendedItem(this.context) != 0) {
                        serviceItems++;
                    }
                    if (this.appPreferences.getCustomNotificationTxtBottom5ExtendedItem(this.context) != 0) {
                        serviceItems++;
                    }
                    break;
                // Any unrecognized style counts the same flags as style 0, matching
                // refreshStyleLevelText, which shows the default label for such values.
                default :
                    if (this.appPreferences.getServiceLevelItemTemperature(this.context) == 1) {
                        serviceItems++;
                    }
                    if (this.appPreferences.getServiceLevelItemVoltage(this.context) == 1) {
                        serviceItems++;
                    }
                    if (this.appPreferences.getServiceLevelItemHealth(this.context) == 1) {
                        serviceItems++;
                    }
                    if (this.appPreferences.getServiceLevelItemCapacity(this.context) == 1) {
                        serviceItems++;
                    }
                    if (this.appPreferences.getServiceLevelItemTechnology(this.context) == 1) {
                        serviceItems++;
                    }
                    if (this.appPreferences.getServiceLevelItemPlug(this.context) == 1) {
                        serviceItems++;
                    }
                    if (this.appPreferences.getServiceLevelItemChargingCount(this.context) == 1) {
                        serviceItems++;
                    }
                    if (this.appPreferences.getServiceLevelItemCurrentNow(this.context) == 1) {
                        serviceItems++;
                    }
                    if (this.appPreferences.getServiceLevelItemCurrentAverage(this.context) == 1) {
                        serviceItems++;
                    }
                    if (this.appPreferences.getServiceLevelItemChargeCounter(this.context) == 1) {
                        serviceItems++;
                    }
                    if (this.appPreferences.getServiceLevelItemEnergyCounter(this.context) == 1) {
                        serviceItems++;
                    }
                    if (this.appPreferences.getServiceLevelItemLast30MinutesLevel(this.context) == 1) {
                        serviceItems++;
                    }
                    if (this.appPreferences.getServiceLevelItemLast30MinutesTemperature(this.context) == 1) {
                        serviceItems++;
                    }
                    if (this.appPreferences.getServiceLevelItemLast30MinutesVoltage(this.context) == 1) {
                        serviceItems++;
                    }
                    if (this.appPreferences.getServiceLevelItemLast3HoursLevel(this.context) == 1) {
                        serviceItems++;
                    }
                    if (this.appPreferences.getServiceLevelItemLast3HoursTemperature(this.context) == 1) {
                        serviceItems++;
                    }
                    if (this.appPreferences.getServiceLevelItemLast3HoursVoltage(this.context) == 1) {
                        serviceItems++;
                    }
                    if (this.appPreferences.getServiceLevelItemTimeDischarging(this.context) == 1) {
                        serviceItems++;
                    }
                    if (this.appPreferences.getServiceLevelItemTimeCharging(this.context) == 1) {
                        serviceItems++;
                    }
                    if (this.appPreferences.getServiceLevelItemPercentDischarging(this.context) == 1) {
                        serviceItems++;
                    }
                    if (this.appPreferences.getServiceLevelItemPercentCharging(this.context) == 1) {
                        serviceItems++;
                    }
                    break;
            }
            // The count is shown as a plain number, for example "0" when nothing applies.
            this.itemsLevelText.setText(String.valueOf(serviceItems));
        } catch (Exception e) {
            this.errorLogger.writeLog(this.context, "ER", "ActSettings", "inizialize_txtitemslevel", e.getMessage());
        }
    }

    // refresh style level text
    private void refreshStyleLevelText() {
        try {
            // 0 and any unknown value show the default style label. 1 and 2 show the custom simple
            // and custom extended labels.
            switch (this.appPreferences.getServiceLevelStyle(this.context)) {
                case 0:
                    this.styleLevelText.setText(this.context.getResources().getString(R.string.str_descdefault_servicelevelstylelytdialog));
                    break;
                case 1:
                    this.styleLevelText.setText(this.context.getResources().getString(R.string.str_desccustomsimple_servicelevelstylelytdialog));
                    break;
                case 2:
                    this.styleLevelText.setText(this.context.getResources().getString(R.string.str_desccustomextended_servicelevelstylelytdialog));
                    break;
                default:
                    this.styleLevelText.setText(this.context.getResources().getString(R.string.str_descdefault_servicelevelstylelytdialog));
                    break;
            }
        } catch (Exception e) {
            this.errorLogger.writeLog(this.context, "ER", "ActSettings", "inizialize_txtstylelevel", e.getMessage());
        }
    }

    // refresh enable full switch
    private void refreshEnableFullSwitch() {
        try {
            if (this.appPreferences.getServiceFullIcon(this.context) == 1) {
                this.enableFullSwitch.setChecked(true);
            } else {
                this.enableFullSwitch.setChecked(false);
            }
        } catch (Exception e) {
            this.errorLogger.writeLog(this.context, "ER", "ActSettings", "inizialize_swtchenablefull", e.getMessage());
        }
    }

    // refresh led full switch
    private void refreshLedFullSwitch() {
        try {
            // Also called after a colour is picked, because that handler forces the LED flag to 1
            // and the switch must show it.
            if (this.appPreferences.getServiceFullLed(this.context) == 1) {
                this.ledFullSwitch.setChecked(true);
            } else {
                this.ledFullSwitch.setChecked(false);
            }
        } catch (Exception e) {
            this.errorLogger.writeLog(this.context, "ER", "ActSettings", "inizialize_swtchledfull", e.getMessage());
        }
    }

    // refresh full color image
    private void refreshFullColorImage() {
        try {
            // The colour is stored as a string and parsed here. A string that Color.parseColor
            // rejects throws, which the catch logs, and the old swatch stays in place.
            String fullColor = this.appPreferences.getColorServiceFullLed(this.context);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.OVAL);
            // Draws a 200 by 200 oval filled with the stored colour and ringed by a 10 pixel fixed
            // border, so even a white LED colour stays visible against the background.
            gradientDrawable.setColor(Color.parseColor(fullColor));
            gradientDrawable.setSize(200, 200);
            gradientDrawable.setStroke(10, Color.parseColor("#0E3A66"));
            this.ledFullColorImage.setImageDrawable(gradientDrawable);
        } catch (Exception e) {
            this.errorLogger.writeLog(this.context, "ER", "ActSettings", "inizialize_imgvwcolorledfull", e.getMessage());
        }
    }

    // refresh enable health switch
    private void refreshEnableHealthSwitch() {
        try {
            if (this.appPreferences.getServiceHealthIcon(this.context) == 1) {
                this.enableHealthSwitch.setChecked(true);
            } else {
                this.enableHealthSwitch.setChecked(false);
            }
        } catch (Exception e) {
            this.errorLogger.writeLog(this.context, "ER", "ActSettings", "inizialize_swtchenablehealth", e.getMessage());
        }
    }

    // refresh led health switch
    private void refreshLedHealthSwitch() {
        try {
            if (this.appPreferences.getServiceHealthLed(this.context) == 1) {
                this.ledHealthSwitch.setChecked(true);
            } else {
                this.ledHealthSwitch.setChecked(false);
            }
        } catch (Exception e) {
            this.errorLogger.writeLog(this.context, "ER", "ActSettings", "inizialize_swtchledhealth", e.getMessage());
        }
    }

    // refresh health color image
    private void refreshHealthColorImage() {
        try {
            // Same swatch construction as the full LED, fed from the health LED colour preference.
            String healthColor = this.appPreferences.getColorServiceHealthLed(this.context);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.OVAL);
            gradientDrawable.setColor(Color.parseColor(healthColor));
            gradientDrawable.setSize(200, 200);
            gradientDrawable.setStroke(10, Color.parseColor("#0E3A66"));
            this.ledHealthColorImage.setImageDrawable(gradientDrawable);
        } catch (Exception e) {
            this.errorLogger.writeLog(this.context, "ER", "ActSettings", "inizialize_imgvwcolorledhealth", e.getMessage());
        }
    }

    // refresh enable battery low switch
    private void refreshEnableBatteryLowSwitch() {
        try {
            if (this.appPreferences.getServiceBatteryLowIcon(this.context) == 1) {
                this.enableBatteryLowSwitch.setChecked(true);
            } else {
                this.enableBatteryLowSwitch.setChecked(false);
            }
        } catch (Exception e) {
            this.errorLogger.writeLog(this.context, "ER", "ActSettings", "inizialize_swtchenablebatterylow", e.getMessage());
        }
    }

    // refresh led battery low switch
    private void refreshLedBatteryLowSwitch() {
        try {
            if (this.appPreferences.getServiceBatteryLowLed(this.context) == 1) {
                this.ledBatteryLowSwitch.setChecked(true);
            } else {
                this.ledBatteryLowSwitch.setChecked(false);
            }
        } catch (Exception e) {
            this.errorLogger.writeLog(this.context, "ER", "ActSettings", "inizialize_swtchledbatterylow", e.getMessage());
        }
    }

    // refresh battery low color image
    private void refreshBatteryLowColorImage() {
        try {
            // Same swatch construction, fed from the battery low LED colour.
            String batteryLowColor = this.appPreferences.getColorServiceBatteryLowLed(this.context);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.OVAL);
            gradientDrawable.setColor(Color.parseColor(batteryLowColor));
            gradientDrawable.setSize(200, 200);
            gradientDrawable.setStroke(10, Color.parseColor("#0E3A66"));
            this.ledBatteryLowColorImage.setImageDrawable(gradientDrawable);
        } catch (Exception e) {
            this.errorLogger.writeLog(this.context, "ER", "ActSettings", "inizialize_imgvwcolorledbatterylow", e.getMessage());
        }
    }

    // refresh battery low level text
    private void refreshBatteryLowLevelText() {
        try {
            // Shows "10%" when the stored level is 0 or negative, otherwise the stored number with
            // a percent sign, for example 15 becomes "15%".
            String batteryLowLevelResult = "10%";
            if (this.appPreferences.getLevelLow(this.context) > 0) {
                batteryLowLevelResult = String.valueOf(this.appPreferences.getLevelLow(this.context)) + "%";
            }
            this.batteryLowLevelText.setText(batteryLowLevelResult);
        } catch (Exception e) {
            this.errorLogger.writeLog(this.context, "ER", "ActSettings", "inizialize_txtlevelbatterylow", e.getMessage());
        }
    }

    // refresh battery low time text
    private void refreshBatteryLowTimeText() {
        try {
            // Falls back to 30 plus the localized minutes suffix when the stored time is 0 or
            // negative. A stored 20 shows as 20 followed by the same suffix.
            String batteryLowTimeResult = "30" + this.context.getResources().getString(R.string.str_lifeminutes_clslife);
            if (this.appPreferences.getTimeLow(this.context) > 0) {
                batteryLowTimeResult = String.valueOf(this.appPreferences.getTimeLow(this.context)) + this.context.getResources().getString(R.string.str_lifeminutes_clslife);
            }
            this.batteryLowTimeText.setText(batteryLowTimeResult);
        } catch (Exception e) {
            this.errorLogger.writeLog(this.context, "ER", "ActSettings", "inizialize_txttimebatterylow", e.getMessage());
        }
    }

    // refresh enable temperature switch
    private void refreshEnableTemperatureSwitch() {
        try {
            if (this.appPreferences.getServiceTemperatureIcon(this.context) == 1) {
                this.enableTemperatureSwitch.setChecked(true);
            } else {
                this.enableTemperatureSwitch.setChecked(false);
            }
        } catch (Exception e) {
            this.errorLogger.writeLog(this.context, "ER", "ActSettings", "inizialize_swtchenabletemperature", e.getMessage());
        }
    }

    // refresh led temperature switch
    private void refreshLedTemperatureSwitch() {
        try {
            if (this.appPreferences.getServiceTemperatureLed(this.context) == 1) {
                this.ledTemperatureSwitch.setChecked(true);
            } else {
                this.ledTemperatureSwitch.setChecked(false);
            }
        } catch (Exception e) {
            this.errorLogger.writeLog(this.context, "ER", "ActSettings", "inizialize_swtchledtemperature", e.getMessage());
        }
    }

    // refresh temperature color image
    private void refreshTemperatureColorImage() {
        try {
            // Same swatch construction, fed from the temperature LED colour.
            String temperatureColor = this.appPreferences.getColorServiceTemperatureLed(this.context);
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setShape(GradientDrawable.OVAL);
            gradientDrawable.setColor(Color.parseColor(temperatureColor));
            gradientDrawable.setSize(200, 200);
            gradientDrawable.setStroke(10, Color.parseColor("#0E3A66"));
            this.ledTemperatureColorImage.setImageDrawable(gradientDrawable);
        } catch (Exception e) {
            this.errorLogger.writeLog(this.context, "ER", "ActSettings", "inizialize_imgvwcolorledtemperature", e.getMessage());
        }
    }

    // refresh temperature max text
    private void refreshTemperatureMaxText() {
        try {
            // The default depends on the unit: 122°F or 50°C, the same limit in both scales. A
            // positive stored value for the active unit replaces it, for example 45 shows as
            // "45°C".
            String temperatureMaxResult = "50°C";
            if (this.appPreferences.getUnit(context) == 1) {
                temperatureMaxResult = "122°F";
                if (this.appPreferences.getTempHighF(this.context) > 0) {
                    temperatureMaxResult = String.valueOf(this.appPreferences.getTempHighF(this.context)) + "°F";
                }
            } else {
                temperatureMaxResult = "50°C";
                if (this.appPreferences.getTempHighC(this.context) > 0) {
                    temperatureMaxResult = String.valueOf(this.appPreferences.getTempHighC(this.context)) + "°C";
                }
            }
            this.temperatureMaxText.setText(temperatureMaxResult);
        } catch (Exception e) {
            this.errorLogger.writeLog(this.context, "ER", "ActSettings", "inizialize_txttemperaturemax", e.getMessage());
        }
    }

    // refresh temperature min text
    private void refreshTemperatureMinText() {
        try {
            // Minimum defaults are 50°F and 10°C, which are again the same temperature. Only a
            // stored value above 0 replaces them.
            String temperatureMinResult = "10°C";
            if (this.appPreferences.getUnit(context) == 1) {
                temperatureMinResult = "50°F";
                if (this.appPreferences.getTempLowF(this.context) > 0) {
                    temperatureMinResult = String.valueOf(this.appPreferences.getTempLowF(this.context)) + "°F";
                }
            } else {
                temperatureMinResult = "10°C";
                if (this.appPreferences.getTempLowC(this.context) > 0) {
                    temperatureMinResult = String.valueOf(this.appPreferences.getTempLowC(this.context)) + "°C";
                }
            }
            this.temperatureMinText.setText(temperatureMinResult);
        } catch (Exception e) {
            this.errorLogger.writeLog(this.context, "ER", "ActSettings", "inizialize_txttemperaturemax", e.getMessage());
        }
    }

    //show unit dialog
    private void showUnitDialog() {
        try {
            // Sets both radios explicitly, so the dialog opens with exactly the stored unit
            // selected, whatever was toggled and cancelled last time.
            if (this.appPreferences.getUnit(this.context) == 1) {
                this.celsiusRadio.setChecked(false);
                this.fahrenheitRadio.setChecked(true);
            } else {
                this.celsiusRadio.setChecked(true);
                this.fahrenheitRadio.setChecked(false);
            }
            this.unitDialog.setView(this.unitDialogView);
            this.unitDialog.show();
        } catch (Exception e) {
            this.errorLogger.writeLog(this.context, "ER", "ActSettings", "show_unitdialog", e.getMessage());
        }
    }

    //show battery low level dialog
    private void showBatteryLowLevelDialog() {
        try {
            // Resets the value, then sets the range 1 to 49 that the OK handler also checks.
            this.batteryLowLevelPicker.setValue(0);
            this.batteryLowLevelPicker.setMaxValue(49);
            this.batteryLowLevelPicker.setMinValue(1);
            // A stored level from 1 to 99 is placed in the picker, and anything else shows 10. The
            // picker itself only spans 1 to 49.
            if (this.appPreferences.getLevelLow(this.context) > 0 && this.appPreferences.getLevelLow(this.context) < 100) {
                this.batteryLowLevelPicker.setValue(this.appPreferences.getLevelLow(this.context));
            } else {
                this.batteryLowLevelPicker.setValue(10);
            }
            this.batteryLowLevelDialog.setView(this.batteryLowLevelDialogView);
            this.batteryLowLevelDialog.show();
        } catch (Exception e) {
            this.errorLogger.writeLog(this.context, "ER", "ActSettings", "show_batterylowleveldialog", e.getMessage());
        }
    }

    //show battery low time dialog
    private void showBatteryLowTimeDialog() {
        try {
            // Bounds 5 to 59 minutes, matching the OK handler's check. Stored values outside 5 to
            // 59 open the picker at 30.
            this.batteryLowTimePicker.setValue(0);
            this.batteryLowTimePicker.setMaxValue(59);
            this.batteryLowTimePicker.setMinValue(5);
            if (this.appPreferences.getTimeLow(this.context) > 4 && this.appPreferences.getTimeLow(this.context) < 60) {
                this.batteryLowTimePicker.setValue(this.appPreferences.getTimeLow(this.context));
            } else {
                this.batteryLowTimePicker.setValue(30);
            }
            this.batteryLowTimeDialog.setView(this.batteryLowTimeDialogView);
            this.batteryLowTimeDialog.show();
        } catch (Exception e) {
            this.errorLogger.writeLog(this.context, "ER", "ActSettings", "show_batterylowtimedialog", e.getMessage());
        }
    }

    //show service items dialog
    private void showServiceItemsDialog() {
        try {
            // The current, average current, charge counter and energy counter boxes are shown only
            // on API 21 (Lollipop) and above. Below that they are hidden, but still loaded and
            // saved, so their stored flags are written back unchanged.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                this.currentNowCheck.setVisibility(View.VISIBLE);
                this.currentAverageCheck.setVisibility(View.VISIBLE);
                this.chargeCounterCheck.setVisibility(View.VISIBLE);
                this.energyCounterCheck.setVisibility(View.VISIBLE);
            } else {
                this.currentNowCheck.setVisibility(View.GONE);
                this.currentAverageCheck.setVisibility(View.GONE);
                this.chargeCounterCheck.setVisibility(View.GONE);
                this.energyCounterCheck.setVisibility(View.GONE);
            }
            // Loads every box from its stored flag on each show, so unsaved ticks from a dismissed
            // dialog are discarded.
            if (this.appPreferences.getServiceLevelItemTemperature(this.context) == 1) {
                this.temperatureCheck.setChecked(true);
            } else {
                this.temperatureCheck.setChecked(false);
            }
            if (this.appPreferences.getServiceLevelItemVoltage(this.context) == 1) {
                this.voltageCheck.setChecked(true);
            } else {
                this.voltageCheck.setChecked(false);
            }
            if (this.appPreferences.getServiceLevelItemHealth(this.context) == 1) {
                this.healthCheck.setChecked(true);
            } else {
                this.healthCheck.setChecked(false);
            }
            if (this.appPreferences.getServiceLevelItemCapacity(this.context) == 1) {
                this.capacityCheck.setChecked(true);
            } else {
                this.capacityCheck.setChecked(false);
            }
            if (this.appPreferences.getServiceLevelItemTechnology(this.context) == 1) {
                this.technologyCheck.setChecked(true);
            } else {
                this.technologyCheck.setChecked(false);
            }
            if (this.appPreferences.getServiceLevelItemPlug(this.context) == 1) {
                this.plugCheck.setChecked(true);
            } else {
                this.plugCheck.setChecked(false);
            }
            if (this.appPreferences.getServiceLevelItemChargingCount(this.context) == 1) {
                this.chargingCountCheck.setChecked(true);
            } else {
                this.chargingCountCheck.setChecked(false);
            }
            if (this.appPreferences.getServiceLevelItemCurrentNow(this.context) == 1) {
                this.currentNowCheck.setChecked(true);
            } else {
                this.currentNowCheck.setChecked(false);
            }
            if (this.appPreferences.getServiceLevelItemCurrentAverage(this.context) == 1) {
                this.currentAverageCheck.setChecked(true);
            } else {
                this.currentAverageCheck.setChecked(false);
            }
            if (this.appPreferences.getServiceLevelItemChargeCounter(this.context) == 1) {
                this.chargeCounterCheck.setChecked(true);
            } else {
                this.chargeCounterCheck.setChecked(false);
            }
            if (this.appPreferences.getServiceLevelItemEnergyCounter(this.context) == 1) {
                this.energyCounterCheck.setChecked(true);
            } else {
                this.energyCounterCheck.setChecked(false);
            }
            if (this.appPreferences.getServiceLevelItemLast30MinutesLevel(this.context) == 1) {
                this.last30MinLevelCheck.setChecked(true);
            } else {
                this.last30MinLevelCheck.setChecked(false);
            }
            if (this.appPreferences.getServiceLevelItemLast30MinutesTemperature(this.context) == 1) {
                this.last30MinTemperatureCheck.setChecked(true);
            } else {
                this.last30MinTemperatureCheck.setChecked(false);
            }
            if (this.appPreferences.getServiceLevelItemLast30MinutesVoltage(this.context) == 1) {
                this.last30MinVoltageCheck.setChecked(true);
            } else {
                this.last30MinVoltageCheck.setChecked(false);
            }
            if (this.appPreferences.getServiceLevelItemLast3HoursLevel(this.context) == 1) {
                this.last3HoursLevelCheck.setChecked(true);
            } else {
                this.last3HoursLevelCheck.setChecked(false);
            }
            if (this.appPreferences.getServiceLevelItemLast3HoursTemperature(this.context) == 1) {
                this.last3HoursTemperatureCheck.setChecked(true);
            } else {
                this.last3HoursTemperatureCheck.setChecked(false);
            }
            if (this.appPreferences.getServiceLevelItemLast3HoursVoltage(this.context) == 1) {
                this.last3HoursVoltageCheck.setChecked(true);
            } else {
                this.last3HoursVoltageCheck.setChecked(false);
            }
            if (this.appPreferences.getServiceLevelItemTimeDischarging(this.context) == 1) {
                this.timeDischargingCheck.setChecked(true);
            } else {
                this.timeDischargingCheck.setChecked(false);
            }
            if (this.appPreferences.getServiceLevelItemTimeCharging(this.context) == 1) {
                this.timeChargingCheck.setChecked(true);
            } else {
                this.timeChargingCheck.setChecked(false);
            }
            if (this.appPreferences.getServiceLevelItemPercentDischarging(this.context) == 1) {
                this.percentDischargingCheck.setChecked(true);
            } else {
                this.percentDischargingCheck.setChecked(false);
            }
            if (this.appPreferences.getServiceLevelItemPercentCharging(this.context) == 1) {
                this.percentChargingCheck.setChecked(true);
            } else {
                this.percentChargingCheck.setChecked(false);
            }
            // The view is reattached on each show, as with the other reused dialogs.
            this.serviceItemsDialog.setView(this.serviceItemsDialogView);
            this.serviceItemsDialog.show();
        } catch (Exception e) {
            this.errorLogger.writeLog(this.context, "ER", "ActSettings", "show_serviceitemsdialog", e.getMessage());
        }
    }

    //show temperature dialog
    private void showTemperatureDialog(String type) {
        try {
            // Stored first so the OK handler, which runs later on the same object, knows which
            // limit is being edited.
            this.dialogTarget = type;
            this.temperaturePicker.setValue(0);
            // Exactly "high" edits the maximum. Any other type, including "low", edits the
            // minimum, the same split the OK handler uses.
            if (type.equals("high")) {
                if (this.appPreferences.getUnit(this.context) == 1) {
                    // Fahrenheit bounds are 34 to 210. A stored maximum from 1 to 211 is shown,
                    // otherwise 122, the Fahrenheit form of the 50°C default.
                    this.temperaturePicker.setMaxValue(210);
                    this.temperaturePicker.setMinValue(34);
                    if (this.appPreferences.getTempHighF(this.context) > 0 && this.appPreferences.getTempHighF(this.context) < 212) {
                        this.temperaturePicker.setValue(this.appPreferences.getTempHighF(this.context));
                    } else {
                        this.temperaturePicker.setValue(122);
                    }
                } else {
                    // Celsius bounds are 1 to 99, with 50 when the stored maximum is outside 1 to
                    // 99.
                    this.temperaturePicker.setMaxValue(99);
                    this.temperaturePicker.setMinValue(1);
                    if (this.appPreferences.getTempHighC(this.context) > 0 && this.appPreferences.getTempHighC(this.context) < 100) {
                        this.temperaturePicker.setValue(this.appPreferences.getTempHighC(this.context));
                    } else {
                        this.temperaturePicker.setValue(50);
                    }
                }
            } else {
                if (this.appPreferences.getUnit(this.context) == 1) {
                    // Same Fahrenheit bounds for the minimum, falling back to 50°F, which is 10°C.
                    this.temperaturePicker.setMaxValue(210);
                    this.temperaturePicker.setMinValue(34);
                    if (this.appPreferences.getTempLowF(this.context) > 0 && this.appPreferences.getTempLowF(this.context) < 212) {
                        this.temperaturePicker.setValue(this.appPreferences.getTempLowF(this.context));
                    } else {
                        this.temperaturePicker.setValue(50);
                    }
                } else {
                    this.temperaturePicker.setMaxValue(99);
                    this.temperaturePicker.setMinValue(1);
                    if (this.appPreferences.getTempLowC(this.context) > 0 && this.appPreferences.getTempLowC(this.context) < 100) {
                        this.temperaturePicker.setValue(this.appPreferences.getTempLowC(this.context));
                    } else {
                        // Falls back to 10°C, matching the text refreshTemperatureMinText shows
                        // when no minimum is stored.
                        this.temperaturePicker.setValue(10);
                    }
                }
            }
            this.temperatureDialog.setView(this.temperatureDialogView);
            this.temperatureDialog.show();
        } catch (Exception e) {
            this.errorLogger.writeLog(this.context, "ER", "ActSettings", "show_temperaturedialog", e.getMessage());
        }
    }

    //show color dialog
    private void showColorDialog(String type) {
        try {
            // Kept for the colour OK handler, which writes the colour and LED flag of the same
            // target.
            this.dialogTarget = type;
            // White is the start colour only for a type that matches none of the four targets.
            String colorTemp = "#FFFFFF";
            if (this.dialogTarget.equals("full")) {
                colorTemp = this.appPreferences.getColorServiceFullLed(this.context);
            } else if (this.dialogTarget.equals("health")) {
                colorTemp = this.appPreferences.getColorServiceHealthLed(this.context);
            } else if (this.dialogTarget.equals("batterylow")) {
                colorTemp = this.appPreferences.getColorServiceBatteryLowLed(this.context);
            } else if (this.dialogTarget.equals("temperature")) {
                colorTemp = this.appPreferences.getColorServiceTemperatureLed(this.context);
            }
            // Sets the wheel and both the old and new centre colours to the stored colour, so the
            // dialog opens with no pending change shown.
            this.colorPicker.setColor(Color.parseColor(colorTemp));
            this.colorPicker.setOldCenterColor(Color.parseColor(colorTemp));
            this.colorPicker.setNewCenterColor(Color.parseColor(colorTemp));
            // A stored string containing "000000", such as black "#ff000000", sets the value and
            // saturation of the bar directly. Every other colour is passed to the bar as is.
            if (colorTemp.contains("000000")) {
                this.valueSaturationBar.setValue(2);
                this.valueSaturationBar.setSaturation(2);
            } else {
                this.valueSaturationBar.setColor(Color.parseColor(colorTemp));
            }
            this.colorDialog.setView(this.colorDialogView);
            this.colorDialog.show();
        } catch (Exception e) {
            this.errorLogger.writeLog(this.context, "ER", "ActSettings", "show_colordialog", e.getMessage());
        }
    }

    // restart service
    private void restartService() {
        try {
            // Stops the service only when it is found running, stores the restart flag as 1, then
            // starts the service again, so the new settings are read when it starts. If the
            // running check fails, the start still happens.
            Intent serviceIntent = new Intent(this.context, SrvMain.class);
            if (this.isServiceRunning(SrvMain.class)) {
                // stop service
                this.stopService(serviceIntent);
            }
            // set restart service
            this.appPreferences.setRestartService(this.context, 1);
            // start service
            this.startService(serviceIntent);
        } catch (Exception e) {
            this.errorLogger.writeLog(this.context, "ER", "ActSettings", "restart_service", e.getMessage());
        }
    }

    // check if svc is running
    private boolean isServiceRunning(Class<?> serviceClass) {
        try {
            // Lists running services, with Integer.MAX_VALUE as the upper limit, and matches on
            // the fully qualified class name of the requested class.
            ActivityManager manager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                if (serviceClass.getName().equals(service.service.getClassName())) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            this.errorLogger.writeLog(this.context, "ER", "ActSettings", "check_service", e.getMessage());
            // Any failure in the lookup is logged and counts as not running, so restartService
            // skips the stop and goes straight to start.
            return false;
        }
    }

    // on back pressed
    @Override
    public void onBackPressed() {
        try {
            // A back press first closes an open drawer and leaves the activity only when the
            // drawer is already closed.
            if(this.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                this.drawerLayout.closeDrawer(GravityCompat.START);
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
          this.errorLogger.writeLog(this.context, "ER", "ActSettings", "onBackPressed", e.getMessage());
        }
    }

    // on navigation item selected
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {
        try {
            // Each entry starts a matching intent. Unknown ids do nothing, but the drawer is still
            // closed afterwards.
            int id = menuItem.getItemId();
            if (id == R.id.mn_details_lytactsettings) {
                startActivity(new Intent(this.context, ActDetails.class));
            } else if (id == R.id.mn_web_lytactsettings) {
                // Opens the developer web page in a browser. Any failure, such as no app handling
                // the view intent, is ignored.
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("http://developer.example/"));
                    startActivity(intent);
                } catch (Exception e) {}
            } else if (id == R.id.mn_email_lytactsettings) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("message/rfc822");
                    intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"developer@mail.example"});
                    intent.putExtra(Intent.EXTRA_SUBJECT, this.context.getResources().getString(R.string.str_emailsubject_lytmenu));
                    Intent mailerIntent = Intent.createChooser(intent, this.context.getResources().getString(R.string.str_emailtitle_lytmenu));
                    // When a mail app can take the send intent, a chooser is shown. Otherwise the
                    // plain intent is started, and any failure there ends in the error toast
                    // below.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(mailerIntent);
                    } else {
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.str_emailerror_lytmenu), Toast.LENGTH_SHORT).show();
                }
            } else if (id == R.id.mn_pro_lytactsettings) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    // Same store path as the pro dialog's OK button: the market scheme first, then
                    // the web listing if the first start throws.
                    intent.setData(Uri.parse("market://details?id=com.solvitix.tbatterypro"));
                    startActivity(intent);
                } catch (Exception e) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.solvitix.tbatterypro"));
                    startActivity(intent);
                }
            } else if (id == R.id.mn_rate_lytactsettings) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    // Opens this app's own store listing, with the same market-then-web fallback.
                    intent.setData(Uri.parse("market://details?id=com.solvitix.tbattery"));
                    startActivity(intent);
                } catch (Exception e) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.solvitix.tbattery"));
                    startActivity(intent);
                }
            } else if (id == R.id.mn_share_lytactsettings) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TEXT, this.context.getResources().getString(R.string.str_sharemessage_lytmenu));
                    intent.setType("text/plain");
                    Intent shareIntent = Intent.createChooser(intent, this.context.getResources().getString(R.string.str_sharetitle_lytmenu));
                    // Shares a text message through a chooser when any app can take it. Failures
                    // are silently ignored.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(shareIntent);
                    } else {
                        startActivity(intent);
                    }
                } catch (Exception e) {}
            } else if (id == R.id.mn_apps_lytactsettings) {
                try {
                    // Opens the developer page in the store, with the same web fallback when the
                    // market scheme fails.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://dev?id=YOUR_DEVELOPER_ID"));
                    startActivity(intent);
                } catch (Exception e) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID"));
                    startActivity(intent);
                }
            }
            // The drawer is closed after every selection, after its activity has been started.
            this.drawerLayout.closeDrawer(GravityCompat.START);
        } catch (Exception e) {
            this.errorLogger.writeLog(this.context, "ER", "ActSettings", "onNavigationItemSelected", e.getMessage());
        }
        // Always reports the item as handled, even when the catch ran, so the menu marks the tap
        // as consumed.
        return true;
    }

    // load ad
    private void loadAd() {
        try {
            // The request is delayed by 3000 ms on a handler of the thread that called loadAd, the
            // main thread from onCreate. This keeps the ad request off the screen's first draw.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    // The listener is attached right after loadAd on the same thread, before any
                    // load result can be delivered to it.
                    adView.loadAd(adRequest);
                    adView.setAdListener(new AdListener() {
                        @Override
                        public void onAdLoaded() {
                            // The banner becomes visible only once an ad has loaded, and it is
                            // removed from the layout on failure, so a failed request leaves no
                            // empty gap.
                            adView.setVisibility(View.VISIBLE);
                        }
                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            adView.setVisibility(View.GONE);
                        }
                    });
                }
            }, 3000);
        } catch (Exception e) {
            this.errorLogger.writeLog(this.context, "ER", "ActSettings", "inizialize_adbanner", e.getMessage());
        }
    }

    // on create
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because every findViewById call there searches
        // this content view.
        this.setContentView(R.layout.lytactsettings);
        try {
            // Order matters: views first, then values filled into them, then listeners. Listeners
            // installed earlier would reference null fields, and the refresh calls would run
            // against unassigned views.
            this.initViews();
            this.initContent();
            this.setupListeners();
        } catch (Exception e) {
            this.errorLogger.writeLog(this.context, "ER", "ActSettings", "onCreate", e.getMessage());
        }
    }

}
