/*
 * Edits one paired alarm sensor attached to a camera. onCreate reads the sensor's ID, name and
 * index plus the camera UUID and UID from the intent extras. It finds the matching camera in
 * MainActivity.CameraList, registering as its listener, and the matching device in
 * MainActivity.DeviceList. It then fills the form and derives the type label and devType code from
 * the ID. The spinner records its position in mPosition; OK checks the nickname, maps that
 * position to a level and sends an edit request to the camera before closing, and onDestroy
 * unregisters the listener.
 */
package com.tutk.NeoP2PCamGuard;

import android.app.Activity;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.ralbezo.alarmcam.R;
import com.tutk.IOTC.AVIOCTRLDEFs;
import com.tutk.IOTC.Camera;
import com.tutk.IOTC.IRegisterIOTCListener;

public class EditDeviceSecurityActivity extends Activity implements IRegisterIOTCListener {

	private DeviceInfo mDevice;
	private MyCamera mCamera = null;
	/**
	 * Code sent in the edit request, set from the sensor type character; it stays 0 for remote
	 * controls, types 7 and B, and any character not listed.
	 */
	private byte devType = 0;

	private Spinner spinSensitivity;
	private TextView edtID;
	private EditText edtName;
	private TextView txtLocation;
	private TextView txtType;
	private LinearLayout linSensitivity;
	private LinearLayout linSetSensitivity;

	/**
	 * These keep the values from the extras so the OK handler sends the original ID and index;
	 * only the nickname is taken from the editable field.
	 */
	private int info_nIndex;
	private String info_szDevName;
	private String info_szDevID;
	
	/**
	 * Last spinner position, turned into a sensitivity level by the OK handler.
	 */
	private int mPosition = 0;
	
	private final int REQUEST_CODE_GETUID_BY_SCAN_BARCODE = 0;

	private Button btnOK;
	private Button btnCancel;

	private IntentFilter filter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setTitle(getText(R.string.txtEditSensor));
		setContentView(R.layout.edit_device_security);

		Bundle bundle = getIntent().getExtras();
		String devID = bundle.getString("NeoDevNodeInfo_szDevID");
		String devName = bundle.getString("NeoDevNodeInfo_szDevName");
		int dev_nIndex = bundle.getInt("NeoDevNodeInfo_nIndex");
		String devUUID = bundle.getString("dev_uuid");
		String devUID = bundle.getString("dev_uid");

		info_szDevID = devID;
		info_szDevName = devName;
		info_nIndex = dev_nIndex;

		// Both UUID and UID must match, ignoring case, and the first match wins; if none matches,
		// mCamera stays null and OK closes the screen without sending anything.
		for (MyCamera camera : MainActivity.CameraList) {
			if (devUUID.equalsIgnoreCase(camera.getUUID())
					&& devUID.equalsIgnoreCase(camera.getUID())) {
				mCamera = camera;
				mCamera.registerIOTCListener(this);
				break;
			}
		}
		
		for (DeviceInfo dev : MainActivity.DeviceList) {
			if (devUUID.equalsIgnoreCase(dev.UUID)
					&& devUID.equalsIgnoreCase(dev.UID)) {
				mDevice = dev;
				break;
			}
		}
		
		filter = new IntentFilter();
		filter.addAction(EditDeviceSecurityActivity.class.getName());
		

		edtID = (TextView) this.findViewById(R.id.txtDeviceID);
		edtName =  (EditText) this.findViewById(R.id.edtNickName);
		
		edtID.setText(devID);
		edtName.setText(devName);

		txtLocation = (TextView) this.findViewById(R.id.txtLocation);
		// The location field shows the node index as a plain number.
		txtLocation.setText(String.valueOf(dev_nIndex));

		txtType = (TextView) this.findViewById(R.id.txtType);
		linSensitivity = (LinearLayout) this.findViewById(R.id.linSensitivity);
		linSetSensitivity = (LinearLayout) this.findViewById(R.id.linSetSensitivity);
		
		// Both sensitivity rows start hidden and stay hidden unless the IR branch below shows
		// them.
		linSensitivity.setVisibility(View.GONE);
		linSetSensitivity.setVisibility(View.GONE);
		
		// the last character of the device ID encodes the sensor type
		String sType = null;

