/*
 * Fills the details screen once, in onCreate. A BatteryInfo reader supplies each value as text, an
 * AppSettings store picks the temperature unit and the capacity mode, and show puts each string
 * into its TextView by id. Nothing is refreshed while the screen stays open.
 */
package com.solvitix.tbattery;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * Details screen, opened from the drawer: every reading that BatteryInfo offers, one row each,
 * read when the screen opens.
 */
public class ActDetails extends AppCompatActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any show call, or findViewById finds no views and the
		// casts fail.
		setContentView(R.layout.lytactdetails);

		BatteryInfo batteryReader = new BatteryInfo();
		AppSettings settingsStore = new AppSettings();
		show(R.id.txtlevel_lytactdetails, batteryReader.getLevel(this) + "%");
		show(R.id.txtstatus_lytactdetails, batteryReader.getStatus(this));
		show(R.id.txthealth_lytactdetails, batteryReader.getHealth(this));
		// Unit 1 is Fahrenheit, any other value Celsius, as on the other screens.
		show(R.id.txttemperature_lytactdetails, settingsStore.getUnit(this) == 1
				? batteryReader.getTemperatureFahrenheit(this) : batteryReader.getTemperatureCelsius(this));
		show(R.id.txtvoltage_lytactdetails, batteryReader.getVoltageText(this));
		show(R.id.txttechnology_lytactdetails, batteryReader.getTechnology(this));
		show(R.id.txtplug_lytactdetails, batteryReader.getPlugType(this));
		// The activity is passed for both context arguments that getCapacity takes, and the stored
		// capacity mode is handed on with them.
		show(R.id.txtcapacity_lytactdetails,
				batteryReader.getCapacity(this, this, settingsStore.getBatteryCapacityMode(this)));
		show(R.id.txtdesigncapacity_lytactdetails, batteryReader.getDesignCapacity(this, this));
		show(R.id.txtchargecounter_lytactdetails, batteryReader.getChargeCounter(this));
		show(R.id.txtcurrentnow_lytactdetails, batteryReader.getCurrentNow(this));
		show(R.id.txtcurrentaverage_lytactdetails, batteryReader.getCurrentAverage(this));
		show(R.id.txtenergycounter_lytactdetails, batteryReader.getEnergyCounter(this));
	}

	/**
	 * The cast is unchecked, so each id given must name a TextView in lytactdetails.
	 */
	private void show(int id, String value) {
		((TextView) findViewById(id)).setText(value);
	}
}
