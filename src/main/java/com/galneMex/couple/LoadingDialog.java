/*
 * Builds a centred, cancelable loading dialog from the loading_dialog layout, sets its text and
 * starts the frame animation of its image on focus changes; create stores each new dialog in a
 * static field that the other methods read.
 */
package com.galneMex.couple;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

public class LoadingDialog extends Dialog {

	private static LoadingDialog instance = null;
	private Context context = null;

	public LoadingDialog(Context context, int theme) {
		super(context, theme);
	}

	public static LoadingDialog create(Context context) {
		instance = new LoadingDialog(context,
				R.style.LoadingDialog);
		instance.setCancelable(true);
		instance.setCanceledOnTouchOutside(false);
		instance.setContentView(R.layout.loading_dialog);
		instance.getWindow().getAttributes().gravity = Gravity.CENTER;
		return instance;
	}

	public LoadingDialog setMessage(String message) {
		// Reads the dialog most recently built by create, not necessarily this one; a layout
		// without the text view leaves the text unchanged.
		TextView tv = (TextView) instance.findViewById(R.id.tvProgressBar);
		if (tv != null) {
			tv.setText(message);
		}
		return instance;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		if (instance != null) {
			ImageView loadingImageView = (ImageView) instance
					.findViewById(R.id.ivProgressBar);
			AnimationDrawable loadingAnim = (AnimationDrawable) loadingImageView
					.getBackground();
			loadingAnim.start();
		}
	}
}
