/*
 * Asks the owning AdsActivity to refresh its interstitial through baidu_inters_ads_refresh on each
 * click.
 */
package com.galneMex.couple;

import android.view.View;

class RefreshClickListener implements View.OnClickListener {

	final AdsActivity activity;

	RefreshClickListener(final AdsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(final View v) {
        activity.baidu_inters_ads_refresh();
    }
}
