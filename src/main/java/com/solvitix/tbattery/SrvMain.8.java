package com.solvitix.tbattery;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.app.p;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

public class SrvMain extends Service {

    /**
     * Passed to every settings getter and to writeLog, so it has to be set before
     * updateNotification2 runs. The Intent, the PendingIntent and the package name use this
     * service object instead, so the two contexts need not be the same object.
     */
    Context context;
    /**
     * The field type is ErrorLog and updateNotification2 uses it only for writeLog in its catch
     * block. It must be non-null, because that catch body has no guard of its own and an exception
     * thrown there is not caught.
     */
    ErrorLog prefs;
    /**
     * Source of every colour, item and size choice. If it is null, the first getter call throws
     * inside the try, so the update is skipped and logged instead of reaching notify.
     */
    AppSettings settings;
    BatteryLife logger;
    /**
     * Treated as a percentage: it is drawn as progress against a fixed maximum of 100 and printed
     * with a trailing %. A value of 57 fills 57/100 of the bar and shows as 57%. Nothing in
     * updateNotification2 clamps it, so the text shows whatever number is stored.
     */
    int batteryLevel;
    int appWidgetId;
    /**
     * Chooses which level group each layout shows: true shows the charging row with its tinted
     * image, false shows the plain level text. Both layouts read this one flag in the same call,
     * so the simple and extended views always agree on it.
     */
    boolean charging;
    /**
     * Kept as a field and reused across calls, so each update applies its calls to the same
     * object. The value returned by its a() is what notify receives.
     */
    p.b notificationBuilder;
    /**
     * Posts under id 1. Each call with the same id replaces the notification already shown under
     * that id instead of adding a second one.
     */
    NotificationManager notificationManager;

    // Builds the simple and the extended custom notification layouts from the saved settings and posts them.
    private void updateNotification2() {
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
            updateIcon(settings.getServiceLevelIconImage(context), batteryLevel, appWidgetId);
            notificationBuilder.a(pendingIntent);
            // SDK_INT > 19 means the call inside runs only on API level 20 and above; older
            // releases skip it. No other step in this method is gated this way except the text
            // sizes.
            if (Build.VERSION.SDK_INT>19){
                // #17649A has no alpha byte, so parseColor returns it fully opaque.
                notificationBuilder.c(Color.parseColor("#17649A"));
            }

            // START configuration base notification custom simple
            RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notificationsimple_lytsrvmain);

