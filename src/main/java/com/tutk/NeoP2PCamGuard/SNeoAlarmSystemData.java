/*
 * Plain holder of an alarm system's state: guard and detection flags, motion, sound and
 * temperature status, contact slots, and slot groups for SOS, PIR, smoke, door, temperature,
 * outlet and alarm devices. Each group has a count plus four-element arrays of enable flags or
 * device records, statuses and position indexes. The full constructor stores the caller's objects
 * and arrays by reference, so later changes made through those references show up here.
 */
package com.tutk.NeoP2PCamGuard;

public class SNeoAlarmSystemData {
	public boolean bGuard;
	public int nMotionDetect;
	public SSensorStatus sMotionInfo = new SSensorStatus();
	
	public int nSoundDetect;
	public SSensorStatus sSoundInfo = new SSensorStatus();
	
	/**
	 * Neither constructor sets these flat copies of the motion, sound and temperature fields, so
	 * they keep 0 or null until assigned directly.
	 */
	public int nMotionInfo_nActivated;
	public int nMotionInfo_nCamPreset;
	public int nMotionInfo_nIndex;
	public int nMotionInfo_nLinkOutlet;
	public int nMotionInfo_nPaired;
	public String sMotionInfo_szDevID;
	public String sMotionInfo_szDevName;
	
	public int nSoundInfo_nActivated;
	public int nSoundInfo_nCamPreset;
	public int nSoundInfo_nIndex;
	public int nSoundInfo_nLinkOutlet;
	public int nSoundInfo_nPaired;
	public String sSoundInfo_szDevID;
	public String sSoundInfo_szDevName;
	
	public int nTempInfo_nActivated;
	public int nTempInfo_nCamPreset;
	public int nTempInfo_nIndex;
	public int nTempInfo_nLinkOutlet;
	public int nTempInfo_nPaired;
	public String sTempInfo_szDevID;
	public String sTempInfo_szDevName;
	
	/**
	 * Neither constructor sets these contact strings; the full constructor fills arrContact
	 * instead.
	 */
	public String sArrContact1;
	public String sArrContact2;
	public String sArrContact3;
	public String sArrContact4;
	
	//SOS
	public int nSOS_Count;
	/**
	 * Each group uses indexes 0 to 3; the SSensorStatus arrays start with null entries that must
	 * be filled before their fields are read.
	 */
	public boolean bSOS[] = new boolean[4];
	public SSensorStatus sSOSInfo[] = new SSensorStatus[4];
	public int nSOS_Status[] = new int [4];
	public int nSOSPosIdx[] = new int [4];
	
	//PIR
	public int nPIR_Count;
	public boolean bPIR[] = new boolean[4];
	public SSensorStatus sPIRInfo[] = new SSensorStatus[4];
	public int nPIR_Status[] = new int [4];
	public int nPIRPosIdx[] = new int [4];
	
	//Smoke
	public int nSmoke_Count;
	public boolean bSmoke[] = new boolean[4];
	public SSensorStatus sSmokeInfo[] = new SSensorStatus[4];
	public int nSmoke_Status[] = new int [4];
	public int nSmokePosIdx[] = new int [4];
	
	//Door 
	public int nDoor_Count;
	public boolean bDoor[] = new boolean[4];
	public SSensorStatus sDoorInfo[] = new SSensorStatus[4];
	public int nDoor_Status[] = new int [4];
	public int nDoorPosIdx[] = new int [4];
	
	//Temperature
	public int nTemperature_Count;
	public boolean bTemperature[] = new boolean[4];
	public SSensorStatus sTemperatureInfo[] = new SSensorStatus[4];
	public int nTemperature_Status[] = new int [4];
	public int nTemperaturePosIdx[] = new int [4];
	
	
	/**
	 * An inner, non-static class, so creating one needs an enclosing instance, as in data.new
	 * SEMailAddress(); each holds a 68-byte address buffer.
	 */
	public class SEMailAddress {
	    public byte szAddr[] = new byte[68];
	};
	
	public SEMailAddress arrContact[] = new SEMailAddress[4];
	
	public boolean bAlarm;
	public boolean bSendEmail;
	public boolean bAlarmSDRec;
	public boolean bPushNotify;
	
