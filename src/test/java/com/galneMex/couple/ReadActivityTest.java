/*
 * Checks ReadActivity's page, its banner and its coin bridge: setBalance, setBalanceStep and
 * changeBalance. It also covers the download hand-off, the back transition, and the dialog that
 * offers ads when a charge is more than the balance.
 */
package com.galneMex.couple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.baidu.mobads.AdView;
import com.galneMex.couple.config.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ReadActivityTest {

	@Test
	public void readerLoadsItsPageShowsABannerAndSpendsCoins() throws Exception {
		ReadActivity read = Pages.open(ReadActivity.class);
		WebView webView = read.findViewById(R.id.webview);
		assertTrue(shadowOf(webView).getLastLoadedUrl()
				.startsWith("http://apk.bookreader.example/couple/read_s.html?t="));
		Object bridge = Pages.bridge(read);
		// A freshly opened reader is expected to report 6 coins through the bridge.
		assertEquals(6, Pages.call(bridge, "getBalance"));

		// The banner is the first child of the banner_baidu container.
		AdView banner = (AdView) ((ViewGroup) read.findViewById(R.id.banner_baidu)).getChildAt(0);
		// The click runs through the AdView's performClick to BannerListener.onAdClick, adding
		// Config.count.
		banner.performClick();
		assertEquals(6 + Config.count, Pages.call(bridge, "getBalance"));

		// The step is stored under "balanceStep" in the shared "easyShare" preferences.
		Pages.call(bridge, "setBalanceStep", 3);
		assertEquals(3, read.getSharedPreferences("easyShare", Context.MODE_PRIVATE).getInt("balanceStep", 0));
		Pages.call(bridge, "setBalance", 3);
		// changeBalance subtracts: 3 - 3 = 0.
		Pages.call(bridge, "changeBalance", 3);
		assertEquals(0, Pages.call(bridge, "getBalance"));

		// The listener the WebView holds is ReadDownloadListener, which should start an
		// ACTION_VIEW intent for exactly this URL.
		shadowOf(webView).getDownloadListener().onDownloadStart("http://apk.bookreader.example/couple/book.txt",
				"Mozilla", "attachment", "text/plain", 42);
		Intent download = shadowOf(read).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals("http://apk.bookreader.example/couple/book.txt", download.getDataString());

		read.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(read.isFinishing());
		assertEquals(R.anim.leftout, shadowOf(read).getPendingTransitionEnterAnimationResourceId());
	}

	@Test
	public void tooFewCoinsOfferAdsInstead() throws Exception {
		ReadActivity read = Pages.open(ReadActivity.class);
		Object bridge = Pages.bridge(read);
		// A charge of 3 against 2 coins is refused: the balance stays 2 and the shortage dialog
		// appears instead.
		Pages.call(bridge, "setBalance", 2);
		Pages.call(bridge, "changeBalance", 3);
		assertEquals(2, Pages.call(bridge, "getBalance"));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("库存金币不足，免费赚取吧", shadowOf(dialog).getMessage().toString());
		// The positive button starts AdsActivity once the main looper has run the posted click.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(AdsActivity.class.getName(), Pages.started(read));
	}
}
