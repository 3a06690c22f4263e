/*
 * Handles banner ad callbacks for the shared AdsActivity. A click passes the activity's
 * clickReward to changeBalance and sets goHomeOnResume. A failed request acts only while the
 * activity is visible and its balance is zero or less. All other callbacks are left empty.
 */
package com.galneMex.couple;

import android.widget.Toast;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.galneMex.couple.config.Config;

import org.json.JSONObject;

class AdsBannerListener implements AdViewListener {

	final AdsActivity activity;

	AdsBannerListener(final AdsActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void onAdClick(final JSONObject info) {
		this.activity.changeBalance(this.activity.clickReward);
        this.activity.goHomeOnResume = true;
    }

    @Override
    public void onAdFailed(final String reason) {
        if (this.activity.visible && this.activity.getBalance() <= 0) {
            // adFailedOnce lives on the activity and InterstitialListener sets it too, so a first
            // failure from either ad only sets the flag. A later failure credits Config.count and
            // shows a toast, so one failure alone never grants coins.
            if (this.activity.adFailedOnce) {
                this.activity.changeBalance(Config.count);
                Toast.makeText(this.activity.getApplicationContext(),
                		"广告请求失败，为保证正常阅读，我们已赠送6个金币给您,请谅解！",
                        Toast.LENGTH_SHORT).show();
            } else {
            	this.activity.adFailedOnce = true;
            }
        }
    }

    @Override
    public void onAdReady(final AdView adView) {
    }

    @Override
    public void onAdShow(final JSONObject info) {
    }

    @Override
    public void onAdSwitch() {
    }

    @Override
    public void onVideoClickAd() {
    }

    @Override
    public void onVideoClickClose() {
    }

    @Override
    public void onVideoClickReplay() {
    }

    @Override
    public void onVideoError() {
    }

    @Override
    public void onVideoFinish() {
    }

    @Override
    public void onVideoStart() {
    }
}
