/*
 * With two saved cameras, checks that the launcher lists them in saved order and that opening the
 * second one shows the arming state seeded into that camera.
 */
package com.tutk.NeoP2PCamGuard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;

import com.ralbezo.alarmcam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void tappedCameraShowsWhatTheCameraReports() {
		MainActivity main = App.start("Hall:UID-HALL", "Garage:UID-GARAGE");
		// Seeded before the tap, so the screen loads it when it opens.
		MainActivity.CameraList.get(1).sendIOCtrl(0, 1058, App.guard(1, 0, "", 0));

		assertEquals("Hall", App.cameraList(main).getAdapter().getItem(0));
		assertEquals("Garage", App.cameraList(main).getAdapter().getItem(1));
		AlarmSettingActivity settings = App.open(main, 1);

		assertTrue(((Switch) settings.findViewById(R.id.switchSafeArming)).isChecked());
	}
}
