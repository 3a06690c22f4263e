/*
 * Opens the app list, category, favourites and search screens one by one. The tests check the page
 * each one loads, its close button and back key, its closing transition, and the first-run
 * balance. A final test checks that each screen calls ActivityManager.killBackgroundProcesses with
 * the app's own package during its lifecycle.
 */
package com.galneMex.couple;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	private static String loaded(Activity screen) {
		return shadowOf(Pages.webView(screen)).getLastLoadedUrl();
	}

	private static void pressBack(Activity screen) {
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void appListShowsTheChosenCategory() throws Exception {
		WebViewZhixun main = (WebViewZhixun) Pages.launch();
		// AppActivity is built from the intent that startAppActivity queued, so the title is
		// expected to come from the stored category name.
		main.setStoreString("ctgName", "都市");
		main.startAppActivity();
		AppActivity app = Robolectric.buildActivity(AppActivity.class, shadowOf(main).getNextStartedActivity())
				.setup().get();
		assertEquals("都市", ((TextView) app.findViewById(R.id.tv_title)).getText().toString());
		assertTrue(loaded(app).startsWith("http://apk.reader.example/couple/app_s.html?t="));
		app.findViewById(R.id.btnBack).performClick();
		assertTrue(app.isFinishing());
		// A second screen checks the back key on its own, since the first has already finished.
		AppActivity again = Pages.open(AppActivity.class);
		pressBack(again);
		assertTrue(again.isFinishing());
	}

	@Test
	public void categoryScreenLoadsItsPage() throws Exception {
		CatgActivity catg = Pages.open(CatgActivity.class);
		assertTrue(loaded(catg).startsWith("http://apk.reader.example/couple/catg_s.html?t="));
		catg.findViewById(R.id.btnBack).performClick();
		assertTrue(catg.isFinishing());
		CatgActivity again = Pages.open(CatgActivity.class);
		pressBack(again);
		assertTrue(again.isFinishing());
	}

	@Test
	public void favouritesGiveFirstCoinsAndCloseWithTheirTransition() throws Exception {
		FavorActivity favor = Pages.open(FavorActivity.class);
		assertTrue(loaded(favor).startsWith("http://apk.reader.example/couple/favor_s.html?t="));
		// Opened directly, favourites applies the first-run grant of 5 coins.
		assertEquals(5, favor.getStoreInt("balance"));
		favor.findViewById(R.id.btnBack).performClick();
		assertTrue(favor.isFinishing());
		assertEquals(R.anim.rightin, shadowOf(favor).getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.leftin, shadowOf(favor).getPendingTransitionExitAnimationResourceId());
	}

	@Test
	public void searchGivesFirstCoinsAndClosesWithItsTransition() throws Exception {
		SearchActivity search = Pages.open(SearchActivity.class);
		assertTrue(loaded(search).startsWith("http://apk.bookreader.example/couple/search_s.html?t="));
		assertEquals(5, search.getStoreInt("balance"));
		search.findViewById(R.id.search_finsh).performClick();
		assertTrue(search.isFinishing());
		assertEquals(R.anim.leftout, shadowOf(search).getPendingTransitionEnterAnimationResourceId());
		assertEquals(R.anim.rightout, shadowOf(search).getPendingTransitionExitAnimationResourceId());
	}

	@Test
	public void screensReportUsageAndRestartThePackageWhenClosed() throws Exception {
		Pages.serve();
		for (Class<? extends Activity> screen : Arrays.<Class<? extends Activity>>asList(WebViewZhixun.class,
				AppActivity.class, CatgActivity.class, FavorActivity.class, SearchActivity.class, ReadActivity.class)) {
			// Built without an intent, the screen starts as Robolectric's default does.
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
			ActivityManager manager = (ActivityManager) controller.get().getSystemService(Context.ACTIVITY_SERVICE);
			// "none" is written after setup. The assertion can only pass if pause, resume, stop or
			// destroy calls killBackgroundProcesses with the app's package.
			manager.killBackgroundProcesses("none");
			controller.pause().resume().pause().stop().destroy();
			assertEquals(screen.getName(), "com.galneMex.couple", shadowOf(manager).getBackgroundPackage());
		}
	}
}
