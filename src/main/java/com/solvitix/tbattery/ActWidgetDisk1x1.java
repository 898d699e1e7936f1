/*
 * Drives the 1x1 home-screen widget. onUpdate rebuilds the views of every placed instance with a
 * tap action that opens ActMain. onEnabled, run when the first instance is placed, stops SrvMain
 * if isServiceRunning finds it by class name, marks it for restart in AppSettings and starts it
 * again. Each step catches its own exceptions, so a failure leaves the widget or the service as it
 * was.
 */
package com.solvitix.tbattery;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

/**
 * Home-screen widget provider for the 1x1 layout. Tapping it opens ActMain, and placing the first
 * instance restarts SrvMain.
 */
public class ActWidgetDisk1x1 extends AppWidgetProvider {

	/**
	 * A fresh RemoteViews is built for each id because updateAppWidget replaces the whole view set
	 * of that instance.
	 */
	private void updateWidgets(Context ctx){
		
		try{
			ComponentName compwidget = new ComponentName(ctx, ActWidgetDisk1x1.class);
			RemoteViews viewswidget;
			// Rebuilds every placed instance of this provider, not only the ids handed to
			// onUpdate.
			for(int idwidget : AppWidgetManager.getInstance(ctx).getAppWidgetIds(compwidget)){
				viewswidget = new RemoteViews(ctx.getPackageName(), R.layout.lytactwidgetdisk1x1);
				Intent intent = new Intent(ctx, ActMain.class);				
				// NEW_TASK is needed because the activity is launched from a widget, outside any
				// activity.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Every instance uses request code 0 with an equal intent, so all of them share
                // one PendingIntent.
                PendingIntent pintent = PendingIntent.getActivity(ctx, 0, intent, 0);
                viewswidget.setOnClickPendingIntent(R.id.rltdisk_lytactwidgetdisk1x1, pintent);				
				AppWidgetManager.getInstance(ctx).updateAppWidget(idwidget, viewswidget);
			}
		}catch(Exception ex){}
		
	}
	
	/**
	 * The raw Class parameter is why the warning is suppressed. The method returns false both when
	 * no running service matches and when the query throws.
	 */
	@SuppressWarnings("rawtypes")
	private boolean isServiceRunning(Context ctx, Class svcclass){
		try{
			ActivityManager managerservice = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
	        // Integer.MAX_VALUE keeps the list from being cut short. The match is by class name
	        // only.
	        for (ActivityManager.RunningServiceInfo service : managerservice.getRunningServices(Integer.MAX_VALUE)) {
	            if (svcclass.getName().equals(service.service.getClassName())) {
	                return true;
	            }
	        }						
		}catch(Exception ex){}
		return false;
	}
	
	/**
	 * The restart flag is written after any stop and before startService, so it is already stored
	 * when the new start is requested.
	 */
	private void restartService(Context ctx){
		
		try{
			AppSettings appsettings = new AppSettings();
			
			Intent intentservice = new Intent(ctx, SrvMain.class);
			
			/* Detenemos el service si ya está en ejecución */
			if(isServiceRunning(ctx,SrvMain.class)){
				// Stopping first makes the later start build a fresh service instance. Without it,
				// the start only reaches the running one.
				ctx.stopService(intentservice);
			}
			
			/* Marcamos el service como habilitado */
			appsettings.setRestartService(ctx, 1);
			
			/* Iniciamos el service */
			ctx.startService(intentservice);			
			
		}catch(Exception ex){}
		
	}
	
	/**
	 * Runs once, when the first instance of this widget is placed.
	 */
	@Override
	public void onEnabled(Context context){
		
		super.onEnabled(context);
		
		try{
			restartService(context);
		}catch(Exception ex){}
		
	}
	
	/**
	 * updateWidgets ignores appWidgetIds and rebuilds every placed instance of this provider
	 * instead.
	 */
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		
		super.onUpdate(context, appWidgetManager, appWidgetIds);
		
		try{
			
			updateWidgets(context);
			
		}catch(Exception ex){}
		
	}
	
}
