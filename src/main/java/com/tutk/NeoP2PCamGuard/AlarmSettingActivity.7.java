package com.tutk.NeoP2PCamGuard;

import android.app.Activity;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.ralbezo.alarmcam.R;
import com.tutk.IOTC.IRegisterIOTCListener;

import java.io.UnsupportedEncodingException;

/**
 * Screen for one camera's alarm links: one SOS row, four rows each of thermal, smoke and magnetic
 * sensors, and a temperature block. Rows numbered 1 to 4 in the field names are filled from array
 * slots 0 to 3 of the alarm data.
 */
public class AlarmSettingActivity extends Activity implements IRegisterIOTCListener {
    /**
     * A plain Button has no checked state. The refresh shows on or off through the background
     * drawable and copies that state into the tag as the string "true" or "false".
     */
    private Button SOS_Detection_Switch_button = null;
    private Button Thermal_Sensor_Detection_Switch_button1 = null;
    private Button Smoke_Sensor_Detection_Switch_button1 = null;
    private Button Magnetic_Sensor_Detection_Switch_button1 = null;
    private Button Thermal_Sensor_Detection_Switch_button2 = null;
    private Button Smoke_Sensor_Detection_Switch_button2 = null;
    private Button Magnetic_Sensor_Detection_Switch_button2 = null;
    private Button Thermal_Sensor_Detection_Switch_button3 = null;
    private Button Smoke_Sensor_Detection_Switch_button3 = null;
    private Button Magnetic_Sensor_Detection_Switch_button3 = null;
    private Button Thermal_Sensor_Detection_Switch_button4 = null;
    private Button Smoke_Sensor_Detection_Switch_button4 = null;
    private Button Magnetic_Sensor_Detection_Switch_button4 = null;
    /**
     * Preset and socket spinners are positioned directly by the stored nCamPreset and nLinkOutlet
     * values, so spinner position n stands for stored value n.
     */
    private Spinner SOS_Detection_preset = null;
    private Spinner SOS_Detection_Socket = null;
    private Spinner Thermal_Sensor_Detection_preset1 = null;
    private Spinner Thermal_Sensor_Detection_Socket1 = null;
    private Spinner Smoke_Sensor_Detection_preset1 = null;
    private Spinner Smoke_Sensor_Detection_Socket1 = null;
    private Spinner Magnetic_Sensor_Detection_preset1 = null;
    private Spinner Magnetic_Sensor_Detection_Socket1 = null;
    private Spinner Thermal_Sensor_Detection_preset2 = null;
    private Spinner Thermal_Sensor_Detection_Socket2 = null;
    private Spinner Smoke_Sensor_Detection_preset2 = null;
    private Spinner Smoke_Sensor_Detection_Socket2 = null;
    private Spinner Magnetic_Sensor_Detection_preset2 = null;
    private Spinner Magnetic_Sensor_Detection_Socket2 = null;
    private Spinner Thermal_Sensor_Detection_preset3 = null;
    private Spinner Thermal_Sensor_Detection_Socket3 = null;
    private Spinner Smoke_Sensor_Detection_preset3 = null;
    private Spinner Smoke_Sensor_Detection_Socket3 = null;
    private Spinner Magnetic_Sensor_Detection_preset3 = null;
    private Spinner Magnetic_Sensor_Detection_Socket3 = null;
    private Spinner Thermal_Sensor_Detection_preset4 = null;
    private Spinner Thermal_Sensor_Detection_Socket4 = null;
    private Spinner Smoke_Sensor_Detection_preset4 = null;
    private Spinner Smoke_Sensor_Detection_Socket4 = null;
    private Spinner Magnetic_Sensor_Detection_preset4 = null;
    private Spinner Magnetic_Sensor_Detection_Socket4 = null;
    /**
     * The minimum and maximum spinners are positioned directly by nLowTemp and nHiTemp, so their
     * entry order must match those stored values.
     */
    private Spinner spinMinimumTemperature = null;
    private Spinner spinMaximumTemperature = null;
    private TextView txtTemperatureShow = null;
    /**
     * Position 1 means the temperature alert is on and position 0 means it is off.
     */
    private Spinner spinTemperatureAlert = null;

