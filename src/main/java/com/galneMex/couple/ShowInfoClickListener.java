/*
 * Forwards a button click to the owning AdsActivity's showInfo and keeps no other state.
 */
package com.galneMex.couple;

import android.view.View;

class ShowInfoClickListener implements View.OnClickListener {

	final AdsActivity activity;

	ShowInfoClickListener(final AdsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(final View v) {
        activity.showInfo();
    }
}
