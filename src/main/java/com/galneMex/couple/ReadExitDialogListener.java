/*
 * Handles button clicks on a dialog shown for ReadActivity.
 */
package com.galneMex.couple;

import android.content.DialogInterface;

class ReadExitDialogListener implements DialogInterface.OnClickListener {

	final ReadActivity activity;

	ReadExitDialogListener(ReadActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only the positive button finishes the activity; negative, neutral or any other value
		// falls to the empty default.
		switch (which) {
		case DialogInterface.BUTTON_POSITIVE:
			this.activity.finish();
			break;
		default:
			break;
		}
	}
}
