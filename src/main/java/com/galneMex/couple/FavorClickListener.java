/*
 * Opens FavorActivity from WebViewZhixun's new_msg button. The transition override comes right
 * after startActivity so the leftout/rightout animations apply to this switch.
 */
package com.galneMex.couple;

import android.content.Intent;
import android.view.View;

class FavorClickListener implements View.OnClickListener {

	final WebViewZhixun activity;

	FavorClickListener(final WebViewZhixun activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(final View v) {
        Intent intent = new Intent();
	    intent.setClass(this.activity, FavorActivity.class);
	    this.activity.startActivity(intent);
	    this.activity.overridePendingTransition(R.anim.leftout, R.anim.rightout);
    }
}
