/*
 * Opens Alarm_Webdav_activity with a url extra and checks that its WebView loads exactly that
 * address with JavaScript turned on.
 */
package com.tutk.NeoP2PCamGuard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.ralbezo.alarmcam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
	@Test
	public void loadsTheUrlExtraWithJavaScript() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Alarm_Webdav_activity.class)
				.putExtra("url", "http://localhost/alarm.html");
		WebView web = (WebView) Robolectric.buildActivity(Alarm_Webdav_activity.class, intent).setup().get()
				.findViewById(R.id.alarm_webView);

		// Robolectric's WebView shadow records the loaded address instead of fetching it.
		assertEquals("http://localhost/alarm.html", shadowOf(web).getLastLoadedUrl());
		assertTrue(web.getSettings().getJavaScriptEnabled());
	}
}
