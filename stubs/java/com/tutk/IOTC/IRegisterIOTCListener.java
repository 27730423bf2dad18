// Stand-in for the camera vendor's SDK (com.tutk.IOTC), which is a closed jar with native
// libraries that no registry serves: the callbacks a Camera hands its session's events to.
package com.tutk.IOTC;

import android.graphics.Bitmap;

public interface IRegisterIOTCListener {
	void receiveFrameData(Camera camera, int avChannel, Bitmap bmp);

	void receiveFrameInfo(Camera camera, int avChannel, long bitRate, int frameRate, int onlineNm,
			int frameCount, int incompleteFrameCount);

	void receiveSessionInfo(Camera camera, int resultCode);

	void receiveChannelInfo(Camera camera, int avChannel, int resultCode);

	void receiveIOCtrlData(Camera camera, int avChannel, int avIOCtrlMsgType, byte[] data);
}
