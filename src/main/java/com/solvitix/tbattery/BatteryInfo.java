/*
 * Reads battery state for display and for raw values. Most methods fetch the last sticky
 * ACTION_BATTERY_CHANGED broadcast, read one extra from it, and turn that into a number or a
 * localized string with a unit. The counter and current methods query BatteryManager properties
 * instead, and only on Lollipop and later. Capacity comes from the internal PowerProfile class
 * through reflection, from a fixed per-model table, or from the user's manual setting in
 * AppSettings. Every method catches its own failures, logs them with tag "ER" through the shared
 * logger field, and returns whatever its result held so far, normally 0, false or an empty string.
 */
package com.solvitix.tbattery;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;

import java.text.DecimalFormat;

public class BatteryInfo {

	/* Objeto logger */
	ErrorLog logger;

	/* Obtener level */
	public int getLevel(Context ctx){
		// The result stays 0 only on failure; a broadcast without the level extra yields -1. The
		// level is returned as reported, without dividing by EXTRA_SCALE.
		int level = 0;
		try{
			IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
			// A null receiver registers nothing and only returns the current sticky battery
			// intent. If there is none, the next line throws and the failure is logged.
			Intent stickyintent = ctx.registerReceiver(null, ifilter);		
			level = stickyintent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
		}catch(Exception ex){
			logger = new ErrorLog();
            logger.writeLog(ctx,"ER","ClsBattery","get_level",ex.getMessage());
		}
		return level;		
	}

	/* Obtener capacidad de fábrica */
	public String getDesignCapacity(Context ctx, Object objctx){
		String strdesigncapacity = "";
		try{
			
			DecimalFormat df = new DecimalFormat();
			// PowerProfile is an internal Android class, so it is loaded and called by reflection,
			// with objctx passed to its Context constructor. A missing class or method ends in the
			// catch and leaves an empty result.
			Object mPowerProfile = Class.forName("com.android.internal.os.PowerProfile")
					.getConstructor(Context.class).newInstance(objctx);
			double batteryCapacity = (Double)Class.forName("com.android.internal.os.PowerProfile")
					.getMethod( "getAveragePower", java.lang.String.class)
					.invoke(mPowerProfile, "battery.capacity");			
			// Grouping is off and no decimal point is forced, so 3000.0 prints as "3000mAh" and
			// 2716.5 as "2716.5mAh".
			df.setDecimalSeparatorAlwaysShown(false);
			df.setGroupingUsed(false);
			strdesigncapacity = df.format(batteryCapacity) + "mAh";
			
		}catch(Exception ex){
			logger = new ErrorLog();
            logger.writeLog(ctx,"ER","ClsBattery","get_capacityprimitive",ex.getMessage());
		}
		return strdesigncapacity;
	}
	
	/* Obtener Capacidad */
	public String getCapacity(Context ctx, Object objctx, int type){
		String capacity = "";
		int capacityman = 0;
		try{
			
			// type selects the source. 0 tries the fixed model table before the reported design
			// capacity. 1 and any unlisted value read the design capacity directly. 2 uses the
			// user's stored value.
			switch(type){
			
				/* Capacidad fija para ciertos modelos */
				case 0:
					
					// These are exact, case-sensitive matches on Build.MODEL; any model not listed
					// falls through to getDesignCapacity.
					if(Build.MODEL.equals("77X")){
						
						capacity = "1650mAh";
						
					}else if(Build.MODEL.equals("FRD-AL00") || Build.MODEL.equals("FRD-AL10") || Build.MODEL.equals("FRD-DL00")
							|| Build.MODEL.equals("FRD-L04")|| Build.MODEL.equals("FRD-L09")|| Build.MODEL.equals("FRD-L19")){
						
						capacity = "3000mAh";
						
					}else if(Build.MODEL.equals("W6610") || Build.MODEL.equals("Xenium W6610")){
						
						capacity = "5300mAh";
												
					}else if(Build.MODEL.equals("Discovery Elite")){
						
						capacity = "2500mAh";
										
					}else if(Build.MODEL.equals("Lenovo X2-EU")){
						
						capacity = "2300mAh";
																
					}else if(Build.MODEL.equals("T2101L2B1C")){
						
						capacity = "6000mAh";
						
					/* CAPACIDAD ESTÁNDAR */	
					}else{
						capacity = getDesignCapacity(ctx,objctx);							
					}
					break;
			
				/* Obtener capacidad nativa del equipo */	
				case 1:	
					capacity = getDesignCapacity(ctx,objctx);
					break;
					
				/* Obtener la capacidad guardada por el usuario */
				case 2:
					AppSettings appsettings = new AppSettings();
					capacityman = appsettings.getBatteryCapacityManual(ctx);
					// A stored value of 0 or less gives an empty string; 2800 gives "2800mAh".
					capacity = capacityman > 0 ? capacityman + "mAh" : "";
					break;
					
				default: 
					capacity = getDesignCapacity(ctx,objctx);
					break;
			
			}
			
		}catch(Exception ex){
			logger = new ErrorLog();
            logger.writeLog(ctx,"ER","ClsBattery","get_capacity",ex.getMessage());
		}
		return capacity;
	}
	