	public boolean bCloudSave;
	
	/**
	 * Not parameters of the full constructor, so nTempInfoDetect, sTempInfo and the temperature
	 * arrays keep their initial values: 0, a new SSensorStatus and new four-element arrays.
	 */
	public int nTempInfoDetect;
	
	public SSensorStatus sTempInfo = new SSensorStatus();
	
	public int nOutlet_Count;
	public int nOutlet_Status[] = new int [4];
	/**
	 * The outlet and alarm record arrays start with null entries.
	 */
	public SNeoDevStore arrOutletStore[] = new  SNeoDevStore[4];
	public int nOutletPosIdx[] = new int [4];
	
	//Alarm
	public int nAlarm_Count;
	public int nAlarm_Status[] = new int [4];
	public SNeoDevStore arrAlarmStore[] = new SNeoDevStore[4];
	public int nAlarmPosIdx[] = new int[4];
	
	public SNeoAlarmSystemData ()
	{
	}
	
	public SNeoAlarmSystemData (boolean  bGuard,int  nMotionDetect,SSensorStatus sMotionInfo,
			                    int  nSoundDetect,SSensorStatus sSoundInfo,int SOS_Count,
			                    boolean SOS[],SSensorStatus SOSInfo[],int SOS_Status[],int SOSPosIdx[],
			                    int PIR_Count,boolean PIR[],SSensorStatus PIRInfo[],int PIR_Status[],int PIRPosIdx[],
			                    int Smoke_Count,boolean Smoke[],SSensorStatus SmokeInfo[],int Smoke_Status[],int SmokePosIdx[],
			                    int Door_Count,boolean Door[],SSensorStatus DoorInfo[],int Door_Status[],int DoorPosIdx[],
			                    boolean bAlarm,boolean bSendEmail,SEMailAddress arrContact[],boolean bAlarmSDRec,boolean bPushNotify,
			                    int Outlet_Count,int Outlet_Status[],SNeoDevStore OutletStore[],int  OutletPosIdx[],
			                    int AlarmCount,int AlarmStatus[],SNeoDevStore AlarmStore[],int AlarmPosIdx[],
			                    boolean bCloudSave)
	{
		// Field initializers have already run, so each assignment replaces a preallocated array or
		// object with the caller's reference; a null argument leaves that field null.
		this.bGuard = bGuard;
		this.nMotionDetect = nMotionDetect;
		this.sMotionInfo = sMotionInfo;
		
		this.nSoundDetect = nSoundDetect;
		this.sSoundInfo = sSoundInfo;
		
		nSOS_Count = SOS_Count;
		bSOS = SOS;
		sSOSInfo = SOSInfo;
		nSOS_Status = SOS_Status;
		nSOSPosIdx = SOSPosIdx;
		
		nPIR_Count = PIR_Count;
		bPIR = PIR;
		sPIRInfo = PIRInfo;
		nPIR_Status = PIR_Status;
		nPIRPosIdx = PIRPosIdx;
		
		nSmoke_Count = Smoke_Count;
		bSmoke = Smoke;
		sSmokeInfo = SmokeInfo;
		nSmoke_Status = Smoke_Status;
		nSmokePosIdx = SmokePosIdx;
		
		
		nDoor_Count = Door_Count;
		bDoor = Door;
		sDoorInfo = DoorInfo;
		nDoor_Status = Door_Status;
		nDoorPosIdx = DoorPosIdx;
		
		this.bAlarm = bAlarm;
		this.bSendEmail = bSendEmail;
		this.arrContact = arrContact;
		this.bAlarmSDRec = bAlarmSDRec;		
		this.bPushNotify = bPushNotify;
		this.bCloudSave = bCloudSave;
		
		nOutlet_Count = Outlet_Count;
		nOutlet_Status = Outlet_Status;
		arrOutletStore = OutletStore;
		nOutletPosIdx = OutletPosIdx;
		
		nAlarm_Count = AlarmCount;
		nAlarm_Status = AlarmStatus;
		arrAlarmStore = AlarmStore;
		nAlarmPosIdx = AlarmPosIdx;
	}
}
