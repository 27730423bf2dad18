/*
 * Wraps the IOTC Camera base class with per-device identity and credentials, and registers itself
 * as its own listener so that incoming IO-control messages are decoded into fields the rest of the
 * app reads. receiveIOCtrlData is the single entry point. It picks a parser by message type and
 * writes into shared state: the stream list, the event counter, the time-zone fields, the
 * SNeoAlarmSystemData object and the sNeoDevNodeInfo list. The capability getters each test one
 * bit of the channel service-type mask from the base class. All multi-byte fields are read
 * little-endian at fixed offsets, so each parser needs data long enough for its layout or
 * System.arraycopy throws.
 */
package com.tutk.NeoP2PCamGuard;

import android.graphics.Bitmap;
import android.util.Log;

import com.tutk.IOTC.AVIOCTRLDEFs;
import com.tutk.IOTC.Camera;
import com.tutk.IOTC.IRegisterIOTCListener;
import com.tutk.IOTC.Packet;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class MyCamera extends Camera implements
        IRegisterIOTCListener {

    private String mName = null;
    private String mUID = null;
    private String mAcc = null;
    private String mPwd = null;
    /**
     * Edge flags for motion and IO alarm. Each is set by its start event and cleared by its end
     * event, so mEventCount counts each episode once rather than each repeated start message.
     */
    private boolean bIsMotionDetected;
    private boolean bIsIOAlarm;
    /**
     * Counts alarm episodes since the last resetEventCount; only receiveIOCtrlData increments it.
     */
    private int mEventCount = 0;
    private int cbSize = 0;
    private int nIsSupportTimeZone = 0;
    private int nGMTDiff = 0;
    /**
     * Fixed 256-byte buffer that the 929 and 945 handlers overwrite in place. getTimeZoneString
     * hands out this same array, so a caller holding it sees later updates.
     */
    private byte[] szTimeZoneString = new byte[256];

    /**
     * Created in the constructor and rebuilt field by field by the 1057 handler; the 1085 handler
     * writes outlet data into it as well.
     */
    public SNeoAlarmSystemData sNeoAlarmSystemData	= null;
	
	/**
	 * Filled by the 1081 handler, which only appends; clean() empties it.
	 */
	public ArrayList<SNeoDevNodeInfo> sNeoDevNodeInfo	= new ArrayList<SNeoDevNodeInfo>();
	/**
	 * Device count from the last 1081 message, after clamping to what the payload can hold.
	 */
	public int nNumOfDev								= 0;
    public int LastAudioMode;

    /**
     * Random per instance, so it identifies this object rather than the device UID.
     */
    private UUID mUUID = UUID.randomUUID();

    /**
     * Emptied by disconnect and at the start of each 809 message, so it only reflects the latest
     * reply.
     */
    private List<AVIOCTRLDEFs.SStreamDef> mStreamDefs = Collections.synchronizedList(new ArrayList<AVIOCTRLDEFs.SStreamDef>());

    /**
     * Registering this object as its own IOTC listener is what routes IO-control replies into
     * receiveIOCtrlData. The alarm data object exists from here on, so the handlers can fill it.
     */
    public MyCamera(String name, String uid, String acc, String pwd) {
        mName = name;
        mUID = uid;
        mAcc = acc;
        mPwd = pwd;
        
        sNeoAlarmSystemData			= new SNeoAlarmSystemData();

        registerIOTCListener(this);
    }

    /**
     * Both connect overloads call the base connect first and then record the UID, so getUID
     * reflects the last connected device.
     */
    public void connect(String uid) {
        super.connect(uid);
        mUID = uid;
    }

    public void connect(String uid, String pwd) {
        super.connect(uid, pwd);
        mUID = uid;
    }

    /**
     * Drops cached stream definitions so a later session does not report streams from the previous
     * one.
     */
    public void disconnect() {
        super.disconnect();
        mStreamDefs.clear();
    }

    public String getUUID() {
        return mUUID.toString();
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getUID() {
        return mUID;
    }

    public String getPassword() {
        return mPwd;
    }

    public void setPassword(String pwd) {
        mPwd = pwd;
    }

    public void resetEventCount() {
        mEventCount = 0;
    }

    public int getEventCount() {
        return mEventCount;
    }

    public int getIsSupportTimeZone() {
        return nIsSupportTimeZone;
    }

    public int getGMTDiff() {
        return nGMTDiff;
    }

    public byte[] getTimeZoneString() {
        return szTimeZoneString;
    }

    /**
     * Copies the current list into a new array; the SStreamDef objects themselves are shared with
     * the list.
     */
    public AVIOCTRLDEFs.SStreamDef[] getSupportedStream() {
        AVIOCTRLDEFs.SStreamDef[] result = new AVIOCTRLDEFs.SStreamDef[mStreamDefs.size()];
        for(int i = 0; i < result.length; i++)
            result[i] = mStreamDefs.get(i);

        return result;
    }

    /**
     * Each capability check tests one bit of the channel service-type mask, and a clear bit means
     * supported. For a mask of 0x5, audio-in and pan-tilt report false while audio-out reports
     * true.
     */
    public boolean getAudioInSupported(int avChannel) {
        return (getChannelServiceType(avChannel) & 1L) == 0L;
    }

    public boolean getAudioOutSupported(int avChannel) {
        return (getChannelServiceType(avChannel) & 2L) == 0L;
    }

    public boolean getPanTiltSupported(int avChannel) {
        return (getChannelServiceType(avChannel) & 4L) == 0L;
    }

    public boolean getEventListSupported(int avChannel) {
        return (getChannelServiceType(avChannel) & 8L) == 0L;
    }

    public boolean getPlaybackSupported(int avChannel) {
        return (getChannelServiceType(avChannel) & 0x10L) == 0L;
    }

    public boolean getWiFiSettingSupported(int avChannel) {
        return (getChannelServiceType(avChannel) & 0x20L) == 0L;
    }

    public boolean getEventSettingSupported(int avChannel) {
        return (getChannelServiceType(avChannel) & 0x40L) == 0L;
    }

    public boolean getRecordSettingSupported(int avChannel) {
        return (getChannelServiceType(avChannel) & 0x80L) == 0L;
    }

    public boolean getSDCardFormatSupported(int avChannel) {
        return (getChannelServiceType(avChannel) & 0x100L) == 0L;
    }

    public boolean getVideoFlipSupported(int avChannel) {
        return (getChannelServiceType(avChannel) & 0x200L) == 0L;
    }

    public boolean getEnvironmentModeSupported(int avChannel) {
        return (getChannelServiceType(avChannel) & 0x400L) == 0L;
    }

    public boolean getMultiStreamSupported(int avChannel) {
        return (getChannelServiceType(avChannel) & 0x800L) == 0L;
    }

    /**
     * Chooses between the two codec values by bit 0x1000: a clear bit gives 141 and a set bit
     * gives 139.
     */
    public int getAudioOutEncodingFormat(int avChannel) {
        return (getChannelServiceType(avChannel) & 0x1000L) == 0L ?
                141 :
                139;
    }

    public boolean getVideoQualitySettingSupport(int avChannel) {
        return (getChannelServiceType(avChannel) & 0x2000L) == 0L;
    }

    public boolean getDeviceInfoSupport(int avChannel) {
        return (getChannelServiceType(avChannel) & 0x4000L) == 0L;
    }

    /**
     * Uses the same clear-bit test on 0x8000 as the other capability checks; it returns a boolean,
     * not time-zone data.
     */
    public boolean getTimeZone(int avChannel) {
        return (getChannelServiceType(avChannel) & 0x8000L) == 0L;
    }

    /**
     * The frame, session and channel callbacks are required by the listener interface and do
     * nothing here; only IO-control messages change this object's state.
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
    public void receiveChannelInfo(Camera camera, int avChannel, int resultCode) {

    }

    /**
     * Dispatches on message type. Each branch parses a fixed little-endian layout from data, and
     * unlisted types are ignored.
     */
    @Override
    public void receiveIOCtrlData(Camera camera, int avChannel,
                                  int avIOCtrlMsgType, byte[] data) {

        if(avIOCtrlMsgType == 809) {
            // The list is cleared before the channel check, so a reply on another channel, or
            // without multi-stream support, leaves it empty.
            mStreamDefs.clear();

            // The declared count is trusted only as far as the payload allows, since each
            // definition is 8 bytes after a 4-byte count. For 20 bytes of data with a count of 5,
            // the result is min(5, 2) = 2.
            int nNum = Math.min(Packet.byteArrayToInt_Little(data, 0), (data.length - 4) / 8);
            if(avChannel == 0 && getMultiStreamSupported(0)) {
                for(int i = 0; i < nNum; i++) {
                    byte[] tmp = new byte[8];
                    System.arraycopy(data, i * 8 + 4, tmp, 0, 8);

                    AVIOCTRLDEFs.SStreamDef streamDef = new AVIOCTRLDEFs.SStreamDef(tmp);
                    mStreamDefs.add(streamDef);

                    // Each parsed stream is started at once on its own channel, using the account
                    // and password given to the constructor.
                    camera.start(streamDef.channel, mAcc, mPwd);
                }
            }

        } else if(avIOCtrlMsgType == 8191) {
            // The event code sits at offset 12; codes other than 1, 3, 4 and 6 change nothing.
            int event = Packet.byteArrayToInt_Little(data, 12);
            if(event == 1) {
                // Only the transition into detection is counted: the sequence 1, 1, 4, 1 raises
                // mEventCount by 2.
                if(!bIsMotionDetected)
                    mEventCount++;
                bIsMotionDetected = true;
            } else if(event == 4) {
                bIsMotionDetected = false;
            }  else if(event == 3) {
                // Same edge counting for the IO alarm, with 6 as its end event.
                if(!bIsIOAlarm)
                    mEventCount++;
                bIsIOAlarm = true;
            } else if(event == 6) {
                bIsIOAlarm = false;
            }
        }
        else if (avIOCtrlMsgType == 929) {
            // Layout is size at 0, time-zone support flag at 4, GMT difference at 8 and a 256-byte
            // string at 12, so data must be at least 268 bytes.
            byte[] buffercbSize = new byte[4];
            byte[] bufferIsSupportTimeZone = new byte[4];
            byte[] bufferGMTDiff = new byte[4];

            System.arraycopy(data, 0, buffercbSize, 0, 4);
            cbSize = Packet.byteArrayToInt_Little(buffercbSize);

            System.arraycopy(data, 4, bufferIsSupportTimeZone, 0, 4);
            nIsSupportTimeZone = Packet.byteArrayToInt_Little(bufferIsSupportTimeZone);
            System.arraycopy(data, 8, bufferGMTDiff, 0, 4);
            nGMTDiff = Packet.byteArrayToInt_Little(bufferGMTDiff);
            System.arraycopy(data, 12, szTimeZoneString, 0, 256);
            try {
                // Decodes the whole buffer, trailing zero bytes included, only for the log.
                String strTimeZone = new String(szTimeZoneString, 0, szTimeZoneString.length, "utf-8");
                Log.i("szTimeZoneString", strTimeZone);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        else if (avIOCtrlMsgType == 945) {
            // Same layout as the 929 branch, parsed without logging.
            byte[] buffercbSize = new byte[4];
            byte[] bufferIsSupportTimeZone = new byte[4];
            byte[] bufferGMTDiff = new byte[4];

            System.arraycopy(data, 0, buffercbSize, 0, 4);
            cbSize = Packet.byteArrayToInt_Little(buffercbSize);
            System.arraycopy(data, 4, bufferIsSupportTimeZone, 0, 4);
            nIsSupportTimeZone = Packet.byteArrayToInt_Little(bufferIsSupportTimeZone);
            System.arraycopy(data, 8, bufferGMTDiff, 0, 4);
            nGMTDiff = Packet.byteArrayToInt_Little(bufferGMTDiff);
            System.arraycopy(data, 12, szTimeZoneString, 0, 256);
        }
		else if(avIOCtrlMsgType == 1057) {
        	
        	// Scratch buffers sized to the fixed fields of the 1057 layout; _Ch is reused for
        	// several 4-byte reads.
        	byte[] _Ch             		= new byte[4];
        	byte[] _MotionInfo_szDevID	= new byte[4];	//	szDevID
        	byte[] _MotionInfo_szDevName= new byte[24];	//	szDevName
        	byte[] _SoundInfo_szDevID	= new byte[4];	//	szDevID
        	byte[] _SoundInfo_szDevName = new byte[24];	//	szDevName
        	byte[] _Alarm              	= new byte[4];	//  Alarm
        	byte[] _SendEmail          	= new byte[4];	//	SendEmail
        	byte[] _ArrContact1        	= new byte[68];	//	arrContact1[68]
        	byte[] _ArrContact2        	= new byte[68];	//	arrContact2[68]
        	byte[] _ArrContact3        	= new byte[68];	//	arrContact3[68]
        	byte[] _ArrContact4        	= new byte[68];	//	arrContact4[68]
			byte[] _AlarmSDRec			= new byte[4];
			byte[] _PushNotify			= new byte[4];
			byte[] _CloudSave			= new byte[4];

			//	struct SSensorStatus
			SSensorStatus ssMotionDetect;
			SSensorStatus ssSoundInfo;

			// Rebuilt if the public field was set to null, so the writes below never dereference
			// null.
			if (sNeoAlarmSystemData == null) {
				sNeoAlarmSystemData = new SNeoAlarmSystemData();
			}

			System.arraycopy(data, 0, _Ch,			0, 4);  //	Ch

			//	bGuard
			int nGuard = Packet.byteArrayToInt_Little(data, 4);
			// Only the exact value 1 counts as true; any other value, such as 2, clears the flag.
			// The alarm, email, SD recording, push and cloud flags below follow the same rule.
			if(1 == nGuard) {
				sNeoAlarmSystemData.bGuard = true;
			} else {
				sNeoAlarmSystemData.bGuard = false;
			}
			System.arraycopy(data, 8, _Ch,		0, 4);			//	nMotionDetect
			sNeoAlarmSystemData.nMotionDetect	= Packet.byteArrayToInt_Little(_Ch);

			//	struct SSensorStatus sMotionInfo
			ssMotionDetect = new SSensorStatus();
			// Motion sensor status occupies offsets 12 to 27, followed by its 44-byte device
			// record at offsets 28 to 71.
			ssMotionDetect.nPaired			= Packet.byteArrayToInt_Little(data, 12);   //	nPaired
			ssMotionDetect.nCamPreset		= Packet.byteArrayToInt_Little(data, 16);   //	nCamPreset
			ssMotionDetect.nLinkOutlet		= Packet.byteArrayToInt_Little(data, 20);   //	nLinkOutlet
			ssMotionDetect.nActivated		= Packet.byteArrayToInt_Little(data, 24);   //	nActivated
			sNeoAlarmSystemData.sMotionInfo	= ssMotionDetect;

			//	struct SNeoDevStore sNeoDevStore
			sNeoAlarmSystemData.sMotionInfo.sNeoDevStore = new SNeoDevStore();
			System.arraycopy(data, 28, _MotionInfo_szDevID, 0, 4);			//	szDevID
			System.arraycopy(data, 32, _MotionInfo_szDevName, 0, 24);		//	szDevName
			String sArrMotionInfo_szDevID = "";
			String strszDevID = "";
			// Renders the 4 ID bytes as two-digit lowercase hex separated by spaces, with no
			// trailing space. Bytes 0A FF 01 20 give "0a ff 01 20".
			for (int i = 0; i < _MotionInfo_szDevID.length; i++) {
				if (i != _MotionInfo_szDevID.length-1) {
					strszDevID = Integer.toHexString(_MotionInfo_szDevID[i] & 0xFF);
					sArrMotionInfo_szDevID += (strszDevID.length() == 1) ? ("0" + strszDevID + " ") : (strszDevID + " ");
				} else {
					strszDevID = Integer.toHexString(_MotionInfo_szDevID[i] & 0xFF);
					sArrMotionInfo_szDevID += (strszDevID.length() == 1) ? ("0" + strszDevID) : strszDevID;
				}
			}
			sNeoAlarmSystemData.sMotionInfo.sNeoDevStore.szDevID = sArrMotionInfo_szDevID;
			// getString decodes all 24 bytes, so any zero padding stays in the name as NUL
			// characters.
			sNeoAlarmSystemData.sMotionInfo.sNeoDevStore.szDevName	 = this.getString(_MotionInfo_szDevName);	//	String szDevName
			sNeoAlarmSystemData.sMotionInfo.sNeoDevStore.nIndex		 = Packet.byteArrayToInt_Little(data, 56);  //	int nIndex
			sNeoAlarmSystemData.sMotionInfo.sNeoDevStore.nCurTemp	 = Packet.byteArrayToInt_Little(data, 60);  //	int nCurTemp
			sNeoAlarmSystemData.sMotionInfo.sNeoDevStore.nLowTemp	 = Packet.byteArrayToInt_Little(data, 64);  //	int nLowTemp
			sNeoAlarmSystemData.sMotionInfo.sNeoDevStore.nHiTemp	 = Packet.byteArrayToInt_Little(data, 68);  //	int nHiTemp

			// The sound block mirrors the motion block 64 bytes later: detect value at 72, status
			// at 76 to 91 and device record at 92 to 135.
			System.arraycopy(data, 72, _Ch,			0, 4);		//	nSoundDetect
			sNeoAlarmSystemData.nSoundDetect = Packet.byteArrayToInt_Little(_Ch);

			//	struct SSensorStatus sSoundInfo
			ssSoundInfo = new SSensorStatus();
			ssSoundInfo.nPaired	   = Packet.byteArrayToInt_Little(data, 76);    //	nPaired
			ssSoundInfo.nCamPreset = Packet.byteArrayToInt_Little(data, 80);    //	nCamPreset
			ssSoundInfo.nLinkOutlet= Packet.byteArrayToInt_Little(data, 84);    //	nLinkOutlet
			ssSoundInfo.nActivated = Packet.byteArrayToInt_Little(data, 88);    //	nActivated
			sNeoAlarmSystemData.sSoundInfo = ssSoundInfo;

			//	struct SNeoDevStore sNeoDevStore
			sNeoAlarmSystemData.sSoundInfo.sNeoDevStore = new SNeoDevStore();
			System.arraycopy(data, 92, _SoundInfo_szDevID, 0, 4);		//	szDevID
			System.arraycopy(data, 96, _SoundInfo_szDevName, 0, 24);	//	szDevName
			// Same hex formatting as the motion ID, reusing strszDevID as scratch; this ID also
			// stays lowercase.
			String sArrSoundInfo_szDevID = "";
			for (int i = 0; i < _SoundInfo_szDevID.length; i++) {
				if (i != _SoundInfo_szDevID.length-1) {
					strszDevID = Integer.toHexString(_SoundInfo_szDevID[i] & 0xFF);
					sArrSoundInfo_szDevID += (strszDevID.length() == 1) ? ("0" + strszDevID + " ") : (strszDevID + " ");
				} else {
					strszDevID = Integer.toHexString(_SoundInfo_szDevID[i] & 0xFF);
					sArrSoundInfo_szDevID += (strszDevID.length() == 1) ? ("0" + strszDevID) : strszDevID;
				}
			}
			sNeoAlarmSystemData.sSoundInfo.sNeoDevStore.szDevID		 = sArrSoundInfo_szDevID;
			sNeoAlarmSystemData.sSoundInfo.sNeoDevStore.szDevName	 = this.getString(_SoundInfo_szDevName);	//	String szDevName
			sNeoAlarmSystemData.sSoundInfo.sNeoDevStore.nIndex		 = Packet.byteArrayToInt_Little(data, 120); //	int nIndex
			sNeoAlarmSystemData.sSoundInfo.sNeoDevStore.nCurTemp	 = Packet.byteArrayToInt_Little(data, 124); //	int nCurTemp
			sNeoAlarmSystemData.sSoundInfo.sNeoDevStore.nLowTemp	 = Packet.byteArrayToInt_Little(data, 128); //	int nLowTemp
			sNeoAlarmSystemData.sSoundInfo.sNeoDevStore.nHiTemp		 = Packet.byteArrayToInt_Little(data, 132); //	int nHiTemp

			Log.i("", "ssSoundInfo.nPaired = " + ssSoundInfo.nPaired);
			Log.i("", "ssSoundInfo.nCamPreset = " + ssSoundInfo.nCamPreset);
			Log.i("", "ssSoundInfo.nLinkOutlet = " + ssSoundInfo.nLinkOutlet);
			Log.i("", "ssSoundInfo.nActivated = " + ssSoundInfo.nActivated);

			System.arraycopy(data, 136, _Alarm,			0, 4);		//	Alarm
			int nAlarm = Packet.byteArrayToInt_Little(_Alarm);
			if (nAlarm == 1) {
				sNeoAlarmSystemData.bAlarm = true;
			} else {
				sNeoAlarmSystemData.bAlarm = false;
			}

			System.arraycopy(data, 140, _SendEmail,		0, 4);		//	SendEmail
			int nSendEmail = Packet.byteArrayToInt_Little(_SendEmail);
			if (nSendEmail == 1) {
				sNeoAlarmSystemData.bSendEmail = true;
			} else {
				sNeoAlarmSystemData.bSendEmail = false;
			}
			// Four 68-byte contact fields fill offsets 144 to 415 back to back.
			System.arraycopy(data, 144, _ArrContact1,	0, 68);		//	arrContact1[68]
			System.arraycopy(data, 212, _ArrContact2,	0, 68);		//	arrContact2[68]
			System.arraycopy(data, 280, _ArrContact3,	0, 68);		//	arrContact3[68]
			System.arraycopy(data, 348, _ArrContact4,	0, 68);		//	arrContact4[68]

			sNeoAlarmSystemData.sArrContact1 = this.getString(_ArrContact1);
			sNeoAlarmSystemData.sArrContact2 = this.getString(_ArrContact2);
			sNeoAlarmSystemData.sArrContact3 = this.getString(_ArrContact3);
			sNeoAlarmSystemData.sArrContact4 = this.getString(_ArrContact4);

			System.arraycopy(data, 416, _AlarmSDRec,	0, 4);		//	AlarmSDRec
			int nAlarmSDRec = Packet.byteArrayToInt_Little(_AlarmSDRec);
			if (nAlarmSDRec == 1) {
				sNeoAlarmSystemData.bAlarmSDRec = true;
			} else {
				sNeoAlarmSystemData.bAlarmSDRec = false;
			}

			System.arraycopy(data, 420, _PushNotify,	0, 4);		//	PushNotify
			int nPushNotify = Packet.byteArrayToInt_Little(_PushNotify);
			if (nPushNotify == 1) {
				sNeoAlarmSystemData.bPushNotify = true;
			} else {
				sNeoAlarmSystemData.bPushNotify = false;
			}
			// The cloud flag is read only when the payload is exactly 428 bytes. Otherwise
			// _CloudSave stays zero-filled, so nCloudSave is 0 and bCloudSave ends false. Offsets
			// up to 423 are read unconditionally, so a shorter payload throws before this point.
			if(data.length == 428) {
				System.arraycopy(data, 424, _CloudSave,		0, 4);		//	nCloudSave
			}
			int nCloudSave = Packet.byteArrayToInt_Little(_CloudSave);
			if (nCloudSave == 1) {
				sNeoAlarmSystemData.bCloudSave = true;
			} else {
				sNeoAlarmSystemData.bCloudSave = false;
			}
        }
		else if(avIOCtrlMsgType == 1081) {
        	// Layout is total at 0, response index at 4 and device count at 8, then all 44-byte
        	// device records, then one 4-byte online value per device.
        	byte[] _dwTotal		 		= new byte[4];
        	byte[] _dwResponseIdx		= new byte[4];
        	byte[] _NumOfDev			= new byte[4];	//	NumOfDev

			byte[] _DevStore_szDevID	= new byte[4];
			byte[] _DevStore_szDevName	= new byte[24];
			byte[] _DevStore_nIndex		= new byte[4];

			//	dwTotal 4
			System.arraycopy(data, 0, _dwTotal,			0, 4);
			Packet.byteArrayToInt_Little(_dwTotal);

			//	dwResponseIdx 4
			System.arraycopy(data, 4, _dwResponseIdx,	0, 4);
			Packet.byteArrayToInt_Little(_dwResponseIdx);

			//	NumOfDev 4
			System.arraycopy(data, 8, _NumOfDev,		0, 4);
			nNumOfDev = Packet.byteArrayToInt_Little(_NumOfDev);
			//	each device takes a 44-byte DevStore and a 4-byte nOnline
			int nMaxNumOfDev = (data.length - 12) / 48;
			if (nNumOfDev > nMaxNumOfDev) {
				nNumOfDev = nMaxNumOfDev;
			}

			//	struct SNeoDevStore DevStore[]
			String sDevStore_szDevID = "";
			int nDevStore_nIndex = 0;
			int nDevStore_nCurTemp = 0;
			int nDevStore_nLowTemp = 0;
			int nDevStore_nHiTemp = 0;
			int nPosi = 12;
			int i = 0;
			// Each pass consumes exactly 44 bytes whichever branch runs. After the loop nPosi is
			// 12 + 44 * nNumOfDev, which is where the online values begin.
			for (i = 0; i < nNumOfDev; i++) {
				System.arraycopy(data, nPosi, _DevStore_szDevID,	0, 4);		//	szDevID
				nPosi += 4;
				// A zero first or last ID byte marks an empty slot. A blank entry is still
				// appended so that list positions match device positions, and nPosi skips the
				// remaining 40 bytes of the record.
				if(_DevStore_szDevID[0] == 0 || _DevStore_szDevID[3] == 0) {
					SNeoDevNodeInfo sNeoDevNodeInfoTmp = new SNeoDevNodeInfo();

					sNeoDevNodeInfoTmp.devStore.szDevID = "";
					sDevStore_szDevID = "";
					sNeoDevNodeInfoTmp.devStore.szDevName	= "";	//	szDevName
					sNeoDevNodeInfoTmp.devStore.nIndex		= 0; 	//	nIndex
					sNeoDevNodeInfoTmp.devStore.nCurTemp	= 0;	//	nCurTemp
					sNeoDevNodeInfoTmp.devStore.nLowTemp	= 0;  	//	nLowTemp
					sNeoDevNodeInfoTmp.devStore.nHiTemp		= 0;  	//	nHiTemp

					nPosi += 20;
					nPosi += 20;
					sNeoDevNodeInfo.add(sNeoDevNodeInfoTmp);
					continue;
				} else {
					System.arraycopy(data, nPosi, _DevStore_szDevName,	0, 24);		//	szDevName
					nPosi += 24;
					System.arraycopy(data, nPosi, _DevStore_nIndex,	0, 4);		//	nIndex
				}

				// Builds the spaced hex ID, which is uppercased when stored. sDevStore_szDevID is
				// reset after each record so that IDs do not run together.
				for (int i2 = 0; i2 < _DevStore_szDevID.length; i2++) {
					if (i2 != _DevStore_szDevID.length-1) {
						String strszDevID = Integer.toHexString(_DevStore_szDevID[i2] & 0xFF);
						sDevStore_szDevID += (strszDevID.length() == 1) ? ("0" + strszDevID + " ") : (strszDevID + " ");
					} else {
						String strszDevID = Integer.toHexString(_DevStore_szDevID[i2] & 0xFF);
						sDevStore_szDevID += (strszDevID.length() == 1) ? ("0" + strszDevID) : strszDevID;
					}
				}

				// nIndex was copied at nPosi before it advanced, so adding 4 here moves past it to
				// nCurTemp.
				nDevStore_nIndex	= Packet.byteArrayToInt_Little(_DevStore_nIndex);    //	nIndex
				nPosi += 4;
				nDevStore_nCurTemp	= Packet.byteArrayToInt_Little(data, nPosi);    //	nCurTemp
				nPosi += 4;
				nDevStore_nLowTemp	= Packet.byteArrayToInt_Little(data, nPosi);    //	nLowTemp
				nPosi += 4;
				nDevStore_nHiTemp	= Packet.byteArrayToInt_Little(data, nPosi);    //	nHiTemp
				nPosi += 4;
				SNeoDevNodeInfo sNeoDevNodeInfoTmp = new SNeoDevNodeInfo();

				sNeoDevNodeInfoTmp.devStore.szDevID = sDevStore_szDevID.toUpperCase();
				sDevStore_szDevID = "";
				sNeoDevNodeInfoTmp.devStore.szDevName	= this.getString(_DevStore_szDevName);	//	szDevName
				sNeoDevNodeInfoTmp.devStore.nIndex		= nDevStore_nIndex; 		//	nIndex
				sNeoDevNodeInfoTmp.devStore.nCurTemp	= nDevStore_nCurTemp;    	//	nCurTemp
				sNeoDevNodeInfoTmp.devStore.nLowTemp	= nDevStore_nLowTemp;   	//	nLowTemp
				sNeoDevNodeInfoTmp.devStore.nHiTemp		= nDevStore_nHiTemp;    	//	nHiTemp
				sNeoDevNodeInfo.add(sNeoDevNodeInfoTmp);

			}
			
			// Assigns nOnline by index from 0. This lines up with this message's entries only if
			// the list was empty before the message, and clean() is what empties it.
			for (i = 0; i < nNumOfDev; i++) {
				byte[] _DevStore_nOnline = new byte[4];
				System.arraycopy(data, nPosi, _DevStore_nOnline,	0, 4);		//	nOnline
				int nOnline			= Packet.byteArrayToInt_Little(_DevStore_nOnline);    
				nPosi += 4;
				
				sNeoDevNodeInfo.get(i).nOnline = nOnline;
				
				Log.i("sNeoDevNodeInfo[" + i + "].nOnline", "sNeoDevNodeInfo[" + i + "].nOnline = " + nOnline);
			}
  
        }
		else if(avIOCtrlMsgType == 1085) {
        	// Layout is outlet count at 0 and four status values at offsets 4 to 19. All four are
        	// read whatever the count says, so data must hold 20 bytes.
        	byte[] _NumOfSwitch			= new byte[4];
        	byte[] _Status				= new byte[4];   	//	nStatus[4]

			//	NumOfSwitch
			System.arraycopy(data, 0, _NumOfSwitch,	0, 4);
			sNeoAlarmSystemData.nOutlet_Count = Packet.byteArrayToInt_Little(_NumOfSwitch);
			
			int nPosi = 4;
			//	struct int nStatus[4]
			for (int i = 0; i < 4; i++) {
				System.arraycopy(data, nPosi,	_Status, 0, 4);
				sNeoAlarmSystemData.nOutlet_Status[i] = Packet.byteArrayToInt_Little(_Status);
				nPosi += 4; 
			}
        }


      }

    /**
     * Empties the device list so the next 1081 message fills it from index 0.
     */
    public void clean() {
        sNeoDevNodeInfo.clear();
    }

    /**
     * Decodes the whole array as UTF-8 without stopping at a zero byte; on an encoding exception
     * it returns the empty string.
     */
    private static String getString(byte[] recvData) {
        String RecvMsg = "";
        try {
            RecvMsg = new String(recvData, 0, recvData.length, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return RecvMsg;
    }

}