		// Only 8- or 11-character IDs yield a type character; for an 11-character ID,
		// substring(10, 11) is its eleventh character. Any other length leaves sType null, and the
		// type label is then set to null.
		if(devID.length() == 11 ){
			sType = devID.substring(10, 11);
		}else if(devID.length() == 8 ){
			sType = devID.substring(7, 8);
		}

		
		// Matching ignores case, so "a" is handled like "A"; a character outside the listed ones
		// keeps the raw character as the label.
		if(sType != null && sType.length() > 0){
		if (sType.equalsIgnoreCase("1")
				|| sType.equalsIgnoreCase("2")
				|| sType.equalsIgnoreCase("3")
				|| sType.equalsIgnoreCase("4")
				|| sType.equalsIgnoreCase("8"))
		{
			sType = getString(R.string.txt_Remote_Control);
			devType = 0;
			linSensitivity.setVisibility(View.GONE);
			linSetSensitivity.setVisibility(View.GONE);
			
		} else if (sType.equalsIgnoreCase("5")) //Temperature
		{
			sType = getString(R.string.txt_Temperature_Sensor);
			devType = 4;

			linSensitivity.setVisibility(View.GONE);
			linSetSensitivity.setVisibility(View.GONE);

		} else if (sType.equalsIgnoreCase("6"))
		{
			sType = getString(R.string.txt_Door_Contact);
			devType = 3;
			linSensitivity.setVisibility(View.GONE);
			linSetSensitivity.setVisibility(View.GONE);
			
		} else if (sType.equalsIgnoreCase("7")) //reserved
		{
			sType = getString(R.string.txt_Reserved);
			linSensitivity.setVisibility(View.GONE);
			linSetSensitivity.setVisibility(View.GONE);
		
		}else if (sType.equalsIgnoreCase("9"))
		{
			sType = getString(R.string.txt_Smoke_Sensor);
			devType = 2;
			linSensitivity.setVisibility(View.GONE);
			linSetSensitivity.setVisibility(View.GONE);
			
		}else  if (sType.equalsIgnoreCase("A")) //IR
		{
			sType = getString(R.string.txt_IR_Sensor);
			devType = 1;
			// IR is the only type whose sensitivity rows become visible.
			linSensitivity.setVisibility(View.VISIBLE);
			linSetSensitivity.setVisibility(View.VISIBLE);
			
		}else if (sType.equalsIgnoreCase("B"))
		{
			sType = getString(R.string.txt_Gas_Sensor);
			linSensitivity.setVisibility(View.GONE);
			linSetSensitivity.setVisibility(View.GONE);
	
		}else if (sType.equalsIgnoreCase("C"))
		{
			sType = getString(R.string.txt_Wireless_Socket);
			devType = 12;
			linSensitivity.setVisibility(View.GONE);
			linSetSensitivity.setVisibility(View.GONE);
		
		}else if (sType.equalsIgnoreCase("D"))
		{
			sType = getString(R.string.txt_Siren_Alarm);
			devType = 13;
			linSensitivity.setVisibility(View.GONE);
			linSetSensitivity.setVisibility(View.GONE);
	
		}
		}
		
		txtType.setText(sType);
		
		btnOK = (Button) this.findViewById(R.id.btnOK);
		btnOK.setOnClickListener(btnOKOnClickListener);

		btnCancel = (Button) this.findViewById(R.id.btnCancel);
		btnCancel.setOnClickListener(btnCancelOnClickListener);
		
		spinSensitivity = (Spinner) findViewById(R.id.spinSensitivity);
		initSensitivity();
		
		// The keyboard stays hidden when the screen opens.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}
	
	
	
	/**
	 * The spinner starts at entry 0. mPosition keeps the latest choice, and OK maps it to a
	 * level.
	 */
	public void initSensitivity(){
		ArrayAdapter <CharSequence>adapterSensitivity = ArrayAdapter.createFromResource(this, R.array.sensitivity, android.R.layout.simple_spinner_item);
		adapterSensitivity.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinSensitivity.setAdapter(adapterSensitivity);
		spinSensitivity.setSelection(0);
		spinSensitivity.setEnabled(true);
		spinSensitivity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				mPosition = position;
				
			}
			@Override
			public void onNothingSelected(AdapterView<?> parent) {}
		});
	}

	private View.OnClickListener btnOKOnClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			
			String dev_nickname = edtName.getText().toString();

			// An empty nickname shows a warning and keeps the screen open; a name of only spaces
			// has nonzero length and passes.
			if (dev_nickname.length() == 0) {
				MainActivity.showAlert(EditDeviceSecurityActivity.this,
						getText(R.string.tips_warning),
						getText(R.string.tips_camera_name),
						getText(R.string.ok));

			} else {
				int nSensitivity = 0;
				
				// Spinner positions map to odd levels: 0 gives 1, 1 gives 3, 2 gives 5, 3 gives 7,
				// so the third entry sends 5; any other position leaves 0.
				if(mPosition == 0)
				{
					nSensitivity = 1;
				}else if(1 == mPosition)
				{
					nSensitivity = 3;
				}else if(2 == mPosition)
				{
					nSensitivity = 5;
				}else if(3 == mPosition)
				{
					nSensitivity = 7;
				}
				
				// The payload carries the ID with all whitespace removed ("12 34" becomes "1234"),
				// the new nickname, info_nIndex in two places, devType and the level.
				if (mCamera != null)
					mCamera.sendIOCtrl(
							0,
							1096,
							AVIOCTRLDEFs.SMsgAVIoctrlEditNeoDevReq
									.parseContent(0,
											info_szDevID.replaceAll("\\s+", ""),
											dev_nickname,
											info_nIndex, 0, 0, 0,devType,info_nIndex,nSensitivity));
				
				// The screen closes right after the send call without waiting for a reply; the
				// listener callbacks below do nothing with replies.
				EditDeviceSecurityActivity.this.finish();
			}
		}
	};

	private View.OnClickListener btnCancelOnClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			EditDeviceSecurityActivity.this.finish();
		}
	};

	@Override
	protected void onDestroy() {
		// Pairs with registerIOTCListener in onCreate; without it this finished activity would
		// stay registered on a camera held in MainActivity.CameraList.
		super.onDestroy();
		if (mCamera != null)
			mCamera.unregisterIOTCListener(this);
	}

	/**
	 * Every listener callback is empty, so frames, session changes and IO control data from the
	 * camera have no effect on this screen.
	 */
	@Override
	public void receiveFrameData(Camera camera, int avChannel, Bitmap bmp) {
	}

	@Override
	public void receiveFrameInfo(Camera camera, int avChannel, long bitRate,
			int frameRate, int onlineNm, int frameCount,
			int incompleteFrameCount) {
	}

	@Override
	public void receiveSessionInfo(Camera camera, int resultCode) {
	}

	@Override
	public void receiveIOCtrlData(Camera camera, int avChannel, int avIOCtrlMsgType, byte[] data) {
	}


	@Override
	public void receiveChannelInfo(Camera camera, int avChannel, int resultCode) {
		
	}

}
