/*
 * A progress dialog that marks all touches as handled and keeps the latest dialog in a static
 * field. Each show overload dismisses that previous dialog, builds a new one, applies the message,
 * the title where given, cancelability and indeterminate mode, then shows and returns it.
 * upload_Schedule writes a percentage message into whichever dialog the field currently holds.
 */
package com.tutk.NeoP2PCamGuard;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.MotionEvent;

public class IOTCProgressDialog extends ProgressDialog {
	/**
	 * Latest dialog built by either show method, shared by all callers; nothing here sets it back
	 * to null after a dismiss.
	 */
	static private IOTCProgressDialog instance = null;
	
	public IOTCProgressDialog(Context context) {
		super(context);
	}
	
	/**
	 * Returning true reports every touch event that reaches the dialog as handled.
	 */
	public boolean onTouchEvent(MotionEvent event){
		return true;
	}
	
	public static IOTCProgressDialog show(Context context, CharSequence title, CharSequence message,
            boolean indeterminate, boolean cancelable)
	{
		if (instance != null)
		{
			instance.dismiss();
		}
		
		instance = new IOTCProgressDialog(context);
		 
		if(message != null)
			instance.setMessage(message);
		if(title != null)
			instance.setTitle(title);
		instance.setCancelable(cancelable);
		instance.setIndeterminate(indeterminate);
		instance.show();
		return instance;

	}
	
	
	public static IOTCProgressDialog show (Context context, CharSequence message, boolean indeterminate, boolean cancelable)
	{
		if (instance != null)
		{
			instance.dismiss();
		}

		instance = new IOTCProgressDialog(context);
		if(message != null)
			instance.setMessage(message);
		instance.setCancelable(cancelable);
		instance.setIndeterminate(indeterminate);
		instance.show();
		return instance;
	}
	public void upload_Schedule(int Schedule){
		if(instance != null)
		{
			// Writes to the static instance, which may not be this object; passing 42 sets the
			// message "42 %".
			String msg= Schedule+" %";
			instance.setMessage(msg);
		}
	}
	public void upload_Schedule(String Schedule){
		if(instance != null)
		{
			String msg= Schedule+" %";
			instance.setMessage(msg);
		}
	}
	

}
