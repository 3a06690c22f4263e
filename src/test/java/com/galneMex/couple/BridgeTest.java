/*
 * Checks the "SharePref" JavaScript interface that each screen lends its page. Every call goes
 * through Pages.call by method name, as a page's script would. The tests cover storage shared
 * between screens, the version and device id, toasts, the confirm dialog, cache and history
 * clearing, and the bridge calls that start other screens with their transition animations.
 */
package com.galneMex.couple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BridgeTest {

	@Test
	public void storageIsSharedByEveryScreen() throws Exception {
		// A fresh store gives null for an unset string and 1 from getIntSharePref, before anything
		// is written.
		Object main = Pages.bridge(Pages.launch());
		assertNull(Pages.call(main, "getStoreString", "ctgName"));
		assertEquals(1, Pages.call(main, "getIntSharePref"));
		Pages.call(main, "setStoreString", "ctgName", "都市");
		Pages.call(main, "setStoreInt", "page", 3);
		Pages.call(main, "setIntSharePref", 7);

		// Values written through the main screen's bridge are read back through another screen's
		// bridge, so all screens are expected to share one store.
		Object search = Pages.bridge(Pages.open(SearchActivity.class));
		assertEquals("都市", Pages.call(search, "getStoreString", "ctgName"));
		assertEquals(3, Pages.call(search, "getStoreInt", "page"));
		assertEquals(7, Pages.call(search, "getIntSharePref"));
		// getHistorys starts at 1, and a value set from the search screen is seen by the
		// favourites screen.
		assertEquals(1, Pages.call(search, "getHistorys"));
		Pages.call(search, "setHistorys", 4);
		assertEquals(4, Pages.call(Pages.bridge(Pages.open(FavorActivity.class)), "getHistorys"));
	}

	@Test
	public void informationForThePage() throws Exception {
		Activity main = Pages.launch();
		Object bridge = Pages.bridge(main);
		assertEquals("1.0", Pages.call(bridge, "getVersion"));
		assertEquals("1.0", Pages.call(Pages.bridge(Pages.open(AppActivity.class)), "getVersion"));
		// The shadow TelephonyManager supplies the device id that getImei is expected to return
		// unchanged.
		shadowOf((TelephonyManager) main.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
		assertEquals("860000000000001", Pages.call(bridge, "getImei"));
		// custom_prompt shows its argument as a toast.
		Pages.call(bridge, "custom_prompt", "已收藏");
		assertEquals("已收藏", ShadowToast.getTextOfLatestToast());
	}

	/**
	 * The fallback order is the device id, then Settings.Secure.ANDROID_ID, then a fixed
	 * placeholder once both are null.
	 */
	@Test
	public void imeiFallsBackToAndroidIdThenToAPlaceholder() throws Exception {
		WebViewZhixun main = (WebViewZhixun) Pages.launch();
		shadowOf((TelephonyManager) main.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(null);
		Settings.Secure.putString(main.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
		assertEquals("a1b2c3d4e5f60718", main.getImei());
		Settings.Secure.putString(main.getContentResolver(), Settings.Secure.ANDROID_ID, null);
		assertEquals("xxxxxxxxxxxxxxxx", main.getImei());
	}

	@Test
	public void confirmDialogAndClearingOnEveryScreen() throws Exception {
		// All six screens are expected to offer the same alertDialog bridge method, with the same
		// title and button texts.
		for (Class<? extends Activity> screen : Arrays.<Class<? extends Activity>>asList(WebViewZhixun.class,
				AppActivity.class, CatgActivity.class, FavorActivity.class, SearchActivity.class, ReadActivity.class)) {
			Activity activity = Pages.open(screen);
			Object bridge = Pages.bridge(activity);
			Pages.call(bridge, "alertDialog", "确定要退出吗？");
			AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("温馨提示", shadowOf(dialog).getTitle().toString());
			assertEquals("确定要退出吗？", shadowOf(dialog).getMessage().toString());
			assertEquals("取消", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
			// The main looper is idled after each click so that work posted by the button runs
			// before isFinishing is checked.
			dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(screen.getName(), activity.isFinishing());
			Pages.call(bridge, "alertDialog", "确定要退出吗？");
			dialog = ShadowAlertDialog.getLatestAlertDialog();
			assertEquals("确定", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
			// Only the positive button is expected to finish the screen; the negative one leaves
			// it open.
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(screen.getName(), activity.isFinishing());

			// Pages.webView looks up either WebView id, so the same clearing check works on every
			// screen.
			WebView webView = Pages.webView(activity);
			Pages.call(bridge, "clear_cache");
			Pages.call(bridge, "clear_history");
			assertTrue(shadowOf(webView).wasClearCacheCalled());
			assertTrue(shadowOf(webView).wasClearHistoryCalled());
		}
	}

	@Test
	public void navigationBetweenScreens() throws Exception {
		Activity main = Pages.launch();
		Pages.call(Pages.bridge(main), "startAppActivity");
		assertEquals(AppActivity.class.getName(), Pages.started(main));
		Pages.call(Pages.bridge(main), "startCatgActivity");
		assertEquals(CatgActivity.class.getName(), Pages.started(main));

		// Opening the reader uses push_left animations, except from SearchActivity, which uses
		// rightin and leftin.
		for (Class<? extends Activity> screen : Arrays.<Class<? extends Activity>>asList(CatgActivity.class,
				FavorActivity.class, SearchActivity.class)) {
			Activity activity = Pages.open(screen);
			Pages.call(Pages.bridge(activity), "startReadActivity");
			assertEquals(ReadActivity.class.getName(), Pages.started(activity));
			boolean search = screen == SearchActivity.class;
			assertEquals(search ? R.anim.rightin : R.anim.push_left_in,
					shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
			assertEquals(search ? R.anim.leftin : R.anim.push_left_out,
					shadowOf(activity).getPendingTransitionExitAnimationResourceId());
		}
		// go_ads is expected to open AdsActivity from the main, favourites, search and reader
		// screens alike.
		for (Activity activity : Arrays.asList(main, Pages.open(FavorActivity.class),
				Pages.open(SearchActivity.class), Pages.open(ReadActivity.class))) {
			Pages.call(Pages.bridge(activity), "go_ads");
			assertEquals(AdsActivity.class.getName(), Pages.started(activity));
		}

		// backCatgActivity finishes the reader with the leftout and rightout transition.
		Activity reader = Pages.open(ReadActivity.class);
		Pages.call(Pages.bridge(reader), "backCatgActivity");
		assertTrue(reader.isFinishing());
		assertEquals(R.anim.leftout, shadowOf(reader).getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.rightout, shadowOf(reader).getPendingTransitionExitAnimationResourceId());
	}
}
