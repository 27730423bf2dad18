/*
 * Lists the saved cameras. Each device row, read in _id order, becomes a MyCamera that is
 * connected and started at once, plus a DeviceInfo and a name added in the same pass. Position i
 * therefore means the same camera in all three lists. A tap sends that camera's UUID and UID to
 * AlarmSettingActivity.
 */
package com.tutk.NeoP2PCamGuard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: connects every saved camera and lists them by name. Tapping one opens its alarm
 * settings.
 */
public class MainActivity extends Activity {
	public static List<MyCamera> CameraList = new ArrayList<MyCamera>();
	public static List<DeviceInfo> DeviceList = new ArrayList<DeviceInfo>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The static lists outlive the activity and are read elsewhere. Without this clearing, a
		// second onCreate would list every camera twice.
		CameraList.clear();
		DeviceList.clear();
		List<String> names = new ArrayList<String>();

		DatabaseManager database = new DatabaseManager(this);
		// The column order here fixes the indexes used below: 0 is _id, 1 name, 2 uid, 3 account
		// and 4 password.
		Cursor c = database.getReadableDatabase().query("device",
				new String[] { "_id", "dev_name", "dev_uid", "dev_acc", "dev_pwd" }, null, null, null, null, "_id");
		while (c.moveToNext()) {
			MyCamera camera = new MyCamera(c.getString(1), c.getString(2), c.getString(3), c.getString(4));
			camera.connect(c.getString(2));
			camera.start(0, c.getString(3), c.getString(4));
			CameraList.add(camera);
			DeviceList.add(new DeviceInfo(c.getLong(0), camera.getUUID(), c.getString(2)));
			names.add(camera.getName());
		}
		c.close();
		database.close();

		ListView list = new ListView(this);
		list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(MainActivity.this, AlarmSettingActivity.class);
				// position indexes CameraList directly. That holds because the adapter's names
				// were added in the same loop and order.
				intent.putExtra("dev_uuid", CameraList.get(position).getUUID());
				intent.putExtra("dev_uid", CameraList.get(position).getUID());
				startActivity(intent);
			}
		});
		setContentView(list);
	}

	public static void showAlert(Context context, CharSequence title, CharSequence message, CharSequence button) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(message).setPositiveButton(button, null).show();
	}
}
