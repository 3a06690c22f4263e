/*
 * Opens SearchActivity from WebViewZhixun's search button. The rightin/leftin transition is set
 * right after startActivity so it applies to this switch.
 */
package com.galneMex.couple;

import android.content.Intent;
import android.view.View;

class SearchClickListener implements View.OnClickListener {

	final WebViewZhixun activity;

	SearchClickListener(final WebViewZhixun activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(final View v) {
        Intent intent = new Intent();
	    intent.setClass(this.activity, SearchActivity.class);
	    this.activity.startActivity(intent);
	    this.activity.overridePendingTransition(R.anim.rightin, R.anim.leftin);
    }
}
