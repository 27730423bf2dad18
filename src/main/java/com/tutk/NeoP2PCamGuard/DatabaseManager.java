/*
 * Owns the SQLite file of saved cameras. onCreate makes the single device table at schema version
 * 1, and the one setter rewrites a row's push interval, looked up by its _id.
 */
package com.tutk.NeoP2PCamGuard;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app database. Table device holds the saved cameras; dev_interval is the push interval, 0
 * for push on and -1 for off.
 */
public class DatabaseManager extends SQLiteOpenHelper {
	public static final String DB_NAME = "alarmcam.db";

	public DatabaseManager(Context context) {
		// The version is 1 and onUpgrade is empty, so raising the version would leave the existing
		// table exactly as it is.
		super(context, DB_NAME, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// An inserted row that gives no dev_interval gets -1, so a newly saved camera reads as
		// push off until the interval is set.
		db.execSQL("CREATE TABLE device (_id INTEGER PRIMARY KEY AUTOINCREMENT, dev_name TEXT, dev_uid TEXT, "
				+ "dev_acc TEXT, dev_pwd TEXT, dev_interval INTEGER DEFAULT -1)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void updateDeviceInfoByDBID_interval(long dbid, int interval) {
		SQLiteDatabase db = getWritableDatabase();
		ContentValues values = new ContentValues();
		values.put("dev_interval", interval);
		// Each call opens and closes its own connection. An id with no matching row updates
		// nothing and raises no error.
		db.update("device", values, "_id = ?", new String[] { String.valueOf(dbid) });
		db.close();
	}
}
