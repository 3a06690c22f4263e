/*
 * Launches the first screen once and prints, rather than asserts, what a user would see: the
 * screen class, the loading dialog's text and state, the loaded URL and the stored balance.
 */
package com.galneMex.couple;

import android.app.Dialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The app's start (README): not a test, run with -Dtest=Start. */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		WebViewZhixun main = (WebViewZhixun) Pages.launch();
		// This waits up to 5 s, so the printed URL is null if nothing loaded by then.
		String url = Pages.awaitLoaded(main.webView);
		System.out.println("screen:  " + main.getClass().getSimpleName());
		Dialog dialog = ShadowDialog.getLatestDialog();
		System.out.println("dialog:  " + ((TextView) dialog.findViewById(R.id.tvProgressBar)).getText()
				+ (dialog.isShowing() ? " (showing)" : " (dismissed)"));
		System.out.println("loaded:  " + url);
		System.out.println("balance: " + main.getStoreInt("balance"));
	}
}
