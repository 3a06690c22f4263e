/*
 * Shows a search page in a WebView and registers itself with the page as "SharePref". Page scripts
 * call its methods to read and write the easyShare preference file, track readMark and history
 * length, show prompts and dialogs, and open the reading or ads screen. onCreate wires the finish
 * button, configures and loads the page, and opens the preferences last. Every setter commits
 * immediately.
 */
package com.galneMex.couple;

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

public class SearchActivity extends Activity {
    LoadingDialog loadingDialog = null;
	/**
	 * Receives both buttons of every dialog from alertDialog and tells them apart by the button
	 * id.
	 */
	DialogInterface.OnClickListener dialogListener = new SearchExitDialogListener(this);
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
	
    private WebView webView;
	long startTime;
    private void _init_easyShare() {
    	prefs = getSharedPreferences("easyShare", MODE_PRIVATE);
    	editor = prefs.edit();
    	if (!prefs.getBoolean("shareFlag", false)) {
    		editor.putBoolean("shareFlag", true);
    		// Seeds 5 coins only if no activity sharing easyShare has set shareFlag yet.
    		// ReadActivity seeds 6 in the same place.
    		editor.putInt("balance", 5);
    		editor.commit();
		}	
    }
    public boolean alertDialog(String message){	
    	AlertDialog alertDialog = new AlertDialog.Builder(this).create();
    	alertDialog.setTitle("温馨提示");  
    	alertDialog.setMessage(message);
    	alertDialog.setButton("确定",dialogListener);  
    	alertDialog.setButton2("取消", dialogListener);  
    	alertDialog.show();
    	// Always returns true, so the script continues while the dialog waits for a button.
    	return true;
    }
	public void clear_cache(){
		webView.clearCache(true);
	}
	public void clear_history(){
		webView.clearHistory();
	}
    public void startReadActivity(){
		Intent intent = new Intent();
	    intent.setClass(this, ReadActivity.class);  
	    startActivity(intent);
	    // rightin/leftin is the reverse of the leftout/rightout that ReadActivity uses when it
	    // closes.
	    overridePendingTransition(R.anim.rightin, R.anim.leftin);
	}
	public void custom_prompt(String msg){
		Toast.makeText(getApplicationContext(), msg,Toast.LENGTH_SHORT).show();
	}
	public String getVersion(){
		return getString(R.string.app_version);
	}
	public int getStoreInt(String key){
		// Missing keys read as 0 for ints and null for strings.
		return prefs.getInt(key, 0);
	}
	public String getStoreString(String key){
		return prefs.getString(key, null);
	}
	public void setStoreString(String key, String value){
		editor.putString(key, value);
		editor.commit();
	}
	public void setStoreInt(String key, int value){
		editor.putInt(key, value);
		editor.commit();
	}	  

	public Integer getIntSharePref(){
		return prefs.getInt("readMark",1);
	}
	/**
	 * Called from the page to store readMark, which getIntSharePref reads back with default 1; the
	 * value is also printed to standard output.
	 */
	public void setIntSharePref(int readMark){
		System.out.println(readMark);
		editor.putInt("readMark",readMark);		
		editor.commit();
	}
	public int getHistorys(){
		return prefs.getInt("history_length", 1);
	}
	public void setHistorys(int len){
    	editor.putInt("history_length", len);
		editor.commit();
	}
	
	public void go_ads(){
		Intent intent = new Intent(this, AdsActivity.class);
		startActivity(intent);
	}
	public String getImei(){
		TelephonyManager  tm = (TelephonyManager)this.getSystemService( Context.TELEPHONY_SERVICE );
		// Returns the telephony device id directly, with no fallback when it is null.
		return tm.getDeviceId();
	}
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search);
        ((ImageButton) findViewById(R.id.search_finsh)).setOnClickListener(new SearchFinishClickListener(this));
        webView = (WebView) findViewById(R.id.webview);
        startTime=System.currentTimeMillis();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new SearchWebViewClient(this));
        webView.setWebChromeClient(new WebChromeClient());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
	    // t carries the creation time, so each launch asks for a different URL string.
	    String url = "http://apk.bookreader.example/" + getResources().getString(R.string.path) + "/search_s.html?t="+startTime;

	    webView.loadUrl(url);
	    webView.addJavascriptInterface(this, "SharePref");
        // The preference file is opened only here, after the load is queued. The store methods
        // read the prefs and editor assigned at this point.
        _init_easyShare();
      
    }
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
	@Override
	protected void onDestroy() {
	 super.onDestroy();
		ActivityManager  manager  =  (ActivityManager)getSystemService(Context. ACTIVITY_SERVICE );
		// Ending this screen passes the app's own package name to restartPackage.
		manager.restartPackage(getPackageName());
	}
	@Override
	public boolean onKeyDown(int keyCode,KeyEvent event){
	        // Back finishes with no custom transition, and the key still reaches the superclass.
	        if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
			}
	        return super.onKeyDown(keyCode, event);
	}
	
}
