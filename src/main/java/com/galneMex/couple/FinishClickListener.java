/*
 * Finishes the AppActivity this listener was built with, on any click, with no dialog or
 * animation.
 */
package com.galneMex.couple;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

	final AppActivity activity;

	FinishClickListener(final AppActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(final View v) {
        activity.finish();
    }
}
