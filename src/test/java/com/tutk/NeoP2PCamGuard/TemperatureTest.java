package com.tutk.NeoP2PCamGuard;

import static org.junit.Assert.assertEquals;

import com.ralbezo.alarmcam.R;
import com.tutk.IOTC.Camera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TemperatureTest {
	@Test
	public void reportedMaximumGoesBackUnchangedOnOk() {
		MainActivity main = App.start("Hall:UID-HALL");
		Camera camera = MainActivity.CameraList.get(0);
		App.sensors(camera, 4, App.sensor(0, "11223345", "Temp", 5, 25));

		App.open(main, 0).findViewById(R.id.btnOK).performClick();

		byte[] temperatureGroup = App.sent(camera, 1062).get(5);
		assertEquals(4, App.intAt(temperatureGroup, 4));
		assertEquals(25, App.intAt(temperatureGroup, 28 + 56));
	}
}
