package com.solvitix.tbattery;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.app.p;
import android.view.View;
import android.widget.RemoteViews;


/**
 * 
 * @description Main service of app: updates the widgets and the notification
 */
public class SrvMain extends Service
{
    // Globals
    boolean extendedStats;
    /**
     * The service's own context. It is used for settings reads and error logging in getTextSize
     * and updateNotification; updateWidget1x1 uses its own parameter instead.
     */
    Context context;
    
    /**
     * Holds the ErrorLog used by every catch block in this class. It must be set before any update
     * runs, or a failure turns into a NullPointerException inside the catch.
     */
    ErrorLog prefs;
    /**
     * Read on every widget and notification update for colours, sizes and styles; it must be set
     * before either runs.
     */
    AppSettings settings;
    
    /**
     * Supplies the level and status code for the extended notification only.
     */
    BatteryInfo batteryLogTask;
    BatteryLife logger;
    /**
     * Treated as a percentage from 0 to 100: drawn as progress against a maximum of 100 and shown
     * as "N%" text.
     */
    int batteryLevel;
    int appWidgetId;
    /**
     * Starts false and chooses between two icon resources on the widget.
     */
    boolean charging = false;
    
    p.b notificationBuilder;
    /**
     * Posts every notification from this class under the fixed id 1.
     */
    NotificationManager notificationManager;
    
    

    /**
     * Redraws every placed 1x1 widget from the current batteryLevel and charging fields. The
     * parameter shadows the context field, so every use of context in this method, including the
     * error log, refers to the argument.
     */
    private void updateWidget1x1(Context context){
        // Variables
        String colorTxt;
        
        try {
            
            ComponentName myWidget = new ComponentName(context, ActWidgetDisk1x1.class);
            AppWidgetManager manager = AppWidgetManager.getInstance(context);
            int[] widgetsIDs = manager.getAppWidgetIds(myWidget);
            
            // With no placed widgets the array is empty and nothing is updated or logged.
            for (int widgetId : widgetsIDs) {
                
                // A fresh RemoteViews is built for each widget. updateAppWidget below sends this
                // whole set of actions for that id only.
                RemoteViews views = new RemoteViews(context.getApplicationContext().getPackageName(),
                                                    R.layout.lytactwidgetdisk1x1);
                // Empties the loading text view on every pass, so it shows no text once any update
                // has been applied.
                views.setTextViewText(R.id.txtloading_lytactwidgetdisk1x1,"");
                
                
                // Set the style procentual bar widget
                
                switch(settings.getColorPrgBarWidget(context)){
                
                    // Each case leaves exactly one of the ten coloured bars VISIBLE and the other
                    // nine INVISIBLE. Every case must therefore set all ten ids, or more than one
                    // bar could show. INVISIBLE, unlike GONE, keeps each hidden bar's layout
                    // space. The setting is read again for every widget, so all widgets share the
                    // same colour.
                    case 0:
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_white, View.VISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_black, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_grey, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_red, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_orange, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_yellow, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_green, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_blue, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_purple, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_violet, View.INVISIBLE);
                        break;
                        
                    case 1:
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_white, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_black, View.VISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_grey, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_red, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_orange, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_yellow, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_green, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_blue, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_purple, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_violet, View.INVISIBLE);
                        break;
                        
                    case 2:
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_white, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_black, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_grey, View.VISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_red, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_orange, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_yellow, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_green, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_blue, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_purple, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_violet, View.INVISIBLE);
                        break;
                        
                    case 3:
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_white, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_black, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_grey, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_red, View.VISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_orange, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_yellow, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_green, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_blue, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_purple, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_violet, View.INVISIBLE);
                        break;
                        
