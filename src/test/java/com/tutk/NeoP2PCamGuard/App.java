/*
 * A test helper that drives the app along a user's paths. Rows go into the real device table
 * before MainActivity starts, screens open from launcher taps, and cameras are seeded with the
 * bytes AVIOCTRLDEFs packs. Its readers decode the requests a camera received and the saved push
 * interval.
 */
package com.tutk.NeoP2PCamGuard;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.Cursor;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;

import com.tutk.IOTC.AVIOCTRLDEFs;
import com.tutk.IOTC.Camera;
import com.tutk.IOTC.Packet;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Drives the app as a user does: saved cameras, the launcher, a tap on a camera. */
class App {
	/** Saves the cameras given as name:uid[:account:password] and starts the launcher. */
	static MainActivity start(String... cameras) {
		DatabaseManager database = new DatabaseManager(RuntimeEnvironment.getApplication());
		for (String camera : cameras) {
			// Appending the defaults before splitting fills in missing fields: "Hall:UID" gets
			// account and password admin, while fields that are given come first and win.
			String[] f = (camera + ":admin:admin").split(":");
			ContentValues row = new ContentValues();
			row.put("dev_name", f[0]);
			row.put("dev_uid", f[1]);
			row.put("dev_acc", f[2]);
			row.put("dev_pwd", f[3]);
			database.getWritableDatabase().insert("device", null, row);
		}
		database.close();
		// setup runs onCreate through resume, so CameraList and DeviceList are filled when this
		// returns.
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	static ListView cameraList(MainActivity main) {
		// MainActivity sets the ListView itself as its content, so it is the only child of
		// android.R.id.content.
		return (ListView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
	}

	/** Taps the camera at position in the launcher's list and shows the screen that opens. */
	static AlarmSettingActivity open(MainActivity main, int position) {
		// The click only records the started intent; the next line takes that intent and builds
		// the screen from it.
		cameraList(main).performItemClick(null, position, position);
		AlarmSettingActivity settings = Robolectric
				.buildActivity(AlarmSettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		// Idling the main looper runs the posted work, so the screen shows its loaded state.
		idle();
		return settings;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** A 1058 guard request with the given arming, linkage, first contact and cloud save. */
	static byte[] guard(int nGuard, int nAlarm, String contact, int nCloudSave) {
		// Motion and sound get empty status records and the push interval is 0. Only nGuard,
		// nAlarm, the first contact and nCloudSave vary.
		AVIOCTRLDEFs.SSensorStatus none = new AVIOCTRLDEFs.SSensorStatus(0, 0, 0, 0, null);
		AVIOCTRLDEFs.SEMailAddress[] mails = new AVIOCTRLDEFs.SEMailAddress[4];
		for (int i = 0; i < 4; i++)
			mails[i] = new AVIOCTRLDEFs.SEMailAddress((i == 0 ? contact : "").getBytes());
		return AVIOCTRLDEFs.SMsgAVIoctrlSetGuardReq.parseContent(0, nGuard, 0, none, 0, none, nAlarm, 0, mails, 0, 0,
				nCloudSave);
	}

	static AVIOCTRLDEFs.SSensorStatus sensor(int activated, String id, String name, int lowTemp, int hiTemp) {
		byte[] devID = new byte[4];
		for (int i = 0; i < 4; i++)
			devID[i] = (byte) Integer.parseInt(id.substring(i * 2, i * 2 + 2), 16);
		return new AVIOCTRLDEFs.SSensorStatus(1, 0, 0, activated,
				new AVIOCTRLDEFs.SNeoDevStore(devID, name.getBytes(), 0, 0, lowTemp, hiTemp));
	}

	/** Stores a sensor group in the camera as a 1062 request, every given slot enabled. */
	static void sensors(Camera camera, int type, AVIOCTRLDEFs.SSensorStatus... given) {
		int[] enabled = new int[4];
		AVIOCTRLDEFs.SSensorStatus[] slots = new AVIOCTRLDEFs.SSensorStatus[4];
		for (int i = 0; i < 4; i++) {
			// Slots after the given sensors are flagged off and filled with empty status. nCount
			// is given.length even when more than four are given.
			enabled[i] = i < given.length ? 1 : 0;
			slots[i] = i < given.length ? given[i] : new AVIOCTRLDEFs.SSensorStatus(0, 0, 0, 0, null);
		}
		camera.sendIOCtrl(0, 1062, AVIOCTRLDEFs.SMsgAVIoctrlSetSensorDevReq.parseContent(0, type, given.length, enabled, slots));
	}

	/** The requests of a type that the camera received, in order. */
	static List<byte[]> sent(Camera camera, int type) {
		List<byte[]> found = new ArrayList<byte[]>();
		for (Camera.IOCtrl request : camera.receivedIOCtrl)
			if (request.type == type)
				found.add(request.data);
		return found;
	}

	/** The push interval saved in the first device row. */
	static int interval() {
		// Reads the first row returned, with no ordering. The tests that call it save only one
		// camera.
		Cursor c = new DatabaseManager(RuntimeEnvironment.getApplication()).getReadableDatabase()
				.rawQuery("SELECT dev_interval FROM device", null);
		c.moveToFirst();
		return c.getInt(0);
	}

	static int intAt(byte[] data, int offset) {
		// Reads a little-endian int at offset, matching the layout AVIOCTRLDEFs writes.
		return Packet.byteArrayToInt_Little(data, offset);
	}
}
