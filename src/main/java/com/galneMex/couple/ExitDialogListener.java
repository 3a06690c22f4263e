/*
 * Handles both buttons of the dialog built by WebViewZhixun.alertDialog. Confirm finishes that
 * activity, and cancel falls through and only lets the dialog close.
 */
package com.galneMex.couple;

import android.content.DialogInterface;

class ExitDialogListener implements DialogInterface.OnClickListener {

	final WebViewZhixun activity;

	ExitDialogListener(final WebViewZhixun activity) {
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
