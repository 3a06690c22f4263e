package com.baidu.mobads;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the Baidu ads SDK's interstitial. There is no ad network here: every load fails
 * and is reported to the listener, and no ad is ever ready to show.
 */
public class InterstitialAd {

	private InterstitialAdListener listener;

	public InterstitialAd(Context context) {
	}

	public void setListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	/**
	 * Always fails here, unlike the SDK, which requests an ad.
	 */
	public void loadAd() {
		if (listener != null) {
			listener.onAdFailed("no ad network");
		}
	}

	public boolean isAdReady() {
		return false;
	}

	public void showAd(Activity activity) {
	}
}
