package com.solvitix.tbattery;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Starts SrvMain again after a package broadcast that concerns this app.
 */
public class BrdUpdate extends BroadcastReceiver {
	
	/* Comprobar si el servicio ya se está ejecutando */
	@SuppressWarnings("rawtypes")
	private boolean isServiceRunning(Context ctx, Class svcclass){
		try{
			ActivityManager managerservice = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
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
		
		// For a package: URI the scheme-specific part is the package name, so broadcasts about
		// other apps do nothing. An intent without data throws and ends in the empty catch.
		try{

			/* Si el paquete del intent es esta app */
			if(intent.getData().getSchemeSpecificPart().equals("com.solvitix.tbattery")){
				
				/* Iniciar el servicio si no se está ejecutando */
				if(!isServiceRunning(context,SrvMain.class)){
					Intent intentservice = new Intent(context, SrvMain.class);
					context.startService(intentservice);
				}
				
			}			
			
		}catch(Exception ex){}
		
	}
	
}
