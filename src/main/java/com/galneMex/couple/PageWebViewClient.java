/*
 * Handles WebView callbacks for WebViewZhixun. It closes the loading dialog that LoadHandler
 * opened and reports load errors with a toast.
 */
package com.galneMex.couple;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

public class PageWebViewClient extends WebViewClient {
	
	final WebViewZhixun activity;

	public PageWebViewClient(final WebViewZhixun activity) {
		super();
		this.activity = activity;
	}

	
	@Override
	public void onPageFinished(final WebView view, final String url) {

		// Nulling the field after dismissing lets LoadHandler build a fresh dialog on its next
		// message 0, and makes a repeated finish event harmless.
		if (this.activity.loadingDialog != null) {
			this.activity.loadingDialog.dismiss();
			this.activity.loadingDialog = null;
		}
		super.onPageFinished(view, url);
	}
	
	@Override
	public void onPageStarted(final WebView view, final String url,
			final Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
	}

	
	@Override
	public void onReceivedError(final WebView view, final int errorCode,
			final String description, final String failingUrl) {			
		// Every error, whatever its code or URL, gives the same short toast, and the page is not
		// retried.
		Toast.makeText(activity.getApplicationContext(), "网络连接失败 ,请连接网络。",
				Toast.LENGTH_SHORT).show();
	}
}
