/*
 * A plain value holder with public, non-final fields. MainActivity builds one per device row, at
 * the same index as that row's camera.
 */
package com.tutk.NeoP2PCamGuard;

/**
 * A saved camera: its row in the device table, the UUID of its MyCamera and its UID.
 */
public class DeviceInfo {
	public long DBID;
	public String UUID;
	public String UID;

	public DeviceInfo(long dbid, String uuid, String uid) {
		DBID = dbid;
		UUID = uuid;
		UID = uid;
	}
}
