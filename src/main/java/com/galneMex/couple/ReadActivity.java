/*
 * Shows a reading page in a WebView and registers itself with the page as "SharePref". Page
 * scripts call its public methods to read and write the easyShare preference file, spend coins,
 * show prompts and open the ads screen. onCreate adds a banner ad into the inflated layout, opens
 * the preferences, and then configures and loads the page. Every setter commits at once.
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
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.baidu.mobads.AdSettings;
import com.baidu.mobads.AdView;
import com.umeng.analytics.MobclickAgent;

public class ReadActivity extends Activity {
    LoadingDialog loadingDialog = null;
    /**
     * prefs and editor stay null until _init_easyShare runs in onCreate, and every store method
     * depends on them.
     */
    SharedPreferences prefs;
    SharedPreferences.Editor editor;
	
    private WebView webView;
	long startTime;

    /**
     * One listener instance serves both buttons of every dialog from alertDialog.
     */
    DialogInterface.OnClickListener dialogListener = new ReadExitDialogListener(this);

    private void _init_easyShare() {
    	prefs = getSharedPreferences("easyShare", MODE_PRIVATE);
    	editor = prefs.edit();
    	// easyShare is shared with SearchActivity and WebViewZhixun, which seed 5 rather than 6.
    	// Whichever activity first finds shareFlag false sets the starting balance.
    	if (!prefs.getBoolean("shareFlag", false)) {
    		editor.putBoolean("shareFlag", true);
    		editor.putInt("balance", 6);
    		editor.commit();
		}	
    }
    public boolean alertDialog(String message){	
    	AlertDialog alertDialog = new AlertDialog.Builder(this).create();
    	alertDialog.setTitle("温馨提示");  
    	alertDialog.setMessage(message);
    	alertDialog.setButton("确定", dialogListener);  
    	alertDialog.setButton2("取消", dialogListener);  
    	alertDialog.show();
    	// Always returns true, so the calling script gets its answer while the dialog is still
    	// open.
    	return true;
    }
	public void clear_cache(){
		webView.clearCache(true);
	}
	public void clear_history(){
		webView.clearHistory();
	}
	public void custom_prompt(String msg){
		Toast.makeText(getApplicationContext(), msg,Toast.LENGTH_SHORT).show();
	}
	public String getVersion(){
		return getString(R.string.app_version);
	}
	/**
	 * A missing key reads as 0 for ints and null for strings, and the page chooses the key names.
	 */
	public int getStoreInt(String key){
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
	
	/**
	 * readMark and history_length both default to 1 when unset.
	 */
	public Integer getIntSharePref(){
		return prefs.getInt("readMark", 1);
	}
	public int getBalance(){
		return prefs.getInt("balance", 0);
	}
	public int getHistorys(){
		return prefs.getInt("history_length", 1);
	}
	public void setBalance(int balance){
		editor.putInt("balance", balance);
		editor.commit();
	}
	public void setBalanceStep(int step){
		editor.putInt("balanceStep", step);
		editor.commit();
	}
	public void setHistorys(int len){
    	editor.putInt("history_length", len);
		editor.commit();
	}
	public void changeBalance(int step){
		int remain = getBalance();
		// Spends step coins. For example, remain 10 and step 3 leave 7, and step 10 leaves 0. With
		// remain 2 and step 3 nothing is deducted and a notice is shown. A negative step always
		// passes this check and raises the balance.
		if(remain>=step){
			setBalance(remain - step);
		}else{
			AlertDialog alertDialog = new AlertDialog.Builder(this).create();
			alertDialog.setTitle("温馨提示");
			alertDialog.setMessage("库存金币不足，免费赚取吧");
			// The notice cannot be closed by an outside touch, so its only button, handled by
			// ReadAdsDialogListener, must be used.
			alertDialog.setCanceledOnTouchOutside(false);
			alertDialog.setButton("确定",new ReadAdsDialogListener(this));  
			alertDialog.show();
		}  
	}
	public void go_ads(){
		Intent intent = new Intent(this, AdsActivity.class);
		startActivity(intent);
	}
	public String getImei(){
		TelephonyManager  tm = (TelephonyManager)this.getSystemService( Context.TELEPHONY_SERVICE );
		// Returns the telephony device id as given, with no fallback when it is null.
		return tm.getDeviceId();
	}
	// 按back键关闭当前界面
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		if(keyCode==KeyEvent.KEYCODE_BACK){
			finish();
			overridePendingTransition(R.anim.leftout, R.anim.rightout);
		}
		// After finishing with the slide animation, the key is still passed to the superclass and
		// its result returned.
		return super.onKeyDown(keyCode, event);
		
	}
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.readview);
        // The banner must come after setContentView because it looks up banner_baidu in the
        // inflated layout.
        baidu_banner_ads_init();
		_init_easyShare();
        webView = (WebView) findViewById(R.id.webview);
        // Creation time in milliseconds, later appended as t so each launch requests a different
        // URL string.
        startTime=System.currentTimeMillis();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new ReadWebViewClient(this));
        webView.setWebChromeClient(new WebChromeClient());
        webView.setDownloadListener(new ReadDownloadListener(this));
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        String url = "http://apk.bookreader.example/" + getResources().getString(R.string.path) + "/read_s.html?t="+startTime;
	    webView.loadUrl(url);
        webView.addJavascriptInterface(this, "SharePref");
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
	/**
	 * Same finish-and-slide as the back key, but callable by name from the page.
	 */
	public void backCatgActivity(){
		finish();
		overridePendingTransition(R.anim.leftout, R.anim.rightout);
	}
	
	
	
	/**************************** 百度广告 ****************************/
	protected void baidu_banner_ads_init(){
		AdSettings.setKey(new String[]{"baidu", "中国"}); 
		
		AdView adView = new AdView(this);
		// BannerListener gets this activity so its callbacks can act on it. The ad keeps its
		// wrapped size and is centred horizontally in banner_baidu.
		adView.setListener(new BannerListener(this));
		RelativeLayout.LayoutParams  params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);//居中
		params.addRule( RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
		RelativeLayout bannerLayout = (RelativeLayout) findViewById(R.id.banner_baidu); 
		bannerLayout.addView(adView, params);
	}

	
}
