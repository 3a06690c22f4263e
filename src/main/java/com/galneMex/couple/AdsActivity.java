/*
 * Shows a full-screen page with a Baidu banner ad and an interstitial ad, and keeps a coin balance
 * in the shared preferences file easyShare that leaving the page costs. onCreate sets the layout
 * and wires the back, info and refresh buttons. It then opens storage and fills the balance label
 * before starting the ads, because ui_fresh_balance needs both prefs and balanceText. Every
 * balance change goes through changeBalance, which writes with setBalance and then redraws the
 * label. The back key, and onResume when goHomeOnResume is true, both lead to go_home, which
 * closes the page only once the balance covers Config.mode.
 */
package com.galneMex.couple;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobads.AdSettings;
import com.baidu.mobads.AdView;
import com.baidu.mobads.InterstitialAd;
import com.galneMex.couple.config.Config;

public class AdsActivity extends Activity {

	int clickReward;

	TextView balanceText;

	// 共享参数对象
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;

	boolean visible = true;

	// 强制返回标识
	boolean goHomeOnResume = false;

	// 插屏广告对象
	InterstitialAd interstitialAd;

	// 已有一次广告加载失败
	boolean adFailedOnce = false;

	/**
	 * 变量初始化
	 */
	private void _init_easyShare() {

		// AppActivity, CatgActivity and FavorActivity open the same easyShare file, so this is the
		// balance that FavorActivity seeds on first run.
		prefs = getSharedPreferences("easyShare", Activity.MODE_PRIVATE);
		prefsEditor = prefs.edit();

		clickReward = Config.count;

		// Has to run after setContentView, as it does in onCreate, or the lookup finds no view and
		// ui_fresh_balance fails on a null label.
		balanceText = (TextView) findViewById(R.id.balance);

		ui_fresh_balance();

	}

	/**
	 * 广告条前说明
	 */
	final void showInfo() {

		// 自定义dialog显示广告声明
		AlertDialog dialog = new AlertDialog.Builder(this).create();

		// 点击对话框以外的地方是否让对话框消失
		dialog.setCanceledOnTouchOutside(true);

		dialog.setButton("确定", new InfoDialogClickListener(this));

		// 设置相对应的布局文件
		dialog.setView(getLayoutInflater().inflate(R.layout.alert_info, null));
		dialog.show();

	}

	/**
	 * baidu广告条设置
	 */
	protected void baidu_banner_ads_init() {
		// baidu
		// 设置在百度移动联盟注册应用的APPID和APPSEC
		AdView.setAppSid(this, Config.secretKey);
		AdView.setAppSec(this, Config.signKey);

		// 可选，设置调用者身份、版本号等
		AdSettings.setKey(new String[] { "baidu", "中 国 " });

		((AdView) findViewById(R.id.adView)).setListener(new AdsBannerListener(
				this));

	}

	/**
	 * baidu插屏广告初始化
	 */
	protected void baidu_inters_ads_init() {
		// baidu_inters_ads_refresh uses this field without a null check, so this method must run
		// first, as it does in onCreate.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setListener(new InterstitialListener(this));
		interstitialAd.loadAd();
	}

	public void baidu_inters_ads_refresh() {

		// 需要显示广告时调用:会自动显示已加载好的插屏广告，若无则如下处理
		if (interstitialAd.isAdReady()) {
			interstitialAd.showAd(this);
		} else {
			interstitialAd.loadAd();
			interstitialAd.showAd(this);
		}

	}

	/**
	 * 改变当前余额
	 */
	public void changeBalance(int value) {
		// Adds the signed delta to the stored value and commits the sum, so a negative value
		// spends coins. For example, a balance of 7 with value -5 stores 2, and the label then
		// shows 2.
		setBalance(getBalance() + value);
		ui_fresh_balance();

	}

	/*
	 * 获取当前活动的balance
	 */
	public int getBalance() {

		return prefs.getInt("balance", 0);

	}

	/*
	 * 获取当前活动的balanceStep
	 */
	@SuppressWarnings("unused")
	public int getBalanceStep() {
		return prefs.getInt("balanceStep", 6);
	}

	/**
	 * go_home - 强制返回 ：余额不足时提示继续点击广告，否则扣费并关闭本页面
	 */
	public void go_home() {
		// 如果balance < 当前所需分时 提示

		SharedPreferences prefs = getSharedPreferences("easyShare",
				Activity.MODE_PRIVATE);
		int userBalance = prefs.getInt("balance", 0);

		// Config.mode is the price of leaving. With mode 5, a balance of 3 only shows the toast
		// and the page stays open, while a balance of 7 is cut to 2 and the page finishes.
		if (userBalance < Config.mode) {
			Toast toast = Toast.makeText(getApplicationContext(),
					"温馨提示：点击广告后，继续阅读", Toast.LENGTH_SHORT);
			toast.setMargin(0, 0.2f);
			toast.show();

		} else {

			// 减费，关闭本页面
			changeBalance(-Config.mode);
			finish();

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		setContentView(R.layout.ac_ads);
		// 不随传感器旋转
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);

		// 返回事件
		ImageButton backBtn = (ImageButton) findViewById(R.id.backBtn);
		backBtn.setOnClickListener(new AdsHomeClickListener(this));

		// 说明
		ImageButton btnInfo = (ImageButton) findViewById(R.id.btnInfo);
		btnInfo.setOnClickListener(new ShowInfoClickListener(this));

		_init_easyShare();

		// 百度 插屏
		baidu_inters_ads_init();
		// 百度 广告条
		baidu_banner_ads_init();
		// 插屏每次进页面直接显示
		baidu_inters_ads_refresh();

		// 刷新按钮
		ImageButton refreshBtn = (ImageButton) findViewById(R.id.btnRefresh);
		refreshBtn.setOnClickListener(new RefreshClickListener(this));

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			go_home();
		}

		// super is never called, so Activity's own back handling does not run and the key alone
		// never closes the page; only go_home can.
		return false;
	}

	// OnResume强制返回
	@Override
	protected void onResume() {

		super.onResume();

		// When the flag is true, every return to the foreground makes the same pay-and-leave
		// attempt as the back key.
		if (goHomeOnResume) {
			go_home();
		}

	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	/**
	 * 设置balance
	 */
	public void setBalance(int i) {

		prefsEditor.putInt("balance", i);
		// commit writes synchronously before it returns, so the getBalance call in
		// ui_fresh_balance sees the new value.
		prefsEditor.commit();

	}

	/**
	 * 刷新余额显示
	 */
	public void ui_fresh_balance() {

		String showBalance = "您的钱袋: " + Integer.toString(getBalance()) + " 个铜板";
		balanceText.setText(showBalance);

	}

}
