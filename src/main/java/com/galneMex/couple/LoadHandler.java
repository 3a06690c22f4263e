/*
 * Runs on the main thread for WebViewZhixun. Message 0 clears the window background and shows one
 * loading dialog, reused while it exists. Message 1 loads the url string from the message bundle
 * into the activity's webView. Any other code is ignored.
 */
package com.galneMex.couple;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class LoadHandler extends Handler {
	
	final WebViewZhixun activity;
	
	LoadHandler(final WebViewZhixun activity) {
		super();
		this.activity = activity;
	}

	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			this.activity.getWindow().setBackgroundDrawable(null);
			if (this.activity.loadingDialog == null) {
				this.activity.loadingDialog = LoadingDialog.create(activity);
				this.activity.loadingDialog.setMessage("正在加载中...");
			}
			this.activity.loadingDialog.show();
			break;
		case 1:
			Bundle bundle = msg.getData();
			System.out.println("loadURL:" + bundle.getString("url"));
			activity.webView.loadUrl(bundle.getString("url"));
			break;
		default:
			break;
		}
	}

}
