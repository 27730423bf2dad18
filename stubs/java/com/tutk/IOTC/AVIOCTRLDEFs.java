// Stand-in for the camera vendor's SDK (com.tutk.IOTC), which is a closed jar with native
// libraries that no registry serves: the IO control records, packed in the layouts that the
// app's own decoders read (little-endian ints; a device record is 44 bytes, a sensor record 60).
package com.tutk.IOTC;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public class AVIOCTRLDEFs {

	private static ByteBuffer buffer(int size) {
		return ByteBuffer.allocate(size).order(ByteOrder.LITTLE_ENDIAN);
	}

	/** Writes the first size bytes of src, zero-padded to size. */
	private static void putFixed(ByteBuffer buf, byte[] src, int size) {
		int n = Math.min(src.length, size);
		buf.put(src, 0, n);
		buf.put(new byte[size - n]);
	}

	/** 8 bytes: the stream's AV channel, then 4 reserved bytes. */
	public static class SStreamDef {
		public int channel;

		public SStreamDef(byte[] data) {
			channel = Packet.byteArrayToInt_Little(data, 0);
		}
	}

	/** One 68-byte mail address. */
	public static class SEMailAddress {
		private final byte[] szAddr;

		public SEMailAddress(byte[] addr) {
			szAddr = addr;
		}
	}

	/** 44 bytes: ID 4, name 24, index, current, low and high temperature. */
	public static class SNeoDevStore {
		private final byte[] szDevID;
		private final byte[] szDevName;
		private final int[] values;

		public SNeoDevStore(byte[] devID, byte[] devName, int nIndex, int nCurTemp, int nLowTemp, int nHiTemp) {
			szDevID = devID;
			szDevName = devName;
			values = new int[] { nIndex, nCurTemp, nLowTemp, nHiTemp };
		}

		private void put(ByteBuffer buf) {
			putFixed(buf, szDevID, 4);
			putFixed(buf, szDevName, 24);
			for (int value : values)
				buf.putInt(value);
		}
	}

	/** 60 bytes: paired, preset, outlet and activated, then the device record. */
	public static class SSensorStatus {
		public int nPaired;
		public int nCamPreset;
		public int nLinkOutlet;
		public int nActivated;
		public SNeoDevStore devID;

		public SSensorStatus(int nPaired, int nCamPreset, int nLinkOutlet, int nActivated, SNeoDevStore devID) {
			this.nPaired = nPaired;
			this.nCamPreset = nCamPreset;
			this.nLinkOutlet = nLinkOutlet;
			this.nActivated = nActivated;
			this.devID = devID;
		}

		private void put(ByteBuffer buf) {
			buf.putInt(nPaired).putInt(nCamPreset).putInt(nLinkOutlet).putInt(nActivated);
			if (devID != null)
				devID.put(buf);
			else
				buf.put(new byte[44]);
		}
	}

	public static class SMsgAVIoctrlGetGuardReq {
		public static byte[] parseContent(int channel) {
			return buffer(8).putInt(channel).array();
		}
	}

	/** 1058, in the 428-byte layout of the 1057 report; the push field carries the interval. */
	public static class SMsgAVIoctrlSetGuardReq {
		public static byte[] parseContent(int channel, int nGuard, int nMotionDetect, SSensorStatus motionInfo,
				int nSoundDetect, SSensorStatus soundInfo, int nAlarm, int nSendEmail, SEMailAddress[] arrContact,
				int nAlarmSDRec, int nPushInterval, int nCloudSave) {
			ByteBuffer buf = buffer(428).putInt(channel).putInt(nGuard).putInt(nMotionDetect);
			motionInfo.put(buf);
			buf.putInt(nSoundDetect);
			soundInfo.put(buf);
			buf.putInt(nAlarm).putInt(nSendEmail);
			for (SEMailAddress address : arrContact)
				putFixed(buf, address.szAddr, 68);
			return buf.putInt(nAlarmSDRec).putInt(nPushInterval).putInt(nCloudSave).array();
		}
	}

	public static class SMsgAVIoctrlGetSensorDevReq {
		public static byte[] parseContent(int channel, int nSensorType) {
			return buffer(8).putInt(channel).putInt(nSensorType).array();
		}
	}

	/** 1062, in the 268-byte layout of the 1065 report. */
	public static class SMsgAVIoctrlSetSensorDevReq {
		public static byte[] parseContent(int channel, int nSensorType, int nCount, int[] enabled,
				SSensorStatus[] status) {
			ByteBuffer buf = buffer(268).putInt(channel).putInt(nSensorType).putInt(nCount);
			for (int flag : enabled)
				buf.putInt(flag);
			for (SSensorStatus sensor : status)
				sensor.put(buf);
			return buf.array();
		}
	}

	public static class SMsgAVIoctrlCurrTemperatureReq {
		public static byte[] parseContent(int channel, int nValue) {
			return buffer(8).putInt(channel).putInt(nValue).array();
		}
	}

	/** 1096: channel, the device record (hex ID as 4 bytes), type, index and sensitivity. */
	public static class SMsgAVIoctrlEditNeoDevReq {
		public static byte[] parseContent(int channel, String devID, String devName, int nIndex, int nCurTemp,
				int nLowTemp, int nHiTemp, byte devType, int nPosIdx, int nSensitivity) {
			byte[] id = new byte[4];
			for (int i = 0; i < 4 && i * 2 + 2 <= devID.length(); i++)
				id[i] = (byte) Integer.parseInt(devID.substring(i * 2, i * 2 + 2), 16);
			ByteBuffer buf = buffer(60).putInt(channel);
			new SNeoDevStore(id, devName.getBytes(StandardCharsets.UTF_8), nIndex, nCurTemp, nLowTemp, nHiTemp).put(buf);
			return buf.putInt(devType).putInt(nPosIdx).putInt(nSensitivity).array();
		}
	}
}
