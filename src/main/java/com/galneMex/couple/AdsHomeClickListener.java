/*
 * Forwards a button click to the owning AdsActivity's go_home and keeps no state beyond that
 * reference.
 */
package com.galneMex.couple;

import android.view.View;

class AdsHomeClickListener implements View.OnClickListener {

	final AdsActivity activity;

	AdsHomeClickListener(final AdsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(final View v) {
        activity.go_home();
    }
}
