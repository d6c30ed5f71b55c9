/*
 * Checks that ClockSettingActivity converts between wheel positions and the saved time of day in
 * both the 12-hour and 24-hour system settings. okWith turns the hour, minute and AM/PM wheels,
 * presses OK, and reads the template-11 clock's saved loop gap back as minutes after midnight.
 * Each case then reopens the screen to check that the wheels are set from that saved value.
 */
package com.ralrivex.works.leowidget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.provider.Settings;
import android.view.View;
import android.widget.NumberPicker;

import com.torvonix.android.ralrivex.logic.impl.ClockLogicImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The wheel's hour mapping: OK saves the time the wheels show, and the screen shows the saved time. */
@RunWith(RobolectricTestRunner.class)
public class ClockSettingWheelTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/** Turns the wheels, presses OK, returns the saved time of day in minutes. */
	private int okWith(int hh, int mm, int noon) {
		ClockSettingActivity setting = Robolectric.buildActivity(ClockSettingActivity.class).setup().get();
		wheel(setting, R.id.hh).setValue(hh);
		wheel(setting, R.id.mm).setValue(mm);
		wheel(setting, R.id.noon).setValue(noon);
		setting.findViewById(R.id.ok).performClick();
		// Converts milliseconds to minutes; for example 18:15 is 65700000 ms, giving 1095.
		return (int) (ClockLogicImpl.getInstance(app).getClockByTID(11).getLoopGapValueList().get(0) / 60000);
	}

	private static NumberPicker wheel(ClockSettingActivity setting, int id) {
		return (NumberPicker) setting.findViewById(id);
	}

	private void mode(String hours) {
		// The activity picks 12-hour or 24-hour wheels from this system setting.
		Settings.System.putString(app.getContentResolver(), Settings.System.TIME_12_24, hours);
	}

	@Test
	public void twelveHourWheelBothWays() {
		mode("12");
		// hour of day, hour position, label shown, AM/PM position
		Object[][] cases = { { 18, 5, "6", 1 }, { 0, 11, "12", 0 }, { 12, 11, "12", 1 }, { 13, 0, "1", 1 } };
		for (Object[] c : cases) {
			int hour = (Integer) c[0], pos = (Integer) c[1], noon = (Integer) c[3];
			assertEquals(hour * 60 + 15, okWith(pos, 15, noon));

			ClockSettingActivity reopened = Robolectric.buildActivity(ClockSettingActivity.class).setup().get();
			NumberPicker hh = wheel(reopened, R.id.hh);
			// Compares the label shown at the wheel's current position, not the raw position.
			assertEquals(c[2], hh.getDisplayedValues()[hh.getValue()]);
			assertEquals(noon, wheel(reopened, R.id.noon).getValue());
			assertEquals(View.VISIBLE, wheel(reopened, R.id.noon).getVisibility());
			assertEquals(app.getString(noon == 0 ? R.string.am : R.string.pm),
					wheel(reopened, R.id.noon).getDisplayedValues()[noon]);
		}
	}

	@Test
	public void twentyFourHourWheelBothWays() {
		mode("24");
		// In 24-hour mode the position is the hour itself and the AM/PM wheel is ignored: 18 * 60
		// + 45 = 1125.
		assertEquals(18 * 60 + 45, okWith(18, 45, 0));
		ClockSettingActivity reopened = Robolectric.buildActivity(ClockSettingActivity.class).setup().get();
		assertEquals("18", wheel(reopened, R.id.hh).getDisplayedValues()[wheel(reopened, R.id.hh).getValue()]);
		assertEquals(45, wheel(reopened, R.id.mm).getValue());
		assertEquals(View.GONE, wheel(reopened, R.id.noon).getVisibility());
	}
}
