/*
 * Runs the app's main battery screen. It shows a circular level bar with a percentage and a
 * plugged or unplugged icon, fed by the system ACTION_BATTERY_CHANGED broadcast, and a table of
 * temperature, voltage, capacity, health, estimates and recent history, fed by a custom broadcast
 * that carries string extras. onCreate fills every field in initializeVariables, then wires the
 * toolbar, drawer, ads and click handlers, may show a welcome dialog, restarts SrvMain and
 * registers both receivers; onPause unregisters them and onResume registers them again, with two
 * flags tracking which are registered. The capacity and charging-count dialogs store their values
 * through AppSettings and BatteryLife and then restart SrvMain. Most methods catch their own
 * exceptions and log them through ErrorLog, so a failure only stops the rest of that one method.
 */
package com.solvitix.tbattery;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.Toolbar;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import biz.kasual.materialnumberpicker.MaterialNumberPicker;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Implements the drawer's item listener so initializeLayout can pass this activity straight to the
 * NavigationView.
 */
public class ActMain extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener { 
	/* Variables */
	//Base element
	Context appContext;
	/**
	 * Logger used by almost every catch block. It is assigned in initializeVariables, so any
	 * failure before that assignment would itself fail inside the catch.
	 */
	ErrorLog errorLogger;
	/**
	 * Persisted settings read and written with a Context on each call: capacity mode (0 default, 1
	 * alternative, 2 manual), manual capacity, first-start flag, animation switch, temperature
	 * unit, ad counter and the restart flag.
	 */
	AppSettings settingsStore;
	/**
	 * Reads the current level and plugged state from a Context; only the battery receiver uses it.
	 */
	BatteryInfo batteryReader;
	/**
	 * Holds the charging count edited in the count dialog and the life charging and discharging
	 * totals that showWelcome parses as doubles.
	 */
	BatteryLife chargeStore;


	//Elements
	Toolbar toolbar;
	/**
	 * Ties the drawer to the toolbar's menu button; created and synced in initializeLayout.
	 */
	ActionBarDrawerToggle toggle;

	NavigationView navigationView;
	DrawerLayout drawerLayout;
	/**
	 * Sized as a square in adjustLayout, 64 pixels smaller than the level bar on each side.
	 */
	RelativeLayout topLayout;

	/**
	 * Circular level bar; its progress is set either step by step by the animation or directly by
	 * the battery receiver.
	 */
	ProgressBar levelProgress;
	TextView levelText;
	ImageView levelIcon;
	TextView temperatureText;
	TextView statusText;
	/**
	 * Tapping this row opens the battery capacity dialog.
	 */
	RelativeLayout capacityLayout;
	TextView capacityText;
	TextView voltageText;

	TextView healthText;
	TextView technologyText;
	TextView dischargeTimeText;
	TextView chargeTimeText;
	TextView dischargePercentText;
	TextView chargePercentText;
	TextView plugText;
	/**
	 * Tapping this row opens the charging count picker.
	 */
	RelativeLayout chargingCountLayout;
	TextView chargingCountText;
	TextView currentAverageText;
	TextView currentNowText;
	TextView chargeCounterText;
	TextView energyCounterText;

	/**
	 * These four rows are shown or hidden in pairs by srvReceiver, depending on whether the
	 * service sent the optional current and counter values.
	 */
	RelativeLayout currentAverageLayout;
	RelativeLayout currentNowLayout;
	RelativeLayout chargeCounterLayout;
	RelativeLayout energyCounterLayout;

	TextView level30mText;
	TextView temperature30mText;
	TextView voltage30mText;
	TextView level3hText;
	TextView temperature3hText;
	TextView voltage3hText;


	/**
	 * Opens the system battery usage screen when one exists.
	 */
	Button statisticsButton;

	// level proggress bar animation	
	Handler animHandler;
	/**
	 * Handler and Runnable pairs for the two alternating halves of the level animation; each half
	 * replaces its own pair on every step.
	 */
	Handler waitHandler;
	Runnable animRunnable;
	Runnable waitRunnable;

	/**
	 * Last percentage drawn by the animation. A value of 0 means no animation is running, and only
	 * then does the battery receiver write the level directly.
	 */
	int animatedLevel = 0;
	/**
	 * Level the animation runs up to. The battery receiver overwrites it on each broadcast, so a
	 * running animation ends at the newest reading.
	 */
	int targetLevel = 0;
	/**
	 * Makes the animation run at most once per activity instance, on the first battery broadcast
	 * and only when the animation setting is 1.
	 */
	boolean firstRun = true;

	//Welcome
	AlertDialog.Builder welcomeBuilder;
	/**
	 * Each dialog below is created once from its builder in initializeVariables; its inflated view
	 * is attached with setView each time it is shown.
	 */
	AlertDialog welcomeDialog;
	LayoutInflater welcomeInflater;
	View welcomeView;

	Button welcomeOkButton;

	//Battery capacity
	AlertDialog.Builder capacityBuilder;
	AlertDialog capacityDialog;
	LayoutInflater capacityInflater;
	View capacityView;

	/**
	 * The three capacity-mode choices. Their click handlers only enable or disable the manual
	 * field, and showBatteryCapacityDialog sets all three checked states explicitly.
	 */
	AppCompatRadioButton defaultCapacityRadio;
	AppCompatRadioButton alternativeCapacityRadio;
	AppCompatRadioButton manualCapacityRadio;
	EditText capacityEdit;
	Button capacityOkButton;

	//Email capacity
	AlertDialog.Builder emailBuilder;
	AlertDialog emailDialog;
	LayoutInflater emailInflater;
	View emailView;

	Button emailOkButton;
	Button emailNoButton;

	//Life charging count
	AlertDialog.Builder lifeDialogBuilder;
	AlertDialog lifeDialog;
	LayoutInflater lifeInflater;
	View lifeView;

	/**
	 * Picker for the charging count; showChargingCountDialog sets its range to 0 through 4999 each
	 * time the dialog opens.
	 */
	MaterialNumberPicker lifeNumberPicker;
	Button lifeOkButton;

	//Receiver state
	boolean batteryReceiverRegistered;
	/**
	 * Flags guard each unregisterReceiver call, since unregistering a receiver that is not
	 * registered throws IllegalArgumentException.
	 */
	boolean srvReceiverRegistered;


	//Advertising
	AdView bannerAd;
	/**
	 * Interstitial ad created in initializeVariables; initializeInterstitialAd sets its unit id
	 * and loads it only after the stored counter passes 3.
	 */
	InterstitialAd interstitialAd;

