/*
 * Closes SearchActivity when the attached view is clicked.
 */
package com.galneMex.couple;

import android.view.View;

class SearchFinishClickListener implements View.OnClickListener {

	final SearchActivity activity;

	SearchFinishClickListener(SearchActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		this.activity.finish();
		// Must follow finish so the exit uses the leftout and rightout animations instead of the
		// default transition.
		this.activity.overridePendingTransition(R.anim.leftout, R.anim.rightout);
	}
}
