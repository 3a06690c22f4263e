/*
 * Ties the banner ad's SDK callbacks to ReadActivity's coin balance. Of all the events the SDK
 * reports, only a click changes any state; every ad and video callback other than onAdClick is a
 * no-op.
 */
package com.galneMex.couple;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.galneMex.couple.config.Config;

import org.json.JSONObject;

/**
 * Listens to the reader's banner ad: a click on it pays Config.count coins.
 */
class BannerListener implements AdViewListener {

	final ReadActivity activity;

	BannerListener(final ReadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdClick(final JSONObject info) {
		// This reads the balance and writes it back through the activity, so the result is
		// whatever getBalance returned plus Config.count. ReadActivityTest expects a fresh 6 to
		// become 6 + Config.count after one click.
		this.activity.setBalance(this.activity.getBalance() + Config.count);
	}

	@Override
	public void onAdFailed(final String reason) {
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
