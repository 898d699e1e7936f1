/*
 * Estimates how long the battery has left to charge or discharge, and reports recent changes in
 * level, temperature and voltage. getLife decides whether to restart the measurement.
 * calculateLife then compares the current level with a stored baseline of time, level and status,
 * and turns the elapsed time into seconds per percent. setLifeSingle folds that figure into a
 * running value for charging or discharging, which formatLifeBundle turns into "lifeshort" and
 * "lifelong" strings. All of this state lives in the "Life" SharedPreferences file, through the
 * prefs field that every accessor reassigns. getLastChanges runs a worker thread over the
 * "tbattery" table and passes its results back through TempLifePrefs.
 */
package com.solvitix.tbattery;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Status codes used throughout the class are 0 for discharging, not charging or unknown, 1 for
 * charging and 2 for full, as assigned by parseStatus.
 */
public class BatteryLife {
	/**
	 * Given a new ErrorLog inside most catch blocks just before it writes an entry.
	 */
	ErrorLog logger;
	/**
	 * Holds whatever openPrefs last opened; each getter and setter calls openPrefs first, so no
	 * caller has to open it beforehand.
	 */
	SharedPreferences prefs;

	/// Este metodo es para obtener la duracion estimada de la bateria
	public Bundle getLife(Context context, String _status, int _level, int _hourFormat, boolean _reset){
    	// Every path fills this bundle with "lifeshort" and "lifelong"; on failure both keys hold
    	// empty strings.
    	Bundle result = new Bundle();
    	
    	try{   		
    		// A status string that matches none of the known labels, or is null, becomes 0 and is
    		// handled as discharging.
    		int currStatus = parseStatus(context, _status); /// Obtiene el indice de status actual de la bateria
    		long currTime = System.currentTimeMillis(); /// Obtiene el tiempo actual en milisegundos 

    		/// Si "_reset" esta en true, se reinician los parametros cuando ha pasado mas de un minuto desde el primer registro.
    		if (_reset){
        		
    			// A stored time of 0 means no baseline exists yet, so the else branch below forces
    			// a reset.
    			long timeFirst = getTimeFirst(context);
    			if ((timeFirst > 0)&&(currTime > timeFirst)){
    				long seconsDiff = 0;
    				// Both times are truncated to whole seconds before subtracting; for example a
    				// baseline at 10:00:00 and a reading at 10:00:45 give 45, which keeps the
    				// baseline because it is at most 60.
    				seconsDiff = TimeUnit.MILLISECONDS.toSeconds(currTime) - TimeUnit.MILLISECONDS.toSeconds(timeFirst);   				
    				if (seconsDiff <= 60)
    					result = calculateLife(context, currTime, currStatus, _level, _hourFormat, false);
    				else
    					result = calculateLife(context, currTime, currStatus, _level, _hourFormat, true);
    			} else {
					// Reached when no baseline exists or the clock now reads earlier than the
					// baseline; a new baseline is then started at the current reading.
					result = calculateLife(context, currTime, currStatus, _level, _hourFormat, true);
    			}
    		}else{
				// Without a reset request the baseline is never restarted here, although
				// calculateLife can still restart it when the status changes.
				result = calculateLife(context, currTime, currStatus, _level, _hourFormat, false);					
    		}

    	}catch(Exception e){
    		logger = new ErrorLog();
    		logger.writeLog(context, "ER", "ClsLife", "get_life", e.getMessage());    	
    		result.putString("lifeshort", "");
    		result.putString("lifelong", "");    		
    	}    	
    	return result; 
    }
	/// Este es el metodo que se encarga de realizar los calculos
	private Bundle calculateLife(Context context, long _timeNow, int _status, int _level, int _hourFormat, boolean _reset){
		// Returned as built by formatLifeBundle, or filled with empty strings when no positive
		// rate is stored.
		Bundle result = new Bundle();
		try{
			double life = 0;			
			int preStatus = 0;
			long preTime = 0;	 
			int preLevel = 0;
   
   			// A reset saves the current time, level and status as the new baseline. It also sets
   			// the previous level, so the next sample needs a different level before a new rate is
   			// recorded. The estimate shown still uses the stored average.
   			if (_reset){	 /// Se reinician los parametros a su valor actual
   				setTimeFirst(context, _timeNow);
   				setLevelFirst(context, _level);
				setStatusFirst(context, _status);
				setLevelPrev(context, _level);
    			// getLifeValue returns "0" for full, for charging at 100 and for discharging at 0,
    			// so those cases always fall to the empty strings below.
    			life = Double.parseDouble(getLifeValue(context, _status, _level));   				
    			if (life > 0)
    				result = formatLifeBundle(context, life, _status, _level, _hourFormat);
    			else{
    				result.putString("lifeshort", "");
    				result.putString("lifelong", "");
    			}
   			}else{   		
   				// levelfirst is the level when the baseline was taken; levelprev is the last level
   				// that produced a sample. Both are read before any of them is overwritten.
   				preStatus = getStatusFirst(context);
   				preTime = getTimeFirst(context);
   				preLevel = getLevelFirst(context);
   				int preLevelPrev = getLevelPrev(context);
				// A status change (for example from discharging to charging) skips to the outer
				// else and restarts the baseline, so a rate is never measured across two states.
				if (_status == preStatus){
   					if ((preTime > 0)&&(_timeNow > preTime)){
   						long seconsDiff = 0;
   						seconsDiff = TimeUnit.MILLISECONDS.toSeconds(_timeNow) - TimeUnit.MILLISECONDS.toSeconds(preTime);    						
   						// A sample is taken only when the level has moved away from both the
   						// baseline level and the last sampled level, so repeated readings at the
   						// same level add nothing to the average.
   						if ((_level != preLevel)&&(_level != preLevelPrev)){   							
   							int _levelDiff = 0;
   							// The absolute difference makes the rate positive whether the level
   							// rises (charging) or falls (discharging).
   							if (_level > preLevel)
   								_levelDiff = _level - preLevel;
   							else
   								_levelDiff = preLevel - _level;
   							
   							// Total time since the baseline divided by total level change since
   							// the baseline, in whole seconds per percent with the remainder
   							// dropped; for example 1251 s over 80 to 78 gives 1251 / 2 = 625.
   							double _lifeNow = (double)(seconsDiff / _levelDiff);

   							// Storing the sampled level means the next call at this same level
   							// goes to the else branch and only formats the stored value.
   							preLevelPrev = _level;
   							setLevelPrev(context, preLevelPrev); 
							// Merges the new sample into the stored charging or discharging value
							// before that value is read back for display.
							setLifeSingle(context, _status, _level, _lifeNow);
				   			life = Double.parseDouble(getLifeValue(context, _status, _level));
				   			if (life > 0)
				   				result = formatLifeBundle(context, life, _status, _level, _hourFormat);
				   			else{
				    			result.putString("lifeshort", "");
				    			result.putString("lifelong", "");
				   			}							
   						}else{
   				   			// No new sample: the estimate comes from the stored average for the
   				   			// current status.
   				   			life = Double.parseDouble(getLifeValue(context, _status, _level));
				   			if (life > 0)
				   				result = formatLifeBundle(context, life, _status, _level, _hourFormat);
				   			else{
				    			result.putString("lifeshort", "");
				    			result.putString("lifelong", "");
				   			}
   						}
   					}else{
   						// Status matches but the baseline time is missing or later than now, so
   						// the current reading becomes the baseline.
   						setTimeFirst(context, _timeNow);
   						setLevelFirst(context, _level);
   						setStatusFirst(context, _status);
   						setLevelPrev(context, _level); 
   			   			life = Double.parseDouble(getLifeValue(context, _status, _level));
   			   			if (life > 0)
   			   				result = formatLifeBundle(context, life, _status, _level, _hourFormat);
   			   			else{
   			    			result.putString("lifeshort", "");
   			    			result.putString("lifelong", "");
   			   			}   						
   					}
   				}else{
						// Status differs from the baseline status: the baseline is restarted from
						// the current reading so that the next sample measures only the new state.
						setTimeFirst(context, _timeNow);
						setLevelFirst(context, _level);
						setStatusFirst(context, _status);
						setLevelPrev(context, _level); 
		   				life = Double.parseDouble(getLifeValue(context, _status, _level));
		   				if (life > 0)
		   					result = formatLifeBundle(context, life, _status, _level, _hourFormat);
		   				else{
		    				result.putString("lifeshort", "");
		    				result.putString("lifelong", "");
		   				}
   				}
   			}		
		}catch(Exception e){
    		// Any exception, including a failed parse of the stored value, leaves both strings
    		// empty.
    		logger = new ErrorLog();
    		logger.writeLog(context, "ER", "ClsLife", "calculate_life", e.getMessage());    			
    		result.putString("lifeshort", "");
    		result.putString("lifelong", "");			
		}
		return result;
	}
	/// Este metodo es para dar formato
	private Bundle formatLifeBundle(Context context, double _life, int _status, int _level, int _hourFormat){
		// Keys "lifeshort" and "lifelong" differ only in that the long form appends the localized
		// charging or discharging word.
		Bundle result = new Bundle();
		try{
		String _lifeShort;
		String _lifeLong;
		
		if (_life > 0){
			// Full battery: nothing to estimate.
			if (_status == 2){
				_lifeShort = "";
				_lifeLong = "";
			}else if(_status == 1){
				// Charging at 100 percent leaves no percent to fill, so no estimate is shown.
				if (_level == 100){
					_lifeShort = "";
					_lifeLong = "";			
				}else{
					double secons = 0;
					Calendar c = Calendar.getInstance(); 		
					String status = "";		
					String hour_normal = "";
					String hour_plus = "";
					// Localized unit labels are written right after the numbers with no space, as
					// in the number of hours directly followed by the hour label.
					String lblHour = context.getResources().getString(R.string.str_lifehours_clslife);
					String lblMinute = context.getResources().getString(R.string.str_lifeminutes_clslife);
					
					SimpleDateFormat sdf;
					// A format value of 1 selects a 24-hour clock; any other value selects a
					// 12-hour clock with an AM or PM marker.
					if (_hourFormat == 1)
						sdf = new SimpleDateFormat("HH:mm");
					else
						sdf = new SimpleDateFormat("hh:mm a");	
					
					int hour = 0;
					long minute = 0;
					long hourCell = 0;
					long minuteCell = 0;
					
					// The percent still to charge times seconds per percent; for example level 70
					// with the default 72 gives 30 * 72 = 2160 s, which is 0 hours and 36 minutes.
					secons = 100 - _level;
					secons = secons * _life;
					hour = (int)(secons / 3600);
					minute = (int)((secons % 3600) / 60);
					
					// The unrounded hours and minutes are stored before the display rounding
					// below, so other readers of these keys get the raw split.
					setLifetimeHours(context, hour);
					setLifetimeMinutes(context, minute);
					
					status = context.getResources().getString(R.string.str_lifecharging_clslife);
					// Twenty-four hours or more are shown only as the localized over-24 label,
					// with no clock time.
					if (hour >= 24){
						hour_normal = context.getResources().getString(R.string.str_lifeover24_clslife);
						hour_plus = context.getResources().getString(R.string.str_lifeover24_clslife) + " " + status;
					}else{				
						// From 12 to 23 hours, minutes are dropped; for example 13 h 50 min shows
						// as 13 hours.
						if (hour >= 12){
							hourCell = hour;
							minuteCell = 0;
							c.add(Calendar.HOUR, (int)hourCell);
						}else if (hour >= 6){
							// From 6 to 11 hours, minutes are rounded to the nearest half hour: 7
							// h 45 min becomes 8 h, 7 h 25 min becomes 7 h 30 min, and 7 h 10 min
							// becomes 7 h.
							if ((minute >= 41)&&(minute <= 60)){
								hourCell = hour + 1;
								minuteCell = 0;
								c.add(Calendar.HOUR, (int)hourCell);
							}else if ((minute >= 20)&&(minute <= 40)){
								hourCell = hour;
								minuteCell = 30;
								c.add(Calendar.HOUR, (int)hourCell);
								c.add(Calendar.MINUTE, (int)minuteCell);
							}else{
								hourCell = hour;
								minuteCell = 0;
								c.add(Calendar.HOUR, (int)hourCell);
							}
						}else if ((hour > 0)&&(hour < 6)){
							// minute is computed as a remainder divided by 60, so it stays below
							// 60 and under 6 hours the exact hours and minutes are kept.
							if (minute == 60){
								hourCell = hour + 1;
								minuteCell = 0;
								c.add(Calendar.HOUR, (int)hourCell);
							}else{
								hourCell = hour;
								minuteCell = minute;
								c.add(Calendar.HOUR, (int)hourCell);
								c.add(Calendar.MINUTE, (int)minuteCell);
							}
						}else if ((hour == 0)&&(minute <= 5)){
							hour_normal = context.getResources().getString(R.string.str_lifeless5_clslife);
							hour_plus = context.getResources().getString(R.string.str_lifeless5_clslife) + " " + status;
							/// modificando strings
							result.putString("lifeshort", hour_normal);
							result.putString("lifelong", hour_plus);
				    		return result;							
						}else{
							// Zero hours and 6 to 59 minutes: only minutes are added to the clock,
							// so 36 minutes shows as 36 plus the minute label and the time 36
							// minutes from now.
							hourCell = hour;
							minuteCell = minute;
							c.add(Calendar.MINUTE, (int)minuteCell);
						}
											
						String strHour = "";
						String strMinute = "";
						
						// The calendar started at the current time and has had the rounded hours
						// and minutes added, so this is the expected finish time.
						Date curDate = c.getTime();
						
						// A zero part is left out entirely, so 4 h 0 min shows only the hour part.
						if (hourCell > 0)
							strHour = hourCell + lblHour + " ";
						else
							strHour = "";
						if (minuteCell > 0)
							strMinute = minuteCell + lblMinute + " ";
						else
							strMinute = "";
					
						// The clock time is upper-cased so that a 12-hour AM or PM marker appears
						// in capitals.
						hour_normal = strHour + strMinute + "(" + sdf.format(curDate).toUpperCase() + ")";
						hour_plus = strHour + strMinute + "(" + sdf.format(curDate).toUpperCase() + ") " + status;					
					}
					_lifeShort = hour_normal;
					_lifeLong = hour_plus;				
				}		
			}else if(_status == 0){
				if (_level == 0){
					_lifeShort = "";	
					_lifeLong = "";			
				}else{
					double secons = 0;
					Calendar c = Calendar.getInstance(); 		
					String status = "";		
					String hour_normal = "";
					String hour_plus = "";
					String lblHour = context.getResources().getString(R.string.str_lifehours_clslife);
					String lblMinute = context.getResources().getString(R.string.str_lifeminutes_clslife);
					SimpleDateFormat sdf;
					if (_hourFormat == 1)
						sdf = new SimpleDateFormat("HH:mm");
					else
						sdf = new SimpleDateFormat("hh:mm a");	
					
					int hour = 0;
					long minute = 0;
					long hourCell = 0;
					long minuteCell = 0;
					
					// The remaining level times seconds per percent; for example level 50 with the
					// default 288 gives 14400 s, which is 4 h 0 min and shows as 4 hours plus the
					// time four hours from now.
					secons = _level * _life;
					hour = (int)(secons / 3600);
					minute = (int)((secons % 3600) / 60);					
					
					// The same raw split is stored as in the charging branch, so these keys hold
					// whichever direction ran last.
					setLifetimeHours(context, hour);
					setLifetimeMinutes(context, minute);
					
					// The rounding rules below match the charging branch step for step; only this
					// status word differs.
					status = context.getResources().getString(R.string.str_lifedischarging_clslife);
					if (hour >= 24){
						hour_normal = context.getResources().getString(R.string.str_lifeover24_clslife);
						hour_plus = context.getResources().getString(R.string.str_lifeover24_clslife) + " " + status;
					}else{				
						if (hour >= 12){
							hourCell = hour;
							minuteCell = 0;
							c.add(Calendar.HOUR, (int)hourCell);
						}else if (hour >= 6){
							if ((minute >= 41)&&(minute <= 60)){
								hourCell = hour + 1;
								minuteCell = 0;
								c.add(Calendar.HOUR, (int)hourCell);
							}else if ((minute >= 20)&&(minute <= 40)){
								hourCell = hour;
								minuteCell = 30;
								c.add(Calendar.HOUR, (int)hourCell);
								c.add(Calendar.MINUTE, (int)minuteCell);
							}else{
								hourCell = hour;
								minuteCell = 0;
								c.add(Calendar.HOUR, (int)hourCell);
							}
						}else if ((hour > 0)&&(hour < 6)){
							if (minute == 60){
								hourCell = hour + 1;
								minuteCell = 0;
								c.add(Calendar.HOUR, (int)hourCell);
							}else{
								hourCell = hour;
								minuteCell = minute;
								c.add(Calendar.HOUR, (int)hourCell);
								c.add(Calendar.MINUTE, (int)minuteCell);
							}
						}else if ((hour == 0)&&(minute <= 5)){
							// Five minutes or less of discharge left shows the less-than-5 label
							// with the discharging word and returns early.
							hour_normal = context.getResources().getString(R.string.str_lifeless5_clslife);
							hour_plus = context.getResources().getString(R.string.str_lifeless5_clslife) + " " + status;		
							/// modificando strings
							result.putString("lifeshort", hour_normal);
							result.putString("lifelong", hour_plus);
				    		return result;							
						}else{
							hourCell = hour;
							minuteCell = minute;
							c.add(Calendar.MINUTE, (int)minuteCell);
						}
											
						String strHour = "";
						String strMinute = "";
						
						Date curDate = c.getTime();
						
						if (hourCell > 0)
							strHour = hourCell + lblHour + " ";
						else
							strHour = "";
						if (minuteCell > 0)
							strMinute = minuteCell + lblMinute + " ";
						else
							strMinute = "";
					
						hour_normal = strHour + strMinute + "(" + sdf.format(curDate).toUpperCase() + ")";						
						hour_plus = strHour + strMinute + "(" + sdf.format(curDate).toUpperCase() + ") " + status;							
				}		
					_lifeShort = hour_normal;
					_lifeLong = hour_plus;			
				}		
			}else{
				// Any status code other than 0, 1 or 2 gives empty strings.
				_lifeShort = "";
				_lifeLong = "";	
			}
		}else{
			// A rate that is zero or negative means no estimate can be made.
			_lifeShort = "";
			_lifeLong = "";
		}
		/// modificando strings
		result.putString("lifeshort", _lifeShort);
		result.putString("lifelong", _lifeLong);
		}catch(Exception e){
    		logger = new ErrorLog();
    		logger.writeLog(context, "ER", "ClsLife", "get_lifetime", e.getMessage());    			
    		result.putString("lifeshort", "");
    		result.putString("lifelong", "");			
		}
		return result;
	}	
	/// Este metodo es para guardar el lifesingle
	private void setLifeSingle(Context context, int _status, int _level, double _life){
		try{	
			// Nothing is recorded for a full battery, for charging at 100 percent or for
			// discharging at 0 percent, which are the same cases getLifeValue reports as "0".
			if (_status == 2){
				
			}else if(_status == 1){
				if (_level == 100){

				}else{
					/// Sacar la media y guardar la vida Charging (media)
					setLifeCharging(context, _life);
				}
			}else if(_status == 0){
				if (_level == 0){

				}else{
					/// Sacar la media y guardar la vida Discharging (media)
					setLifeDischarging(context, _life);
				}
			}     
		}catch(Exception e){
    		logger = new ErrorLog();
    		logger.writeLog(context, "ER", "ClsLife", "set_lifesingle", e.getMessage());    			
		}
		
	}
	/// Este metodo es para obtener el life value para los horas
	private String getLifeValue(Context context, int _status, int _level){
		// Returned as a string because the stored rates are kept as strings; callers parse it with
		// Double.parseDouble.
		String value = "0";
		try{	
			if (_status == 2){
				value = "0";
			}else if(_status == 1){
				if (_level == 100){
					value = "0";
				}else{
					// Seconds per percent while charging, or the default 72 when nothing is stored
					// yet.
					value = getLifeCharging(context);
				}
			}else if(_status == 0){
				if (_level == 0){
					value = "0";
				}else{
					// Seconds per percent while discharging, or the default 288 when nothing is
					// stored yet.
					value = getLifeDischarging(context);
				}
			}else{
				value = "0";
			}        
		}catch(Exception e){
    		logger = new ErrorLog();
    		logger.writeLog(context, "ER", "ClsLife", "get_lifesingle", e.getMessage());
    		// On failure an empty string is returned instead of "0".
    		value = "";
		}
		return value;
	}
	/// Este meetodo es para obtener inidce del status de la bateria actual
	private int parseStatus(Context context, String _status){
		// Stays 0 when the status matches no label, so unknown input is treated as discharging.
		int result = 0;
		try{			
			// Each comparison is against a localized string resource, so the status text passed in
			// must come from the same resources to match.
			if (_status.equals(context.getResources().getString(R.string.str_status_discharging)))
				result = 0;
			else if (_status.equals(context.getResources().getString(R.string.str_status_notcharging)))
				result = 0;
			else if (_status.equals(context.getResources().getString(R.string.str_status_unknown)))
				result = 0;			
			else if (_status.equals(context.getResources().getString(R.string.str_status_charging)))
				result = 1;
			else if (_status.equals(context.getResources().getString(R.string.str_status_full)))
				result = 2;
		}catch(Exception e){
			result = 0;
		}
		return result;
	}
	/// Metodo para abrir archivo de preferencias
	private void openPrefs(Context context){
		try{
			// The file is "Life", private to this app. Every accessor reopens it and assigns the
			// prefs field.
			prefs = context.getSharedPreferences("Life", Context.MODE_PRIVATE);
		}catch(Exception e){
    		logger = new ErrorLog();
    		logger.writeLog(context, "ER", "ClsLife", "open_sharedlife", e.getMessage());			
		}
	}	
	/// Estos son los Getter y Setter
	public int getStatusFirst(Context context){
		// A failure here is only logged, and the read below still runs.
		try{
			openPrefs(context);
		}catch(Exception e){
    		logger = new ErrorLog();
    		logger.writeLog(context, "ER", "ClsLife", "get_statusfirst", e.getMessage());			
		}
		// 0 is returned when no baseline status has been stored.
		return prefs.getInt("statusfirst", 0);
	}
	public void setStatusFirst(Context context, int _status){
		try{
			openPrefs(context);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt("statusfirst", _status);
			// apply updates the in-memory preferences at once and writes to disk in the
			// background, so a read straight after this call in the same process sees the new
			// value.
			editor.apply();
		}catch(Exception e){
    		logger = new ErrorLog();
    		logger.writeLog(context, "ER", "ClsLife", "set_statusfirst", e.getMessage());			
		}
	}
	