    /**
     * Each title keeps its current text until a non-null device name arrives for its slot.
     */
    private TextView Thermal_Sensor_Detection_title1 = null;
    private TextView Smoke_Sensor_Detection_title1 = null;
    private TextView Magnetic_Sensor_Detection_title1 = null;
    private TextView Thermal_Sensor_Detection_title2 = null;
    private TextView Smoke_Sensor_Detection_title2 = null;
    private TextView Magnetic_Sensor_Detection_title2 = null;
    private TextView Thermal_Sensor_Detection_title3 = null;
    private TextView Smoke_Sensor_Detection_title3 = null;
    private TextView Magnetic_Sensor_Detection_title3 = null;
    private TextView Thermal_Sensor_Detection_title4 = null;
    private TextView Smoke_Sensor_Detection_title4 = null;
    private TextView Magnetic_Sensor_Detection_title4 = null;
    /**
     * The sensor rows use a Switch, but the SOS row uses a Spinner. The refresh enables it but
     * never changes its selection.
     */
    private Spinner SOS_Detection = null;
    /**
     * The checked state comes from the bPIR, bSmoke and bDoor flags, while the matching switch
     * buttons follow nActivated. The two can disagree.
     */
    private Switch Thermal_Sensor_Detection1 = null;
    private Switch Smoke_Sensor_Detection1 = null;
    private Switch Magnetic_Sensor_Detection1 = null;
    private Switch Thermal_Sensor_Detection2 = null;
    private Switch Smoke_Sensor_Detection2 = null;
    private Switch Magnetic_Sensor_Detection2 = null;
    private Switch Thermal_Sensor_Detection3 = null;
    private Switch Smoke_Sensor_Detection3 = null;
    private Switch Magnetic_Sensor_Detection3 = null;
    private Switch Thermal_Sensor_Detection4 = null;
    private Switch Smoke_Sensor_Detection4 = null;
    private Switch Magnetic_Sensor_Detection4 = null;

    /**
     * The refresh reads this field just to decide whether to run. Every value it shows comes from
     * mCamera.sNeoAlarmSystemData instead.
     */
    public SNeoAlarmSystemData sNeoAlarmSystemData = null;
    /**
     * Must be set before the refresh gets past its first check, since every later read goes
     * through it.
     */
    private MyCamera mCamera = null;

