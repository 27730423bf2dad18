/*
 * Registers the phone with the push server for one camera by a single HTTP GET on its own thread.
 * The constructor reads the server URL and the Android ID, and run sends uid, type and phone as
 * query parameters. Failures are only logged.
 */
package com.tutk.NeoP2PCamGuard;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.ralbezo.alarmcam.R;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Registers this phone for a camera's alarm pushes at the push server (string push_server_url).
 */
public class ThreadTPNS extends Thread {
	private final String mUrl;
	private final String mUID;
	private final int mType;
	private final String mPhoneID;

	public ThreadTPNS(Context context, String uid, int type) {
		mUrl = context.getString(R.string.push_server_url);
		mUID = uid;
		mType = type;
		// String.valueOf turns a null Android ID into the text "null", so the encode in run never
		// receives null.
		mPhoneID = String.valueOf(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
	}

	@Override
	public void run() {
		try {
			URL url = new URL(mUrl + "?uid=" + URLEncoder.encode(mUID, "UTF-8") + "&type=" + mType
					+ "&phone=" + URLEncoder.encode(mPhoneID, "UTF-8"));
			HttpURLConnection connection = (HttpURLConnection) url.openConnection();
			// openConnection does not connect; getResponseCode sends the request and waits for the
			// reply.
			Log.i("ThreadTPNS", "register " + mUID + ": " + connection.getResponseCode());
			connection.disconnect();
		} catch (Exception e) {
			Log.e("ThreadTPNS", "register " + mUID + " failed", e);
		}
	}
}
