package com.tutk.NeoP2PCamGuard;

import android.app.Activity;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import com.tutk.IOTC.IRegisterIOTCListener;

// Alarm settings screen: sensor switches, sockets, presets, titles, panels and temperature controls.
public class AlarmSettingActivity extends Activity implements IRegisterIOTCListener{
	private ThreadTPNS thread;
	/**
	 * This field has the same name as its kind of widget but is typed as IOTCProgressDialog. It is
	 * null while no dialog exists.
	 */
	private IOTCProgressDialog ProgressDialog = null;
	private MyCamera mCamera;
	private DeviceInfo mDevice;

	private TextView txtTemperatureShow = null;
	private LinearLayout panel_email_setting;
	private LinearLayout panel_temperature_Detection_setting;
	private LinearLayout panel_Alarm_recording_sd_card_setting;
	private LinearLayout panel_move_Detection_setting;
	private LinearLayout panel_sound_Detection_setting;
	private EditText Addressee_edit1;
	private EditText Addressee_edit2;
	private EditText Addressee_edit3;
	private EditText Addressee_edit4;
	private Switch switch_email;
	private Switch switch_Push_messaging_service;
	private Switch switch_cloud_save_service;
	private Switch switch_Alarm_recording_sd_card;
	private Switch switch_Alarm_linkage;
	private Switch switchSafeArming;
	
	/**
	 * The minimum and maximum temperature spinners each get their own adapter. These stay null
	 * until created.
	 */
	private ArrayAdapter<CharSequence> adapterMinimumTemperature = null;
	private ArrayAdapter<CharSequence> adapterMaximumTemperature = null;
	private Spinner spinMinimumTemperature;
	private Spinner spinMaximumTemperature;
	private Spinner spinTemperatureAlert;
	private Spinner SOS_Detection;
	private Spinner move_Detection;
	private Spinner sound_Detection;
	
	

	private TextView temperature_title;

	private TextView sos_title;
	/**
	 * Each sensor kind has four numbered slots. Fields with the same kind and the same digit
	 * belong to one slot: its switch, title, socket spinner, preset spinner and switch button.
	 * Keep the four numbered groups in step when adding or removing a slot.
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


	private Spinner Thermal_Sensor_Detection_Socket1;
	private Spinner Thermal_Sensor_Detection_Socket2;
	private Spinner Thermal_Sensor_Detection_Socket3;
	private Spinner Thermal_Sensor_Detection_Socket4;

	private Spinner Thermal_Sensor_Detection_preset1;
	private Spinner Thermal_Sensor_Detection_preset2;
	private Spinner Thermal_Sensor_Detection_preset3;
	private Spinner Thermal_Sensor_Detection_preset4;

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
	 * SOS, movement and sound detection each have a single unnumbered slot. Each slot pairs a
	 * socket spinner, a preset spinner and a switch button.
	 */
	private Spinner SOS_Detection_Socket;
	
	private Spinner SOS_Detection_preset;
	private Button SOS_Detection_Switch_button;

	private Spinner move_Detection_Socket;

	private Spinner move_Detection_preset;

	private Button move_Detection_Switch_button;

	private Spinner sound_Detection_Socket;

	private Spinner sound_Detection_preset;

	private Button sound_Detection_Switch_button;
	
	private Button btnOK;
	private Button btnCancel;

	/**
	 * Static, so one value is shared by every instance of this screen and outlives any single
	 * instance within the process. It starts at -1 until something assigns it.
	 */
	public  static int mDev_interval = -1;
	
	/**
	 * Both stay null until assigned, so any reader must check for null before use. They are
	 * public, so code outside this class can read or replace them.
	 */
	public SNeoAlarmSystemData sNeoAlarmSystemData =null;
	public SNeoDevNodeInfo[]  sNeoDevNodeInfo =null;


}