            // Color background
            remoteViews.setInt(R.id.rltsimple_lytsrvmain, "setBackgroundColor", Color.parseColor("#00FFFFFF"));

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
                    remoteViews.setViewVisibility(R.id.prgbarlevelwhitesimple_lytsrvmain, View.VISIBLE); // there is SETTING WHITE
                    remoteViews.setViewVisibility(R.id.prgbarlevelblacksimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelgreysimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelredsimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelorangesimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelyellowsimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelgreensimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelbluesimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelpurplesimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelvioletsimple_lytsrvmain, View.INVISIBLE);
                    // Only the visible bar receives the level; the nine hidden bars keep their
                    // layout progress. The maximum is fixed at 100 and indeterminate is false, so
                    // batteryLevel is drawn as a plain fraction. For example, a level of 30 fills
                    // 30/100 of the bar.
                    remoteViews.setProgressBar(R.id.prgbarlevelwhitesimple_lytsrvmain, 100, batteryLevel, false);
                    break;
                case 1:
                    remoteViews.setViewVisibility(R.id.prgbarlevelwhitesimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelblacksimple_lytsrvmain, View.VISIBLE); // there is SETTING BLACK
                    remoteViews.setViewVisibility(R.id.prgbarlevelgreysimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelredsimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelorangesimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelyellowsimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelgreensimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelbluesimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelpurplesimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelvioletsimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setProgressBar(R.id.prgbarlevelblacksimple_lytsrvmain, 100, batteryLevel, false);
                    break;
                case 2:
                    remoteViews.setViewVisibility(R.id.prgbarlevelwhitesimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelblacksimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelgreysimple_lytsrvmain, View.VISIBLE); // there is SETTING GREY
                    remoteViews.setViewVisibility(R.id.prgbarlevelredsimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelorangesimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelyellowsimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelgreensimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelbluesimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelpurplesimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelvioletsimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setProgressBar(R.id.prgbarlevelgreysimple_lytsrvmain, 100, batteryLevel, false);
                    break;
                case 3:
                    remoteViews.setViewVisibility(R.id.prgbarlevelwhitesimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelblacksimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelgreysimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelredsimple_lytsrvmain, View.VISIBLE); // there is SETTING RED
                    remoteViews.setViewVisibility(R.id.prgbarlevelorangesimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelyellowsimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelgreensimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelbluesimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelpurplesimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelvioletsimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setProgressBar(R.id.prgbarlevelredsimple_lytsrvmain, 100, batteryLevel, false);
                    break;
                case 4:
                    remoteViews.setViewVisibility(R.id.prgbarlevelwhitesimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelblacksimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelgreysimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelredsimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelorangesimple_lytsrvmain, View.VISIBLE); // there is SETTING ORANGE
                    remoteViews.setViewVisibility(R.id.prgbarlevelyellowsimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelgreensimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelbluesimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelpurplesimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelvioletsimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setProgressBar(R.id.prgbarlevelorangesimple_lytsrvmain, 100, batteryLevel, false);
                    break;
                case 5:
                    remoteViews.setViewVisibility(R.id.prgbarlevelwhitesimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelblacksimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelgreysimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelredsimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelorangesimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelyellowsimple_lytsrvmain, View.VISIBLE); // there is SETTING YELLOW
                    remoteViews.setViewVisibility(R.id.prgbarlevelgreensimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelbluesimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelpurplesimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelvioletsimple_lytsrvmain, View.INVISIBLE);

                    remoteViews.setProgressBar(R.id.prgbarlevelyellowsimple_lytsrvmain, 100, batteryLevel, false);
                    break;
                case 6:
                    remoteViews.setViewVisibility(R.id.prgbarlevelwhitesimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelblacksimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelgreysimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelredsimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelorangesimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelyellowsimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelgreensimple_lytsrvmain, View.VISIBLE); // there is SETTING GREEN
                    remoteViews.setViewVisibility(R.id.prgbarlevelbluesimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelpurplesimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelvioletsimple_lytsrvmain, View.INVISIBLE);

                    remoteViews.setProgressBar(R.id.prgbarlevelgreensimple_lytsrvmain, 100, batteryLevel, false);
                    break;
                case 7:
                    remoteViews.setViewVisibility(R.id.prgbarlevelwhitesimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelblacksimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelgreysimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelredsimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelorangesimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelyellowsimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelgreensimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelbluesimple_lytsrvmain, View.VISIBLE); // there is SETTING BLUE
                    remoteViews.setViewVisibility(R.id.prgbarlevelpurplesimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelvioletsimple_lytsrvmain, View.INVISIBLE);

                    remoteViews.setProgressBar(R.id.prgbarlevelbluesimple_lytsrvmain, 100, batteryLevel, false);
                    break;
                case 8:
                    remoteViews.setViewVisibility(R.id.prgbarlevelwhitesimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelblacksimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelgreysimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelredsimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelorangesimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelyellowsimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelgreensimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelbluesimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelpurplesimple_lytsrvmain, View.VISIBLE); // there is SETTING PURPLE
                    remoteViews.setViewVisibility(R.id.prgbarlevelvioletsimple_lytsrvmain, View.INVISIBLE);

                    remoteViews.setProgressBar(R.id.prgbarlevelpurplesimple_lytsrvmain, 100, batteryLevel, false);
                    break;
                case 9:
                    remoteViews.setViewVisibility(R.id.prgbarlevelwhitesimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelblacksimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelgreysimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelredsimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelorangesimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelyellowsimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelgreensimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelbluesimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelpurplesimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelvioletsimple_lytsrvmain, View.VISIBLE); // there is SETTING VIOLET

                    remoteViews.setProgressBar(R.id.prgbarlevelvioletsimple_lytsrvmain, 100, batteryLevel, false);
                    break;
                // Reached for any stored value outside 0 to 9. It shows the white bar and hides
                // the rest, matching case 0 line for line.
                default:
                    remoteViews.setViewVisibility(R.id.prgbarlevelwhitesimple_lytsrvmain, View.VISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelblacksimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelgreysimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelredsimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelorangesimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelyellowsimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelgreensimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelbluesimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelpurplesimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setViewVisibility(R.id.prgbarlevelvioletsimple_lytsrvmain, View.INVISIBLE);
                    remoteViews.setProgressBar(R.id.prgbarlevelwhitesimple_lytsrvmain, 100, batteryLevel, false);
                    break;
            }

            // ProgressBar 1x1 disk from setting
            switch (settings.getCustomNotificationPrgBarLevelBackgroundSimpleColor(context)) {
                // Every bar gets the same background drawable, not only the visible one. This
                // makes the background choice independent of the bar colour switch above, so the
                // two switches could run in either order with the same result. Values 0 to 9 use
                // the same colour order as the bar switch.
                case 0:
                    remoteViews.setInt(R.id.prgbarlevelwhitesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white); // there is SETTING WHITE
                    remoteViews.setInt(R.id.prgbarlevelblacksimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    remoteViews.setInt(R.id.prgbarlevelgreysimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    remoteViews.setInt(R.id.prgbarlevelredsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    remoteViews.setInt(R.id.prgbarlevelorangesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    remoteViews.setInt(R.id.prgbarlevelyellowsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    remoteViews.setInt(R.id.prgbarlevelgreensimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    remoteViews.setInt(R.id.prgbarlevelbluesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    remoteViews.setInt(R.id.prgbarlevelpurplesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    remoteViews.setInt(R.id.prgbarlevelvioletsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    break;
                case 1:
                    remoteViews.setInt(R.id.prgbarlevelwhitesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black); // there is SETTING BLACK
                    remoteViews.setInt(R.id.prgbarlevelblacksimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                    remoteViews.setInt(R.id.prgbarlevelgreysimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                    remoteViews.setInt(R.id.prgbarlevelredsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                    remoteViews.setInt(R.id.prgbarlevelorangesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                    remoteViews.setInt(R.id.prgbarlevelyellowsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                    remoteViews.setInt(R.id.prgbarlevelgreensimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                    remoteViews.setInt(R.id.prgbarlevelbluesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                    remoteViews.setInt(R.id.prgbarlevelpurplesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                    remoteViews.setInt(R.id.prgbarlevelvioletsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                    break;
                case 2:
                    remoteViews.setInt(R.id.prgbarlevelwhitesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey); // there is SETTING GREY
                    remoteViews.setInt(R.id.prgbarlevelblacksimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                    remoteViews.setInt(R.id.prgbarlevelgreysimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                    remoteViews.setInt(R.id.prgbarlevelredsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                    remoteViews.setInt(R.id.prgbarlevelorangesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                    remoteViews.setInt(R.id.prgbarlevelyellowsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                    remoteViews.setInt(R.id.prgbarlevelgreensimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                    remoteViews.setInt(R.id.prgbarlevelbluesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                    remoteViews.setInt(R.id.prgbarlevelpurplesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                    remoteViews.setInt(R.id.prgbarlevelvioletsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                    break;
                case 3:
                    remoteViews.setInt(R.id.prgbarlevelwhitesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red); // there is SETTING RED
                    remoteViews.setInt(R.id.prgbarlevelblacksimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                    remoteViews.setInt(R.id.prgbarlevelgreysimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                    remoteViews.setInt(R.id.prgbarlevelredsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                    remoteViews.setInt(R.id.prgbarlevelorangesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                    remoteViews.setInt(R.id.prgbarlevelyellowsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                    remoteViews.setInt(R.id.prgbarlevelgreensimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                    remoteViews.setInt(R.id.prgbarlevelbluesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                    remoteViews.setInt(R.id.prgbarlevelpurplesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                    remoteViews.setInt(R.id.prgbarlevelvioletsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                    break;
                case 4:
                    remoteViews.setInt(R.id.prgbarlevelwhitesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange); // there is SETTING ORANGE
                    remoteViews.setInt(R.id.prgbarlevelblacksimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                    remoteViews.setInt(R.id.prgbarlevelgreysimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                    remoteViews.setInt(R.id.prgbarlevelredsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                    remoteViews.setInt(R.id.prgbarlevelorangesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                    remoteViews.setInt(R.id.prgbarlevelyellowsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                    remoteViews.setInt(R.id.prgbarlevelgreensimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                    remoteViews.setInt(R.id.prgbarlevelbluesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                    remoteViews.setInt(R.id.prgbarlevelpurplesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                    remoteViews.setInt(R.id.prgbarlevelvioletsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                    break;
                case 5:
                    remoteViews.setInt(R.id.prgbarlevelwhitesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow); // there is SETTING YELLOW
                    remoteViews.setInt(R.id.prgbarlevelblacksimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                    remoteViews.setInt(R.id.prgbarlevelgreysimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                    remoteViews.setInt(R.id.prgbarlevelredsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                    remoteViews.setInt(R.id.prgbarlevelorangesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                    remoteViews.setInt(R.id.prgbarlevelyellowsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                    remoteViews.setInt(R.id.prgbarlevelgreensimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                    remoteViews.setInt(R.id.prgbarlevelbluesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                    remoteViews.setInt(R.id.prgbarlevelpurplesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                    remoteViews.setInt(R.id.prgbarlevelvioletsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                    break;
                case 6:
                    remoteViews.setInt(R.id.prgbarlevelwhitesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green); // there is SETTING GREEN
                    remoteViews.setInt(R.id.prgbarlevelblacksimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                    remoteViews.setInt(R.id.prgbarlevelgreysimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                    remoteViews.setInt(R.id.prgbarlevelredsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                    remoteViews.setInt(R.id.prgbarlevelorangesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                    remoteViews.setInt(R.id.prgbarlevelyellowsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                    remoteViews.setInt(R.id.prgbarlevelgreensimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                    remoteViews.setInt(R.id.prgbarlevelbluesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                    remoteViews.setInt(R.id.prgbarlevelpurplesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                    remoteViews.setInt(R.id.prgbarlevelvioletsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                    break;
                case 7:
                    remoteViews.setInt(R.id.prgbarlevelwhitesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue); // there is SETTING BLUE
                    remoteViews.setInt(R.id.prgbarlevelblacksimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                    remoteViews.setInt(R.id.prgbarlevelgreysimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                    remoteViews.setInt(R.id.prgbarlevelredsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                    remoteViews.setInt(R.id.prgbarlevelorangesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                    remoteViews.setInt(R.id.prgbarlevelyellowsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                    remoteViews.setInt(R.id.prgbarlevelgreensimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                    remoteViews.setInt(R.id.prgbarlevelbluesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                    remoteViews.setInt(R.id.prgbarlevelpurplesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                    remoteViews.setInt(R.id.prgbarlevelvioletsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                    break;
                case 8:
                    remoteViews.setInt(R.id.prgbarlevelwhitesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple); // there is SETTING PURPLE
                    remoteViews.setInt(R.id.prgbarlevelblacksimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                    remoteViews.setInt(R.id.prgbarlevelgreysimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                    remoteViews.setInt(R.id.prgbarlevelredsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                    remoteViews.setInt(R.id.prgbarlevelorangesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                    remoteViews.setInt(R.id.prgbarlevelyellowsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                    remoteViews.setInt(R.id.prgbarlevelgreensimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                    remoteViews.setInt(R.id.prgbarlevelbluesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                    remoteViews.setInt(R.id.prgbarlevelpurplesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                    remoteViews.setInt(R.id.prgbarlevelvioletsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                    break;
                case 9:
                    remoteViews.setInt(R.id.prgbarlevelwhitesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet); // there is SETTING VIOLET
                    remoteViews.setInt(R.id.prgbarlevelblacksimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                    remoteViews.setInt(R.id.prgbarlevelgreysimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                    remoteViews.setInt(R.id.prgbarlevelredsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                    remoteViews.setInt(R.id.prgbarlevelorangesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                    remoteViews.setInt(R.id.prgbarlevelyellowsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                    remoteViews.setInt(R.id.prgbarlevelgreensimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                    remoteViews.setInt(R.id.prgbarlevelbluesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                    remoteViews.setInt(R.id.prgbarlevelpurplesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                    remoteViews.setInt(R.id.prgbarlevelvioletsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                    break;
                // Any stored value outside 0 to 9 lands here and sets the white drawable on each
                // bar listed below.
                default:
                    remoteViews.setInt(R.id.prgbarlevelblacksimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    remoteViews.setInt(R.id.prgbarlevelgreysimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    remoteViews.setInt(R.id.prgbarlevelredsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    remoteViews.setInt(R.id.prgbarlevelorangesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    remoteViews.setInt(R.id.prgbarlevelyellowsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    remoteViews.setInt(R.id.prgbarlevelgreensimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    remoteViews.setInt(R.id.prgbarlevelbluesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    remoteViews.setInt(R.id.prgbarlevelpurplesimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    remoteViews.setInt(R.id.prgbarlevelvioletsimple_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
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
                remoteViews.setViewVisibility(R.id.txtlevelsimple_lytsrvmain, View.INVISIBLE);
                remoteViews.setViewVisibility(R.id.rltlevelchargingsimple_lytsrvmain, View.VISIBLE);
                remoteViews.setTextColor(R.id.txtlevelchargingsimple_lytsrvmain, Color.parseColor(txtlevelcolorsimple));
                // setInt calls ImageView.setColorFilter(int) by name, tinting the charging image
                // with the same colour as the level text next to it.
                remoteViews.setInt(R.id.imglevelchargingsimple_lytsrvmain, "setColorFilter", Color.parseColor(txtlevelcolorsimple));
                // String concatenation of the int: a level of 85 gives the text 85%.
                remoteViews.setTextViewText(R.id.txtlevelchargingsimple_lytsrvmain, batteryLevel + "%");
            } else {
                // The not-charging mirror of the branch above with the roles swapped: plain text
                // shown, charging group hidden but still holding its space.
                remoteViews.setViewVisibility(R.id.txtlevelsimple_lytsrvmain, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.rltlevelchargingsimple_lytsrvmain, View.INVISIBLE);
                remoteViews.setTextColor(R.id.txtlevelsimple_lytsrvmain, Color.parseColor(txtlevelcolorsimple));
                remoteViews.setTextViewText(R.id.txtlevelsimple_lytsrvmain, batteryLevel + "%");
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
            remoteViews.setTextColor(R.id.txttop1simple_lytsrvmain, Color.parseColor(txttop1simplecolor)); // is setting color
            remoteViews.setTextViewText(R.id.txttop1simple_lytsrvmain, txttop1simpletext);       // there is setting text
            // RemoteViews.setTextViewTextSize exists only from API level 16. On older releases
            // this step is skipped, and the slot keeps the text size written in the layout.
            if (Build.VERSION.SDK_INT >= 16) {
                remoteViews.setTextViewTextSize(R.id.txttop1simple_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txttop1simplesize); // there is setting size txt
            }
            // Empty text hides the slot with GONE, not INVISIBLE, so the slot also gives up its
            // space and its neighbours close the gap. Nothing here ever sets a slot back to
            // VISIBLE. A non-empty slot keeps whatever visibility its layout declares. This works
            // because the RemoteViews object is created new on every call and holds only the
            // actions recorded during this call.
            if (txttop1simpletext.equals("") || txttop1simpletext.isEmpty()) {
                remoteViews.setViewVisibility(R.id.txttop1simple_lytsrvmain, View.GONE);
            }

            // Slots 2 to 5 repeat slot 1 with their own settings keys and view ids. Each slot is
            // handled on its own, so any subset of them can be empty and hidden while the rest
            // show.
            String txttop2simplecolor = settings.getCustomNotificationTxtTop2SimpleColor(context);
            String txttop2simpletext = getTextItem(settings.getCustomNotificationTxtTop2SimpleItem(context));
            float txttop2simplesize = getTextSize(settings.getCustomNotificationTxtTop2SimpleSize(context));

            remoteViews.setTextColor(R.id.txttop2simple_lytsrvmain, Color.parseColor(txttop2simplecolor)); // is setting color
            remoteViews.setTextViewText(R.id.txttop2simple_lytsrvmain, txttop2simpletext);       // there is setting text
            if (Build.VERSION.SDK_INT >= 16) {
                remoteViews.setTextViewTextSize(R.id.txttop2simple_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txttop2simplesize); // there is setting size txt
            }
            if (txttop2simpletext.equals("") || txttop2simpletext.isEmpty()) {
                remoteViews.setViewVisibility(R.id.txttop2simple_lytsrvmain, View.GONE);
            }

            String txttop3simplecolor = settings.getCustomNotificationTxtTop3SimpleColor(context);
            String txttop3simpletext = getTextItem(settings.getCustomNotificationTxtTop3SimpleItem(context));
            float txttop3simplesize = getTextSize(settings.getCustomNotificationTxtTop3SimpleSize(context));

            remoteViews.setTextColor(R.id.txttop3simple_lytsrvmain, Color.parseColor(txttop3simplecolor)); // is setting color
            remoteViews.setTextViewText(R.id.txttop3simple_lytsrvmain, txttop3simpletext);       // there is setting text
            if (Build.VERSION.SDK_INT >= 16) {
                remoteViews.setTextViewTextSize(R.id.txttop3simple_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txttop3simplesize); // there is setting size txt
            }
            if (txttop3simpletext.equals("") || txttop3simpletext.isEmpty()) {
                remoteViews.setViewVisibility(R.id.txttop3simple_lytsrvmain, View.GONE);
            }

            String txttop4simplecolor = settings.getCustomNotificationTxtTop4SimpleColor(context);
            String txttop4simpletext = getTextItem(settings.getCustomNotificationTxtTop4SimpleItem(context));
            float txttop4simplesize = getTextSize(settings.getCustomNotificationTxtTop4SimpleSize(context));

            remoteViews.setTextColor(R.id.txttop4simple_lytsrvmain, Color.parseColor(txttop4simplecolor)); // is setting color
            remoteViews.setTextViewText(R.id.txttop4simple_lytsrvmain, txttop4simpletext);       // there is setting text
            if (Build.VERSION.SDK_INT >= 16) {
                remoteViews.setTextViewTextSize(R.id.txttop4simple_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txttop4simplesize); // there is setting size txt
            }
            if (txttop4simpletext.equals("") || txttop4simpletext.isEmpty()) {
                remoteViews.setViewVisibility(R.id.txttop4simple_lytsrvmain, View.GONE);
            }

            String txttop5simplecolor = settings.getCustomNotificationTxtTop5SimpleColor(context);
            String txttop5simpletext = getTextItem(settings.getCustomNotificationTxtTop5SimpleItem(context));
            float txttop5simplesize = getTextSize(settings.getCustomNotificationTxtTop5SimpleSize(context));

            remoteViews.setTextColor(R.id.txttop5simple_lytsrvmain, Color.parseColor(txttop5simplecolor)); // is setting color
            remoteViews.setTextViewText(R.id.txttop5simple_lytsrvmain, txttop5simpletext);       // there is setting text
            if (Build.VERSION.SDK_INT >= 16) {
                remoteViews.setTextViewTextSize(R.id.txttop5simple_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txttop5simplesize); // there is setting size txt
            }
            if (txttop5simpletext.equals("") || txttop5simpletext.isEmpty()) {
                remoteViews.setViewVisibility(R.id.txttop5simple_lytsrvmain, View.GONE);
            }

            // TXT SIMPLE bottom from settings
            String txtbottom1simplecolor = settings.getCustomNotificationTxtBottom1SimpleColor(context);
            // The bottom row follows the same sequence as the top row: read colour, item text and
            // size, apply them, then hide the slot with GONE when its text is empty.
            String txtbottom1simpletext = getTextItem(settings.getCustomNotificationTxtBottom1SimpleItem(context));
            float txtbottom1simplesize = getTextSize(settings.getCustomNotificationTxtBottom1SimpleSize(context));

            remoteViews.setTextColor(R.id.txtbottom1simple_lytsrvmain, Color.parseColor(txtbottom1simplecolor)); // is setting color
            remoteViews.setTextViewText(R.id.txtbottom1simple_lytsrvmain, txtbottom1simpletext);       // there is setting text
            if (Build.VERSION.SDK_INT >= 16) {
                remoteViews.setTextViewTextSize(R.id.txtbottom1simple_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txtbottom1simplesize); // there is setting size txt
            }
            if (txtbottom1simpletext.equals("") || txtbottom1simpletext.isEmpty()) {
                remoteViews.setViewVisibility(R.id.txtbottom1simple_lytsrvmain, View.GONE);
            }

            String txtbottom2simplecolor = settings.getCustomNotificationTxtBottom2SimpleColor(context);
            String txtbottom2simpletext = getTextItem(settings.getCustomNotificationTxtBottom2SimpleItem(context));
            float txtbottom2simplesize = getTextSize(settings.getCustomNotificationTxtBottom2SimpleSize(context));

            remoteViews.setTextColor(R.id.txtbottom2simple_lytsrvmain, Color.parseColor(txtbottom2simplecolor)); // is setting color
            remoteViews.setTextViewText(R.id.txtbottom2simple_lytsrvmain, txtbottom2simpletext);       // there is setting text
            if (Build.VERSION.SDK_INT >= 16) {
                remoteViews.setTextViewTextSize(R.id.txtbottom2simple_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txtbottom2simplesize); // there is setting size txt
            }
            if (txtbottom2simpletext.equals("") || txtbottom2simpletext.isEmpty()) {
                remoteViews.setViewVisibility(R.id.txtbottom2simple_lytsrvmain, View.GONE);
            }

            String txtbottom3simplecolor = settings.getCustomNotificationTxtBottom3SimpleColor(context);
            String txtbottom3simpletext = getTextItem(settings.getCustomNotificationTxtBottom3SimpleItem(context));
            float txtbottom3simplesize = getTextSize(settings.getCustomNotificationTxtBottom3SimpleSize(context));

            remoteViews.setTextColor(R.id.txtbottom3simple_lytsrvmain, Color.parseColor(txtbottom3simplecolor)); // is setting color
            remoteViews.setTextViewText(R.id.txtbottom3simple_lytsrvmain, txtbottom3simpletext);       // there is setting text
            if (Build.VERSION.SDK_INT >= 16) {
                remoteViews.setTextViewTextSize(R.id.txtbottom3simple_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txtbottom3simplesize); // there is setting size txt
            }
            if (txtbottom3simpletext.equals("") || txtbottom3simpletext.isEmpty()) {
                remoteViews.setViewVisibility(R.id.txtbottom3simple_lytsrvmain, View.GONE);
            }

            String txtbottom4simplecolor = settings.getCustomNotificationTxtBottom4SimpleColor(context);
            String txtbottom4simpletext = getTextItem(settings.getCustomNotificationTxtBottom4SimpleItem(context));
            float txtbottom4simplesize = getTextSize(settings.getCustomNotificationTxtBottom4SimpleSize(context));

            remoteViews.setTextColor(R.id.txtbottom4simple_lytsrvmain, Color.parseColor(txtbottom4simplecolor)); // is setting color
            remoteViews.setTextViewText(R.id.txtbottom4simple_lytsrvmain, txtbottom4simpletext);       // there is setting text
            if (Build.VERSION.SDK_INT >= 16) {
                remoteViews.setTextViewTextSize(R.id.txtbottom4simple_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txtbottom4simplesize); // there is setting size txt
            }
            if (txtbottom4simpletext.equals("") || txtbottom4simpletext.isEmpty()) {
                remoteViews.setViewVisibility(R.id.txtbottom4simple_lytsrvmain, View.GONE);
            }

            String txtbottom5simplecolor = settings.getCustomNotificationTxtBottom5SimpleColor(context);
            String txtbottom5simpletext = getTextItem(settings.getCustomNotificationTxtBottom5SimpleItem(context));
            float txtbottom5simplesize = getTextSize(settings.getCustomNotificationTxtBottom5SimpleSize(context));

            remoteViews.setTextColor(R.id.txtbottom5simple_lytsrvmain, Color.parseColor(txtbottom5simplecolor)); // is setting color
            remoteViews.setTextViewText(R.id.txtbottom5simple_lytsrvmain, txtbottom5simpletext);       // there is setting text
            if (Build.VERSION.SDK_INT >= 16) {
                remoteViews.setTextViewTextSize(R.id.txtbottom5simple_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txtbottom5simplesize); // there is setting size txt
            }
            if (txtbottom5simpletext.equals("") || txtbottom5simpletext.isEmpty()) {
                remoteViews.setViewVisibility(R.id.txtbottom5simple_lytsrvmain, View.GONE);
            }

            // END configuration base notification custom simple

            // START configuration base notification custom extended
            RemoteViews remoteViews2 = new RemoteViews(getPackageName(), R.layout.notificationextended_lytsrvmain);

            // Color background
            remoteViews2.setInt(R.id.rltextended_lytsrvmain, "setBackgroundColor", Color.parseColor("#00FFFFFF"));

            // ProgressBar from setting
            switch (settings.getCustomNotificationPrgBarLevelExtendedColor(context)) {
                // The extended layout repeats the simple layout's bar logic against its own view
                // ids and its own settings keys, so the two layouts can show different bar
                // colours. The stored values keep the same 0 to 9 colour order, and any other
                // value falls to the default white bar.
                case 0:
                    remoteViews2.setViewVisibility(R.id.prgbarlevelwhiteextended_lytsrvmain, View.VISIBLE); // there is SETTING WHITE
                    remoteViews2.setViewVisibility(R.id.prgbarlevelblackextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelgreyextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelredextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelorangeextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelyellowextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelgreenextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelblueextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelpurpleextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelvioletextended_lytsrvmain, View.INVISIBLE);
                    // The same fixed maximum of 100 as in the simple layout, so both layouts draw
                    // an equal fraction for the same batteryLevel.
                    remoteViews2.setProgressBar(R.id.prgbarlevelwhiteextended_lytsrvmain, 100, batteryLevel, false);
                    break;
                case 1:
                    remoteViews2.setViewVisibility(R.id.prgbarlevelwhiteextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelblackextended_lytsrvmain, View.VISIBLE); // there is SETTING BLACK
                    remoteViews2.setViewVisibility(R.id.prgbarlevelgreyextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelredextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelorangeextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelyellowextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelgreenextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelblueextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelpurpleextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelvioletextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setProgressBar(R.id.prgbarlevelblackextended_lytsrvmain, 100, batteryLevel, false);
                    break;
                case 2:
                    remoteViews2.setViewVisibility(R.id.prgbarlevelwhiteextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelblackextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelgreyextended_lytsrvmain, View.VISIBLE); // there is SETTING GREY
                    remoteViews2.setViewVisibility(R.id.prgbarlevelredextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelorangeextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelyellowextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelgreenextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelblueextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelpurpleextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelvioletextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setProgressBar(R.id.prgbarlevelgreyextended_lytsrvmain, 100, batteryLevel, false);
                    break;
                case 3:
                    remoteViews2.setViewVisibility(R.id.prgbarlevelwhiteextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelblackextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelgreyextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelredextended_lytsrvmain, View.VISIBLE); // there is SETTING RED
                    remoteViews2.setViewVisibility(R.id.prgbarlevelorangeextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelyellowextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelgreenextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelblueextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelpurpleextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelvioletextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setProgressBar(R.id.prgbarlevelredextended_lytsrvmain, 100, batteryLevel, false);
                    break;
                case 4:
                    remoteViews2.setViewVisibility(R.id.prgbarlevelwhiteextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelblackextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelgreyextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelredextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelorangeextended_lytsrvmain, View.VISIBLE); // there is SETTING ORANGE
                    remoteViews2.setViewVisibility(R.id.prgbarlevelyellowextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelgreenextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelblueextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelpurpleextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelvioletextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setProgressBar(R.id.prgbarlevelorangeextended_lytsrvmain, 100, batteryLevel, false);
                    break;
                case 5:
                    remoteViews2.setViewVisibility(R.id.prgbarlevelwhiteextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelblackextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelgreyextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelredextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelorangeextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelyellowextended_lytsrvmain, View.VISIBLE); // there is SETTING YELLOW
                    remoteViews2.setViewVisibility(R.id.prgbarlevelgreenextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelblueextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelpurpleextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelvioletextended_lytsrvmain, View.INVISIBLE);

                    remoteViews2.setProgressBar(R.id.prgbarlevelyellowextended_lytsrvmain, 100, batteryLevel, false);
                    break;
                case 6:
                    remoteViews2.setViewVisibility(R.id.prgbarlevelwhiteextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelblackextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelgreyextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelredextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelorangeextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelyellowextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelgreenextended_lytsrvmain, View.VISIBLE); // there is SETTING GREEN
                    remoteViews2.setViewVisibility(R.id.prgbarlevelblueextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelpurpleextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelvioletextended_lytsrvmain, View.INVISIBLE);

                    remoteViews2.setProgressBar(R.id.prgbarlevelgreenextended_lytsrvmain, 100, batteryLevel, false);
                    break;
                case 7:
                    remoteViews2.setViewVisibility(R.id.prgbarlevelwhiteextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelblackextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelgreyextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelredextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelorangeextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelyellowextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelgreenextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelblueextended_lytsrvmain, View.VISIBLE); // there is SETTING BLUE
                    remoteViews2.setViewVisibility(R.id.prgbarlevelpurpleextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelvioletextended_lytsrvmain, View.INVISIBLE);

                    remoteViews2.setProgressBar(R.id.prgbarlevelblueextended_lytsrvmain, 100, batteryLevel, false);
                    break;
                case 8:
                    remoteViews2.setViewVisibility(R.id.prgbarlevelwhiteextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelblackextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelgreyextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelredextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelorangeextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelyellowextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelgreenextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelblueextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelpurpleextended_lytsrvmain, View.VISIBLE); // there is SETTING PURPLE
                    remoteViews2.setViewVisibility(R.id.prgbarlevelvioletextended_lytsrvmain, View.INVISIBLE);

                    remoteViews2.setProgressBar(R.id.prgbarlevelpurpleextended_lytsrvmain, 100, batteryLevel, false);
                    break;
                case 9:
                    remoteViews2.setViewVisibility(R.id.prgbarlevelwhiteextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelblackextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelgreyextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelredextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelorangeextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelyellowextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelgreenextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelblueextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelpurpleextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelvioletextended_lytsrvmain, View.VISIBLE); // there is SETTING VIOLET

                    remoteViews2.setProgressBar(R.id.prgbarlevelvioletextended_lytsrvmain, 100, batteryLevel, false);
                    break;
                // Any stored value outside 0 to 9 shows the white bar, exactly as case 0 does.
                default:
                    remoteViews2.setViewVisibility(R.id.prgbarlevelwhiteextended_lytsrvmain, View.VISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelblackextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelgreyextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelredextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelorangeextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelyellowextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelgreenextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelblueextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelpurpleextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setViewVisibility(R.id.prgbarlevelvioletextended_lytsrvmain, View.INVISIBLE);
                    remoteViews2.setProgressBar(R.id.prgbarlevelwhiteextended_lytsrvmain, 100, batteryLevel, false);
                    break;
            }

            // ProgressBar 1x1 disk from setting
            switch (settings.getCustomNotificationPrgBarLevelBackgroundExtendedColor(context)) {
                // The background drawable is again applied to all ten bars, so it holds whichever
                // bar colour the previous switch made visible.
                case 0:
                    remoteViews2.setInt(R.id.prgbarlevelwhiteextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white); // there is SETTING WHITE
                    remoteViews2.setInt(R.id.prgbarlevelblackextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    remoteViews2.setInt(R.id.prgbarlevelgreyextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    remoteViews2.setInt(R.id.prgbarlevelredextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    remoteViews2.setInt(R.id.prgbarlevelorangeextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    remoteViews2.setInt(R.id.prgbarlevelyellowextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    remoteViews2.setInt(R.id.prgbarlevelgreenextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    remoteViews2.setInt(R.id.prgbarlevelblueextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    remoteViews2.setInt(R.id.prgbarlevelpurpleextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    remoteViews2.setInt(R.id.prgbarlevelvioletextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    break;
                case 1:
                    remoteViews2.setInt(R.id.prgbarlevelwhiteextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black); // there is SETTING BLACK
                    remoteViews2.setInt(R.id.prgbarlevelblackextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                    remoteViews2.setInt(R.id.prgbarlevelgreyextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                    remoteViews2.setInt(R.id.prgbarlevelredextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                    remoteViews2.setInt(R.id.prgbarlevelorangeextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                    remoteViews2.setInt(R.id.prgbarlevelyellowextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                    remoteViews2.setInt(R.id.prgbarlevelgreenextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                    remoteViews2.setInt(R.id.prgbarlevelblueextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                    remoteViews2.setInt(R.id.prgbarlevelpurpleextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                    remoteViews2.setInt(R.id.prgbarlevelvioletextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                    break;
                case 2:
                    remoteViews2.setInt(R.id.prgbarlevelwhiteextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey); // there is SETTING GREY
                    remoteViews2.setInt(R.id.prgbarlevelblackextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                    remoteViews2.setInt(R.id.prgbarlevelgreyextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                    remoteViews2.setInt(R.id.prgbarlevelredextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                    remoteViews2.setInt(R.id.prgbarlevelorangeextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                    remoteViews2.setInt(R.id.prgbarlevelyellowextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                    remoteViews2.setInt(R.id.prgbarlevelgreenextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                    remoteViews2.setInt(R.id.prgbarlevelblueextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                    remoteViews2.setInt(R.id.prgbarlevelpurpleextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                    remoteViews2.setInt(R.id.prgbarlevelvioletextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                    break;
                case 3:
                    remoteViews2.setInt(R.id.prgbarlevelwhiteextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red); // there is SETTING RED
                    remoteViews2.setInt(R.id.prgbarlevelblackextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                    remoteViews2.setInt(R.id.prgbarlevelgreyextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                    remoteViews2.setInt(R.id.prgbarlevelredextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                    remoteViews2.setInt(R.id.prgbarlevelorangeextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                    remoteViews2.setInt(R.id.prgbarlevelyellowextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                    remoteViews2.setInt(R.id.prgbarlevelgreenextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                    remoteViews2.setInt(R.id.prgbarlevelblueextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                    remoteViews2.setInt(R.id.prgbarlevelpurpleextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                    remoteViews2.setInt(R.id.prgbarlevelvioletextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                    break;
                case 4:
                    remoteViews2.setInt(R.id.prgbarlevelwhiteextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange); // there is SETTING ORANGE
                    remoteViews2.setInt(R.id.prgbarlevelblackextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                    remoteViews2.setInt(R.id.prgbarlevelgreyextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                    remoteViews2.setInt(R.id.prgbarlevelredextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                    remoteViews2.setInt(R.id.prgbarlevelorangeextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                    remoteViews2.setInt(R.id.prgbarlevelyellowextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                    remoteViews2.setInt(R.id.prgbarlevelgreenextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                    remoteViews2.setInt(R.id.prgbarlevelblueextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                    remoteViews2.setInt(R.id.prgbarlevelpurpleextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                    remoteViews2.setInt(R.id.prgbarlevelvioletextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                    break;
                case 5:
                    remoteViews2.setInt(R.id.prgbarlevelwhiteextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow); // there is SETTING YELLOW
                    remoteViews2.setInt(R.id.prgbarlevelblackextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                    remoteViews2.setInt(R.id.prgbarlevelgreyextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                    remoteViews2.setInt(R.id.prgbarlevelredextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                    remoteViews2.setInt(R.id.prgbarlevelorangeextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                    remoteViews2.setInt(R.id.prgbarlevelyellowextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                    remoteViews2.setInt(R.id.prgbarlevelgreenextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                    remoteViews2.setInt(R.id.prgbarlevelblueextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                    remoteViews2.setInt(R.id.prgbarlevelpurpleextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                    remoteViews2.setInt(R.id.prgbarlevelvioletextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                    break;
                case 6:
                    remoteViews2.setInt(R.id.prgbarlevelwhiteextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green); // there is SETTING GREEN
                    remoteViews2.setInt(R.id.prgbarlevelblackextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                    remoteViews2.setInt(R.id.prgbarlevelgreyextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                    remoteViews2.setInt(R.id.prgbarlevelredextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                    remoteViews2.setInt(R.id.prgbarlevelorangeextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                    remoteViews2.setInt(R.id.prgbarlevelyellowextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                    remoteViews2.setInt(R.id.prgbarlevelgreenextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                    remoteViews2.setInt(R.id.prgbarlevelblueextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                    remoteViews2.setInt(R.id.prgbarlevelpurpleextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                    remoteViews2.setInt(R.id.prgbarlevelvioletextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                    break;
                case 7:
                    remoteViews2.setInt(R.id.prgbarlevelwhiteextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue); // there is SETTING BLUE
                    remoteViews2.setInt(R.id.prgbarlevelblackextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                    remoteViews2.setInt(R.id.prgbarlevelgreyextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                    remoteViews2.setInt(R.id.prgbarlevelredextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                    remoteViews2.setInt(R.id.prgbarlevelorangeextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                    remoteViews2.setInt(R.id.prgbarlevelyellowextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                    remoteViews2.setInt(R.id.prgbarlevelgreenextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                    remoteViews2.setInt(R.id.prgbarlevelblueextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                    remoteViews2.setInt(R.id.prgbarlevelpurpleextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                    remoteViews2.setInt(R.id.prgbarlevelvioletextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                    break;
                case 8:
                    remoteViews2.setInt(R.id.prgbarlevelwhiteextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple); // there is SETTING PURPLE
                    remoteViews2.setInt(R.id.prgbarlevelblackextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                    remoteViews2.setInt(R.id.prgbarlevelgreyextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                    remoteViews2.setInt(R.id.prgbarlevelredextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                    remoteViews2.setInt(R.id.prgbarlevelorangeextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                    remoteViews2.setInt(R.id.prgbarlevelyellowextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                    remoteViews2.setInt(R.id.prgbarlevelgreenextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                    remoteViews2.setInt(R.id.prgbarlevelblueextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                    remoteViews2.setInt(R.id.prgbarlevelpurpleextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                    remoteViews2.setInt(R.id.prgbarlevelvioletextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                    break;
                case 9:
                    remoteViews2.setInt(R.id.prgbarlevelwhiteextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet); // there is SETTING VIOLET
                    remoteViews2.setInt(R.id.prgbarlevelblackextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                    remoteViews2.setInt(R.id.prgbarlevelgreyextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                    remoteViews2.setInt(R.id.prgbarlevelredextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                    remoteViews2.setInt(R.id.prgbarlevelorangeextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                    remoteViews2.setInt(R.id.prgbarlevelyellowextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                    remoteViews2.setInt(R.id.prgbarlevelgreenextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                    remoteViews2.setInt(R.id.prgbarlevelblueextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                    remoteViews2.setInt(R.id.prgbarlevelpurpleextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                    remoteViews2.setInt(R.id.prgbarlevelvioletextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                    break;
                // Any stored value outside 0 to 9 lands here and sets the white drawable on each
                // bar listed below.
                default:
                    remoteViews2.setInt(R.id.prgbarlevelblackextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    remoteViews2.setInt(R.id.prgbarlevelgreyextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    remoteViews2.setInt(R.id.prgbarlevelredextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    remoteViews2.setInt(R.id.prgbarlevelorangeextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    remoteViews2.setInt(R.id.prgbarlevelyellowextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    remoteViews2.setInt(R.id.prgbarlevelgreenextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    remoteViews2.setInt(R.id.prgbarlevelblueextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    remoteViews2.setInt(R.id.prgbarlevelpurpleextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    remoteViews2.setInt(R.id.prgbarlevelvioletextended_lytsrvmain, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                    break;
            }

            // TXT EXTENDED level from settings
            String txtlevelcolorextended = settings.getCustomNotificationTxtLevelExtendedColor(context);
            // Reads the same charging flag and level as the simple layout, so both views report
            // the same state; only the text and image colour comes from a separate extended
            // setting.
            if (charging) {
                remoteViews2.setViewVisibility(R.id.txtlevelextended_lytsrvmain, View.INVISIBLE);
                remoteViews2.setViewVisibility(R.id.rltlevelchargingextended_lytsrvmain, View.VISIBLE);
                remoteViews2.setTextColor(R.id.txtlevelchargingextended_lytsrvmain, Color.parseColor(txtlevelcolorextended));
                // Tints the charging image with the extended level colour through
                // ImageView.setColorFilter(int), matching the text beside it.
                remoteViews2.setInt(R.id.imglevelchargingextended_lytsrvmain, "setColorFilter", Color.parseColor(txtlevelcolorextended));
                remoteViews2.setTextViewText(R.id.txtlevelchargingextended_lytsrvmain, batteryLevel + "%");
            } else {
                remoteViews2.setViewVisibility(R.id.txtlevelextended_lytsrvmain, View.VISIBLE);
                remoteViews2.setViewVisibility(R.id.rltlevelchargingextended_lytsrvmain, View.INVISIBLE);
                remoteViews2.setTextColor(R.id.txtlevelextended_lytsrvmain, Color.parseColor(txtlevelcolorextended));
                remoteViews2.setTextViewText(R.id.txtlevelextended_lytsrvmain, batteryLevel + "%");
            }

            // TXT EXTENDED top from settings
            String txttop1extendedcolor = settings.getCustomNotificationTxtTop1ExtendedColor(context);
            // A null item text here also fails at the emptiness check below and ends the whole
            // update, including the already finished simple layout.
            String txttop1extendedtext = getTextItem(settings.getCustomNotificationTxtTop1ExtendedItem(context));
            // Applied below as raw pixels, just like the simple layout's sizes.
            float txttop1extendedsize = getTextSize(settings.getCustomNotificationTxtTop1ExtendedSize(context));

            remoteViews2.setTextColor(R.id.txttop1extended_lytsrvmain, Color.parseColor(txttop1extendedcolor)); // is setting color
            remoteViews2.setTextViewText(R.id.txttop1extended_lytsrvmain, txttop1extendedtext);       // there is setting text
            // On releases below API level 16, the extended slot keeps its layout text size.
            if (Build.VERSION.SDK_INT >= 16) {
                remoteViews2.setTextViewTextSize(R.id.txttop1extended_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txttop1extendedsize); // there is setting size txt
            }
            // An empty slot is removed from the layout with GONE; a non-empty one keeps the
            // layout's own visibility.
            if (txttop1extendedtext.equals("") || txttop1extendedtext.isEmpty()) {
                remoteViews2.setViewVisibility(R.id.txttop1extended_lytsrvmain, View.GONE);
            }

            String txttop2extendedcolor = settings.getCustomNotificationTxtTop2ExtendedColor(context);
            String txttop2extendedtext = getTextItem(settings.getCustomNotificationTxtTop2ExtendedItem(context));
            float txttop2extendedsize = getTextSize(settings.getCustomNotificationTxtTop2ExtendedSize(context));

            remoteViews2.setTextColor(R.id.txttop2extended_lytsrvmain, Color.parseColor(txttop2extendedcolor)); // is setting color
            remoteViews2.setTextViewText(R.id.txttop2extended_lytsrvmain, txttop2extendedtext);       // there is setting text
            if (Build.VERSION.SDK_INT >= 16) {
                remoteViews2.setTextViewTextSize(R.id.txttop2extended_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txttop2extendedsize); // there is setting size txt
            }
            if (txttop2extendedtext.equals("") || txttop2extendedtext.isEmpty()) {
                remoteViews2.setViewVisibility(R.id.txttop2extended_lytsrvmain, View.GONE);
            }

            String txttop3extendedcolor = settings.getCustomNotificationTxtTop3ExtendedColor(context);
            String txttop3extendedtext = getTextItem(settings.getCustomNotificationTxtTop3ExtendedItem(context));
            float txttop3extendedsize = getTextSize(settings.getCustomNotificationTxtTop3ExtendedSize(context));

            remoteViews2.setTextColor(R.id.txttop3extended_lytsrvmain, Color.parseColor(txttop3extendedcolor)); // is setting color
            remoteViews2.setTextViewText(R.id.txttop3extended_lytsrvmain, txttop3extendedtext);       // there is setting text
            if (Build.VERSION.SDK_INT >= 16) {
                remoteViews2.setTextViewTextSize(R.id.txttop3extended_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txttop3extendedsize); // there is setting size txt
            }
            if (txttop3extendedtext.equals("") || txttop3extendedtext.isEmpty()) {
                remoteViews2.setViewVisibility(R.id.txttop3extended_lytsrvmain, View.GONE);
            }

            String txttop4extendedcolor = settings.getCustomNotificationTxtTop4ExtendedColor(context);
            String txttop4extendedtext = getTextItem(settings.getCustomNotificationTxtTop4ExtendedItem(context));
            float txttop4extendedsize = getTextSize(settings.getCustomNotificationTxtTop4ExtendedSize(context));

            remoteViews2.setTextColor(R.id.txttop4extended_lytsrvmain, Color.parseColor(txttop4extendedcolor)); // is setting color
            remoteViews2.setTextViewText(R.id.txttop4extended_lytsrvmain, txttop4extendedtext);       // there is setting text
            if (Build.VERSION.SDK_INT >= 16) {
                remoteViews2.setTextViewTextSize(R.id.txttop4extended_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txttop4extendedsize); // there is setting size txt
            }
            if (txttop4extendedtext.equals("") || txttop4extendedtext.isEmpty()) {
                remoteViews2.setViewVisibility(R.id.txttop4extended_lytsrvmain, View.GONE);
            }

            String txttop5extendedcolor = settings.getCustomNotificationTxtTop5ExtendedColor(context);
            String txttop5extendedtext = getTextItem(settings.getCustomNotificationTxtTop5ExtendedItem(context));
            float txttop5extendedsize = getTextSize(settings.getCustomNotificationTxtTop5ExtendedSize(context));

            remoteViews2.setTextColor(R.id.txttop5extended_lytsrvmain, Color.parseColor(txttop5extendedcolor)); // is setting color
            remoteViews2.setTextViewText(R.id.txttop5extended_lytsrvmain, txttop5extendedtext);       // there is setting text
            if (Build.VERSION.SDK_INT >= 16) {
                remoteViews2.setTextViewTextSize(R.id.txttop5extended_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txttop5extendedsize); // there is setting size txt
            }
            if (txttop5extendedtext.equals("") || txttop5extendedtext.isEmpty()) {
                remoteViews2.setViewVisibility(R.id.txttop5extended_lytsrvmain, View.GONE);
            }

            // TXT EXTENDED bottom from settings
            String txtbottom1extendedcolor = settings.getCustomNotificationTxtBottom1ExtendedColor(context);
            // The extended bottom row follows the same colour, text, size and hide sequence as the
            // extended top row.
            String txtbottom1extendedtext = getTextItem(settings.getCustomNotificationTxtBottom1ExtendedItem(context));
            float txtbottom1extendedsize = getTextSize(settings.getCustomNotificationTxtBottom1ExtendedSize(context));

            remoteViews2.setTextColor(R.id.txtbottom1extended_lytsrvmain, Color.parseColor(txtbottom1extendedcolor)); // is setting color
            remoteViews2.setTextViewText(R.id.txtbottom1extended_lytsrvmain, txtbottom1extendedtext);       // there is setting text
            if (Build.VERSION.SDK_INT >= 16) {
                remoteViews2.setTextViewTextSize(R.id.txtbottom1extended_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txtbottom1extendedsize); // there is setting size txt
            }
            if (txtbottom1extendedtext.equals("") || txtbottom1extendedtext.isEmpty()) {
                remoteViews2.setViewVisibility(R.id.txtbottom1extended_lytsrvmain, View.GONE);
            }

            String txtbottom2extendedcolor = settings.getCustomNotificationTxtBottom2ExtendedColor(context);
            String txtbottom2extendedtext = getTextItem(settings.getCustomNotificationTxtBottom2ExtendedItem(context));
            float txtbottom2extendedsize = getTextSize(settings.getCustomNotificationTxtBottom2ExtendedSize(context));

            remoteViews2.setTextColor(R.id.txtbottom2extended_lytsrvmain, Color.parseColor(txtbottom2extendedcolor)); // is setting color
            remoteViews2.setTextViewText(R.id.txtbottom2extended_lytsrvmain, txtbottom2extendedtext);       // there is setting text
            if (Build.VERSION.SDK_INT >= 16) {
                remoteViews2.setTextViewTextSize(R.id.txtbottom2extended_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txtbottom2extendedsize); // there is setting size txt
            }
            if (txtbottom2extendedtext.equals("") || txtbottom2extendedtext.isEmpty()) {
                remoteViews2.setViewVisibility(R.id.txtbottom2extended_lytsrvmain, View.GONE);
            }

            String txtbottom3extendedcolor = settings.getCustomNotificationTxtBottom3ExtendedColor(context);
            String txtbottom3extendedtext = getTextItem(settings.getCustomNotificationTxtBottom3ExtendedItem(context));
            float txtbottom3extendedsize = getTextSize(settings.getCustomNotificationTxtBottom3ExtendedSize(context));

            remoteViews2.setTextColor(R.id.txtbottom3extended_lytsrvmain, Color.parseColor(txtbottom3extendedcolor)); // is setting color
            remoteViews2.setTextViewText(R.id.txtbottom3extended_lytsrvmain, txtbottom3extendedtext);       // there is setting text
            if (Build.VERSION.SDK_INT >= 16) {
                remoteViews2.setTextViewTextSize(R.id.txtbottom3extended_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txtbottom3extendedsize); // there is setting size txt
            }
            if (txtbottom3extendedtext.equals("") || txtbottom3extendedtext.isEmpty()) {
                remoteViews2.setViewVisibility(R.id.txtbottom3extended_lytsrvmain, View.GONE);
            }

            String txtbottom4extendedcolor = settings.getCustomNotificationTxtBottom4ExtendedColor(context);
            String txtbottom4extendedtext = getTextItem(settings.getCustomNotificationTxtBottom4ExtendedItem(context));
            float txtbottom4extendedsize = getTextSize(settings.getCustomNotificationTxtBottom4ExtendedSize(context));

            remoteViews2.setTextColor(R.id.txtbottom4extended_lytsrvmain, Color.parseColor(txtbottom4extendedcolor)); // is setting color
            remoteViews2.setTextViewText(R.id.txtbottom4extended_lytsrvmain, txtbottom4extendedtext);       // there is setting text
            if (Build.VERSION.SDK_INT >= 16) {
                remoteViews2.setTextViewTextSize(R.id.txtbottom4extended_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txtbottom4extendedsize); // there is setting size txt
            }
            if (txtbottom4extendedtext.equals("") || txtbottom4extendedtext.isEmpty()) {
                remoteViews2.setViewVisibility(R.id.txtbottom4extended_lytsrvmain, View.GONE);
            }

            String txtbottom5extendedcolor = settings.getCustomNotificationTxtBottom5ExtendedColor(context);
            String txtbottom5extendedtext = getTextItem(settings.getCustomNotificationTxtBottom5ExtendedItem(context));
            float txtbottom5extendedsize = getTextSize(settings.getCustomNotificationTxtBottom5ExtendedSize(context));

            remoteViews2.setTextColor(R.id.txtbottom5extended_lytsrvmain, Color.parseColor(txtbottom5extendedcolor)); // is setting color
            remoteViews2.setTextViewText(R.id.txtbottom5extended_lytsrvmain, txtbottom5extendedtext);       // there is setting text
            if (Build.VERSION.SDK_INT >= 16) {
                remoteViews2.setTextViewTextSize(R.id.txtbottom5extended_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txtbottom5extendedsize); // there is setting size txt
            }
            if (txtbottom5extendedtext.equals("") || txtbottom5extendedtext.isEmpty()) {
                remoteViews2.setViewVisibility(R.id.txtbottom5extended_lytsrvmain, View.GONE);
            }

            // TXT EXTENDED middle from settings
            String txtmiddle1extendedcolor = settings.getCustomNotificationTxtMiddle1ExtendedColor(context);
            // The middle row exists only in the extended layout. Its five slots work like the top
            // and bottom slots, each with its own settings keys, and an empty one is removed with
            // GONE.
            String txtmiddle1extendedtext = getTextItem(settings.getCustomNotificationTxtMiddle1ExtendedItem(context));
            float txtmiddle1extendedsize = getTextSize(settings.getCustomNotificationTxtMiddle1ExtendedSize(context));

            remoteViews2.setTextColor(R.id.txtmiddle1extended_lytsrvmain, Color.parseColor(txtmiddle1extendedcolor)); // is setting color
            remoteViews2.setTextViewText(R.id.txtmiddle1extended_lytsrvmain, txtmiddle1extendedtext);       // there is setting text
            if (Build.VERSION.SDK_INT >= 16) {
                remoteViews2.setTextViewTextSize(R.id.txtmiddle1extended_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txtmiddle1extendedsize); // there is setting size txt
            }
            if (txtmiddle1extendedtext.equals("") || txtmiddle1extendedtext.isEmpty()) {
                remoteViews2.setViewVisibility(R.id.txtmiddle1extended_lytsrvmain, View.GONE);
            }

            String txtmiddle2extendedcolor = settings.getCustomNotificationTxtMiddle2ExtendedColor(context);
            String txtmiddle2extendedtext = getTextItem(settings.getCustomNotificationTxtMiddle2ExtendedItem(context));
            float txtmiddle2extendedsize = getTextSize(settings.getCustomNotificationTxtMiddle2ExtendedSize(context));

            remoteViews2.setTextColor(R.id.txtmiddle2extended_lytsrvmain, Color.parseColor(txtmiddle2extendedcolor)); // is setting color
            remoteViews2.setTextViewText(R.id.txtmiddle2extended_lytsrvmain, txtmiddle2extendedtext);       // there is setting text
            if (Build.VERSION.SDK_INT >= 16) {
                remoteViews2.setTextViewTextSize(R.id.txtmiddle2extended_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txtmiddle2extendedsize); // there is setting size txt
            }
            if (txtmiddle2extendedtext.equals("") || txtmiddle2extendedtext.isEmpty()) {
                remoteViews2.setViewVisibility(R.id.txtmiddle2extended_lytsrvmain, View.GONE);
            }

            String txtmiddle3extendedcolor = settings.getCustomNotificationTxtMiddle3ExtendedColor(context);
            String txtmiddle3extendedtext = getTextItem(settings.getCustomNotificationTxtMiddle3ExtendedItem(context));
            float txtmiddle3extendedsize = getTextSize(settings.getCustomNotificationTxtMiddle3ExtendedSize(context));

            remoteViews2.setTextColor(R.id.txtmiddle3extended_lytsrvmain, Color.parseColor(txtmiddle3extendedcolor)); // is setting color
            remoteViews2.setTextViewText(R.id.txtmiddle3extended_lytsrvmain, txtmiddle3extendedtext);       // there is setting text
            if (Build.VERSION.SDK_INT >= 16) {
                remoteViews2.setTextViewTextSize(R.id.txtmiddle3extended_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txtmiddle3extendedsize); // there is setting size txt
            }
            if (txtmiddle3extendedtext.equals("") || txtmiddle3extendedtext.isEmpty()) {
                remoteViews2.setViewVisibility(R.id.txtmiddle3extended_lytsrvmain, View.GONE);
            }

            String txtmiddle4extendedcolor = settings.getCustomNotificationTxtMiddle4ExtendedColor(context);
            String txtmiddle4extendedtext = getTextItem(settings.getCustomNotificationTxtMiddle4ExtendedItem(context));
            float txtmiddle4extendedsize = getTextSize(settings.getCustomNotificationTxtMiddle4ExtendedSize(context));

            remoteViews2.setTextColor(R.id.txtmiddle4extended_lytsrvmain, Color.parseColor(txtmiddle4extendedcolor)); // is setting color
            remoteViews2.setTextViewText(R.id.txtmiddle4extended_lytsrvmain, txtmiddle4extendedtext);       // there is setting text
            if (Build.VERSION.SDK_INT >= 16) {
                remoteViews2.setTextViewTextSize(R.id.txtmiddle4extended_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txtmiddle4extendedsize); // there is setting size txt
            }
            if (txtmiddle4extendedtext.equals("") || txtmiddle4extendedtext.isEmpty()) {
                remoteViews2.setViewVisibility(R.id.txtmiddle4extended_lytsrvmain, View.GONE);
            }

            String txtmiddle5extendedcolor = settings.getCustomNotificationTxtMiddle5ExtendedColor(context);
            String txtmiddle5extendedtext = getTextItem(settings.getCustomNotificationTxtMiddle5ExtendedItem(context));
            float txtmiddle5extendedsize = getTextSize(settings.getCustomNotificationTxtMiddle5ExtendedSize(context));

            remoteViews2.setTextColor(R.id.txtmiddle5extended_lytsrvmain, Color.parseColor(txtmiddle5extendedcolor)); // is setting color
            remoteViews2.setTextViewText(R.id.txtmiddle5extended_lytsrvmain, txtmiddle5extendedtext);       // there is setting text
            if (Build.VERSION.SDK_INT >= 16) {
                remoteViews2.setTextViewTextSize(R.id.txtmiddle5extended_lytsrvmain, TypedValue.COMPLEX_UNIT_PX, txtmiddle5extendedsize); // there is setting size txt
            }
            if (txtmiddle5extendedtext.equals("") || txtmiddle5extendedtext.isEmpty()) {
                remoteViews2.setViewVisibility(R.id.txtmiddle5extended_lytsrvmain, View.GONE);
            }

            // END configuration base notification custom extended

            // Apply the custom views.
            notificationBuilder.b(remoteViews);
            // Both view trees are completely filled before either is handed to the builder. An
            // exception while building them therefore never leaves a half-configured view on the
            // builder.
            notificationBuilder.c(remoteViews2);
            // These builder calls run on every update with fixed arguments, so they do not depend
            // on any setting.
            notificationBuilder.b(true);
            notificationBuilder.b(2);
            notificationBuilder.a(0L);
            // notify below runs only if every step above returned normally. Otherwise the catch
            // block logs the failure and the notification already shown under id 1 stays as it
            // was.
            notificationBuilder.a(false);

            // Fire the notification.
            notificationManager.notify(1, notificationBuilder.a());
        }
        catch (Exception e){
            // This call runs outside any try, so prefs must be non-null and writeLog must not
            // throw, or the exception leaves the method after all. Because notify was not reached,
            // any notification posted by an earlier call stays on screen unchanged. The label
            // passed is fixed, so every failure in this method is logged under the same name
            // whichever step threw. getMessage() is null for an exception created without a
            // message, and writeLog then receives null in that slot.
            prefs.writeLog(context, "ER", "SrvMain", "inizialize_notificationcustomextended", e.getMessage());
        }
    }

}
