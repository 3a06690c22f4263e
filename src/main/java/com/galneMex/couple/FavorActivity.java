/*
 * Shows the favourites page favor_s.html and exposes this activity to its script as SharePref, as
 * AppActivity does. It adds calls to open AdsActivity and ReadActivity and to store a history
 * length and reading mark. Unlike the other pages, it shows no title and skips the network check.
 * Storage is opened only at the end of onCreate, after the page load has started. On first run
 * that step also seeds the coin balance that AdsActivity later shows and spends.
 */
package com.galneMex.couple;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

public class FavorActivity extends Activity {

	// 共享参数对象
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;

	long startTime;
	private WebView webView;
	LoadingDialog loadingDialog = null;

	DialogInterface.OnClickListener dialogClickListener = new FavorExitDialogListener(
			this);

	/**
	 * 变量初始化，首次运行时赠送初始余额
	 */
	private void _init_easyShare() {

		prefs = getSharedPreferences("easyShare", Activity.MODE_PRIVATE);
		prefsEditor = prefs.edit();
		
		// shareFlag is false only until the first run has committed, so the starting balance of 5
		// is written once. On a fresh install, balance becomes 5 and shareFlag true in the same
		// commit. Later launches leave the balance as AdsActivity left it.
		if ( ! prefs.getBoolean("shareFlag", false)) {
			prefsEditor.putBoolean("shareFlag", true);
			prefsEditor.putInt("balance", 5);
			prefsEditor.commit();
		}

	}

	public boolean alertDialog(String content) {

		AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.setTitle("温馨提示");
		dialog.setMessage(content);
		dialog.setButton("确定", dialogClickListener);
		dialog.setButton2("取消", dialogClickListener);
		dialog.show();

		return true;

	}

	/**
	 * 清除缓存
	 */
	public void clear_cache() {

		webView.clearCache(true);

	}

	/**
	 * 清除历史记录
	 */
	public void clear_history() {

		webView.clearHistory();

	}

	/**
	 * 提示方法，客户端弹出提示框
	 * 
	 * @param info
	 *            提示信息
	 */
	public void custom_prompt(String info) {

		Toast toast = Toast.makeText(getApplicationContext(), info,
				Toast.LENGTH_SHORT);
		toast.show();
	}
	
	public int getHistorys(){
		
		// Returns 1 when no history length has been stored yet; setHistorys writes this key.
		return prefs.getInt("history_length", 1);
	}

	/**
	 * 获得imei号方法
	 */
	public String getImei() {

		TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		String imei = tm.getDeviceId();
		return imei;

	}

	/**
	 * 获得分时标记读取
	 */
	public Integer getIntSharePref() {

		int v = prefs.getInt("readMark", 1);

		return v;
	}

	public int getStoreInt(String key) {

		return prefs.getInt(key, 0);

	}
	/**
	 * 获得本地存储的值
	 * 
	 * @param key
	 *            查询用的key
	 */
	public String getStoreString(String key) {
		return prefs.getString(key, null);
	}

	/**
	 * 获取版本方法 返回程序版本
	 * 
	 * @return 版本号
	 */
	public String getVersion() {

		return getString(R.string.app_Version);

	}
	
	public void go_ads(){
		
		// This activity is not finished here, so it stays on the back stack. When AdsActivity's
		// go_home calls finish, the user comes back to this page.
		startActivity(new Intent(this, AdsActivity.class));
		
	}

	@SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled" })
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.ac_favor);
		
		ImageButton btnReturn = (ImageButton) findViewById(R.id.btnBack);
		btnReturn.setOnClickListener(new FavorFinishClickListener(this));

		webView = (WebView) findViewById(R.id.appWebView);

		// start time
		startTime = System.currentTimeMillis();

		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setAllowFileAccess(true);

		webView.getSettings().setDomStorageEnabled(true);

		webView.setWebViewClient(new FavorWebViewClient(this));
		webView.setWebChromeClient(new WebChromeClient());

		// 不随传感器旋转
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);

		// The launch time in milliseconds goes in the t parameter, giving each launch a distinct
		// URL.
		String appUrl = "http://apk.reader.example/"
				+ getResources().getString(R.string.app_Path)
				+ "/favor_s.html?" + "t=" + startTime;
		webView.loadUrl(appUrl);
		// Storage is opened only after this line, at the end of onCreate. Until then prefs and
		// prefsEditor are null, so every storage method exposed through SharePref depends on
		// _init_easyShare having run.
		webView.addJavascriptInterface(this, "SharePref");
		// 初始化存储
		_init_easyShare();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityManager am = (ActivityManager) this
				.getSystemService(Context.ACTIVITY_SERVICE);
		am.restartPackage(getPackageName());

	}

	// 按下返回键,关闭当前页面
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {

			// finish is called, and the event is still handed to super, whose result is returned.
			finish();
		}
		return super.onKeyDown(keyCode, event);

	}

	// Umeng校验点1：
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	/**
	 * 
	 * @param value
	 *            历史记录长度
	 */
	public void setHistorys(int value) {

		// Commits synchronously on the activity's single editor, so getHistorys reads the new
		// value at once.
		prefsEditor.putInt("history_length", value);
		prefsEditor.commit();
	}

	public void setIntSharePref(int v) {
		// Prints the value to standard output, which on Android goes to the system log. It then
		// stores the value as readMark, which getIntSharePref reads in all three web pages,
		// defaulting to 1.
		System.out.println(v);
		prefsEditor.putInt("readMark", v);
		prefsEditor.commit();

	}

	public void setStoreInt(String key, int value) {

		prefsEditor.putInt(key, value);
		prefsEditor.commit();
	}

	/**
	 * 本地存储对象
	 * 
	 * @param skey
	 *            索引
	 * @param objectToWriteToSharePref
	 *            要存储的值
	 */
	public void setStoreString(String skey, String objectToWriteToSharePref) {

		prefsEditor.putString(skey, objectToWriteToSharePref);
		prefsEditor.commit();

	}

	/**
	 * 启动阅读页面
	 */
	public void startReadActivity() {
		Intent i = new Intent();
		// Opens ReadActivity with the same slide-left transition as CatgActivity.
		// overridePendingTransition must follow startActivity directly to take effect.
		i.setClass(this, ReadActivity.class);
		this.startActivity(i);
		this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
	}

}