	public long getTimeFirst(Context context){
		try{
			openPrefs(context);
		}catch(Exception e){
    		logger = new ErrorLog();
    		logger.writeLog(context, "ER", "ClsLife", "get_timefirst", e.getMessage());			
		}
		// 0 means no baseline, which getLife and calculateLife treat as a reason to start one.
		return prefs.getLong("timefirst", 0);
	}
	public void setTimeFirst(Context context, long _time){
		try{
			openPrefs(context);			
			SharedPreferences.Editor editor = prefs.edit();
			editor.putLong("timefirst", _time);
			editor.apply();
		}catch(Exception e){
    		logger = new ErrorLog();
    		logger.writeLog(context, "ER", "ClsLife", "set_timefirst", e.getMessage());			
		}
	}
	
	public int getLevelFirst(Context context){
		try{
			openPrefs(context);
		}catch(Exception e){
    		logger = new ErrorLog();
    		logger.writeLog(context, "ER", "ClsLife", "get_levelfirst", e.getMessage());			
		}
		// Returns 0 when no baseline level has been stored.
		return prefs.getInt("levelfirst", 0);
	}
	public void setLevelFirst(Context context, int _level){
		try{
			openPrefs(context);			
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt("levelfirst", _level);
			editor.apply();
		}catch(Exception e){
    		logger = new ErrorLog();
    		logger.writeLog(context, "ER", "ClsLife", "set_levelfirst", e.getMessage());			
		}
	}
	
