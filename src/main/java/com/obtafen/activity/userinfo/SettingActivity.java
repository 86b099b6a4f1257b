/*
 * Settings screen with two notification switches, a clearable image-cache size line, a link to the
 * about page and a logout button. Both switches write the same HayApp notification flag, true on
 * open and false on close, so the last one toggled decides its value. Clearing the cache runs on a
 * worker thread, and mHandler brings control back to reset the size text and close the progress
 * dialog. The screen sends no network requests, so its response handler is empty.
 */
package com.obtafen.activity.userinfo;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.obtafen.base.HayApp;
import com.obtafen.base.activity.TabContentActivity;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.library.R;
import com.obtafen.library.contact.enmu.LineViewStyle;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.slideswitch.SlideSwitch;
import com.obtafen.library.tools.LogFactory;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.weight.LineView;
import com.obtafen.utils.AlertUtil;

public class SettingActivity extends TabContentActivity implements View.OnClickListener, SlideSwitch.SlideListener {

	private LineView mLineView1;
	private LineView mLineView2;
	private LineView mLineViewClear;
	private LineView mLineViewAboutUs;
	private String TAG = SettingActivity.class.getSimpleName();
	private Intent mIntent;

	/**
	 * Created with the no-argument constructor while the activity is built on the main thread, so
	 * handleMessage runs there and may touch views. Any message, whatever its what value, just
	 * shows 0.0MB and closes the dialog.
	 */
	Handler mHandler = new Handler(){
		@Override public void handleMessage(Message msg) {
			super.handleMessage(msg);
			mLineViewClear.rightTextView.setText("0.0MB");
			dismiss();
		}
	};

	// 获取图片缓存大小
	long cacheSize = Fresco.getImagePipelineFactory().getMainFileCache().getSize();
	// 获取ImagePipeline实例，可以设置取消某个图片的请求等等
	ImagePipeline imagePipeline = Fresco.getImagePipeline();

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		installContentView(R.layout.userinfo_setting_layout, ActivityContentType.ACTIVITY_HAVE_SCROLLVIEW_FOOT);
		setHeaderFoot();
		init();
	}

	private void setHeaderFoot() {
		setActivityStyle(4);
		setTitleStyle(1);
		app_header.setTitle(PreferUtil.getString(R.string.setting_title));
	}

	private void init() {
		mLineView1 = (LineView) findViewById(R.id.receive_msg_setting);
		mLineView1.setLineStyle(LineViewStyle.LINEVIEW_FUNTITLE_SILDESWITCH_INTRO_CENTER);
		mLineView1.mFunTitleTv.setText(R.string.receive_msg_title);
		mLineView1.mFunIntroTv.setText(R.string.receive_msg_intro);
		mLineView1.mFunSideSwitch.setSlideListener(this);
		mLineView2 = (LineView) findViewById(R.id.accept_push_msg_setting);
		mLineView2.setLineStyle(LineViewStyle.LINEVIEW_FUNTITLE_SILDESWITCH_INTRO_CENTER);
		mLineView2.mFunTitleTv.setText(R.string.accept_push_title);
		mLineView2.mFunIntroTv.setText(R.string.accept_push_intro);
		mLineView2.mFunSideSwitch.setSlideListener(this);
		mLineViewClear = (LineView) findViewById(R.id.lineview_clear);
		mLineViewClear.setLineStyle(LineViewStyle.LINEVIEW_LEFT_CENTER_RIGHT_TEXT_CENTER);
		mLineViewClear.leftText.setText(R.string.clear_image_cache);
		// The right text then shows the cache size rounded to two places: 3.14159 becomes 314.159,
		// rounds to 314, and divides back to 3.14, shown as "3.14MB".
		mLineViewClear.centerTextView.setText("");
		// 保留两位小数
		mLineViewClear.rightTextView.setText(Math.round(HayApp.getFrecsoUtil().getCacheSize() * 100.0F) / 100.0 +
				"MB");
		mLineViewClear.rightImage.setVisibility(View.INVISIBLE);
		mLineViewClear.setOnClickListener(this);
		mLineViewAboutUs = (LineView) findViewById(R.id.lineview_about_us);
		mLineViewAboutUs.leftText.setText(R.string.app_name);
		mLineViewAboutUs.setOnClickListener(this);
		Button mLoginoutBtn = (Button) findViewById(R.id.loginout_btn);
		mLoginoutBtn.setOnClickListener(this);
	}

	@Override public void OnResponse(NetParamsAttr netParamsAttr) {

	}

	@Override public void onClick(View v) {
		// A fresh intent is built on every click, though only the about-us case uses it.
		mIntent = new Intent();
		switch (v.getId()) {
			case R.id.loginout_btn:
				AlertUtil.showAlert(mContext, getString(R.string.alert_title),
						getString(R.string.logout_confirm), new DialogInterface.OnClickListener() {
							@Override public void onClick(DialogInterface dialog, int which) {
								// Logout and finish run only from the alert's click callback, not
								// from the button press itself.
								exitAppLoginToLoginPage();
								finish();
							}
						});
				break;
			case R.id.lineview_about_us:
				mIntent.setClass(mContext, AboutUsActivity.class);
				moveToNextActivity(mIntent);
				break;
			case R.id.lineview_clear:
				// This dialog is closed by mHandler once the worker thread finishes clearing.
				showDiaLog(2);
				new Thread(){
					@Override public void run() {
						super.run();
						// Clearing happens off the main thread, and the view update is posted
						// through mHandler because worker threads may not touch views.
						HayApp.getFrecsoUtil().clearCacheSize();
						mHandler.sendEmptyMessage(0);
					}
				}.start();
				break;
			default:
				break;
		}
	}

	@Override public void open(int id) {
		// The switch id is only logged; both switches share this callback, so either one sets the
		// flag.
		LogFactory.e(TAG, id+"");
		HayApp.getInstance().setNotifityMsg(true);
	}

	@Override public void close(int id) {
		LogFactory.e(TAG, id+"");
		HayApp.getInstance().setNotifityMsg(false);
	}
}
