/*
 * Closes FavorActivity when the attached view is clicked.
 */
package com.galneMex.couple;

import android.view.View;

class FavorFinishClickListener implements View.OnClickListener {

	final FavorActivity activity;

	FavorFinishClickListener(FavorActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
		// Called right after finish so the exit uses the rightin and leftin animations instead of
		// the default transition.
		this.activity.overridePendingTransition(R.anim.rightin, R.anim.leftin);
	}
}
