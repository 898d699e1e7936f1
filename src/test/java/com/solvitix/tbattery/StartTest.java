/*
 * Checks under Robolectric that ActMain, launched through AppStart.launch, shows the level extra
 * of the battery state it is given, with 73 becoming the text 73%.
 */
package com.solvitix.tbattery;

import static org.junit.Assert.assertEquals;

import android.os.BatteryManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app started as its host starts it. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void mainScreenShowsTheLevelGiven() {
        ActMain main = AppStart.launch(AppStart.batteryState().putExtra(BatteryManager.EXTRA_LEVEL, 73));
        assertEquals("73%", ((TextView) main.findViewById(R.id.txtlevel_lytactmain)).getText().toString());
    }
}