    /**
     * Decodes the whole array as UTF-8. Every Java platform supports UTF-8, so the catch branch
     * and its empty-string result cannot be reached. A null array throws NullPointerException.
     */
    private static String getString( byte[] recvData) {
        String strRecvMsg = "";
        try {
            // Zero bytes are kept as NUL characters in the result, because decoding does not stop
            // at a terminator.
            strRecvMsg = new String(recvData, 0, recvData.length, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return strRecvMsg;
    }

    // Refreshes the SOS, thermal, smoke and door sensor controls and the temperature spinners
    // from the camera's alarm system data.
    private void Strart_change_door_smoke_sos_pir() {
        // Every call below touches views, so this must run on the UI thread. Nothing changes when
        // this field is null. Past this point, mCamera and mCamera.sNeoAlarmSystemData must both
        // be non-null.
        if (sNeoAlarmSystemData == null)
            return;
        // The SOS row is always enabled and always read from sSOSInfo[0] with no count check, so
        // sSOSInfo needs at least one element.
        SOS_Detection.setEnabled(true);
        SOS_Detection_preset.setEnabled(true);
        SOS_Detection_Socket.setEnabled(true);
        SOS_Detection_Switch_button.setEnabled(true);
        // A value outside 0 to 4 never reaches setSelection, so the spinner keeps whatever it
        // showed before. Position 4 exists only if the spinner has at least five entries. Every
        // preset and socket spinner below uses the same bound.
        if (mCamera.sNeoAlarmSystemData.sSOSInfo[0].nCamPreset >= 0 && mCamera.sNeoAlarmSystemData.sSOSInfo[0].nCamPreset <= 4) {
            SOS_Detection_preset.setSelection(mCamera.sNeoAlarmSystemData.sSOSInfo[0].nCamPreset);
        }
        // The socket spinner follows nLinkOutlet under the same 0 to 4 bound.
        if (mCamera.sNeoAlarmSystemData.sSOSInfo[0].nLinkOutlet >= 0 && mCamera.sNeoAlarmSystemData.sSOSInfo[0].nLinkOutlet <= 4) {
            SOS_Detection_Socket.setSelection(mCamera.sNeoAlarmSystemData.sSOSInfo[0].nLinkOutlet);
        }
        // Zero means off. Any other value, including a negative one, shows the switch as on.
        if (mCamera.sNeoAlarmSystemData.sSOSInfo[0].nActivated == 0) {
            SOS_Detection_Switch_button.setBackgroundResource(R.drawable.btn_switch_off);
            SOS_Detection_Switch_button.setTag("false");
        } else {
            SOS_Detection_Switch_button.setBackgroundResource(R.drawable.btn_switch_on);
            SOS_Detection_Switch_button.setTag("true");
        }
        // setOnClickListener replaces any earlier listener, so calling the refresh again does not
        // stack handlers.
        SOS_Detection_Switch_button.setOnClickListener(switch_button_click);

        // The body does not use i, so the four passes repeat the same calls. Together they reset
        // all four thermal rows to disabled before the count check. This stops a row whose slot is
        // now empty from staying enabled after an earlier refresh.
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

        // The count only gates the loop; each slot's device ID decides whether its row is enabled.
        // When the count is positive, sPIRInfo and bPIR need at least four elements and every
        // szDevID must be non-null. With a count of zero all four rows stay disabled, but their
        // titles and selections keep what an earlier refresh set.
        if (mCamera.sNeoAlarmSystemData.nPIR_Count > 0) {
            for (int i = 0; i < 4; i++) {
                // Each index has its own set of views, so slot 0 fills row 1. A fifth slot would
                // need new fields as well as a new branch.
                if (i == 0) {
                    // A non-empty device ID marks a slot as occupied.
                    if (mCamera.sNeoAlarmSystemData.sPIRInfo[i].sNeoDevStore.szDevID.length() > 0) {
                        Thermal_Sensor_Detection1.setEnabled(true);
                        Thermal_Sensor_Detection_preset1.setEnabled(true);
                        Thermal_Sensor_Detection_Socket1.setEnabled(true);
                        Thermal_Sensor_Detection_Switch_button1.setEnabled(true);
                        // A null name leaves the title as the layout or an earlier refresh set it.
                        if (mCamera.sNeoAlarmSystemData.sPIRInfo[i].sNeoDevStore.szDevName != null) {
                            Thermal_Sensor_Detection_title1.setText(mCamera.sNeoAlarmSystemData.sPIRInfo[i].sNeoDevStore.szDevName);
                        }
                        // The switch follows bPIR[i], while the button below follows nActivated.
                        if (mCamera.sNeoAlarmSystemData.bPIR[i]) {
                            Thermal_Sensor_Detection1.setChecked(true);
                        } else {
                            Thermal_Sensor_Detection1.setChecked(false);
                        }
                        // Same 0 to 4 bound as the SOS spinners.
                        if (mCamera.sNeoAlarmSystemData.sPIRInfo[i].nCamPreset >= 0 && mCamera.sNeoAlarmSystemData.sPIRInfo[i].nCamPreset <= 4) {
                            Thermal_Sensor_Detection_preset1.setSelection(mCamera.sNeoAlarmSystemData.sPIRInfo[i].nCamPreset);
                        }
                        if (mCamera.sNeoAlarmSystemData.sPIRInfo[i].nLinkOutlet >= 0 && mCamera.sNeoAlarmSystemData.sPIRInfo[i].nLinkOutlet <= 4) {
                            Thermal_Sensor_Detection_Socket1.setSelection(mCamera.sNeoAlarmSystemData.sPIRInfo[i].nLinkOutlet);
                        }
                        // Zero shows the button as off; any other value shows it as on.
                        if (mCamera.sNeoAlarmSystemData.sPIRInfo[i].nActivated == 0) {
                            Thermal_Sensor_Detection_Switch_button1.setBackgroundResource(R.drawable.btn_switch_off);
                            Thermal_Sensor_Detection_Switch_button1.setTag("false");
                        } else {
                            Thermal_Sensor_Detection_Switch_button1.setBackgroundResource(R.drawable.btn_switch_on);
                            Thermal_Sensor_Detection_Switch_button1.setTag("true");
                        }
                        Thermal_Sensor_Detection_Switch_button1.setOnClickListener(switch_button_click);
                    } else {
                        Thermal_Sensor_Detection1.setEnabled(false);
                        Thermal_Sensor_Detection_preset1.setEnabled(false);
                        Thermal_Sensor_Detection_Socket1.setEnabled(false);
                        Thermal_Sensor_Detection_Switch_button1.setEnabled(false);

                    }

                }
                // Slot 1 fills row 2 under the same rules as row 1.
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
                // Slot 2 fills row 3 under the same rules as row 1.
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
                // Slot 3 fills row 4 under the same rules as row 1.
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

        // Same reset as for the thermal rows; i is unused here too. It runs whether or not any
        // thermal slot was filled.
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
        // The smoke rows follow the thermal rules but read nSmoke_Count, sSmokeInfo and bSmoke.
        // The two arrays need at least four elements when the count is positive.
        if (mCamera.sNeoAlarmSystemData.nSmoke_Count > 0) {
            for (int i = 0; i < 4; i++) {

                if (i == 0) {
                    if (mCamera.sNeoAlarmSystemData.sSmokeInfo[i].sNeoDevStore.szDevID.length() > 0) {
                        Smoke_Sensor_Detection1.setEnabled(true);
                        Smoke_Sensor_Detection_preset1.setEnabled(true);
                        Smoke_Sensor_Detection_Socket1.setEnabled(true);
                        Smoke_Sensor_Detection_Switch_button1.setEnabled(true);
                        if (mCamera.sNeoAlarmSystemData.sSmokeInfo[i].sNeoDevStore.szDevName != null) {
                            Smoke_Sensor_Detection_title1.setText(mCamera.sNeoAlarmSystemData.sSmokeInfo[i].sNeoDevStore.szDevName);
                        }
                        // The switch follows bSmoke[i], while the button below follows nActivated.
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
                        // Zero shows the button as off; any other value shows it as on.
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

        // Same reset for the magnetic rows, again with i unused.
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
        // The magnetic rows are filled from door data: nDoor_Count, sDoorInfo and bDoor. They use
        // the same slot-to-row order and also need four elements in each array.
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
                        // The switch follows bDoor[i], while the button below follows nActivated.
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
                        // Zero shows the button as off; any other value shows it as on.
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
        // Only slot 0 of the temperature data is shown. With a count of zero, the temperature
        // controls are neither enabled nor disabled here and keep their earlier state.
        if(mCamera.sNeoAlarmSystemData.nTemperature_Count>0)
        {
            spinMinimumTemperature.setEnabled(true);
            // A stored value of zero leaves the spinner where it was, so the data can never select
            // position 0. Any other value must be a valid position in the spinner.
            if(mCamera.sNeoAlarmSystemData.sTemperatureInfo[0].sNeoDevStore.nLowTemp!=0){
                spinMinimumTemperature.setSelection(mCamera.sNeoAlarmSystemData.sTemperatureInfo[0].sNeoDevStore.nLowTemp);
            }
            spinMaximumTemperature.setEnabled(true);
            // Same rule as the minimum: zero leaves the selection untouched.
            if(mCamera.sNeoAlarmSystemData.sTemperatureInfo[0].sNeoDevStore.nHiTemp!=0) {
                spinMaximumTemperature.setSelection(mCamera.sNeoAlarmSystemData.sTemperatureInfo[0].sNeoDevStore.nHiTemp);
            }
            // True selects position 1 and false selects position 0.
            int temperatureAlert=(mCamera.sNeoAlarmSystemData.bTemperature[0] ? 1 : 0);
            spinTemperatureAlert.setSelection(temperatureAlert);
            spinTemperatureAlert.setEnabled(true);
            // current temperature is reported in tenths of a degree
            txtTemperatureShow.setText(""+(mCamera.sNeoAlarmSystemData.sTemperatureInfo[0].sNeoDevStore.nCurTemp/10.0F));
        }


    }





}
