/*
 * Closes CatgActivity on any click of the view this listener is attached to.
 */
package com.galneMex.couple;

import android.view.View;

class CatgFinishClickListener implements View.OnClickListener {

	final CatgActivity activity;

	CatgFinishClickListener(CatgActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
	}
}