	/* Obtener Estado */
	public String getStatus(Context ctx){
		String strstatus = "";
		try{
			
			IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
			Intent stickyintent = ctx.registerReceiver(null, ifilter);
			// A missing extra gives -1, which, like any other unlisted code, falls to the default
			// unknown string.
			int status = stickyintent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
			switch(status){
				case BatteryManager.BATTERY_STATUS_UNKNOWN:
					strstatus = ctx.getResources().getString(R.string.str_status_unknown);
					break;
				case BatteryManager.BATTERY_STATUS_CHARGING:
					strstatus = ctx.getResources().getString(R.string.str_status_charging);
					break;
				case BatteryManager.BATTERY_STATUS_DISCHARGING:
					strstatus = ctx.getResources().getString(R.string.str_status_discharging);
					break;
				case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
					strstatus = ctx.getResources().getString(R.string.str_status_notcharging);
					break;
				case BatteryManager.BATTERY_STATUS_FULL:
					strstatus = ctx.getResources().getString(R.string.str_status_full);
					break;
				default:
					strstatus = ctx.getResources().getString(R.string.str_status_unknown);
					break;
			}
		}catch(Exception ex){
			logger = new ErrorLog();
            logger.writeLog(ctx,"ER","ClsBattery","get_status",ex.getMessage());
		}		
		return strstatus;		
	}
	
