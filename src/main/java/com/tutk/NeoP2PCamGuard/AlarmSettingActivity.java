/*
 * Lets the user read and change one camera's alarm configuration by exchanging numbered IO control
 * messages with the device. onCreate matches the camera and the local device record by UUID and
 * UID, reads the stored push interval from the database, binds every widget and then calls
 * initGetSetting. initGetSetting fills the spinners and sends a guard query (1056), five sensor
 * queries (1064, types 0 to 4) and a temperature request (1100). Replies reach receiveIOCtrlData
 * and are posted to the handler, which decodes 1057 into this activity's sNeoAlarmSystemData, 1065
 * into the camera's shared sNeoAlarmSystemData and 1101 into the temperature label, then calls a
 * refresh that copies stored values into the widgets. OK reads the widgets back, sends four sensor
 * writes (1062), one guard write (1058) and a fifth 1062 for the temperature sensor, stores the
 * push interval, and leaves through quit.
 */
package com.tutk.NeoP2PCamGuard;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.ralbezo.alarmcam.R;
import com.tutk.IOTC.AVIOCTRLDEFs;
import com.tutk.IOTC.AVIOCTRLDEFs.SEMailAddress;
import com.tutk.IOTC.AVIOCTRLDEFs.SMsgAVIoctrlSetGuardReq;
import com.tutk.IOTC.AVIOCTRLDEFs.SMsgAVIoctrlSetSensorDevReq;
import com.tutk.IOTC.AVIOCTRLDEFs.SNeoDevStore;
import com.tutk.IOTC.AVIOCTRLDEFs.SSensorStatus;
import com.tutk.IOTC.Camera;
import com.tutk.IOTC.IRegisterIOTCListener;
import com.tutk.IOTC.Packet;

import java.io.UnsupportedEncodingException;

/**
 * Screen for one camera's alarm options: arming, motion, sound and SOS detection, four thermal,
 * four smoke and four magnetic sensors, temperature limits, e-mail recipients, SD-card recording,
 * push and cloud switches. It registers itself as an IOTC listener on the camera it finds.
 * initGetSetting fills the spinners with defaults and asks the camera for its current values.
 * Raw device packets reach it as handler messages whose Bundle holds the payload under "data",
 * and the message code picks which layout is decoded. Rows numbered 1 to 4 in the field names
 * are filled from array slots 0 to 3 of the alarm data.
 *
 * OK collects every sensor, motion, sound, mail, recording, push and cloud setting from the
 * widgets and sends it to mCamera as one batch of IO control requests. Cancel sends nothing.
 */
public class AlarmSettingActivity extends Activity implements IRegisterIOTCListener{
	/**
	 * Holds the ThreadTPNS started by the most recent OK press, created with the device UID and 0.
	 * Each press replaces the reference with a new thread. This class only starts the thread and
	 * never reads it again.
	 */
	private ThreadTPNS thread;
	/**
	 * Loading dialog shown while initGetSetting waits for replies. It is dismissed and cleared
	 * when slot 0 of a type 4 (temperature) record in a 1065 report is decoded. Its cancel
	 * listener also clears it. Replies of any other kind leave it showing.
	 */
	private IOTCProgressDialog mProgressDialog = null;
	/**
	 * May be null. In that case initGetSetting skips the loading dialog and every device request.
	 * Must be set before the refresh gets past its first check, since every later read goes
	 * through it.
	 */
	private MyCamera mCamera;
	/**
	 * Local device record matched in onCreate by UUID and UID. OK reads its UID for ThreadTPNS and
	 * its DBID for the database update, so a record must have been matched before OK is pressed.
	 * Nothing else in this class reads it.
	 */
	private DeviceInfo mDevice;

	/**
	 * Written from two sources. A 1101 reply writes the raw integer followed by ℃. The sensor
	 * refresh writes nCurTemp divided by ten with no unit. Whichever arrives last is what the user
	 * sees.
	 */
	private TextView txtTemperatureShow = null;
	/**
	 * onCreate sets the email, temperature, SD-card, motion and sound panels to GONE, and nothing
	 * in this class makes them visible again.
	 */
	private LinearLayout panel_email_setting;
	private LinearLayout panel_temperature_Detection_setting;
	private LinearLayout panel_Alarm_recording_sd_card_setting;
	private LinearLayout panel_move_Detection_setting;
	private LinearLayout panel_sound_Detection_setting;
	/**
	 * Four recipient fields, filled from sArrContact1 to sArrContact4 of a 1057 report after
	 * trimming. OK trims each text again and turns its bytes into an SEMailAddress, in the same
	 * order, as slots 0 to 3 of the mail group.
	 */
	private EditText Addressee_edit1;
	private EditText Addressee_edit2;
	private EditText Addressee_edit3;
	private EditText Addressee_edit4;
	/**
	 * Set from the bSendEmail flag of each 1057 report.
	 */
	private Switch switch_email;
	/**
	 * Starts from mDev_interval read in onCreate. The bPushNotify flag of a 1057 report is decoded
	 * but does not move this switch. On OK its state picks 0 or -1, which is written to the
	 * database and sent in the guard request.
	 */
	private Switch switch_Push_messaging_service;
	/**
	 * Set from bCloudSave. OK sends its state as 1 or 0, the last field of the guard request.
	 */
	private Switch switch_cloud_save_service;
	/**
	 * Set from bAlarmSDRec. OK sends it as the SD recording flag, 1 or 0.
	 */
	private Switch switch_Alarm_recording_sd_card;
	/**
	 * Set from bAlarm. OK sends it as nAlarm, 1 when checked and 0 otherwise.
	 */
	private Switch switch_Alarm_linkage;
	/**
	 * Mirrors bGuard from each 1057 report. OK sends 1 when checked and 0 otherwise as nGuard.
	 */
	private Switch switchSafeArming;
	
	/**
	 * The minimum and maximum temperature spinners each get their own adapter. These stay null
	 * until created.
	 *
	 * Unlike the sensor and alert adapters, which are locals in initGetSetting, these two are kept
	 * in fields. They stay reachable after that method returns.
	 */
	private ArrayAdapter<CharSequence> adapterMinimumTemperature = null;
	private ArrayAdapter<CharSequence> adapterMaximumTemperature = null;
	// temperature
	/**
	 * The minimum and maximum spinners read temperature_minimum and temperature_maximum, two
	 * separate arrays. Their positions are not guaranteed to line up with each other.
	 *
	 * The minimum spinner is positioned directly by nLowTemp and the maximum spinner by nHiTemp - 18,
	 * the inverse of what OK sends, so their entry order must match those stored values.
	 */
	private Spinner spinMinimumTemperature;
	private Spinner spinMaximumTemperature;
	/**
	 * Filled from temperature_alert, a third array distinct from the minimum and maximum lists.
	 *
	 * Position 1 means the temperature alert is on and position 0 means it is off.
	 */
	private Spinner spinTemperatureAlert;
	/**
	 * All three level spinners use the move_detection_type list. move_Detection and
	 * sound_Detection are positioned from nMotionDetect and nSoundDetect and read back on OK.
	 * SOS_Detection keeps the position 0 that initGetSetting gives it.
	 */
	private Spinner SOS_Detection;
	/**
	 * Positioned directly by nMotionDetect, so list entry n stands for stored value n. OK maps
	 * positions 0 to 11 to the same number and any other position to -1. For example, position 5
	 * sends 5.
	 */
	private Spinner move_Detection;
	/**
	 * Same mapping as move_Detection, driven by nSoundDetect and sent back as nSoundDetect in the
	 * guard request.
	 */
	private Spinner sound_Detection;
	
	

	private TextView temperature_title;

	private TextView sos_title;
	/**
	 * Each sensor kind has four numbered slots. Fields with the same kind and the same digit
	 * belong to one slot: its switch, title, socket spinner, preset spinner and switch button.
	 * Keep the four numbered groups in step when adding or removing a slot.
	 *
	 * The checked state comes from the bPIR, bSmoke and bDoor flags, while the matching switch
	 * buttons follow nActivated. The two can disagree.
	 */
	private Switch Thermal_Sensor_Detection1;
	private Switch Thermal_Sensor_Detection2;
	private Switch Thermal_Sensor_Detection3;
	private Switch Thermal_Sensor_Detection4;
	private Switch Smoke_Sensor_Detection1;
	private Switch Smoke_Sensor_Detection2;
	private Switch Smoke_Sensor_Detection3;
	private Switch Smoke_Sensor_Detection4;
	private Switch Magnetic_Sensor_Detection1;
	private Switch Magnetic_Sensor_Detection2;
	private Switch Magnetic_Sensor_Detection3;
	private Switch Magnetic_Sensor_Detection4;

	/**
	 * Titles take the 24-byte device name decoded from the matching 1065 record. That name is not
	 * trimmed, so zero padding sent by the device stays in the text. A title changes only when a
	 * slot is filled; an unfilled slot keeps its layout text.
	 */
	private TextView Thermal_Sensor_Detection_title1;
	private TextView Thermal_Sensor_Detection_title2;
	private TextView Thermal_Sensor_Detection_title3;
	private TextView Thermal_Sensor_Detection_title4;
	private TextView Smoke_Sensor_Detection_title1;
	private TextView Smoke_Sensor_Detection_title2;
	private TextView Smoke_Sensor_Detection_title3;
	private TextView Smoke_Sensor_Detection_title4;
	private TextView Magnetic_Sensor_Detection_title1;
	private TextView Magnetic_Sensor_Detection_title2;
	private TextView Magnetic_Sensor_Detection_title3;
	private TextView Magnetic_Sensor_Detection_title4;


	/**
	 * Preset and socket spinners are positioned directly by the stored nCamPreset and nLinkOutlet
	 * values, so spinner position n stands for stored value n.
	 *
	 * Thermal, smoke and magnetic sensors each have four numbered slots. Every slot has a preset
	 * spinner and a socket spinner, and all of them are filled from preset_type.
	 */
	private Spinner Thermal_Sensor_Detection_Socket1;
	private Spinner Thermal_Sensor_Detection_Socket2;
	private Spinner Thermal_Sensor_Detection_Socket3;
	private Spinner Thermal_Sensor_Detection_Socket4;

	private Spinner Thermal_Sensor_Detection_preset1;
	private Spinner Thermal_Sensor_Detection_preset2;
	private Spinner Thermal_Sensor_Detection_preset3;
	private Spinner Thermal_Sensor_Detection_preset4;

	/**
	 * Each switch button works as a toggle whose state lives in its tag. onCreate stores Boolean
	 * false, whose toString is "false". The refresh methods and switch_button_click store the
	 * Strings "true" and "false". OK treats only the text "true" as activated.
	 */
	private Button Thermal_Sensor_Detection_Switch_button1;
	private Button Thermal_Sensor_Detection_Switch_button2;
	private Button Thermal_Sensor_Detection_Switch_button3;
	private Button Thermal_Sensor_Detection_Switch_button4;
	private Spinner Smoke_Sensor_Detection_Socket1;
	private Spinner Smoke_Sensor_Detection_Socket2;
	private Spinner Smoke_Sensor_Detection_Socket3;
	private Spinner Smoke_Sensor_Detection_Socket4;

	private Spinner Smoke_Sensor_Detection_preset1;
	private Spinner Smoke_Sensor_Detection_preset2;
	private Spinner Smoke_Sensor_Detection_preset3;
	private Spinner Smoke_Sensor_Detection_preset4;

	private Button Smoke_Sensor_Detection_Switch_button1;
	private Button Smoke_Sensor_Detection_Switch_button2;
	private Button Smoke_Sensor_Detection_Switch_button3;
	private Button Smoke_Sensor_Detection_Switch_button4;
	private Spinner Magnetic_Sensor_Detection_Socket1;
	private Spinner Magnetic_Sensor_Detection_Socket2;
	private Spinner Magnetic_Sensor_Detection_Socket3;
	private Spinner Magnetic_Sensor_Detection_Socket4;

	private Spinner Magnetic_Sensor_Detection_preset1;
	private Spinner Magnetic_Sensor_Detection_preset2;
	private Spinner Magnetic_Sensor_Detection_preset3;
	private Spinner Magnetic_Sensor_Detection_preset4;

	private Button Magnetic_Sensor_Detection_Switch_button1;
	private Button Magnetic_Sensor_Detection_Switch_button2;
	private Button Magnetic_Sensor_Detection_Switch_button3;
	private Button Magnetic_Sensor_Detection_Switch_button4;
	/**
	 * The SOS row has a single slot. The refresh fills it from sSOSInfo[0] without checking
	 * nSOS_Count. OK sends it as slot 0 of a type 0 write in which only slot 0 is enabled.
	 */
	private Spinner SOS_Detection_Socket;
	
	private Spinner SOS_Detection_preset;
	private Button SOS_Detection_Switch_button;

	/**
	 * Motion row. Its preset, socket and switch button map to sMotionInfo.nCamPreset, nLinkOutlet
	 * and nActivated from a 1057 report, and go back inside motionInfo of the guard request.
	 */
	private Spinner move_Detection_Socket;

	private Spinner move_Detection_preset;

	private Button move_Detection_Switch_button;

	/**
	 * Sound row, mapped the same way as the motion row but to sSoundInfo and soundInfo.
	 */
	private Spinner sound_Detection_Socket;

	private Spinner sound_Detection_preset;

	private Button sound_Detection_Switch_button;
	
	/**
	 * btnOK sends the full configuration and then leaves. btnCancel leaves without a settings
	 * write. Both end in quit, which sends the closing 1100 request when a camera is matched.
	 */
	private Button btnOK;
	private Button btnCancel;

	/**
	 * Static, so it is shared by every instance and keeps its value after this screen closes. It
	 * starts at -1. onCreate sets it from the matching device row's dev_interval, or to -1 when no
	 * row matches, and the OK handler sets it to 0 or -1 from the push switch. A value of 0 turns
	 * the push switch on.
	 */
	public  static int mDev_interval = -1;
	
