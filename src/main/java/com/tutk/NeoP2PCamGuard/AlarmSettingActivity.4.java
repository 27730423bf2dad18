package com.tutk.NeoP2PCamGuard;

import android.app.Activity;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.ralbezo.alarmcam.R;
import com.tutk.IOTC.IRegisterIOTCListener;

/**
 * Screen for one camera's alarm options: arming, motion, sound and SOS detection, four thermal,
 * four smoke and four magnetic sensors, temperature limits, e-mail recipients, SD-card recording,
 * push and cloud switches. It registers itself as an IOTC listener on the camera it finds.
 */
public class AlarmSettingActivity extends Activity
									implements IRegisterIOTCListener {
	/**
	 * Static, so it is shared by every instance and keeps its value after this screen closes.
	 * onCreate only overwrites it when a device row's UID matches. A value of 0 turns the push
	 * switch on.
	 */
	public static int mDev_interval = -1;
	private Button btnOK;
	private Button btnCancel;
	
	private Switch switchSafeArming;
	
	// temperature
	private Spinner spinMinimumTemperature;
	private Spinner spinMaximumTemperature;		
	private Spinner spinTemperatureAlert;
	
	private LinearLayout panel_move_Detection_setting;
	private Spinner move_Detection;
	private Spinner move_Detection_preset;
	private Spinner move_Detection_Socket;
	private Button move_Detection_Switch_button;
	
	private LinearLayout panel_sound_Detection_setting;
	private Spinner sound_Detection;
	private Spinner sound_Detection_preset;
	private Spinner sound_Detection_Socket;
	private Button sound_Detection_Switch_button;
	
	private TextView sos_title;
	private Spinner SOS_Detection;
	private Spinner SOS_Detection_preset;
	private Spinner SOS_Detection_Socket;
	private Button SOS_Detection_Switch_button;
	
	private TextView Thermal_Sensor_Detection_title1;
	private Switch Thermal_Sensor_Detection1;
	private Spinner Thermal_Sensor_Detection_preset1;
	private Spinner Thermal_Sensor_Detection_Socket1;
	private Button Thermal_Sensor_Detection_Switch_button1;
	
	private TextView Thermal_Sensor_Detection_title2;
	private Switch Thermal_Sensor_Detection2;
	private Spinner Thermal_Sensor_Detection_preset2;
	private Spinner Thermal_Sensor_Detection_Socket2;
	private Button Thermal_Sensor_Detection_Switch_button2;
	
	private TextView Thermal_Sensor_Detection_title3;
	private Switch Thermal_Sensor_Detection3;
	private Spinner Thermal_Sensor_Detection_preset3;
	private Spinner Thermal_Sensor_Detection_Socket3;
	private Button Thermal_Sensor_Detection_Switch_button3;
	
	private TextView Thermal_Sensor_Detection_title4;
	private Switch Thermal_Sensor_Detection4;
	private Spinner Thermal_Sensor_Detection_preset4;
	private Spinner Thermal_Sensor_Detection_Socket4;
	private Button Thermal_Sensor_Detection_Switch_button4;
	
	private TextView Smoke_Sensor_Detection_title1;
	private Switch Smoke_Sensor_Detection1;
	private Spinner Smoke_Sensor_Detection_preset1;
	private Spinner Smoke_Sensor_Detection_Socket1;
	private Button Smoke_Sensor_Detection_Switch_button1;
	
	private TextView Smoke_Sensor_Detection_title2;
	private Switch Smoke_Sensor_Detection2;
	private Spinner Smoke_Sensor_Detection_preset2;
	private Spinner Smoke_Sensor_Detection_Socket2;
	private Button Smoke_Sensor_Detection_Switch_button2;
	
	private TextView Smoke_Sensor_Detection_title3;
	private Switch Smoke_Sensor_Detection3;
	private Spinner Smoke_Sensor_Detection_preset3;
	private Spinner Smoke_Sensor_Detection_Socket3;
	private Button Smoke_Sensor_Detection_Switch_button3;
	
	private TextView Smoke_Sensor_Detection_title4;
	private Switch Smoke_Sensor_Detection4;
	private Spinner Smoke_Sensor_Detection_preset4;
	private Spinner Smoke_Sensor_Detection_Socket4;
	private Button Smoke_Sensor_Detection_Switch_button4;
	
	private TextView Magnetic_Sensor_Detection_title1;
	private Switch Magnetic_Sensor_Detection1;
	private Spinner Magnetic_Sensor_Detection_preset1;
	private Spinner Magnetic_Sensor_Detection_Socket1;
	private Button Magnetic_Sensor_Detection_Switch_button1;
	
	private TextView Magnetic_Sensor_Detection_title2;
	private Switch Magnetic_Sensor_Detection2;
	private Spinner Magnetic_Sensor_Detection_preset2;
	private Spinner Magnetic_Sensor_Detection_Socket2;
	private Button Magnetic_Sensor_Detection_Switch_button2;
	
	private TextView Magnetic_Sensor_Detection_title3;
	private Switch Magnetic_Sensor_Detection3;
	private Spinner Magnetic_Sensor_Detection_preset3;
	private Spinner Magnetic_Sensor_Detection_Socket3;
	private Button Magnetic_Sensor_Detection_Switch_button3;
	
	private TextView Magnetic_Sensor_Detection_title4;
	private Switch Magnetic_Sensor_Detection4;
	private Spinner Magnetic_Sensor_Detection_preset4;
	private Spinner Magnetic_Sensor_Detection_Socket4;
	private Button Magnetic_Sensor_Detection_Switch_button4;
	
	private LinearLayout panel_Alarm_recording_sd_card_setting;
	
	private LinearLayout panel_temperature_Detection_setting;
	
	private LinearLayout panel_email_setting;
	private EditText Addressee_edit1;
	private EditText Addressee_edit2;
	private EditText Addressee_edit3;
	private EditText Addressee_edit4;
	
	private MyCamera mCamera;
	private DeviceInfo mDevice;
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(getText(R.string.txtAlarmSetting));
		// Keeps the display on for as long as this window is shown.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, 
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		setContentView(R.layout.alarm_settings);
		// Both extras are required. If either is missing, equalsIgnoreCase is called on null and
		// onCreate throws.
		Bundle bundle = this.getIntent().getExtras();
		String devUUID = bundle.getString("dev_uuid");
		String devUID = bundle.getString("dev_uid");

		// The match on UUID and UID ignores case, and the first match wins. If nothing matches,
		// mCamera stays null and no listener is registered.
		for(int i = 0; i < MainActivity.CameraList.size(); i++) {
			MyCamera camera = MainActivity.CameraList.get(i);
			if(devUUID.equalsIgnoreCase(camera.getUUID())
				&& devUID.equalsIgnoreCase(camera.getUID())) {
				mCamera = camera;
				mCamera.registerIOTCListener(this);
				break;
			}
		}
		// This is the same lookup against the device list. With no match, mDevice stays null.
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
		// Each switch-style button starts with the Boolean tag false. switch_button_click compares
		// tag.toString() with "true", so both this Boolean and the String tags it writes later are
		// read the same way. A button with no tag would throw there.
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
		SQLiteDatabase dbReader = SQLManager.getReadableDatabase();   
        // The text " LIMIT 4" is added to the orderBy argument, so at most the first four rows by
        // _id are scanned. A device stored beyond them is never matched.
        Cursor  c  = dbReader.query("device", new String[] { "_id",
        		                                             "dev_uid",
        		                                             "dev_interval"}, null, null, null, null, "_id LIMIT "+4);
        String dev_uid;
        int dev_interval;
        // Stops at the first row whose dev_uid equals the requested UID, ignoring case. If no row
        // matches, mDev_interval keeps whatever value it already had, -1 on first use.
        while (c.moveToNext()) {
        	c.getLong(0);
        	dev_uid 	 = c.getString(1);
        	dev_interval = c.getInt(2);

            // A row with a null dev_uid would throw here.
            if(dev_uid.equalsIgnoreCase(devUID)) {  	
            	mDev_interval = dev_interval;
            	break;
            }
        }	
        
		// Only an interval of exactly 0 checks the push switch. Any other value, including the
		// default -1, leaves it unchecked.
		if(mDev_interval==0) {
			switch_Push_messaging_service.setChecked(true);
		} else {
			switch_Push_messaging_service.setChecked(false);
		}
		
		btnOK = (Button)this.findViewById(R.id.btnOK);
		btnCancel = (Button)this.findViewById(R.id.btnCancel);
		

		btnOK.setOnClickListener(btnOKOnClickListener);
		btnCancel.setOnClickListener(btnCancelOnClickListener);
		
		// Runs last, after every view field is assigned and both buttons have listeners.
		initGetSetting();
	}
	
	/**
	 * Shared toggle for the custom switch buttons. The on/off state lives only in the view tag,
	 * stored as "true" or "false", and the background drawable is swapped to match.
	 */
	private View.OnClickListener switch_button_click = new View.OnClickListener() {	
		@Override
		public void onClick(View v) {
			// Anything other than "true" counts as off, so the first click on a Boolean(false) tag
			// turns the button on.
			if(v.getTag().toString().equals("true")) {
				v.setTag("false");
				v.setBackgroundResource(R.drawable.btn_switch_off);
			} else {
				v.setTag("true");
				v.setBackgroundResource(R.drawable.btn_switch_on);
			}
		}
	};
	

	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// quit(false) runs first. The event is still passed to super afterwards, so the default
		// back handling also takes place.
		case KeyEvent.KEYCODE_BACK:
			quit(false);
			break;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// This reads the orientation from the current resources rather than from newConfig.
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
	
}
