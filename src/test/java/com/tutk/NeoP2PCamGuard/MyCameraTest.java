/*
 * Feeds hand-built little-endian reports straight into MyCamera.receiveIOCtrlData and checks what
 * the camera keeps from each one.
 */
package com.tutk.NeoP2PCamGuard;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

@RunWith(RobolectricTestRunner.class)
public class MyCameraTest {
	private static ByteBuffer le(int size) {
		return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
	}

	@Test
	public void reportsAreHeld() {
		App.start("Hall:UID-HALL");
		MyCamera camera = MainActivity.CameraList.get(0);

		// Three header ints (12 bytes), two 44-byte device records and two trailing ints make 108
		// bytes.
		ByteBuffer list = le(12 + 2 * 44 + 8).putInt(2).putInt(0).putInt(2);
		list.put(new byte[44]);
		// The second record holds four ID bytes, a 4-byte name padded with 20 bytes to fill 24,
		// then index 3 and three zero ints.
		list.put(new byte[] { 0x11, 0x22, 0x33, 0x44 }).put("Door".getBytes()).put(new byte[20]).putInt(3).putInt(0).putInt(0).putInt(0);
		// The second trailing int is expected as the second record's nOnline.
		list.putInt(0).putInt(1);
		camera.receiveIOCtrlData(camera, 0, 1081, list.array());
		assertEquals(2, camera.sNeoDevNodeInfo.size());
		assertEquals("", camera.sNeoDevNodeInfo.get(0).devStore.szDevID);
		// The ID is expected back as spaced hex pairs.
		assertEquals("11 22 33 44", camera.sNeoDevNodeInfo.get(1).devStore.szDevID);
		assertEquals(3, camera.sNeoDevNodeInfo.get(1).devStore.nIndex);
		assertEquals(1, camera.sNeoDevNodeInfo.get(1).nOnline);

		byte[] motion = le(16).putInt(12, 1).array();
		camera.receiveIOCtrlData(camera, 0, 8191, motion);
		// The same report sent twice must count as one event.
		camera.receiveIOCtrlData(camera, 0, 8191, motion);
		assertEquals(1, camera.getEventCount());

		camera.receiveIOCtrlData(camera, 0, 809, le(20).putInt(2).putInt(1).putInt(0).putInt(2).putInt(0).array());
		assertEquals(2, camera.getSupportedStream().length);
		assertEquals(2, camera.getSupportedStream()[1].channel);

		camera.receiveIOCtrlData(camera, 0, 1085, le(20).putInt(2).putInt(1).putInt(0).putInt(1).putInt(0).array());
		assertEquals(2, camera.sNeoAlarmSystemData.nOutlet_Count);
		assertEquals(1, camera.sNeoAlarmSystemData.nOutlet_Status[2]);
	}
}
