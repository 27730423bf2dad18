/*
 * Robolectric tests of the sensor edit screen, opened straight by intent with a device ID, a name,
 * index 2 and the first camera's UUID. They check the type and sensitivity row shown for an ID,
 * the 1096 request that OK sends, the empty-name warning and the listener release on destroy.
 */
package com.tutk.NeoP2PCamGuard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralbezo.alarmcam.R;
import com.tutk.IOTC.Camera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class EditSensorTest {
	private MainActivity main = App.start("Hall:UID-HALL");
	private Camera camera = MainActivity.CameraList.get(0);
	/**
	 * Kept as a field so a test can drive the rest of the lifecycle after edit returns.
	 */
	private ActivityController<EditDeviceSecurityActivity> screen;

	private EditDeviceSecurityActivity edit(String id, String name) {
		Intent intent = new Intent(main, EditDeviceSecurityActivity.class)
				.putExtra("NeoDevNodeInfo_szDevID", id).putExtra("NeoDevNodeInfo_szDevName", name)
				.putExtra("NeoDevNodeInfo_nIndex", 2)
				.putExtra("dev_uuid", MainActivity.CameraList.get(0).getUUID()).putExtra("dev_uid", "UID-HALL");
		screen = Robolectric.buildActivity(EditDeviceSecurityActivity.class, intent).setup();
		return screen.get();
	}

	@Test
	public void irSensorShowsSensitivityAndOkSendsTheEdit() {
		// The ID may carry spaces; the request must still hold the same four bytes.
		EditDeviceSecurityActivity e = edit("0A 1B 2C 3A", "Hall PIR");
		assertEquals("IR Sensor", ((TextView) e.findViewById(R.id.txtType)).getText().toString());
		assertEquals(View.VISIBLE, e.findViewById(R.id.linSetSensitivity).getVisibility());

		e.findViewById(R.id.btnOK).performClick();

		byte[] request = App.sent(camera, 1096).get(0);
		// Bytes 4 to 8 are the device ID after the 4-byte channel, and the name follows at 8.
		assertArrayEquals(new byte[] { 0x0A, 0x1B, 0x2C, 0x3A }, Arrays.copyOfRange(request, 4, 8));
		assertEquals("Hall PIR", new String(request, 8, 8));
		// Offset 48 is the device type, after the 44-byte record, and offset 56 is the
		// sensitivity. Both are expected to be 1 here.
		assertEquals(1, App.intAt(request, 48));
		assertEquals(1, App.intAt(request, 56));
		assertTrue(e.isFinishing());
	}

	@Test
	public void doorContactWithEmptyNameWarnsAndStaysUntilCancel() {
		EditDeviceSecurityActivity e = edit("0A1B2C36", "Door");
		// This ID is expected to read as a door contact, which hides the sensitivity row.
		assertEquals("Door Contact", ((TextView) e.findViewById(R.id.txtType)).getText().toString());
		assertEquals(View.GONE, e.findViewById(R.id.linSetSensitivity).getVisibility());

		((EditText) e.findViewById(R.id.edtNickName)).setText("");
		// With an empty nickname, OK must only warn: no request is sent and the screen stays open.
		e.findViewById(R.id.btnOK).performClick();
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertFalse(e.isFinishing());
		assertTrue(App.sent(camera, 1096).isEmpty());

		e.findViewById(R.id.btnCancel).performClick();
		assertTrue(e.isFinishing());
		screen.pause().stop().destroy();
		// After cancel and destroy, a true return from registerIOTCListener is taken to show the
		// screen had let go of the camera.
		assertTrue(camera.registerIOTCListener(e));
	}

	@Test
	public void sensitivityPositionsGiveOddLevels() {
		// Spinner position p is expected to send sensitivity 2p + 1; for example, position 2 gives
		// 5.
		int[] levels = { 1, 3, 5, 7 };
		for (int position = 0; position < 4; position++) {
			EditDeviceSecurityActivity e = edit("0A1B2C3A", "Hall PIR");
			((Spinner) e.findViewById(R.id.spinSensitivity)).setSelection(position);
			// Idling before OK lets any posted selection handling take effect.
			App.idle();
			e.findViewById(R.id.btnOK).performClick();
			// Every pass opens a new screen and sends one more 1096, so this pass's request sits
			// at index position.
			assertEquals(levels[position], App.intAt(App.sent(camera, 1096).get(position), 56));
		}
	}
}
