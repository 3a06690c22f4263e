/*
 * Handles interstitial ad callbacks for AdsActivity and shares its balance, goHomeOnResume and
 * adFailedOnce state with the banner listener. A click passes clickReward to changeBalance. A
 * dismissal requests and shows the next interstitial at once. A failure follows the same two-step
 * rule as the banner.
 */
package com.galneMex.couple;

import android.widget.Toast;

import com.baidu.mobads.InterstitialAd;
import com.baidu.mobads.InterstitialAdListener;
import com.galneMex.couple.config.Config;

class InterstitialListener implements InterstitialAdListener {

	final AdsActivity activity;

	InterstitialListener(final AdsActivity activity) {
		this.activity = activity;
	}
	
    @Override
	public void onAdClick(final InterstitialAd ad) {
		this.activity.changeBalance(this.activity.clickReward);
        this.activity.goHomeOnResume = true;
	}

    @Override
	public void onAdDismissed() {
		// Loading again before asking to show means each dismissal starts another interstitial
		// right away.
		this.activity.interstitialAd.loadAd();
		this.activity.interstitialAd.showAd(this.activity);
	}

    @Override
	public void onAdFailed(final String reason) {
        if (this.activity.visible && this.activity.getBalance() <= 0) {
            if (this.activity.adFailedOnce) {
                this.activity.changeBalance(Config.count);
                Toast.makeText(this.activity.getApplicationContext(),
                		"广告请求失败，为保证正常阅读，我们已赠送6个金币给您,请谅解！",
                        Toast.LENGTH_SHORT).show();
            } else {
        		// A first failure here also shows a toast, lifted off the bottom by the 0.2
        		// vertical margin. It points the user to the banner ad as the other way to earn
        		// coins.
        		this.activity.adFailedOnce = true;		
		        Toast toast = Toast.makeText(this.activity.getApplicationContext(), "插屏广告获取失败，请点击底边的Banner广告获取铜板", Toast.LENGTH_SHORT);
		        toast.setMargin(0, 0.2f);
		        toast.show();
            }
        }
	}

    @Override
	public void onAdPresent() {
	}
	
    @Override
	public void onAdReady() {
	}
}
