/*
 * Alert dialog whose body is the inflated modify_security_code layout and whose title is the
 * string the caller passes.
 */
package com.tutk.NeoP2PCamGuard;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.ralbezo.alarmcam.R;

public class ModifySecurityCodeDialog extends AlertDialog {

	/**
	 * Protected, so only this package or a subclass can build one.
	 */
	protected ModifySecurityCodeDialog(Context context,  String title) {
		super(context);
		
		LayoutInflater inflater = (LayoutInflater) getContext()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View layout = inflater.inflate(R.layout.modify_security_code, null);
		this.setView(layout);
		setTitle(title);
	}

}
