// Stand-in for the camera vendor's SDK (com.tutk.IOTC), which is a closed jar with native
// libraries that no registry serves: reading the little-endian ints of the camera's packets.
package com.tutk.IOTC;

public class Packet {
	public static int byteArrayToInt_Little(byte[] data) {
		return byteArrayToInt_Little(data, 0);
	}

	public static int byteArrayToInt_Little(byte[] data, int offset) {
		return (data[offset] & 0xFF) | (data[offset + 1] & 0xFF) << 8
				| (data[offset + 2] & 0xFF) << 16 | (data[offset + 3] & 0xFF) << 24;
	}
}