	public int getLevelPrev(Context context){
		try{
			openPrefs(context);
		}catch(Exception e){
    		logger = new ErrorLog();
    		logger.writeLog(context, "ER", "ClsLife", "get_levelprev", e.getMessage());			
		}
		// Returns 0 until a baseline or a sample has stored a level.
		return prefs.getInt("levelprev", 0);
	}
	public void setLevelPrev(Context context, int _level){
		try{
			openPrefs(context);			
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt("levelprev", _level);
			editor.apply();
		}catch(Exception e){
    		logger = new ErrorLog();
    		logger.writeLog(context, "ER", "ClsLife", "set_levelprev", e.getMessage());			
		}
	}	
	
	public String getLifeCharging(Context context){
		try{
			openPrefs(context);
		}catch(Exception e){
    		logger = new ErrorLog();
    		logger.writeLog(context, "ER", "ClsLife", "get_lifecharging", e.getMessage());			
		}
		// The default of 72 seconds per percent amounts to 7200 s, or 2 hours, for a full charge
		// from 0 to 100.
		return prefs.getString("lifecharging", "72");
	}
	public void setLifeCharging(Context context, double _life){
		try{
			// A sample of zero or less is ignored and nothing is written.
			if (_life > 0){
				// The stored value and the sample are compared by how far the smaller is below the
				// larger, as a percent of the larger.
				double lifecharging = Double.parseDouble(getLifeCharging(context));
				if (lifecharging > 0){
					double average = 0;
					double percentageTest = 0;
					if (lifecharging > _life){
						// For example stored 72 and sample 60 give 60 * 100 / 72 = 83.33, so the
						// gap is 16.67 percent.
						percentageTest = (_life * 100) / lifecharging;
						percentageTest = 100 - percentageTest;						
					}else if(lifecharging < _life){
						percentageTest = (lifecharging * 100) / _life;
						percentageTest = 100 - percentageTest;						
					}else{
						// Equal values give a gap of 0, and the check below then skips the write
						// because the value would not change.
						percentageTest = 0;
					}
					
					if (percentageTest != 0){						
						// A gap of up to 40 percent is averaged straight in; for example 72 and 60
						// give 66.
						if ((percentageTest > 0)&&(percentageTest <= 40))
							average = (lifecharging + _life) / (double)2;		
						else{
							// A larger gap is capped: the sample is replaced by the stored value
							// shifted 40 percent toward it. For example stored 72 and sample 30
							// (gap 58.33) use 72 - 28.8 = 43.2 and store (72 + 43.2) / 2 = 57.6.
							// Each step can therefore move the value by at most 20 percent.
							if (lifecharging > _life){
								double percent = (lifecharging * 40) / 100;
								percent = lifecharging - percent;
								average = (lifecharging + percent) / 2;								
							}else{
								double percent = (lifecharging * 40) / 100;
								percent = lifecharging + percent;
								average = (lifecharging + percent) / 2;								
							}
						}
						openPrefs(context);
						SharedPreferences.Editor editor = prefs.edit();
						editor.putString("lifecharging", String.valueOf(average));
						editor.apply();
					}
				}else{
					// A stored value of zero or less is replaced by the sample as it stands, with
					// no averaging.
					openPrefs(context);
					SharedPreferences.Editor editor = prefs.edit();
					editor.putString("lifecharging", String.valueOf(_life));
					editor.apply();					
				}
			}
		}catch(Exception e){
    		logger = new ErrorLog();
    		logger.writeLog(context, "ER", "ClsLife", "set_lifecharging", e.getMessage());			
		}
	}
	
