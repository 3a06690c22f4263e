/*
 * Drives AdsActivity through Robolectric to check its coin rules. Each test seeds the "easyShare"
 * balance before the activity is built. It then checks the shown purse text, the toasts raised
 * when ads fail, and that leaving costs Config.mode coins. It also covers the info dialog and the
 * one-item options menu.
 */
package com.galneMex.couple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.view.KeyEvent;
import android.widget.TextView;

import com.galneMex.couple.config.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AdsActivityTest {

	/**
	 * Toast texts that the failed-ad tests match exactly, so a change to the activity's wording
	 * breaks them.
	 */
	private static final String WARNING = "插屏广告获取失败，请点击底边的Banner广告获取铜板";
	private static final String GIFT = "广告请求失败，为保证正常阅读，我们已赠送6个金币给您,请谅解！";

	/**
	 * The balance is committed, not applied, so it is already stored when setup creates the
	 * activity and the activity reads it on create.
	 */
	private static ActivityController<AdsActivity> openWith(int balance) {
		RuntimeEnvironment.getApplication().getSharedPreferences("easyShare", Context.MODE_PRIVATE).edit()
				.putInt("balance", balance).commit();
		return Robolectric.buildActivity(AdsActivity.class).setup();
	}

	private static String shownBalance(AdsActivity ads) {
		return ((TextView) ads.findViewById(R.id.balance)).getText().toString();
	}

	@Test
	public void aBannerClickPaysAndTheReturnSpendsAndCloses() {
		ActivityController<AdsActivity> controller = openWith(5);
		AdsActivity ads = controller.get();
		assertEquals("您的钱袋: 5 个铜板", shownBalance(ads));
		// The AdView's performClick reports an ad click to its listener, so the purse text should
		// grow by Config.count at once, without leaving the screen.
		ads.findViewById(R.id.adView).performClick();
		assertEquals("您的钱袋: " + (5 + Config.count) + " 个铜板", shownBalance(ads));
		assertFalse(ads.isFinishing());
		// Pausing and resuming stands for coming back from the clicked ad. Trace: 5 + Config.count
		// coins, less Config.mode for leaving, and the activity is expected to finish.
		controller.pause().resume();
		assertEquals(5 + Config.count - Config.mode, ads.getBalance());
		assertTrue(ads.isFinishing());
	}

	@Test
	public void leavingNeedsConfigModeCoins() {
		AdsActivity ads = openWith(5).get();
		// One coin short of Config.mode: the back button only shows the hint toast, and the back
		// key leaves the screen open.
		ads.setBalance(Config.mode - 1);
		ads.findViewById(R.id.backBtn).performClick();
		assertEquals("温馨提示：点击广告后，继续阅读", ShadowToast.getTextOfLatestToast());
		ads.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertFalse(ads.isFinishing());
		ads.setBalance(Config.mode);
		ads.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(ads.isFinishing());
		// With exactly Config.mode coins, leaving spends all of them: Config.mode - Config.mode =
		// 0.
		assertEquals(0, ads.getBalance());
	}

	@Test
	public void failedAdsWithAnEmptyPurseFirstWarnThenGiveCoins() {
		// An empty purse at start gets both toasts, the warning and the gift, and is credited
		// Config.count.
		AdsActivity ads = openWith(0).get();
		assertTrue(ShadowToast.showedToast(WARNING));
		assertTrue(ShadowToast.showedToast(GIFT));
		assertEquals(Config.count, ads.getBalance());
	}

	@Test
	public void failedAdsGiveNothingWithCoinsInHandAndRefreshAsksAgain() {
		AdsActivity ads = openWith(5).get();
		// With 5 coins, a refresh whose ad fails shows no toast and keeps the balance. At 0 it
		// shows only the warning and gives nothing, unlike the empty-purse start.
		ads.findViewById(R.id.btnRefresh).performClick();
		assertEquals(0, ShadowToast.shownToastCount());
		assertEquals(5, ads.getBalance());
		ads.setBalance(0);
		ads.findViewById(R.id.btnRefresh).performClick();
		assertEquals(WARNING, ShadowToast.getTextOfLatestToast());
		assertEquals(0, ads.getBalance());
	}

	@Test
	public void infoDialogAndOptionsMenu() {
		AdsActivity ads = openWith(5).get();
		ads.findViewById(R.id.btnInfo).performClick();
		AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(info.isShowing());
		assertEquals("确定", info.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		// The message is expected to be a TextView set as the dialog's custom view, with some text
		// in it.
		assertTrue(((TextView) shadowOf(info).getView()).getText().length() > 0);
		RoboMenu menu = new RoboMenu(ads);
		assertTrue(ads.onCreateOptionsMenu(menu));
		assertEquals(1, menu.size());
	}
}
