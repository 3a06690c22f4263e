/*
 * Handles dialog buttons for AppActivity: the positive button finishes the activity, while the
 * negative button or any other value does nothing.
 */
package com.galneMex.couple;

import android.content.DialogInterface;

class AppExitDialogListener implements DialogInterface.OnClickListener {

	final AppActivity activity;

	AppExitDialogListener(final AppActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(final DialogInterface dialog, final int which) {
        switch (which) {
        	case DialogInterface.BUTTON_POSITIVE:
        		activity.finish();
        		break;
        	case DialogInterface.BUTTON_NEGATIVE:
        		break;
	    }
    }
}
