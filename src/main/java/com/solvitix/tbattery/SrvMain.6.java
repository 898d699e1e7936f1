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
 * A Service that holds the latest battery readings and the objects used to draw the widgets from
 * them and to log failures.
 */
public class SrvMain extends Service 
{
	Context context;
	/**
	 * Used here only to write failures to the log from the catch block.
	 */
	ErrorLog prefs;
	/**
	 * Supplies every color, size and item choice for the 4x4 widget, read again on each update.
	 */
	AppSettings settings;
	BatteryLife logger;
	/**
	 * Treated as a percentage: shown with a percent sign and used as progress out of 100.
	 */
	int batteryLevel;
	int counter;
	/**
	 * Selects which level icon the widget shows.
	 */
	boolean charging;
	
	
	/**
	 * Rebuilds every placed 4x4 disk widget from the current settings and the batteryLevel and
	 * charging fields, which must be set before the call. The context parameter shadows the field
	 * of the same name and is the one used throughout. With no widgets placed, the loop does
	 * nothing.
	 */
	private void initWidget4x4(Context context)
	{
		// The try wraps the whole loop, so one exception ends the update for this widget and for
		// every widget after it in appWidgetIds. Widgets already pushed keep their new views, and
		// the rest keep whatever they showed before.
		try{
			ComponentName thisWidget = new ComponentName(context, ActWidgetDisk4x4.class);
			AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
			int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget);
			
			// Widget ids come from the manager for this provider class only, so other widget sizes
			// are untouched.
			for (int appWidgetId : appWidgetIds) {
				// A fresh RemoteViews is built for each widget, so no state carries over between
				// widgets or between calls. Every value the widget should show must be set again
				// here.
				RemoteViews rviews = new RemoteViews(context.getApplicationContext().getPackageName(),R.layout.lytactwidgetdisk4x4);
				// The loading text is cleared on the first full update so only the drawn data
				// remains.
				rviews.setTextViewText(R.id.txtloading_lytactwidgetdisk4x4, "");
				

				
				/* Set Progressbar color */
				switch(settings.getDisk4x4BarColor(context)){
				case 1:
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_white, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_black, View.VISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_grey, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_red, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_orange, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_yellow, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_green, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_blue, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_purple, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_violet, View.INVISIBLE);
					break;
				case 2:
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_white, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_black, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_grey, View.VISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_red, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_orange, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_yellow, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_green, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_blue, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_purple, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_violet, View.INVISIBLE);
					break;
				case 3:
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_white, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_black, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_grey, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_red, View.VISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_orange, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_yellow, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_green, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_blue, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_purple, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_violet, View.INVISIBLE);
					break;
				case 4:
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_white, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_black, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_grey, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_red, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_orange, View.VISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_yellow, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_green, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_blue, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_purple, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_violet, View.INVISIBLE);
					break;
				case 5:
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_white, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_black, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_grey, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_red, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_orange, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_yellow, View.VISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_green, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_blue, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_purple, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_violet, View.INVISIBLE);
					break;
				case 6:
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_white, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_black, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_grey, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_red, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_orange, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_yellow, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_green, View.VISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_blue, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_purple, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_violet, View.INVISIBLE);
					break;
				case 7:
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_white, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_black, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_grey, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_red, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_orange, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_yellow, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_green, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_blue, View.VISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_purple, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_violet, View.INVISIBLE);
					break;
				case 8:
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_white, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_black, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_grey, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_red, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_orange, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_yellow, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_green, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_blue, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_purple, View.VISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_violet, View.INVISIBLE);
					break;
				case 9:
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_white, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_black, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_grey, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_red, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_orange, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_yellow, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_green, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_blue, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_purple, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_violet, View.VISIBLE);
					break;
				case 0:
				default:
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_white, View.VISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_black, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_grey, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_red, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_orange, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_yellow, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_green, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_blue, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_purple, View.INVISIBLE);
					rviews.setViewVisibility(R.id.prgbarlevel_lytactwidgetdisk4x4_violet, View.INVISIBLE);
					break;
				}
				
				/* Set Progressbar background */
				switch(settings.getDisk4x4BarBackground(context)){
				case 0:
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_white, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_white);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_black, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_white);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_grey, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_white);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_red, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_white);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_orange, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_white);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_yellow, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_white);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_green, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_white);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_blue, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_white);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_purple, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_white);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_violet, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_white);
					break;
				case 1:
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_white, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_black);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_black, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_black);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_grey, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_black);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_red, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_black);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_orange, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_black);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_yellow, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_black);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_green, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_black);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_blue, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_black);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_purple, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_black);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_violet, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_black);
					break;
				case 2:
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_white, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_grey);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_black, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_grey);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_grey, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_grey);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_red, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_grey);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_orange, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_grey);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_yellow, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_grey);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_green, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_grey);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_blue, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_grey);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_purple, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_grey);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_violet, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_grey);
					break;
				case 3:
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_white, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_red);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_black, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_red);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_grey, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_red);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_red, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_red);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_orange, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_red);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_yellow, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_red);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_green, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_red);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_blue, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_red);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_purple, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_red);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_violet, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_red);
					break;
				case 4:
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_white, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_orange);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_black, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_orange);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_grey, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_orange);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_red, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_orange);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_orange, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_orange);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_yellow, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_orange);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_green, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_orange);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_blue, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_orange);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_purple, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_orange);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_violet, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_orange);
					break;
				case 5:
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_white, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_yellow);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_black, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_yellow);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_grey, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_yellow);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_red, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_yellow);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_orange, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_yellow);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_yellow, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_yellow);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_green, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_yellow);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_blue, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_yellow);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_purple, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_yellow);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_violet, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_yellow);
					break;
				case 6:
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_white, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_green);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_black, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_green);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_grey, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_green);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_red, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_green);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_orange, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_green);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_yellow, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_green);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_green, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_green);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_blue, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_green);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_purple, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_green);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_violet, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_green);
					break;
				case 7:
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_white, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_blue);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_black, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_blue);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_grey, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_blue);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_red, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_blue);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_orange, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_blue);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_yellow, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_blue);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_green, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_blue);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_blue, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_blue);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_purple, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_blue);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_violet, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_blue);
					break;
				case 8:
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_white, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_purple);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_black, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_purple);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_grey, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_purple);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_red, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_purple);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_orange, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_purple);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_yellow, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_purple);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_green, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_purple);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_blue, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_purple);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_purple, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_purple);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_violet, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_purple);
					break;
				case 9:
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_white, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_violet);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_black, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_violet);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_grey, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_violet);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_red, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_violet);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_orange, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_violet);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_yellow, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_violet);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_green, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_violet);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_blue, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_violet);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_purple, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_violet);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_violet, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_violet);
					break;
				// Values outside 0 to 9 land here and give the other nine bars the white
				// background.
				default:
					/* The white bar keeps its current background here */
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_black, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_white);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_grey, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_white);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_red, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_white);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_orange, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_white);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_yellow, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_white);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_green, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_white);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_blue, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_white);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_purple, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_white);
					rviews.setInt(R.id.prgbarlevel_lytactwidgetdisk4x4_violet, "setBackgroundResource", R.drawable.drw_prgbarbck_lytactwidgetdisk4x4_white);
					break;
				} 
				
				
				/* Set Progressbar progress */
				rviews.setProgressBar(R.id.prgbarlevel_lytactwidgetdisk4x4_white, 100, batteryLevel, false);
				rviews.setProgressBar(R.id.prgbarlevel_lytactwidgetdisk4x4_black, 100, batteryLevel, false);
				rviews.setProgressBar(R.id.prgbarlevel_lytactwidgetdisk4x4_grey, 100, batteryLevel, false);
				rviews.setProgressBar(R.id.prgbarlevel_lytactwidgetdisk4x4_red, 100, batteryLevel, false);
				rviews.setProgressBar(R.id.prgbarlevel_lytactwidgetdisk4x4_orange, 100, batteryLevel, false);
				rviews.setProgressBar(R.id.prgbarlevel_lytactwidgetdisk4x4_yellow, 100, batteryLevel, false);
				rviews.setProgressBar(R.id.prgbarlevel_lytactwidgetdisk4x4_green, 100, batteryLevel, false);
				rviews.setProgressBar(R.id.prgbarlevel_lytactwidgetdisk4x4_blue, 100, batteryLevel, false);
				rviews.setProgressBar(R.id.prgbarlevel_lytactwidgetdisk4x4_purple, 100, batteryLevel, false);
				rviews.setProgressBar(R.id.prgbarlevel_lytactwidgetdisk4x4_violet, 100, batteryLevel, false);
				
				/* Set level */
				String sLevelColor = settings.getDisk4x4LevelColor(context);
				// Color.parseColor throws IllegalArgumentException on text it cannot read. That
				// lands in the catch below and stops all remaining widgets, so each stored color
				// must be a form parseColor accepts.
				rviews.setTextColor(R.id.txtlevel_lytactwidgetdisk4x4, Color.parseColor(sLevelColor));
				// The text is the raw level followed by a percent sign, for example "57%", with no
				// clamping to 0 to 100.
				rviews.setTextViewText(R.id.txtlevel_lytactwidgetdisk4x4, batteryLevel + "%");
				
				// The level icon shows one icon while charging and another otherwise, taken from
				// the same getIconResource table the text lines use.
				rviews.setImageViewResource(R.id.imglevel_lytactwidgetdisk4x4, (charging) ? getIconResource(6) : getIconResource(12));
				// The level icon is tinted with the same parsed color as the level text, so the
				// two always match.
				rviews.setInt(R.id.imglevel_lytactwidgetdisk4x4, "setColorFilter", Color.parseColor(sLevelColor));
				
				
				/* Set Top Line 1 */
				String sTop1Color = settings.getDisk4x4Top1Color(context);
				rviews.setTextColor(R.id.txttop1_lytactwidgetdisk4x4, Color.parseColor(sTop1Color));
				// The text is written only for item numbers above zero. For zero or a negative
				// number the view keeps its layout text, but the icon below is still set from
				// getIconResource with that same number.
				if(settings.getDisk4x4Top1Item(context) > 0){
					String sBuffer = getTextItem(settings.getDisk4x4Top1Item(context));
					// A null from getTextItem would throw on equals before the dash is set, and it
					// ends in the catch below. Empty text becomes "-" so the line never shows
					// blank.
					if(sBuffer.equals("") || sBuffer.isEmpty()){
						sBuffer = "-";
					}
					rviews.setTextViewText(R.id.txttop1_lytactwidgetdisk4x4, sBuffer);
				}
				// getTextSize turns the stored size setting into the float used for both branches
				// below.
				float fTop1Size = getTextSize(settings.getDisk4x4Top1Size(context));
				// Below API 16 the size goes through TextView.setTextSize(float) by reflection,
				// which reads the number as scaled pixels, while the branch above reads the same
				// number as raw pixels. The same value can therefore render at different sizes
				// depending on the platform level.
				if(Build.VERSION.SDK_INT >= 16){
					rviews.setTextViewTextSize(R.id.txttop1_lytactwidgetdisk4x4, TypedValue.COMPLEX_UNIT_PX, fTop1Size);
				}else{
					rviews.setFloat(R.id.txttop1_lytactwidgetdisk4x4, "setTextSize", fTop1Size);				
				}
				
				// The icon is set for every item number, including those that left the text
				// unchanged above.
				rviews.setImageViewResource(R.id.imgtop1_lytactwidgetdisk4x4, getIconResource(settings.getDisk4x4Top1Item(context)));
				// The tint uses the same color string as the line's text, so text and icon match.
				// A bad string fails on the setTextColor call above before reaching here.
				rviews.setInt(R.id.imgtop1_lytactwidgetdisk4x4, "setColorFilter", Color.parseColor(sTop1Color));
				
				/* Set Top Line 2 */
				String sTop2Color = settings.getDisk4x4Top2Color(context);
				rviews.setTextColor(R.id.txttop2_lytactwidgetdisk4x4, Color.parseColor(sTop2Color));
				if(settings.getDisk4x4Top2Item(context) > 0){
					String sBuffer = getTextItem(settings.getDisk4x4Top2Item(context));
					if(sBuffer.equals("") || sBuffer.isEmpty()){
						sBuffer = "-";
					}
					rviews.setTextViewText(R.id.txttop2_lytactwidgetdisk4x4, sBuffer);
				}
				float fTop2Size = getTextSize(settings.getDisk4x4Top2Size(context));
				if(Build.VERSION.SDK_INT >= 16){
					rviews.setTextViewTextSize(R.id.txttop2_lytactwidgetdisk4x4, TypedValue.COMPLEX_UNIT_PX, fTop2Size);
				}else{
					rviews.setFloat(R.id.txttop2_lytactwidgetdisk4x4, "setTextSize", fTop2Size);					
				}
				
				rviews.setImageViewResource(R.id.imgtop2_lytactwidgetdisk4x4, getIconResource(settings.getDisk4x4Top2Item(context)));
				rviews.setInt(R.id.imgtop2_lytactwidgetdisk4x4, "setColorFilter", Color.parseColor(sTop2Color));
				
				/* Set Bottom Line 1 */
				String sBottom1Color = settings.getDisk4x4Bottom1Color(context);
				rviews.setTextColor(R.id.txtbottom1_lytactwidgetdisk4x4, Color.parseColor(sBottom1Color));
				if(settings.getDisk4x4Bottom1Item(context) > 0){
					String sBuffer = getTextItem(settings.getDisk4x4Bottom1Item(context));
					if(sBuffer.equals("") || sBuffer.isEmpty()){
						sBuffer = "-";
					}
					rviews.setTextViewText(R.id.txtbottom1_lytactwidgetdisk4x4, sBuffer);
				}
				float fBottom1Size = getTextSize(settings.getDisk4x4Bottom1Size(context));
				if(Build.VERSION.SDK_INT >= 16){
					rviews.setTextViewTextSize(R.id.txtbottom1_lytactwidgetdisk4x4, TypedValue.COMPLEX_UNIT_PX, fBottom1Size);
				}else{
					rviews.setFloat(R.id.txtbottom1_lytactwidgetdisk4x4, "setTextSize", fBottom1Size);
				}
				
				rviews.setImageViewResource(R.id.imgbottom1_lytactwidgetdisk4x4, getIconResource(settings.getDisk4x4Bottom1Item(context)));
				rviews.setInt(R.id.imgbottom1_lytactwidgetdisk4x4, "setColorFilter", Color.parseColor(sBottom1Color));
				
				/* Set Bottom Line 2 */
				String sBottom2Color = settings.getDisk4x4Bottom2Color(context);
				rviews.setTextColor(R.id.txtbottom2_lytactwidgetdisk4x4, Color.parseColor(sBottom2Color));
				if(settings.getDisk4x4Bottom2Item(context) > 0){
					String sBuffer = getTextItem(settings.getDisk4x4Bottom2Item(context));
					if(sBuffer.equals("") || sBuffer.isEmpty()){
						sBuffer = "-";
					}
					rviews.setTextViewText(R.id.txtbottom2_lytactwidgetdisk4x4, sBuffer);
				}
				float fBottom2Size = getTextSize(settings.getDisk4x4Bottom2Size(context));
				if(Build.VERSION.SDK_INT >= 16){
					rviews.setTextViewTextSize(R.id.txtbottom2_lytactwidgetdisk4x4, TypedValue.COMPLEX_UNIT_PX, fBottom2Size);
				}else{
					rviews.setFloat(R.id.txtbottom2_lytactwidgetdisk4x4, "setTextSize", fBottom2Size);
				}
				
				rviews.setImageViewResource(R.id.imgbottom2_lytactwidgetdisk4x4, getIconResource(settings.getDisk4x4Bottom2Item(context)));
				rviews.setInt(R.id.imgbottom2_lytactwidgetdisk4x4, "setColorFilter", Color.parseColor(sBottom2Color));
				
				/* Set PendingIntent */
				Intent intentStartAct = new Intent(context, ActMain.class);
		        // NEW_TASK is set because the activity is started from outside any activity task,
		        // from the widget host through this PendingIntent.
		        intentStartAct.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				// Request code 0 and an equal Intent give back the same PendingIntent on every
				// call, so all 4x4 widgets share one tap action. The flags value passed is 0.
				PendingIntent pIntentStartAct = PendingIntent.getActivity(context, 0, intentStartAct, 0);
		        // A tap anywhere on the widget's root layout opens ActMain.
		        rviews.setOnClickPendingIntent(R.id.rltdisk_lytactwidgetdisk4x4, pIntentStartAct);
				
				// This replaces the widget's whole view with these RemoteViews, so anything not
				// set above falls back to the layout's own values.
				appWidgetManager.updateAppWidget(appWidgetId, rviews);	
			}
		}catch(Exception e){
			// This logs under the "ER" tag with the class and method names. getMessage may be null
			// for some exceptions, and writeLog receives it as is.
			prefs.writeLog(context, "ER", "SrvMain", "inizialize_widget4x4", e.getMessage());		
		}		
	}
	
}