	/* Obtener Estado Primitivo (valores no reconocidos cuentan como desconocido) */
	public int getStatusCode(Context ctx){
		// The result stays 0 on exception, and 0 matches none of the BatteryManager status
		// constants, so callers can tell a failure apart from BATTERY_STATUS_UNKNOWN.
		int status = 0;
		try{
			IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
			Intent stickyintent = ctx.registerReceiver(null, ifilter);
			// Only the four listed states pass through unchanged; -1 and every other code collapse
			// to BATTERY_STATUS_UNKNOWN.
			switch(stickyintent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)){
				case BatteryManager.BATTERY_STATUS_CHARGING:
					status = BatteryManager.BATTERY_STATUS_CHARGING;
					break;
				case BatteryManager.BATTERY_STATUS_DISCHARGING:
					status = BatteryManager.BATTERY_STATUS_DISCHARGING;
					break;
				case BatteryManager.BATTERY_STATUS_NOT_CHARGING:
					status = BatteryManager.BATTERY_STATUS_NOT_CHARGING;
					break;
				case BatteryManager.BATTERY_STATUS_FULL:
					status = BatteryManager.BATTERY_STATUS_FULL;
					break;
				default:
					status = BatteryManager.BATTERY_STATUS_UNKNOWN;
					break;
			}
		}catch(Exception ex){
			logger = new ErrorLog();
            logger.writeLog(ctx,"ER","ClsBattery","get_statusprimitive",ex.getMessage());			
		}
		return status;		
	}		
	
	
	/* Obtener Temperatura Primitiva */
	public float getTemperatureValue(Context ctx){
		float temperature = 0;
		try{
			IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
			Intent stickyintent = ctx.registerReceiver(null, ifilter);
			// This is the raw value in tenths of a degree Celsius, for example 312 for 31.2
			// degrees, or -1 when the extra is missing.
			temperature = stickyintent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
		}catch(Exception ex){
			logger = new ErrorLog();
            logger.writeLog(ctx,"ER","ClsBattery","get_tempprimitive",ex.getMessage());			
		}
		return temperature;		
	}		
	
	/* Obtener Temperatura Celsius */
	public String getTemperatureCelsius(Context ctx){	
		
		String temperaturec = "";
		try{
			float temperature1 = 0;
			float temperature2 = 0;
			IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
			Intent stickyintent = ctx.registerReceiver(null, ifilter);
			temperature1 = stickyintent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
			// Dividing the tenths by 10 turns 312 into 31.2, which formats as "31.2°C"; the
			// replace turns a locale comma into a dot.
			temperature2 = temperature1 / 10;
			temperaturec = String.format("%.1f\u00B0C", temperature2).replace(',', '.');			
		}catch(Exception ex){
			logger = new ErrorLog();
            logger.writeLog(ctx,"ER","ClsBattery","get_tempc",ex.getMessage());			
		}
		return temperaturec;
	}
	
	/* Obtener Temperatura Fahrenheit */
	public String getTemperatureFahrenheit(Context ctx){	
		
		String temperaturef = "";
		try{
			float temperature1 = 0;
			double temperature2 = 0;
			IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
			Intent stickyintent = ctx.registerReceiver(null, ifilter);
			temperature1 = stickyintent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, -1);
			// Tenths are converted to degrees and then to Fahrenheit: 312 gives 31.2 * 1.8 + 32 =
			// 88.16, printed as "88.2°F".
			temperature2 = ((temperature1 / 10) * 1.8) + 32;
			temperaturef = String.format("%.1f\u00B0F", temperature2).replace(',', '.');			
		}catch(Exception ex){
			logger = new ErrorLog();
            logger.writeLog(ctx,"ER","ClsBattery","get_tempf",ex.getMessage());			
		}
		
		return temperaturef;
	
	}	
	

	/* Retornar salud de la batería */
	public String getHealth(Context ctx){
		String health = "";
		try{
			
			IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
			Intent stickyintent = ctx.registerReceiver(null, ifilter);
			// A missing extra gives -1, and both that and any unlisted health code fall to the
			// default unknown string.
			int statushealth = stickyintent.getIntExtra(BatteryManager.EXTRA_HEALTH, -1);
			switch(statushealth){
			
				case BatteryManager.BATTERY_HEALTH_UNKNOWN:
					health = ctx.getResources().getString(R.string.str_health_unknown);
					break;
				case BatteryManager.BATTERY_HEALTH_GOOD:
					health = ctx.getResources().getString(R.string.str_health_good);
					break;
				case BatteryManager.BATTERY_HEALTH_OVERHEAT:
					health = ctx.getResources().getString(R.string.str_health_oheat);
					break;
				case BatteryManager.BATTERY_HEALTH_DEAD:
					health = ctx.getResources().getString(R.string.str_health_dead);
					break;
				case BatteryManager.BATTERY_HEALTH_OVER_VOLTAGE:
					health = ctx.getResources().getString(R.string.str_health_ovoltage);
					break;
				case BatteryManager.BATTERY_HEALTH_UNSPECIFIED_FAILURE:
					health = ctx.getResources().getString(R.string.str_health_failure);
					break;
				case BatteryManager.BATTERY_HEALTH_COLD:
					health = ctx.getResources().getString(R.string.str_health_cold);
					break;
				default:
					health = ctx.getResources().getString(R.string.str_health_unknown);
					break;
			
			}
			
		}catch(Exception ex){
			logger = new ErrorLog();
            logger.writeLog(ctx,"ER","ClsBattery","get_health",ex.getMessage());			
		}
		return health;
	}	
	
	/* Obtener Salud Primitiva */
	public int getHealthCode(Context ctx){
		int health = 0;
		try{
			IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
			Intent stickyintent = ctx.registerReceiver(null, ifilter);
			// Returns the raw BatteryManager health constant, -1 when the extra is missing, or 0
			// on failure.
			health = stickyintent.getIntExtra(BatteryManager.EXTRA_HEALTH, -1);
		}catch(Exception ex){
			logger = new ErrorLog();
            logger.writeLog(ctx,"ER","ClsBattery","get_healthprimitive",ex.getMessage());			
		}
		return health;			
	}
	
	/* Obtener Voltaje */
	public String getVoltageText(Context ctx){
		String voltage = "";
		try{
			float voltagetemp = 0;
			String voltagetemp2 = "";
			IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
			Intent stickyintent = ctx.registerReceiver(null, ifilter);
			voltagetemp = stickyintent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1);
			// Readings of 10000 or more are cut to their first four digits through the float's
			// text. For example, 3850000 prints as "3850000.0", keeps "3850", and ends as
			// "3.850V". A reading of 4200 skips this step and ends as "4.200V".
			if(voltagetemp >= 10000){
				voltagetemp2 = Float.toString(voltagetemp).substring(0, 4);
				voltagetemp = Float.parseFloat(voltagetemp2);
			}
			voltagetemp = voltagetemp / 1000;
			voltage = String.format("%.3fV", voltagetemp).replace(',', '.');
		}catch(Exception ex){
			logger = new ErrorLog();
            logger.writeLog(ctx,"ER","ClsBattery","get_voltage",ex.getMessage());			
		}
		return voltage;
	}
	
	/* Obtener Voltaje Primitivo */
	public float getVoltageValue(Context ctx){
		float voltage = 0;
		try{
			String voltagetemp2 = "";
			IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
			Intent stickyintent = ctx.registerReceiver(null, ifilter);
			// This uses the same four-digit cut as getVoltageText, but the value is returned
			// without dividing by 1000, so 4200 stays 4200.
			voltage = stickyintent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, -1);
			if(voltage >= 10000){
				voltagetemp2 = Float.toString(voltage).substring(0, 4);
				voltage = Float.parseFloat(voltagetemp2);
			}				
		}catch(Exception ex){
			logger = new ErrorLog();
            logger.writeLog(ctx,"ER","ClsBattery","get_voltageprimitive",ex.getMessage());			
			// The reset makes any failure, including one in the digit cut, return 0 instead of a
			// partly processed reading.
			voltage = 0;
		}
		return voltage;
	}
	
	/* Obtener Tecnologia */
	public String getTechnology(Context ctx){
		String technology = "";
		try{
			IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
			Intent stickyintent = ctx.registerReceiver(null, ifilter);
			// Bundle.getString returns null when the extra is absent, so this method can return
			// null rather than an empty string.
			technology = stickyintent.getExtras().getString(BatteryManager.EXTRA_TECHNOLOGY);
		}catch(Exception ex){
			logger = new ErrorLog();
            logger.writeLog(ctx,"ER","ClsBattery","get_tech",ex.getMessage());			
		}
		return technology;
	}
	
	/* Obtener if Plugged (Conectado al cargador o no) */
	public boolean isPlugged(Context ctx){
		boolean plugged = false;
		try{
			IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
			Intent stickyintent = ctx.registerReceiver(null, ifilter);
			int statusplugged = stickyintent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
			// Only the AC, USB and wireless codes count as plugged; any other value, including -1
			// for a missing extra and 0, returns false.
			if(statusplugged == BatteryManager.BATTERY_PLUGGED_AC || 
					statusplugged == BatteryManager.BATTERY_PLUGGED_USB || 
							statusplugged == BatteryManager.BATTERY_PLUGGED_WIRELESS){
				plugged = true;
			}
		}catch(Exception ex){
			logger = new ErrorLog();
            logger.writeLog(ctx,"ER","ClsBattery","get_plugged",ex.getMessage());			
		}
		return plugged;
	}
	
	/* Obtener Tipo de Plug */
	public String getPlugType(Context ctx){
		String plugged = "";
		try{
			IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
			Intent stickyintent = ctx.registerReceiver(null, ifilter);
			int statusplugged = stickyintent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
			// Any value other than AC, USB or wireless, including -1 and 0, maps to the unknown
			// plug string.
			switch(statusplugged){
				case BatteryManager.BATTERY_PLUGGED_AC:
					plugged = ctx.getResources().getString(R.string.str_plug_ac);
					break;
				case BatteryManager.BATTERY_PLUGGED_USB:
					plugged = ctx.getResources().getString(R.string.str_plug_usb);
					break;
				case BatteryManager.BATTERY_PLUGGED_WIRELESS:
					plugged = ctx.getResources().getString(R.string.str_plug_wireless);
					break;
				default:
					plugged = ctx.getResources().getString(R.string.str_plug_unknown);
					break;			
			}
		}catch(Exception ex){
			logger = new ErrorLog();
            logger.writeLog(ctx,"ER","ClsBattery","get_plug",ex.getMessage());			
		}
		return plugged;
	}
	
	/* Obtener Contador de Carga */
	public String getChargeCounter(Context ctx){
		
		String chargecounter = "";
		try{
			// BatteryManager properties need Lollipop, so older releases get an empty string.
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){				
				// The property is in microampere-hours, and integer division gives whole mAh, so
				// 2850999 becomes "2850mAh". A reading of 0 leaves the result empty.
				int value = ((BatteryManager) ctx.getSystemService(Context.BATTERY_SERVICE)).
						getIntProperty(BatteryManager.BATTERY_PROPERTY_CHARGE_COUNTER);
				if(value != 0){
					value = value / 1000;
					chargecounter = value + "mAh";
				}				
			}else{
				chargecounter = "";
			}
		}catch(Exception ex){
			logger = new ErrorLog();
            logger.writeLog(ctx,"ER","ClsBattery","get_chargecounter",ex.getMessage());			
		}		
		return chargecounter;		
		
	}		
	
	/* Obtener Corriente Promedio */
	public String getCurrentAverage(Context ctx){
		
		String currentaverage = "";
		try{
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
				int value = ((BatteryManager) ctx.getSystemService(Context.BATTERY_SERVICE)).
						getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_AVERAGE);
				if(value != 0){
					// Microamperes become milliamperes by integer division, so any reading between
					// -999 and 999 truncates to 0 and shows nothing.
					value = value / 1000;
					if(value == 0){
						currentaverage = "";
					}else if(value > 0){
						// The sign is inverted in the text: 450000 gives "-450mA" and -1200000
						// gives "+1200mA".
						currentaverage = "-" + value + "mA";
					}else{
						currentaverage = "+" + Math.abs(value) + "mA";
					}									
				}else{
					currentaverage = "";
				}
			}else{
				currentaverage = "";
			}			
		}catch(Exception ex){
			logger = new ErrorLog();
            logger.writeLog(ctx,"ER","ClsBattery","get_currentaverage",ex.getMessage());			
		}
		return currentaverage;
		
	}		
	
	/* Obtener Corriente Actual */
	public String getCurrentNow(Context ctx){
		
		String currentnow = "";
		try{
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
				int value = ((BatteryManager) ctx.getSystemService(Context.BATTERY_SERVICE)).
						getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW);
				if(value != 0){
					// The conversion matches getCurrentAverage: the value is cut to whole
					// milliamperes and its sign inverted in the text, so 300000 shows "-300mA".
					value = value / 1000;
					if(value == 0){
						currentnow = "";
					}else if(value > 0){
						currentnow = "-" + value + "mA";
					}else{
						currentnow = "+" + Math.abs(value) + "mA";
					}									
				}else{
					currentnow = "";
				}
			}else{
				currentnow = "";
			}			
		}catch(Exception ex){
			logger = new ErrorLog();
            logger.writeLog(ctx,"ER","ClsBattery","get_currentnow",ex.getMessage());			
		}
		return currentnow;
		
	}		
	
	/* Obtener Contador de Energía */
	public String getEnergyCounter(Context ctx){
		
		String energycounter = "";
		try{
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){				
				// The counter is in nanowatt-hours, and dividing by 1000000 gives whole
				// milliwatt-hours. For example, 11000000000 becomes "11000mWh", while 0 leaves the
				// result empty.
				long value = ((BatteryManager) ctx.getSystemService(Context.BATTERY_SERVICE)).
						getLongProperty(BatteryManager.BATTERY_PROPERTY_ENERGY_COUNTER);
				if(value != 0){
					value = value / 1000000;
					energycounter = value + "mWh";
				}				
			}else{
				energycounter = "";
			}
		}catch(Exception ex){
			logger = new ErrorLog();
            logger.writeLog(ctx,"ER","ClsBattery","get_energycounter",ex.getMessage());			
		}		
		return energycounter;		
		
	}		

	
}
