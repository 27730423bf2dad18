package com.tutk.NeoP2PCamGuard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Switch;

import com.ralbezo.alarmcam.R;
import com.tutk.IOTC.AVIOCTRLDEFs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void tappedCameraShowsWhatTheCameraReports() {
		MainActivity main = App.start("Hall:UID-HALL");
		AVIOCTRLDEFs.SSensorStatus none = new AVIOCTRLDEFs.SSensorStatus(0, 0, 0, 0, null);
		AVIOCTRLDEFs.SEMailAddress[] mails = new AVIOCTRLDEFs.SEMailAddress[4];
		for (int i = 0; i < 4; i++)
			mails[i] = new AVIOCTRLDEFs.SEMailAddress(new byte[0]);
		MainActivity.CameraList.get(0).sendIOCtrl(0, 1058, AVIOCTRLDEFs.SMsgAVIoctrlSetGuardReq.parseContent(
				0, 1, 0, none, 0, none, 0, 0, mails, 0, 0, 0));

		assertEquals("Hall", App.cameraList(main).getAdapter().getItem(0));
		AlarmSettingActivity settings = App.open(main, 0);

		assertTrue(((Switch) settings.findViewById(R.id.switchSafeArming)).isChecked());
	}
}
