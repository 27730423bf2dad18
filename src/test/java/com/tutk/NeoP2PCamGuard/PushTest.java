/*
 * Runs a local push server at the configured URL and saves settings with push ticked. It checks
 * that the row's interval becomes 0 and that the server records a registration for the camera's
 * UID.
 */
package com.tutk.NeoP2PCamGuard;

import static org.junit.Assert.assertEquals;

import android.widget.Switch;

import com.ralbezo.alarmcam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pushserver.PushServer;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
	@Test
	public void savingWithPushOnRegistersThePhone() throws Exception {
		PushServer server = new PushServer(RuntimeEnvironment.getApplication().getString(R.string.push_server_url));
		server.start();
		try {
			AlarmSettingActivity settings = App.open(App.start("Hall:UID-HALL"), 0);
			((Switch) settings.findViewById(R.id.switch_Push_messaging_service)).setChecked(true);
			settings.findViewById(R.id.btnOK).performClick();

			assertEquals(0, App.interval());
			// Registration runs on its own thread, so the test polls up to 100 times at 50 ms,
			// about five seconds in all.
			for (int i = 0; i < 100 && server.registrations().isEmpty(); i++)
				Thread.sleep(50);
			assertEquals("UID-HALL", server.registrations().get(0).uid);
		} finally {
			server.stop();
		}
	}
}