	/**
	 * Both stay null until assigned, so any reader must check for null before use. They are
	 * public, so code outside this class can read or replace them.
	 *
	 * sNeoAlarmSystemData is filled by the 1057 report. It is created on the first report, and
	 * each later report overwrites its fields. The sensor-row refresh reads it just to decide
	 * whether to run; every value it shows comes from mCamera.sNeoAlarmSystemData instead.
	 */
	public SNeoAlarmSystemData sNeoAlarmSystemData =null;
	public SNeoDevNodeInfo[]  sNeoDevNodeInfo =null;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getText(R.string.txtAlarmSetting));
		// Keeps the display awake for as long as this window is shown.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, 
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.alarm_settings);
		// The launching intent must carry both dev_uuid and dev_uid extras. Both strings are used
		// as the receivers of equalsIgnoreCase in the matching loops below.
		Bundle bundle = this.getIntent().getExtras();
		String devUUID = bundle.getString("dev_uuid");
		String devUID = bundle.getString("dev_uid");

		// Picks the first camera in MainActivity.CameraList whose UUID and UID both match,
		// ignoring case, and registers this activity as its listener. With no match mCamera stays
		// null, initGetSetting sends no requests, and OK sends nothing.
		for(int i = 0; i < MainActivity.CameraList.size(); i++) {
			MyCamera camera = MainActivity.CameraList.get(i);
			if(devUUID.equalsIgnoreCase(camera.getUUID())
				&& devUID.equalsIgnoreCase(camera.getUID())) {
				mCamera = camera;
				mCamera.registerIOTCListener(this);
				break;
			}
		}
		// Same case-insensitive match against MainActivity.DeviceList. The two lists are searched
		// independently, so one can match while the other does not.
		for(int i = 0; i < MainActivity.DeviceList.size(); i++) {
			DeviceInfo dev = MainActivity.DeviceList.get(i);
			if(devUUID.equalsIgnoreCase(dev.UUID)
					&& devUID.equalsIgnoreCase(dev.UID)) {
				mDevice = dev;
				break;
			}
		}
		
		switchSafeArming = (Switch) this.findViewById(R.id.switchSafeArming);
		
		panel_move_Detection_setting = (LinearLayout) this.findViewById(R.id.panel_move_Detection_setting);
		panel_move_Detection_setting.setVisibility(View.GONE);
		move_Detection = (Spinner) this.findViewById(R.id.move_Detection);
		move_Detection_preset = (Spinner) this.findViewById(R.id.move_Detection_preset);
		move_Detection_Socket = (Spinner) this.findViewById(R.id.move_Detection_Socket);
		move_Detection_Switch_button = (Button) this.findViewById(R.id.move_Detection_Switch_button);
		move_Detection_Switch_button.setTag(Boolean.valueOf(false));
		
		panel_sound_Detection_setting = (LinearLayout) this.findViewById(R.id.panel_sound_Detection_setting);
		sound_Detection = (Spinner) this.findViewById(R.id.sound_Detection);
		sound_Detection_preset = (Spinner) this.findViewById(R.id.sound_Detection_preset);
		sound_Detection_Socket = (Spinner) this.findViewById(R.id.sound_Detection_Socket);
		sound_Detection_Switch_button = (Button) this.findViewById(R.id.sound_Detection_Switch_button);
		sound_Detection_Switch_button.setTag(Boolean.valueOf(false));
		panel_sound_Detection_setting.setVisibility(View.GONE);
		
		sos_title = (TextView) this.findViewById(R.id.sos_title);
		SOS_Detection = (Spinner) this.findViewById(R.id.SOS_Detection);
		SOS_Detection_preset = (Spinner) this.findViewById(R.id.SOS_Detection_preset);
		SOS_Detection_Socket = (Spinner) this.findViewById(R.id.SOS_Detection_Socket);
		SOS_Detection_Switch_button = (Button) this.findViewById(R.id.SOS_Detection_Switch_button);
		SOS_Detection_Switch_button.setTag(Boolean.valueOf(false));
		
		Thermal_Sensor_Detection_title1 = (TextView) this.findViewById(R.id.Thermal_Sensor_Detection_title1);
		Thermal_Sensor_Detection1 = (Switch) this.findViewById(R.id.Thermal_Sensor_Detection1);
		Thermal_Sensor_Detection_preset1 = (Spinner) this.findViewById(R.id.Thermal_Sensor_Detection_preset1);
		Thermal_Sensor_Detection_Socket1 = (Spinner) this.findViewById(R.id.Thermal_Sensor_Detection_Socket1);
		Thermal_Sensor_Detection_Switch_button1 = (Button) this.findViewById(R.id.Thermal_Sensor_Detection_Switch_button1);
		Thermal_Sensor_Detection_Switch_button1.setTag(Boolean.valueOf(false));
		
		Thermal_Sensor_Detection_title2 = (TextView) this.findViewById(R.id.Thermal_Sensor_Detection_title2);
		Thermal_Sensor_Detection2 = (Switch) this.findViewById(R.id.Thermal_Sensor_Detection2);
		Thermal_Sensor_Detection_preset2 = (Spinner) this.findViewById(R.id.Thermal_Sensor_Detection_preset2);
		Thermal_Sensor_Detection_Socket2 = (Spinner) this.findViewById(R.id.Thermal_Sensor_Detection_Socket2);
		Thermal_Sensor_Detection_Switch_button2 = (Button) this.findViewById(R.id.Thermal_Sensor_Detection_Switch_button2);
		Thermal_Sensor_Detection_Switch_button2.setTag(Boolean.valueOf(false));
		
		Thermal_Sensor_Detection_title3 = (TextView) this.findViewById(R.id.Thermal_Sensor_Detection_title3);
		Thermal_Sensor_Detection3 = (Switch) this.findViewById(R.id.Thermal_Sensor_Detection3);
		Thermal_Sensor_Detection_preset3 = (Spinner) this.findViewById(R.id.Thermal_Sensor_Detection_preset3);
		Thermal_Sensor_Detection_Socket3 = (Spinner) this.findViewById(R.id.Thermal_Sensor_Detection_Socket3);
		Thermal_Sensor_Detection_Switch_button3 = (Button) this.findViewById(R.id.Thermal_Sensor_Detection_Switch_button3);
		Thermal_Sensor_Detection_Switch_button3.setTag(Boolean.valueOf(false));
		
		Thermal_Sensor_Detection_title4 = (TextView) this.findViewById(R.id.Thermal_Sensor_Detection_title4);
		Thermal_Sensor_Detection4 = (Switch) this.findViewById(R.id.Thermal_Sensor_Detection4);
		Thermal_Sensor_Detection_preset4 = (Spinner) this.findViewById(R.id.Thermal_Sensor_Detection_preset4);
		Thermal_Sensor_Detection_Socket4 = (Spinner) this.findViewById(R.id.Thermal_Sensor_Detection_Socket4);
		Thermal_Sensor_Detection_Switch_button4 = (Button) this.findViewById(R.id.Thermal_Sensor_Detection_Switch_button4);
		Thermal_Sensor_Detection_Switch_button4.setTag(Boolean.valueOf(false));
		
		Smoke_Sensor_Detection_title1 = (TextView) this.findViewById(R.id.Smoke_Sensor_Detection_title1);
		Smoke_Sensor_Detection1 = (Switch) this.findViewById(R.id.Smoke_Sensor_Detection1);
		Smoke_Sensor_Detection_preset1 = (Spinner) this.findViewById(R.id.Smoke_Sensor_Detection_preset1);
		Smoke_Sensor_Detection_Socket1 = (Spinner) this.findViewById(R.id.Smoke_Sensor_Detection_Socket1);
		Smoke_Sensor_Detection_Switch_button1 = (Button) this.findViewById(R.id.Smoke_Sensor_Detection_Switch_button1);
		Smoke_Sensor_Detection_Switch_button1.setTag(Boolean.valueOf(false));
		
		Smoke_Sensor_Detection_title2 = (TextView) this.findViewById(R.id.Smoke_Sensor_Detection_title2);
		Smoke_Sensor_Detection2 = (Switch) this.findViewById(R.id.Smoke_Sensor_Detection2);
		Smoke_Sensor_Detection_preset2 = (Spinner) this.findViewById(R.id.Smoke_Sensor_Detection_preset2);
		Smoke_Sensor_Detection_Socket2 = (Spinner) this.findViewById(R.id.Smoke_Sensor_Detection_Socket2);
		Smoke_Sensor_Detection_Switch_button2 = (Button) this.findViewById(R.id.Smoke_Sensor_Detection_Switch_button2);
		Smoke_Sensor_Detection_Switch_button2.setTag(Boolean.valueOf(false));
		
		Smoke_Sensor_Detection_title3 = (TextView) this.findViewById(R.id.Smoke_Sensor_Detection_title3);
		Smoke_Sensor_Detection3 = (Switch) this.findViewById(R.id.Smoke_Sensor_Detection3);
		Smoke_Sensor_Detection_preset3 = (Spinner) this.findViewById(R.id.Smoke_Sensor_Detection_preset3);
		Smoke_Sensor_Detection_Socket3 = (Spinner) this.findViewById(R.id.Smoke_Sensor_Detection_Socket3);
		Smoke_Sensor_Detection_Switch_button3 = (Button) this.findViewById(R.id.Smoke_Sensor_Detection_Switch_button3);
		Smoke_Sensor_Detection_Switch_button3.setTag(Boolean.valueOf(false));
		
		Smoke_Sensor_Detection_title4 = (TextView) this.findViewById(R.id.Smoke_Sensor_Detection_title4);
		Smoke_Sensor_Detection4 = (Switch) this.findViewById(R.id.Smoke_Sensor_Detection4);
		Smoke_Sensor_Detection_preset4 = (Spinner) this.findViewById(R.id.Smoke_Sensor_Detection_preset4);
		Smoke_Sensor_Detection_Socket4 = (Spinner) this.findViewById(R.id.Smoke_Sensor_Detection_Socket4);
		Smoke_Sensor_Detection_Switch_button4 = (Button) this.findViewById(R.id.Smoke_Sensor_Detection_Switch_button4);
		Smoke_Sensor_Detection_Switch_button4.setTag(Boolean.valueOf(false));
		
		Magnetic_Sensor_Detection_title1 = (TextView) this.findViewById(R.id.Magnetic_Sensor_Detection_title1);
		Magnetic_Sensor_Detection1 = (Switch) this.findViewById(R.id.Magnetic_Sensor_Detection1);
		Magnetic_Sensor_Detection_preset1 = (Spinner) this.findViewById(R.id.Magnetic_Sensor_Detection_preset1);
		Magnetic_Sensor_Detection_Socket1 = (Spinner) this.findViewById(R.id.Magnetic_Sensor_Detection_Socket1);
		Magnetic_Sensor_Detection_Switch_button1 = (Button) this.findViewById(R.id.Magnetic_Sensor_Detection_Switch_button1);
		Magnetic_Sensor_Detection_Switch_button1.setTag(Boolean.valueOf(false));
		
		Magnetic_Sensor_Detection_title2 = (TextView) this.findViewById(R.id.Magnetic_Sensor_Detection_title2);
		Magnetic_Sensor_Detection2 = (Switch) this.findViewById(R.id.Magnetic_Sensor_Detection2);
		Magnetic_Sensor_Detection_preset2 = (Spinner) this.findViewById(R.id.Magnetic_Sensor_Detection_preset2);
		Magnetic_Sensor_Detection_Socket2 = (Spinner) this.findViewById(R.id.Magnetic_Sensor_Detection_Socket2);
		Magnetic_Sensor_Detection_Switch_button2 = (Button) this.findViewById(R.id.Magnetic_Sensor_Detection_Switch_button2);
		Magnetic_Sensor_Detection_Switch_button2.setTag(Boolean.valueOf(false));
		
		Magnetic_Sensor_Detection_title3 = (TextView) this.findViewById(R.id.Magnetic_Sensor_Detection_title3);
		Magnetic_Sensor_Detection3 = (Switch) this.findViewById(R.id.Magnetic_Sensor_Detection3);
		Magnetic_Sensor_Detection_preset3 = (Spinner) this.findViewById(R.id.Magnetic_Sensor_Detection_preset3);
		Magnetic_Sensor_Detection_Socket3 = (Spinner) this.findViewById(R.id.Magnetic_Sensor_Detection_Socket3);
		Magnetic_Sensor_Detection_Switch_button3 = (Button) this.findViewById(R.id.Magnetic_Sensor_Detection_Switch_button3);
		Magnetic_Sensor_Detection_Switch_button3.setTag(Boolean.valueOf(false));
		
		Magnetic_Sensor_Detection_title4 = (TextView) this.findViewById(R.id.Magnetic_Sensor_Detection_title4);
		Magnetic_Sensor_Detection4 = (Switch) this.findViewById(R.id.Magnetic_Sensor_Detection4);
		Magnetic_Sensor_Detection_preset4 = (Spinner) this.findViewById(R.id.Magnetic_Sensor_Detection_preset4);
		Magnetic_Sensor_Detection_Socket4 = (Spinner) this.findViewById(R.id.Magnetic_Sensor_Detection_Socket4);
		Magnetic_Sensor_Detection_Switch_button4 = (Button) this.findViewById(R.id.Magnetic_Sensor_Detection_Switch_button4);
		Magnetic_Sensor_Detection_Switch_button4.setTag(Boolean.valueOf(false));
		
		
		
		temperature_title = (TextView) this.findViewById(R.id.temperature_title);
		txtTemperatureShow = (TextView) findViewById(R.id.txtTemperatureShow);
		spinMinimumTemperature		= (Spinner) this.findViewById(R.id.spinMinimumTemperature);		
		spinMaximumTemperature 		= (Spinner) this.findViewById(R.id.spinMaximumTemperature);
		spinTemperatureAlert 		= (Spinner) this.findViewById(R.id.spinTemperatureAlert);
		
		panel_Alarm_recording_sd_card_setting = (LinearLayout) this.findViewById(R.id.panel_Alarm_recording_sd_card_setting);
		panel_Alarm_recording_sd_card_setting.setVisibility(View.GONE);

		switch_Alarm_linkage = (Switch) this.findViewById(R.id.switch_Alarm_linkage);

		panel_temperature_Detection_setting = (LinearLayout) this.findViewById(R.id.panel_temperature_Detection_setting);
		panel_temperature_Detection_setting.setVisibility(View.GONE);

		panel_email_setting = (LinearLayout) this.findViewById(R.id.panel_email_setting);
		panel_email_setting.setVisibility(View.GONE);
		switch_email = (Switch) this.findViewById(R.id.switch_email);
		Addressee_edit1 = (EditText) this.findViewById(R.id.Addressee_edit1);
		Addressee_edit2 = (EditText) this.findViewById(R.id.Addressee_edit2);
		Addressee_edit3 = (EditText) this.findViewById(R.id.Addressee_edit3);
		Addressee_edit4 = (EditText) this.findViewById(R.id.Addressee_edit4);
		
		switch_Alarm_recording_sd_card = (Switch) this.findViewById(R.id.switch_Alarm_recording_sd_card);
		
		switch_Push_messaging_service = (Switch) this.findViewById(R.id.switch_Push_messaging_service);
		
		switch_cloud_save_service = (Switch) this.findViewById(R.id.switch_cloud_save_service);

		// db get dev_interval
		DatabaseManager SQLManager = new DatabaseManager(AlarmSettingActivity.this);
		// Opens the database through DatabaseManager only to read the push interval. The cursor
		// and the manager are closed before any widget is touched.
		SQLiteDatabase dbReader = SQLManager.getReadableDatabase();   
        // Passes "_id LIMIT 4" as the orderBy argument, so rows are ordered by _id and at most
        // four are returned. A device stored in a fifth or later row is never compared and leaves
        // mDev_interval at -1.
        Cursor  c  = dbReader.query("device", new String[] { "_id",
        		                                             "dev_uid",
        		                                             "dev_interval"}, null, null, null, null, "_id LIMIT "+4);
        String dev_uid;
        int dev_interval;
        // Stops at the first row whose dev_uid equals the requested UID, ignoring case. If no row
        // matches, mDev_interval stays -1.
        mDev_interval = -1;
        while (c.moveToNext()) {
        	// Column indexes follow the projection: 0 is _id, 1 is dev_uid and 2 is dev_interval.
        	dev_uid 	 = c.getString(1);
        	dev_interval = c.getInt(2);

            if(dev_uid.equalsIgnoreCase(devUID)) {  	
            	mDev_interval = dev_interval;
            	break;
            }
        }	
        c.close();
        SQLManager.close();
        
		// Any stored value other than 0 leaves the switch unchecked. That includes -1 when no row
		// matched, and also any positive interval.
		if(mDev_interval==0) {
			switch_Push_messaging_service.setChecked(true);
		} else {
			switch_Push_messaging_service.setChecked(false);
		}
		
		btnOK = (Button)this.findViewById(R.id.btnOK);
		btnCancel = (Button)this.findViewById(R.id.btnCancel);
		

		btnOK.setOnClickListener(btnOKOnClickListener);
		btnCancel.setOnClickListener(btnCancelOnClickListener);
		
		// Runs last, after every view is bound, because it sets adapters on the spinners and sends
		// the requests whose replies write into these widgets.
		initGetSetting();
	}
	
	/**
	 * Flips a switch button between on and off by its tag. Any tag whose text is not exactly
	 * "true" counts as off, so the Boolean false tag from onCreate becomes "true" on the first
	 * click. The refresh methods attach this listener, and only to rows they fill, so a row never
	 * filled from device data does not toggle.
	 */
	private View.OnClickListener switch_button_click = new View.OnClickListener() {	
		@Override
		public void onClick(View v) {
			if(v.getTag().toString().equals("true")) {
				v.setTag("false");
				v.setBackgroundResource(R.drawable.btn_switch_off);
			} else {
				v.setTag("true");
				v.setBackgroundResource(R.drawable.btn_switch_on);
			}
		}
	};
	

	
	/**
	 * Back runs quit(false) and then returns the result of the default handling, so the key event
	 * is not consumed here.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			quit(false);
			break;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		final Configuration cfg = getResources().getConfiguration();

		if(cfg.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			
		} else if(cfg.orientation == Configuration.ORIENTATION_PORTRAIT) {
			
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
    protected void onStop() {
        super.onStop();
    }

	/**
	 * Handles destruction that does not pass through quit. When quit already ran,
	 * unregisterIOTCListener is called a second time on the same camera.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mCamera != null)
			mCamera.unregisterIOTCListener(this);
	}
	
	/**
	 * Gives every spinner a fresh adapter from its string-array resource and selects entry 0.
	 * Then, if a camera was matched, it shows the loading dialog and sends the queries whose
	 * replies fill the form. Every preset and socket spinner uses preset_type. The motion, sound
	 * and SOS level spinners use move_detection_type. Each of the temperature spinners has its own
	 * list.
	 */
	private void initGetSetting() {
		ArrayAdapter<CharSequence> adaptermove_Detection = ArrayAdapter
				.createFromResource(this, R.array.move_detection_type,
						android.R.layout.simple_spinner_item);
		adaptermove_Detection
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		move_Detection.setAdapter(adaptermove_Detection);
		// Entry 0 is what the spinner shows until a 1057 report positions it. Pressing OK before
		// that sends 0 for this field.
		move_Detection.setSelection(0);
		
		ArrayAdapter<CharSequence> adaptermove_Detection_preset = ArrayAdapter
				.createFromResource(this, R.array.preset_type,
						android.R.layout.simple_spinner_item);
		adaptermove_Detection_preset
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		move_Detection_preset.setAdapter(adaptermove_Detection_preset);
		move_Detection_preset.setSelection(0);
		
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
		// The temperature spinners are enabled here already. The refresh enables them again when
		// nTemperature_Count is positive and never disables them.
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
		// the first entry chosen above and mProgressDialog stays null.
		if (mCamera != null) {
			// The cancel listener only clears the field. A type 4 record arriving afterwards then
			// finds null and skips the dismiss.
			mProgressDialog = IOTCProgressDialog.show(this, null,
					getString(R.string.txtLoading), false, true);
			mProgressDialog
					.setOnCancelListener(new DialogInterface.OnCancelListener() {

						@Override
						public void onCancel(DialogInterface dialog) {
							mProgressDialog = null;

						}
					});

			// Requests the guard settings. The handler decodes message 1057 into this activity's
			// sNeoAlarmSystemData and message 1065 into the camera's per-sensor data.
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

			// Type 4 is queried last. The loading dialog closes when a type 4 record is decoded,
			// whatever order the replies arrive in.
			mCamera.sendIOCtrl(
					0,
					1064,
					AVIOCTRLDEFs.SMsgAVIoctrlGetSensorDevReq.parseContent(
							0,
							4
					)
			);

			// Sends the temperature request with 1 as its second argument. quit sends the same
			// request with 0. The handler shows a 1101 message as the current temperature.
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
	
	/**
	 * Sends the closing temperature request, unregisters the listener and finishes. isPressOK is
	 * not consulted, so OK, Cancel and Back all leave the same way. With no matched camera it only
	 * finishes.
	 */
	private void quit(boolean isPressOK) {
		
		if (mCamera != null){
			mCamera.sendIOCtrl(0, 1100,
					AVIOCTRLDEFs.SMsgAVIoctrlCurrTemperatureReq.parseContent(0, 0));
			mCamera.unregisterIOTCListener(this);
		}		
		finish();
	}

	/**
	 * The frame, session and channel callbacks are required by IRegisterIOTCListener and do
	 * nothing here.
	 */
	@Override
	public void receiveFrameData(Camera camera, int avChannel, Bitmap bmp) {}

	@Override
	public void receiveFrameInfo(Camera camera, int avChannel, long bitRate,
			int frameRate, int onlineNm, int frameCount,
			int incompleteFrameCount) {}

	@Override
	public void receiveSessionInfo(Camera camera, int resultCode) {}

	@Override
	public void receiveChannelInfo(Camera camera, int avChannel, int resultCode) {}

	/**
	 * Runs on whatever thread the camera delivers IO control data on. It only packages the payload
	 * and posts it. The handler was created during construction of this activity, so it runs on
	 * the main thread's Looper, where the decoding and all widget writes happen.
	 */
	@Override
	public void receiveIOCtrlData(Camera camera, int avChannel, int avIOCtrlMsgType, byte[] data) {
		// Drops data from any camera other than mCamera.
		if (mCamera == camera) {
			Bundle bundle = new Bundle();
			// sessionChannel is stored, but the handler reads only "data" and msg.what.
			bundle.putInt("sessionChannel", avChannel);
			bundle.putByteArray("data", data);

			Message msg = new Message();
			msg.what = avIOCtrlMsgType;
			msg.setData(bundle);
			handler.sendMessage(msg);
		}
	}

	/**
	 * Enables the arming, motion, sound, linkage, mail, SD-card, push and cloud widgets, then
	 * copies this activity's decoded 1057 data into them. Its only caller is the 1057 case, which
	 * creates the object first, so the null branch is not taken from there.
	 */
	private void Start_change_Setting(){
		
		if (sNeoAlarmSystemData!=null){
			
			switchSafeArming.setEnabled(true);
			move_Detection.setEnabled(true);
			move_Detection_preset.setEnabled(true);
			move_Detection_Socket.setEnabled(true);
			move_Detection_Switch_button.setEnabled(true);
			
			sound_Detection.setEnabled(true);
			sound_Detection_preset.setEnabled(true);
			sound_Detection_Socket.setEnabled(true);
			sound_Detection_Switch_button.setEnabled(true);

			switch_Alarm_linkage.setEnabled(true);
			switch_email.setEnabled(true);
			
			Addressee_edit1.setEnabled(true);
			Addressee_edit2.setEnabled(true);
			Addressee_edit3.setEnabled(true);
			Addressee_edit4.setEnabled(true);
			
			switch_Alarm_recording_sd_card.setEnabled(true);
			switch_Push_messaging_service.setEnabled(true);
			switch_cloud_save_service.setEnabled(true);
			
			if (sNeoAlarmSystemData.bGuard){
				switchSafeArming.setChecked(true);
			}else{
				switchSafeArming.setChecked(false);
			}
			
			// Positions come straight from the reported integers with no range check, unlike the
			// sensor refresh, which accepts only 0 to 4. An out-of-range value is passed to
			// setSelection as is.
			move_Detection.setSelection(sNeoAlarmSystemData.nMotionDetect);
			move_Detection_preset.setSelection(sNeoAlarmSystemData.sMotionInfo.nCamPreset);
			move_Detection_Socket.setSelection(sNeoAlarmSystemData.sMotionInfo.nLinkOutlet);
			
			// Any nonzero nActivated shows the switch as on. The tag is set as a String, the form
			// that OK and the click listener compare against.
			if (sNeoAlarmSystemData.sMotionInfo.nActivated==0){
				move_Detection_Switch_button.setBackgroundResource(R.drawable.btn_switch_off);
				move_Detection_Switch_button.setTag("false");
			}else{
				move_Detection_Switch_button.setBackgroundResource(R.drawable.btn_switch_on);
				move_Detection_Switch_button.setTag("true");
			}
			
			// The toggle listener is attached only after the state has been set from device data,
			// and again on every 1057 report.
			move_Detection_Switch_button.setOnClickListener(switch_button_click);
			
			sound_Detection.setSelection(sNeoAlarmSystemData.nSoundDetect);
			sound_Detection_preset.setSelection(sNeoAlarmSystemData.sSoundInfo.nCamPreset);
			sound_Detection_Socket.setSelection(sNeoAlarmSystemData.sSoundInfo.nLinkOutlet);
			
			if (sNeoAlarmSystemData.sSoundInfo.nActivated==0){
				sound_Detection_Switch_button.setBackgroundResource(R.drawable.btn_switch_off);
				sound_Detection_Switch_button.setTag("false");
			}else{
				sound_Detection_Switch_button.setBackgroundResource(R.drawable.btn_switch_on);
				sound_Detection_Switch_button.setTag("true");
			}
			
			sound_Detection_Switch_button.setOnClickListener(switch_button_click);
			
			if (sNeoAlarmSystemData.bAlarm){
				switch_Alarm_linkage.setChecked(true);
			}else{
				switch_Alarm_linkage.setChecked(false);
			}
			
			if (sNeoAlarmSystemData.bSendEmail){
				switch_email.setChecked(true);
			}else{
				switch_email.setChecked(false);
			}

			// Contacts are trimmed because getString decodes the whole 68-byte field, trailing
			// zero bytes included. String.trim removes those because they sort below the space
			// character. For example, a five-letter name followed by 63 zero bytes becomes just
			// those five letters.
			Addressee_edit1.setText(sNeoAlarmSystemData.sArrContact1.trim());
			Addressee_edit2.setText(sNeoAlarmSystemData.sArrContact2.trim());
			Addressee_edit3.setText(sNeoAlarmSystemData.sArrContact3.trim());
			Addressee_edit4.setText(sNeoAlarmSystemData.sArrContact4.trim());
			
			if (sNeoAlarmSystemData.bAlarmSDRec){
				switch_Alarm_recording_sd_card.setChecked(true);
			}else{
				switch_Alarm_recording_sd_card.setChecked(false);
			}
			
			if (sNeoAlarmSystemData.bCloudSave){
				switch_cloud_save_service.setChecked(true);
			}else{
				switch_cloud_save_service.setChecked(false);
			}
		}		
	}

	/**
	 * Decodes device replies on the main thread, keyed by msg.what. 1057 fills this activity's
	 * sNeoAlarmSystemData and refreshes the general widgets. 1065 fills one sensor type of
	 * mCamera.sNeoAlarmSystemData and refreshes the sensor rows. 1101 writes the current
	 * temperature. Every other code is ignored. Integers are read with
	 * Packet.byteArrayToInt_Little.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) { 			
			Bundle bundle;
			byte[] data;
			// enable and nLen are scratch values for the 1065 case. enable holds the four flags,
			// and nLen is the running read offset. It starts at 12, just past the sensor type at
			// offset 4 and the count at offset 8.
			int[] enable = new int[4];
			int nLen = 12;

			bundle = msg.getData();
			
			// Offsets below assume the full layout for each message code. The only length test is
			// for the cloud-save field of 1057, which needs data.length of at least 428.
			data = bundle.getByteArray("data");
			

			switch (msg.what)  {
				
				// alarm system settings reported by the device
				case 1057:
				{
					// Scratch buffers sized to the 1057 field widths: 4-byte integers and device
					// IDs, 24-byte names and 68-byte contacts.
					byte[] nCh = new byte[4];
					byte[] nSensorStatus = new byte[4];
					byte[] szDevID = new byte[4];
					byte[] szDevName = new byte[24];
					byte[] sSoundInfo_szDevID = new byte[4];
					byte[] sSoundInfo_szDevName = new byte[24];
					byte[] bSendEmail = new byte[4];
					byte[] arrContact1 = new byte[68];
					byte[] arrContact2 = new byte[68];
					byte[] arrContact3 = new byte[68];
					byte[] arrContact4 = new byte[68];
					byte[] bAlarmSDRec = new byte[4];
					byte[] bPushNotify = new byte[4];
					byte[] bCloudSave = new byte[4];
					
					// These are this package's SSensorStatus and SNeoDevStore, the types the
					// decoded data is kept in. They differ from the AVIOCTRLDEFs types imported
					// for the OK requests, so the fully qualified names select them.
					com.tutk.NeoP2PCamGuard.SSensorStatus ssMotionDetect = null;
					com.tutk.NeoP2PCamGuard.SSensorStatus ssSoundInfo = null;
					
					int nGuard = 0;
					int nAlarm = 0;
					int nSendEmail = 0;
					int nCloudSave = 0;
					int nAlarmSDRec = 0;
					int nPushNotify = 0;
					
					// Created on the first report only, so later reports update the same object.
					// Start_change_door_smoke_sos_pir also needs this object to be non-null before
					// it refreshes anything.
					if(sNeoAlarmSystemData == null)
						sNeoAlarmSystemData = new SNeoAlarmSystemData();
					
					// Bytes 0 to 3 are copied into nCh but not used further. The guard flag sits
					// at offset 4, and only the value 1 counts as armed, so 2 or -1 both read as
					// disarmed.
					System.arraycopy(data, 0, nCh, 0, 4);
					nGuard = Packet.byteArrayToInt_Little(data, 4);
					if ( 1 == nGuard ){
						sNeoAlarmSystemData.bGuard = true;
					} else {
						sNeoAlarmSystemData.bGuard = false;
					}					
					
					// Offset 8 holds the motion level, which Start_change_Setting uses directly as
					// the move_Detection position.
					System.arraycopy(data, 8, nSensorStatus, 0, 4);
					
					sNeoAlarmSystemData.nMotionDetect = Packet.byteArrayToInt_Little(nSensorStatus);
					
					// Motion status is four integers at 12, 16, 20 and 24 for paired, preset,
					// outlet and activated. A device record follows at 28: the 4-byte ID, the
					// 24-byte name at 32, then index, current, low and high temperature at 56, 60,
					// 64 and 68.
					ssMotionDetect = new com.tutk.NeoP2PCamGuard.SSensorStatus();
					// Values are kept as sent. Unlike the 1065 decode of most sensor types, no
					// 0xFF mapping is applied to the motion or sound status.
					ssMotionDetect.nPaired = Packet.byteArrayToInt_Little(data, 12);
					ssMotionDetect.nCamPreset = Packet.byteArrayToInt_Little(data, 16);
					ssMotionDetect.nLinkOutlet = Packet.byteArrayToInt_Little(data, 20);
					ssMotionDetect.nActivated = Packet.byteArrayToInt_Little(data, 24);
					
					sNeoAlarmSystemData.sMotionInfo = ssMotionDetect;
					
					// A new SNeoDevStore is attached each time, because the SSensorStatus above is
					// also new on every report.
					sNeoAlarmSystemData.sMotionInfo.sNeoDevStore = new com.tutk.NeoP2PCamGuard.SNeoDevStore();
					
					System.arraycopy(data, 28, szDevID, 0, 4);
					System.arraycopy(data, 32, szDevName, 0, 24);
					
					// Turns the four ID bytes into lowercase hex pairs separated by single spaces,
					// padding one-digit values with a leading zero. For example, bytes 0x0A, 0xFF,
					// 0x01 and 0x20 give "0a ff 01 20". The result is always 11 characters. OK
					// parses it back by removing the spaces and reading two digits per byte.
					String sMessage = "";
					for(int j = 0;j < szDevID.length;j++) {
						if(j != szDevID.length - 1) {
							sMessage = sMessage + ( (Integer.toHexString(szDevID[j] & 0xff).length() == 1) ? ("0" + Integer.toHexString(szDevID[j] & 0xff) + " " ) : (Integer.toHexString(szDevID[j] & 0xff) + " " ) );
						} else {
							sMessage = sMessage + ( (Integer.toHexString(szDevID[j] & 0xff).length() == 1) ? ("0" + Integer.toHexString(szDevID[j] & 0xff) ) : (Integer.toHexString(szDevID[j] & 0xff)  ) );
						}
					}
		    		
					sNeoAlarmSystemData.sMotionInfo.sNeoDevStore.szDevID = sMessage;
					
					// The name keeps all 24 decoded bytes, trailing zeros included, because it is
					// not trimmed here.
					sNeoAlarmSystemData.sMotionInfo.sNeoDevStore.szDevName = getString(szDevName);
					
					sNeoAlarmSystemData.sMotionInfo.sNeoDevStore.nIndex = Packet.byteArrayToInt_Little(data, 56);
					sNeoAlarmSystemData.sMotionInfo.sNeoDevStore.nCurTemp = Packet.byteArrayToInt_Little(data, 60);
					sNeoAlarmSystemData.sMotionInfo.sNeoDevStore.nLowTemp = Packet.byteArrayToInt_Little(data, 64);
					sNeoAlarmSystemData.sMotionInfo.sNeoDevStore.nHiTemp = Packet.byteArrayToInt_Little(data, 68);
					
					// Sound fields repeat the motion layout 64 bytes later: level at 72, status
					// integers at 76 to 88, ID at 92, name at 96, and the four temperature
					// integers at 120 to 132. For example, the motion index at 56 plus 64 gives
					// the sound index at 120.
					sNeoAlarmSystemData.nSoundDetect = Packet.byteArrayToInt_Little(data, 72);
					
					ssSoundInfo = new com.tutk.NeoP2PCamGuard.SSensorStatus();
					ssSoundInfo.nPaired = Packet.byteArrayToInt_Little(data, 76);
					ssSoundInfo.nCamPreset = Packet.byteArrayToInt_Little(data, 80);
					ssSoundInfo.nLinkOutlet = Packet.byteArrayToInt_Little(data, 84);
					ssSoundInfo.nActivated = Packet.byteArrayToInt_Little(data, 88);
					
					sNeoAlarmSystemData.sSoundInfo = ssSoundInfo;
					
					sNeoAlarmSystemData.sSoundInfo.sNeoDevStore = new com.tutk.NeoP2PCamGuard.SNeoDevStore();
					
					System.arraycopy(data, 92, sSoundInfo_szDevID, 0, 4);
					System.arraycopy(data, 96, sSoundInfo_szDevName, 0, 24);
					

		    		sMessage="";
					for(int j = 0;j < sSoundInfo_szDevID.length;j++) {
						if(j != sSoundInfo_szDevID.length - 1) {
							sMessage = sMessage + ( (Integer.toHexString(sSoundInfo_szDevID[j] & 0xff).length() == 1) ? ("0" + Integer.toHexString(sSoundInfo_szDevID[j] & 0xff) + " " ) : (Integer.toHexString(sSoundInfo_szDevID[j] & 0xff) + " " ) );
						} else {
							sMessage = sMessage + ( (Integer.toHexString(sSoundInfo_szDevID[j] & 0xff).length() == 1) ? ("0" + Integer.toHexString(sSoundInfo_szDevID[j] & 0xff) ) : (Integer.toHexString(sSoundInfo_szDevID[j] & 0xff)  ) );
						}
					}
		    		
					sNeoAlarmSystemData.sSoundInfo.sNeoDevStore.szDevID = sMessage;
					
					sNeoAlarmSystemData.sSoundInfo.sNeoDevStore.szDevName = getString(sSoundInfo_szDevName);
					
					sNeoAlarmSystemData.sSoundInfo.sNeoDevStore.nIndex = Packet.byteArrayToInt_Little(data, 120);
					sNeoAlarmSystemData.sSoundInfo.sNeoDevStore.nCurTemp = Packet.byteArrayToInt_Little(data, 124);
					sNeoAlarmSystemData.sSoundInfo.sNeoDevStore.nLowTemp = Packet.byteArrayToInt_Little(data, 128);
					sNeoAlarmSystemData.sSoundInfo.sNeoDevStore.nHiTemp = Packet.byteArrayToInt_Little(data, 132);
					
					Log.i("",  "ssSoundInfo.nPaired = " + ssSoundInfo.nPaired);
					Log.i("",  "ssSoundInfo.nCamPreset = " + ssSoundInfo.nCamPreset);
					Log.i("",  "ssSoundInfo.nLinkOutlet = " + ssSoundInfo.nLinkOutlet);
					Log.i("",  "ssSoundInfo.nActivated = " + ssSoundInfo.nActivated);
					

					// From 136 the layout continues with the linkage flag, the mail flag at 140,
					// four 68-byte contacts from 144, SD recording at 416, push at 420 and cloud
					// save at 424. Each flag counts as true only when it equals exactly 1.
					nAlarm = Packet.byteArrayToInt_Little(data, 136);
					if ( 1 == nAlarm ){
						sNeoAlarmSystemData.bAlarm = true;
					} else {
						sNeoAlarmSystemData.bAlarm = false;
					}
					
					System.arraycopy(data, 140, bSendEmail, 0, 4);
					nSendEmail = Packet.byteArrayToInt_Little(bSendEmail);
					if ( 1 == nSendEmail ){
						sNeoAlarmSystemData.bSendEmail = true;
					} else {
						sNeoAlarmSystemData.bSendEmail = false;
					}
					
					// Each contact starts 68 bytes after the previous one: 144 + 68 = 212, 212 +
					// 68 = 280, 280 + 68 = 348. The last ends at 416, where the SD flag begins.
					System.arraycopy(data, 144, arrContact1, 0, 68);
					System.arraycopy(data, 212, arrContact2, 0, 68);
					System.arraycopy(data, 280, arrContact3, 0, 68);
					System.arraycopy(data, 348, arrContact4, 0, 68);
					
					sNeoAlarmSystemData.sArrContact1 = getString(arrContact1);
					sNeoAlarmSystemData.sArrContact2 = getString(arrContact2);
					sNeoAlarmSystemData.sArrContact3 = getString(arrContact3);
					sNeoAlarmSystemData.sArrContact4 = getString(arrContact4);
					
					System.arraycopy(data, 416, bAlarmSDRec, 0, 4);
					nAlarmSDRec = Packet.byteArrayToInt_Little(bAlarmSDRec);
					if ( 1 == nAlarmSDRec ){
						sNeoAlarmSystemData.bAlarmSDRec = true;
					} else {
						sNeoAlarmSystemData.bAlarmSDRec = false;
					}

					// bPushNotify is stored but not shown. The push switch takes its state from
					// the database interval read in onCreate.
					System.arraycopy(data, 420, bPushNotify, 0, 4);
					nPushNotify = Packet.byteArrayToInt_Little(bPushNotify);
					if ( 1 == nPushNotify ){
						sNeoAlarmSystemData.bPushNotify = true;
					} else {
						sNeoAlarmSystemData.bPushNotify = false;
					}
					
					// older firmware sends the packet without the cloud-save field
					if (data.length >= 428){
						// 424 + 4 = 428 is the smallest length that contains the field. With a
						// shorter packet, bCloudSave keeps its freshly allocated zero bytes.
						System.arraycopy(data, 424, bCloudSave, 0, 4);
					}
					nCloudSave = Packet.byteArrayToInt_Little(bCloudSave);
					if ( 1 == nCloudSave ){
						sNeoAlarmSystemData.bCloudSave = true;
					} else {
						sNeoAlarmSystemData.bCloudSave = false;
					}
					
					// Refreshes only the general widgets. The sensor rows are redrawn only from
					// the 1065 case, the sole caller of Start_change_door_smoke_sos_pir.
					Start_change_Setting();
				}
				break;
				
				// The temperature reply carries its value at offset 4 and is shown as a whole
				// number with a ℃ suffix, so 23 becomes "23℃". No scaling is applied here, while
				// the sensor refresh divides its value by ten.
				case 1101:
				{
					int nTemperature = 0;
					
			        nTemperature = Packet.byteArrayToInt_Little(data, 4);
					
					txtTemperatureShow.setText(nTemperature + "℃");  
				}
				break;
			
				case 1065:
				{
					// Each report covers one sensor type, read from offset 4: 0 SOS, 1 thermal
					// (PIR), 2 smoke, 3 door (shown in the magnetic widgets), 4 temperature.
					// Offset 8 holds the count stored for that type. An unknown type stores
					// nothing, but the refresh below still runs.
					int nTmp = 0;
					int nSensorType = 0;
					// The whole decode is skipped until mCamera holds alarm data. The call to
					// Start_change_door_smoke_sos_pir below still runs either way.
					if(mCamera.sNeoAlarmSystemData != null) {
						
				        nSensorType = Packet.byteArrayToInt_Little(data, 4);
				        nTmp = Packet.byteArrayToInt_Little(data, 8);
				        
				        if ( nSensorType == 0 ){
							// The stored count later gates the matching refresh block: nPIR_Count
							// for thermal rows, nSmoke_Count for smoke rows, nDoor_Count for
							// magnetic rows and nTemperature_Count for the temperature controls.
							// nSOS_Count is stored but gates nothing in this class.
							mCamera.sNeoAlarmSystemData.nSOS_Count = nTmp;
				        } else if(nSensorType == 1) {
				        	mCamera.sNeoAlarmSystemData.nPIR_Count = nTmp;
				        } else if(nSensorType == 2) {
				        	mCamera.sNeoAlarmSystemData.nSmoke_Count = nTmp;
				        } else if(nSensorType == 3) {
				        	mCamera.sNeoAlarmSystemData.nDoor_Count = nTmp;
				        } else if(nSensorType == 4) {
				        	mCamera.sNeoAlarmSystemData.nTemperature_Count = nTmp;
				        }
				        
				        // Flags start right after the type and the count. Only the value 1 marks a
				        // slot as enabled, so flags 1, 0, 2, 1 give true, false, false, true.
				        nLen = 12;
				        
				        // The flag loop advances nLen by 4 for every slot whatever the type. After
				        // it, nLen is 12 + 16 = 28, where the first sensor record starts.
				        for ( int i = 0; i < 4; i++ ) {
							if ( nSensorType == 0 ) {
								enable[i] = Packet.byteArrayToInt_Little(data, nLen);
								if ( 1 == enable[i] ) {
									mCamera.sNeoAlarmSystemData.bSOS[i] = true;
								}else {
									mCamera.sNeoAlarmSystemData.bSOS[i] = false;
								}

							}
							if ( nSensorType == 1 ) {
								enable[i] = Packet.byteArrayToInt_Little(data, nLen);
								if ( 1 == enable[i] ) {
									mCamera.sNeoAlarmSystemData.bPIR[i] = true;
								}else {
									mCamera.sNeoAlarmSystemData.bPIR[i] = false;
								}

							}
							if ( nSensorType == 2 ) {
								enable[i] = Packet.byteArrayToInt_Little(data, nLen);
								if ( 1 == enable[i] ) {
									mCamera.sNeoAlarmSystemData.bSmoke[i] = true;
								}else {
									mCamera.sNeoAlarmSystemData.bSmoke[i] = false;
								}

							}
							if ( nSensorType == 3 ) {
								enable[i] = Packet.byteArrayToInt_Little(data, nLen);
								if ( 1 == enable[i] ) {
									mCamera.sNeoAlarmSystemData.bDoor[i] = true;
								}else {
									mCamera.sNeoAlarmSystemData.bDoor[i] = false;
								}

							}
							if ( nSensorType == 4 ) {
								enable[i] = Packet.byteArrayToInt_Little(data, nLen);
								if ( 1 == enable[i] ) {
									mCamera.sNeoAlarmSystemData.bTemperature[i] = true;
								}else {
									mCamera.sNeoAlarmSystemData.bTemperature[i] = false;
								}

							}
					        nLen += 4;
				        }
				        
	        			// Four 60-byte records follow, starting at 28, 88, 148 and 208. Within a
	        			// record at offset s: paired at s, preset s+4, outlet s+8, activated s+12,
	        			// ID bytes s+16 to s+19, name s+20 to s+43, then index s+44, current
	        			// temperature s+48, low s+52 and high s+56. nLen ends at s+60, the next
	        			// record's start, so a full report spans 268 bytes.
	        			for ( int i = 0; i < 4; i++ ) {
	        				if ( nSensorType == 0 ) {
		        				
					    		// For SOS records only nPaired is mapped from 0xFF to 0. Preset,
					    		// outlet and activated are kept as sent. The refresh then applies
					    		// its 0 to 4 range check to preset and outlet.
					    		com.tutk.NeoP2PCamGuard.SSensorStatus	ssSensorStatus = new com.tutk.NeoP2PCamGuard.SSensorStatus();

		        				ssSensorStatus.nPaired = Packet.byteArrayToInt_Little(data, nLen);
		        				// 0xFF in nPaired is stored as 0, so OK echoes 0 back for that
		        				// slot.
		        				if ( ssSensorStatus.nPaired == 0xFF )
		        					ssSensorStatus.nPaired = 0;
		        				
		        				nLen += 4;
		        				ssSensorStatus.nCamPreset = Packet.byteArrayToInt_Little(data, nLen);
		        				nLen += 4;
		        				ssSensorStatus.nLinkOutlet = Packet.byteArrayToInt_Little(data, nLen);
		        				nLen += 4;
		        				ssSensorStatus.nActivated = Packet.byteArrayToInt_Little(data, nLen);
		        				
		        				// Each report replaces the slot's status and its SNeoDevStore with
		        				// new objects, so nothing from an earlier report of the same type
		        				// carries over.
		        				mCamera.sNeoAlarmSystemData.sSOSInfo[i] = ssSensorStatus;
		        				mCamera.sNeoAlarmSystemData.sSOSInfo[i].sNeoDevStore = new com.tutk.NeoP2PCamGuard.SNeoDevStore();
		        				
		        				byte[] bDevID = new byte[4];
		        				byte[] bDevName = new byte[24];
		        				// The ID and name are read relative to nLen, which still points at
		        				// the activated field: nLen + 4 is s+16 and nLen + 8 is s+20.
		        				System.arraycopy(data, nLen+4, bDevID, 0, 4);
		        				System.arraycopy(data, nLen+8, bDevName, 0, 24);
		        				
		        				String sMessage="";
		    					for(int j = 0;j < bDevID.length;j++) {
		    						if(j != bDevID.length - 1) {
		    							sMessage = sMessage + ( (Integer.toHexString(bDevID[j] & 0xff).length() == 1) ? ("0" + Integer.toHexString(bDevID[j] & 0xff) + " " ) : (Integer.toHexString(bDevID[j] & 0xff) + " " ) );
		    						} else {
		    							sMessage = sMessage + ( (Integer.toHexString(bDevID[j] & 0xff).length() == 1) ? ("0" + Integer.toHexString(bDevID[j] & 0xff) ) : (Integer.toHexString(bDevID[j] & 0xff)  ) );
		    						}
		    					}
		    					
		    					mCamera.sNeoAlarmSystemData.sSOSInfo[i].sNeoDevStore.szDevID = sMessage;
		    					
		    					mCamera.sNeoAlarmSystemData.sSOSInfo[i].sNeoDevStore.szDevName = getString(bDevName);
		    					
		    					// Skips the 4-byte activated field, the 4-byte ID and the 24-byte
		    					// name (4 + 4 + 24 = 32), landing on the index at s+44.
		    					nLen+=32;
		    					mCamera.sNeoAlarmSystemData.sSOSInfo[i].sNeoDevStore.nIndex = Packet.byteArrayToInt_Little(data, nLen);
		    					nLen+=4;
		    					mCamera.sNeoAlarmSystemData.sSOSInfo[i].sNeoDevStore.nCurTemp = Packet.byteArrayToInt_Little(data, nLen);
		    					nLen+=4;
		    					mCamera.sNeoAlarmSystemData.sSOSInfo[i].sNeoDevStore.nLowTemp = Packet.byteArrayToInt_Little(data, nLen);
		    					nLen+=4;
		    					mCamera.sNeoAlarmSystemData.sSOSInfo[i].sNeoDevStore.nHiTemp = Packet.byteArrayToInt_Little(data, nLen);
		    					nLen+=4;
		    					
		    					Log.i("mCamera.sNeoAlarmSystemData.sSOSInfo" ,"nLen = " + nLen);
	        				}
	        				else if ( nSensorType == 1 ) {

					    		// Thermal records map 0xFF to 0 in all four status fields. A slot
					    		// reported with preset 255 therefore shows position 0 and sends 0
					    		// back on OK.
					    		com.tutk.NeoP2PCamGuard.SSensorStatus	ssSensorStatus = new com.tutk.NeoP2PCamGuard.SSensorStatus();

		        				ssSensorStatus.nPaired = Packet.byteArrayToInt_Little(data, nLen);
		        				if ( ssSensorStatus.nPaired == 0xFF )
		        					ssSensorStatus.nPaired = 0;

		        				nLen += 4;
		        				ssSensorStatus.nCamPreset = Packet.byteArrayToInt_Little(data, nLen);
		        				// Without this mapping, 0xFF would fail the refresh's 0 to 4 range
		        				// check and leave the spinner where it was. After mapping, the
		        				// spinner moves to position 0.
		        				if ( ssSensorStatus.nCamPreset == 0xFF )
		        					ssSensorStatus.nCamPreset = 0;

		        				nLen += 4;
		        				ssSensorStatus.nLinkOutlet = Packet.byteArrayToInt_Little(data, nLen);
		        				if ( ssSensorStatus.nLinkOutlet == 0xFF )
		        					ssSensorStatus.nLinkOutlet = 0;

		        				nLen += 4;
		        				ssSensorStatus.nActivated = Packet.byteArrayToInt_Little(data, nLen);
		        				if ( ssSensorStatus.nActivated == 0xFF )
		        					ssSensorStatus.nActivated = 0;

		        				// Stored in sPIRInfo, which the thermal widgets read in the
		        				// refresh and in OK.
		        				mCamera.sNeoAlarmSystemData.sPIRInfo[i] = ssSensorStatus;
		        				mCamera.sNeoAlarmSystemData.sPIRInfo[i].sNeoDevStore = new com.tutk.NeoP2PCamGuard.SNeoDevStore();

		        				byte[] bDevID = new byte[4];
		        				byte[] bDevName = new byte[24];
		        				System.arraycopy(data, nLen+4, bDevID, 0, 4);
		        				System.arraycopy(data, nLen+8, bDevName, 0, 24);

		        				String sMessage="";
		    					for(int j = 0;j < bDevID.length;j++) {
		    						if(j != bDevID.length - 1) {
		    							sMessage = sMessage + ( (Integer.toHexString(bDevID[j] & 0xff).length() == 1) ? ("0" + Integer.toHexString(bDevID[j] & 0xff) + " " ) : (Integer.toHexString(bDevID[j] & 0xff) + " " ) );
		    						} else {
		    							sMessage = sMessage + ( (Integer.toHexString(bDevID[j] & 0xff).length() == 1) ? ("0" + Integer.toHexString(bDevID[j] & 0xff) ) : (Integer.toHexString(bDevID[j] & 0xff)  ) );
		    						}
		    					}

		    					mCamera.sNeoAlarmSystemData.sPIRInfo[i].sNeoDevStore.szDevID = sMessage;

		    					mCamera.sNeoAlarmSystemData.sPIRInfo[i].sNeoDevStore.szDevName = getString(bDevName);

		    					nLen+=32;
		    					mCamera.sNeoAlarmSystemData.sPIRInfo[i].sNeoDevStore.nIndex = Packet.byteArrayToInt_Little(data, nLen);
		    					nLen+=4;
		    					mCamera.sNeoAlarmSystemData.sPIRInfo[i].sNeoDevStore.nCurTemp = Packet.byteArrayToInt_Little(data, nLen);
		    					nLen+=4;
		    					mCamera.sNeoAlarmSystemData.sPIRInfo[i].sNeoDevStore.nLowTemp = Packet.byteArrayToInt_Little(data, nLen);
		    					nLen+=4;
		    					mCamera.sNeoAlarmSystemData.sPIRInfo[i].sNeoDevStore.nHiTemp = Packet.byteArrayToInt_Little(data, nLen);
		    					nLen+=4;
		    					
		    					Log.i("mCamera.sNeoAlarmSystemData.sPIRInfo" ,"PIR = " + nLen);
	        				}
	        				else if ( nSensorType == 2 ) {

					    		// Smoke records use the same 60-byte layout and 0xFF handling as
					    		// thermal records, and are stored in sSmokeInfo.
					    		com.tutk.NeoP2PCamGuard.SSensorStatus	ssSensorStatus = new com.tutk.NeoP2PCamGuard.SSensorStatus();

		        				ssSensorStatus.nPaired = Packet.byteArrayToInt_Little(data, nLen);
		        				if ( ssSensorStatus.nPaired == 0xFF )
		        					ssSensorStatus.nPaired = 0;

		        				nLen += 4;
		        				ssSensorStatus.nCamPreset = Packet.byteArrayToInt_Little(data, nLen);
		        				if ( ssSensorStatus.nCamPreset == 0xFF )
		        					ssSensorStatus.nCamPreset = 0;

		        				nLen += 4;
		        				ssSensorStatus.nLinkOutlet = Packet.byteArrayToInt_Little(data, nLen);
		        				if ( ssSensorStatus.nLinkOutlet == 0xFF )
		        					ssSensorStatus.nLinkOutlet = 0;

		        				nLen += 4;
		        				ssSensorStatus.nActivated = Packet.byteArrayToInt_Little(data, nLen);
		        				if ( ssSensorStatus.nActivated == 0xFF )
		        					ssSensorStatus.nActivated = 0;

		        				mCamera.sNeoAlarmSystemData.sSmokeInfo[i] = ssSensorStatus;
		        				mCamera.sNeoAlarmSystemData.sSmokeInfo[i].sNeoDevStore = new com.tutk.NeoP2PCamGuard.SNeoDevStore();

		        				byte[] bDevID = new byte[4];
		        				byte[] bDevName = new byte[24];
		        				System.arraycopy(data, nLen+4, bDevID, 0, 4);
		        				System.arraycopy(data, nLen+8, bDevName, 0, 24);

		        				String sMessage="";
		    					for(int j = 0;j < bDevID.length;j++) {
		    						if(j != bDevID.length - 1) {
		    							sMessage = sMessage + ( (Integer.toHexString(bDevID[j] & 0xff).length() == 1) ? ("0" + Integer.toHexString(bDevID[j] & 0xff) + " " ) : (Integer.toHexString(bDevID[j] & 0xff) + " " ) );
		    						} else {
		    							sMessage = sMessage + ( (Integer.toHexString(bDevID[j] & 0xff).length() == 1) ? ("0" + Integer.toHexString(bDevID[j] & 0xff) ) : (Integer.toHexString(bDevID[j] & 0xff)  ) );
		    						}
		    					}

		    					mCamera.sNeoAlarmSystemData.sSmokeInfo[i].sNeoDevStore.szDevID = sMessage;

		    					mCamera.sNeoAlarmSystemData.sSmokeInfo[i].sNeoDevStore.szDevName = getString(bDevName);

		    					nLen+=32;
		    					mCamera.sNeoAlarmSystemData.sSmokeInfo[i].sNeoDevStore.nIndex = Packet.byteArrayToInt_Little(data, nLen);
		    					nLen+=4;
		    					mCamera.sNeoAlarmSystemData.sSmokeInfo[i].sNeoDevStore.nCurTemp = Packet.byteArrayToInt_Little(data, nLen);
		    					nLen+=4;
		    					mCamera.sNeoAlarmSystemData.sSmokeInfo[i].sNeoDevStore.nLowTemp = Packet.byteArrayToInt_Little(data, nLen);
		    					nLen+=4;
		    					mCamera.sNeoAlarmSystemData.sSmokeInfo[i].sNeoDevStore.nHiTemp = Packet.byteArrayToInt_Little(data, nLen);
		    					nLen+=4;
		    					
		    					Log.i("mCamera.sNeoAlarmSystemData.sSmokeInfo" ,"nLen = " + nLen);
	        				}
	        				else if ( nSensorType == 3 ) {

					    		// Door records are stored in sDoorInfo, which backs the
					    		// Magnetic_Sensor_Detection widgets in both the refresh and OK.
					    		com.tutk.NeoP2PCamGuard.SSensorStatus	ssSensorStatus = new com.tutk.NeoP2PCamGuard.SSensorStatus();

		        				ssSensorStatus.nPaired = Packet.byteArrayToInt_Little(data, nLen);
		        				if ( ssSensorStatus.nPaired == 0xFF )
		        					ssSensorStatus.nPaired = 0;

		        				nLen += 4;
		        				ssSensorStatus.nCamPreset = Packet.byteArrayToInt_Little(data, nLen);
		        				if ( ssSensorStatus.nCamPreset == 0xFF )
		        					ssSensorStatus.nCamPreset = 0;

		        				nLen += 4;
		        				ssSensorStatus.nLinkOutlet = Packet.byteArrayToInt_Little(data, nLen);
		        				if ( ssSensorStatus.nLinkOutlet == 0xFF )
		        					ssSensorStatus.nLinkOutlet = 0;

		        				nLen += 4;
		        				ssSensorStatus.nActivated = Packet.byteArrayToInt_Little(data, nLen);
		        				if ( ssSensorStatus.nActivated == 0xFF )
		        					ssSensorStatus.nActivated = 0;

		        				mCamera.sNeoAlarmSystemData.sDoorInfo[i] = ssSensorStatus;
		        				mCamera.sNeoAlarmSystemData.sDoorInfo[i].sNeoDevStore = new com.tutk.NeoP2PCamGuard.SNeoDevStore();

		        				byte[] bDevID = new byte[4];
		        				byte[] bDevName = new byte[24];
		        				System.arraycopy(data, nLen+4, bDevID, 0, 4);
		        				System.arraycopy(data, nLen+8, bDevName, 0, 24);

		        				String sMessage="";
		    					for(int j = 0;j < bDevID.length;j++) {
		    						if(j != bDevID.length - 1) {
		    							sMessage = sMessage + ( (Integer.toHexString(bDevID[j] & 0xff).length() == 1) ? ("0" + Integer.toHexString(bDevID[j] & 0xff) + " " ) : (Integer.toHexString(bDevID[j] & 0xff) + " " ) );
		    						} else {
		    							sMessage = sMessage + ( (Integer.toHexString(bDevID[j] & 0xff).length() == 1) ? ("0" + Integer.toHexString(bDevID[j] & 0xff) ) : (Integer.toHexString(bDevID[j] & 0xff)  ) );
		    						}
		    					}

		    					mCamera.sNeoAlarmSystemData.sDoorInfo[i].sNeoDevStore.szDevID = sMessage;

		    					mCamera.sNeoAlarmSystemData.sDoorInfo[i].sNeoDevStore.szDevName = getString(bDevName);

		    					nLen+=32;
		    					mCamera.sNeoAlarmSystemData.sDoorInfo[i].sNeoDevStore.nIndex = Packet.byteArrayToInt_Little(data, nLen);
		    					nLen+=4;
		    					mCamera.sNeoAlarmSystemData.sDoorInfo[i].sNeoDevStore.nCurTemp = Packet.byteArrayToInt_Little(data, nLen);
		    					nLen+=4;
		    					mCamera.sNeoAlarmSystemData.sDoorInfo[i].sNeoDevStore.nLowTemp = Packet.byteArrayToInt_Little(data, nLen);
		    					nLen+=4;
		    					mCamera.sNeoAlarmSystemData.sDoorInfo[i].sNeoDevStore.nHiTemp = Packet.byteArrayToInt_Little(data, nLen);
		    					nLen+=4;
		    					
		    					Log.i("mCamera.sNeoAlarmSystemData.sDoorInfo" ,"nLen = " + nLen);
	        				}
	        				else if ( nSensorType == 4 ) {

					    		// Temperature records are stored in sTemperatureInfo. The refresh
					    		// reads slot 0's low, high and current temperature for the
					    		// temperature spinners and label.
					    		com.tutk.NeoP2PCamGuard.SSensorStatus	ssSensorStatus = new com.tutk.NeoP2PCamGuard.SSensorStatus();

		        				ssSensorStatus.nPaired = Packet.byteArrayToInt_Little(data, nLen);
		        				if ( ssSensorStatus.nPaired == 0xFF )
		        					ssSensorStatus.nPaired = 0;

		        				nLen += 4;
		        				ssSensorStatus.nCamPreset = Packet.byteArrayToInt_Little(data, nLen);
		        				if ( ssSensorStatus.nCamPreset == 0xFF )
		        					ssSensorStatus.nCamPreset = 0;

		        				nLen += 4;
		        				ssSensorStatus.nLinkOutlet = Packet.byteArrayToInt_Little(data, nLen);
		        				if ( ssSensorStatus.nLinkOutlet == 0xFF )
		        					ssSensorStatus.nLinkOutlet = 0;

		        				nLen += 4;
		        				ssSensorStatus.nActivated = Packet.byteArrayToInt_Little(data, nLen);
		        				if ( ssSensorStatus.nActivated == 0xFF )
		        					ssSensorStatus.nActivated = 0;

		        				mCamera.sNeoAlarmSystemData.sTemperatureInfo[i] = ssSensorStatus;
		        				mCamera.sNeoAlarmSystemData.sTemperatureInfo[i].sNeoDevStore = new com.tutk.NeoP2PCamGuard.SNeoDevStore();

		        				byte[] bDevID = new byte[4];
		        				byte[] bDevName = new byte[24];
		        				System.arraycopy(data, nLen+4, bDevID, 0, 4);
		        				System.arraycopy(data, nLen+8, bDevName, 0, 24);

		        				String sMessage="";
		    					for(int j = 0;j < bDevID.length;j++) {
		    						if(j != bDevID.length - 1) {
		    							sMessage = sMessage + ( (Integer.toHexString(bDevID[j] & 0xff).length() == 1) ? ("0" + Integer.toHexString(bDevID[j] & 0xff) + " " ) : (Integer.toHexString(bDevID[j] & 0xff) + " " ) );
		    						} else {
		    							sMessage = sMessage + ( (Integer.toHexString(bDevID[j] & 0xff).length() == 1) ? ("0" + Integer.toHexString(bDevID[j] & 0xff) ) : (Integer.toHexString(bDevID[j] & 0xff)  ) );
		    						}
		    					}

		    					mCamera.sNeoAlarmSystemData.sTemperatureInfo[i].sNeoDevStore.szDevID = sMessage;

		    					mCamera.sNeoAlarmSystemData.sTemperatureInfo[i].sNeoDevStore.szDevName = getString(bDevName);

		    					nLen+=32;
		    					mCamera.sNeoAlarmSystemData.sTemperatureInfo[i].sNeoDevStore.nIndex = Packet.byteArrayToInt_Little(data, nLen);
		    					nLen+=4;
		    					mCamera.sNeoAlarmSystemData.sTemperatureInfo[i].sNeoDevStore.nCurTemp = Packet.byteArrayToInt_Little(data, nLen);
		    					nLen+=4;
		    					mCamera.sNeoAlarmSystemData.sTemperatureInfo[i].sNeoDevStore.nLowTemp = Packet.byteArrayToInt_Little(data, nLen);
		    					nLen+=4;
		    					mCamera.sNeoAlarmSystemData.sTemperatureInfo[i].sNeoDevStore.nHiTemp = Packet.byteArrayToInt_Little(data, nLen);
		    					nLen+=4;

		    					Log.i("mCamera.sNeoAlarmSystemData.sTemperatureInfo" ,"nLen = " + nLen);
	        					
	        					// The dialog closes once slot 0 of a type 4 report has been
	        					// decoded. Clearing the field makes the remaining three slots skip
	        					// this block. Reports of other types never close it.
	        					if(mProgressDialog != null)
	        					{
	        						mProgressDialog.dismiss();
	        						mProgressDialog = null;
	        					}
	        				}
	        			}
				    }
	        	
					// Runs after every 1065 message, including one skipped because mCamera's data
					// was null, so the sensor rows are redrawn from whatever is stored at that
					// moment.
					Start_change_door_smoke_sos_pir();
				}
				break;
				
				default:
				break;
			}
			// The base Handler adds no further handling for these messages.
			super.handleMessage(msg);
		}
	};

    /**
     * Decodes the whole array as UTF-8 without stopping at the first zero byte, so fixed-size
     * fields keep their padding as U+0000 characters. UTF-8 is a charset every Java platform must
     * support, so the catch branch, which would return the empty string, is not expected to run.
     * This private static overload is chosen over Activity.getString(int) because the argument is
     * a byte array.
     */
    private static String getString( byte[] recvData) {
        String strRecvMsg = "";
        try {
            strRecvMsg = new String(recvData, 0, recvData.length, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return strRecvMsg;
    }

    // Refreshes the SOS, thermal, smoke and door sensor controls and the temperature spinners
    // from the camera's alarm system data.
    private void Start_change_door_smoke_sos_pir() {
        // Every value below comes from mCamera's data, but the gate is this activity's 1057 data.
        // Until a 1057 report has been decoded the sensor rows are left alone. Because this method
        // runs only from the 1065 case, 1065 reports that all arrive before the first 1057 leave
        // the rows at their defaults.
        if (sNeoAlarmSystemData == null)
            return;
        // The SOS controls are enabled without any count check and filled from slot 0.
        SOS_Detection.setEnabled(true);
        SOS_Detection_preset.setEnabled(true);
        SOS_Detection_Socket.setEnabled(true);
        SOS_Detection_Switch_button.setEnabled(true);
        // Preset and outlet are applied only in the range 0 to 4; any other value leaves the
        // spinner where it was. For example, nCamPreset 3 selects position 3, while 7 keeps the
        // previous selection.
        if (mCamera.sNeoAlarmSystemData.sSOSInfo[0].nCamPreset >= 0 && mCamera.sNeoAlarmSystemData.sSOSInfo[0].nCamPreset <= 4) {
            SOS_Detection_preset.setSelection(mCamera.sNeoAlarmSystemData.sSOSInfo[0].nCamPreset);
        }
        if (mCamera.sNeoAlarmSystemData.sSOSInfo[0].nLinkOutlet >= 0 && mCamera.sNeoAlarmSystemData.sSOSInfo[0].nLinkOutlet <= 4) {
            SOS_Detection_Socket.setSelection(mCamera.sNeoAlarmSystemData.sSOSInfo[0].nLinkOutlet);
        }
        if (mCamera.sNeoAlarmSystemData.sSOSInfo[0].nActivated == 0) {
            SOS_Detection_Switch_button.setBackgroundResource(R.drawable.btn_switch_off);
            SOS_Detection_Switch_button.setTag("false");
        } else {
            SOS_Detection_Switch_button.setBackgroundResource(R.drawable.btn_switch_on);
            SOS_Detection_Switch_button.setTag("true");
        }
        SOS_Detection_Switch_button.setOnClickListener(switch_button_click);

        // Every thermal row is disabled before the data is checked, so a row stays disabled unless
        // its slot passes the checks below.
        for (int i = 0; i < 4; i++) {
            Thermal_Sensor_Detection1.setEnabled(false);
            Thermal_Sensor_Detection_preset1.setEnabled(false);
            Thermal_Sensor_Detection_Socket1.setEnabled(false);
            Thermal_Sensor_Detection_Switch_button1.setEnabled(false);
            Thermal_Sensor_Detection2.setEnabled(false);
            Thermal_Sensor_Detection_preset2.setEnabled(false);
            Thermal_Sensor_Detection_Socket2.setEnabled(false);
            Thermal_Sensor_Detection_Switch_button2.setEnabled(false);
            Thermal_Sensor_Detection3.setEnabled(false);
            Thermal_Sensor_Detection_preset3.setEnabled(false);
            Thermal_Sensor_Detection_Socket3.setEnabled(false);
            Thermal_Sensor_Detection_Switch_button3.setEnabled(false);
            Thermal_Sensor_Detection4.setEnabled(false);
            Thermal_Sensor_Detection_preset4.setEnabled(false);
            Thermal_Sensor_Detection_Socket4.setEnabled(false);
            Thermal_Sensor_Detection_Switch_button4.setEnabled(false);

        }

        // Rows are filled only when the thermal count is positive. A zero count leaves all four
        // rows disabled, still showing their earlier values.
        if (mCamera.sNeoAlarmSystemData.nPIR_Count > 0) {
            for (int i = 0; i < 4; i++) {
                // Each branch handles the row numbered i + 1 from slot i. A slot is used when its
                // formatted ID is non-empty, which holds for any slot decoded from a 1065 report,
                // because that format is always 11 characters.
                if (i == 0) {
                    if (mCamera.sNeoAlarmSystemData.sPIRInfo[i].sNeoDevStore.szDevID.length() > 0) {
                        Thermal_Sensor_Detection1.setEnabled(true);
                        Thermal_Sensor_Detection_preset1.setEnabled(true);
                        Thermal_Sensor_Detection_Socket1.setEnabled(true);
                        Thermal_Sensor_Detection_Switch_button1.setEnabled(true);
                        if (mCamera.sNeoAlarmSystemData.sPIRInfo[i].sNeoDevStore.szDevName != null) {
                            // The title is replaced only when the stored name is non-null.
                            // Otherwise the previous title stays.
                            Thermal_Sensor_Detection_title1.setText(mCamera.sNeoAlarmSystemData.sPIRInfo[i].sNeoDevStore.szDevName);
                        }
                        // The switch follows the enable flag bPIR, and the switch button follows
                        // nActivated. OK sends the switch in the enable array and the button as
                        // the slot's nActivated.
                        if (mCamera.sNeoAlarmSystemData.bPIR[i]) {
                            Thermal_Sensor_Detection1.setChecked(true);
                        } else {
                            Thermal_Sensor_Detection1.setChecked(false);
                        }
                        if (mCamera.sNeoAlarmSystemData.sPIRInfo[i].nCamPreset >= 0 && mCamera.sNeoAlarmSystemData.sPIRInfo[i].nCamPreset <= 4) {
                            Thermal_Sensor_Detection_preset1.setSelection(mCamera.sNeoAlarmSystemData.sPIRInfo[i].nCamPreset);
                        }
                        if (mCamera.sNeoAlarmSystemData.sPIRInfo[i].nLinkOutlet >= 0 && mCamera.sNeoAlarmSystemData.sPIRInfo[i].nLinkOutlet <= 4) {
                            Thermal_Sensor_Detection_Socket1.setSelection(mCamera.sNeoAlarmSystemData.sPIRInfo[i].nLinkOutlet);
                        }
                        if (mCamera.sNeoAlarmSystemData.sPIRInfo[i].nActivated == 0) {
                            Thermal_Sensor_Detection_Switch_button1.setBackgroundResource(R.drawable.btn_switch_off);
                            Thermal_Sensor_Detection_Switch_button1.setTag("false");
                        } else {
                            Thermal_Sensor_Detection_Switch_button1.setBackgroundResource(R.drawable.btn_switch_on);
                            Thermal_Sensor_Detection_Switch_button1.setTag("true");
                        }
                        Thermal_Sensor_Detection_Switch_button1.setOnClickListener(switch_button_click);
                    } else {
                        // Sets the same disabled state already applied before the count check.
                        Thermal_Sensor_Detection1.setEnabled(false);
                        Thermal_Sensor_Detection_preset1.setEnabled(false);
                        Thermal_Sensor_Detection_Socket1.setEnabled(false);
                        Thermal_Sensor_Detection_Switch_button1.setEnabled(false);

                    }

                }
                // Row 2 from slot 1, with the same checks and mappings as row 1.
                if (i == 1) {
                    if (mCamera.sNeoAlarmSystemData.sPIRInfo[i].sNeoDevStore.szDevID.length() > 0) {
                        Thermal_Sensor_Detection2.setEnabled(true);
                        Thermal_Sensor_Detection_preset2.setEnabled(true);
                        Thermal_Sensor_Detection_Socket2.setEnabled(true);
                        Thermal_Sensor_Detection_Switch_button2.setEnabled(true);
                        if (mCamera.sNeoAlarmSystemData.sPIRInfo[i].sNeoDevStore.szDevName != null) {
                            Thermal_Sensor_Detection_title2.setText(mCamera.sNeoAlarmSystemData.sPIRInfo[i].sNeoDevStore.szDevName);
                        }
                        if (mCamera.sNeoAlarmSystemData.bPIR[i]) {
                            Thermal_Sensor_Detection2.setChecked(true);
                        } else {
                            Thermal_Sensor_Detection2.setChecked(false);
                        }
                        if (mCamera.sNeoAlarmSystemData.sPIRInfo[i].nCamPreset >= 0 && mCamera.sNeoAlarmSystemData.sPIRInfo[i].nCamPreset <= 4) {
                            Thermal_Sensor_Detection_preset2.setSelection(mCamera.sNeoAlarmSystemData.sPIRInfo[i].nCamPreset);
                        }
                        if (mCamera.sNeoAlarmSystemData.sPIRInfo[i].nLinkOutlet >= 0 && mCamera.sNeoAlarmSystemData.sPIRInfo[i].nLinkOutlet <= 4) {
                            Thermal_Sensor_Detection_Socket2.setSelection(mCamera.sNeoAlarmSystemData.sPIRInfo[i].nLinkOutlet);
                        }
                        if (mCamera.sNeoAlarmSystemData.sPIRInfo[i].nActivated == 0) {
                            Thermal_Sensor_Detection_Switch_button2.setBackgroundResource(R.drawable.btn_switch_off);
                            Thermal_Sensor_Detection_Switch_button2.setTag("false");
                        } else {
                            Thermal_Sensor_Detection_Switch_button2.setBackgroundResource(R.drawable.btn_switch_on);
                            Thermal_Sensor_Detection_Switch_button2.setTag("true");
                        }
                        Thermal_Sensor_Detection_Switch_button2.setOnClickListener(switch_button_click);
                    } else {
                        Thermal_Sensor_Detection2.setEnabled(false);
                        Thermal_Sensor_Detection_preset2.setEnabled(false);
                        Thermal_Sensor_Detection_Socket2.setEnabled(false);
                        Thermal_Sensor_Detection_Switch_button2.setEnabled(false);

                    }

                }
                if (i == 2) {
                    if (mCamera.sNeoAlarmSystemData.sPIRInfo[i].sNeoDevStore.szDevID.length() > 0) {
                        Thermal_Sensor_Detection3.setEnabled(true);
                        Thermal_Sensor_Detection_preset3.setEnabled(true);
                        Thermal_Sensor_Detection_Socket3.setEnabled(true);
                        Thermal_Sensor_Detection_Switch_button3.setEnabled(true);
                        if (mCamera.sNeoAlarmSystemData.sPIRInfo[i].sNeoDevStore.szDevName != null) {
                            Thermal_Sensor_Detection_title3.setText(mCamera.sNeoAlarmSystemData.sPIRInfo[i].sNeoDevStore.szDevName);
                        }
                        if (mCamera.sNeoAlarmSystemData.bPIR[i]) {
                            Thermal_Sensor_Detection3.setChecked(true);
                        } else {
                            Thermal_Sensor_Detection3.setChecked(false);
                        }
                        if (mCamera.sNeoAlarmSystemData.sPIRInfo[i].nCamPreset >= 0 && mCamera.sNeoAlarmSystemData.sPIRInfo[i].nCamPreset <= 4) {
                            Thermal_Sensor_Detection_preset3.setSelection(mCamera.sNeoAlarmSystemData.sPIRInfo[i].nCamPreset);
                        }
                        if (mCamera.sNeoAlarmSystemData.sPIRInfo[i].nLinkOutlet >= 0 && mCamera.sNeoAlarmSystemData.sPIRInfo[i].nLinkOutlet <= 4) {
                            Thermal_Sensor_Detection_Socket3.setSelection(mCamera.sNeoAlarmSystemData.sPIRInfo[i].nLinkOutlet);
                        }
                        if (mCamera.sNeoAlarmSystemData.sPIRInfo[i].nActivated == 0) {
                            Thermal_Sensor_Detection_Switch_button3.setBackgroundResource(R.drawable.btn_switch_off);
                            Thermal_Sensor_Detection_Switch_button3.setTag("false");
                        } else {
                            Thermal_Sensor_Detection_Switch_button3.setBackgroundResource(R.drawable.btn_switch_on);
                            Thermal_Sensor_Detection_Switch_button3.setTag("true");
                        }
                        Thermal_Sensor_Detection_Switch_button3.setOnClickListener(switch_button_click);
                    } else {
                        Thermal_Sensor_Detection3.setEnabled(false);
                        Thermal_Sensor_Detection_preset3.setEnabled(false);
                        Thermal_Sensor_Detection_Socket3.setEnabled(false);
                        Thermal_Sensor_Detection_Switch_button3.setEnabled(false);

                    }

                }
                if (i == 3) {
                    if (mCamera.sNeoAlarmSystemData.sPIRInfo[i].sNeoDevStore.szDevID.length() > 0) {
                        Thermal_Sensor_Detection4.setEnabled(true);
                        Thermal_Sensor_Detection_preset4.setEnabled(true);
                        Thermal_Sensor_Detection_Socket4.setEnabled(true);
                        Thermal_Sensor_Detection_Switch_button4.setEnabled(true);
                        if (mCamera.sNeoAlarmSystemData.sPIRInfo[i].sNeoDevStore.szDevName != null) {
                            Thermal_Sensor_Detection_title4.setText(mCamera.sNeoAlarmSystemData.sPIRInfo[i].sNeoDevStore.szDevName);
                        }
                        if (mCamera.sNeoAlarmSystemData.bPIR[i]) {
                            Thermal_Sensor_Detection4.setChecked(true);
                        } else {
                            Thermal_Sensor_Detection4.setChecked(false);
                        }
                        if (mCamera.sNeoAlarmSystemData.sPIRInfo[i].nCamPreset >= 0 && mCamera.sNeoAlarmSystemData.sPIRInfo[i].nCamPreset <= 4) {
                            Thermal_Sensor_Detection_preset4.setSelection(mCamera.sNeoAlarmSystemData.sPIRInfo[i].nCamPreset);
                        }
                        if (mCamera.sNeoAlarmSystemData.sPIRInfo[i].nLinkOutlet >= 0 && mCamera.sNeoAlarmSystemData.sPIRInfo[i].nLinkOutlet <= 4) {
                            Thermal_Sensor_Detection_Socket4.setSelection(mCamera.sNeoAlarmSystemData.sPIRInfo[i].nLinkOutlet);
                        }
                        if (mCamera.sNeoAlarmSystemData.sPIRInfo[i].nActivated == 0) {
                            Thermal_Sensor_Detection_Switch_button4.setBackgroundResource(R.drawable.btn_switch_off);
                            Thermal_Sensor_Detection_Switch_button4.setTag("false");
                        } else {
                            Thermal_Sensor_Detection_Switch_button4.setBackgroundResource(R.drawable.btn_switch_on);
                            Thermal_Sensor_Detection_Switch_button4.setTag("true");
                        }
                        Thermal_Sensor_Detection_Switch_button4.setOnClickListener(switch_button_click);
                    } else {
                        Thermal_Sensor_Detection4.setEnabled(false);
                        Thermal_Sensor_Detection_preset4.setEnabled(false);
                        Thermal_Sensor_Detection_Socket4.setEnabled(false);
                        Thermal_Sensor_Detection_Switch_button4.setEnabled(false);
                    }
                }
            }
        }

        // Smoke rows follow the thermal pattern: all disabled first, then filled slot by slot from
        // sSmokeInfo and bSmoke when nSmoke_Count is positive.
        for (int i = 0; i < 4; i++) {
            Smoke_Sensor_Detection1.setEnabled(false);
            Smoke_Sensor_Detection_preset1.setEnabled(false);
            Smoke_Sensor_Detection_Socket1.setEnabled(false);
            Smoke_Sensor_Detection_Switch_button1.setEnabled(false);
            Smoke_Sensor_Detection2.setEnabled(false);
            Smoke_Sensor_Detection_preset2.setEnabled(false);
            Smoke_Sensor_Detection_Socket2.setEnabled(false);
            Smoke_Sensor_Detection_Switch_button2.setEnabled(false);
            Smoke_Sensor_Detection3.setEnabled(false);
            Smoke_Sensor_Detection_preset3.setEnabled(false);
            Smoke_Sensor_Detection_Socket3.setEnabled(false);
            Smoke_Sensor_Detection_Switch_button3.setEnabled(false);
            Smoke_Sensor_Detection4.setEnabled(false);
            Smoke_Sensor_Detection_preset4.setEnabled(false);
            Smoke_Sensor_Detection_Socket4.setEnabled(false);
            Smoke_Sensor_Detection_Switch_button4.setEnabled(false);

        }
        if (mCamera.sNeoAlarmSystemData.nSmoke_Count > 0) {
            for (int i = 0; i < 4; i++) {

                // Each smoke row i + 1 uses the same ID test, 0 to 4 range checks and tag handling
                // as the thermal rows.
                if (i == 0) {
                    if (mCamera.sNeoAlarmSystemData.sSmokeInfo[i].sNeoDevStore.szDevID.length() > 0) {
                        Smoke_Sensor_Detection1.setEnabled(true);
                        Smoke_Sensor_Detection_preset1.setEnabled(true);
                        Smoke_Sensor_Detection_Socket1.setEnabled(true);
                        Smoke_Sensor_Detection_Switch_button1.setEnabled(true);
                        if (mCamera.sNeoAlarmSystemData.sSmokeInfo[i].sNeoDevStore.szDevName != null) {
                            Smoke_Sensor_Detection_title1.setText(mCamera.sNeoAlarmSystemData.sSmokeInfo[i].sNeoDevStore.szDevName);
                        }
                        if (mCamera.sNeoAlarmSystemData.bSmoke[i]) {
                            Smoke_Sensor_Detection1.setChecked(true);
                        } else {
                            Smoke_Sensor_Detection1.setChecked(false);
                        }
                        if (mCamera.sNeoAlarmSystemData.sSmokeInfo[i].nCamPreset >= 0 && mCamera.sNeoAlarmSystemData.sSmokeInfo[i].nCamPreset <= 4) {
                            Smoke_Sensor_Detection_preset1.setSelection(mCamera.sNeoAlarmSystemData.sSmokeInfo[i].nCamPreset);
                        }
                        if (mCamera.sNeoAlarmSystemData.sSmokeInfo[i].nLinkOutlet >= 0 && mCamera.sNeoAlarmSystemData.sSmokeInfo[i].nLinkOutlet <= 4) {
                            Smoke_Sensor_Detection_Socket1.setSelection(mCamera.sNeoAlarmSystemData.sSmokeInfo[i].nLinkOutlet);
                        }
                        if (mCamera.sNeoAlarmSystemData.sSmokeInfo[i].nActivated == 0) {
                            Smoke_Sensor_Detection_Switch_button1.setBackgroundResource(R.drawable.btn_switch_off);
                            Smoke_Sensor_Detection_Switch_button1.setTag("false");
                        } else {
                            Smoke_Sensor_Detection_Switch_button1.setBackgroundResource(R.drawable.btn_switch_on);
                            Smoke_Sensor_Detection_Switch_button1.setTag("true");
                        }
                        Smoke_Sensor_Detection_Switch_button1.setOnClickListener(switch_button_click);
                    } else {
                        Smoke_Sensor_Detection1.setEnabled(false);
                        Smoke_Sensor_Detection_preset1.setEnabled(false);
                        Smoke_Sensor_Detection_Socket1.setEnabled(false);
                        Smoke_Sensor_Detection_Switch_button1.setEnabled(false);

                    }

                }
                if (i == 1) {
                    if (mCamera.sNeoAlarmSystemData.sSmokeInfo[i].sNeoDevStore.szDevID.length() > 0) {
                        Smoke_Sensor_Detection2.setEnabled(true);
                        Smoke_Sensor_Detection_preset2.setEnabled(true);
                        Smoke_Sensor_Detection_Socket2.setEnabled(true);
                        Smoke_Sensor_Detection_Switch_button2.setEnabled(true);
                        if (mCamera.sNeoAlarmSystemData.sSmokeInfo[i].sNeoDevStore.szDevName != null) {
                            Smoke_Sensor_Detection_title2.setText(mCamera.sNeoAlarmSystemData.sSmokeInfo[i].sNeoDevStore.szDevName);
                        }
                        if (mCamera.sNeoAlarmSystemData.bSmoke[i]) {
                            Smoke_Sensor_Detection2.setChecked(true);
                        } else {
                            Smoke_Sensor_Detection2.setChecked(false);
                        }
                        if (mCamera.sNeoAlarmSystemData.sSmokeInfo[i].nCamPreset >= 0 && mCamera.sNeoAlarmSystemData.sSmokeInfo[i].nCamPreset <= 4) {
                            Smoke_Sensor_Detection_preset2.setSelection(mCamera.sNeoAlarmSystemData.sSmokeInfo[i].nCamPreset);
                        }
                        if (mCamera.sNeoAlarmSystemData.sSmokeInfo[i].nLinkOutlet >= 0 && mCamera.sNeoAlarmSystemData.sSmokeInfo[i].nLinkOutlet <= 4) {
                            Smoke_Sensor_Detection_Socket2.setSelection(mCamera.sNeoAlarmSystemData.sSmokeInfo[i].nLinkOutlet);
                        }
                        if (mCamera.sNeoAlarmSystemData.sSmokeInfo[i].nActivated == 0) {
                            Smoke_Sensor_Detection_Switch_button2.setBackgroundResource(R.drawable.btn_switch_off);
                            Smoke_Sensor_Detection_Switch_button2.setTag("false");
                        } else {
                            Smoke_Sensor_Detection_Switch_button2.setBackgroundResource(R.drawable.btn_switch_on);
                            Smoke_Sensor_Detection_Switch_button2.setTag("true");
                        }
                        Smoke_Sensor_Detection_Switch_button2.setOnClickListener(switch_button_click);
                    } else {
                        Smoke_Sensor_Detection2.setEnabled(false);
                        Smoke_Sensor_Detection_preset2.setEnabled(false);
                        Smoke_Sensor_Detection_Socket2.setEnabled(false);
                        Smoke_Sensor_Detection_Switch_button2.setEnabled(false);

                    }

                }
                if (i == 2) {
                    if (mCamera.sNeoAlarmSystemData.sSmokeInfo[i].sNeoDevStore.szDevID.length() > 0) {
                        Smoke_Sensor_Detection3.setEnabled(true);
                        Smoke_Sensor_Detection_preset3.setEnabled(true);
                        Smoke_Sensor_Detection_Socket3.setEnabled(true);
                        Smoke_Sensor_Detection_Switch_button3.setEnabled(true);
                        if (mCamera.sNeoAlarmSystemData.sSmokeInfo[i].sNeoDevStore.szDevName != null) {
                            Smoke_Sensor_Detection_title3.setText(mCamera.sNeoAlarmSystemData.sSmokeInfo[i].sNeoDevStore.szDevName);
                        }
                        if (mCamera.sNeoAlarmSystemData.bSmoke[i]) {
                            Smoke_Sensor_Detection3.setChecked(true);
                        } else {
                            Smoke_Sensor_Detection3.setChecked(false);
                        }
                        if (mCamera.sNeoAlarmSystemData.sSmokeInfo[i].nCamPreset >= 0 && mCamera.sNeoAlarmSystemData.sSmokeInfo[i].nCamPreset <= 4) {
                            Smoke_Sensor_Detection_preset3.setSelection(mCamera.sNeoAlarmSystemData.sSmokeInfo[i].nCamPreset);
                        }
                        if (mCamera.sNeoAlarmSystemData.sSmokeInfo[i].nLinkOutlet >= 0 && mCamera.sNeoAlarmSystemData.sSmokeInfo[i].nLinkOutlet <= 4) {
                            Smoke_Sensor_Detection_Socket3.setSelection(mCamera.sNeoAlarmSystemData.sSmokeInfo[i].nLinkOutlet);
                        }
                        if (mCamera.sNeoAlarmSystemData.sSmokeInfo[i].nActivated == 0) {
                            Smoke_Sensor_Detection_Switch_button3.setBackgroundResource(R.drawable.btn_switch_off);
                            Smoke_Sensor_Detection_Switch_button3.setTag("false");
                        } else {
                            Smoke_Sensor_Detection_Switch_button3.setBackgroundResource(R.drawable.btn_switch_on);
                            Smoke_Sensor_Detection_Switch_button3.setTag("true");
                        }
                        Smoke_Sensor_Detection_Switch_button3.setOnClickListener(switch_button_click);
                    } else {
                        Smoke_Sensor_Detection3.setEnabled(false);
                        Smoke_Sensor_Detection_preset3.setEnabled(false);
                        Smoke_Sensor_Detection_Socket3.setEnabled(false);
                        Smoke_Sensor_Detection_Switch_button3.setEnabled(false);

                    }

                }
                if (i == 3) {
                    if (mCamera.sNeoAlarmSystemData.sSmokeInfo[i].sNeoDevStore.szDevID.length() > 0) {
                        Smoke_Sensor_Detection4.setEnabled(true);
                        Smoke_Sensor_Detection_preset4.setEnabled(true);
                        Smoke_Sensor_Detection_Socket4.setEnabled(true);
                        Smoke_Sensor_Detection_Switch_button4.setEnabled(true);
                        if (mCamera.sNeoAlarmSystemData.sSmokeInfo[i].sNeoDevStore.szDevName != null) {
                            Smoke_Sensor_Detection_title4.setText(mCamera.sNeoAlarmSystemData.sSmokeInfo[i].sNeoDevStore.szDevName);
                        }
                        if (mCamera.sNeoAlarmSystemData.bSmoke[i]) {
                            Smoke_Sensor_Detection4.setChecked(true);
                        } else {
                            Smoke_Sensor_Detection4.setChecked(false);
                        }
                        if (mCamera.sNeoAlarmSystemData.sSmokeInfo[i].nCamPreset >= 0 && mCamera.sNeoAlarmSystemData.sSmokeInfo[i].nCamPreset <= 4) {
                            Smoke_Sensor_Detection_preset4.setSelection(mCamera.sNeoAlarmSystemData.sSmokeInfo[i].nCamPreset);
                        }
                        if (mCamera.sNeoAlarmSystemData.sSmokeInfo[i].nLinkOutlet >= 0 && mCamera.sNeoAlarmSystemData.sSmokeInfo[i].nLinkOutlet <= 4) {
                            Smoke_Sensor_Detection_Socket4.setSelection(mCamera.sNeoAlarmSystemData.sSmokeInfo[i].nLinkOutlet);
                        }
                        if (mCamera.sNeoAlarmSystemData.sSmokeInfo[i].nActivated == 0) {
                            Smoke_Sensor_Detection_Switch_button4.setBackgroundResource(R.drawable.btn_switch_off);
                            Smoke_Sensor_Detection_Switch_button4.setTag("false");
                        } else {
                            Smoke_Sensor_Detection_Switch_button4.setBackgroundResource(R.drawable.btn_switch_on);
                            Smoke_Sensor_Detection_Switch_button4.setTag("true");
                        }
                        Smoke_Sensor_Detection_Switch_button4.setOnClickListener(switch_button_click);
                    } else {
                        Smoke_Sensor_Detection4.setEnabled(false);
                        Smoke_Sensor_Detection_preset4.setEnabled(false);
                        Smoke_Sensor_Detection_Socket4.setEnabled(false);
                        Smoke_Sensor_Detection_Switch_button4.setEnabled(false);
                    }
                }
            }
        }

        // Magnetic rows are driven by the door data, sDoorInfo and bDoor, and gated by
        // nDoor_Count. Rows start disabled, as with the other sensor kinds.
        for (int i = 0; i < 4; i++) {
            Magnetic_Sensor_Detection1.setEnabled(false);
            Magnetic_Sensor_Detection_preset1.setEnabled(false);
            Magnetic_Sensor_Detection_Socket1.setEnabled(false);
            Magnetic_Sensor_Detection_Switch_button1.setEnabled(false);
            Magnetic_Sensor_Detection2.setEnabled(false);
            Magnetic_Sensor_Detection_preset2.setEnabled(false);
            Magnetic_Sensor_Detection_Socket2.setEnabled(false);
            Magnetic_Sensor_Detection_Switch_button2.setEnabled(false);
            Magnetic_Sensor_Detection3.setEnabled(false);
            Magnetic_Sensor_Detection_preset3.setEnabled(false);
            Magnetic_Sensor_Detection_Socket3.setEnabled(false);
            Magnetic_Sensor_Detection_Switch_button3.setEnabled(false);
            Magnetic_Sensor_Detection4.setEnabled(false);
            Magnetic_Sensor_Detection_preset4.setEnabled(false);
            Magnetic_Sensor_Detection_Socket4.setEnabled(false);
            Magnetic_Sensor_Detection_Switch_button4.setEnabled(false);

        }
        if (mCamera.sNeoAlarmSystemData.nDoor_Count > 0) {
            for (int i = 0; i < 4; i++) {
                if (i == 0) {
                    if (mCamera.sNeoAlarmSystemData.sDoorInfo[i].sNeoDevStore.szDevID.length() > 0) {
                        Magnetic_Sensor_Detection1.setEnabled(true);
                        Magnetic_Sensor_Detection_preset1.setEnabled(true);
                        Magnetic_Sensor_Detection_Socket1.setEnabled(true);
                        Magnetic_Sensor_Detection_Switch_button1.setEnabled(true);
                        if (mCamera.sNeoAlarmSystemData.sDoorInfo[i].sNeoDevStore.szDevName != null) {
                            Magnetic_Sensor_Detection_title1.setText(mCamera.sNeoAlarmSystemData.sDoorInfo[i].sNeoDevStore.szDevName);
                        }
                        if (mCamera.sNeoAlarmSystemData.bDoor[i]) {
                            Magnetic_Sensor_Detection1.setChecked(true);
                        } else {
                            Magnetic_Sensor_Detection1.setChecked(false);
                        }
                        if (mCamera.sNeoAlarmSystemData.sDoorInfo[i].nCamPreset >= 0 && mCamera.sNeoAlarmSystemData.sDoorInfo[i].nCamPreset <= 4) {
                            Magnetic_Sensor_Detection_preset1.setSelection(mCamera.sNeoAlarmSystemData.sDoorInfo[i].nCamPreset);
                        }
                        if (mCamera.sNeoAlarmSystemData.sDoorInfo[i].nLinkOutlet >= 0 && mCamera.sNeoAlarmSystemData.sDoorInfo[i].nLinkOutlet <= 4) {
                            Magnetic_Sensor_Detection_Socket1.setSelection(mCamera.sNeoAlarmSystemData.sDoorInfo[i].nLinkOutlet);
                        }
                        if (mCamera.sNeoAlarmSystemData.sDoorInfo[i].nActivated == 0) {
                            Magnetic_Sensor_Detection_Switch_button1.setBackgroundResource(R.drawable.btn_switch_off);
                            Magnetic_Sensor_Detection_Switch_button1.setTag("false");
                        } else {
                            Magnetic_Sensor_Detection_Switch_button1.setBackgroundResource(R.drawable.btn_switch_on);
                            Magnetic_Sensor_Detection_Switch_button1.setTag("true");
                        }
                        Magnetic_Sensor_Detection_Switch_button1.setOnClickListener(switch_button_click);
                    } else {
                        Magnetic_Sensor_Detection1.setEnabled(false);
                        Magnetic_Sensor_Detection_preset1.setEnabled(false);
                        Magnetic_Sensor_Detection_Socket1.setEnabled(false);
                        Magnetic_Sensor_Detection_Switch_button1.setEnabled(false);

                    }

                }
                if (i == 1) {
                    if (mCamera.sNeoAlarmSystemData.sDoorInfo[i].sNeoDevStore.szDevID.length() > 0) {
                        Magnetic_Sensor_Detection2.setEnabled(true);
                        Magnetic_Sensor_Detection_preset2.setEnabled(true);
                        Magnetic_Sensor_Detection_Socket2.setEnabled(true);
                        Magnetic_Sensor_Detection_Switch_button2.setEnabled(true);
                        if (mCamera.sNeoAlarmSystemData.sDoorInfo[i].sNeoDevStore.szDevName != null) {
                            Magnetic_Sensor_Detection_title2.setText(mCamera.sNeoAlarmSystemData.sDoorInfo[i].sNeoDevStore.szDevName);
                        }
                        if (mCamera.sNeoAlarmSystemData.bDoor[i]) {
                            Magnetic_Sensor_Detection2.setChecked(true);
                        } else {
                            Magnetic_Sensor_Detection2.setChecked(false);
                        }
                        if (mCamera.sNeoAlarmSystemData.sDoorInfo[i].nCamPreset >= 0 && mCamera.sNeoAlarmSystemData.sDoorInfo[i].nCamPreset <= 4) {
                            Magnetic_Sensor_Detection_preset2.setSelection(mCamera.sNeoAlarmSystemData.sDoorInfo[i].nCamPreset);
                        }
                        if (mCamera.sNeoAlarmSystemData.sDoorInfo[i].nLinkOutlet >= 0 && mCamera.sNeoAlarmSystemData.sDoorInfo[i].nLinkOutlet <= 4) {
                            Magnetic_Sensor_Detection_Socket2.setSelection(mCamera.sNeoAlarmSystemData.sDoorInfo[i].nLinkOutlet);
                        }
                        if (mCamera.sNeoAlarmSystemData.sDoorInfo[i].nActivated == 0) {
                            Magnetic_Sensor_Detection_Switch_button2.setBackgroundResource(R.drawable.btn_switch_off);
                            Magnetic_Sensor_Detection_Switch_button2.setTag("false");
                        } else {
                            Magnetic_Sensor_Detection_Switch_button2.setBackgroundResource(R.drawable.btn_switch_on);
                            Magnetic_Sensor_Detection_Switch_button2.setTag("true");
                        }
                        Magnetic_Sensor_Detection_Switch_button2.setOnClickListener(switch_button_click);
                    } else {
                        Magnetic_Sensor_Detection2.setEnabled(false);
                        Magnetic_Sensor_Detection_preset2.setEnabled(false);
                        Magnetic_Sensor_Detection_Socket2.setEnabled(false);
                        Magnetic_Sensor_Detection_Switch_button2.setEnabled(false);

                    }

                }
                if (i == 2) {
                    if (mCamera.sNeoAlarmSystemData.sDoorInfo[i].sNeoDevStore.szDevID.length() > 0) {
                        Magnetic_Sensor_Detection3.setEnabled(true);
                        Magnetic_Sensor_Detection_preset3.setEnabled(true);
                        Magnetic_Sensor_Detection_Socket3.setEnabled(true);
                        Magnetic_Sensor_Detection_Switch_button3.setEnabled(true);
                        if (mCamera.sNeoAlarmSystemData.sDoorInfo[i].sNeoDevStore.szDevName != null) {
                            Magnetic_Sensor_Detection_title3.setText(mCamera.sNeoAlarmSystemData.sDoorInfo[i].sNeoDevStore.szDevName);
                        }
                        if (mCamera.sNeoAlarmSystemData.bDoor[i]) {
                            Magnetic_Sensor_Detection3.setChecked(true);
                        } else {
                            Magnetic_Sensor_Detection3.setChecked(false);
                        }
                        if (mCamera.sNeoAlarmSystemData.sDoorInfo[i].nCamPreset >= 0 && mCamera.sNeoAlarmSystemData.sDoorInfo[i].nCamPreset <= 4) {
                            Magnetic_Sensor_Detection_preset3.setSelection(mCamera.sNeoAlarmSystemData.sDoorInfo[i].nCamPreset);
                        }
                        if (mCamera.sNeoAlarmSystemData.sDoorInfo[i].nLinkOutlet >= 0 && mCamera.sNeoAlarmSystemData.sDoorInfo[i].nLinkOutlet <= 4) {
                            Magnetic_Sensor_Detection_Socket3.setSelection(mCamera.sNeoAlarmSystemData.sDoorInfo[i].nLinkOutlet);
                        }
                        if (mCamera.sNeoAlarmSystemData.sDoorInfo[i].nActivated == 0) {
                            Magnetic_Sensor_Detection_Switch_button3.setBackgroundResource(R.drawable.btn_switch_off);
                            Magnetic_Sensor_Detection_Switch_button3.setTag("false");
                        } else {
                            Magnetic_Sensor_Detection_Switch_button3.setBackgroundResource(R.drawable.btn_switch_on);
                            Magnetic_Sensor_Detection_Switch_button3.setTag("true");
                        }
                        Magnetic_Sensor_Detection_Switch_button3.setOnClickListener(switch_button_click);
                    } else {
                        Magnetic_Sensor_Detection3.setEnabled(false);
                        Magnetic_Sensor_Detection_preset3.setEnabled(false);
                        Magnetic_Sensor_Detection_Socket3.setEnabled(false);
                        Magnetic_Sensor_Detection_Switch_button3.setEnabled(false);

                    }

                }
                if (i == 3) {
                    if (mCamera.sNeoAlarmSystemData.sDoorInfo[i].sNeoDevStore.szDevID.length() > 0) {
                        Magnetic_Sensor_Detection4.setEnabled(true);
                        Magnetic_Sensor_Detection_preset4.setEnabled(true);
                        Magnetic_Sensor_Detection_Socket4.setEnabled(true);
                        Magnetic_Sensor_Detection_Switch_button4.setEnabled(true);
                        if (mCamera.sNeoAlarmSystemData.sDoorInfo[i].sNeoDevStore.szDevName != null) {
                            Magnetic_Sensor_Detection_title4.setText(mCamera.sNeoAlarmSystemData.sDoorInfo[i].sNeoDevStore.szDevName);
                        }
                        if (mCamera.sNeoAlarmSystemData.bDoor[i]) {
                            Magnetic_Sensor_Detection4.setChecked(true);
                        } else {
                            Magnetic_Sensor_Detection4.setChecked(false);
                        }
                        if (mCamera.sNeoAlarmSystemData.sDoorInfo[i].nCamPreset >= 0 && mCamera.sNeoAlarmSystemData.sDoorInfo[i].nCamPreset <= 4) {
                            Magnetic_Sensor_Detection_preset4.setSelection(mCamera.sNeoAlarmSystemData.sDoorInfo[i].nCamPreset);
                        }
                        if (mCamera.sNeoAlarmSystemData.sDoorInfo[i].nLinkOutlet >= 0 && mCamera.sNeoAlarmSystemData.sDoorInfo[i].nLinkOutlet <= 4) {
                            Magnetic_Sensor_Detection_Socket4.setSelection(mCamera.sNeoAlarmSystemData.sDoorInfo[i].nLinkOutlet);
                        }
                        if (mCamera.sNeoAlarmSystemData.sDoorInfo[i].nActivated == 0) {
                            Magnetic_Sensor_Detection_Switch_button4.setBackgroundResource(R.drawable.btn_switch_off);
                            Magnetic_Sensor_Detection_Switch_button4.setTag("false");
                        } else {
                            Magnetic_Sensor_Detection_Switch_button4.setBackgroundResource(R.drawable.btn_switch_on);
                            Magnetic_Sensor_Detection_Switch_button4.setTag("true");
                        }
                        Magnetic_Sensor_Detection_Switch_button4.setOnClickListener(switch_button_click);
                    } else {
                        Magnetic_Sensor_Detection4.setEnabled(false);
                        Magnetic_Sensor_Detection_preset4.setEnabled(false);
                        Magnetic_Sensor_Detection_Socket4.setEnabled(false);
                        Magnetic_Sensor_Detection_Switch_button4.setEnabled(false);

                    }

                }
            }
        }
        // Only slot 0 of the temperature data drives the controls. A stored low or high of 0
        // leaves that spinner unchanged. Otherwise the low is used as the minimum position and the
        // high minus 18 as the maximum position, so nHiTemp 30 selects position 12.
        if(mCamera.sNeoAlarmSystemData.nTemperature_Count>0)
        {
            spinMinimumTemperature.setEnabled(true);
            if(mCamera.sNeoAlarmSystemData.sTemperatureInfo[0].sNeoDevStore.nLowTemp!=0){
                spinMinimumTemperature.setSelection(mCamera.sNeoAlarmSystemData.sTemperatureInfo[0].sNeoDevStore.nLowTemp);
            }
            spinMaximumTemperature.setEnabled(true);
            if(mCamera.sNeoAlarmSystemData.sTemperatureInfo[0].sNeoDevStore.nHiTemp!=0) {
                spinMaximumTemperature.setSelection(mCamera.sNeoAlarmSystemData.sTemperatureInfo[0].sNeoDevStore.nHiTemp - 18);
            }
            // The alert spinner shows position 1 when bTemperature[0] is set and 0 otherwise. The
            // label then gets nCurTemp / 10 as a float, so 235 shows as 23.5.
            int temperatureAlert=(mCamera.sNeoAlarmSystemData.bTemperature[0] ? 1 : 0);
            spinTemperatureAlert.setSelection(temperatureAlert);
            spinTemperatureAlert.setEnabled(true);
            // current temperature is reported in tenths of a degree
            txtTemperatureShow.setText(""+(mCamera.sNeoAlarmSystemData.sTemperatureInfo[0].sNeoDevStore.nCurTemp/10.0F));
        }


    }





	/**
	 * Acts only when a camera was matched, then quits in every case. It reads
	 * mCamera.sNeoAlarmSystemData throughout, so that object and every slot used below must
	 * already have been filled by earlier reports. Requests go out in order: SOS (type 0), thermal
	 * (1), smoke (2), magnetic (3), the guard request 1058, then temperature (type 4).
	 */
	private View.OnClickListener btnOKOnClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			if(mCamera!= null){
				
				// SOS write: only slot 0 is enabled and carries real data. Slots 1 to 3 are sent
				// zeroed, with the bytes of "0" as both ID and name.
				int[] enabled = new int[4];
				enabled[0] = 1;
				enabled[1] = 0;
				enabled[2] = 0;
				enabled[3] = 0;				
																																	 
				// SSensorStatus and SNeoDevStore here are the AVIOCTRLDEFs request types from the
				// imports, not the package types the handler decodes into. Values are copied field
				// by field from one to the other.
				SSensorStatus[] sensorStatus = new SSensorStatus[4];
				
				for(int i=0;i<sensorStatus.length;i++){
					byte[] tempDevID;
					byte[] tempDevName;
					SNeoDevStore tempSNeoDevStore;
					
					// Each slot starts as an all-zero status with no device record before its
					// fields are set.
					sensorStatus[i] = new SSensorStatus(0, 0, 0, 0, null);
					
					if(i==0){
						// The button tag decides nActivated. The spinner positions go out as
						// preset and outlet, so position n sends value n. nPaired is copied from
						// the last decoded report, not from any widget.
						if(SOS_Detection_Switch_button.getTag().toString().equals("true")){
							sensorStatus[i].nActivated = 1;
						}else{
							sensorStatus[i].nActivated = 0;
						}
						sensorStatus[i].nCamPreset = SOS_Detection_preset.getSelectedItemPosition();
						sensorStatus[i].nLinkOutlet = SOS_Detection_Socket.getSelectedItemPosition();
						sensorStatus[i].nPaired = mCamera.sNeoAlarmSystemData.sSOSInfo[i].nPaired;
					
						// Rebuilds the 4-byte ID from the stored "xx xx xx xx" text: spaces are
						// removed and each two-digit pair is parsed as hex, so "0a ff 01 20" gives
						// 0x0A, 0xFF, 0x01, 0x20. An empty stored ID sends four zero bytes
						// instead.
						tempDevID = new byte[4];
						if (mCamera.sNeoAlarmSystemData.sSOSInfo[i].sNeoDevStore.szDevID.length() > 0) {
							for (int j = 0; j < 4; j++) {
								String sHexPair = mCamera.sNeoAlarmSystemData.sSOSInfo[i].sNeoDevStore.szDevID.replaceAll("\\s+","").substring(j * 2, j * 2 + 2);
								tempDevID[j] = (byte) (Integer.parseInt(sHexPair, 16) & 0xFF);
							}
						} else {
							tempDevID[0] = 0;
							tempDevID[1] = 0;
							tempDevID[2] = 0;
							tempDevID[3] = 0;
						}
						// The name goes out as the String's bytes in the platform default charset,
						// including any zero characters kept from decoding. An empty name becomes
						// a single zero byte.
						if (mCamera.sNeoAlarmSystemData.sSOSInfo[i].sNeoDevStore.szDevName.length() > 0) {
							tempDevName = mCamera.sNeoAlarmSystemData.sSOSInfo[i].sNeoDevStore.szDevName.getBytes();
						} else {
							tempDevName = new byte[1];
							tempDevName[0] = 0;
						}
						// Only ID, name and index come from stored data. The three temperature
						// values of this record are sent as 0.
						tempSNeoDevStore = new SNeoDevStore(tempDevID, tempDevName,
												mCamera.sNeoAlarmSystemData.sSOSInfo[i].sNeoDevStore.nIndex, 0, 0, 0);
						sensorStatus[i].devID = tempSNeoDevStore;
					}else{
						sensorStatus[i].nActivated = 0;
						sensorStatus[i].nCamPreset = 0;
						sensorStatus[i].nLinkOutlet = 0;
						sensorStatus[i].nPaired = 0;
						
						tempSNeoDevStore = new SNeoDevStore(
								("0").getBytes(),
								("0").getBytes(),
								0,
								0,
								0,
								0);
						sensorStatus[i].devID = tempSNeoDevStore;
					}
				}
				// The arguments after the channel are sensor type 0 and a count of 1, followed by
				// the enable array and the four statuses.
				mCamera.sendIOCtrl(0, 1062,
						SMsgAVIoctrlSetSensorDevReq.parseContent(0,
								0, 
								1, 
								enabled, 
								sensorStatus));
				
				
				// Thermal write: each row's switch gives the enable flag for its slot, and all
				// four slots carry data, sent as type 1 with a count of 4.
				int[] Thermalenabled = new int[4];
				if(Thermal_Sensor_Detection1.isChecked()){ Thermalenabled[0] = 1; }else{ Thermalenabled[0] = 0; }
				if(Thermal_Sensor_Detection2.isChecked()){ Thermalenabled[1] = 1; }else{ Thermalenabled[1] = 0; }
				if(Thermal_Sensor_Detection3.isChecked()){ Thermalenabled[2] = 1; }else{ Thermalenabled[2] = 0; }
				if(Thermal_Sensor_Detection4.isChecked()){ Thermalenabled[3] = 1; }else{ Thermalenabled[3] = 0; }
						
																																	 
				SSensorStatus[] ThermalsensorStatus = new SSensorStatus[4];
				ThermalsensorStatus[0] = new SSensorStatus(0, 0, 0, 0, null);
				ThermalsensorStatus[1] = new SSensorStatus(0, 0, 0, 0, null);
				ThermalsensorStatus[2] = new SSensorStatus(0, 0, 0, 0, null);
				ThermalsensorStatus[3] = new SSensorStatus(0, 0, 0, 0, null);
				//将第一个传感器所有信息存储
				if(Thermal_Sensor_Detection_Switch_button1.getTag().toString().equals("true")){
					ThermalsensorStatus[0].nActivated = 1;
				}else{
					ThermalsensorStatus[0].nActivated = 0;
				}
				ThermalsensorStatus[0].nCamPreset = Thermal_Sensor_Detection_preset1.getSelectedItemPosition();
				ThermalsensorStatus[0].nLinkOutlet = Thermal_Sensor_Detection_Socket1.getSelectedItemPosition();  	//对应socket->detection_socket
				// Pairing is echoed from sPIRInfo[0]. The ID, name and index below are rebuilt the
				// same way as for the SOS slot.
				ThermalsensorStatus[0].nPaired = mCamera.sNeoAlarmSystemData.sPIRInfo[0].nPaired;
				byte[] tempDevID;
				tempDevID = new byte[4];
				if (mCamera.sNeoAlarmSystemData.sPIRInfo[0].sNeoDevStore.szDevID.length() > 0) {
					for (int j = 0; j < 4; j++) {
						String sHexPair = mCamera.sNeoAlarmSystemData.sPIRInfo[0].sNeoDevStore.szDevID.replaceAll("\\s+","").substring(j * 2, j * 2 + 2);
						tempDevID[j] = (byte) (Integer.parseInt(sHexPair, 16) & 0xFF);
					}
				} else {
					tempDevID[0] = 0;
					tempDevID[1] = 0;
					tempDevID[2] = 0;
					tempDevID[3] = 0;
				}
				byte[] tempDevName;
				if (mCamera.sNeoAlarmSystemData.sPIRInfo[0].sNeoDevStore.szDevName.length() > 0) {
					tempDevName = mCamera.sNeoAlarmSystemData.sPIRInfo[0].sNeoDevStore.szDevName.getBytes();
				} else {
					tempDevName = new byte[1];
					tempDevName[0] = 0;
				}
				SNeoDevStore tempSNeoDevStore = new SNeoDevStore(tempDevID, tempDevName,
										mCamera.sNeoAlarmSystemData.sPIRInfo[0].sNeoDevStore.nIndex, 0, 0, 0);
				ThermalsensorStatus[0].devID = tempSNeoDevStore;
				
				//将第二个传感器所有信息存储
				if(Thermal_Sensor_Detection_Switch_button2.getTag().toString().equals("true")){
					ThermalsensorStatus[1].nActivated = 1;
				}else{
					ThermalsensorStatus[1].nActivated = 0;
				}
				ThermalsensorStatus[1].nCamPreset = Thermal_Sensor_Detection_preset2.getSelectedItemPosition();
				ThermalsensorStatus[1].nLinkOutlet = Thermal_Sensor_Detection_Socket2.getSelectedItemPosition();  	//对应socket->detection_socket
				ThermalsensorStatus[1].nPaired = mCamera.sNeoAlarmSystemData.sPIRInfo[1].nPaired;
				
				// tempDevID1 to tempDevID3, the matching name arrays and store variables are
				// reused by the smoke and magnetic writes below. Each time they are given new
				// arrays first.
				byte[] tempDevID1;
				tempDevID1 = new byte[4];
				if (mCamera.sNeoAlarmSystemData.sPIRInfo[1].sNeoDevStore.szDevID.length() > 0) {
					for (int j = 0; j < 4; j++) {
						String sHexPair = mCamera.sNeoAlarmSystemData.sPIRInfo[1].sNeoDevStore.szDevID.replaceAll("\\s+","").substring(j * 2, j * 2 + 2);
						tempDevID1[j] = (byte) (Integer.parseInt(sHexPair, 16) & 0xFF);
					}
				} else {
					tempDevID1[0] = 0;
					tempDevID1[1] = 0;
					tempDevID1[2] = 0;
					tempDevID1[3] = 0;
				}
				byte[] tempDevName1;
				if (mCamera.sNeoAlarmSystemData.sPIRInfo[1].sNeoDevStore.szDevName.length() > 0) {
					tempDevName1 = mCamera.sNeoAlarmSystemData.sPIRInfo[1].sNeoDevStore.szDevName.getBytes();
				} else {
					tempDevName1 = new byte[1];
					tempDevName1[0] = 0;
				}
				SNeoDevStore tempSNeoDevStore1 = new SNeoDevStore(tempDevID1, tempDevName1,
						mCamera.sNeoAlarmSystemData.sPIRInfo[1].sNeoDevStore.nIndex, 0, 0, 0);
				ThermalsensorStatus[1].devID = tempSNeoDevStore1;
				
				//将第三个传感器所有信息存储
				if(Thermal_Sensor_Detection_Switch_button3.getTag().toString().equals("true")){
					ThermalsensorStatus[2].nActivated = 1;
				}else{
					ThermalsensorStatus[2].nActivated = 0;
				}
				ThermalsensorStatus[2].nCamPreset = Thermal_Sensor_Detection_preset3.getSelectedItemPosition();
				ThermalsensorStatus[2].nLinkOutlet = Thermal_Sensor_Detection_Socket3.getSelectedItemPosition();  	//对应socket->detection_socket
				ThermalsensorStatus[2].nPaired = mCamera.sNeoAlarmSystemData.sPIRInfo[2].nPaired;
				
				byte[] tempDevID2;
				tempDevID2 = new byte[4];
				if (mCamera.sNeoAlarmSystemData.sPIRInfo[2].sNeoDevStore.szDevID.length() > 0) {
					for (int j = 0; j < 4; j++) {
						String sHexPair = mCamera.sNeoAlarmSystemData.sPIRInfo[2].sNeoDevStore.szDevID.replaceAll("\\s+","").substring(j * 2, j * 2 + 2);
						tempDevID2[j] = (byte) (Integer.parseInt(sHexPair, 16) & 0xFF);
					}
				} else {
					tempDevID2[0] = 0;
					tempDevID2[1] = 0;
					tempDevID2[2] = 0;
					tempDevID2[3] = 0;
				}
				byte[] tempDevName2;
				if (mCamera.sNeoAlarmSystemData.sPIRInfo[2].sNeoDevStore.szDevName.length() > 0) {
					tempDevName2 = mCamera.sNeoAlarmSystemData.sPIRInfo[2].sNeoDevStore.szDevName.getBytes();
				} else {
					tempDevName2 = new byte[1];
					tempDevName2[0] = 0;
				}
				SNeoDevStore tempSNeoDevStore2 = new SNeoDevStore(tempDevID2, tempDevName2,
						mCamera.sNeoAlarmSystemData.sPIRInfo[2].sNeoDevStore.nIndex, 0, 0, 0);
				ThermalsensorStatus[2].devID = tempSNeoDevStore2;
				
				//将第四个传感器所有信息存储
				if(Thermal_Sensor_Detection_Switch_button4.getTag().toString().equals("true")){
					ThermalsensorStatus[3].nActivated = 1;
				}else{
					ThermalsensorStatus[3].nActivated = 0;
				}
				ThermalsensorStatus[3].nCamPreset = Thermal_Sensor_Detection_preset4.getSelectedItemPosition();
				ThermalsensorStatus[3].nLinkOutlet = Thermal_Sensor_Detection_Socket4.getSelectedItemPosition();  	//对应socket->detection_socket
				ThermalsensorStatus[3].nPaired = mCamera.sNeoAlarmSystemData.sPIRInfo[3].nPaired;
				
				byte[] tempDevID3;
				tempDevID3 = new byte[4];
				if (mCamera.sNeoAlarmSystemData.sPIRInfo[3].sNeoDevStore.szDevID.length() > 0) {
					for (int j = 0; j < 4; j++) {
						String sHexPair = mCamera.sNeoAlarmSystemData.sPIRInfo[3].sNeoDevStore.szDevID.replaceAll("\\s+","").substring(j * 2, j * 2 + 2);
						tempDevID3[j] = (byte) (Integer.parseInt(sHexPair, 16) & 0xFF);
					}
				} else {
					tempDevID3[0] = 0;
					tempDevID3[1] = 0;
					tempDevID3[2] = 0;
					tempDevID3[3] = 0;
				}
				byte[] tempDevName3;
				if (mCamera.sNeoAlarmSystemData.sPIRInfo[3].sNeoDevStore.szDevName.length() > 0) {
					tempDevName3 = mCamera.sNeoAlarmSystemData.sPIRInfo[3].sNeoDevStore.szDevName.getBytes();
				} else {
					tempDevName3 = new byte[1];
					tempDevName3[0] = 0;
				}
				SNeoDevStore tempSNeoDevStore3 = new SNeoDevStore(tempDevID3, tempDevName3,
						mCamera.sNeoAlarmSystemData.sPIRInfo[3].sNeoDevStore.nIndex, 0, 0, 0);
				ThermalsensorStatus[3].devID = tempSNeoDevStore3;
				
				// Thermal data goes out as type 1, the same type under which 1065 reports are
				// decoded into sPIRInfo.
				mCamera.sendIOCtrl(0, 1062,
						SMsgAVIoctrlSetSensorDevReq.parseContent(0,
								1, 
								4, 
								Thermalenabled, 
								ThermalsensorStatus));
				
				
				// Smoke write mirrors the thermal one. Enable flags come from the four switches,
				// statuses from the buttons and spinners, and pairing and device records from
				// sSmokeInfo. It is sent as type 2 with a count of 4.
				int[] Smokeenabled = new int[4];
				if(Smoke_Sensor_Detection1.isChecked()){ Smokeenabled[0] = 1; }else{ Smokeenabled[0] = 0; }
				if(Smoke_Sensor_Detection2.isChecked()){ Smokeenabled[1] = 1; }else{ Smokeenabled[1] = 0; }
				if(Smoke_Sensor_Detection3.isChecked()){ Smokeenabled[2] = 1; }else{ Smokeenabled[2] = 0; }
				if(Smoke_Sensor_Detection4.isChecked()){ Smokeenabled[3] = 1; }else{ Smokeenabled[3] = 0; }
						
																																	 
				SSensorStatus[] SmokesensorStatus = new SSensorStatus[4];
	
				SmokesensorStatus[0] = new SSensorStatus(0, 0, 0, 0, null);
				SmokesensorStatus[1] = new SSensorStatus(0, 0, 0, 0, null);
				SmokesensorStatus[2] = new SSensorStatus(0, 0, 0, 0, null);
				SmokesensorStatus[3] = new SSensorStatus(0, 0, 0, 0, null);
				//将第一个传感器所有信息存储
				if(Smoke_Sensor_Detection_Switch_button1.getTag().toString().equals("true")){
					SmokesensorStatus[0].nActivated = 1;
				}else{
					SmokesensorStatus[0].nActivated = 0;
				}
				SmokesensorStatus[0].nCamPreset = Smoke_Sensor_Detection_preset1.getSelectedItemPosition();
				SmokesensorStatus[0].nLinkOutlet = Smoke_Sensor_Detection_Socket1.getSelectedItemPosition();  	//对应socket->detection_socket
				SmokesensorStatus[0].nPaired = mCamera.sNeoAlarmSystemData.sSmokeInfo[0].nPaired;
				
				// tempDevID and tempDevName are reassigned to new arrays, so the statuses already
				// built for the thermal write keep referring to their own arrays.
				tempDevID = new byte[4];
				if (mCamera.sNeoAlarmSystemData.sSmokeInfo[0].sNeoDevStore.szDevID.length() > 0) {
					for (int j = 0; j < 4; j++) {
						String sHexPair = mCamera.sNeoAlarmSystemData.sSmokeInfo[0].sNeoDevStore.szDevID.replaceAll("\\s+","").substring(j * 2, j * 2 + 2);
						tempDevID[j] = (byte) (Integer.parseInt(sHexPair, 16) & 0xFF);
					}
				} else {
					tempDevID[0] = 0;
					tempDevID[1] = 0;
					tempDevID[2] = 0;
					tempDevID[3] = 0;
				}
				if (mCamera.sNeoAlarmSystemData.sSmokeInfo[0].sNeoDevStore.szDevName.length() > 0) {
					tempDevName = mCamera.sNeoAlarmSystemData.sSmokeInfo[0].sNeoDevStore.szDevName.getBytes();
				} else {
					tempDevName = new byte[1];
					tempDevName[0] = 0;
				}
				tempSNeoDevStore = new SNeoDevStore(tempDevID, tempDevName,
										mCamera.sNeoAlarmSystemData.sSmokeInfo[0].sNeoDevStore.nIndex, 0, 0, 0);
				SmokesensorStatus[0].devID = tempSNeoDevStore;
				
				//第二个
				if(Smoke_Sensor_Detection_Switch_button2.getTag().toString().equals("true")){
					SmokesensorStatus[1].nActivated = 1;
				}else{
					SmokesensorStatus[1].nActivated = 0;
				}
				SmokesensorStatus[1].nCamPreset = Smoke_Sensor_Detection_preset2.getSelectedItemPosition();
				SmokesensorStatus[1].nLinkOutlet = Smoke_Sensor_Detection_Socket2.getSelectedItemPosition();  	//对应socket->detection_socket
				SmokesensorStatus[1].nPaired = mCamera.sNeoAlarmSystemData.sSmokeInfo[1].nPaired;
				
				tempDevID1 = new byte[4];
				if (mCamera.sNeoAlarmSystemData.sSmokeInfo[1].sNeoDevStore.szDevID.length() > 0) {
					for (int j = 0; j < 4; j++) {
						String sHexPair = mCamera.sNeoAlarmSystemData.sSmokeInfo[1].sNeoDevStore.szDevID.replaceAll("\\s+","").substring(j * 2, j * 2 + 2);
						tempDevID1[j] = (byte) (Integer.parseInt(sHexPair, 16) & 0xFF);
					}
				} else {
					tempDevID1[0] = 0;
					tempDevID1[1] = 0;
					tempDevID1[2] = 0;
					tempDevID1[3] = 0;
				}
				if (mCamera.sNeoAlarmSystemData.sSmokeInfo[1].sNeoDevStore.szDevName.length() > 0) {
					tempDevName1 = mCamera.sNeoAlarmSystemData.sSmokeInfo[1].sNeoDevStore.szDevName.getBytes();
				} else {
					tempDevName1 = new byte[1];
					tempDevName1[0] = 0;
				}
				tempSNeoDevStore1 = new SNeoDevStore(tempDevID1, tempDevName1,
										mCamera.sNeoAlarmSystemData.sSmokeInfo[1].sNeoDevStore.nIndex, 0, 0, 0);
				SmokesensorStatus[1].devID = tempSNeoDevStore1;
				
				//第三个
				if(Smoke_Sensor_Detection_Switch_button3.getTag().toString().equals("true")){
					SmokesensorStatus[2].nActivated = 1;
				}else{
					SmokesensorStatus[2].nActivated = 0;
				}
				SmokesensorStatus[2].nCamPreset = Smoke_Sensor_Detection_preset3.getSelectedItemPosition();
				SmokesensorStatus[2].nLinkOutlet = Smoke_Sensor_Detection_Socket3.getSelectedItemPosition();  	//对应socket->detection_socket
				SmokesensorStatus[2].nPaired = mCamera.sNeoAlarmSystemData.sSmokeInfo[2].nPaired;
				
				tempDevID2 = new byte[4];
				if (mCamera.sNeoAlarmSystemData.sSmokeInfo[2].sNeoDevStore.szDevID.length() > 0) {
					for (int j = 0; j < 4; j++) {
						String sHexPair = mCamera.sNeoAlarmSystemData.sSmokeInfo[2].sNeoDevStore.szDevID.replaceAll("\\s+","").substring(j * 2, j * 2 + 2);
						tempDevID2[j] = (byte) (Integer.parseInt(sHexPair, 16) & 0xFF);
					}
				} else {
					tempDevID2[0] = 0;
					tempDevID2[1] = 0;
					tempDevID2[2] = 0;
					tempDevID2[3] = 0;
				}
				if (mCamera.sNeoAlarmSystemData.sSmokeInfo[2].sNeoDevStore.szDevName.length() > 0) {
					tempDevName2 = mCamera.sNeoAlarmSystemData.sSmokeInfo[2].sNeoDevStore.szDevName.getBytes();
				} else {
					tempDevName2 = new byte[1];
					tempDevName2[0] = 0;
				}
				tempSNeoDevStore2 = new SNeoDevStore(tempDevID2, tempDevName2,
										mCamera.sNeoAlarmSystemData.sSmokeInfo[2].sNeoDevStore.nIndex, 0, 0, 0);
				SmokesensorStatus[2].devID = tempSNeoDevStore2;
				
				//第四个
				if(Smoke_Sensor_Detection_Switch_button4.getTag().toString().equals("true")){
					SmokesensorStatus[3].nActivated = 1;
				}else{
					SmokesensorStatus[3].nActivated = 0;
				}
				SmokesensorStatus[3].nCamPreset = Smoke_Sensor_Detection_preset4.getSelectedItemPosition();
				SmokesensorStatus[3].nLinkOutlet = Smoke_Sensor_Detection_Socket4.getSelectedItemPosition();  	//对应socket->detection_socket
				SmokesensorStatus[3].nPaired = mCamera.sNeoAlarmSystemData.sSmokeInfo[3].nPaired;
				
				tempDevID3 = new byte[4];
				if (mCamera.sNeoAlarmSystemData.sSmokeInfo[3].sNeoDevStore.szDevID.length() > 0) {
					for (int j = 0; j < 4; j++) {
						String sHexPair = mCamera.sNeoAlarmSystemData.sSmokeInfo[3].sNeoDevStore.szDevID.replaceAll("\\s+","").substring(j * 2, j * 2 + 2);
						tempDevID3[j] = (byte) (Integer.parseInt(sHexPair, 16) & 0xFF);
					}
				} else {
					tempDevID3[0] = 0;
					tempDevID3[1] = 0;
					tempDevID3[2] = 0;
					tempDevID3[3] = 0;
				}
				if (mCamera.sNeoAlarmSystemData.sSmokeInfo[3].sNeoDevStore.szDevName.length() > 0) {
					tempDevName3 = mCamera.sNeoAlarmSystemData.sSmokeInfo[3].sNeoDevStore.szDevName.getBytes();
				} else {
					tempDevName3 = new byte[1];
					tempDevName3[0] = 0;
				}
				tempSNeoDevStore3 = new SNeoDevStore(tempDevID3, tempDevName3,
										mCamera.sNeoAlarmSystemData.sSmokeInfo[3].sNeoDevStore.nIndex, 0, 0, 0);
				SmokesensorStatus[3].devID = tempSNeoDevStore3;				
																																	 
				mCamera.sendIOCtrl(0, 1062,
						SMsgAVIoctrlSetSensorDevReq.parseContent(0,
								2, 
								4, 
								Smokeenabled, 
								SmokesensorStatus));
				
				// Magnetic write: uses sDoorInfo and is sent as type 3, matching the door data
				// decoded from 1065 reports.
				int[] Magneticenabled = new int[4];
				if(Magnetic_Sensor_Detection1.isChecked()){ Magneticenabled[0] = 1; }else{ Magneticenabled[0] = 0; }
				if(Magnetic_Sensor_Detection2.isChecked()){ Magneticenabled[1] = 1; }else{ Magneticenabled[1] = 0; }
				if(Magnetic_Sensor_Detection3.isChecked()){ Magneticenabled[2] = 1; }else{ Magneticenabled[2] = 0; }
				if(Magnetic_Sensor_Detection4.isChecked()){ Magneticenabled[3] = 1; }else{ Magneticenabled[3] = 0; }
						
																																	 
				SSensorStatus[] MagneticsensorStatus = new SSensorStatus[4];
	
				MagneticsensorStatus[0] = new SSensorStatus(0, 0, 0, 0, null);
				MagneticsensorStatus[1] = new SSensorStatus(0, 0, 0, 0, null);
				MagneticsensorStatus[2] = new SSensorStatus(0, 0, 0, 0, null);
				MagneticsensorStatus[3] = new SSensorStatus(0, 0, 0, 0, null);
				//将第一个传感器所有信息存储
				if(Magnetic_Sensor_Detection_Switch_button1.getTag().toString().equals("true")){
					MagneticsensorStatus[0].nActivated = 1;
				}else{
					MagneticsensorStatus[0].nActivated = 0;
				}
				MagneticsensorStatus[0].nCamPreset = Magnetic_Sensor_Detection_preset1.getSelectedItemPosition();
				MagneticsensorStatus[0].nLinkOutlet = Magnetic_Sensor_Detection_Socket1.getSelectedItemPosition();  	//对应socket->detection_socket
				MagneticsensorStatus[0].nPaired = mCamera.sNeoAlarmSystemData.sDoorInfo[0].nPaired;
				
				tempDevID = new byte[4];
				if (!mCamera.sNeoAlarmSystemData.sDoorInfo[0].sNeoDevStore.szDevID.substring(0, 4).equals("null")) {
					for (int j = 0; j < 4; j++) {
						String sHexPair = mCamera.sNeoAlarmSystemData.sDoorInfo[0].sNeoDevStore.szDevID.replaceAll("\\s+","").substring(j * 2, j * 2 + 2);
						tempDevID[j] = (byte) (Integer.parseInt(sHexPair, 16) & 0xFF);
					}
				} else {
					tempDevID[0] = 0;
					tempDevID[1] = 0;
					tempDevID[2] = 0;
					tempDevID[3] = 0;
				}
				if (mCamera.sNeoAlarmSystemData.sDoorInfo[0].sNeoDevStore.szDevName.length() > 0) {
					tempDevName = mCamera.sNeoAlarmSystemData.sDoorInfo[0].sNeoDevStore.szDevName.getBytes();
				} else {
					tempDevName = new byte[1];
					tempDevName[0] = 0;
				}
				tempSNeoDevStore = new SNeoDevStore(tempDevID, tempDevName,
										mCamera.sNeoAlarmSystemData.sDoorInfo[0].sNeoDevStore.nIndex, 0, 0, 0);
				MagneticsensorStatus[0].devID = tempSNeoDevStore;
				
				//第二个
				if(Magnetic_Sensor_Detection_Switch_button2.getTag().toString().equals("true")){
					MagneticsensorStatus[1].nActivated = 1;
				}else{
					MagneticsensorStatus[1].nActivated = 0;
				}
				MagneticsensorStatus[1].nCamPreset = Magnetic_Sensor_Detection_preset2.getSelectedItemPosition();
				MagneticsensorStatus[1].nLinkOutlet = Magnetic_Sensor_Detection_Socket2.getSelectedItemPosition();  	//对应socket->detection_socket
				MagneticsensorStatus[1].nPaired = mCamera.sNeoAlarmSystemData.sDoorInfo[1].nPaired;
				
				tempDevID1 = new byte[4];
				Log.i("sDoorInfo[1].sNeoDevStore.szDevID", "szDevID =" + mCamera.sNeoAlarmSystemData.sDoorInfo[1].sNeoDevStore.szDevID);
				if (mCamera.sNeoAlarmSystemData.sDoorInfo[1].sNeoDevStore.szDevID.length() > 0) {
					for (int j = 0; j < 4; j++) {
						String sHexPair = mCamera.sNeoAlarmSystemData.sDoorInfo[1].sNeoDevStore.szDevID.replaceAll("\\s+","").substring(j * 2, j * 2 + 2);
						tempDevID1[j] = (byte) (Integer.parseInt(sHexPair, 16) & 0xFF);
					}
				} else {
					tempDevID1[0] = 0;
					tempDevID1[1] = 0;
					tempDevID1[2] = 0;
					tempDevID1[3] = 0;
				}
				if (mCamera.sNeoAlarmSystemData.sDoorInfo[1].sNeoDevStore.szDevName.length() > 0) {
					tempDevName1 = mCamera.sNeoAlarmSystemData.sDoorInfo[1].sNeoDevStore.szDevName.getBytes();
				} else {
					tempDevName1 = new byte[1];
					tempDevName1[0] = 0;
				}
				tempSNeoDevStore1 = new SNeoDevStore(tempDevID1, tempDevName1,
										mCamera.sNeoAlarmSystemData.sDoorInfo[1].sNeoDevStore.nIndex, 0, 0, 0);
				MagneticsensorStatus[1].devID = tempSNeoDevStore1;
				
				//第三个
				if(Magnetic_Sensor_Detection_Switch_button3.getTag().toString().equals("true")){
					MagneticsensorStatus[2].nActivated = 1;
				}else{
					MagneticsensorStatus[2].nActivated = 0;
				}
				MagneticsensorStatus[2].nCamPreset = Magnetic_Sensor_Detection_preset3.getSelectedItemPosition();
				MagneticsensorStatus[2].nLinkOutlet = Magnetic_Sensor_Detection_Socket3.getSelectedItemPosition();  	//对应socket->detection_socket
				MagneticsensorStatus[2].nPaired = mCamera.sNeoAlarmSystemData.sDoorInfo[2].nPaired;
				
				tempDevID2 = new byte[4];
				Log.i("sDoorInfo[2].sNeoDevStore.szDevID", "szDevID =" + mCamera.sNeoAlarmSystemData.sDoorInfo[2].sNeoDevStore.szDevID);
				if (mCamera.sNeoAlarmSystemData.sDoorInfo[2].sNeoDevStore.szDevID.length() > 0) {
					for (int j = 0; j < 4; j++) {
						String sHexPair = mCamera.sNeoAlarmSystemData.sDoorInfo[2].sNeoDevStore.szDevID.replaceAll("\\s+","").substring(j * 2, j * 2 + 2);
						tempDevID2[j] = (byte) (Integer.parseInt(sHexPair, 16) & 0xFF);
					}
				} else {
					tempDevID2[0] = 0;
					tempDevID2[1] = 0;
					tempDevID2[2] = 0;
					tempDevID2[3] = 0;
				}
				if (mCamera.sNeoAlarmSystemData.sDoorInfo[2].sNeoDevStore.szDevName.length() > 0) {
					tempDevName2 = mCamera.sNeoAlarmSystemData.sDoorInfo[2].sNeoDevStore.szDevName.getBytes();
				} else {
					tempDevName2 = new byte[1];
					tempDevName2[0] = 0;
				}
				tempSNeoDevStore2 = new SNeoDevStore(tempDevID2, tempDevName2,
										mCamera.sNeoAlarmSystemData.sDoorInfo[2].sNeoDevStore.nIndex, 0, 0, 0);
				MagneticsensorStatus[2].devID = tempSNeoDevStore2;
				
				//第四个
				if(Magnetic_Sensor_Detection_Switch_button4.getTag().toString().equals("true")){
					MagneticsensorStatus[3].nActivated = 1;
				}else{
					MagneticsensorStatus[3].nActivated = 0;
				}
				MagneticsensorStatus[3].nCamPreset = Magnetic_Sensor_Detection_preset4.getSelectedItemPosition();
				MagneticsensorStatus[3].nLinkOutlet = Magnetic_Sensor_Detection_Socket4.getSelectedItemPosition();  	//对应socket->detection_socket
				MagneticsensorStatus[3].nPaired = mCamera.sNeoAlarmSystemData.sDoorInfo[3].nPaired;
				
				tempDevID3 = new byte[4];
				Log.i("sDoorInfo[3].sNeoDevStore.szDevID", "szDevID =" + mCamera.sNeoAlarmSystemData.sDoorInfo[3].sNeoDevStore.szDevID);
				if (mCamera.sNeoAlarmSystemData.sDoorInfo[3].sNeoDevStore.szDevID.length() > 0) {
					for (int j = 0; j < 4; j++) {
						String sHexPair = mCamera.sNeoAlarmSystemData.sDoorInfo[3].sNeoDevStore.szDevID.replaceAll("\\s+","").substring(j * 2, j * 2 + 2);
						tempDevID3[j] = (byte) (Integer.parseInt(sHexPair, 16) & 0xFF);
					}
				} else {
					tempDevID3[0] = 0;
					tempDevID3[1] = 0;
					tempDevID3[2] = 0;
					tempDevID3[3] = 0;
				}
				if (mCamera.sNeoAlarmSystemData.sDoorInfo[3].sNeoDevStore.szDevName.length() > 0) {
					tempDevName3 = mCamera.sNeoAlarmSystemData.sDoorInfo[3].sNeoDevStore.szDevName.getBytes();
				} else {
					tempDevName3 = new byte[1];
					tempDevName3[0] = 0;
				}
				tempSNeoDevStore3 = new SNeoDevStore(tempDevID3, tempDevName3,
										mCamera.sNeoAlarmSystemData.sDoorInfo[3].sNeoDevStore.nIndex, 0, 0, 0);
				MagneticsensorStatus[3].devID = tempSNeoDevStore3;				
																																	 
				mCamera.sendIOCtrl(0, 1062,
											SMsgAVIoctrlSetSensorDevReq.parseContent(0,
													3, 
													4, 
													Magneticenabled, 
													MagneticsensorStatus));
																
				
				// Next come the guard request fields: arming, motion and sound settings, linkage,
				// mail, SD recording, push interval and cloud save.
				int nGuard = (switchSafeArming.isChecked())?1:0;
								
				// Any position from 0 to 11 is sent as the same number. A position outside that
				// range leaves -1, including the -1 that Spinner returns when nothing is selected.
				int nMotionDetect = -1;
				if(move_Detection.getSelectedItemPosition()==0){
					nMotionDetect= 0;
				}else if(1==move_Detection.getSelectedItemPosition()){
					nMotionDetect= 1;					
				}
				else if(2==move_Detection.getSelectedItemPosition()){
					nMotionDetect= 2;					
				}
				else if(3==move_Detection.getSelectedItemPosition()){
					nMotionDetect= 3;					
				}
				else if(4==move_Detection.getSelectedItemPosition()){
					nMotionDetect= 4;					
				}
				else if(5==move_Detection.getSelectedItemPosition()){
					nMotionDetect= 5;					
				}
				else if(6==move_Detection.getSelectedItemPosition()){
					nMotionDetect= 6;					
				}
				else if(7==move_Detection.getSelectedItemPosition()){
					nMotionDetect= 7;					
				}
				else if(8==move_Detection.getSelectedItemPosition()){
					nMotionDetect= 8;					
				}
				else if(9==move_Detection.getSelectedItemPosition()){
					nMotionDetect= 9;					
				}
				else if(10==move_Detection.getSelectedItemPosition()){
					nMotionDetect= 10;					
				}
				else if(11==move_Detection.getSelectedItemPosition()){
					nMotionDetect= 11;					
				}				
			   //移动监测下的Camera工作预案
			    int nMove_Detection_preset = -1;
			    // Preset positions 0 to 4 map to the same value; any other position sends -1. For
			    // example, position 2 sends 2.
			    if(move_Detection_preset.getSelectedItemPosition()==0){
				if(move_Detection_preset.getSelectedItemPosition()==0){
					nMove_Detection_preset= 0;
				}
			   }else if(1==move_Detection_preset.getSelectedItemPosition()){
					nMove_Detection_preset= 1;					
				}
				else if(2==move_Detection_preset.getSelectedItemPosition()){
					nMove_Detection_preset= 2;					
				}
				else if(3==move_Detection_preset.getSelectedItemPosition()){
					nMove_Detection_preset= 3;					
				}
				else if(4==move_Detection_preset.getSelectedItemPosition()){
					nMove_Detection_preset= 4;					
				}
			   //移动监测下的Link Indoor Socket
				int nMove_Detection_Socket = -1;
			    // Socket positions use the same 0 to 4 mapping as the preset.
			    if(move_Detection_Socket.getSelectedItemPosition()==0){
				if(move_Detection_Socket.getSelectedItemPosition()==0){
					nMove_Detection_Socket= 0;
				}
			    }else if(1==move_Detection_Socket.getSelectedItemPosition()){
			    	nMove_Detection_Socket= 1;					
				}
				else if(2==move_Detection_Socket.getSelectedItemPosition()){
					nMove_Detection_Socket= 2;					
				}
				else if(3==move_Detection_Socket.getSelectedItemPosition()){
					nMove_Detection_Socket= 3;					
				}
				else if(4==move_Detection_Socket.getSelectedItemPosition()){
					nMove_Detection_Socket= 4;					
				}
				//Detection onoff
				int nMove_Detection_Switch;
				// Only the exact text "true" in the tag sends 1. The Boolean false tag from
				// onCreate sends 0 because its text is "false".
				if(move_Detection_Switch_button.getTag().toString().equals("true")){
					nMove_Detection_Switch = 1;
				}else{
					nMove_Detection_Switch = 0;
				}

				// motionInfo takes pairing, ID, name and index from the stored sMotionInfo, and
				// preset, outlet and activation from the widgets. Its temperature fields are sent
				// as 0.
				SSensorStatus motionInfo = new SSensorStatus(0, 0, 0, 0, null);
				byte[] motionDevID;
				byte[] motionDevName;
				SNeoDevStore motionSNeoDevStore;

				motionDevID = new byte[4];
				if (mCamera.sNeoAlarmSystemData.sMotionInfo.sNeoDevStore.szDevID.length() > 0) {
					for (int j = 0; j < 4; j++) {
						String sHexPair = mCamera.sNeoAlarmSystemData.sMotionInfo.sNeoDevStore.szDevID.replaceAll("\\s+","").substring(j * 2, j * 2 + 2);
						motionDevID[j] = (byte) (Integer.parseInt(sHexPair, 16) & 0xFF);
					}
				} else {
					motionDevID[0] = 0;
					motionDevID[1] = 0;
					motionDevID[2] = 0;
					motionDevID[3] = 0;
				}
				if (mCamera.sNeoAlarmSystemData.sMotionInfo.sNeoDevStore.szDevName.length() > 0) {
					motionDevName = mCamera.sNeoAlarmSystemData.sMotionInfo.sNeoDevStore.szDevName.getBytes();
				} else {
					motionDevName = new byte[1];
					motionDevName[0] = 0;
				}
				motionSNeoDevStore = new SNeoDevStore(motionDevID, motionDevName,
										mCamera.sNeoAlarmSystemData.sMotionInfo.sNeoDevStore.nIndex, 0, 0, 0);
				motionInfo.nPaired = mCamera.sNeoAlarmSystemData.sMotionInfo.nPaired;
				motionInfo.nCamPreset = nMove_Detection_preset;
				motionInfo.nLinkOutlet = nMove_Detection_Socket;
				motionInfo.nActivated = nMove_Detection_Switch;
				motionInfo.devID = motionSNeoDevStore;

					// The sound level uses the same 0 to 11 mapping as the motion level, with -1
					// for any other position.
					int nSoundDetect = -1;
					if(sound_Detection.getSelectedItemPosition()==0){
						nSoundDetect= 0;
					}else if(1==sound_Detection.getSelectedItemPosition()){
						nSoundDetect= 1;					
					}
					else if(2==sound_Detection.getSelectedItemPosition()){
						nSoundDetect= 2;					
					}
					else if(3==sound_Detection.getSelectedItemPosition()){
						nSoundDetect= 3;					
					}
					else if(4==sound_Detection.getSelectedItemPosition()){
						nSoundDetect= 4;					
					}
					else if(5==sound_Detection.getSelectedItemPosition()){
						nSoundDetect= 5;					
					}
					else if(6==sound_Detection.getSelectedItemPosition()){
						nSoundDetect= 6;					
					}
					else if(7==sound_Detection.getSelectedItemPosition()){
						nSoundDetect= 7;					
					}
					else if(8==sound_Detection.getSelectedItemPosition()){
						nSoundDetect= 8;					
					}
					else if(9==sound_Detection.getSelectedItemPosition()){
						nSoundDetect= 9;					
					}
					else if(10==sound_Detection.getSelectedItemPosition()){
						nSoundDetect= 10;					
					}
					else if(11==sound_Detection.getSelectedItemPosition()){
						nSoundDetect= 11;					
					}		
					
				   //声音监测下的Camera工作预案
				    int nSound_Detection_preset = -1;
				    // The sound preset uses the same 0 to 4 mapping as the motion preset.
				    if(sound_Detection_preset.getSelectedItemPosition()==0){
					if(sound_Detection_preset.getSelectedItemPosition()==0){
						nSound_Detection_preset= 0;
					}
				   }else if(1==sound_Detection_preset.getSelectedItemPosition()){
						nSound_Detection_preset= 1;					
					}
					else if(2==sound_Detection_preset.getSelectedItemPosition()){
						nSound_Detection_preset= 2;					
					}
					else if(3==sound_Detection_preset.getSelectedItemPosition()){
						nSound_Detection_preset= 3;					
					}
					else if(4==sound_Detection_preset.getSelectedItemPosition()){
						nSound_Detection_preset= 4;					
					}
				   //声音监测下的Link Indoor Socket
					int nSound_Detection_Socket = -1;
				    // The sound socket follows the same 0 to 4 mapping.
				    if(sound_Detection_Socket.getSelectedItemPosition()==0){
					if(sound_Detection_Socket.getSelectedItemPosition()==0){
						nSound_Detection_Socket= 0;
					}
				    }else if(1==sound_Detection_Socket.getSelectedItemPosition()){
				    	nSound_Detection_Socket= 1;					
					}
					else if(2==sound_Detection_Socket.getSelectedItemPosition()){
						nSound_Detection_Socket= 2;					
					}
					else if(3==sound_Detection_Socket.getSelectedItemPosition()){
						nSound_Detection_Socket= 3;					
					}
					else if(4==sound_Detection_Socket.getSelectedItemPosition()){
						nSound_Detection_Socket= 4;					
					}
					
					//Detection onoff 
					int nSound_Detection_Switch_button;
					if(sound_Detection_Switch_button.getTag().toString().equals("true")){
						nSound_Detection_Switch_button = 1;
					}else{
						nSound_Detection_Switch_button = 0;
					}		
			 
																											
					// soundInfo is assembled like motionInfo, from sSoundInfo and the sound
					// widgets.
					SSensorStatus soundInfo = new SSensorStatus(0, 0, 0, 0, null);	
					byte[] tempDevID5;
					byte[] tempDevName5;
					SNeoDevStore tempSNeoDevStore5;
					
					tempDevID5 = new byte[4];
					if (mCamera.sNeoAlarmSystemData.sSoundInfo.sNeoDevStore.szDevID.length() > 0) {
						for (int j = 0; j < 4; j++) {
							String sHexPair = mCamera.sNeoAlarmSystemData.sSoundInfo.sNeoDevStore.szDevID.replaceAll("\\s+","").substring(j * 2, j * 2 + 2);
							tempDevID5[j] = (byte) (Integer.parseInt(sHexPair, 16) & 0xFF);
						}
					} else {
						tempDevID5[0] = 0;
						tempDevID5[1] = 0;
						tempDevID5[2] = 0;
						tempDevID5[3] = 0;
					}
					if (mCamera.sNeoAlarmSystemData.sSoundInfo.sNeoDevStore.szDevName.length() > 0) {
						tempDevName5 = mCamera.sNeoAlarmSystemData.sSoundInfo.sNeoDevStore.szDevName.getBytes();
					} else {
						tempDevName5 = new byte[1];
						tempDevName5[0] = 0;
					}
					tempSNeoDevStore5 = new SNeoDevStore(tempDevID5, tempDevName5,
											mCamera.sNeoAlarmSystemData.sSoundInfo.sNeoDevStore.nIndex, 0, 0, 0);
					soundInfo.nPaired = mCamera.sNeoAlarmSystemData.sSoundInfo.nPaired;

					soundInfo.nCamPreset = nSound_Detection_preset;
					soundInfo.nLinkOutlet = nSound_Detection_Socket;
					soundInfo.nActivated = nSound_Detection_Switch_button;
					soundInfo.devID = tempSNeoDevStore5;
					
				   //警报联动加载报警(linkage)
				   int nAlarm = (switch_Alarm_linkage.isChecked())?1:0;

				   //发送邮件
				   int nSendEmail = 0;
				   // The four addresses are taken in field order and trimmed before conversion to
				   // bytes. An empty field becomes an empty byte array.
				   SEMailAddress[] mailGroupAddress = new SEMailAddress[4];
				   
			  	  
					  SEMailAddress mailAddress1 = new SEMailAddress(Addressee_edit1.getText().toString().trim().getBytes());
		
						
					  SEMailAddress mailAddress2 = new SEMailAddress(Addressee_edit2.getText().toString().trim().getBytes());

					  SEMailAddress mailAddress3 = new SEMailAddress(Addressee_edit3.getText().toString().trim().getBytes());

					  SEMailAddress mailAddress4 = new SEMailAddress(Addressee_edit4.getText().toString().trim().getBytes());
					
                     mailGroupAddress[0] = mailAddress1;
                     mailGroupAddress[1] = mailAddress2;
                     mailGroupAddress[2] = mailAddress3;
                     mailGroupAddress[3] = mailAddress4;
				   
				   //录制SD卡状态
				   int nRecording_sd_card = (switch_Alarm_recording_sd_card.isChecked())?1:0;	
				   				  
				   //将设备的推送服务的间隔存储到数据库里
					if (switch_Push_messaging_service.isChecked() == true) {
						// 0 and -1 are the only values written back. The same number goes into the
						// static mDev_interval, the database and the guard request.
						mDev_interval = 0;
					} else {
						mDev_interval = -1;
					}

					// A new ThreadTPNS is started on every OK press with the device UID and 0.
					// This needs mDevice to have been matched in onCreate.
					thread = new ThreadTPNS(AlarmSettingActivity.this, mDevice.UID,0);   
					thread.start();

					// Stores the interval through DatabaseManager, keyed by the device's DBID.
					DatabaseManager mDatabase = new DatabaseManager(AlarmSettingActivity.this);
					mDatabase.updateDeviceInfoByDBID_interval(mDevice.DBID, mDev_interval);
					
				   //Cloud Save Service
					int nCloud_Save_Service = (switch_cloud_save_service.isChecked())?1:0;					
					
				   // A single message carries every setting gathered above: arming, motion level
				   // and status, sound level and status, linkage, mail flag and four addresses, SD
				   // recording, push interval and cloud save.
				   mCamera.sendIOCtrl(0, 1058,
						   SMsgAVIoctrlSetGuardReq.parseContent(0,nGuard,nMotionDetect,motionInfo,nSoundDetect,
								   soundInfo,nAlarm,nSendEmail,mailGroupAddress,nRecording_sd_card,mDev_interval,nCloud_Save_Service));

			   //温度(temperature)
					
					
	  				/*spinMinimumTemperature --->minimum*/
					int nTmintemperature = spinMinimumTemperature.getSelectedItemPosition();
					
					
					/*spinMaximumTemperature --->maximum*/
	  				int nTmaxtemperature = spinMaximumTemperature.getSelectedItemPosition()+18;
					
					
					// The minimum is the spinner position, and the maximum is the position plus
					// 18, the inverse of the refresh. For example, minimum position 5 and maximum
					// position 12 send 5 and 30. Only slot 0 is enabled.
					int[] temperatureenabled = new int[4];
															
				 temperatureenabled[0] = 1;
				 temperatureenabled[1] = 0;
				 temperatureenabled[2] = 0;
				 temperatureenabled[3] = 0;				
																																	 
				 SSensorStatus[] temperatureStatus = new SSensorStatus[4];
				
				for(int i=0;i<temperatureStatus.length;i++){
					byte[] tempDevID4;
					byte[] tempDevName4;
					SNeoDevStore tempSNeoDevStore4;
					
				 temperatureStatus[i] = new SSensorStatus(0,
						 0, 0, 0, null);
					
					if(i==0){
						// The temperature slot is always sent as inactive and unpaired, whatever
						// is stored in sTemperatureInfo[0]. Only its ID, index and the range below
						// come from stored data or the widgets.
						temperatureStatus[i].nActivated = 0;
						temperatureStatus[i].nCamPreset = 0;
						temperatureStatus[i].nLinkOutlet = 0;
						temperatureStatus[i].nPaired = 0;
					
						tempDevID4 = new byte[4];
						if (mCamera.sNeoAlarmSystemData.sTemperatureInfo[i].sNeoDevStore.szDevID.length() > 0) {
							for (int j = 0; j < 4; j++) {
								String sHexPair = mCamera.sNeoAlarmSystemData.sTemperatureInfo[i].sNeoDevStore.szDevID.replaceAll("\\s+","").substring(j * 2, j * 2 + 2);
								tempDevID4[j] = (byte) (Integer.parseInt(sHexPair, 16) & 0xFF);
							}
						} else {
							tempDevID4[0] = 0;
							tempDevID4[1] = 0;
							tempDevID4[2] = 0;
							tempDevID4[3] = 0;
						}
						if (mCamera.sNeoAlarmSystemData.sTemperatureInfo[i].sNeoDevStore.szDevName.length() > 0) {
							tempDevName4 = mCamera.sNeoAlarmSystemData.sTemperatureInfo[i].sNeoDevStore.szDevName.getBytes();
						} else {
							tempDevName4 = new byte[1];
							tempDevName4[0] = 0;
						}
						// The chosen range is sent as the low and high values of slot 0's device
						// record, with the current temperature as 0.
						tempSNeoDevStore4 = new SNeoDevStore(tempDevID4, tempDevName4,
								mCamera.sNeoAlarmSystemData.sTemperatureInfo[i].sNeoDevStore.nIndex, 0, nTmintemperature, nTmaxtemperature);
						temperatureStatus[i].devID = tempSNeoDevStore4;
					}else{
						// Slots 1 to 3 are sent zeroed, with the bytes of "0" as both ID and name,
						// the same as in the SOS write.
						temperatureStatus[i].nActivated = 0;
						temperatureStatus[i].nCamPreset = 0;
						temperatureStatus[i].nLinkOutlet = 0;
						temperatureStatus[i].nPaired = 0;
						
						tempSNeoDevStore4 = new SNeoDevStore(
								("0").getBytes(),
								("0").getBytes(),
								0,
								0,
								0,
								0);
						temperatureStatus[i].devID = tempSNeoDevStore4;
					}
				}
				// Sent last, as type 4 with a count of 1, after the guard request.
				mCamera.sendIOCtrl(0, 1062,
						SMsgAVIoctrlSetSensorDevReq.parseContent(0,
								4, 
								1, 
								temperatureenabled, 
								temperatureStatus));
				
							
				}
			// quit runs whether or not a camera was matched, so OK always closes the screen.
			quit(true);
		}
	};
	
	/**
	 * Cancel leaves through quit(false) without any settings write. The closing temperature
	 * request is still sent when a camera is matched.
	 */
	private View.OnClickListener btnCancelOnClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
            quit(false);
		}
	};
}