	public String getLifeDischarging(Context context){
		try{
			openPrefs(context);
		}catch(Exception e){
    		logger = new ErrorLog();
    		logger.writeLog(context, "ER", "ClsLife", "get_lifedischarging", e.getMessage());			
		}
		// The default of 288 seconds per percent amounts to 28800 s, or 8 hours, from 100 to 0.
		return prefs.getString("lifedischarging", "288");
	}
	public void setLifeDischarging(Context context, double _life){
		try{
			// Uses the same blend as setLifeCharging: a gap of up to 40 percent is averaged, and a
			// larger gap moves the value by at most 20 percent. For example stored 288 and sample
			// 100 (gap 65.3) store (288 + 172.8) / 2 = 230.4.
			if (_life > 0){
				double lifeDischarging = Double.parseDouble(getLifeDischarging(context));				
				if (lifeDischarging > 0){
					double average = 0;
					double percentageTest = 0;
					if (lifeDischarging > _life){
						percentageTest = (_life * 100) / lifeDischarging;						
						percentageTest = 100 - percentageTest;						
					}else if(lifeDischarging < _life){
						percentageTest = (lifeDischarging * 100) / _life;						
						percentageTest = 100 - percentageTest;						
					}else{
						percentageTest = 0;
					}
					
					if (percentageTest != 0){						
						if ((percentageTest > 0)&&(percentageTest <= 40))
							average = (lifeDischarging + _life) / (double)2;						
						else{
							if (lifeDischarging > _life){
								double percent = (lifeDischarging * 40) / 100;
								percent = lifeDischarging - percent;
								average = (lifeDischarging + percent) / 2;								
							}else{
								double percent = (lifeDischarging * 40) / 100;
								percent = lifeDischarging + percent;
								average = (lifeDischarging + percent) / 2;								
							}
						}
						// Written only when the blended value differs from the stored one.
						openPrefs(context);
						SharedPreferences.Editor editor = prefs.edit();
						editor.putString("lifedischarging", String.valueOf(average));
						editor.apply();
					}
				}else{
					openPrefs(context);
					SharedPreferences.Editor editor = prefs.edit();
					editor.putString("lifedischarging", String.valueOf(_life));
					editor.apply();					
				}
			}
		}catch(Exception e){
    		logger = new ErrorLog();
    		logger.writeLog(context, "ER", "ClsLife", "set_lifedischarging", e.getMessage());			
		}
	}
	
