package com.tutk.NeoP2PCamGuard;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;
import com.tutk.IOTC.AVIOCTRLDEFs.SEMailAddress;
import com.tutk.IOTC.AVIOCTRLDEFs.SMsgAVIoctrlSetGuardReq;
import com.tutk.IOTC.AVIOCTRLDEFs.SMsgAVIoctrlSetSensorDevReq;
import com.tutk.IOTC.AVIOCTRLDEFs.SNeoDevStore;
import com.tutk.IOTC.AVIOCTRLDEFs.SSensorStatus;
import com.tutk.IOTC.IRegisterIOTCListener;

/**
 * Alarm settings screen. OK collects every sensor, motion, sound, mail, recording, push and cloud
 * setting from the widgets and sends it to mCamera as one batch of IO control requests. Cancel
 * sends nothing.
 */
public class AlarmSettingActivity extends Activity implements IRegisterIOTCListener{

   
	private MyCamera mCamera;
	/**
	 * This is static and starts at -1. The OK handler sets it to 0 or -1 from the push switch.
	 */
	public static int mDev_interval = -1;
	private DeviceInfo mDevice;
	
	private Spinner Thermal_Sensor_Detection_preset1;   
	private Spinner Thermal_Sensor_Detection_Socket1;
	private Switch Thermal_Sensor_Detection1;
	private Spinner Thermal_Sensor_Detection_preset2;   
	private Spinner Thermal_Sensor_Detection_Socket2;
	private Switch Thermal_Sensor_Detection2;
	private Spinner Thermal_Sensor_Detection_preset3;   
	private Spinner Thermal_Sensor_Detection_Socket3;
	private Switch Thermal_Sensor_Detection3;
	private Spinner Thermal_Sensor_Detection_preset4;   
	private Spinner Thermal_Sensor_Detection_Socket4;
	private Switch Thermal_Sensor_Detection4;
	
	private Spinner Smoke_Sensor_Detection_preset1;   
	private Spinner Smoke_Sensor_Detection_Socket1;
	private Switch Smoke_Sensor_Detection1;
	private Spinner Smoke_Sensor_Detection_preset2;   
	private Spinner Smoke_Sensor_Detection_Socket2;
	private Switch Smoke_Sensor_Detection2;
	private Spinner Smoke_Sensor_Detection_preset3;   
	private Spinner Smoke_Sensor_Detection_Socket3;
	private Switch Smoke_Sensor_Detection3;
	private Spinner Smoke_Sensor_Detection_preset4;   
	private Spinner Smoke_Sensor_Detection_Socket4;
	private Switch Smoke_Sensor_Detection4;
	
	private Spinner Magnetic_Sensor_Detection_preset1;   
	private Spinner Magnetic_Sensor_Detection_Socket1;
	private Switch Magnetic_Sensor_Detection1;
	private Spinner Magnetic_Sensor_Detection_preset2;   
	private Spinner Magnetic_Sensor_Detection_Socket2;
	private Switch Magnetic_Sensor_Detection2;
	private Spinner Magnetic_Sensor_Detection_preset3;   
	private Spinner Magnetic_Sensor_Detection_Socket3;
	private Switch Magnetic_Sensor_Detection3;
	private Spinner Magnetic_Sensor_Detection_preset4;   
	private Spinner Magnetic_Sensor_Detection_Socket4;
	private Switch Magnetic_Sensor_Detection4;
	
	private Spinner SOS_Detection_preset;   
	private Spinner SOS_Detection_Socket;
	
	private Switch switchSafeArming;
	private Spinner move_Detection_preset;   
	private Spinner move_Detection_Socket;
	private Spinner move_Detection;
	private Button Thermal_Sensor_Detection_Switch_button1;
	private Button Thermal_Sensor_Detection_Switch_button2;
	private Button Thermal_Sensor_Detection_Switch_button3;
	private Button Thermal_Sensor_Detection_Switch_button4;
	private Button Smoke_Sensor_Detection_Switch_button1;
	private Button Smoke_Sensor_Detection_Switch_button2;
	private Button Smoke_Sensor_Detection_Switch_button3;
	private Button Smoke_Sensor_Detection_Switch_button4;
	private Button Magnetic_Sensor_Detection_Switch_button1;
	private Button Magnetic_Sensor_Detection_Switch_button2;
	private Button Magnetic_Sensor_Detection_Switch_button3;
	private Button Magnetic_Sensor_Detection_Switch_button4;
	private Button SOS_Detection_Switch_button;
	private Button move_Detection_Switch_button;
	private Button sound_Detection_Switch_button;
	private Spinner spinMinimumTemperature;
	private Spinner spinMaximumTemperature;
	private Spinner spinTemperatureAlert;
	
