package com.tutk.NeoP2PCamGuard;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.TextView;
import com.tutk.IOTC.IRegisterIOTCListener;
import com.tutk.IOTC.Packet;

/**
 * Screen for the camera's alarm-system settings. Raw device packets reach it as handler messages
 * whose Bundle holds the payload under "data", and the message code picks which layout is decoded.
 */
public class AlarmSettingActivity extends Activity implements IRegisterIOTCListener {
	private MyCamera mCamera;
	
	private IOTCProgressDialog ProgressDialog = null;
	
	private TextView txtTemperatureShow = null;
	
	/**
	 * Filled by the 1057 report. It is created on the first report, and each later report
	 * overwrites its fields.
	 */
	public SNeoAlarmSystemData sNeoAlarmSystemData = null;
	
	/**
	 * Created with no Looper, so it binds to the thread that builds the activity; that is why
	 * handleMessage can touch views directly.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) { 			
			Bundle bundle;
			byte[] data;
			// Scratch space used only by the 1065 case, which resets nLen before use.
			int[] enable = new int[4];
			int nLen = 12;

			bundle = msg.getData();
			
			data = bundle.getByteArray("data");
			

			// Each case reads fixed offsets without checking the payload length. In the 1057 and
			// 1065 cases a short payload makes System.arraycopy throw instead of being skipped.
			switch (msg.what)  {
				
				// alarm system settings reported by the device
				case 1057:
				{
					// Byte layout: 0 channel, 4 guard, 8 motion detect, 12-27 motion status, 28
					// ID, 32 name (24 bytes), 56-71 index and temperatures. The sound block
					// follows from 72. Then 136 alarm, 140 e-mail, 144-415 contacts, 416 SD
					// recording, 420 push and 424 cloud save. At least 424 bytes are required, and
					// 428 with cloud save.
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
					
					SSensorStatus ssMotionDetect = null;
					SSensorStatus ssSoundInfo = null;
					
					int nGuard = 0;
					int nAlarm = 0;
					int nSendEmail = 0;
					int nCloudSave = 0;
					int nAlarmSDRec = 0;
					int nPushNotify = 0;
					
					// Writes go to the activity's own sNeoAlarmSystemData, not to
					// mCamera.sNeoAlarmSystemData, which case 1065 updates.
					if(sNeoAlarmSystemData == null)
						sNeoAlarmSystemData = new SNeoAlarmSystemData();
					
					System.arraycopy(data, 0, nCh, 0, 4);
					nGuard = Packet.byteArrayToInt_Little(data, 4);;
					// Only the exact value 1 counts as on; 0 or any other value, e.g. 2 or -1,
					// gives false. Every flag below follows the same rule.
					if ( 1 == nGuard ){
						sNeoAlarmSystemData.bGuard = true;
					} else {
						sNeoAlarmSystemData.bGuard = false;
					}					
					
					System.arraycopy(data, 8, nSensorStatus, 0, 4);
					
					sNeoAlarmSystemData.nMotionDetect = Packet.byteArrayToInt_Little(nSensorStatus);
					
					ssMotionDetect = new SSensorStatus();
					ssMotionDetect.nPaired = Packet.byteArrayToInt_Little(data, 12);
					ssMotionDetect.nCamPreset = Packet.byteArrayToInt_Little(data, 16);
					ssMotionDetect.nLinkOutlet = Packet.byteArrayToInt_Little(data, 20);
					ssMotionDetect.nActivated = Packet.byteArrayToInt_Little(data, 24);
					
					sNeoAlarmSystemData.sMotionInfo = ssMotionDetect;
					
					// A fresh store replaces the previous one, so no ID, name or temperature
					// carries over from an earlier report.
					sNeoAlarmSystemData.sMotionInfo.sNeoDevStore = new SNeoDevStore();
					
					System.arraycopy(data, 28, szDevID, 0, 4);
					System.arraycopy(data, 32, szDevName, 0, 24);
					
					String sMessage = "";
					// Renders the 4 ID bytes as two-digit lowercase hex separated by single
					// spaces, with none trailing. For example, bytes 0x0A 0xFF 0x00 0x3C give "0a
					// ff 00 3c". The & 0xff stops a negative byte from printing as "ffffffff".
					for(int j = 0;j < szDevID.length;j++) {
						if(j != szDevID.length - 1) {
							sMessage = sMessage + ( (Integer.toHexString(szDevID[j] & 0xff).length() == 1) ? ("0" + Integer.toHexString(szDevID[j] & 0xff) + " " ) : (Integer.toHexString(szDevID[j] & 0xff) + " " ) );
						} else {
							sMessage = sMessage + ( (Integer.toHexString(szDevID[j] & 0xff).length() == 1) ? ("0" + Integer.toHexString(szDevID[j] & 0xff) ) : (Integer.toHexString(szDevID[j] & 0xff)  ) );
						}
					}
		    		
					sNeoAlarmSystemData.sMotionInfo.sNeoDevStore.szDevID = sMessage;
					
					sNeoAlarmSystemData.sMotionInfo.sNeoDevStore.szDevName = getString(szDevName);
					
					sNeoAlarmSystemData.sMotionInfo.sNeoDevStore.nIndex = Packet.byteArrayToInt_Little(data, 56);
					sNeoAlarmSystemData.sMotionInfo.sNeoDevStore.nCurTemp = Packet.byteArrayToInt_Little(data, 60);
					sNeoAlarmSystemData.sMotionInfo.sNeoDevStore.nLowTemp = Packet.byteArrayToInt_Little(data, 64);
					sNeoAlarmSystemData.sMotionInfo.sNeoDevStore.nHiTemp = Packet.byteArrayToInt_Little(data, 68);
					
					// The sound block repeats the motion block 64 bytes further on: status at 76,
					// ID at 92, name at 96, and index and temperatures at 120.
					sNeoAlarmSystemData.nSoundDetect = Packet.byteArrayToInt_Little(data, 72);
					
					ssSoundInfo = new SSensorStatus();
					ssSoundInfo.nPaired = Packet.byteArrayToInt_Little(data, 76);
					ssSoundInfo.nCamPreset = Packet.byteArrayToInt_Little(data, 80);
					ssSoundInfo.nLinkOutlet = Packet.byteArrayToInt_Little(data, 84);
					ssSoundInfo.nActivated = Packet.byteArrayToInt_Little(data, 88);
					
					sNeoAlarmSystemData.sSoundInfo = ssSoundInfo;
					
					sNeoAlarmSystemData.sSoundInfo.sNeoDevStore = new SNeoDevStore();
					
					System.arraycopy(data, 92, sSoundInfo_szDevID, 0, 4);
					System.arraycopy(data, 96, sSoundInfo_szDevName, 0, 24);
					

		    		sMessage="";
					// Same hex formatting as the motion ID above.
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
					
					// Four contacts of 68 bytes each, back to back at 144, 212, 280 and 348,
					// ending at 416.
					System.arraycopy(data, 144, arrContact1, 0, 68);
					System.arraycopy(data, 212, arrContact2, 0, 68);
					System.arraycopy(data, 280, arrContact3, 0, 68);
					System.arraycopy(data, 348, arrContact4, 0, 68);
					
					sNeoAlarmSystemData.sArrContact1 = new String (getString(arrContact1));
					sNeoAlarmSystemData.sArrContact2 = new String (getString(arrContact2));
					sNeoAlarmSystemData.sArrContact3 = new String (getString(arrContact3));
					sNeoAlarmSystemData.sArrContact4 = new String (getString(arrContact4));
					
					System.arraycopy(data, 416, bAlarmSDRec, 0, 4);
					nAlarmSDRec = Packet.byteArrayToInt_Little(bAlarmSDRec);
					if ( 1 == nAlarmSDRec ){
						sNeoAlarmSystemData.bAlarmSDRec = true;
					} else {
						sNeoAlarmSystemData.bAlarmSDRec = false;
					}

					System.arraycopy(data, 420, bPushNotify, 0, 4);
					nPushNotify = Packet.byteArrayToInt_Little(bPushNotify);
					if ( 1 == nPushNotify ){
						sNeoAlarmSystemData.bPushNotify = true;
					} else {
						sNeoAlarmSystemData.bPushNotify = false;
					}
					
					// older firmware sends the packet without the cloud-save field
					if (data.length >= 428){
						// When the field is absent, bCloudSave keeps the zeros it was allocated
						// with, so cloud save reads as off.
						System.arraycopy(data, 424, bCloudSave, 0, 4);
					}
					nCloudSave = Packet.byteArrayToInt_Little(bCloudSave);
					if ( 1 == nCloudSave ){
						sNeoAlarmSystemData.bCloudSave = true;
					} else {
						sNeoAlarmSystemData.bCloudSave = false;
					}
					
					Strart_change_Setting();
				}
				break;
				
				case 1101:
				{
					int nTemperature = 0;
					
			        // The value shown is the field at offset 4; offset 0 is not used. It is shown
			        // as a whole number, e.g. 23 becomes "23℃". txtTemperatureShow must be
			        // assigned before the first 1101 message arrives.
			        nTemperature = Packet.byteArrayToInt_Little(data, 4);
					
					txtTemperatureShow.setText(nTemperature + "℃");  
				}
				break;
			
				case 1065:
				{
					int nTmp = 0;
					int nSensorType = 0;
					// The whole decode is skipped until mCamera holds alarm data. The call to
					// Strart_change_door_smoke_sos_pir below still runs either way.
					if(mCamera.sNeoAlarmSystemData != null) {
						
				        Packet.byteArrayToInt_Little(data, 0);
				        // Byte layout: 4 sensor type, 8 count, 12-27 four enable flags, then four
				        // 60-byte sensor records from 28 up to 268. Types 0 to 4 fill the SOS,
				        // PIR, smoke, door and temperature fields.
				        nSensorType = Packet.byteArrayToInt_Little(data, 4);
				        nTmp = Packet.byteArrayToInt_Little(data, 8);
				        
				        // Types outside 0-4 store nothing. nLen still advances through the enable
				        // loop, but no record is read.
				        if ( nSensorType == 0 ){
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
				        
				        nLen = 12;
				        
				        // Four slots, each true only for the value 1. nLen leaves this loop at 28,
				        // where the first record starts.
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
				        
	        			// A record at offset R holds status fields at R, R+4, R+8 and R+12, the ID
	        			// at R+16, the name at R+20 (24 bytes), the index at R+44, and current,
	        			// low and high temperature at R+48, R+52 and R+56. nLen stops at R+12
	        			// after the status fields. That is why ID and name are copied from nLen+4
	        			// and nLen+8, and why nLen then jumps by 32 to R+44. Records start at 28,
	        			// 88, 148 and 208.
	        			for ( int i = 0; i < 4; i++ ) {
	        				if ( nSensorType == 0 ) {
		        				
					    		SSensorStatus	ssSensorStatus = new SSensorStatus();

		        				ssSensorStatus.nPaired = Packet.byteArrayToInt_Little(data, nLen);
		        				// A device value of 0xFF is stored as 0. For SOS records only
		        				// nPaired gets this mapping; the other three status fields keep
		        				// what the device sent.
		        				if ( ssSensorStatus.nPaired == 0xFF )
		        					ssSensorStatus.nPaired = 0;
		        				
		        				nLen += 4;
		        				ssSensorStatus.nCamPreset = Packet.byteArrayToInt_Little(data, nLen);
		        				nLen += 4;
		        				ssSensorStatus.nLinkOutlet = Packet.byteArrayToInt_Little(data, nLen);
		        				nLen += 4;
		        				ssSensorStatus.nActivated = Packet.byteArrayToInt_Little(data, nLen);
		        				
		        				// Each report puts a new object in the slot, so the info arrays
		        				// must already exist with at least four entries.
		        				mCamera.sNeoAlarmSystemData.sSOSInfo[i] = ssSensorStatus;
		        				mCamera.sNeoAlarmSystemData.sSOSInfo[i].sNeoDevStore = new SNeoDevStore();
		        				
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
		    					
		    					mCamera.sNeoAlarmSystemData.sSOSInfo[i].sNeoDevStore.szDevID = sMessage;
		    					
		    					mCamera.sNeoAlarmSystemData.sSOSInfo[i].sNeoDevStore.szDevName = getString(bDevName);
		    					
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

					    		SSensorStatus	ssSensorStatus = new SSensorStatus();

		        				ssSensorStatus.nPaired = Packet.byteArrayToInt_Little(data, nLen);
		        				// For PIR, smoke, door and temperature records, all four status
		        				// fields map 0xFF to 0.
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

		        				mCamera.sNeoAlarmSystemData.sPIRInfo[i] = ssSensorStatus;
		        				mCamera.sNeoAlarmSystemData.sPIRInfo[i].sNeoDevStore = new SNeoDevStore();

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

					    		SSensorStatus	ssSensorStatus = new SSensorStatus();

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
		        				mCamera.sNeoAlarmSystemData.sSmokeInfo[i].sNeoDevStore = new SNeoDevStore();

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

					    		SSensorStatus	ssSensorStatus = new SSensorStatus();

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
		        				mCamera.sNeoAlarmSystemData.sDoorInfo[i].sNeoDevStore = new SNeoDevStore();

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

					    		SSensorStatus	ssSensorStatus = new SSensorStatus();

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
		        				mCamera.sNeoAlarmSystemData.sTemperatureInfo[i].sNeoDevStore = new SNeoDevStore();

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
	        					
	        					// Only a temperature report closes the dialog. The first record
	        					// dismisses it and clears the reference, so the remaining three
	        					// records skip this step.
	        					if(ProgressDialog != null)
	        					{
	        						ProgressDialog.dismiss();
	        						ProgressDialog = null;
	        					}
	        				}
	        			}
				    }
	        	
					// Runs after every 1065 message, even when mCamera has no alarm data or the
					// sensor type is unknown.
					Strart_change_door_smoke_sos_pir();
				}
				break;
				
				default:
					;
				break;
			}
			super.handleMessage(msg);
		}
	};
}