	public String getTimeEstimated(Context context, String _status){
		try{
			double life = 0;
			// Only the exact string "charging" selects the charging rate; any other value selects
			// discharging.
			if (_status.equals("charging")){
				// The rate is read twice, once for the check and once for the value; "-" is
				// returned when it is not positive.
				if (Double.parseDouble(getLifeCharging(context)) > 0)
					life = Double.parseDouble(getLifeCharging(context));
				else
					return "-";
			}else{
				if (Double.parseDouble(getLifeDischarging(context)) > 0)
					life = Double.parseDouble(getLifeDischarging(context));
				else
					return "-";
			}
			
			double secons = 0;	
			Calendar c = Calendar.getInstance(); 		
			String hour_normal = "";
			String lblHour = context.getResources().getString(R.string.str_lifehours_clslife);
			String lblMinute = context.getResources().getString(R.string.str_lifeminutes_clslife);
			
			int hour = 0;
			long minute = 0;
			long hourCell = 0;
			long minuteCell = 0;
			
			secons = 100;
			// The time for a full 0-to-100 span at the stored rate; for example the default 288
			// gives 28800 s, which is 8 hours, and the default 72 gives 2 hours.
			secons = secons * life;
			hour = (int)(secons / 3600);
			minute = (int)((secons % 3600) / 60);
						
			// Rounding follows formatLifeBundle, but the result has only the duration, with no
			// clock time and no status word.
			if (hour >= 24){
				hour_normal = context.getResources().getString(R.string.str_lifeover24_clslife);
			}else{				
				if (hour >= 12){
					hourCell = hour;
					minuteCell = 0;
					// The calendar is advanced here as in formatLifeBundle, but its time is never
					// read in this method.
					c.add(Calendar.HOUR, (int)hourCell);
				}else if (hour >= 6){
					if ((minute >= 41)&&(minute <= 60)){
						hourCell = hour + 1;
						minuteCell = 0;
						c.add(Calendar.HOUR, (int)hourCell);
					}else if ((minute >= 20)&&(minute <= 40)){
						hourCell = hour;
						minuteCell = 30;
						c.add(Calendar.HOUR, (int)hourCell);
						c.add(Calendar.MINUTE, (int)minuteCell);
					}else{
						hourCell = hour;
						minuteCell = 0;
						c.add(Calendar.HOUR, (int)hourCell);
					}
				}else if ((hour > 0)&&(hour < 6)){
					if (minute == 60){
						hourCell = hour + 1;
						minuteCell = 0;
						c.add(Calendar.HOUR, (int)hourCell);
					}else{
						hourCell = hour;
						minuteCell = minute;
						c.add(Calendar.HOUR, (int)hourCell);
						c.add(Calendar.MINUTE, (int)minuteCell);
					}
				}else if ((hour == 0)&&(minute <= 5)){
					hour_normal = context.getResources().getString(R.string.str_lifeless5_clslife);
					return hour_normal;				
				}else{
					hourCell = hour;
					minuteCell = minute;
					c.add(Calendar.MINUTE, (int)minuteCell);
				}
									
				String strHour = "";
				String strMinute = "";
				
				if (hourCell > 0)
					strHour = hourCell + lblHour + " ";
				else
					strHour = "";
				if (minuteCell > 0)
					strMinute = minuteCell + lblMinute + " ";
				else
					strMinute = "";
			
				// The result keeps the trailing space that follows each part.
				hour_normal = strHour + strMinute;
		}		
		return hour_normal;
		}catch(Exception e){
    		logger.writeLog(context, "ER", "ClsLife", "get_timeestimated", e.getMessage());
    		return "-";
		}
	}
	public String getPercentEstimated(Context context, String _status){
		try{	
			double life = 0;
			if (_status.equals("charging")){
				if (Double.parseDouble(getLifeCharging(context)) > 0)
					life = Double.parseDouble(getLifeCharging(context));
				else
					return "-";
			}else{
				if (Double.parseDouble(getLifeDischarging(context)) > 0)
					life = Double.parseDouble(getLifeDischarging(context));
				else
					return "-";
			}			
			
			double secons = 0;
			double percent = 0;
			
			secons = 3600;			
			// Converts seconds per percent into percent per hour, rounded; for example the default
			// 288 gives 3600 / 288 = 12.5, which rounds to 13 and shows as "13%", and 72 gives
			// 50%.
			percent = Math.round(secons / life);
			
			String _percent;
			// More than 100 percent an hour is shown as the localized over label, and 0 as "-".
			if (percent > 0){
				if (percent > 100)
					_percent = context.getResources().getString(R.string.str_percentover_lytactmain);
				else
					_percent = String.valueOf((int)percent) + "%";
			}else{
				_percent = "-";
			}
			return _percent;
		}catch(Exception e){
    		logger.writeLog(context, "ER", "ClsLife", "get_percentestimated", e.getMessage());
    		return "-";
		}
	}
	
