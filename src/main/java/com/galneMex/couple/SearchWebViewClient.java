/*
 * Reports WebView load events back to SearchActivity: a finished page dismisses and clears the
 * activity's loadingDialog, and any load error shows a short toast with a fixed connection-failure
 * message.
 */
package com.galneMex.couple;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

public class SearchWebViewClient extends WebViewClient {

    final SearchActivity activity;

    public SearchWebViewClient(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
            // Nulling the field after dismiss means later onPageFinished calls, which can repeat
            // for one navigation, skip this block.
            activity.loadingDialog = null;
        }
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode,
            String description, String failingUrl) {
        Toast.makeText(activity.getApplicationContext(), "网络连接失败 ,请连接网络。", Toast.LENGTH_SHORT).show();
    }
}
