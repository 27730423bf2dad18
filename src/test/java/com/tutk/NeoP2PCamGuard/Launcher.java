/*
 * A Robolectric run used as a manual viewer. It starts a local push server at the configured URL,
 * saves the cameras from the cameras property, opens the first camera and prints each settings row
 * as text. View ids are looked up from names built from the row kind and number, and state renders
 * each view as on, off, a selection or its text.
 */
package com.tutk.NeoP2PCamGuard;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralbezo.alarmcam.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pushserver.PushServer;

/**
 * Not a test: starts the app under Robolectric, its host here, for the cameras given as
 * -Dcameras=name:uid[:account:password],... and prints the screens a user sees.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	private AlarmSettingActivity screen;

	@Test
	public void run() throws Exception {
		PushServer server = new PushServer(RuntimeEnvironment.getApplication().getString(R.string.push_server_url));
		server.start();
		// The finally block stops the server even when a lookup throws.
		try {
			// Without the property, one camera is used. Each comma-separated entry goes to
			// App.start in the name:uid form.
			MainActivity main = App.start(System.getProperty("cameras", "Camera:UID-1").split(","));
			ListAdapter cameras = App.cameraList(main).getAdapter();
			System.out.println("== Cameras");
			for (int i = 0; i < cameras.getCount(); i++)
				System.out.println("  " + cameras.getItem(i));

			screen = App.open(main, 0);
			System.out.println("== " + screen.getTitle() + ": " + cameras.getItem(0));
			System.out.println("  Arming: " + state(R.id.switchSafeArming));
			// For kind "move" the names are move_Detection, move_Detection_preset,
			// move_Detection_Socket and move_Detection_Switch_button.
			for (String kind : new String[] { "move", "sound" })
				row(kind + " detection", kind + "_Detection", kind + "_Detection_preset", kind + "_Detection_Socket",
						kind + "_Detection_Switch_button");
			row(state(R.id.sos_title), "SOS_Detection", "SOS_Detection_preset", "SOS_Detection_Socket",
					"SOS_Detection_Switch_button");
			for (String kind : new String[] { "Thermal", "Smoke", "Magnetic" }) {
				String k = kind + "_Sensor_Detection";
				// Rows 1 to 4 of each kind; for example, Smoke_Sensor_Detection2 takes its label
				// from Smoke_Sensor_Detection_title2.
				for (int n = 1; n <= 4; n++)
					row(state(id(k + "_title" + n)), k + n, k + "_preset" + n, k + "_Socket" + n, k + "_Switch_button" + n);
			}
			System.out.println("  Temperature: " + state(R.id.txtTemperatureShow) + ", minimum "
					+ state(R.id.spinMinimumTemperature) + ", maximum " + state(R.id.spinMaximumTemperature)
					+ ", alert " + state(R.id.spinTemperatureAlert));
			System.out.println("  Push: " + state(R.id.switch_Push_messaging_service));
		} finally {
			server.stop();
		}
	}

	private void row(String label, String first, String preset, String socket, String button) {
		// The first view's enabled state stands for the whole row.
		System.out.println("  " + label.trim() + ": " + state(id(first)) + ", preset " + state(id(preset)) + ", socket "
				+ state(id(socket)) + ", " + state(id(button)) + (screen.findViewById(id(first)).isEnabled() ? "" : " (disabled)"));
	}

	private int id(String name) {
		// getIdentifier gives 0 for a name that has no resource.
		return screen.getResources().getIdentifier(name, "id", screen.getPackageName());
	}

	private String state(int viewId) {
		View view = screen.findViewById(viewId);
		if (view instanceof CompoundButton)
			return ((CompoundButton) view).isChecked() ? "on" : "off";
		if (view instanceof Spinner)
			return String.valueOf(((Spinner) view).getSelectedItem());
		// Switch buttons are plain views marked by a tag, so they are recognised only after the
		// CompoundButton and Spinner checks. A tag of "true" reads as on.
		if (view.getTag() != null)
			return "switch button " + ("true".equals(view.getTag().toString()) ? "on" : "off");
		return ((TextView) view).getText().toString();
	}
}
