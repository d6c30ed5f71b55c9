package com.ralrivex.works.leowidget;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
	@Test
	public void ids() {
		assertEquals("leoa", RuntimeEnvironment.getApplication().getResources().getResourceEntryName(R.drawable.leoa));
		assertEquals("1030001002", RuntimeEnvironment.getApplication().getString(com.torvonix.wheelctrl.R.string.channel));
	}
}