                    case 4:
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_white, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_black, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_grey, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_red, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_orange, View.VISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_yellow, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_green, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_blue, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_purple, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_violet, View.INVISIBLE);
                        break;
                        
                    case 5:
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_white, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_black, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_grey, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_red, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_orange, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_yellow, View.VISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_green, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_blue, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_purple, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_violet, View.INVISIBLE);
                        break;
                        
                    case 6:
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_white, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_black, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_grey, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_red, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_orange, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_yellow, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_green, View.VISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_blue, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_purple, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_violet, View.INVISIBLE);
                        break;
                        
                    case 7:
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_white, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_black, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_grey, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_red, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_orange, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_yellow, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_green, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_blue, View.VISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_purple, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_violet, View.INVISIBLE);
                        break;
                        
                    case 8:
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_white, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_black, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_grey, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_red, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_orange, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_yellow, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_green, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_blue, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_purple, View.VISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_violet, View.INVISIBLE);
                        break;
                        
                    case 9:
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_white, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_black, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_grey, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_red, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_orange, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_yellow, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_green, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_blue, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_purple, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_violet, View.VISIBLE);
                        break;
                        
                    // Any value outside 0 to 9 shows the white bar, the same as 0.
                    default:
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_white, View.VISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_black, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_grey, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_red, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_orange, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_yellow, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_green, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_blue, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_purple, View.INVISIBLE);
                        views.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk1x1_violet, View.INVISIBLE);
                        break;
                }
                
                // Set the style background procentual bar widget
                
                switch(settings.getColorPrgBarBckgrndWidget(context)){
                
                    // The chosen background drawable goes onto all ten bars, not only the visible
                    // one. This lets the fill colour above and this background be chosen
                    // independently of each other. setInt invokes the view method by its name, so
                    // the string must match "setBackgroundResource" exactly.
                    case 0:
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_white,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_black,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_grey,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_red,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_orange,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_yellow,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_green,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_blue,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_purple,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_violet,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        break;
                        
                    case 1:
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_white,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_black,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_grey,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_red,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_orange,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_yellow,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_green,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_blue,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_purple,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_violet,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_black);
                        break;
                        
                    case 2:
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_white,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_black,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_grey,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_red,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_orange,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_yellow,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_green,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_blue,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_purple,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_violet,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_grey);
                        break;
                        
                    case 3:
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_white,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_black,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_grey,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_red,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_orange,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_yellow,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_green,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_blue,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_purple,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_violet,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_red);
                        break;
                        
                    case 4:
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_white,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_black,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_grey,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_red,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_orange,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_yellow,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_green,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_blue,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_purple,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_violet,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_orange);
                        break;
                        
                    case 5:
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_white,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_black,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_grey,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_red,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_orange,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_yellow,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_green,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_blue,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_purple,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_violet,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_yellow);
                        break;
                        
                    case 6:
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_white,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_black,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_grey,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_red,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_orange,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_yellow,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_green,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_blue,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_purple,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_violet,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_green);
                        break;
                        
                    case 7:
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_white,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_black,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_grey,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_red,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_orange,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_yellow,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_green,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_blue,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_purple,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_violet,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_blue);
                        break;
                        
                    case 8:
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_white,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_black,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_grey,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_red,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_orange,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_yellow,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_green,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_blue,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_purple,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_violet,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_purple);
                        break;
                        
                    case 9:
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_white,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_black,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_grey,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_red,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_orange,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_yellow,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_green,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_blue,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_purple,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_violet,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_violet);
                        break;
                        
                    default:
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_black,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_grey,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_red,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_orange,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_yellow,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_green,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_blue,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_purple,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        views.setInt(R.id.prgbarlevel_lytactwidgetdisk1x1_violet,"setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk1x1_white);
                        break;
                }
                
                
                
                // *** Disk View ***
                
                views.setProgressBar(R.id.prgbarlevel_lytactwidgetdisk1x1_white, 100, batteryLevel, false);
                // All ten bars get the same progress against a maximum of 100, so changing which
                // bar is visible needs no second progress update. batteryLevel is taken as a
                // percentage, e.g. 45 fills 45 of 100 steps. It is passed through unchanged, with
                // no range check here.
                views.setProgressBar(R.id.prgbarlevel_lytactwidgetdisk1x1_black, 100, batteryLevel, false);
                views.setProgressBar(R.id.prgbarlevel_lytactwidgetdisk1x1_grey, 100, batteryLevel, false);
                views.setProgressBar(R.id.prgbarlevel_lytactwidgetdisk1x1_red, 100, batteryLevel, false);
                views.setProgressBar(R.id.prgbarlevel_lytactwidgetdisk1x1_orange, 100, batteryLevel, false);
                views.setProgressBar(R.id.prgbarlevel_lytactwidgetdisk1x1_yellow, 100, batteryLevel, false);
                views.setProgressBar(R.id.prgbarlevel_lytactwidgetdisk1x1_green, 100, batteryLevel, false);
                views.setProgressBar(R.id.prgbarlevel_lytactwidgetdisk1x1_blue, 100, batteryLevel, false);
                views.setProgressBar(R.id.prgbarlevel_lytactwidgetdisk1x1_purple, 100, batteryLevel, false);
                views.setProgressBar(R.id.prgbarlevel_lytactwidgetdisk1x1_violet, 100, batteryLevel, false);
                
                colorTxt = settings.getDisk1x1TxtLevelColor(context);
                // Color.parseColor accepts "#RRGGBB", "#AARRGGBB" or a color name, and throws
                // IllegalArgumentException for anything else. That exception lands in the catch
                // below and ends the loop.
                views.setTextColor(R.id.txtlevel_lytactwidgetdisk1x1,Color.parseColor(colorTxt));
                // The level is shown as a whole percentage, e.g. 57 becomes "57%".
                views.setTextViewText(R.id.txtlevel_lytactwidgetdisk1x1, batteryLevel+"%");
                
                
                // Set battery left icon
                
                views.setImageViewResource(R.id.imglevel_lytactwidgetdisk1x1, (charging) ? getIconResource(6) : getIconResource(12));
                // The icon is tinted with the same text colour, so the icon and the level text
                // always match. The icon chosen above depends only on charging, which starts
                // false.
                views.setInt(R.id.imglevel_lytactwidgetdisk1x1,"setColorFilter",Color.parseColor(colorTxt));
                
                
                // Go in main app
                
                Intent intent = new Intent(context, ActMain.class);
                // Starting an activity from a context that is not an activity requires
                // FLAG_ACTIVITY_NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Every widget uses request code 0 and an equal intent, so
                // PendingIntent.getActivity returns the same PendingIntent for all of them. A tap
                // on any widget opens the same screen.
                PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
                views.setOnClickPendingIntent(R.id.rltdisk_lytactwidgetdisk1x1, pendingIntent);
                
                
                // Update the widget
                
                AppWidgetManager.getInstance(context).updateAppWidget(widgetId, views);
            }
        } catch(Exception ex){
            // The catch sits outside the widget loop, so one failure stops the remaining widgets
            // from being updated in this pass. A color string that Color.parseColor rejects is one
            // such failure. The error is logged under the label "inizialize_widget1x1", not under
            // the method name. prefs must be set, or the catch itself throws.
            prefs.writeLog(context, "ER", "SrvMain", "inizialize_widget1x1", ex.getMessage());
        }
    }
    
    
    // Return a text size
    
    private float getTextSize(int size){
        // Maps a size index from 0 to 4 to a dimension in pixels, since getDimension applies the
        // display density. Any other index, including a negative one, gives the same size as 0.
        try {
            
            // Map the size index to a dimension
            
            int sizeTxt = size;
            float retval;
            
            switch(sizeTxt){
                case 0: retval = getResources().getDimension(R.dimen.dmn_txt_normal); break;
                case 1: retval = getResources().getDimension(R.dimen.dmn_txt_reduced); break;
                case 2: retval = getResources().getDimension(R.dimen.dmn_txt_small); break;
                case 3: retval = getResources().getDimension(R.dimen.dmn_txt_medium); break;
                case 4: retval = getResources().getDimension(R.dimen.dmn_txt_big); break;
                default: retval = getResources().getDimension(R.dimen.dmn_txt_normal); break;
            }
            return retval;
            
        } catch (Exception ex){
            prefs.writeLog(context, "ER", "SrvMain", "get_txtsize", ex.getMessage());
            // A result of 0f means the lookup failed and was logged; no valid dimension in this
            // table is expected to be zero.
            return 0f;
        }
    }
    
    
    // Build and show the notification
    
    private void updateNotification(){
        // Posts either one extended notification or one of three styled notifications, depending
        // on extendedStats. Every failure is logged and swallowed, so callers never see an
        // exception.
        try {
            
            PendingIntent pen;
            
            // When extendedStats is set, the notification is built and posted directly here.
            // Otherwise the user's style setting picks one of three other methods.
            if (extendedStats){
                
                Intent intent = new Intent(this, ActMain.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Request code 0 and no PendingIntent flags, so repeated calls reuse one
                // PendingIntent for this intent.
                pen = PendingIntent.getActivity(this, 0, intent, 0);
                
                // Level and status are read from batteryLogTask at this moment, not from the
                // batteryLevel and charging fields the widget uses. The notification and the
                // widgets can therefore show different values.
                updateIcon(settings.getServiceLevelIconImage(context),
                        batteryLogTask.getLevel(context),
                        batteryLogTask.getStatusCode(context));
                
                notificationBuilder.a(pen);
                
                // Runs only when the platform API level is above 19; on 19 and lower this call is
                // skipped.
                if (Build.VERSION.SDK_INT > 19)
                    notificationBuilder.c(Color.parseColor("#17649A"));
                
                notificationBuilder.b(true);
                notificationBuilder.b(2);
                notificationBuilder.a(0L);
                notificationBuilder.a(false);
                
                // The id is always 1, so each post replaces the previous notification with that id
                // instead of adding another.
                notificationManager.notify(1, notificationBuilder.a());
                
            } else{
                
                // Pick the notification style from the settings
                
                switch (settings.getServiceLevelStyle(context)){
                
                    // Style 0 and any unknown value both go to showDefaultNotification; 1 and 2
                    // select the other two methods.
                    case 0: showDefaultNotification(); break;
                    case 1: buildNotification(); break;
                    case 2: updateNotification2(); break;
                    default: showDefaultNotification(); break;
                    
                }
            }
            // The flag is cleared only after a pass that throws nothing. If building or posting
            // throws, it stays true and the next call takes the extended branch again. Each time
            // the flag is set therefore yields one successful extended notification before the
            // style switch takes over again.
            extendedStats = false;
            
        } catch(Exception ex){
            // Logged under the label "inizialize_notification". prefs must be set, or this catch
            // throws.
            prefs.writeLog(context, "ER", "SrvMain", "inizialize_notification", ex.getMessage());
        }
    }
    
    
}
