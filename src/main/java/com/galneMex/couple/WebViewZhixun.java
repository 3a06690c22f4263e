/*
 * Acts as the main WebView screen. onCreate queues a loading dialog through LoadHandler, checks
 * connectivity, and starts a UrlChecker thread with the handler and the page URL. The only loadUrl
 * call is in LoadHandler's message 1, and PageWebViewClient closes the dialog when a page
 * finishes. The activity registers itself with the page as "SharePref" and backs its calls with
 * the easyShare preference file, activity launches, prompts and dialogs. A second back press
 * within two seconds exits.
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
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.umeng.analytics.MobclickAgent;

public class WebViewZhixun extends Activity{
	/**
	 * Time of the last back press that showed the hint. Starting at 0 makes the first press always
	 * show the hint.
	 */
	private long exitTime = 0;
	LoadingDialog loadingDialog = null;
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
    /**
     * Built during field initialisation with the default constructor, so it binds to the looper of
     * the thread creating the activity, which is the main thread. Messages sent from another
     * thread are handled on the UI thread.
     */
    private Handler handler = new LoadHandler(this);
	
    WebView webView;
	long startTime;       
    /**
     * Serves both buttons of every dialog built by alertDialog.
     */
    DialogInterface.OnClickListener dialogListener = new ExitDialogListener(this);
	//easyShare的配置
    private void _init_easyShare() {
    	prefs = getSharedPreferences("easyShare", MODE_PRIVATE);
    	editor = prefs.edit();
    	//保证只调用一次
    	if (!prefs.getBoolean("shareFlag", false)) {
    		editor.putBoolean("shareFlag", true);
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
    	// Always returns true, so the calling script continues while the dialog stays open.
    	return true;
    }
    
	public void clear_cache(){
		webView.clearCache(true);
	}
	public void clear_history(){
		webView.clearHistory();
	}
    
	@Override 
	public boolean onKeyDown(int keyCode,KeyEvent event){
		boolean flag = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {  
        	// Example: a press at 10,000 ms after a hint at 9,000 ms is 1,000 apart and finishes.
        	// A press at 12,500 ms is more than 2,000 apart, so it shows the hint again and resets
        	// exitTime. Back always returns true, and other keys go to the superclass.
        	if(System.currentTimeMillis()- exitTime > 2000){
				Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
				exitTime = System.currentTimeMillis();
			}else{
				finish();
			}
        }else {
        	flag = super.onKeyDown(keyCode, event);
		}
        return flag;
	}
	/**
	 * Called by the page to open AppActivity with a plain intent and no transition override.
	 */
	public void startAppActivity(){
		Intent intent = new Intent();
		intent.setClass(this, AppActivity.class);
		startActivity(intent);

	}
	public void startCatgActivity(){
		Intent intent = new Intent();
		intent.setClass(this, CatgActivity.class);
		startActivity(intent);
	}
	public void custom_prompt(String msg){
		Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
	}
	public String getVersion(){
		return getString(R.string.app_version);
	}
	public int getStoreInt(String key){
		// Missing keys read as 0 for ints and null for strings, and readMark defaults to 1.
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
	public void setIntSharePref(int readMark){
		System.out.println(readMark);
		editor.putInt("readMark",readMark);		
		editor.commit();
	}
	
	public void go_ads(){
		Intent intent = new Intent(this, AdsActivity.class);
		startActivity(intent);
	}
	/*监视网络的当前状态
	若网络连接，则显示相应的应用内容；若没有连接则进行相应的处理*/
	public void checkNetworkInfo() {
        ConnectivityManager conMan = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);  
        //在这里检查网络接连
        NetworkInfo mobileInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // getNetworkInfo returns null for a type the device lacks, so a null state fails both
        // checks below and counts as offline.
        State mobile = mobileInfo != null ? mobileInfo.getState() : null;
      
        NetworkInfo wifiInfo = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        State wifi = wifiInfo != null ? wifiInfo.getState() : null;
        
        // A connection that is still being set up counts as online, so it does not trigger the
        // prompt.
        if (mobile == State.CONNECTED||mobile== State.CONNECTING)
        {

        	return;
        } 
        else if (wifi == State.CONNECTED||wifi == State.CONNECTING) 
        {

        	return;
        }

        else {
        	Toast.makeText(this, "请设置您的网络连接",Toast.LENGTH_SHORT).show();
        	//打开系统设置界面
        	if (android.os.Build.VERSION.SDK_INT > 10) {  
           	    // API levels above 10 open the general settings screen, and older ones open
           	    // wireless settings directly.
           	    startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));  
           	} else {  
           	    startActivity(new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS));  
           	} 

        }            
    }

	/**
	 * Falls back from the telephony device id to Settings.Secure.ANDROID_ID, then to a fixed
	 * constant string when both are null, so this never returns null.
	 */
	public String getImei(){
		
		String deviceid =((TelephonyManager)this.getSystemService( Context.TELEPHONY_SERVICE )).getDeviceId();
		if (deviceid == null) {
			deviceid = Settings.Secure.getString(this.getBaseContext().getContentResolver(), Settings.Secure.ANDROID_ID);
			//如果得到的id还是null
			if (deviceid == null) {
				deviceid = "xxxxxxxxxxxxxxxx";
			}
		}
		return deviceid;
		
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview);
        //  给new_msg添加监听
        ((ImageButton) findViewById(R.id.new_msg)).setOnClickListener(new FavorClickListener(this));
        //  给search添加监听
        ((ImageButton) findViewById(R.id.search)).setOnClickListener(new SearchClickListener(this));
	    webView = (WebView) findViewById(R.id.webview);
	    startTime=System.currentTimeMillis();
	    webView.getSettings().setJavaScriptEnabled(true);
	    webView.getSettings().setAllowFileAccess(true);
	    webView.getSettings().setDomStorageEnabled(true);
	    // Cached copies are used whenever present, even expired ones, and the network only when
	    // nothing is cached.
	    webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
	    //悬浮窗口加载
	    handler.sendEmptyMessage(0);
	    webView.setWebViewClient(new PageWebViewClient(this));    
	    webView.setWebChromeClient(new WebChromeClient());
	    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        // With no network this shows a hint and opens settings, but onCreate still goes on and
        // starts the checker thread.
        checkNetworkInfo();
	    // t carries the creation time, so each launch asks for a different URL string, which the
	    // cache does not yet hold.
	    String url = "http://apk.bookreader.example/" + getResources().getString(R.string.path) + "/test_s.html?t="+startTime;
	    webView.addJavascriptInterface(this, "SharePref");
	    // Opened before the checker thread starts, and so before LoadHandler can load the page
	    // that calls the store methods.
	    _init_easyShare();
	    new Thread(new UrlChecker(this.handler, url)).start();
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	    // The analytics agent and JPushInterface are told of each pause and resume in the same
	    // order in both callbacks.
	    JPushInterface.onPause(this);
	}
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	    JPushInterface.onResume(this);
	}
	@Override
	protected void onDestroy() {
	 super.onDestroy();
	 ActivityManager  manager  =  (ActivityManager)getSystemService(Context. ACTIVITY_SERVICE );
	 // Ending this screen passes the app's own package name to restartPackage.
	 manager.restartPackage(getPackageName());
	}
	
	

}
