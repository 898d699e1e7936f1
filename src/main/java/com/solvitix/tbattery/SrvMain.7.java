package com.solvitix.tbattery;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.p;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

/**
 * Service that builds and posts the battery notification. buildNotification reads batteryLevel,
 * charging and appWidgetId from fields, so they must hold current values before it runs. context,
 * settings, prefs, notificationBuilder and notificationManager are dereferenced without checks and
 * must be non-null.
 */
public class SrvMain extends Service
{
    /**
     * Passed to every settings read and to the log, while the intent and the layout take the
     * service itself.
     */
    Context context;
    ErrorLog prefs;
    AppSettings settings;
    BatteryLife logger;
    BatteryInfo batteryLogTask;
    /**
     * Percentage from 0 to 100, drawn on the bar against a maximum of 100 and shown as text with a
     * "%" suffix.
     */
    int batteryLevel;
    /**
     * Passed unchanged to updateIcon; nothing else in the notification build reads it.
     */
    int appWidgetId;
    /**
     * Chooses between the charging group and the plain level text in the notification.
     */
    boolean charging;
    /**
     * Kept in a field and reused by every call, so whatever one call sets on it remains on the
     * same object for the next call.
     */
    p.b notificationBuilder;
    NotificationManager notificationManager;

    // Builds the simple custom notification layout and posts it.
    private void buildNotification()
    {
        // Everything from the intent to the final post sits in one try block. The first exception
        // aborts the whole build and nothing is posted for this call, for example a colour string
        // that Color.parseColor cannot read.
        try
        {
            // NEW_TASK is needed because the activity is started from a Service, which has no task
            // of its own to join.
            Intent it_open = new Intent(this, ActMain.class);
            it_open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // With request code 0 and flags 0, a later call with an equal intent gets back the
            // existing PendingIntent rather than a new one.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                    it_open, 0);

            // The icon is updated before any of the layout is built. If this throws, the catch
            // below skips the whole notification for this call.
            updateIcon(settings.getServiceLevelIconImage(context), batteryLevel, appWidgetId);
            notificationBuilder.a(pendingIntent);
            // Strictly greater than 19 means the fixed colour is set from API 20 upward and
            // skipped on 19 and below.
            if(android.os.Build.VERSION.SDK_INT > 19)
            {
                // This colour is a fixed six-digit RGB literal, unlike the text and bar colours
                // below, which come from settings.
                notificationBuilder.c(Color.parseColor("#17649A"));
            }
            // Fixed maximum for the level bar. batteryLevel is read as a percentage against it and
            // is also shown as text with a "%" suffix.
            int levelmax = 100;

                // A fresh RemoteViews is built from the layout on every call. Every visibility,
                // colour and text change below therefore starts from the layout's defaults, and
                // none carries over from an earlier call, including views hidden with GONE.
                RemoteViews music = new RemoteViews(getPackageName(), R.layout.notificationsimple_lytsrvmain);
                // In the #AARRGGBB form an alpha of 00 makes the root layout's background fully
                // transparent, whatever the RGB part is.
                music.setInt(R.id.rltsimple_lytsrvmain, "setBackgroundColor", Color.parseColor("#00FFFFFF"));

                // The colour index 0 to 9 picks exactly one of ten bars, in this order: white,
                // black, grey, red, orange, yellow, green, blue, purple, violet. Only the chosen
                // bar is made visible and given the level. The nine hidden bars keep whatever
                // progress the layout gives them.
                switch (settings.getCustomNotificationPrgBarLevelSimpleColor(context))
                {
                    case 0:
                        // INVISIBLE rather than GONE keeps each hidden bar's space in the layout.
                        music.setViewVisibility(R.id.prgbarlevelwhitesimple_lytsrvmain, View.VISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelblacksimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelgreysimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelredsimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelorangesimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelyellowsimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelgreensimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelbluesimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelpurplesimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelvioletsimple_lytsrvmain, View.INVISIBLE);
                        // The fill is batteryLevel out of levelmax with a definite (not
                        // indeterminate) bar, so a level of 57 fills 57 of 100. Nothing here
                        // clamps the level, so it has to stay within 0 to 100 to draw sensibly.
                        music.setProgressBar(R.id.prgbarlevelwhitesimple_lytsrvmain, levelmax, batteryLevel, false);
                        break;
                    case 1:
                        music.setViewVisibility(R.id.prgbarlevelwhitesimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelblacksimple_lytsrvmain, View.VISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelgreysimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelredsimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelorangesimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelyellowsimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelgreensimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelbluesimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelpurplesimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelvioletsimple_lytsrvmain, View.INVISIBLE);
                        music.setProgressBar(R.id.prgbarlevelblacksimple_lytsrvmain, levelmax, batteryLevel, false);
                        break;
                    case 2:
                        music.setViewVisibility(R.id.prgbarlevelwhitesimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelblacksimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelgreysimple_lytsrvmain, View.VISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelredsimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelorangesimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelyellowsimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelgreensimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelbluesimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelpurplesimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelvioletsimple_lytsrvmain, View.INVISIBLE);
                        music.setProgressBar(R.id.prgbarlevelgreysimple_lytsrvmain, levelmax, batteryLevel, false);
                        break;
                    case 3:
                        music.setViewVisibility(R.id.prgbarlevelwhitesimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelblacksimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelgreysimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelredsimple_lytsrvmain, View.VISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelorangesimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelyellowsimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelgreensimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelbluesimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelpurplesimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelvioletsimple_lytsrvmain, View.INVISIBLE);
                        music.setProgressBar(R.id.prgbarlevelredsimple_lytsrvmain, levelmax, batteryLevel, false);
                        break;
                    case 4:
                        music.setViewVisibility(R.id.prgbarlevelwhitesimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelblacksimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelgreysimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelredsimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelorangesimple_lytsrvmain, View.VISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelyellowsimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelgreensimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelbluesimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelpurplesimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelvioletsimple_lytsrvmain, View.INVISIBLE);
                        music.setProgressBar(R.id.prgbarlevelorangesimple_lytsrvmain, levelmax, batteryLevel, false);
                        break;
                    case 5:
                        music.setViewVisibility(R.id.prgbarlevelwhitesimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelblacksimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelgreysimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelredsimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelorangesimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelyellowsimple_lytsrvmain, View.VISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelgreensimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelbluesimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelpurplesimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelvioletsimple_lytsrvmain, View.INVISIBLE);
                        music.setProgressBar(R.id.prgbarlevelyellowsimple_lytsrvmain, levelmax, batteryLevel, false);
                        break;
                    case 6:
                        music.setViewVisibility(R.id.prgbarlevelwhitesimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelblacksimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelgreysimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelredsimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelorangesimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelyellowsimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelgreensimple_lytsrvmain, View.VISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelbluesimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelpurplesimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelvioletsimple_lytsrvmain, View.INVISIBLE);
                        music.setProgressBar(R.id.prgbarlevelgreensimple_lytsrvmain, levelmax, batteryLevel, false);
                        break;
                    case 7:
                        music.setViewVisibility(R.id.prgbarlevelwhitesimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelblacksimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelgreysimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelredsimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelorangesimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelyellowsimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelgreensimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelbluesimple_lytsrvmain, View.VISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelpurplesimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelvioletsimple_lytsrvmain, View.INVISIBLE);
                        music.setProgressBar(R.id.prgbarlevelbluesimple_lytsrvmain, levelmax, batteryLevel, false);
                        break;
                    case 8:
                        music.setViewVisibility(R.id.prgbarlevelwhitesimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelblacksimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelgreysimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelredsimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelorangesimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelyellowsimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelgreensimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelbluesimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelpurplesimple_lytsrvmain, View.VISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelvioletsimple_lytsrvmain, View.INVISIBLE);
                        music.setProgressBar(R.id.prgbarlevelpurplesimple_lytsrvmain, levelmax, batteryLevel, false);
                        break;
                    case 9:
                        music.setViewVisibility(R.id.prgbarlevelwhitesimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelblacksimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelgreysimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelredsimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelorangesimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelyellowsimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelgreensimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelbluesimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelpurplesimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelvioletsimple_lytsrvmain, View.VISIBLE);
                        music.setProgressBar(R.id.prgbarlevelvioletsimple_lytsrvmain, levelmax, batteryLevel, false);
                        break;
                    default:
                        // Any index outside 0 to 9 shows the white bar, the same as case 0.
                        music.setViewVisibility(R.id.prgbarlevelwhitesimple_lytsrvmain, View.VISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelblacksimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelgreysimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelredsimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelorangesimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelyellowsimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelgreensimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelbluesimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelpurplesimple_lytsrvmain, View.INVISIBLE);
                        music.setViewVisibility(R.id.prgbarlevelvioletsimple_lytsrvmain, View.INVISIBLE);
                        music.setProgressBar(R.id.prgbarlevelwhitesimple_lytsrvmain, levelmax, batteryLevel, false);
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
                        music.setInt(R.id.prgbarlevelwhitesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        music.setInt(R.id.prgbarlevelblacksimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        music.setInt(R.id.prgbarlevelgreysimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        music.setInt(R.id.prgbarlevelredsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        music.setInt(R.id.prgbarlevelorangesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        music.setInt(R.id.prgbarlevelyellowsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        music.setInt(R.id.prgbarlevelgreensimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        music.setInt(R.id.prgbarlevelbluesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        music.setInt(R.id.prgbarlevelpurplesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        music.setInt(R.id.prgbarlevelvioletsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        break;
                    case 1:
                        music.setInt(R.id.prgbarlevelwhitesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                        music.setInt(R.id.prgbarlevelblacksimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                        music.setInt(R.id.prgbarlevelgreysimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                        music.setInt(R.id.prgbarlevelredsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                        music.setInt(R.id.prgbarlevelorangesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                        music.setInt(R.id.prgbarlevelyellowsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                        music.setInt(R.id.prgbarlevelgreensimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                        music.setInt(R.id.prgbarlevelbluesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                        music.setInt(R.id.prgbarlevelpurplesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                        music.setInt(R.id.prgbarlevelvioletsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                        break;
                    case 2:
                        music.setInt(R.id.prgbarlevelwhitesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                        music.setInt(R.id.prgbarlevelblacksimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                        music.setInt(R.id.prgbarlevelgreysimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                        music.setInt(R.id.prgbarlevelredsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                        music.setInt(R.id.prgbarlevelorangesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                        music.setInt(R.id.prgbarlevelyellowsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                        music.setInt(R.id.prgbarlevelgreensimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                        music.setInt(R.id.prgbarlevelbluesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                        music.setInt(R.id.prgbarlevelpurplesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                        music.setInt(R.id.prgbarlevelvioletsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                        break;
                    case 3:
                        music.setInt(R.id.prgbarlevelwhitesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                        music.setInt(R.id.prgbarlevelblacksimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                        music.setInt(R.id.prgbarlevelgreysimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                        music.setInt(R.id.prgbarlevelredsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                        music.setInt(R.id.prgbarlevelorangesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                        music.setInt(R.id.prgbarlevelyellowsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                        music.setInt(R.id.prgbarlevelgreensimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                        music.setInt(R.id.prgbarlevelbluesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                        music.setInt(R.id.prgbarlevelpurplesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                        music.setInt(R.id.prgbarlevelvioletsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                        break;
                    case 4:
                        music.setInt(R.id.prgbarlevelwhitesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                        music.setInt(R.id.prgbarlevelblacksimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                        music.setInt(R.id.prgbarlevelgreysimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                        music.setInt(R.id.prgbarlevelredsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                        music.setInt(R.id.prgbarlevelorangesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                        music.setInt(R.id.prgbarlevelyellowsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                        music.setInt(R.id.prgbarlevelgreensimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                        music.setInt(R.id.prgbarlevelbluesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                        music.setInt(R.id.prgbarlevelpurplesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                        music.setInt(R.id.prgbarlevelvioletsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                        break;
                    case 5:
                        music.setInt(R.id.prgbarlevelwhitesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                        music.setInt(R.id.prgbarlevelblacksimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                        music.setInt(R.id.prgbarlevelgreysimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                        music.setInt(R.id.prgbarlevelredsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                        music.setInt(R.id.prgbarlevelorangesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                        music.setInt(R.id.prgbarlevelyellowsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                        music.setInt(R.id.prgbarlevelgreensimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                        music.setInt(R.id.prgbarlevelbluesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                        music.setInt(R.id.prgbarlevelpurplesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                        music.setInt(R.id.prgbarlevelvioletsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                        break;
                    case 6:
                        music.setInt(R.id.prgbarlevelwhitesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                        music.setInt(R.id.prgbarlevelblacksimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                        music.setInt(R.id.prgbarlevelgreysimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                        music.setInt(R.id.prgbarlevelredsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                        music.setInt(R.id.prgbarlevelorangesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                        music.setInt(R.id.prgbarlevelyellowsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                        music.setInt(R.id.prgbarlevelgreensimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                        music.setInt(R.id.prgbarlevelbluesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                        music.setInt(R.id.prgbarlevelpurplesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                        music.setInt(R.id.prgbarlevelvioletsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                        break;
                    case 7:
                        music.setInt(R.id.prgbarlevelwhitesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                        music.setInt(R.id.prgbarlevelblacksimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                        music.setInt(R.id.prgbarlevelgreysimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                        music.setInt(R.id.prgbarlevelredsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                        music.setInt(R.id.prgbarlevelorangesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                        music.setInt(R.id.prgbarlevelyellowsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                        music.setInt(R.id.prgbarlevelgreensimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                        music.setInt(R.id.prgbarlevelbluesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                        music.setInt(R.id.prgbarlevelpurplesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                        music.setInt(R.id.prgbarlevelvioletsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                        break;
                    case 8:
                        music.setInt(R.id.prgbarlevelwhitesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                        music.setInt(R.id.prgbarlevelblacksimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                        music.setInt(R.id.prgbarlevelgreysimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                        music.setInt(R.id.prgbarlevelredsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                        music.setInt(R.id.prgbarlevelorangesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                        music.setInt(R.id.prgbarlevelyellowsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                        music.setInt(R.id.prgbarlevelgreensimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                        music.setInt(R.id.prgbarlevelbluesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                        music.setInt(R.id.prgbarlevelpurplesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                        music.setInt(R.id.prgbarlevelvioletsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                        break;
                    case 9:
                        music.setInt(R.id.prgbarlevelwhitesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                        music.setInt(R.id.prgbarlevelblacksimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                        music.setInt(R.id.prgbarlevelgreysimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                        music.setInt(R.id.prgbarlevelredsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                        music.setInt(R.id.prgbarlevelorangesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                        music.setInt(R.id.prgbarlevelyellowsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                        music.setInt(R.id.prgbarlevelgreensimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                        music.setInt(R.id.prgbarlevelbluesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                        music.setInt(R.id.prgbarlevelpurplesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                        music.setInt(R.id.prgbarlevelvioletsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                        break;
                    default:
                        music.setInt(R.id.prgbarlevelblacksimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        music.setInt(R.id.prgbarlevelgreysimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        music.setInt(R.id.prgbarlevelredsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        music.setInt(R.id.prgbarlevelorangesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        music.setInt(R.id.prgbarlevelyellowsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        music.setInt(R.id.prgbarlevelgreensimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        music.setInt(R.id.prgbarlevelbluesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        music.setInt(R.id.prgbarlevelpurplesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        music.setInt(R.id.prgbarlevelvioletsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        break;
                }

                // The level colour goes through Color.parseColor, so it must be "#RRGGBB",
                // "#AARRGGBB" or a colour name that method accepts. Anything else throws, and
                // nothing is posted for this call.
                String levelcolor = "";
                levelcolor = settings.getCustomNotificationTxtLevelSimpleColor(context);
                // While charging, the plain level text is hidden and a separate group with its own
                // text and icon is shown instead. Both groups use the same colour setting. The
                // icon is tinted with setColorFilter so it matches the text.
                if(charging == true)
                {
                    music.setViewVisibility(R.id.txtlevelsimple_lytsrvmain, View.INVISIBLE);
                    music.setViewVisibility(R.id.rltlevelchargingsimple_lytsrvmain, View.VISIBLE);


                    music.setTextColor(R.id.txtlevelchargingsimple_lytsrvmain, Color.parseColor(levelcolor));
                    music.setInt(R.id.imglevelchargingsimple_lytsrvmain, "setColorFilter", Color.parseColor(levelcolor));
                    // The text is the bare number followed by "%", so a level of 57 shows as
                    // "57%".
                    music.setTextViewText(R.id.txtlevelchargingsimple_lytsrvmain, batteryLevel + "%");
                }
                else
                {
                    music.setViewVisibility(R.id.txtlevelsimple_lytsrvmain, View.VISIBLE);
                    music.setViewVisibility(R.id.rltlevelchargingsimple_lytsrvmain, View.INVISIBLE);

                    music.setTextColor(R.id.txtlevelsimple_lytsrvmain, Color.parseColor(levelcolor));
                    music.setTextViewText(R.id.txtlevelsimple_lytsrvmain, batteryLevel + "%");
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
                music.setTextColor(R.id.txttop1simple_lytsrvmain, Color.parseColor(txtcolor));
                music.setTextViewText(R.id.txttop1simple_lytsrvmain, txttext);
                // setTextViewTextSize exists only from API 16 (JELLY_BEAN) on. On older versions
                // the size from the layout stays and the computed txtsize is not used.
                if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN)
                {
                    // The size is applied as raw pixels, not sp or dp, so whatever getTextSize
                    // returns is taken as a pixel count.
                    music.setTextViewTextSize(R.id.txttop1simple_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txtsize);
                }
                // An empty item collapses the slot with GONE so it takes no space in the row.
                // Colour and text were already set above, which has no visible effect on a hidden
                // view.
                if(txttext.equals("") || txttext.isEmpty()) music.setViewVisibility(R.id.txttop1simple_lytsrvmain, View.GONE);

                txtcolor = settings.getCustomNotificationTxtTop2SimpleColor(context);
                txttext = getTextItem(settings.getCustomNotificationTxtTop2SimpleItem(context));
                txtsize = getTextSize(settings.getCustomNotificationTxtTop2SimpleSize(context));
                music.setTextColor(R.id.txttop2simple_lytsrvmain, Color.parseColor(txtcolor));
                music.setTextViewText(R.id.txttop2simple_lytsrvmain, txttext);
                if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN)
                {
                    music.setTextViewTextSize(R.id.txttop2simple_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txtsize);
                }
                if(txttext.equals("") || txttext.isEmpty()) music.setViewVisibility(R.id.txttop2simple_lytsrvmain, View.GONE);

                txtcolor = settings.getCustomNotificationTxtTop3SimpleColor(context);
                txttext = getTextItem(settings.getCustomNotificationTxtTop3SimpleItem(context));
                txtsize = getTextSize(settings.getCustomNotificationTxtTop3SimpleSize(context));
                music.setTextColor(R.id.txttop3simple_lytsrvmain, Color.parseColor(txtcolor));
                music.setTextViewText(R.id.txttop3simple_lytsrvmain, txttext);
                if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN)
                {
                    music.setTextViewTextSize(R.id.txttop3simple_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txtsize);
                }
                if(txttext.equals("") || txttext.isEmpty()) music.setViewVisibility(R.id.txttop3simple_lytsrvmain, View.GONE);

                txtcolor = settings.getCustomNotificationTxtTop4SimpleColor(context);
                txttext = getTextItem(settings.getCustomNotificationTxtTop4SimpleItem(context));
                txtsize = getTextSize(settings.getCustomNotificationTxtTop4SimpleSize(context));
                music.setTextColor(R.id.txttop4simple_lytsrvmain, Color.parseColor(txtcolor));
                music.setTextViewText(R.id.txttop4simple_lytsrvmain, txttext);
                if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN)
                {
                    music.setTextViewTextSize(R.id.txttop4simple_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txtsize);
                }
                if(txttext.equals("") || txttext.isEmpty()) music.setViewVisibility(R.id.txttop4simple_lytsrvmain, View.GONE);

                txtcolor = settings.getCustomNotificationTxtTop5SimpleColor(context);
                txttext = getTextItem(settings.getCustomNotificationTxtTop5SimpleItem(context));
                txtsize = getTextSize(settings.getCustomNotificationTxtTop5SimpleSize(context));
                music.setTextColor(R.id.txttop5simple_lytsrvmain, Color.parseColor(txtcolor));
                music.setTextViewText(R.id.txttop5simple_lytsrvmain, txttext);
                if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN)
                {
                    music.setTextViewTextSize(R.id.txttop5simple_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txtsize);
                }
                if(txttext.equals("") || txttext.isEmpty()) music.setViewVisibility(R.id.txttop5simple_lytsrvmain, View.GONE);

                txtcolor = settings.getCustomNotificationTxtBottom1SimpleColor(context);
                txttext = getTextItem(settings.getCustomNotificationTxtBottom1SimpleItem(context));
                txtsize = getTextSize(settings.getCustomNotificationTxtBottom1SimpleSize(context));
                music.setTextColor(R.id.txtbottom1simple_lytsrvmain, Color.parseColor(txtcolor));
                music.setTextViewText(R.id.txtbottom1simple_lytsrvmain, txttext);
                if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN)
                {
                    music.setTextViewTextSize(R.id.txtbottom1simple_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txtsize);
                }
                if(txttext.equals("") || txttext.isEmpty()) music.setViewVisibility(R.id.txtbottom1simple_lytsrvmain, View.GONE);

                txtcolor = settings.getCustomNotificationTxtBottom2SimpleColor(context);
                txttext = getTextItem(settings.getCustomNotificationTxtBottom2SimpleItem(context));
                txtsize = getTextSize(settings.getCustomNotificationTxtBottom2SimpleSize(context));
                music.setTextColor(R.id.txtbottom2simple_lytsrvmain, Color.parseColor(txtcolor));
                music.setTextViewText(R.id.txtbottom2simple_lytsrvmain, txttext);
                if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN)
                {
                    music.setTextViewTextSize(R.id.txtbottom2simple_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txtsize);
                }
                if(txttext.equals("") || txttext.isEmpty()) music.setViewVisibility(R.id.txtbottom2simple_lytsrvmain, View.GONE);

                txtcolor = settings.getCustomNotificationTxtBottom3SimpleColor(context);
                txttext = getTextItem(settings.getCustomNotificationTxtBottom3SimpleItem(context));
                txtsize = getTextSize(settings.getCustomNotificationTxtBottom3SimpleSize(context));
                music.setTextColor(R.id.txtbottom3simple_lytsrvmain, Color.parseColor(txtcolor));
                music.setTextViewText(R.id.txtbottom3simple_lytsrvmain, txttext);
                if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN)
                {
                    music.setTextViewTextSize(R.id.txtbottom3simple_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txtsize);
                }
                if(txttext.equals("") || txttext.isEmpty()) music.setViewVisibility(R.id.txtbottom3simple_lytsrvmain, View.GONE);

                txtcolor = settings.getCustomNotificationTxtBottom4SimpleColor(context);
                txttext = getTextItem(settings.getCustomNotificationTxtBottom4SimpleItem(context));
                txtsize = getTextSize(settings.getCustomNotificationTxtBottom4SimpleSize(context));
                music.setTextColor(R.id.txtbottom4simple_lytsrvmain, Color.parseColor(txtcolor));
                music.setTextViewText(R.id.txtbottom4simple_lytsrvmain, txttext);
                if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN)
                {
                    music.setTextViewTextSize(R.id.txtbottom4simple_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txtsize);
                }
                if(txttext.equals("") || txttext.isEmpty()) music.setViewVisibility(R.id.txtbottom4simple_lytsrvmain, View.GONE);

                txtcolor = settings.getCustomNotificationTxtBottom5SimpleColor(context);
                txttext = getTextItem(settings.getCustomNotificationTxtBottom5SimpleItem(context));
                txtsize = getTextSize(settings.getCustomNotificationTxtBottom5SimpleSize(context));
                music.setTextColor(R.id.txtbottom5simple_lytsrvmain, Color.parseColor(txtcolor));
                music.setTextViewText(R.id.txtbottom5simple_lytsrvmain, txttext);
                if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN)
                {
                    music.setTextViewTextSize(R.id.txtbottom5simple_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txtsize);
                }
                if(txttext.equals("") || txttext.isEmpty()) music.setViewVisibility(R.id.txtbottom5simple_lytsrvmain, View.GONE);

                notificationBuilder.a(music);

            notificationBuilder.b(true);
            notificationBuilder.b(2);
            notificationBuilder.a(0L);
            notificationBuilder.a(false);
            // The id is always 1, so each successful call replaces the notification posted by the
            // previous call instead of adding a second one. If anything above throws, this line is
            // never reached and the earlier notification stays as it was.
            notificationManager.notify(1, notificationBuilder.a());
        }
        catch(Exception ex)
        {
            // Only the exception message is logged, under "ER" with "SrvMain" and
            // "inizialize_notificationcustomsimple" as the source. getMessage() can be null for
            // some exceptions, so the entry may carry no detail. prefs is used here inside the
            // catch, so it must be non-null or the failure escapes the method.
            prefs.writeLog(context, "ER","SrvMain", "inizialize_notificationcustomsimple", ex.getMessage());
        }
    }
}