	/**
	 * Called from formatLifeBundle with the unrounded hours before display rounding.
	 */
	public void setLifetimeHours(Context context, long _hours){
		try{
			openPrefs(context);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putLong("lifetimehoursprimitive", _hours);
			editor.apply();
		}catch(Exception e){
    		logger = new ErrorLog();
    		logger.writeLog(context, "ER", "ClsLife", "set_lifetimeprimitive", e.getMessage());			
		}		
	}	
	public long getLifetimeHours(Context context){
		try{
			openPrefs(context);
		}catch(Exception e){
    		logger = new ErrorLog();
    		logger.writeLog(context, "ER", "ClsLife", "get_lifetimehoursprimitive", e.getMessage());			
		}
		return prefs.getLong("lifetimehoursprimitive", 0);		
	}
	/**
	 * Called from formatLifeBundle with the unrounded minutes, 0 to 59.
	 */
	public void setLifetimeMinutes(Context context, long _minutes){
		try{
			openPrefs(context);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putLong("lifetimeminutesprimitive", _minutes);
			editor.apply();
		}catch(Exception e){
    		logger = new ErrorLog();
    		logger.writeLog(context, "ER", "ClsLife", "set_lifetimeprimitive", e.getMessage());			
		}		
	}	
	public long getLifetimeMinutes(Context context){
		try{
			openPrefs(context);
		}catch(Exception e){
    		logger = new ErrorLog();
    		logger.writeLog(context, "ER", "ClsLife", "get_lifetimeminutesprimitive", e.getMessage());			
		}
		return prefs.getLong("lifetimeminutesprimitive", 0);		
	}
	
