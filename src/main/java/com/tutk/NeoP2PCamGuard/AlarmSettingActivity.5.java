package com.tutk.NeoP2PCamGuard;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.ralbezo.alarmcam.R;
import com.tutk.IOTC.AVIOCTRLDEFs;
import com.tutk.IOTC.IRegisterIOTCListener;

/**
 * Screen that shows alarm settings as spinners and registers as an IOTC listener. initGetSetting
 * fills the spinners with defaults and asks the camera for its current values.
 */
public class AlarmSettingActivity extends Activity implements
	IRegisterIOTCListener 
{
	/**
	 * May be null. In that case initGetSetting skips the loading dialog and every device request.
	 */
	private MyCamera mCamera;
	/**
	 * Null until initGetSetting shows the loading dialog, and set back to null when the user
	 * cancels it.
	 */
	private IOTCProgressDialog ProgressDialog = null;



	/**
	 * The minimum and maximum spinners read temperature_minimum and temperature_maximum, two
	 * separate arrays. Their positions are not guaranteed to line up with each other.
	 */
	private Spinner spinMinimumTemperature;
	private Spinner spinMaximumTemperature;
	/**
	 * Filled from temperature_alert, a third array distinct from the minimum and maximum lists.
	 */
	private Spinner spinTemperatureAlert;

	private Spinner move_Detection;
	private Spinner move_Detection_preset;
	private Spinner move_Detection_Socket;
	
	private Spinner sound_Detection;
	private Spinner sound_Detection_preset;
	private Spinner sound_Detection_Socket;
	
	private Spinner SOS_Detection;
	private Spinner SOS_Detection_preset;
	private Spinner SOS_Detection_Socket;
	
	/**
	 * Thermal, smoke and magnetic sensors each have four numbered slots. Every slot has a preset
	 * spinner and a socket spinner, and all of them are filled from preset_type.
	 */
	private Spinner Thermal_Sensor_Detection_preset1;
	private Spinner Thermal_Sensor_Detection_Socket1;
	
	private Spinner Thermal_Sensor_Detection_preset2;
	private Spinner Thermal_Sensor_Detection_Socket2;
	
	private Spinner Thermal_Sensor_Detection_preset3;
	private Spinner Thermal_Sensor_Detection_Socket3;
	
	private Spinner Thermal_Sensor_Detection_preset4;
	private Spinner Thermal_Sensor_Detection_Socket4;
	
	private Spinner Smoke_Sensor_Detection_preset1;
	private Spinner Smoke_Sensor_Detection_Socket1;
	
	private Spinner Smoke_Sensor_Detection_preset2;
	private Spinner Smoke_Sensor_Detection_Socket2;
	
	private Spinner Smoke_Sensor_Detection_preset3;
	private Spinner Smoke_Sensor_Detection_Socket3;
	
	private Spinner Smoke_Sensor_Detection_preset4;
	private Spinner Smoke_Sensor_Detection_Socket4;
	
	private Spinner Magnetic_Sensor_Detection_preset1;
	private Spinner Magnetic_Sensor_Detection_Socket1;
	
	private Spinner Magnetic_Sensor_Detection_preset2;
	private Spinner Magnetic_Sensor_Detection_Socket2;
	
	private Spinner Magnetic_Sensor_Detection_preset3;
	private Spinner Magnetic_Sensor_Detection_Socket3;
	
	private Spinner Magnetic_Sensor_Detection_preset4;
	private Spinner Magnetic_Sensor_Detection_Socket4;


	/**
	 * Unlike the sensor and alert adapters, which are locals in initGetSetting, these two are kept
	 * in fields. They stay reachable after that method returns.
	 */
	private ArrayAdapter<CharSequence> adapterMinimumTemperature = null;
	private ArrayAdapter<CharSequence> adapterMaximumTemperature = null;

	/**
	 * Gives every spinner its entry list and selects the first entry. Then, only when a camera is
	 * attached, it shows a loading dialog and sends the guard, sensor-device and
	 * current-temperature requests. Every spinner field must be assigned before this runs, because
	 * setAdapter on an unassigned field throws NullPointerException.
	 */
	private void initGetSetting() {
		// Move, sound and SOS detection all read move_detection_type, so a position in any of
		// these three spinners refers to the same entry.
		ArrayAdapter<CharSequence> adaptermove_Detection = ArrayAdapter
				.createFromResource(this, R.array.move_detection_type,
						android.R.layout.simple_spinner_item);
		adaptermove_Detection
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		move_Detection.setAdapter(adaptermove_Detection);
		move_Detection.setSelection(0);
		
		// Each spinner gets its own adapter even where two read the same array. Changing one
		// adapter's contents therefore leaves every other spinner untouched.
		ArrayAdapter<CharSequence> adaptermove_Detection_preset = ArrayAdapter
				.createFromResource(this, R.array.preset_type,
						android.R.layout.simple_spinner_item);
		adaptermove_Detection_preset
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		move_Detection_preset.setAdapter(adaptermove_Detection_preset);
		move_Detection_preset.setSelection(0);
		
		// The socket spinner is filled from the same preset_type array as the preset spinner. Both
		// list the same entries in the same order, so a given position means the same entry in
		// either spinner.
		ArrayAdapter<CharSequence> adaptermove_Detection_Socket = ArrayAdapter
				.createFromResource(this, R.array.preset_type,
						android.R.layout.simple_spinner_item);
		adaptermove_Detection_Socket
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		move_Detection_Socket.setAdapter(adaptermove_Detection_Socket);
		move_Detection_Socket.setSelection(0);

		
		ArrayAdapter<CharSequence> adaptersound_Detection = ArrayAdapter
				.createFromResource(this, R.array.move_detection_type,
						android.R.layout.simple_spinner_item);
		adaptersound_Detection
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sound_Detection.setAdapter(adaptersound_Detection);
		sound_Detection.setSelection(0);
		
		ArrayAdapter<CharSequence> adaptersound_Detection_preset = ArrayAdapter
				.createFromResource(this, R.array.preset_type,
						android.R.layout.simple_spinner_item);
		adaptersound_Detection_preset
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sound_Detection_preset.setAdapter(adaptersound_Detection_preset);
		sound_Detection_preset.setSelection(0);
		
		ArrayAdapter<CharSequence> adaptersound_Detection_Socket = ArrayAdapter
				.createFromResource(this, R.array.preset_type,
						android.R.layout.simple_spinner_item);
		adaptersound_Detection_Socket
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sound_Detection_Socket.setAdapter(adaptersound_Detection_Socket);
		sound_Detection_Socket.setSelection(0);


		ArrayAdapter<CharSequence> adapterSOS_Detection = ArrayAdapter
				.createFromResource(this,  R.array.move_detection_type,
						android.R.layout.simple_spinner_item);
		adapterSOS_Detection
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SOS_Detection.setAdapter(adapterSOS_Detection);
		SOS_Detection.setSelection(0);
		
		
		ArrayAdapter<CharSequence> adapterSOS_Detection_preset = ArrayAdapter
				.createFromResource(this, R.array.preset_type,
						android.R.layout.simple_spinner_item);
		adapterSOS_Detection_preset.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SOS_Detection_preset.setAdapter(adapterSOS_Detection_preset);
		SOS_Detection_preset.setSelection(0);
		
		ArrayAdapter<CharSequence> adapterSOS_Detection_Socket = ArrayAdapter
				.createFromResource(this, R.array.preset_type,
						android.R.layout.simple_spinner_item);
		adapterSOS_Detection_Socket.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		SOS_Detection_Socket.setAdapter(adapterSOS_Detection_Socket);
		SOS_Detection_Socket.setSelection(0);
		
		//thermal sensor
		
		ArrayAdapter<CharSequence> adapterThermal_Sensor_Detection_preset1 = ArrayAdapter
				.createFromResource(this, R.array.preset_type,
						android.R.layout.simple_spinner_item);
		adapterThermal_Sensor_Detection_preset1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		Thermal_Sensor_Detection_preset1.setAdapter(adapterThermal_Sensor_Detection_preset1);
		Thermal_Sensor_Detection_preset1.setSelection(0);
		
		ArrayAdapter<CharSequence> adapterThermal_Sensor_Detection_Socket1 = ArrayAdapter
				.createFromResource(this, R.array.preset_type,
						android.R.layout.simple_spinner_item);
		adapterThermal_Sensor_Detection_Socket1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		Thermal_Sensor_Detection_Socket1.setAdapter(adapterThermal_Sensor_Detection_Socket1);
		Thermal_Sensor_Detection_Socket1.setSelection(0);

		ArrayAdapter<CharSequence> adapterThermal_Sensor_Detection_preset2 = ArrayAdapter
				.createFromResource(this, R.array.preset_type,
						android.R.layout.simple_spinner_item);
		adapterThermal_Sensor_Detection_preset2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		Thermal_Sensor_Detection_preset2.setAdapter(adapterThermal_Sensor_Detection_preset2);
		Thermal_Sensor_Detection_preset2.setSelection(0);
		
		ArrayAdapter<CharSequence> adapterThermal_Sensor_Detection_Socket2 = ArrayAdapter
				.createFromResource(this, R.array.preset_type,
						android.R.layout.simple_spinner_item);
		adapterThermal_Sensor_Detection_Socket2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		Thermal_Sensor_Detection_Socket2.setAdapter(adapterThermal_Sensor_Detection_Socket2);
		Thermal_Sensor_Detection_Socket2.setSelection(0);
		
		ArrayAdapter<CharSequence> adapterThermal_Sensor_Detection_preset3 = ArrayAdapter
				.createFromResource(this, R.array.preset_type,
						android.R.layout.simple_spinner_item);
		adapterThermal_Sensor_Detection_preset3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		Thermal_Sensor_Detection_preset3.setAdapter(adapterThermal_Sensor_Detection_preset3);
		Thermal_Sensor_Detection_preset3.setSelection(0);
		
		ArrayAdapter<CharSequence> adapterThermal_Sensor_Detection_Socket3 = ArrayAdapter
				.createFromResource(this, R.array.preset_type,
						android.R.layout.simple_spinner_item);
		adapterThermal_Sensor_Detection_Socket3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		Thermal_Sensor_Detection_Socket3.setAdapter(adapterThermal_Sensor_Detection_Socket3);
		Thermal_Sensor_Detection_Socket3.setSelection(0);
		
		ArrayAdapter<CharSequence> adapterThermal_Sensor_Detection_preset4 = ArrayAdapter
				.createFromResource(this, R.array.preset_type,
						android.R.layout.simple_spinner_item);
		adapterThermal_Sensor_Detection_preset4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		Thermal_Sensor_Detection_preset4.setAdapter(adapterThermal_Sensor_Detection_preset4);
		Thermal_Sensor_Detection_preset4.setSelection(0);
		
		ArrayAdapter<CharSequence> adapterThermal_Sensor_Detection_Socket4 = ArrayAdapter
				.createFromResource(this, R.array.preset_type,
						android.R.layout.simple_spinner_item);
		adapterThermal_Sensor_Detection_Socket4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		Thermal_Sensor_Detection_Socket4.setAdapter(adapterThermal_Sensor_Detection_Socket4);
		Thermal_Sensor_Detection_Socket4.setSelection(0);
		
		//Smoke Sensor
		
		ArrayAdapter<CharSequence> adapterSmoke_Sensor_Detection_preset1 = ArrayAdapter
				.createFromResource(this, R.array.preset_type,
						android.R.layout.simple_spinner_item);
		adapterSmoke_Sensor_Detection_preset1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		Smoke_Sensor_Detection_preset1.setAdapter(adapterSmoke_Sensor_Detection_preset1);
		Smoke_Sensor_Detection_preset1.setSelection(0);
		
		ArrayAdapter<CharSequence> adapterSmoke_Sensor_Detection_Socket1 = ArrayAdapter
				.createFromResource(this, R.array.preset_type,
						android.R.layout.simple_spinner_item);
		adapterSmoke_Sensor_Detection_Socket1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		Smoke_Sensor_Detection_Socket1.setAdapter(adapterSmoke_Sensor_Detection_Socket1);
		Smoke_Sensor_Detection_Socket1.setSelection(0);

		ArrayAdapter<CharSequence> adapterSmoke_Sensor_Detection_preset2 = ArrayAdapter
				.createFromResource(this, R.array.preset_type,
						android.R.layout.simple_spinner_item);
		adapterSmoke_Sensor_Detection_preset2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		Smoke_Sensor_Detection_preset2.setAdapter(adapterSmoke_Sensor_Detection_preset2);
		Smoke_Sensor_Detection_preset2.setSelection(0);
		
		ArrayAdapter<CharSequence> adapterSmoke_Sensor_Detection_Socket2 = ArrayAdapter
				.createFromResource(this, R.array.preset_type,
						android.R.layout.simple_spinner_item);
		adapterSmoke_Sensor_Detection_Socket2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		Smoke_Sensor_Detection_Socket2.setAdapter(adapterSmoke_Sensor_Detection_Socket2);
		Smoke_Sensor_Detection_Socket2.setSelection(0);
		
		ArrayAdapter<CharSequence> adapterSmoke_Sensor_Detection_preset3 = ArrayAdapter
				.createFromResource(this, R.array.preset_type,
						android.R.layout.simple_spinner_item);
		adapterSmoke_Sensor_Detection_preset3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		Smoke_Sensor_Detection_preset3.setAdapter(adapterSmoke_Sensor_Detection_preset3);
		Smoke_Sensor_Detection_preset3.setSelection(0);
		
		ArrayAdapter<CharSequence> adapterSmoke_Sensor_Detection_Socket3 = ArrayAdapter
				.createFromResource(this, R.array.preset_type,
						android.R.layout.simple_spinner_item);
		adapterSmoke_Sensor_Detection_Socket3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		Smoke_Sensor_Detection_Socket3.setAdapter(adapterSmoke_Sensor_Detection_Socket3);
		Smoke_Sensor_Detection_Socket3.setSelection(0);
		
		ArrayAdapter<CharSequence> adapterSmoke_Sensor_Detection_preset4 = ArrayAdapter
				.createFromResource(this, R.array.preset_type,
						android.R.layout.simple_spinner_item);
		adapterSmoke_Sensor_Detection_preset4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		Smoke_Sensor_Detection_preset4.setAdapter(adapterSmoke_Sensor_Detection_preset4);
		Smoke_Sensor_Detection_preset4.setSelection(0);
		
		ArrayAdapter<CharSequence> adapterSmoke_Sensor_Detection_Socket4 = ArrayAdapter
				.createFromResource(this, R.array.preset_type,
						android.R.layout.simple_spinner_item);
		adapterSmoke_Sensor_Detection_Socket4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		Smoke_Sensor_Detection_Socket4.setAdapter(adapterSmoke_Sensor_Detection_Socket4);
		Smoke_Sensor_Detection_Socket4.setSelection(0);
		
		
		//Magnetic Sensor Detection
		
		ArrayAdapter<CharSequence> adapterMagnetic_Sensor_Detection_preset1 = ArrayAdapter
				.createFromResource(this, R.array.preset_type,
						android.R.layout.simple_spinner_item);
		adapterMagnetic_Sensor_Detection_preset1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		Magnetic_Sensor_Detection_preset1.setAdapter(adapterMagnetic_Sensor_Detection_preset1);
		Magnetic_Sensor_Detection_preset1.setSelection(0);
		
		ArrayAdapter<CharSequence> adapterMagnetic_Sensor_Detection_Socket1 = ArrayAdapter
				.createFromResource(this, R.array.preset_type,
						android.R.layout.simple_spinner_item);
		adapterMagnetic_Sensor_Detection_Socket1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		Magnetic_Sensor_Detection_Socket1.setAdapter(adapterMagnetic_Sensor_Detection_Socket1);
		Magnetic_Sensor_Detection_Socket1.setSelection(0);

		ArrayAdapter<CharSequence> adapterMagnetic_Sensor_Detection_preset2 = ArrayAdapter
				.createFromResource(this, R.array.preset_type,
						android.R.layout.simple_spinner_item);
		adapterMagnetic_Sensor_Detection_preset2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		Magnetic_Sensor_Detection_preset2.setAdapter(adapterMagnetic_Sensor_Detection_preset2);
		Magnetic_Sensor_Detection_preset2.setSelection(0);
		
		ArrayAdapter<CharSequence> adapterMagnetic_Sensor_Detection_Socket2 = ArrayAdapter
				.createFromResource(this, R.array.preset_type,
						android.R.layout.simple_spinner_item);
		adapterMagnetic_Sensor_Detection_Socket2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		Magnetic_Sensor_Detection_Socket2.setAdapter(adapterMagnetic_Sensor_Detection_Socket2);
		Magnetic_Sensor_Detection_Socket2.setSelection(0);
		
		ArrayAdapter<CharSequence> adapterMagnetic_Sensor_Detection_preset3 = ArrayAdapter
				.createFromResource(this, R.array.preset_type,
						android.R.layout.simple_spinner_item);
		adapterMagnetic_Sensor_Detection_preset3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		Magnetic_Sensor_Detection_preset3.setAdapter(adapterMagnetic_Sensor_Detection_preset3);
		Magnetic_Sensor_Detection_preset3.setSelection(0);
		
		ArrayAdapter<CharSequence> adapterMagnetic_Sensor_Detection_Socket3 = ArrayAdapter
				.createFromResource(this, R.array.preset_type,
						android.R.layout.simple_spinner_item);
		adapterMagnetic_Sensor_Detection_Socket3.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		Magnetic_Sensor_Detection_Socket3.setAdapter(adapterMagnetic_Sensor_Detection_Socket3);
		Magnetic_Sensor_Detection_Socket3.setSelection(0);
		
		ArrayAdapter<CharSequence> adapterMagnetic_Sensor_Detection_preset4 = ArrayAdapter
				.createFromResource(this, R.array.preset_type,
						android.R.layout.simple_spinner_item);
		adapterMagnetic_Sensor_Detection_preset4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		Magnetic_Sensor_Detection_preset4.setAdapter(adapterMagnetic_Sensor_Detection_preset4);
		Magnetic_Sensor_Detection_preset4.setSelection(0);
		
		ArrayAdapter<CharSequence> adapterMagnetic_Sensor_Detection_Socket4 = ArrayAdapter
				.createFromResource(this, R.array.preset_type,
						android.R.layout.simple_spinner_item);
		adapterMagnetic_Sensor_Detection_Socket4.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		Magnetic_Sensor_Detection_Socket4.setAdapter(adapterMagnetic_Sensor_Detection_Socket4);
		Magnetic_Sensor_Detection_Socket4.setSelection(0);
		//////////////////////////temperature//////////
		adapterMinimumTemperature = ArrayAdapter.createFromResource(this,
				R.array.temperature_minimum,
				android.R.layout.simple_spinner_item);
		adapterMinimumTemperature
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinMinimumTemperature.setAdapter(adapterMinimumTemperature);
		spinMinimumTemperature.setSelection(0);
		// Only the three temperature spinners are explicitly enabled here. The detection, preset
		// and socket spinners keep whatever enabled state they already had.
		spinMinimumTemperature.setEnabled(true);
		
		adapterMaximumTemperature = ArrayAdapter.createFromResource(this,
				R.array.temperature_maximum,
				android.R.layout.simple_spinner_item);
		adapterMaximumTemperature
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinMaximumTemperature.setAdapter(adapterMaximumTemperature);
		spinMaximumTemperature.setSelection(0);
		spinMaximumTemperature.setEnabled(true);
		
		ArrayAdapter<CharSequence> adapterTemperatureAlert = ArrayAdapter.createFromResource(this,
				R.array.temperature_alert,
				android.R.layout.simple_spinner_item);
		adapterTemperatureAlert
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinTemperatureAlert.setAdapter(adapterTemperatureAlert);
		spinTemperatureAlert.setSelection(0);
		spinTemperatureAlert.setEnabled(true);

		// When mCamera is null no dialog is shown and no request is sent, so every spinner keeps
		// the first entry chosen above and ProgressDialog stays null.
		if (mCamera != null) {
			// The dialog is shown before any request goes out, so it is already on screen when the
			// first sendIOCtrl call is made.
			ProgressDialog = IOTCProgressDialog.show_2(this, null,
					getString(R.string.txtLoading), false, true);
			ProgressDialog
					.setOnCancelListener(new DialogInterface.OnCancelListener() {

						@Override
						public void onCancel(DialogInterface dialog) {
							// Clearing the field on cancel keeps it from pointing at a dialog the
							// user has already dismissed. Any code that later closes the dialog
							// has to allow for null here.
							ProgressDialog = null;

						}
					});

			// The guard request is sent first, ahead of the sensor-device and temperature
			// requests. All seven requests pass 0 as the first argument to sendIOCtrl.
			mCamera.sendIOCtrl(0, 1056,
					AVIOCTRLDEFs.SMsgAVIoctrlGetGuardReq.parseContent(0));

			// request the sensor device settings for sensor types 0 to 4
			mCamera.sendIOCtrl(
					0, 
					1064,
					AVIOCTRLDEFs.SMsgAVIoctrlGetSensorDevReq.parseContent(
							0,
							0
					)
			);

			// The five sensor-device requests differ only in the second argument to parseContent.
			// Each is its own sendIOCtrl call, so five separate requests are sent rather than one.
			mCamera.sendIOCtrl(
					0,
					1064,
					AVIOCTRLDEFs.SMsgAVIoctrlGetSensorDevReq.parseContent(
							0,
							1
					)
			);

			mCamera.sendIOCtrl(
					0,
					1064,
					AVIOCTRLDEFs.SMsgAVIoctrlGetSensorDevReq.parseContent(
							0,
							2
					)
			);

			mCamera.sendIOCtrl(
					0,
					1064,
					AVIOCTRLDEFs.SMsgAVIoctrlGetSensorDevReq.parseContent(
							0,
							3
					)
			);

			mCamera.sendIOCtrl(
					0,
					1064,
					AVIOCTRLDEFs.SMsgAVIoctrlGetSensorDevReq.parseContent(
							0,
							4
					)
			);

			// This is the only request here whose parseContent call passes 1 as its second
			// argument alongside the leading 0.
			mCamera.sendIOCtrl(
					0,
					1100,
					AVIOCTRLDEFs.SMsgAVIoctrlCurrTemperatureReq.parseContent(
							0,
							1
					)
			);

		}
	}
	
}