	private Spinner sound_Detection_preset;   
	private Spinner sound_Detection_Socket;
	private Spinner sound_Detection;
	private Switch switch_Alarm_linkage;
	
	private EditText Addressee_edit1,Addressee_edit2,Addressee_edit3,Addressee_edit4;
	
	private Switch switch_Alarm_recording_sd_card;
	
	private Switch switch_Push_messaging_service;
	
	private Switch switch_cloud_save_service;
	
	public SNeoAlarmSystemData sNeoAlarmSystemData = null;
	
	private com.tutk.NeoP2PCamGuard.ThreadTPNS thread;
	
	/**
	 * Sends six requests in a fixed order: four 1062 sensor groups (SOS, thermal, smoke,
	 * magnetic), then the 1058 guard request, then the 1062 temperature group. Every slot mixes
	 * widget state with stored data from mCamera.sNeoAlarmSystemData. That data must be filled in
	 * before OK is pressed: sSOSInfo[0], sPIRInfo, sSmokeInfo and sDoorInfo at indexes 0 to 3,
	 * sMotionInfo, sSoundInfo and sTemperatureInfo[0], each with non-null szDevID and szDevName.
	 */
	private View.OnClickListener btnOKOnClickListener = new View.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			// With no camera nothing is sent, but the handler still ends with quit(true).
			if(mCamera!= null){
				
				// Only slot 0 is marked enabled, which matches the count of 1 sent for this group.
				int[] enabled = new int[4];
				enabled[0] = 1;
				enabled[1] = 0;
				enabled[2] = 0;
				enabled[3] = 0;				
																																	 
				SSensorStatus[] sensorStatus = new SSensorStatus[4];
				
				for(int i=0;i<sensorStatus.length;i++){
					byte[] tempDevID;
					byte[] tempDevName;
					SNeoDevStore tempSNeoDevStore;
					
					// Each slot starts all zero with a null devID. Both branches below replace
					// devID.
					sensorStatus[i] = new SSensorStatus(0, 0, 0, 0, null);
					
					if(i==0){
						// The activation state comes from the button's tag, not the Switch. Tags
						// must be set before OK is pressed, because a null tag throws here. Only
						// the exact text "true" counts as on, and any other tag is sent as 0.
						if(SOS_Detection_Switch_button.getTag().toString().equals("true")){
							sensorStatus[i].nActivated = 1;
						}else{
							sensorStatus[i].nActivated = 0;
						}
						// getSelectedItemPosition returns -1 when nothing is selected, and that -1
						// is sent unchanged as the preset or outlet.
						sensorStatus[i].nCamPreset = SOS_Detection_preset.getSelectedItemPosition();
						sensorStatus[i].nLinkOutlet = SOS_Detection_Socket.getSelectedItemPosition();
						// Pairing is copied from stored data and never from the widgets, so OK
						// cannot change whether a sensor is paired.
						sensorStatus[i].nPaired = mCamera.sNeoAlarmSystemData.sSOSInfo[i].nPaired;
					
						tempDevID = new byte[4];
						if (mCamera.sNeoAlarmSystemData.sSOSInfo[i].sNeoDevStore.szDevID.length() < 0) {
							for (int j = 0; j < 4; j++) {
								String Nul = mCamera.sNeoAlarmSystemData.sSOSInfo[i].sNeoDevStore.szDevID.replaceAll("\\s+","").substring(j * 2, j * 2 + 2);
								tempDevID[j] = (byte) (Integer.parseInt(Nul, 16) & 0xFF);
							}
						} else {
							tempDevID[0] = 0;
							tempDevID[1] = 0;
							tempDevID[2] = 0;
							tempDevID[3] = 0;
						}
						// Name bytes use the platform default charset. A multi-byte character
						// makes the array longer than length(). An empty name is sent as one zero
						// byte, so the array is never empty.
						if (mCamera.sNeoAlarmSystemData.sSOSInfo[i].sNeoDevStore.szDevName.length() > 0) {
							tempDevName = new byte[mCamera.sNeoAlarmSystemData.sSOSInfo[i].sNeoDevStore.szDevName
									.getBytes().length];
							tempDevName = mCamera.sNeoAlarmSystemData.sSOSInfo[i].sNeoDevStore.szDevName.getBytes();
						} else {
							tempDevName = new byte[1];
							tempDevName[0] = 0;
						}
						// nIndex carries over from stored data. The last three constructor
						// arguments are 0 here; only the temperature slot passes values in the
						// last two.
						tempSNeoDevStore = new SNeoDevStore(tempDevID, tempDevName,
												mCamera.sNeoAlarmSystemData.sSOSInfo[i].sNeoDevStore.nIndex, 0, 0, 0);
						sensorStatus[i].devID = tempSNeoDevStore;
					}else{
						sensorStatus[i].nActivated = 0;
						sensorStatus[i].nCamPreset = 0;
						sensorStatus[i].nLinkOutlet = 0;
						sensorStatus[i].nPaired = 0;
						
						// Each unused slot gets a one-byte "0" ID and name with index 0, so no
						// slot keeps the null devID it was created with.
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
				// Group 0 with count 1. Only slot 0 comes from the SOS widgets, which matches
				// enabled = {1,0,0,0}. Slots 1 to 3 are placeholders so the array still has four
				// entries.
				mCamera.sendIOCtrl(0, 1062,
						SMsgAVIoctrlSetSensorDevReq.parseContent(0,
								0, 
								1, 
								enabled, 
								sensorStatus));
				
				
				// The enabled flags come from the Switches, while nActivated comes from the button
				// tags. The two are filled separately and sent as separate fields.
				int[] Thermalenabled = new int[4];
				if(Thermal_Sensor_Detection1.isChecked()){ Thermalenabled[0] = 1; }else{ Thermalenabled[0] = 0; }
				if(Thermal_Sensor_Detection2.isChecked()){ Thermalenabled[1] = 1; }else{ Thermalenabled[1] = 0; }
				if(Thermal_Sensor_Detection3.isChecked()){ Thermalenabled[2] = 1; }else{ Thermalenabled[2] = 0; }
				if(Thermal_Sensor_Detection4.isChecked()){ Thermalenabled[3] = 1; }else{ Thermalenabled[3] = 0; }
						
																																	 
				// All four slots are created first, so each one below only overwrites fields.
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
				// The thermal row fields are filled from sPIRInfo, index for index.
				ThermalsensorStatus[0].nPaired = mCamera.sNeoAlarmSystemData.sPIRInfo[0].nPaired;
				byte[] tempDevID;
				tempDevID = new byte[4];
				if (mCamera.sNeoAlarmSystemData.sPIRInfo[0].sNeoDevStore.szDevID.length() < 0) {
					for (int j = 0; j < 4; j++) {
						String str = mCamera.sNeoAlarmSystemData.sPIRInfo[0].sNeoDevStore.szDevID;
						String Nul = mCamera.sNeoAlarmSystemData.sPIRInfo[0].sNeoDevStore.szDevID.replaceAll("\\s+","").substring(j * 2, j * 2 + 2);
						tempDevID[j] = (byte) (Integer.parseInt(Nul, 16) & 0xFF);
					}
				} else {
					tempDevID[0] = 0;
					tempDevID[1] = 0;
					tempDevID[2] = 0;
					tempDevID[3] = 0;
				}
				byte[] tempDevName;
				if (mCamera.sNeoAlarmSystemData.sPIRInfo[0].sNeoDevStore.szDevName.length() > 0) {
					tempDevName = new byte[mCamera.sNeoAlarmSystemData.sPIRInfo[0].sNeoDevStore.szDevName
							.getBytes().length];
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
				
				byte[] tempDevID1;
				tempDevID1 = new byte[4];
				if (mCamera.sNeoAlarmSystemData.sPIRInfo[1].sNeoDevStore.szDevID.length() < 0) {
					for (int j = 0; j < 4; j++) {
						String Nul = mCamera.sNeoAlarmSystemData.sPIRInfo[1].sNeoDevStore.szDevID.replaceAll("\\s+","").substring(j * 2, j * 2 + 2);
						tempDevID1[j] = (byte) (Integer.parseInt(Nul, 16) & 0xFF);
					}
				} else {
					tempDevID1[0] = 0;
					tempDevID1[1] = 0;
					tempDevID1[2] = 0;
					tempDevID1[3] = 0;
				}
				byte[] tempDevName1;
				if (mCamera.sNeoAlarmSystemData.sPIRInfo[1].sNeoDevStore.szDevName.length() > 0) {
					tempDevName1 = new byte[mCamera.sNeoAlarmSystemData.sPIRInfo[1].sNeoDevStore.szDevName
							.getBytes().length];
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
				if (mCamera.sNeoAlarmSystemData.sPIRInfo[2].sNeoDevStore.szDevID.length() < 0) {
					for (int j = 0; j < 4; j++) {
						String Nul = mCamera.sNeoAlarmSystemData.sPIRInfo[2].sNeoDevStore.szDevID.replaceAll("\\s+","").substring(j * 2, j * 2 + 2);
						tempDevID2[j] = (byte) (Integer.parseInt(Nul, 16) & 0xFF);
					}
				} else {
					tempDevID2[0] = 0;
					tempDevID2[1] = 0;
					tempDevID2[2] = 0;
					tempDevID2[3] = 0;
				}
				byte[] tempDevName2;
				if (mCamera.sNeoAlarmSystemData.sPIRInfo[2].sNeoDevStore.szDevName.length() > 0) {
					tempDevName2 = new byte[mCamera.sNeoAlarmSystemData.sPIRInfo[2].sNeoDevStore.szDevName
							.getBytes().length];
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
				if (mCamera.sNeoAlarmSystemData.sPIRInfo[3].sNeoDevStore.szDevID.length() < 0) {
					for (int j = 0; j < 4; j++) {
						String Nul = mCamera.sNeoAlarmSystemData.sPIRInfo[3].sNeoDevStore.szDevID.replaceAll("\\s+","").substring(j * 2, j * 2 + 2);
						tempDevID3[j] = (byte) (Integer.parseInt(Nul, 16) & 0xFF);
					}
				} else {
					tempDevID3[0] = 0;
					tempDevID3[1] = 0;
					tempDevID3[2] = 0;
					tempDevID3[3] = 0;
				}
				byte[] tempDevName3;
				if (mCamera.sNeoAlarmSystemData.sPIRInfo[3].sNeoDevStore.szDevName.length() > 0) {
					tempDevName3 = new byte[mCamera.sNeoAlarmSystemData.sPIRInfo[3].sNeoDevStore.szDevName
							.getBytes().length];
					tempDevName3 = mCamera.sNeoAlarmSystemData.sPIRInfo[3].sNeoDevStore.szDevName.getBytes();
				} else {
					tempDevName3 = new byte[1];
					tempDevName3[0] = 0;
				}
				SNeoDevStore tempSNeoDevStore3 = new SNeoDevStore(tempDevID3, tempDevName3,
						mCamera.sNeoAlarmSystemData.sPIRInfo[3].sNeoDevStore.nIndex, 0, 0, 0);
				ThermalsensorStatus[3].devID = tempSNeoDevStore3;
				
				// Group 1 with count 4. The thermal rows are filled from sPIRInfo, so widget row k
				// pairs with sPIRInfo[k-1].
				mCamera.sendIOCtrl(0, 1062,
						SMsgAVIoctrlSetSensorDevReq.parseContent(0,
								1, 
								4, 
								Thermalenabled, 
								ThermalsensorStatus));
				
				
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
				
				tempDevID = new byte[4];
				if (mCamera.sNeoAlarmSystemData.sSmokeInfo[0].sNeoDevStore.szDevID.length() < 0) {
					for (int j = 0; j < 4; j++) {
						String Nul = mCamera.sNeoAlarmSystemData.sSmokeInfo[0].sNeoDevStore.szDevID.replaceAll("\\s+","").substring(j * 2, j * 2 + 2);
						tempDevID[j] = (byte) (Integer.parseInt(Nul, 16) & 0xFF);
					}
				} else {
					tempDevID[0] = 0;
					tempDevID[1] = 0;
					tempDevID[2] = 0;
					tempDevID[3] = 0;
				}
				if (mCamera.sNeoAlarmSystemData.sSmokeInfo[0].sNeoDevStore.szDevName.length() > 0) {
					tempDevName = new byte[mCamera.sNeoAlarmSystemData.sSmokeInfo[0].sNeoDevStore.szDevName
							.getBytes().length];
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
				if (mCamera.sNeoAlarmSystemData.sSmokeInfo[1].sNeoDevStore.szDevID.length() < 0) {
					for (int j = 0; j < 4; j++) {
						String Nul = mCamera.sNeoAlarmSystemData.sSmokeInfo[1].sNeoDevStore.szDevID.replaceAll("\\s+","").substring(j * 2, j * 2 + 2);
						tempDevID1[j] = (byte) (Integer.parseInt(Nul, 16) & 0xFF);
					}
				} else {
					tempDevID1[0] = 0;
					tempDevID1[1] = 0;
					tempDevID1[2] = 0;
					tempDevID1[3] = 0;
				}
				if (mCamera.sNeoAlarmSystemData.sSmokeInfo[1].sNeoDevStore.szDevName.length() > 0) {
					tempDevName1 = new byte[mCamera.sNeoAlarmSystemData.sSmokeInfo[1].sNeoDevStore.szDevName
							.getBytes().length];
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
				if (mCamera.sNeoAlarmSystemData.sSmokeInfo[2].sNeoDevStore.szDevID.length() < 0) {
					for (int j = 0; j < 4; j++) {
						String Nul = mCamera.sNeoAlarmSystemData.sSmokeInfo[2].sNeoDevStore.szDevID.replaceAll("\\s+","").substring(j * 2, j * 2 + 2);
						tempDevID2[j] = (byte) (Integer.parseInt(Nul, 16) & 0xFF);
					}
				} else {
					tempDevID2[0] = 0;
					tempDevID2[1] = 0;
					tempDevID2[2] = 0;
					tempDevID2[3] = 0;
				}
				if (mCamera.sNeoAlarmSystemData.sSmokeInfo[2].sNeoDevStore.szDevName.length() > 0) {
					tempDevName2 = new byte[mCamera.sNeoAlarmSystemData.sSmokeInfo[2].sNeoDevStore.szDevName
							.getBytes().length];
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
				if (mCamera.sNeoAlarmSystemData.sSmokeInfo[3].sNeoDevStore.szDevID.length() < 0) {
					for (int j = 0; j < 4; j++) {
						String Nul = mCamera.sNeoAlarmSystemData.sSmokeInfo[3].sNeoDevStore.szDevID.replaceAll("\\s+","").substring(j * 2, j * 2 + 2);
						tempDevID3[j] = (byte) (Integer.parseInt(Nul, 16) & 0xFF);
					}
				} else {
					tempDevID3[0] = 0;
					tempDevID3[1] = 0;
					tempDevID3[2] = 0;
					tempDevID3[3] = 0;
				}
				if (mCamera.sNeoAlarmSystemData.sSmokeInfo[3].sNeoDevStore.szDevName.length() > 0) {
					tempDevName3 = new byte[mCamera.sNeoAlarmSystemData.sSmokeInfo[3].sNeoDevStore.szDevName
							.getBytes().length];
					tempDevName3 = mCamera.sNeoAlarmSystemData.sSmokeInfo[3].sNeoDevStore.szDevName.getBytes();
				} else {
					tempDevName3 = new byte[1];
					tempDevName3[0] = 0;
				}
				tempSNeoDevStore3 = new SNeoDevStore(tempDevID3, tempDevName3,
										mCamera.sNeoAlarmSystemData.sSmokeInfo[3].sNeoDevStore.nIndex, 0, 0, 0);
				SmokesensorStatus[3].devID = tempSNeoDevStore3;				
																																	 
				// Group 2 with count 4. The smoke rows pair index for index with sSmokeInfo.
				mCamera.sendIOCtrl(0, 1062,
						SMsgAVIoctrlSetSensorDevReq.parseContent(0,
								2, 
								4, 
								Smokeenabled, 
								SmokesensorStatus));
				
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
				// Door slot 0 needs an ID string of at least four characters, or substring throws.
				// An ID that starts with the literal text "null" is sent as four zero bytes, and
				// any other ID is parsed as hex below.
				if (!mCamera.sNeoAlarmSystemData.sDoorInfo[0].sNeoDevStore.szDevID.substring(0, 4).equals("null")) {
					for (int j = 0; j < 4; j++) {
						// With whitespace removed, the ID must hold at least eight hex digits.
						// Fewer throws StringIndexOutOfBoundsException, and a non-hex pair throws
						// NumberFormatException. Neither is caught here, so the handler stops
						// partway and later requests are not sent. Each pair becomes one byte: "0A
						// 1B 2C 3D" gives 0x0A, 0x1B, 0x2C, 0x3D.
						String Nul = mCamera.sNeoAlarmSystemData.sDoorInfo[0].sNeoDevStore.szDevID.replaceAll("\\s+","").substring(j * 2, j * 2 + 2);
						// The mask keeps the value at 0 to 255, and the byte cast wraps anything
						// above 127. "FF" parses to 255 and is stored as -1, while "7F" stays 127.
						tempDevID[j] = (byte) (Integer.parseInt(Nul, 16) & 0xFF);
					}
				} else {
					tempDevID[0] = 0;
					tempDevID[1] = 0;
					tempDevID[2] = 0;
					tempDevID[3] = 0;
				}
				if (mCamera.sNeoAlarmSystemData.sDoorInfo[0].sNeoDevStore.szDevName.length() > 0) {
					tempDevName = new byte[mCamera.sNeoAlarmSystemData.sDoorInfo[0].sNeoDevStore.szDevName
							.getBytes().length];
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
				// Any non-empty ID is parsed here. A string shorter than eight hex digits after
				// whitespace is removed, such as "AB", throws before the magnetic request goes
				// out.
				if (mCamera.sNeoAlarmSystemData.sDoorInfo[1].sNeoDevStore.szDevID.length() > 0) {
					for (int j = 0; j < 4; j++) {
						String Nul = mCamera.sNeoAlarmSystemData.sDoorInfo[1].sNeoDevStore.szDevID.replaceAll("\\s+","").substring(j * 2, j * 2 + 2);
						tempDevID1[j] = (byte) (Integer.parseInt(Nul, 16) & 0xFF);
					}
				} else {
					tempDevID1[0] = 0;
					tempDevID1[1] = 0;
					tempDevID1[2] = 0;
					tempDevID1[3] = 0;
				}
				if (mCamera.sNeoAlarmSystemData.sDoorInfo[1].sNeoDevStore.szDevName.length() > 0) {
					tempDevName1 = new byte[mCamera.sNeoAlarmSystemData.sDoorInfo[1].sNeoDevStore.szDevName
							.getBytes().length];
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
				// Same parsing rule as door slot 1: a non-empty ID needs eight hex digits,
				// otherwise it throws.
				if (mCamera.sNeoAlarmSystemData.sDoorInfo[2].sNeoDevStore.szDevID.length() > 0) {
					for (int j = 0; j < 4; j++) {
						String Nul = mCamera.sNeoAlarmSystemData.sDoorInfo[2].sNeoDevStore.szDevID.replaceAll("\\s+","").substring(j * 2, j * 2 + 2);
						tempDevID2[j] = (byte) (Integer.parseInt(Nul, 16) & 0xFF);
					}
				} else {
					tempDevID2[0] = 0;
					tempDevID2[1] = 0;
					tempDevID2[2] = 0;
					tempDevID2[3] = 0;
				}
				if (mCamera.sNeoAlarmSystemData.sDoorInfo[2].sNeoDevStore.szDevName.length() > 0) {
					tempDevName2 = new byte[mCamera.sNeoAlarmSystemData.sDoorInfo[2].sNeoDevStore.szDevName
							.getBytes().length];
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
				// Same parsing rule as door slots 1 and 2. Door slot 3 is the last one filled
				// before the magnetic group is sent.
				if (mCamera.sNeoAlarmSystemData.sDoorInfo[3].sNeoDevStore.szDevID.length() > 0) {
					for (int j = 0; j < 4; j++) {
						String Nul = mCamera.sNeoAlarmSystemData.sDoorInfo[3].sNeoDevStore.szDevID.replaceAll("\\s+","").substring(j * 2, j * 2 + 2);
						tempDevID3[j] = (byte) (Integer.parseInt(Nul, 16) & 0xFF);
					}
				} else {
					tempDevID3[0] = 0;
					tempDevID3[1] = 0;
					tempDevID3[2] = 0;
					tempDevID3[3] = 0;
				}
				if (mCamera.sNeoAlarmSystemData.sDoorInfo[3].sNeoDevStore.szDevName.length() > 0) {
					tempDevName3 = new byte[mCamera.sNeoAlarmSystemData.sDoorInfo[3].sNeoDevStore.szDevName
							.getBytes().length];
					tempDevName3 = mCamera.sNeoAlarmSystemData.sDoorInfo[3].sNeoDevStore.szDevName.getBytes();
				} else {
					tempDevName3 = new byte[1];
					tempDevName3[0] = 0;
				}
				tempSNeoDevStore3 = new SNeoDevStore(tempDevID3, tempDevName3,
										mCamera.sNeoAlarmSystemData.sDoorInfo[3].sNeoDevStore.nIndex, 0, 0, 0);
				MagneticsensorStatus[3].devID = tempSNeoDevStore3;				
																																	 
				// Group 3 with count 4. The magnetic rows pair index for index with sDoorInfo.
				mCamera.sendIOCtrl(0, 1062,
											SMsgAVIoctrlSetSensorDevReq.parseContent(0,
													3, 
													4, 
													Magneticenabled, 
													MagneticsensorStatus));
																
				
				// 1 when the arming switch is checked, 0 otherwise.
				int nGuard = (switchSafeArming.isChecked())?1:0;
								
				// Positions 0 to 11 map to the same number. Any other position, including -1 when
				// nothing is selected, leaves -1, and that is sent as the motion level.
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
			    // Positions 0 to 4 map to the same number, and anything else stays -1. The inner
			    // check repeats the outer one, so position 0 always gives 0.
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
			    // Same mapping as the preset: 0 to 4 pass through, and anything else stays -1.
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
				// The same tag rule as the sensor rows applies: only "true" gives 1, and a null
				// tag throws.
				if(move_Detection_Switch_button.getTag().toString().equals("true")){
					nMove_Detection_Switch = 1;
				}else{
					nMove_Detection_Switch = 0;
				}

				// Motion uses the same slot layout as the sensor groups, but it travels inside the
				// guard request, not a 1062 group.
				SSensorStatus motionInfo = new SSensorStatus(0, 0, 0, 0, null);
				byte[] motionDevID;
				byte[] motionDevName;
				SNeoDevStore motionSNeoDevStore;

				motionDevID = new byte[4];
				// The ID follows the same hex rule as the sensor slots: eight hex digits after
				// whitespace is removed, giving four bytes.
				if (mCamera.sNeoAlarmSystemData.sMotionInfo.sNeoDevStore.szDevID.length() < 0) {
					for (int j = 0; j < 4; j++) {
						String Nul = mCamera.sNeoAlarmSystemData.sMotionInfo.sNeoDevStore.szDevID.replaceAll("\\s+","").substring(j * 2, j * 2 + 2);
						motionDevID[j] = (byte) (Integer.parseInt(Nul, 16) & 0xFF);
					}
				} else {
					motionDevID[0] = 0;
					motionDevID[1] = 0;
					motionDevID[2] = 0;
					motionDevID[3] = 0;
				}
				if (mCamera.sNeoAlarmSystemData.sMotionInfo.sNeoDevStore.szDevName.length() > 0) {
					motionDevName = new byte[mCamera.sNeoAlarmSystemData.sMotionInfo.sNeoDevStore.szDevName
							.getBytes().length];
					motionDevName = mCamera.sNeoAlarmSystemData.sMotionInfo.sNeoDevStore.szDevName.getBytes();
				} else {
					motionDevName = new byte[1];
					motionDevName[0] = 0;
				}
				motionSNeoDevStore = new SNeoDevStore(motionDevID, motionDevName,
										mCamera.sNeoAlarmSystemData.sMotionInfo.sNeoDevStore.nIndex, 0, 0, 0);
				// Pairing and device details come from sMotionInfo. Preset, outlet and activation
				// come from the widgets above.
				motionInfo.nPaired = mCamera.sNeoAlarmSystemData.sMotionInfo.nPaired;
				motionInfo.nCamPreset = nMove_Detection_preset;
				motionInfo.nLinkOutlet = nMove_Detection_Socket;
				motionInfo.nActivated = nMove_Detection_Switch;
				motionInfo.devID = motionSNeoDevStore;

					// Same rule as the motion level: positions 0 to 11 pass through, and anything
					// else is sent as -1.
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
				    // Positions 0 to 4 pass through, and anything else stays -1.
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
				    // Same mapping as the sound preset.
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
					// Only the tag text "true" turns sound detection on.
					if(sound_Detection_Switch_button.getTag().toString().equals("true")){
						nSound_Detection_Switch_button = 1;
					}else{
						nSound_Detection_Switch_button = 0;
					}		
			 
																											
					// The sound slot is built like the motion slot and is also sent only inside
					// the guard request.
					SSensorStatus soundInfo = new SSensorStatus(0, 0, 0, 0, null);	
					byte[] tempDevID5;
					byte[] tempDevName5;
					SNeoDevStore tempSNeoDevStore5;
					
					tempDevID5 = new byte[4];
					if (mCamera.sNeoAlarmSystemData.sSoundInfo.sNeoDevStore.szDevID.length() < 0) {
						for (int j = 0; j < 4; j++) {
							String Nul = mCamera.sNeoAlarmSystemData.sSoundInfo.sNeoDevStore.szDevID.substring(j * 2, j * 2 + 2);
							tempDevID5[j] = (byte) (Integer.parseInt(Nul, 16) & 0xFF);
						}
					} else {
						tempDevID5[0] = 0;
						tempDevID5[1] = 0;
						tempDevID5[2] = 0;
						tempDevID5[3] = 0;
					}
					if (mCamera.sNeoAlarmSystemData.sSoundInfo.sNeoDevStore.szDevName.length() > 0) {
						tempDevName5 = new byte[mCamera.sNeoAlarmSystemData.sSoundInfo.sNeoDevStore.szDevName
								.getBytes().length];
						tempDevName5 = mCamera.sNeoAlarmSystemData.sSoundInfo.sNeoDevStore.szDevName.getBytes();
					} else {
						tempDevName5 = new byte[1];
						tempDevName5[0] = 0;
					}
					tempSNeoDevStore5 = new SNeoDevStore(tempDevID5, tempDevName5,
											mCamera.sNeoAlarmSystemData.sSoundInfo.sNeoDevStore.nIndex, 0, 0, 0);
					// Pairing comes from sSoundInfo. The other fields come from the widgets.
					soundInfo.nPaired = mCamera.sNeoAlarmSystemData.sSoundInfo.nPaired;

					soundInfo.nCamPreset = nSound_Detection_preset;
					soundInfo.nLinkOutlet = nSound_Detection_Socket;
					soundInfo.nActivated = nSound_Detection_Switch_button;
					soundInfo.devID = tempSNeoDevStore5;
					
				   //警报联动加载报警(linkage)
				   int nAlarm = (switch_Alarm_linkage.isChecked())?1:0;

				   //发送邮件
				   int nSendEmail = 0;
				   // All four address slots are always sent. Each field is trimmed and converted
				   // with the default charset, so an empty field gives a zero-length array, not
				   // null.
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
						// This is set before the thread start, the database write and the 1058
						// request, since all three depend on it. It is 0 when push is on and -1
						// when off. The field is static, so the last value stays visible to other
						// instances in the same process.
						mDev_interval = 0;
					} else {
						mDev_interval = -1;
					}

					// The field holds only the most recent thread, and a new one is started on
					// every OK press using the device UID.
					thread = new ThreadTPNS(AlarmSettingActivity.this, mDevice.UID,0);   
					thread.start();

					DatabaseManager mDatabase = new DatabaseManager(AlarmSettingActivity.this);
					// The push interval is stored by the device's DBID, so mDevice must be set
					// before OK is pressed.
					mDatabase.updateDeviceInfoByDBID_interval(mDevice.DBID, mDev_interval);
					
				   //Cloud Save Service
					int nCloud_Save_Service = (switch_cloud_save_service.isChecked())?1:0;					
					
				   // The guard request bundles arming, motion and sound levels, their slot data,
				   // linkage, mail, SD recording, the push interval and cloud save. mDev_interval
				   // must already be set above, because the same value is written to the database
				   // and sent here.
				   mCamera.sendIOCtrl(0, 1058,
						   SMsgAVIoctrlSetGuardReq.parseContent(0,nGuard,nMotionDetect,motionInfo,nSoundDetect,
								   soundInfo,nAlarm,nSendEmail,mailGroupAddress,nRecording_sd_card,mDev_interval,nCloud_Save_Service));

			   //温度(temperature)
					
					spinTemperatureAlert.getSelectedItemPosition();
					
	  				/*spinMinimumTemperature --->minimum*/
					int nTmintemperature = spinMinimumTemperature.getSelectedItemPosition();
					
					
					/*spinMaximumTemperature --->maximum*/
	  				int nTmaxtemperature = spinMaximumTemperature.getSelectedItemPosition()+18;
					
					
					// Only slot 0 is enabled, which matches the count of 1 for group 4.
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
						// is stored in sTemperatureInfo[0]. Only its index and the range below
						// come from stored data or the widgets.
						temperatureStatus[i].nActivated = 0;
						temperatureStatus[i].nCamPreset = 0;
						temperatureStatus[i].nLinkOutlet = 0;
						temperatureStatus[i].nPaired = 0;
					
						tempDevID4 = new byte[4];
						if (mCamera.sNeoAlarmSystemData.sTemperatureInfo[i].sNeoDevStore.szDevID.length() < 0) {
							for (int j = 0; j < 4; j++) {
								String Nul = mCamera.sNeoAlarmSystemData.sTemperatureInfo[i].sNeoDevStore.szDevID.replaceAll("\\s+","").substring(j * 2, j * 2 + 2);
								tempDevID4[j] = (byte) (Integer.parseInt(Nul, 16) & 0xFF);
							}
						} else {
							tempDevID4[0] = 0;
							tempDevID4[1] = 0;
							tempDevID4[2] = 0;
							tempDevID4[3] = 0;
						}
						if (mCamera.sNeoAlarmSystemData.sTemperatureInfo[i].sNeoDevStore.szDevName.length() > 0) {
							tempDevName4 = new byte[mCamera.sNeoAlarmSystemData.sTemperatureInfo[i].sNeoDevStore.szDevName
									.getBytes().length];
							tempDevName4 = mCamera.sNeoAlarmSystemData.sTemperatureInfo[i].sNeoDevStore.szDevName.getBytes();
						} else {
							tempDevName4 = new byte[1];
							tempDevName4[0] = 0;
						}
						// Only this slot carries the temperature range. The minimum is the spinner
						// position as is (position 5 gives 5). The maximum is the position plus 18
						// (position 0 gives 18, position 7 gives 25). Changing either spinner's
						// item list shifts the values sent.
						tempSNeoDevStore4 = new SNeoDevStore(tempDevID4, tempDevName4,
								mCamera.sNeoAlarmSystemData.sTemperatureInfo[i].sNeoDevStore.nIndex, 0, nTmintemperature, nTmaxtemperature);
						temperatureStatus[i].devID = tempSNeoDevStore4;
					}else{
						// The trailing temperature slots are zero placeholders with a one-byte "0"
						// ID and name, so the array has four non-null devIDs.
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
				// Group 4 with count 1 is sent after the guard request. Only slot 0 carries data,
				// and enabled marks only that slot.
				mCamera.sendIOCtrl(0, 1062,
						SMsgAVIoctrlSetSensorDevReq.parseContent(0,
								4, 
								1, 
								temperatureenabled, 
								temperatureStatus));
				
							
				}
			// This runs on every OK press, whether or not the requests above were built.
			quit(true);
		}
	};
	
	/**
	 * Cancel sends no requests and leaves mDev_interval and the database untouched.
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