	/**
	 * Stored as given; no method in this class changes this count by itself.
	 */
	public void setChargingCount(Context context, int _charging){
		try{
			openPrefs(context);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt("chargingcount", _charging);
			editor.apply();
		}catch(Exception e){
    		logger = new ErrorLog();
    		logger.writeLog(context, "ER", "ClsLife", "set_chargingcount", e.getMessage());			
		}		
	}	
	public int getChargingCount(Context context){
		try{
			openPrefs(context);
		}catch(Exception e){
    		logger = new ErrorLog();
    		logger.writeLog(context, "ER", "ClsLife", "get_chargingcount", e.getMessage());			
		}
		return prefs.getInt("chargingcount", 0);
	}
	
	/**
	 * A separate key from the count itself, holding whatever status value the caller passes.
	 */
	public void setChargingCountLastStatus(Context context, int _charging){
		try{
			openPrefs(context);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt("chargingcountlaststatus", _charging);
			editor.apply();
		}catch(Exception e){
    		logger = new ErrorLog();
    		logger.writeLog(context, "ER", "ClsLife", "set_chargingcountlaststatus", e.getMessage());			
		}		
	}	
	public int getChargingCountLastStatus(Context context){
		try{
			openPrefs(context);
		}catch(Exception e){
    		logger = new ErrorLog();
    		logger.writeLog(context, "ER", "ClsLife", "get_chargingcountlaststatus", e.getMessage());			
		}
		return prefs.getInt("chargingcountlaststatus", 0);
	}	
	public void setCleanDbDateTime(Context context, String _datetime){
		try{
			openPrefs(context);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("cleandbdatetime", _datetime);
			editor.apply();
		}catch(Exception e){
    		logger = new ErrorLog();
    		logger.writeLog(context, "ER", "ClsLife", "set_cleandbdatetime", e.getMessage());			
		}		
	}	
	public String getCleanDbDateTime(Context context){
		try{
			openPrefs(context);
		}catch(Exception e){
    		logger = new ErrorLog();
    		logger.writeLog(context, "ER", "ClsLife", "get_cleandbdatetime", e.getMessage());			
		}
		// "0" is returned when nothing has been stored.
		return prefs.getString("cleandbdatetime", "0");
	}
	
	/// Thread para obtener ultimos cambios
	private class LastChangesTask extends Thread{
		/**
		 * The caller passes the current readings here; each change below is this start value minus
		 * an older stored value.
		 */
		Context context;
		int startLevel = 0;
		float startTemp = 0;
		float startVolt = 0;
		
