/*
 * Handles button clicks on a dialog shown for ReadActivity.
 */
package com.galneMex.couple;

import android.content.DialogInterface;

class ReadAdsDialogListener implements DialogInterface.OnClickListener {

	final ReadActivity activity;

	ReadAdsDialogListener(ReadActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only the positive button calls the activity's go_ads; every other button value is
		// ignored.
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			this.activity.go_ads();
			break;
		default:
			break;
		}
	}
}
