package com.tutk.NeoP2PCamGuard;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Message;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Switch;

import com.ralbezo.alarmcam.R;
import com.tutk.IOTC.AVIOCTRLDEFs;
import com.tutk.IOTC.Camera;
import com.tutk.IOTC.IRegisterIOTCListener;

public class AlarmSettingActivity extends Activity implements IRegisterIOTCListener {
	
	private MyCamera mCamera;
	public SNeoAlarmSystemData sNeoAlarmSystemData=null;

	private EditText Addressee_edit1,Addressee_edit2,Addressee_edit3,Addressee_edit4;

	private Spinner move_Detection,sound_Detection;
	private Spinner move_Detection_preset,sound_Detection_preset;
	private Switch switchSafeArming,switch_Alarm_linkage,switch_email,switch_Alarm_recording_sd_card,
	switch_Push_messaging_service,switch_cloud_save_service;

	private Button move_Detection_Switch_button,sound_Detection_Switch_button;

	private Spinner move_Detection_Socket,sound_Detection_Socket; 

	private void quit(boolean isPressOK) {
		
		if (mCamera != null){
			// Sent before unregistering this listener. Once unregistered, no reply reaches this
			// activity.
			mCamera.sendIOCtrl(0, 1100,
					AVIOCTRLDEFs.SMsgAVIoctrlCurrTemperatureReq.parseContent(0, 0));
			mCamera.unregisterIOTCListener(this);
		}		
		// Runs even when mCamera is null, so the screen always closes.
		finish();
	}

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

	@Override
	public void receiveIOCtrlData(Camera camera, int avChannel, int avIOCtrlMsgType, byte[] data) {
		// Reference comparison: callbacks from any other Camera object are dropped, so only this
		// activity's camera reaches the handler.
		if (mCamera == camera) {
			Bundle bundle = new Bundle();
			bundle.putInt("sessionChannel", avChannel);
			bundle.putByteArray("data", data);

			// The message type becomes msg.what, and the channel and raw payload travel in the
			// Bundle under "sessionChannel" and "data".
			Message msg = new Message();
			msg.what = avIOCtrlMsgType;
			msg.setData(bundle);
			handler.sendMessage(msg);
		}
	}

	private void Strart_change_Setting(){
		
		// With no alarm data yet, nothing changes, and the controls keep their earlier enabled
		// state.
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
			
			// The stored values are used directly as spinner positions, so each spinner's entry
			// order must match the value numbering.
			move_Detection.setSelection(sNeoAlarmSystemData.nMotionDetect);
			move_Detection_preset.setSelection(sNeoAlarmSystemData.sMotionInfo.nCamPreset);
			move_Detection_Socket.setSelection(sNeoAlarmSystemData.sMotionInfo.nLinkOutlet);
			
			// Only 0 counts as off; any other value shows the switch as on.
			if (sNeoAlarmSystemData.sMotionInfo.nActivated==0){
				move_Detection_Switch_button.setBackgroundResource(R.drawable.btn_switch_off);
				// The on/off state is kept as the string "true" or "false" in the tag, not as a
				// Boolean.
				move_Detection_Switch_button.setTag("false");
			}else{
				move_Detection_Switch_button.setBackgroundResource(R.drawable.btn_switch_on);
				move_Detection_Switch_button.setTag("true");
			}
			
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

			// Trimmed so padding in the stored contact does not show in the field.
			Addressee_edit1.setText(sNeoAlarmSystemData.sArrContact1.toString().trim());
			Addressee_edit2.setText(sNeoAlarmSystemData.sArrContact2.toString().trim());
			Addressee_edit3.setText(sNeoAlarmSystemData.sArrContact3.toString().trim());
			Addressee_edit4.setText(sNeoAlarmSystemData.sArrContact4.toString().trim());
			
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

}
