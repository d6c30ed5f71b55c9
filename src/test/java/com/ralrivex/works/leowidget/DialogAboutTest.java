/*
 * Robolectric checks of two small screens. In DialogActivity one row finishes without starting
 * anything, and two rows open DownloadActivity with a different V extra. In AboutActivity the mail
 * row wraps an ACTION_SEND for the shown address in a chooser, and when no activity can take it a
 * toast appears.
 */
package com.ralrivex.works.leowidget;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Paint;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DialogAboutTest {
	private final Application app = RuntimeEnvironment.getApplication();

	// Close, or the download offer with V 0 / V 7
	@Test
	public void dialogButtons() {
		// Each click finishes the screen, so every case builds a new one.
		DialogActivity dialog = Robolectric.buildActivity(DialogActivity.class).setup().get();
		dialog.findViewById(R.id.linearLayoutD2).performClick();
		assertTrue(dialog.isFinishing());
		// getNextStartedActivity removes what it returns, so null means the click started nothing
		// at all.
		assertNull(shadowOf(app).getNextStartedActivity());

		// rows[i] is expected to send offers[i] as V.
		int[] rows = { R.id.linearLayoutD3, R.id.linearLayoutD4 };
		int[] offers = { 0, 7 };
		for (int i = 0; i < 2; i++) {
			dialog = Robolectric.buildActivity(DialogActivity.class).setup().get();
			dialog.findViewById(rows[i]).performClick();
			Intent offer = shadowOf(app).getNextStartedActivity();
			assertEquals(DownloadActivity.class.getName(), offer.getComponent().getClassName());
			assertEquals(offers[i], offer.getIntExtra("V", -1));
			assertTrue(dialog.isFinishing());
		}
	}

	// The underlined address opens a mail chooser for it, or says there is no mail app
	@Test
	public void aboutMailLink() {
		AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
		TextView address = (TextView) about.findViewById(R.id.email_site);
		assertEquals("service@mail.example", address.getText().toString());
		// Tests the underline bit on the text's paint flags.
		assertTrue((address.getPaint().getFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);

		about.findViewById(R.id.email).performClick();
		Intent chooser = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertArrayEquals(new String[] { "service@mail.example" }, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

		// From here on, Robolectric makes starting an activity that nothing resolves throw
		// ActivityNotFoundException; the toast shows the screen catches it.
		shadowOf(app).checkActivities(true); // no app can send mail
		about.findViewById(R.id.email).performClick();
		assertEquals("No email app found", ShadowToast.getTextOfLatestToast());
	}
}
