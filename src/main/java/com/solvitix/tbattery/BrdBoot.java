/*
 * Broadcast receiver that starts SrvMain after boot completes, unless isServiceRunning already
 * finds it among the running services. Any other action is ignored, and every exception is
 * swallowed.
 */
package com.solvitix.tbattery;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BrdBoot extends BroadcastReceiver {
	
	/* Comprobar si el servicio ya se está ejecutando */
	@SuppressWarnings("rawtypes")
	private boolean isServiceRunning(Context ctx, Class svcclass){
		try{
			ActivityManager managerservice = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
	        // Scans every running service for SrvMain's fully qualified class name.
	        for (ActivityManager.RunningServiceInfo service : managerservice.getRunningServices(Integer.MAX_VALUE)) {
	            if (svcclass.getName().equals(service.service.getClassName())) {
	                return true;
	            }
	        }			
		}catch(Exception ex){}
		return false;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {

		try{
						
			// A null action throws here and is caught silently.
			if(intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)){
				if(!isServiceRunning(context,SrvMain.class)){
					Intent intentservice = new Intent(context, SrvMain.class);
					context.startService(intentservice);
				}
			}
			
		}catch(Exception ex){}
		
	}
	
}
