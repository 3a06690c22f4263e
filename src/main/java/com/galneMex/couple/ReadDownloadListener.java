/*
 * Turns a download that the reader's WebView starts into an ACTION_VIEW intent for its URL,
 * started from ReadActivity. Only the URL is used; the user agent, disposition, MIME type and
 * length are dropped.
 */
package com.galneMex.couple;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a download link of the reader's page on to the system to fetch.
 */
class ReadDownloadListener implements DownloadListener {

	final ReadActivity activity;

	ReadDownloadListener(final ReadActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDownloadStart(final String url, final String userAgent,
			final String contentDisposition, final String mimetype,
			final long contentLength) {
		this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