	/* Methods */
	//Check running service
	private boolean isServiceRunning(Class<?> type){ 
		// Compares the given class name with each running service that ActivityManager reports.
		// Any exception is logged and the method falls through to false, so restartService then
		// skips stopService and only starts the service.
		try{
			ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);

			// Integer.MAX_VALUE asks for every running service rather than a capped list.
			for (ActivityManager.RunningServiceInfo service : activityManager.getRunningServices(Integer.MAX_VALUE)) {
				if (type.getName().equals(service.service.getClassName())) {                    
					return true;
				}
			}
		}catch(Exception ex){
			errorLogger.writeLog(appContext, "ER", "ActMain", "check_service", ex.getMessage());
		}
		return false;
	}

	//Animated basic progress bar
	private void animateLevel(int delay) {
		// Schedules one step of the level animation after delay ms. Each call makes a fresh Handler
		// and Runnable, so only the newest pair is kept in the fields. The Handler is created on
		// the thread that calls animateLevel(), which is the main thread when called from the
		// battery receiver.
		try {
			animHandler = null;
			animHandler = new Handler();
			animRunnable = null;
			animRunnable = new Runnable() {				
				@Override
				public void run() {
					try{
						// The counter rises before it is checked, so the first drawn step is 1%
						// and a target of 0 goes straight to the final branch.
						animatedLevel = animatedLevel + 1;
						if (animatedLevel <= targetLevel) {
							levelProgress.setProgress(animatedLevel);			
							levelProgress.invalidate();
							levelText.setText(animatedLevel + "%");
							waitLevelAnimation(1);
						}else{
							// Final step: the bar shows the exact target and both counters go back
							// to 0, which lets the battery receiver update the bar directly again.
							levelProgress.setProgress(targetLevel);
							levelText.setText(targetLevel + "%");
							animatedLevel = 0;
							targetLevel = 0;

							animHandler.removeCallbacks(this);
							waitHandler.removeCallbacks(this);
						}
					}catch(Exception ex){ }
				}
			};
			// The battery receiver passes 1, so the first step is drawn almost at once.
			animHandler.postDelayed(animRunnable, delay);	
		} catch (Exception ex) {
			errorLogger.writeLog(appContext, "ER", "ActMain", "prgbarlevel_animation", ex.getMessage());
		}
	}

	/**
	 * Second half of the level animation, run alternately with animateLevel(). animateLevel() shows
	 * one step and calls waitLevelAnimation(1); waitLevelAnimation() then picks the delay before
	 * the next step from how far the bar still is from targetLevel. Only 0% to targetLevel is
	 * animated, one percent at a time, and both counters end back at 0.
	 */
	private void waitLevelAnimation(int delay) {
		try {
			waitHandler = null;
			waitHandler = new Handler();
			waitRunnable = null;
			waitRunnable = new Runnable() {				
				@Override
				public void run() {
					// Checked again when the wait ends, because a battery broadcast may have
					// lowered targetLevel during the delay.
					if (animatedLevel <= targetLevel) {					
						// Worked example with targetLevel 80: after showing 1 through 65 the next
						// step waits 5 ms, after 66 through 72 it waits 50 ms, and after 73
						// through 80 it waits 150 ms. The step after 80 takes the final branch in
						// animateLevel().
						if (animatedLevel < targetLevel - 14){
							animateLevel(5);
						}else if(animatedLevel < targetLevel - 7){
							animateLevel(50);
						}else{
							animateLevel(150);
						}
					}else{
						// Reached when targetLevel dropped below the drawn value during the wait;
						// for example drawn 50 with a new target of 45 snaps the bar to 45 and
						// ends the animation.
						levelProgress.setProgress(targetLevel);
						levelText.setText(targetLevel + "%");
						animatedLevel = 0;
						targetLevel = 0;

						animHandler.removeCallbacks(this);
						waitHandler.removeCallbacks(this);
					}
				}
			};
			// animateLevel always passes 1, so the wait itself is one millisecond and the visible
			// pacing comes from the delays chosen inside the runnable.
			waitHandler.postDelayed(waitRunnable, delay);	
		} catch (Exception ex) {
			errorLogger.writeLog(appContext, "ER", "ActMain", "prgbarlevel_animationwait", ex.getMessage());
		}
	}

	//On click
	private void initializeClicks() {
		// Attaches every click, key and editor handler. It needs the views and dialogs that
		// initializeVariables() assigned.
		try {
			//Capacity layout
			capacityLayout.setOnClickListener(new View.OnClickListener(){
				// Each handler has its own try block, so an error in one dialog action is logged
				// under that handler's tag and the others keep working.
				public void onClick(View v){
					try{
						showBatteryCapacityDialog();
					}catch(Exception ex) {
						errorLogger.writeLog(appContext, "ER", "rltcapacity", "setOnClickListener", ex.getMessage());						
					}
				}
			});

			//Charging count layout
			chargingCountLayout.setOnClickListener(new View.OnClickListener(){
				public void onClick(View v){
					try{
						showChargingCountDialog();
					}catch(Exception ex) {
						errorLogger.writeLog(appContext, "ER", "rltchargingcount", "setOnClickListener", ex.getMessage());						
					}
				}
			});

			//System battery usage
			statisticsButton.setOnClickListener(new View.OnClickListener(){
				public void onClick(View v){	
					try{

						// The system battery usage screen; resolveActivity is checked first
						// because startActivity throws ActivityNotFoundException when no activity
						// handles the action.
						Intent intent = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
						if(getPackageManager().resolveActivity(intent, 0) != null)
						{
							startActivity(intent);
						}else{
							Toast.makeText(getApplicationContext(), 
									getResources().getString(R.string.str_erroraction_lytactmain), 
									Toast.LENGTH_SHORT).show();
						} 						

					}catch(Exception ex) {
						errorLogger.writeLog(appContext, "ER", "bttstatistics", "setOnClickListener", ex.getMessage());						
					}
				}
			});

			//Welcome layout
			welcomeOkButton.setOnClickListener(new View.OnClickListener(){
				public void onClick(View v){
					try{

						// The welcome dialog has no other action than closing.
						welcomeDialog.dismiss();

					}catch(Exception ex) {
						errorLogger.writeLog(appContext, "ER", "welcomebttok", "setOnClickListener", ex.getMessage());						
					}
				}
			});

			//Capacity layout
			//rdbtt automatic default
			defaultCapacityRadio.setOnClickListener(new View.OnClickListener(){
				public void onClick(View v){
					try{
						// The two automatic modes lock the manual field and only the manual mode
						// unlocks it; the mode itself is saved only when OK is pressed.
						if(defaultCapacityRadio.isChecked()){
							capacityEdit.setEnabled(false);
						}
					}catch(Exception ex) {
						errorLogger.writeLog(appContext, "ER", "batterycapacityrdbttautocapacitydefault", "setOnClickListener", ex.getMessage());						
					}
				}
			});

			//rdbtt automatic alternative
			alternativeCapacityRadio.setOnClickListener(new View.OnClickListener(){
				public void onClick(View v){
					try{
						if(alternativeCapacityRadio.isChecked()){
							capacityEdit.setEnabled(false);
						}
					}catch(Exception ex) {
						errorLogger.writeLog(appContext, "ER", "batterycapacityrdbttautocapacityalternative", "setOnClickListener", ex.getMessage());						
					}
				}
			});

			//rdbtt manual
			manualCapacityRadio.setOnClickListener(new View.OnClickListener(){
				public void onClick(View v){
					try{
						if(manualCapacityRadio.isChecked()){
							capacityEdit.setEnabled(true);
						}
					}catch(Exception ex) {
						errorLogger.writeLog(appContext, "ER", "batterycapacityrdbttmanualcapacity", "setOnClickListener", ex.getMessage());						
					}
				}
			});

			//dtxt capacity manual
			capacityEdit.setOnKeyListener(new View.OnKeyListener(){
				// Reacts only to ACTION_DOWN of Enter, so one key press triggers OK once and not
				// again on key-up; returning true consumes the key.
				public boolean onKey(View v, int keyCode, KeyEvent event){
					try{
						if((event.getAction() == KeyEvent.ACTION_DOWN) &&
								(keyCode == KeyEvent.KEYCODE_ENTER)){
							capacityOkButton.performClick();
							return true;
						}
					}catch(Exception ex){
						errorLogger.writeLog(appContext, "ER", "batterycapacitydttxteditcapacity", "setOnKeyListener", ex.getMessage());
					}
					return false;
				}
			});

			// Soft keyboard actions Done, Go and Send also submit the dialog through the OK
			// button.
			capacityEdit.setOnEditorActionListener(new android.widget.TextView.OnEditorActionListener(){
				public boolean onEditorAction(TextView v, int actionId,
						KeyEvent event){
					if(actionId == EditorInfo.IME_ACTION_DONE ||
							actionId == EditorInfo.IME_ACTION_GO ||
							actionId == EditorInfo.IME_ACTION_SEND){
						try{
							capacityOkButton.performClick();
							return true;
						}catch(Exception ex){
							errorLogger.writeLog(appContext, "ER", "batterycapacitydttxteditcapacity", "setOnEditorActionListener", ex.getMessage());
						}
					}
					return false; 
				}
			});


			//btt ok
			capacityOkButton.setOnClickListener(new View.OnClickListener(){
				public void onClick(View v){
					try{

						// Modes 0 and 1 are saved and applied at once by dismissing the dialog and
						// restarting SrvMain, while mode 2 first needs a valid number.
						if(defaultCapacityRadio.isChecked()){
							settingsStore.setBatteryCapacityMode(appContext, 0);

							capacityDialog.dismiss();
							restartService();							

						}else if(alternativeCapacityRadio.isChecked()){
							settingsStore.setBatteryCapacityMode(appContext, 1);

							capacityDialog.dismiss();
							restartService();

						}else if(manualCapacityRadio.isChecked()){
							String cpy = capacityEdit.getText().toString();
							// Empty text shows an error toast and leaves the dialog open.
							if(cpy.equals("") && cpy.isEmpty()){
								Toast.makeText(appContext, 
										appContext.getResources().getString(R.string.str_error_batterycapacitylytdialog),
										Toast.LENGTH_SHORT).show();
							}else{
								// Text that is not a valid int, such as a number too large for
								// int, throws here; the catch logs it and the dialog stays open.
								// Input 3000 saves mode 2 with 3000, while input 0 shows the error
								// toast.
								int cpv = Integer.valueOf(cpy);
								if(cpv > 0){
									settingsStore.setBatteryCapacityMode(appContext, 2);
									settingsStore.setBatteryCapacityManual(appContext, cpv);

									capacityDialog.dismiss();
									restartService();
									// The e-mail offer appears only after a valid manual capacity
									// has been saved.
									showEmailCapacityDialog();
								}else{ 
									Toast.makeText(appContext, 
											appContext.getResources().getString(R.string.str_error_batterycapacitylytdialog),
											Toast.LENGTH_SHORT).show();
								}
							}
						}
					}catch(Exception ex){
						errorLogger.writeLog(appContext, "ER", "batterycapacitybttok", "setOnClickListener", ex.getMessage());
					}
				}
			});

			//Email layout
			//btt ok
			emailOkButton.setOnClickListener(new View.OnClickListener(){
				public void onClick(View v){
					try{

						// The body reads the capacity back from settings, so it holds the value
						// just saved, followed by the device's Build fields.
						String text = "Capacity: " + settingsStore.getBatteryCapacityManual(appContext) + "mAh"
								+ "\nManufacturer: " + Build.MANUFACTURER
								+ "\nBrand: " + Build.BRAND
								+ "\nProduct: " + Build.PRODUCT
								+ "\nModel: " + Build.MODEL;

						//Creating intent
						Intent emailIntent = new Intent();

						//Set intent action and type
						emailIntent.setAction(Intent.ACTION_SEND);
						// The message/rfc822 type limits the candidates to apps that handle
						// e-mail.
						emailIntent.setType("message/rfc822");

						//Add email address
						emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"developer@mail.example"});

						//Add subject
						emailIntent.putExtra(Intent.EXTRA_SUBJECT, 
								appContext.getResources().getString(R.string.str_emailsubject_lytmenu));

						//Add text
						emailIntent.putExtra(Intent.EXTRA_TEXT, text);

						//Create title	
						Intent emailIntentTitle = Intent.createChooser(emailIntent, 
								appContext.getResources().getString(R.string.str_emailtitle_lytmenu));

						//Check if exist apk that send email
						if (emailIntent.resolveActivity(getPackageManager()) != null){
							//Send email
							startActivity(emailIntentTitle);

							//Close dialog
							emailDialog.dismiss();

						}else{
							startActivity(emailIntent);

							//Close dialog
							emailDialog.dismiss();
						}
					}catch(Exception ex){
						// On any failure the user gets a toast and the dialog is still closed.
						Toast.makeText(getApplicationContext(), 
								getResources().getString(R.string.str_emailerror_lytmenu), 
								Toast.LENGTH_SHORT).show();

						//Close dialog
						emailDialog.dismiss();
					}
				}
			});


			//btt no
			emailNoButton.setOnClickListener(new View.OnClickListener(){
				public void onClick(View v){
					try{

						emailDialog.dismiss();

					}catch(Exception ex){
						errorLogger.writeLog(appContext, "ER", "emailcapacitybttno", "setOnClickListener", ex.getMessage());
					}
				}
			});

			//Charging count layout
			lifeOkButton.setOnClickListener(new View.OnClickListener(){
				public void onClick(View v){
					try{
						// The picker's range starts at 0, so values read from it pass this check;
						// the toast branch handles a negative value.
						int cpv = lifeNumberPicker.getValue();
						if(cpv >= 0){
							// The count is stored before SrvMain restarts, so the new service
							// instance starts after the value is saved.
							chargeStore.setChargingCount(appContext, cpv); 
							lifeDialog.dismiss();
							
							restartService();							
						}else{
							Toast.makeText(appContext, 
									appContext.getResources().getString(R.string.str_error_lifechargingcountlytdialog),
									Toast.LENGTH_SHORT).show();
						}

					}catch(Exception ex){
						errorLogger.writeLog(appContext, "ER", "lifechargingcountbttok", "setOnClickListener", ex.getMessage());
					}
				}
			});
		} catch (Exception ex) {
			errorLogger.writeLog(appContext, "ER", "ActMain", "inizialize_click", ex.getMessage());
		}
	}

	//Adjust layout
	private void adjustLayout() {
		try {
			// Uses the shorter side of the default display so the level bar fits either
			// orientation. A 1080 by 1920 portrait screen gives a 1080 by 1080 bar and a 1016 by
			// 1016 top area, in pixels.
			Display disp = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
			if(disp.getHeight() > disp.getWidth()){		//Portrait
				topLayout.getLayoutParams().height = disp.getWidth() - 64;
				topLayout.getLayoutParams().width = disp.getWidth() - 64;
				levelProgress.getLayoutParams().height = disp.getWidth();
				levelProgress.getLayoutParams().width = disp.getWidth();								
			}else{										//Landscape
				topLayout.getLayoutParams().height = disp.getHeight() - 64;
				topLayout.getLayoutParams().width = disp.getHeight() - 64;
				levelProgress.getLayoutParams().height = disp.getHeight();
				levelProgress.getLayoutParams().width = disp.getHeight();
			}
			// Redraws the bar after its layout params change.
			levelProgress.invalidate();
		} catch (Exception ex) {
			errorLogger.writeLog(appContext, "ER", "Actmain", "inizialize_prgbarlevel", ex.getMessage());
		}
	}

	//Basic restart service
	private void restartService() {
		// Restarts SrvMain: it is stopped only if isServiceRunning() finds it running, then started
		// again.
		try {
			// The explicit intent targets SrvMain within this app; it is used for both stop and
			// start.
			Intent service = new Intent(appContext, SrvMain.class);

			if (isServiceRunning(SrvMain.class) == true)
			{
				stopService(service);
			}
			// The restart flag is saved before startService, so it is already stored when the new
			// service starts.
			settingsStore.setRestartService(appContext, 1);
			startService(service);		
		} catch (Exception ex) {
			errorLogger.writeLog(appContext, "ER", "ActMain", "restart_service", ex.getMessage());
		}
	}

	//Show welcome
	private void showWelcome() {	

		try {
			//if app is started for first time then show welcome
			if(settingsStore.getFirstStart(appContext) == 1){	
				settingsStore.setFirstStart(appContext, 0);

				// The welcome appears only when both stored life totals parse to 0. A null or
				// non-numeric string throws here, which is logged, and no dialog appears.
				if(Double.parseDouble(chargeStore.getLifeCharging(appContext))==0 
						&&  Double.parseDouble(chargeStore.getLifeDischarging(appContext)) == 0){
					welcomeDialog.setView(welcomeView);
					welcomeDialog.show();
				}
			}
		} catch (Exception ex) {
			errorLogger.writeLog(appContext, "ER", "ActMain", "check_welcome", ex.getMessage());
		}
	}

	//Show battery capacity dialog
	private void showBatteryCapacityDialog() {
		try {
			// Restores the radio states from the saved mode; any unknown value is shown as mode 0.
			switch(settingsStore.getBatteryCapacityMode(appContext)){
			case 0:						//Automatically mode default
				defaultCapacityRadio.setChecked(true);
				alternativeCapacityRadio.setChecked(false);
				manualCapacityRadio.setChecked(false);

				capacityEdit.setEnabled(false);

				break;
			case 1:						//Automatically mode alternative
				defaultCapacityRadio.setChecked(false);
				alternativeCapacityRadio.setChecked(true);
				manualCapacityRadio.setChecked(false);

				capacityEdit.setEnabled(false);

				break;
			case 2:						//Manual  mode
				defaultCapacityRadio.setChecked(false);
				alternativeCapacityRadio.setChecked(false);
				manualCapacityRadio.setChecked(true);

				capacityEdit.setEnabled(true);

				break;

			default: 
				defaultCapacityRadio.setChecked(true);
				alternativeCapacityRadio.setChecked(false);
				manualCapacityRadio.setChecked(false);

				capacityEdit.setEnabled(false);

				break;
			}
			// The field always shows the stored manual value, even while it is disabled for the
			// automatic modes.
			capacityEdit.setText(String.valueOf(settingsStore.getBatteryCapacityManual(appContext)));

			capacityDialog.setView(capacityView);
			capacityDialog.show();

		} catch (Exception ex) {
			errorLogger.writeLog(appContext, "ER", "ActMain", "show_batterycapacitydialog", ex.getMessage());
		}
	}

	//Show email to send 
	private void showEmailCapacityDialog(){
		try {
			// Uses the same inflated view on every show.
			emailDialog.setView(emailView);
			emailDialog.show();
		} catch (Exception ex) {
			errorLogger.writeLog(appContext, "ER", "ActMain", "show_emailcapacity", ex.getMessage());
		}
	}

	//Show charging count dialog
	private void showChargingCountDialog(){
		try {
			//number picker
			lifeNumberPicker.setValue(0);
			lifeNumberPicker.setMaxValue(4999);
			lifeNumberPicker.setMinValue(0);
			// Only a non-negative stored count replaces the fallback of 0.
			if(chargeStore.getChargingCount(appContext) >= 0){
				lifeNumberPicker.setValue(chargeStore.getChargingCount(appContext));
			}
			
			//dialog
			lifeDialog.setView(lifeView);
			lifeDialog.show();
		} catch (Exception ex) {
			errorLogger.writeLog(appContext, "ER", "ActMain", "show_lifechargingcountdialog", ex.getMessage());
		}
	}
	//Inizialize ad
	private void initializeBannerAd(){
		try{
			// The Handler posts on the calling thread after 3000 ms, so the banner request starts
			// after the screen has been built.
			new Handler().postDelayed(new Runnable() {
				public void run(){
					//Banner
					AdRequest adRequest = new AdRequest.Builder().build();
					bannerAd.loadAd(adRequest);
					bannerAd.setAdListener(new AdListener() {
						public void onAdLoaded() {
							// The banner becomes visible only after an ad loads and is removed
							// from the layout when loading fails.
							bannerAd.setVisibility(View.VISIBLE);
						}
						public void onAdFailedToLoad(int error){
							bannerAd.setVisibility(View.GONE);
						}
					});
				}
			}, 3000);
		}catch(Exception ex){
			errorLogger.writeLog(appContext, "ER", "ActMain", "inizialize_adbanner", ex.getMessage());

		}
	}

	//Inizialize interstitial ad
	private void initializeInterstitialAd(){
		try{
			// Shows the interstitial as soon as it has loaded and resets the stored counter, so
			// the next load needs several more launches.
			interstitialAd.setAdListener(new AdListener() {
				public void onAdLoaded() {

					if (interstitialAd.isLoaded()) {
						//If ad is loaded then show it
						interstitialAd.show();

						//Reset counter
						settingsStore.setAdCount(appContext, 0);
					}
				}
			});

			new Handler().postDelayed(new Runnable() {
				public void run(){
					//Increment counter
					int adCount = settingsStore.getAdCount(appContext) + 1;
					// The count rises once per call to initializeInterstitialAd(), and
					// initializeInterstitialAd() runs once per onCreate, 10 seconds after the call.
					settingsStore.setAdCount(appContext, adCount);

					// With a stored value of 3 the counter becomes 4 and an ad is requested; after
					// it is shown the counter goes back to 0. If loading fails the counter is not
					// reset, so every later launch requests an ad again.
					if(adCount > 3){
						interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");
						AdRequest adRequest = new AdRequest.Builder().build();
						interstitialAd.loadAd(adRequest);
					}
				}
			}, 10000);
		}catch(Exception ex){
			errorLogger.writeLog(appContext, "ER", "ActMain", "inizialize_adinterstitial", ex.getMessage());
		}
	}

	//Item click
	@Override 
	public boolean onNavigationItemSelected(MenuItem item) {
		try{
			// Each branch has its own try block. Details and settings failures are ignored
			// silently, while a failure inside a fallback branch reaches the outer catch and is
			// logged.
			int id = item.getItemId();

			if(id == R.id.mn_details_lytactmain){		//Details
				try {
					// Opens the details screen of this app.
					Intent intent = new Intent (appContext, ActDetails.class);
					startActivity(intent);
				} catch (Exception ex) { }				

			}else if(id == R.id.mn_settings_lytactmain){	//Settings				
				try {
					Intent intent = new Intent (appContext, ActSettings.class);
					startActivity(intent);
				} catch (Exception ex) { }

			}else if(id == R.id.mn_web_lytactmain){		//Web site
				try {
					// Opens the web page in whatever app handles ACTION_VIEW for that address.
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_VIEW);

					Uri data = Uri.parse("http://developer.example/");
					intent.setData(data);

					startActivity(intent);
				} catch (Exception ex) { }

			}else if(id == R.id.mn_email_lytactmain){		//Email		
				try{
					//Creating intent
					Intent emailIntent = new Intent();

					//Set intent action and type
					emailIntent.setAction(Intent.ACTION_SEND);
					// Same e-mail intent as the capacity dialog's but without body text; with no
					// e-mail app the direct startActivity throws and the catch shows the error
					// toast.
					emailIntent.setType("message/rfc822");

					//Add email address
					emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"developer@mail.example"});

					//Add subject
					emailIntent.putExtra(Intent.EXTRA_SUBJECT, 
							appContext.getResources().getString(R.string.str_emailsubject_lytmenu));

					//Create title	
					Intent emailIntentTitle = Intent.createChooser(emailIntent, 
							appContext.getResources().getString(R.string.str_emailtitle_lytmenu));

					//Check if exist apk that send email
					if (emailIntent.resolveActivity(getPackageManager()) != null){
						//Send email
						startActivity(emailIntentTitle);
					}else{
						startActivity(emailIntent);
					}
				}catch(Exception ex){
					Toast.makeText(getApplicationContext(), 
							getResources().getString(R.string.str_emailerror_lytmenu), 
							Toast.LENGTH_SHORT).show();
				}

			}else if(id == R.id.mn_pro_lytactmain){		//Pro		
				try{					
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_VIEW);
					// Tries the store app's market scheme first. If nothing handles it,
					// startActivity throws ActivityNotFoundException and the catch opens the same
					// page over https.
					intent.setData(Uri.parse("market://details?id=com.solvitix.tbatterypro"));
					startActivity(intent);

				}catch (Exception ex) {

					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_VIEW);
					intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.solvitix.tbatterypro"));
					startActivity(intent);
				}

			}else if(id == R.id.mn_rate_lytactmain){	//Rate
				try{					
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_VIEW);
					// Same market-then-https fallback, this time pointing at this app's own store
					// page.
					intent.setData(Uri.parse("market://details?id=com.solvitix.tbattery"));
					startActivity(intent);

				}catch (Exception ex) {

					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_VIEW);
					intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.solvitix.tbattery"));
					startActivity(intent);
				}

			}else if(id == R.id.mn_share_lytactmain){	//Share	

				try{
					// Plain-text share through a chooser; errors are ignored silently.
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_SEND);
					intent.putExtra(Intent.EXTRA_TEXT,
							appContext.getResources().getString(R.string.str_sharemessage_lytmenu));
					intent.setType("text/plain");

					Intent iTitle = Intent.createChooser(intent, 
							appContext.getResources().getString(R.string.str_sharetitle_lytmenu));
					if (intent.resolveActivity(getPackageManager()) != null)
					{
						startActivity(iTitle);
					}else{
						startActivity(intent);
					}
				}catch(Exception ex){ }

			}else if(id == R.id.mn_apps_lytactmain){	//Apps	
				try{					
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_VIEW);
					// Same market-then-https fallback for the developer's app listing.
					intent.setData(Uri.parse("market://dev?id=DEVELOPER_ID"));
					startActivity(intent);

				}catch (Exception ex) {
					Intent intent = new Intent();
					intent.setAction(Intent.ACTION_VIEW);
					intent.setData(Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID"));
					startActivity(intent);
				}
			}
			//Close Drawer	
			drawerLayout.closeDrawer(GravityCompat.START);

		}catch(Exception ex){
			errorLogger.writeLog(appContext, "ER", "ActMain", "onNavigationItemSelected", ex.getMessage());
		}
		// Returning true marks the tapped item as selected.
		return true; 
	} 

	//Inizialize components
	public void initializeVariables(){ 

		try { 
			//Components Handler class
			appContext = getBaseContext();
			// Helper objects are created before any view lookup, so later catch blocks in this
			// method can still log.
			errorLogger = new ErrorLog();
			settingsStore = new AppSettings();
			batteryReader = new BatteryInfo();
			chargeStore = new BatteryLife();

			//Elements
			toolbar = (Toolbar)findViewById(R.id.tlbr_lytactmain);
			drawerLayout = (DrawerLayout)findViewById(R.id.drwlyt_lytactmain);
			navigationView = (NavigationView)findViewById(R.id.nvgdrw_lytactmain);
			topLayout = (RelativeLayout)findViewById(R.id.rlttop_lytactmain);
			levelProgress = (ProgressBar)findViewById(R.id.prgbarlevel_lytactmain);
			levelText = (TextView)findViewById(R.id.txtlevel_lytactmain);
			levelIcon = (ImageView)findViewById(R.id.imglevel_lytactmain);		
			temperatureText = (TextView)findViewById(R.id.txttemperature_lytactmain);
			statusText = (TextView)findViewById(R.id.txtstatus_lytactmain);
			capacityLayout = (RelativeLayout)findViewById(R.id.rltcapacity_lytactmain);
			capacityText = (TextView)findViewById(R.id.txtcapacity_lytactmain);
			voltageText = (TextView)findViewById(R.id.txtvoltage_lytactmain);
			healthText = (TextView)findViewById(R.id.txthealth_lytactmain);
			technologyText = (TextView)findViewById(R.id.txttechnology_lytactmain);
			dischargeTimeText = (TextView)findViewById(R.id.txttimedischarging_lytactmain);
			chargeTimeText = (TextView)findViewById(R.id.txttimecharging_lytactmain);
			dischargePercentText = (TextView)findViewById(R.id.txtpercentdischarging_lytactmain);
			chargePercentText = (TextView)findViewById(R.id.txtpercentcharging_lytactmain);
			plugText= (TextView)findViewById(R.id.txtplug_lytactmain);
			chargingCountLayout = (RelativeLayout)findViewById(R.id.rltchargingcount_lytactmain);
			chargingCountText = (TextView)findViewById(R.id.txtchargingcount_lytactmain);
			currentAverageText = (TextView)findViewById(R.id.txtcurrentaverage_lytactmain);
			currentNowText = (TextView)findViewById(R.id.txtcurrentnow_lytactmain);
			chargeCounterText = (TextView)findViewById(R.id.txtchargecounter_lytactmain);
			energyCounterText = (TextView)findViewById(R.id.txtenergycounter_lytactmain);

			currentAverageLayout = (RelativeLayout)findViewById(R.id.rltcurrentaverage_lytactmain);
			currentNowLayout = (RelativeLayout)findViewById(R.id.rltcurrentnow_lytactmain);
			chargeCounterLayout = (RelativeLayout)findViewById(R.id.rltchargecounter_lytactmain);
			energyCounterLayout = (RelativeLayout)findViewById(R.id.rltenergycounter_lytactmain);

			level30mText = (TextView)findViewById(R.id.txtlast30minuteslevel_lytactmain);
			temperature30mText = (TextView)
					findViewById(R.id.txtlast30minutestemperature_lytactmain);
			voltage30mText = (TextView)findViewById(R.id.txtlast30minutesvoltage_lytactmain);
			level3hText = (TextView)findViewById(R.id.txtlast3hourslevel_lytactmain);
			temperature3hText = (TextView)findViewById(R.id.txtlast3hourstemperature_lytactmain); 
			voltage3hText = (TextView)findViewById(R.id.txtlast3hoursvoltage_lytactmain);

			statisticsButton = (Button)findViewById(R.id.bttstatistics_lytactmain);

			//Welcome Dialog
			welcomeBuilder = new AlertDialog.Builder(this);
			welcomeDialog = welcomeBuilder.create();
			welcomeInflater = (LayoutInflater) 
					this.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			welcomeView = welcomeInflater.inflate(R.layout.welcome_lytdialog, null);

			welcomeOkButton = (Button)welcomeView.findViewById(R.id.bttok_welcomelytdialog);

			//Battery capacity Dialog
			capacityBuilder = new AlertDialog.Builder(this);
			capacityDialog = capacityBuilder.create();
			capacityInflater = (LayoutInflater) 
					this.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			capacityView = capacityInflater
					.inflate(R.layout.batterycapacity_lytdialog, null);

			defaultCapacityRadio = (AppCompatRadioButton)capacityView
					.findViewById(R.id.rdbttautocapacitydefault_batterycapacitylytdialog);
			alternativeCapacityRadio = (AppCompatRadioButton)capacityView
					.findViewById(R.id.rdbttautocapacityalternative_batterycapacitylytdialog);
			manualCapacityRadio = (AppCompatRadioButton)capacityView
					.findViewById(R.id.rdbttmanualcapacity_batterycapacitylytdialog);
			capacityEdit = (EditText)capacityView
					.findViewById(R.id.dttxteditcapacity_batterycapacitylytdialog);
			capacityOkButton = (Button)capacityView
					.findViewById(R.id.bttok_batterycapacitylytdialog); 

			//Email capacity Dialog
			emailBuilder = new AlertDialog.Builder(this);
			emailDialog = emailBuilder.create();
			emailInflater = (LayoutInflater) 
					this.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			emailView = emailInflater.inflate(R.layout.emailcapacity_lytdialog, null);

			emailOkButton = (Button)emailView
					.findViewById(R.id.bttok_emailcapacitylytdialog);
			emailNoButton = (Button)emailView
					.findViewById(R.id.bttno_emailcapacitylytdialog);

			//Life charging count
			lifeDialogBuilder = new AlertDialog.Builder(this);
			lifeDialog = lifeDialogBuilder.create();
			lifeInflater = (LayoutInflater) 
					this.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			lifeView = lifeInflater.inflate(R.layout.lifechargingcount_lytdialog, null);
	
			lifeNumberPicker = (MaterialNumberPicker)lifeView
					.findViewById(R.id.nmbrpckr_lifechargingcountlytdialog);
			lifeOkButton = (Button)lifeView
					.findViewById(R.id.bttok_lifechargingcountlytdialog);
			
			//Starting receivers flag
			batteryReceiverRegistered = false;
			srvReceiverRegistered = false;

			//Advertising
			bannerAd = (AdView)	findViewById(R.id.adview_lytactmain);
			// Creates the interstitial without a unit id; initializeInterstitialAd sets the id
			// just before loading.
			interstitialAd = new InterstitialAd(this);

		} catch (Exception ex) {
			errorLogger.writeLog(appContext, "ER", "ActMain", "inizialize_var", ex.getMessage());
		}	
	}			

	//Inizialize layout
	public void initializeLayout(){ 
		try { 
			//Toolbar
			setSupportActionBar(toolbar);

			//Drawer Toggle
			toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, 
					R.string.str_nvgopen_lytmenu, R.string.str_nvgclose_lytmenu);
			drawerLayout.addDrawerListener(toggle);
			toggle.syncState();

			//Navigation
			navigationView.setNavigationItemSelectedListener(this);

			//Adjust variable layout
			adjustLayout();

			//Inizialize ads
			initializeBannerAd();
			// Both ad setups only post delayed work, so layout setup does not wait for the
			// network.
			initializeInterstitialAd();

		} catch (Exception ex) {
			errorLogger.writeLog(appContext, "ER", "ActMain", "inizialize_layout", ex.getMessage());
		}
	}

	@Override 
	public void onBackPressed() { 
		try{
			// Back first closes an open drawer and only otherwise leaves the activity.
			if (drawerLayout.isDrawerOpen(GravityCompat.START)) { 
				drawerLayout.closeDrawer(GravityCompat.START);
			} else {
				super.onBackPressed();
			}
		}catch(Exception ex){
			errorLogger.writeLog(appContext, "ER", "ActMain", "onBackPressed", ex.getMessage());
		}
	}
	@Override 
	protected void onCreate(Bundle savedInstanceState) { 
		super.onCreate(savedInstanceState);
		// The content view must be set before initializeVariables, because every findViewById
		// there depends on it.
		setContentView(R.layout.lytactmain); 

		try{	
			//Inizialize elements
			initializeVariables();
			// initializeVariables() must run first because every later step uses the fields and
			// views it assigns. The receivers are registered last, and each flag is set only after
			// its register call returns.
			initializeLayout();
			initializeClicks();
			showWelcome();
			//Service
			restartService();

			//Register battery receiver
			registerReceiver(batteryReceiver,
					new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
			// ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current state
			// right after registering and the level bar fills without waiting for a change.
			batteryReceiverRegistered = true;

			//Register service receiver
			registerReceiver(srvReceiver,
					new IntentFilter("tbattery.broadcastbattery"));
			// The custom action must match what srvReceiver checks for before it reads any extras.
			srvReceiverRegistered = true;

		}catch(Exception ex){
			errorLogger.writeLog(appContext, "ER", "ActMain", "onCreate", ex.getMessage());
		} 

	}

	@Override 
	public void onDestroy(){
		// Each receiver is unregistered only if its flag says it is registered.
		super.onDestroy();

		try {
			//Unregister battery receiver
			if(batteryReceiverRegistered == true){
				unregisterReceiver(batteryReceiver);
				batteryReceiverRegistered = false;

			}

			//Unregister service receiver
			if(srvReceiverRegistered == true){
				unregisterReceiver(srvReceiver);
				srvReceiverRegistered = false;
			}
		}catch (Exception ex) {
			errorLogger.writeLog(appContext, "ER", "ActMain", "onDestroy", ex.getMessage());
		} 
	}

	@Override 
	public void onPause(){
		// Receivers are dropped while the screen is not in the foreground, so hidden views are not
		// updated.
		super.onPause();

		try {
			//Unregister battery receiver
			if(batteryReceiverRegistered == true){
				unregisterReceiver(batteryReceiver);
				batteryReceiverRegistered = false;
			}

			//Unregister service receiver
			if(srvReceiverRegistered == true){
				unregisterReceiver(srvReceiver);
				srvReceiverRegistered = false;
			}
		}catch (Exception ex) {
			errorLogger.writeLog(appContext, "ER", "ActMain", "onPause", ex.getMessage());
		} 
	}

	@Override 
	public void onResume(){
		super.onResume();

		try {
			//Register battery receiver
			registerReceiver(batteryReceiver,
					new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
			// Registering again on resume picks up the sticky battery state, so the level is
			// current as soon as the screen returns.
			batteryReceiverRegistered = true;

			//Register service receiver
			registerReceiver(srvReceiver,
					new IntentFilter("tbattery.broadcastbattery"));
			srvReceiverRegistered = true;

		}catch (Exception ex) {
			errorLogger.writeLog(appContext, "ER", "ActMain", "onResume", ex.getMessage());
		} 
	}

	//Receiver
	private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
		// Runs on the main thread for each battery change, so the animation Handlers it creates
		// are bound to that thread.
		@Override
		public void onReceive(Context context, Intent intent) {
			try {	
				//Register flag
				batteryReceiverRegistered = true;

				//Level
				targetLevel = batteryReader.getLevel(context);
				// The first broadcast starts the animation from 0 when the setting is 1;
				// otherwise, and on later broadcasts, the bar is updated directly.
				if(firstRun && settingsStore.getAnimation(context) == 1){
					animateLevel(1);
					firstRun = false;
				}else{
					// While an animation runs, the direct write is skipped so it does not fight
					// the animation; the new targetLevel is still honoured when the animation
					// ends.
					if(animatedLevel == 0){
						levelProgress.setProgress(batteryReader.getLevel(context));
						levelText.setText(batteryReader.getLevel(context) + "%");
					}
				}

				//Logo
				if(batteryReader.isPlugged(context) == true){
					// ContextCompat.getDrawable is used from API 21, and the older
					// Resources.getDrawable call below it.
					if (Build.VERSION.SDK_INT >= 21) {
						levelIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icn_charging_blue));
					}else{
						levelIcon.setImageDrawable(getResources().getDrawable(R.drawable.icn_charging_blue));
					}
				}else{
					if (Build.VERSION.SDK_INT >= 21) {
						levelIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icn_level_blue));
					}else{
						levelIcon.setImageDrawable(getResources().getDrawable(R.drawable.icn_level_blue));
					}
				}
			} catch (Exception ex) {
				errorLogger.writeLog(context, "ER", "ActMain", "broadcast_battery", ex.getMessage());
			}
		}
	};

	//Receiver
	private BroadcastReceiver srvReceiver = new BroadcastReceiver() {
		// Receives the service's update broadcast and copies each extra into its text view,
		// showing "-" when a value is empty.
		@Override
		public void onReceive(Context context, Intent intent) {
			try {	
				// Only the custom action is handled; other intents are ignored.
				if (intent.getAction().equals("tbattery.broadcastbattery")) {
					//Register flag
					srvReceiverRegistered = true;

					//Service extras
					// Every value arrives as an extra from the service broadcast. A key that is
					// absent gives null from getString, the comparison then throws, and the catch
					// logs it. Fields after that point keep their old text for this update.
					Bundle mBundle = intent.getExtras();

					//Temperature
					if(settingsStore.getUnit(context) == 1){
						// A unit setting of 1 reads the Fahrenheit extra; any other value reads
						// the Celsius one.
						if(!mBundle.getString("batterytemperaturef").equals("") && 
								!mBundle.getString("batterytemperaturef").isEmpty()){
							temperatureText.setText(mBundle.getString("batterytemperaturef"));
						}else{
							temperatureText.setText("-");
						}	
					}else{
						if(!mBundle.getString("batterytemperaturec").equals("") && 
								!mBundle.getString("batterytemperaturec").isEmpty()){
							temperatureText.setText(mBundle.getString("batterytemperaturec"));
						}else{
							temperatureText.setText("-");
						}	
					}

					//Voltage			
					if(!mBundle.getString("batteryvoltage").equals("") && 
							!mBundle.getString("batteryvoltage").isEmpty()){
						voltageText.setText(mBundle.getString("batteryvoltage"));
					}else{
						voltageText.setText("-");
					}

					//Capacity
					if(!mBundle.getString("batterycapacity").equals("") && 
							!mBundle.getString("batterycapacity").isEmpty()){
						capacityText.setText(mBundle.getString("batterycapacity"));
					}else{
						capacityText.setText("-");
					}

					//Health
					if(!mBundle.getString("batteryhealth").equals("") && 
							!mBundle.getString("batteryhealth").isEmpty()){
						healthText.setText(mBundle.getString("batteryhealth"));
					}else{
						healthText.setText("-");
					}

					//Technology
					if(!mBundle.getString("batterytech").equals("") && 
							!mBundle.getString("batterytech").isEmpty()){
						technologyText.setText(mBundle.getString("batterytech"));
					}else{
						technologyText.setText("-");
					}

					//Plug
					if(!mBundle.getString("batteryplug").equals("") && 
							!mBundle.getString("batteryplug").isEmpty()){
						plugText.setText(mBundle.getString("batteryplug"));

					}else{
						plugText.setText("-");
					}

					//Status
					if(!mBundle.getString("lifeshort").equals("") && 
							!mBundle.getString("lifeshort").isEmpty()){
						statusText.setText(mBundle.getString("lifeshort"));
					}else{
						// When the short life text is empty the status extra is shown as it is,
						// without the "-" fallback.
						statusText.setText(mBundle.getString("batterystatus"));
					}

					//Charging count
					if(Integer.toString(mBundle.getInt("chargingcount"))== null){
						chargingCountText.setText("-");
					}else{
						// getInt returns 0 for a missing key, so an absent count shows as 0.
						chargingCountText.setText(Integer.toString(mBundle.getInt("chargingcount")));
					}

					//Estimated time discharging
					if(!mBundle.getString("timeestimateddischarging").equals("") && 
							!mBundle.getString("timeestimateddischarging").isEmpty()){
						dischargeTimeText.setText(mBundle.getString("timeestimateddischarging"));
					}else{
						dischargeTimeText.setText("-");
					}

					//Estimated time charging
					if(!mBundle.getString("timeestimatedcharging").equals("") && 
							!mBundle.getString("timeestimatedcharging").isEmpty()){
						chargeTimeText.setText(mBundle.getString("timeestimatedcharging"));
					}else{
						chargeTimeText.setText("-");
					}

					//Estimated percent discharging
					if(!mBundle.getString("percentestimateddischarging").equals("") && 
							!mBundle.getString("percentestimateddischarging").isEmpty()){
						dischargePercentText.setText(mBundle.getString("percentestimateddischarging"));
					}else{
						dischargePercentText.setText("-");
					}

					//Estimated percent charging
					if(!mBundle.getString("percentestimatedcharging").equals("") && 
							!mBundle.getString("percentestimatedcharging").isEmpty()){
						chargePercentText.setText(mBundle.getString("percentestimatedcharging"));
					}else{
						chargePercentText.setText("-");
					}

					//Estimated last thirty minutes level 
					if(!mBundle.getString("last30minuteslevel").equals("") && 
							!mBundle.getString("last30minuteslevel").isEmpty()){
						level30mText.setText(mBundle.getString("last30minuteslevel"));
					}else{
						level30mText.setText("-");
					}

					//Estimated last thirty minutes temperature
					if(!mBundle.getString("last30minutestemperature").equals("") && 
							!mBundle.getString("last30minutestemperature").isEmpty()){
						temperature30mText.setText(mBundle.getString("last30minutestemperature"));
					}else{
						temperature30mText.setText("-");
					}	

					//Estimated last thirty minutes voltage
					if(!mBundle.getString("last30minutesvoltage").equals("") && 
							!mBundle.getString("last30minutesvoltage").isEmpty()){
						voltage30mText.setText(mBundle.getString("last30minutesvoltage"));
					}else{
						voltage30mText.setText("-");
					}	

					//Estimated last three hours level
					if(!mBundle.getString("last3hourslevel").equals("") && 
							!mBundle.getString("last3hourslevel").isEmpty()){
						level3hText.setText(mBundle.getString("last3hourslevel"));
					}else{
						level3hText.setText("-");
					}

					//Estimated last three hours temperature
					if(!mBundle.getString("last3hourstemperature").equals("") && 
							!mBundle.getString("last3hourstemperature").isEmpty()){
						temperature3hText.setText(mBundle.getString("last3hourstemperature"));
					}else{
						temperature3hText.setText("-");
					}	

					//Estimated last three hours voltage
					if(!mBundle.getString("last3hoursvoltage").equals("") && 
							!mBundle.getString("last3hoursvoltage").isEmpty()){
						voltage3hText.setText(mBundle.getString("last3hoursvoltage"));
					}else{
						voltage3hText.setText("-");
					}	

					//Optional values
					boolean showCurrentAverage = false;
					boolean showCurrentNow = false;
					boolean showChargeCounter = false;
					boolean showEnergyCounter = false;


					//Charge counter
					if(!mBundle.getString("batterychargecounter").equals("") && 
							!mBundle.getString("batterychargecounter").isEmpty()){
						chargeCounterText.setText(mBundle.getString("batterychargecounter"));

						showChargeCounter = true;

					}else{
						chargeCounterText.setText("-");
					}

					//Current average
					if(!mBundle.getString("batterycurrentaverage").equals("") && 
							!mBundle.getString("batterycurrentaverage").isEmpty()){
						currentAverageText.setText(mBundle.getString("batterycurrentaverage"));

						showCurrentAverage = true;
					}else{
						currentAverageText.setText("-");
					}	

					//Current now
					if(!mBundle.getString("batterycurrentnow").equals("") && 
							!mBundle.getString("batterycurrentnow").isEmpty()){
						currentNowText.setText(mBundle.getString("batterycurrentnow"));

						showCurrentNow = true;
					}else{
						currentNowText.setText("-");
					}	

					//Energy counter
					if(!mBundle.getString("batteryenergycounter").equals("") && 
							!mBundle.getString("batteryenergycounter").isEmpty()){
						energyCounterText.setText(mBundle.getString("batteryenergycounter"));

						showEnergyCounter = true;
					}else{
						energyCounterText.setText("-");
					}

					//Show rows only when their values are available
					if(showCurrentAverage == false && showCurrentNow == false){
						currentAverageLayout.setVisibility(View.GONE);
						currentNowLayout.setVisibility(View.GONE);
					}else{
						currentAverageLayout.setVisibility(View.VISIBLE);
						currentNowLayout.setVisibility(View.VISIBLE);
					}

					// Charge and energy counters follow the same rule as the current rows.
					if(showChargeCounter == false && showEnergyCounter == false){
						chargeCounterLayout.setVisibility(View.GONE);
						energyCounterLayout.setVisibility(View.GONE);
					}else{
						chargeCounterLayout.setVisibility(View.VISIBLE);
						energyCounterLayout.setVisibility(View.VISIBLE);
					}
				}
			} catch (Exception ex) {
				// Logs with the receiver's context, and views not yet updated keep their previous
				// text.
				errorLogger.writeLog(context, "ER", "ActMain", "broadcast_srvmain", ex.getMessage());
			}
		}
	};
}
