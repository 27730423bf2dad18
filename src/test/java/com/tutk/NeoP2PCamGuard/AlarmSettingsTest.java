/*
 * Robolectric tests of the alarm settings screen against one saved camera. Each test seeds the
 * camera with guard (1058) and sensor group (1062) requests through App, then opens the screen by
 * a launcher tap. It then reads either the views or the requests the camera received after a
 * recorded index.
 */
package com.tutk.NeoP2PCamGuard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralbezo.alarmcam.R;
import com.tutk.IOTC.AVIOCTRLDEFs;
import com.tutk.IOTC.Camera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AlarmSettingsTest {
	private MainActivity main = App.start("Hall:UID-HALL");
	private Camera camera = MainActivity.CameraList.get(0);

	private static boolean on(View view) {
		return ((CompoundButton) view).isChecked();
	}

	/**
	 * Returns the request types received from index first onward, so an assertion sees only what
	 * one action sent.
	 */
	private List<Integer> typesSince(int first) {
		List<Integer> types = new ArrayList<Integer>();
		for (Camera.IOCtrl request : camera.receivedIOCtrl.subList(first, camera.receivedIOCtrl.size()))
			types.add(request.type);
		return types;
	}

	@Test
	public void loadShowsTheCamerasSettings() {
		// An interval of 0 in the row means push on, which the last assertion expects as a checked
		// switch.
		new DatabaseManager(main).updateDeviceInfoByDBID_interval(MainActivity.DeviceList.get(0).DBID, 0);
		// guard(1, 1, contact, 1) turns arming, linkage and cloud save on, which the first three
		// switches must show.
		camera.sendIOCtrl(0, 1058, App.guard(1, 1, "ops@example.com", 1));
		// The PIR sensor in group 1 is expected in the first Thermal row, enabled, checked and
		// with the tag "true".
		App.sensors(camera, 1, App.sensor(1, "0A1B2C3A", "Hall PIR", 0, 0));
		camera.currentTemperature = 23;

		AlarmSettingActivity s = App.open(main, 0);

		assertTrue(on(s.findViewById(R.id.switchSafeArming)));
		assertTrue(on(s.findViewById(R.id.switch_Alarm_linkage)));
		assertTrue(on(s.findViewById(R.id.switch_cloud_save_service)));
		assertEquals("ops@example.com", ((EditText) s.findViewById(R.id.Addressee_edit1)).getText().toString());
		assertEquals("Hall PIR", ((TextView) s.findViewById(R.id.Thermal_Sensor_Detection_title1)).getText().toString().trim());
		assertTrue(s.findViewById(R.id.Thermal_Sensor_Detection_Switch_button1).isEnabled());
		assertTrue(on(s.findViewById(R.id.Thermal_Sensor_Detection1)));
		assertEquals("true", s.findViewById(R.id.Thermal_Sensor_Detection_Switch_button1).getTag());
		assertEquals("23℃", ((TextView) s.findViewById(R.id.txtTemperatureShow)).getText().toString());
		// getLatestDialog is dereferenced, so a dialog must have been shown, and it must be closed
		// once loading ends.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertTrue(on(s.findViewById(R.id.switch_Push_messaging_service)));
	}

	@Test
	public void switchButtonTapFlipsTagAndBackground() {
		Button button = (Button) App.open(main, 0).findViewById(R.id.SOS_Detection_Switch_button);

		// Each tap flips the tag string between "true" and "false" and swaps the background
		// drawable to match.
		button.performClick();
		assertEquals("true", button.getTag());
		assertEquals(R.drawable.btn_switch_on, shadowOf(button.getBackground()).getCreatedFromResId());
		button.performClick();
		assertEquals("false", button.getTag());
		assertEquals(R.drawable.btn_switch_off, shadowOf(button.getBackground()).getCreatedFromResId());
	}

	@Test
	public void okSendsWhatTheScreenShowsThenCloses() {
		// Push starts on in the row, so unticking the switch below must save -1.
		new DatabaseManager(main).updateDeviceInfoByDBID_interval(MainActivity.DeviceList.get(0).DBID, 0);
		// Only groups 0, 1 and 3 hold sensors; groups 2 and 4 stay empty but are still expected to
		// be sent.
		App.sensors(camera, 0, App.sensor(1, "5A6B7C70", "SOS", 0, 0));
		App.sensors(camera, 1, App.sensor(1, "0A1B2C3A", "Hall PIR", 0, 0));
		App.sensors(camera, 3, App.sensor(1, "0A1B2C3D", "Door", 0, 0));
		AlarmSettingActivity s = App.open(main, 0);
		((Spinner) s.findViewById(R.id.move_Detection)).setSelection(5);
		((EditText) s.findViewById(R.id.Addressee_edit1)).setText("ops@example.com");
		((CompoundButton) s.findViewById(R.id.switch_Push_messaging_service)).setChecked(false);
		// Requests before this index are the test's own seeding.
		int first = camera.receivedIOCtrl.size();

		s.findViewById(R.id.btnOK).performClick();

		// The expected order is one 1062 for each of groups 0 to 3, then the 1058 guard request,
		// then the 1062 for group 4, then 1100. The type field at offset 4 is checked below.
		assertEquals(Arrays.asList(1062, 1062, 1062, 1062, 1058, 1062, 1100), typesSince(first));
		for (int i = 0; i < 4; i++)
			assertEquals(i, App.intAt(camera.receivedIOCtrl.get(first + i).data, 4));
		assertEquals(4, App.intAt(camera.receivedIOCtrl.get(first + 5).data, 4));
		// Offset 28 + 16 is the first slot's device ID. It comes after 28 header bytes (channel,
		// type, count and four enable flags) and the 16 bytes of status ints.
		assertArrayEquals(new byte[] { 0x5A, 0x6B, 0x7C, 0x70 },
				Arrays.copyOfRange(camera.receivedIOCtrl.get(first).data, 28 + 16, 28 + 20));
		assertArrayEquals(new byte[] { 0x0A, 0x1B, 0x2C, 0x3A },
				Arrays.copyOfRange(camera.receivedIOCtrl.get(first + 1).data, 28 + 16, 28 + 20));
		byte[] door = camera.receivedIOCtrl.get(first + 3).data;
		assertArrayEquals(new byte[] { 0x0A, 0x1B, 0x2C, 0x3D }, Arrays.copyOfRange(door, 28 + 16, 28 + 20));
		byte[] guard = camera.receivedIOCtrl.get(first + 4).data;
		// Offset 8 of the guard request is the motion field, which carries spinner position 5.
		assertEquals(5, App.intAt(guard, 8));
		// Contacts begin at offset 144, after channel, guard, motion, a 60-byte record, sound,
		// another 60-byte record, alarm and email. The first contact must hold the 15 typed bytes.
		assertEquals("ops@example.com", new String(guard, 144, 15));
		assertEquals(-1, App.interval());
		assertTrue(s.isFinishing());
	}

	@Test
	public void cancelAndBackOnlyQuit() {
		AlarmSettingActivity s = App.open(main, 0);
		((CompoundButton) s.findViewById(R.id.switch_Push_messaging_service)).setChecked(true);
		int first = camera.receivedIOCtrl.size();
		// Cancel must send only the 1100 request and leave the interval at -1, although the push
		// switch was ticked.
		s.findViewById(R.id.btnCancel).performClick();
		assertEquals(Arrays.asList(1100), typesSince(first));
		assertEquals(-1, App.interval());
		assertTrue(s.isFinishing());

		s = App.open(main, 0);
		first = camera.receivedIOCtrl.size();
		// Back is delivered through onKeyDown directly and is expected to send the same single
		// request.
		s.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(Arrays.asList(1100), typesSince(first));
		assertTrue(s.isFinishing());
	}

	@Test
	public void screenDestroyedWithoutQuitStopsListening() {
		App.cameraList(main).performItemClick(null, 0, 0);
		ActivityController<AlarmSettingActivity> screen = Robolectric
				.buildActivity(AlarmSettingActivity.class, shadowOf(main).getNextStartedActivity()).setup();
		screen.pause().stop().destroy();
		// The test takes a true return from registerIOTCListener as proof that the destroyed
		// screen was no longer registered.
		assertTrue(camera.registerIOTCListener(screen.get()));
	}

	@Test
	public void reportedMaximumTemperatureGoesBackUnchangedOnOk() {
		// Group 4 holds a sensor with low 5 and high 25, and the OK request must carry 25 back
		// unchanged.
		App.sensors(camera, 4, App.sensor(0, "11223345", "Temp", 5, 25));

		App.open(main, 0).findViewById(R.id.btnOK).performClick();

		// Index 5 is the seeding 1062 followed by groups 0 to 4 sent by OK, so it is the group 4
		// request.
		byte[] temperatureGroup = App.sent(camera, 1062).get(5);
		assertEquals(4, App.intAt(temperatureGroup, 4));
		// 28 + 56 is the first slot's high temperature: 16 status bytes, then ID 4, name 24, and
		// index, current and low ints.
		assertEquals(25, App.intAt(temperatureGroup, 28 + 56));
	}

	@Test
	public void sensorReportMaps0xFFTo0ForEveryFieldButOnlyPairedForSos() {
		// Every status field is 0xFF, with no device record, in all five groups.
		for (int type = 0; type <= 4; type++)
			App.sensors(camera, type, new AVIOCTRLDEFs.SSensorStatus(0xFF, 0xFF, 0xFF, 0xFF, null));
		App.open(main, 0);

		SNeoAlarmSystemData data = MainActivity.CameraList.get(0).sNeoAlarmSystemData;
		SSensorStatus sos = data.sSOSInfo[0];
		// SOS is expected to keep preset, outlet and activated as reported; only its paired field
		// reads 0.
		assertEquals(Arrays.asList(0, 0xFF, 0xFF, 0xFF), Arrays.asList(sos.nPaired, sos.nCamPreset, sos.nLinkOutlet, sos.nActivated));
		for (SSensorStatus s : new SSensorStatus[] { data.sPIRInfo[0], data.sSmokeInfo[0], data.sDoorInfo[0], data.sTemperatureInfo[0] })
			assertEquals(Arrays.asList(0, 0, 0, 0), Arrays.asList(s.nPaired, s.nCamPreset, s.nLinkOutlet, s.nActivated));
	}

	@Test
	public void guardReportWithoutCloudFieldReadsCloudOff() {
		// Cutting the request to 424 bytes drops the last int, the cloud save field, which must
		// then read as off.
		camera.sendIOCtrl(0, 1058, Arrays.copyOf(App.guard(1, 0, "", 1), 424));

		AlarmSettingActivity s = App.open(main, 0);

		assertTrue(on(s.findViewById(R.id.switchSafeArming)));
		assertFalse(on(s.findViewById(R.id.switch_cloud_save_service)));
	}

	@Test
	public void sensorGroupWithCountZeroLeavesItsRowsDisabled() {
		AVIOCTRLDEFs.SSensorStatus sensor = App.sensor(1, "0A1B2C3A", "Hall PIR", 0, 0);
		// The count is 0 while slot 0 is flagged enabled. The rows must follow the count and stay
		// disabled.
		camera.sendIOCtrl(0, 1062, AVIOCTRLDEFs.SMsgAVIoctrlSetSensorDevReq.parseContent(0, 1, 0,
				new int[] { 1, 0, 0, 0 }, new AVIOCTRLDEFs.SSensorStatus[] { sensor, sensor, sensor, sensor }));

		AlarmSettingActivity s = App.open(main, 0);

		assertFalse(s.findViewById(R.id.Thermal_Sensor_Detection1).isEnabled());
		assertFalse(s.findViewById(R.id.Thermal_Sensor_Detection_Switch_button1).isEnabled());
	}
}
