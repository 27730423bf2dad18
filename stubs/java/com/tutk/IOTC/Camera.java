// Stand-in for the camera vendor's SDK (com.tutk.IOTC), which is a closed jar with native
// libraries that no registry serves, together with the camera at the other end of the session.
// The camera end keeps the guard settings (1058) and each sensor group (1062) sent to it and
// answers 1056 with 1057, 1064 with 1065 and 1100 with 1101, to every registered listener.
package com.tutk.IOTC;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike the vendor's Camera, connect, disconnect and start do nothing here, so no session opens
 * and no session, channel or frame callback fires.
 */
public class Camera {
	/** One IO control request as the camera received it. */
	public static class IOCtrl {
		public final int type;
		public final byte[] data;

		IOCtrl(int type, byte[] data) {
			this.type = type;
			this.data = data;
		}
	}

	/** Every request received, in order. */
	public final List<IOCtrl> receivedIOCtrl = new ArrayList<IOCtrl>();
	/** The camera's current temperature, sent in each 1101 answer. */
	public int currentTemperature = 0;

	private final List<IRegisterIOTCListener> mListeners = new ArrayList<IRegisterIOTCListener>();
	private byte[] mGuard = new byte[428];
	private final Map<Integer, byte[]> mSensorGroups = new HashMap<Integer, byte[]>();

	public boolean registerIOTCListener(IRegisterIOTCListener listener) {
		if (mListeners.contains(listener))
			return false;
		return mListeners.add(listener);
	}

	public boolean unregisterIOTCListener(IRegisterIOTCListener listener) {
		return mListeners.remove(listener);
	}

	public void connect(String uid) {
	}

	public void connect(String uid, String pwd) {
	}

	public void disconnect() {
	}

	public void start(int avChannel, String viewAccount, String viewPassword) {
	}

	/** Capability bits, a set bit meaning "not supported": this camera supports everything. */
	public long getChannelServiceType(int avChannel) {
		return 0;
	}

	/**
	 * Listeners get each answer on the caller's thread before this returns; the vendor's Camera
	 * delivers replies later from its own thread.
	 */
	public void sendIOCtrl(int avChannel, int type, byte[] data) {
		receivedIOCtrl.add(new IOCtrl(type, data));
		if (type == 1058) {
			mGuard = data.clone();
		} else if (type == 1062) {
			mSensorGroups.put(Packet.byteArrayToInt_Little(data, 4), data.clone());
		} else if (type == 1056) {
			answer(avChannel, 1057, mGuard.clone());
		} else if (type == 1064) {
			int sensorType = Packet.byteArrayToInt_Little(data, 4);
			byte[] group = mSensorGroups.get(sensorType);
			if (group == null) {
				group = new byte[268];
				group[4] = (byte) sensorType;
			}
			answer(avChannel, 1065, group.clone());
		} else if (type == 1100) {
			byte[] reply = new byte[8];
			System.arraycopy(data, 0, reply, 0, 4);
			for (int i = 0; i < 4; i++)
				reply[4 + i] = (byte) (currentTemperature >> (8 * i));
			answer(avChannel, 1101, reply);
		}
	}

	private void answer(int avChannel, int type, byte[] data) {
		for (IRegisterIOTCListener listener : new ArrayList<IRegisterIOTCListener>(mListeners))
			listener.receiveIOCtrlData(this, avChannel, type, data);
	}
}
