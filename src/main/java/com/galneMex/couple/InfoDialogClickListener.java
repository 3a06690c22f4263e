/*
 * A click handler for an AdsActivity dialog. Both the positive and the negative case only break,
 * so pressing either button changes no state, and the dialog just closes as AlertDialog buttons
 * do.
 */
package com.galneMex.couple;

import android.content.DialogInterface;

class InfoDialogClickListener implements DialogInterface.OnClickListener {

	final AdsActivity activity;

	InfoDialogClickListener(final AdsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(final DialogInterface dialog, final int which) {
        switch (which) {
        case DialogInterface.BUTTON_POSITIVE:
            break;
        case DialogInterface.BUTTON_NEGATIVE:
            break;
        }
    }
}
