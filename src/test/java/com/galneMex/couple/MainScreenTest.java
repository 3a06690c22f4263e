/*
 * Covers the launcher screen, WebViewZhixun. Its page is loaded only after a background UrlChecker
 * has seen a 200, and the result comes back through LoadHandler. The tests check the loading
 * dialog's lifetime, the first-run balance, the network check that sends the user to Settings, the
 * favourites and search buttons, and the press-back-twice exit.
 */
package com.galneMex.couple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.view.KeyEvent;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

	/**
	 * Replaces the shadow's NetworkInfo for one connection type. It is built as available, with
	 * subtype 0, in the given state.
	 */
	private static void setNetwork(int type, NetworkInfo.DetailedState detailed, NetworkInfo.State state) {
		ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(network).setNetworkInfo(type, ShadowNetworkInfo.newInstance(detailed, type, 0, true, state));
	}

	@Test
	public void startLoadsTheCheckedPageUnderTheLoadingDialog() throws Exception {
		// Launching shows the loading dialog at once, before any page has loaded.
		WebViewZhixun main = (WebViewZhixun) Pages.launch();
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		assertEquals("正在加载中...", ((TextView) loading.findViewById(R.id.tvProgressBar)).getText().toString());
		// The spinner's AnimationDrawable is expected to start when the dialog gains window focus,
		// so the test gives it focus by hand.
		loading.onWindowFocusChanged(true);
		assertTrue(((AnimationDrawable) loading.findViewById(R.id.ivProgressBar).getBackground()).isRunning());
		assertEquals(5, main.getStoreInt("balance"));

		// The load happens after a background URL check, so the test has to wait for it. The URL
		// is expected to carry a "?t=" query.
		String url = Pages.awaitLoaded(main.webView);
		assertTrue(url, url.startsWith("http://apk.bookreader.example/couple/test_s.html?t="));
		WebViewClient client = shadowOf(main.webView).getWebViewClient();
		// Finishing the page dismisses the loading dialog. An error such as -2 (ERROR_HOST_LOOKUP)
		// raises the network toast.
		client.onPageFinished(main.webView, url);
		assertFalse(loading.isShowing());
		client.onReceivedError(main.webView, -2, "offline", url);
		assertEquals("网络连接失败 ,请连接网络。", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theLoadingDialogDoesNotHoldTheMainThread() throws Exception {
		WebViewZhixun main = (WebViewZhixun) Pages.launch();
		// With no dialog, a what = 0 message has to create and show one within a second, so
		// showing it must not block the main thread.
		main.loadingDialog = null;
		long before = System.currentTimeMillis();
		new LoadHandler(main).handleMessage(Message.obtain(null, 0));
		assertTrue(System.currentTimeMillis() - before < 1000);
		assertTrue(main.loadingDialog.isShowing());
	}

	@Test
	public void urlCheckerLoadsNothingButA200() throws Exception {
		WebViewZhixun main = (WebViewZhixun) Pages.launch();
		String home = Pages.awaitLoaded(main.webView);
		LoadHandler handler = new LoadHandler(main);
		// run() is called on the test thread. A 404 URL and a string that is no URL must both
		// leave the page that was already loaded.
		new UrlChecker(handler, "http://apk.bookreader.example/couple/missing_s.html").run();
		new UrlChecker(handler, "no url").run();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(home, shadowOf(main.webView).getLastLoadedUrl());
	}

	@Test
	public void firstRunCoinsAreGivenOnce() throws Exception {
		WebViewZhixun main = (WebViewZhixun) Pages.launch();
		// The first-run grant of 5 coins must not come back on later screens: 2 stays 2 when
		// SearchActivity opens.
		main.setStoreInt("balance", 2);
		SearchActivity search = Pages.open(SearchActivity.class);
		assertEquals(2, search.getStoreInt("balance"));
	}

	@Test
	public void noNetworkToastsAndOpensSettings() throws Exception {
		// With mobile and wifi both disconnected, each of these three screens toasts and starts
		// Settings.ACTION_SETTINGS. ShadowToast.reset makes the latest toast this screen's own.
		setNetwork(ConnectivityManager.TYPE_MOBILE, NetworkInfo.DetailedState.DISCONNECTED, NetworkInfo.State.DISCONNECTED);
		setNetwork(ConnectivityManager.TYPE_WIFI, NetworkInfo.DetailedState.DISCONNECTED, NetworkInfo.State.DISCONNECTED);
		for (Class<? extends Activity> screen : Arrays.<Class<? extends Activity>>asList(WebViewZhixun.class, AppActivity.class,
				CatgActivity.class)) {
			ShadowToast.reset();
			Activity activity = Pages.open(screen);
			assertEquals("请设置您的网络连接", ShadowToast.getTextOfLatestToast());
			assertEquals(Settings.ACTION_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
		}
	}

	@Test
	public void aConnectingNetworkIsEnough() throws Exception {
		setNetwork(ConnectivityManager.TYPE_MOBILE, NetworkInfo.DetailedState.DISCONNECTED, NetworkInfo.State.DISCONNECTED);
		// A wifi connection that is still CONNECTING counts as a network, so no Settings screen is
		// started.
		setNetwork(ConnectivityManager.TYPE_WIFI, NetworkInfo.DetailedState.CONNECTING, NetworkInfo.State.CONNECTING);
		assertNull(shadowOf(Pages.launch()).getNextStartedActivity());
	}

	@Test
	public void aPhoneWithoutAMobileRadioStarts() throws Exception {
		ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null NetworkInfo for mobile must not stop the start when wifi is connected.
		shadowOf(network).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		setNetwork(ConnectivityManager.TYPE_WIFI, NetworkInfo.DetailedState.CONNECTED, NetworkInfo.State.CONNECTED);
		assertNull(shadowOf(Pages.launch()).getNextStartedActivity());
	}

	@Test
	public void buttonsOpenFavouritesAndSearch() throws Exception {
		WebViewZhixun main = (WebViewZhixun) Pages.launch();
		// Favourites opens with leftout and rightout, search with rightin and leftin.
		// Pages.started pops each intent in turn.
		main.findViewById(R.id.new_msg).performClick();
		assertEquals(FavorActivity.class.getName(), Pages.started(main));
		assertEquals(R.anim.leftout, shadowOf(main).getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.rightout, shadowOf(main).getPendingTransitionExitAnimationResourceId());
		main.findViewById(R.id.search).performClick();
		assertEquals(SearchActivity.class.getName(), Pages.started(main));
		assertEquals(R.anim.rightin, shadowOf(main).getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.leftin, shadowOf(main).getPendingTransitionExitAnimationResourceId());
	}

	@Test
	public void backTwiceWithinTwoSecondsLeaves() throws Exception {
		Activity main = Pages.launch();
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(main.isFinishing());
	}

	@Test
	public void backAfterTwoSecondsOnlyWarnsAgain() throws Exception {
		Activity main = Pages.launch();
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// This sleeps in real time past the two-second window, so the second press only repeats
		// the hint.
		Thread.sleep(2100);
		ShadowToast.reset();
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());
	}
}
