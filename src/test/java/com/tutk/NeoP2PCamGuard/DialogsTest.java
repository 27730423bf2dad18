/*
 * Robolectric checks of two dialogs shown over a launcher with no cameras. The progress dialog
 * keeps only one instance showing, and the security code dialog takes its title from the
 * constructor.
 */
package com.tutk.NeoP2PCamGuard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
	private MainActivity main = App.start();

	@Test
	public void progressDialogIsOneAtATimeAndShowsPercent() {
		ProgressDialog first = IOTCProgressDialog.show(main, "Loading", false, true);
		IOTCProgressDialog second = IOTCProgressDialog.show(main, "Uploading", false, true);
		// Showing a second progress dialog must close the first.
		assertFalse(first.isShowing());
		assertTrue(second.isShowing());

		// upload_Schedule(42) is expected to set the message to the number, a space and a percent
		// sign.
		second.upload_Schedule(42);
		assertEquals("42 %", shadowOf(second).getMessage().toString());
		second.dismiss(); // the static instance outlives this test's looper
	}

	@Test
	public void modifySecurityCodeDialogShowsUnderItsTitle() {
		ModifySecurityCodeDialog dialog = new ModifySecurityCodeDialog(main, "Security code");
		dialog.show();

		assertTrue(dialog.isShowing());
		assertEquals("Security code", shadowOf(dialog).getTitle().toString());
	}
}
