package com.baidu.mobads;

/**
 * Stand-in for the Baidu ads SDK: what an InterstitialAd reports.
 */
public interface InterstitialAdListener {

	void onAdClick(InterstitialAd ad);

	void onAdDismissed();

	void onAdFailed(String reason);

	void onAdPresent();

	void onAdReady();
}
