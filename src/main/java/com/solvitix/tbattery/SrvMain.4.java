package com.solvitix.tbattery;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

/**
 * Service that redraws the 2x2 disk widgets. Everything drawn comes from batteryLevel, charging
 * and the stored settings, so these must be set before a redraw.
 */
public class SrvMain extends Service {

    /**
     * Receives the error line when a widget redraw throws.
     */
    ErrorLog prefs;
    BatteryLife logger;
    /**
     * Source of every colour, text item and text size choice. It is read afresh for each widget on
     * every redraw, so a changed setting shows on the next update.
     */
    AppSettings settings;

    /**
     * batteryLevel goes to every progress bar with a maximum of 100 and is shown as level + "%".
     * For example, 57 draws a bar 57/100 full and the text "57%". The loop variable in
     * updateWidget2x2 hides appWidgetId, so that method never reads or writes this field.
     */
    int appWidgetId, batteryLevel;
    /**
     * Chooses the level icon: true gives getIconResource(6), false gives getIconResource(12).
     */
    boolean charging;
    /**
     * updateWidget2x2 takes its own context parameter, which hides this field inside that method.
     */
    Context context;



    /**
     * Rebuilds the whole view of every placed 2x2 disk widget and pushes it. A new RemoteViews is
     * made for each widget, so nothing from an earlier update carries over, and any view not set
     * here shows its layout default. All instances get the same content, because level, charging
     * state and settings are shared.
     */
    private void updateWidget2x2(Context context) {
        // One try covers the whole loop. The first exception, such as an unparseable colour
        // string, stops every remaining widget from updating. Widgets already pushed keep their
        // new views.
        try {

            //Load widget ids
            ComponentName thisWidget = new ComponentName(context, ActWidgetDisk2x2.class);
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            // Holds only instances of the ActWidgetDisk2x2 provider. It is empty when none is
            // placed, and then the loop does nothing and no view is built.
            final int ids[] = appWidgetManager.getAppWidgetIds(thisWidget);

            //Refresh Widget
            for (int appWidgetId: ids) {

                //Refresh Widget for 2x2
                RemoteViews updateViewsdisk2x2 = new RemoteViews(context.getApplicationContext().getPackageName(), R.layout.lytactwidgetdisk2x2);
                // Blanks the loading text the layout shows until the first update arrives.
                updateViewsdisk2x2.setTextViewText(R.id.txtloading_lytactwidgetdisk2x2, "");

                //Color for progress bar
                switch (settings.getColorPrgBarWidget(context)) {
                    // The layout holds ten bars, one per colour, and this setting picks the one
                    // that is shown. Indexes are 0 white, 1 black, 2 grey, 3 red, 4 orange, 5
                    // yellow, 6 green, 7 blue, 8 purple, 9 violet. Each case sets all ten so the
                    // result does not depend on the layout's own visibility values. The others are
                    // INVISIBLE rather than GONE, so they keep their place in the layout.
                    case 0:
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_white, View.VISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_black, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_grey, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_red, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_orange, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_yellow, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_green, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_blue, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_purple, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_violet, View.INVISIBLE);
                        break;
                    case 1:
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_white, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_black, View.VISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_grey, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_red, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_orange, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_yellow, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_green, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_blue, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_purple, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_violet, View.INVISIBLE);
                        break;
                    case 2:
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_white, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_black, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_grey, View.VISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_red, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_orange, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_yellow, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_green, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_blue, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_purple, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_violet, View.INVISIBLE);
                        break;
                    case 3:
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_white, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_black, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_grey, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_red, View.VISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_orange, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_yellow, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_green, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_blue, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_purple, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_violet, View.INVISIBLE);
                        break;
                    case 4:
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_white, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_black, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_grey, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_red, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_orange, View.VISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_yellow, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_green, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_blue, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_purple, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_violet, View.INVISIBLE);
                        break;
                    case 5:
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_white, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_black, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_grey, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_red, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_orange, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_yellow, View.VISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_green, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_blue, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_purple, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_violet, View.INVISIBLE);
                        break;
                    case 6:
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_white, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_black, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_grey, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_red, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_orange, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_yellow, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_green, View.VISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_blue, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_purple, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_violet, View.INVISIBLE);
                        break;
                    case 7:
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_white, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_black, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_grey, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_red, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_orange, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_yellow, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_green, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_blue, View.VISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_purple, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_violet, View.INVISIBLE);
                        break;
                    case 8:
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_white, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_black, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_grey, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_red, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_orange, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_yellow, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_green, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_blue, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_purple, View.VISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_violet, View.INVISIBLE);
                        break;
                    case 9:
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_white, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_black, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_grey, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_red, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_orange, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_yellow, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_green, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_blue, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_purple, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_violet, View.VISIBLE);
                        break;
                    // Any value outside 0..9 shows the white bar, the same as 0.
                    default:
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_white, View.VISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_black, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_grey, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_red, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_orange, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_yellow, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_green, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_blue, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_purple, View.INVISIBLE);
                        updateViewsdisk2x2.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk2x2_violet, View.INVISIBLE);
                        break;
                }

                //Background for progress bar
                switch (settings.getColorPrgBarBckgrndWidget(context)) {
                    // The background goes on all ten bars, not only the visible one, so it stays
                    // right whatever foreground colour is picked. The index order matches the
                    // foreground switch, 0 white through 9 violet.
                    case 0:
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_white, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_white);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_black, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_white);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_grey, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_white);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_red, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_white);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_orange, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_white);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_yellow, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_white);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_green, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_white);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_blue, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_white);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_purple, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_white);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_violet, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_white);
                        break;
                    case 1:
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_white, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_black);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_black, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_black);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_grey, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_black);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_red, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_black);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_orange, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_black);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_yellow, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_black);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_green, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_black);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_blue, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_black);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_purple, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_black);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_violet, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_black);
                        break;
                    case 2:
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_white, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_grey);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_black, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_grey);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_grey, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_grey);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_red, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_grey);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_orange, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_grey);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_yellow, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_grey);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_green, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_grey);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_blue, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_grey);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_purple, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_grey);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_violet, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_grey);
                        break;
                    case 3:
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_white, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_red);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_black, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_red);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_grey, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_red);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_red, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_red);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_orange, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_red);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_yellow, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_red);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_green, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_red);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_blue, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_red);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_purple, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_red);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_violet, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_red);
                        break;
                    case 4:
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_white, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_orange);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_black, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_orange);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_grey, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_orange);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_red, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_orange);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_orange, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_orange);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_yellow, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_orange);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_green, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_orange);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_blue, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_orange);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_purple, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_orange);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_violet, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_orange);
                        break;
                    case 5:
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_white, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_yellow);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_black, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_yellow);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_grey, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_yellow);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_red, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_yellow);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_orange, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_yellow);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_yellow, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_yellow);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_green, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_yellow);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_blue, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_yellow);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_purple, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_yellow);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_violet, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_yellow);
                        break;
                    case 6:
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_white, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_green);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_black, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_green);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_grey, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_green);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_red, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_green);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_orange, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_green);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_yellow, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_green);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_green, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_green);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_blue, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_green);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_purple, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_green);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_violet, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_green);
                        break;
                    case 7:
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_white, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_blue);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_black, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_blue);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_grey, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_blue);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_red, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_blue);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_orange, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_blue);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_yellow, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_blue);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_green, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_blue);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_blue, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_blue);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_purple, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_blue);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_violet, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_blue);
                        break;
                    case 8:
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_white, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_purple);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_black, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_purple);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_grey, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_purple);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_red, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_purple);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_orange, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_purple);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_yellow, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_purple);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_green, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_purple);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_blue, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_purple);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_purple, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_purple);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_violet, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_purple);
                        break;
                    case 9:
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_white, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_violet);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_black, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_violet);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_grey, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_violet);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_red, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_violet);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_orange, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_violet);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_yellow, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_violet);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_green, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_violet);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_blue, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_violet);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_purple, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_violet);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_violet, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_violet);
                        break;
                    default:
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_black, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_white);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_grey, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_white);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_red, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_white);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_orange, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_white);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_yellow, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_white);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_green, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_white);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_blue, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_white);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_purple, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_white);
                        updateViewsdisk2x2.setInt(R.id.prgbarlevel_lytactwidgetdisk2x2_violet, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk2x2_white);
                        break;
                }

                //Set progress bar values
                updateViewsdisk2x2.setProgressBar(R.id.prgbarlevel_lytactwidgetdisk2x2_white, 100, batteryLevel, false);
                // All ten bars, hidden or not, get the same level on a 0..100 scale, so the
                // visible one is right whichever colour was chosen. A level of 57 fills the bar
                // 57/100. The final false keeps the bars determinate, and ProgressBar clamps
                // values outside 0..100 to that range.
                updateViewsdisk2x2.setProgressBar(R.id.prgbarlevel_lytactwidgetdisk2x2_black, 100, batteryLevel, false);
                updateViewsdisk2x2.setProgressBar(R.id.prgbarlevel_lytactwidgetdisk2x2_grey, 100, batteryLevel, false);
                updateViewsdisk2x2.setProgressBar(R.id.prgbarlevel_lytactwidgetdisk2x2_red, 100, batteryLevel, false);
                updateViewsdisk2x2.setProgressBar(R.id.prgbarlevel_lytactwidgetdisk2x2_orange, 100, batteryLevel, false);
                updateViewsdisk2x2.setProgressBar(R.id.prgbarlevel_lytactwidgetdisk2x2_yellow, 100, batteryLevel, false);
                updateViewsdisk2x2.setProgressBar(R.id.prgbarlevel_lytactwidgetdisk2x2_green, 100, batteryLevel, false);
                updateViewsdisk2x2.setProgressBar(R.id.prgbarlevel_lytactwidgetdisk2x2_blue, 100, batteryLevel, false);
                updateViewsdisk2x2.setProgressBar(R.id.prgbarlevel_lytactwidgetdisk2x2_purple, 100, batteryLevel, false);
                updateViewsdisk2x2.setProgressBar(R.id.prgbarlevel_lytactwidgetdisk2x2_violet, 100, batteryLevel, false);

                //Set text color for level text
                String disk2x2TxtLevelColor = settings.getDisk2x2TxtLevelColor(context);
                // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" and a fixed set of colour names.
                // Any other string throws IllegalArgumentException, which ends the whole update
                // through the outer catch. The same colour also tints the level icon.
                updateViewsdisk2x2.setTextColor(R.id.txtlevel_lytactwidgetdisk2x2, Color.parseColor(disk2x2TxtLevelColor));

                //Set level text
                updateViewsdisk2x2.setTextViewText(R.id.txtlevel_lytactwidgetdisk2x2, batteryLevel + "%");

                //Set level icon, depending on charging state
                updateViewsdisk2x2.setImageViewResource(R.id.imglevel_lytactwidgetdisk2x2, charging ? getIconResource(6) : getIconResource(12));
                // setColorFilter(int) paints the colour in SRC_ATOP mode, so the icon keeps its
                // shape but takes the level text colour. This makes icon and number match.
                updateViewsdisk2x2.setInt(R.id.imglevel_lytactwidgetdisk2x2, "setColorFilter", Color.parseColor(disk2x2TxtLevelColor));

                //Set text color for top text
                String disk2x2TxtTopColor = settings.getDisk2x2TxtTopColor(context);
                updateViewsdisk2x2.setTextColor(R.id.txttop_lytactwidgetdisk2x2, Color.parseColor(disk2x2TxtTopColor));

                //Set top item text
                if (settings.getDisk2x2TxtTopItem(context) > 0) {
                    // Only items above 0 set text. With 0 the top line keeps the text the layout
                    // defines. The top icon is still set from getIconResource with the same item
                    // value, including 0.
                    String txtTop2x2 = getTextItem(settings.getDisk2x2TxtTopItem(context));
                    // An empty item text is shown as "-" so the top line is never blank.
                    if (txtTop2x2.equals("") || txtTop2x2.isEmpty()) {
                        txtTop2x2 = "-";
                    }
                    updateViewsdisk2x2.setTextViewText(R.id.txttop_lytactwidgetdisk2x2, txtTop2x2);
                }

                //Set text size for top text
                float disk2x2TxtTopSize = getTextSize(settings.getDisk2x2TxtTopSize(context));
                // RemoteViews.setTextViewTextSize exists only from API 16 (Jelly Bean) and here
                // takes the size in plain pixels. The older branch calls
                // TextView.setTextSize(float) by reflection, which reads the value as scaled
                // pixels (sp). So the same number draws at different sizes on old and new devices.
                // For example, 24 is 24 px from API 16 on. Before that it is 24 sp, which is 48 px
                // on a 320 dpi screen at font scale 1.0.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    updateViewsdisk2x2.setTextViewTextSize(R.id.txttop_lytactwidgetdisk2x2, TypedValue.COMPLEX_UNIT_PX, disk2x2TxtTopSize);
                }
                else {
                    updateViewsdisk2x2.setFloat(R.id.txttop_lytactwidgetdisk2x2, "setTextSize", disk2x2TxtTopSize);
                }

                //Set top icon based on selected item
                updateViewsdisk2x2.setImageViewResource(R.id.imgtop_lytactwidgetdisk2x2, getIconResource(settings.getDisk2x2TxtTopItem(context)));
                // The top icon follows the selected item and takes the top text colour, so icon
                // and text change colour together.
                updateViewsdisk2x2.setInt(R.id.imgtop_lytactwidgetdisk2x2, "setColorFilter", Color.parseColor(disk2x2TxtTopColor));

                //Set text color for bottom text
                String disk2x2TxtBottomColor = settings.getDisk2x2TxtBottomColor(context);
                updateViewsdisk2x2.setTextColor(R.id.txtbottom_lytactwidgetdisk2x2, Color.parseColor(disk2x2TxtBottomColor));

                //Set bottom item text
                if (settings.getDisk2x2TxtBottomItem(context) > 0) {
                    // Same rule as the top line: items above 0 set text and an empty result
                    // becomes "-". With 0 the layout's bottom text stays, while the bottom icon is
                    // still set.
                    String txtBottom2x2 = getTextItem(settings.getDisk2x2TxtBottomItem(context));
                    if (txtBottom2x2.equals("") || txtBottom2x2.isEmpty()) {
                        txtBottom2x2 = "-";
                    }
                    updateViewsdisk2x2.setTextViewText(R.id.txtbottom_lytactwidgetdisk2x2, txtBottom2x2);
                }

                //Set text size for bottom text
                float disk2x2TxtBottomSize = getTextSize(settings.getDisk2x2TxtBottomSize(context));
                // Same split as for the top text. From Jelly Bean on the value is in pixels;
                // before, it goes through reflection and is read as scaled pixels.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    updateViewsdisk2x2.setTextViewTextSize(R.id.txtbottom_lytactwidgetdisk2x2, TypedValue.COMPLEX_UNIT_PX, disk2x2TxtBottomSize);
                }
                else {
                    updateViewsdisk2x2.setFloat(R.id.txtbottom_lytactwidgetdisk2x2, "setTextSize", disk2x2TxtBottomSize);
                }

                //Set bottom icon based on selected item
                updateViewsdisk2x2.setImageViewResource(R.id.imgbottom_lytactwidgetdisk2x2, getIconResource(settings.getDisk2x2TxtBottomItem(context)));
                // The bottom icon follows the selected bottom item and takes the bottom text
                // colour.
                updateViewsdisk2x2.setInt(R.id.imgbottom_lytactwidgetdisk2x2, "setColorFilter", Color.parseColor(disk2x2TxtBottomColor));

                //Set click event for widget
                Intent intent = new Intent(context, ActMain.class);
                // PendingIntent.getActivity starts the activity outside any existing activity, so
                // the intent needs FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Request code 0 with an equal intent yields the same PendingIntent for every
                // widget instance, so every widget opens ActMain the same way.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
                updateViewsdisk2x2.setOnClickPendingIntent(R.id.rltdisk_lytactwidgetdisk2x2, pendingIntent);

                //Update every widget
                appWidgetManager.updateAppWidget(appWidgetId, updateViewsdisk2x2);
            }
        }
        catch(Exception e) {
            // Logs under "ER" with the class name and the method name "inizialize_widget2x2".
            // e.getMessage() is null for exceptions thrown without a message.
            prefs.writeLog(context, "ER", "SrvMain", "inizialize_widget2x2", e.getMessage());
        }
    }

}