		public LastChangesTask(Context _context, int _startLevel, float _startTemp, float _startVolt){
			this.context = _context;
			this.startLevel = _startLevel;
			this.startTemp = _startTemp;
			this.startVolt = _startVolt;
		}
		@Override
		public void run(){			
			// Results go into TempLifePrefs instead of a return value, because run cannot return
			// anything to getLastChanges.
			TempLifePrefs tempLife = new TempLifePrefs();
			DatabaseHelper databaseHelper = new DatabaseHelper(context);
			SQLiteDatabase db = databaseHelper.getReadableDatabase();
			AppSettings appSet = new AppSettings();
			try{
				// Every row of "tbattery", newest first by the datetime column, so the loop can
				// stop at the first row that is too old.
				Cursor c = db.query
						(
							"tbattery", 
							null, 
							null, 
							null, 
							null, 
							null, 
							"datetime DESC"
						);
				c.moveToFirst();
				int level = 0;
				float temperature = 0;
				float voltage = 0;
				
				int newLevel30 = 0;
				float newTemperature30 = 0;
				float newVoltage30 = 0;
				
				int newLevel3hours = 0;
				float newTemperature3hours = 0;
				float newVoltage3hours = 0;
				// With no rows the loop is skipped and every change stays 0, so the strings below
				// become "0%", "0.0" degrees and "0.000V".
				if (c.getCount() >= 1){
					long timeNow = 0;			
					timeNow = System.currentTimeMillis();
					do {
						long datetime = 0;
						// datetime is read as text and parsed as epoch milliseconds; both times
						// are cut to whole minutes before subtracting.
						datetime = Long.parseLong(c.getString(c.getColumnIndex("datetime")));
						long timeDiff = 0;
						timeDiff = (TimeUnit.MILLISECONDS.toMinutes(timeNow) - TimeUnit.MILLISECONDS.toMinutes(datetime));
						// Rows are visited newest to oldest, so each row within 30 minutes
						// overwrites the previous one. The change that remains is against the
						// oldest row in that window, and it is also the 3-hour change so far.
						if (timeDiff <= 30){
							level = c.getInt(c.getColumnIndex("level"));
							temperature = c.getFloat(c.getColumnIndex("temperature"));
							voltage = c.getFloat(c.getColumnIndex("voltage"));
							newLevel30 = startLevel - level;
							newTemperature30 = startTemp - temperature;
							newVoltage30 = startVolt - voltage;
							newLevel3hours = startLevel - level;
							newTemperature3hours = startTemp - temperature;
							newVoltage3hours = startVolt - voltage;
						}else{
							// The first row older than 180 minutes ends the scan, because every
							// later row in this order is older still.
							if(timeDiff > 180){
								c.moveToLast();									
								break;
							}else{
								// Rows from 31 to 180 minutes old update only the 3-hour change,
								// which ends up against the oldest row within three hours.
								level = c.getInt(c.getColumnIndex("level"));
								temperature = c.getFloat(c.getColumnIndex("temperature"));
								voltage = c.getFloat(c.getColumnIndex("voltage"));
								newLevel3hours = startLevel - level;
								newTemperature3hours = startTemp - temperature;
								newVoltage3hours = startVolt - voltage;
							}
						}
					}while(c.moveToNext());
				}
				
				String strLevel = "";
				String strTemperature = "";
				String strVoltage = "";
				/// Procesando lo de 30 miniutos
				strLevel = newLevel30 + "%";
				
				// Unit setting 1 selects Fahrenheit. The stored temperature divided by 10 gives
				// degrees, and because this is a difference it is only scaled by 1.8, with no
				// 32-degree offset.
				if (appSet.getUnit(context) == 1){
					double tF;
					String tFs;					
					tF = (newTemperature30 / 10);
					tF = (tF * 1.8);
					tFs = String.format("%.1f", tF);
					strTemperature = tFs + "\u00B0F";
				}else{
					strTemperature = String.format("%.1f", newTemperature30 / 10); 
					strTemperature += "\u00B0C";
				}
				
				// String.format follows the default locale, which may use a comma for decimals; a
				// dot is forced here to keep the format the same.
				strTemperature = strTemperature.replace(',', '.');				
				
				// The stored voltage is divided by 1000 and shown with three decimals in volts.
				strVoltage = String.format("%.3fV", newVoltage30 / 1000);
				strVoltage = strVoltage.replace(',', '.');
				
				// Only positive changes get an explicit "+"; negative values already carry "-"
				// from formatting, and zero has no sign.
				if (newLevel30 > 0)
					strLevel = "+" + strLevel;
			
				if (newTemperature30 > 0)
					strTemperature = "+" + strTemperature;
			
				if (newVoltage30 > 0)
					strVoltage = "+" + strVoltage;				
				/// Procesando lo de 3 horas
				String strLevel3hours = newLevel3hours + "%";
				
				String strTemperature3hours;
				if (appSet.getUnit(context) == 1){
					double tF;
					String tFs;
					tF = (newTemperature3hours / 10);
					tF = (tF * 1.8);
					tFs = String.format("%.1f", tF);
					strTemperature3hours = tFs + "\u00B0F";
				}else{
					strTemperature3hours = String.format("%.1f", newTemperature3hours / 10); 
					strTemperature3hours += "\u00B0C";
				}
				
				strTemperature3hours = strTemperature3hours.replace(',', '.');
				String strVoltage3hours = String.format("%.3fV", newVoltage3hours / 1000);
				strVoltage3hours = strVoltage3hours.replace(',', '.');

				if (newLevel3hours > 0)
					strLevel3hours = "+" + strLevel3hours;
			
				if (newTemperature3hours > 0)
					strTemperature3hours = "+" + strTemperature3hours;
			
				if (newVoltage3hours > 0)
					strVoltage3hours = "+" + strVoltage3hours;
					
				// All six values are written before the cursor closes, and getLastChanges reads
				// them back after join.
				tempLife.setLevel30minutes(context, strLevel);
				tempLife.setTemperature30minutes(context, strTemperature);
				tempLife.setVoltage30minutes(context, strVoltage);
				
				tempLife.setLevel3hours(context, strLevel3hours);
				tempLife.setTemperature3hours(context, strTemperature3hours);
				tempLife.setVoltage3hours(context, strVoltage3hours);
				
				// The cursor and helper are closed only when everything above succeeds; the catch
				// closes only the helper.
				c.close();
				databaseHelper.close();
			}catch(Exception e){
				logger = new ErrorLog();					
				logger.writeLog(context, "ER", "thrd_lastchanges", "run", e.getMessage());				
				databaseHelper.close();
				
				// On any failure all six values are set to empty strings, so getLastChanges
				// returns empty text instead of values from an earlier run.
				tempLife.setLevel30minutes(context, "");
				tempLife.setTemperature30minutes(context, "");
				tempLife.setVoltage30minutes(context, "");
				
				tempLife.setLevel3hours(context, "");
				tempLife.setTemperature3hours(context, "");
				tempLife.setVoltage3hours(context, "");
			}
		}
	}
	/// Metodo para obtener ultimos cambios
	public Bundle getLastChanges(Context context, int level, float temperature, float voltage){
		Bundle result = new Bundle();
		TempLifePrefs tempLife = new TempLifePrefs();
		try{
			// The current level, temperature and voltage are the reference that the stored history
			// is compared against.
			LastChangesTask lastChanges = new LastChangesTask(context, level, temperature, voltage);
			lastChanges.start();
			// join blocks the calling thread until the worker has finished, so the reads below see
			// what run wrote; the thread therefore adds no concurrency for the caller.
			lastChanges.join();
			result.putString("level30minutes", tempLife.getLevel30minutes(context));
			result.putString("temperature30minutes", tempLife.getTemperature30minutes(context));
			result.putString("voltage30minutes", tempLife.getVoltage30minutes(context));
			
			result.putString("level3hours", tempLife.getLevel3hours(context));
			result.putString("temperature3hours", tempLife.getTemperature3hours(context));
			result.putString("voltage3hours", tempLife.getVoltage3hours(context));			
		}catch(Exception e){
    		logger = new ErrorLog();
    		logger.writeLog(context, "ER", "ClsLife", "get_lastchanges", e.getMessage());
    		// Reached if starting or joining the thread fails, for example when the wait is
    		// interrupted; all six keys then hold empty strings.
    		result.putString("level30minutes", "");
    		result.putString("temperature30minutes", "");
    		result.putString("voltage30minutes", "");
    		result.putString("level3hours", "");
    		result.putString("temperature3hours", "");	
    		result.putString("voltage3hours", "");		
		}
		return result;
		
	}
}
