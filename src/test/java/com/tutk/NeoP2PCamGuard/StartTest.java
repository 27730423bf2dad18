package com.tutk.NeoP2PCamGuard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Switch;

import com.ralbezo.alarmcam.R;
import com.tutk.IOTC.AVIOCTRLDEFs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void tappedCameraShowsWhatTheCameraReports() {
		ContentValues row = new ContentValues();
		row.put("dev_name", "Hall");
		row.put("dev_uid", "UID-HALL");
		row.put("dev_acc", "admin");
		row.put("dev_pwd", "1234");
		new DatabaseManager(RuntimeEnvironment.getApplication()).getWritableDatabase().insert("device", null, row);

		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		AVIOCTRLDEFs.SSensorStatus none = new AVIOCTRLDEFs.SSensorStatus(0, 0, 0, 0, null);
		AVIOCTRLDEFs.SEMailAddress[] mails = new AVIOCTRLDEFs.SEMailAddress[4];
		for (int i = 0; i < 4; i++)
			mails[i] = new AVIOCTRLDEFs.SEMailAddress(new byte[0]);
		MainActivity.CameraList.get(0).sendIOCtrl(0, 1058, AVIOCTRLDEFs.SMsgAVIoctrlSetGuardReq.parseContent(
				0, 1, 0, none, 0, none, 0, 0, mails, 0, 0, 0));

		ListView list = (ListView) ((ViewGroup) main.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("Hall", list.getAdapter().getItem(0));
		list.performItemClick(null, 0, 0);
		AlarmSettingActivity settings = Robolectric
				.buildActivity(AlarmSettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(((Switch) settings.findViewById(R.id.switchSafeArming)).isChecked());
	}
}
