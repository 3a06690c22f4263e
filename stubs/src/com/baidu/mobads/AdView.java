package com.baidu.mobads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import org.json.JSONObject;

/**
 * Stand-in for the Baidu ads SDK's banner: a plain placeholder with a word on it. There is no
 * ad network here; a click on it is reported to its listener as an ad click.
 */
public class AdView extends TextView {

	private AdViewListener listener;

	public AdView(Context context) {
		this(context, null);
	}

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setText("广告");
		setGravity(Gravity.CENTER);
		setTextColor(0xFF000000);
		setBackgroundColor(0xFFFFD54F);
		setMinHeight(96);
		setClickable(true);
	}

	/**
	 * This ignores the id here; in the Baidu SDK it identifies the app when ads are requested.
	 */
	public static void setAppSid(Context context, String sid) {
	}

	public static void setAppSec(Context context, String sec) {
	}

	public void setListener(AdViewListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean performClick() {
		if (listener != null) {
			listener.onAdClick(new JSONObject());
		}
		return super.performClick();
	}
}
