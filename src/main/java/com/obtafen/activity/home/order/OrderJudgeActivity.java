/*
 * Lets the user rate an order with a star bar and a written comment, then submits both to the
 * comment endpoint. onCreate lays out the screen, takes the shared user info and wires the views.
 * The button runs the empty-text check before http() builds the request, and OnResponse closes the
 * screen on success or shows the error text.
 */
package com.obtafen.activity.home.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import com.obtafen.base.HayApp;
import com.obtafen.base.activity.TabContentActivity;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.contact.enmu.PortID;
import com.obtafen.library.net.network.RequestParams;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.ToastUtil;
import com.obtafen.tool.UserInfoUitl;
import com.yanxing.networklibrary.util.ErrorCodeUtil;

import java.util.ArrayList;

public class OrderJudgeActivity extends TabContentActivity{
	private RatingBar bar;
	private EditText edit;
	private UserInfoUitl utils;
	/**
	 * Order id from the "orderid" extra; it is 0 when the extra is absent, and it is sent as both
	 * commentId and orderId.
	 */
	private int id;
	/**
	 * Holds the bar's last progress and stays 0 until the user changes the rating, so an untouched
	 * bar submits star 0.
	 */
	private int progress;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		installContentView(R.layout.activity_order_judge,
				ActivityContentType.ACTIVITY_HAVE_FRAMELAYOUT_FOOT);
		// Must be set before any click, since http() reads the staff id from it.
		utils=HayApp.getInstance().mUserInfo;
		setHeaderFoot();
		init();
	}
	private void setHeaderFoot(){
		setActivityStyle(4);
		setTitleStyle(1);
		app_header.setTitle(PreferUtil.getString(R.string.order_judge_hint));
	}
	private void init(){
		id = getIntent().getIntExtra("orderid", 0);
		edit = (EditText) findViewById(R.id.order_judge_content);
		bar=(RatingBar) findViewById(R.id.order_judge_bar);
		Button to_order = (Button) findViewById(R.id.order_judge_button);
		bar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
			
			@Override
			public void onRatingChanged(RatingBar ratingBar, float rating,
					boolean fromUser) {
				// Stores the integer progress rather than the float rating passed in, and this is
				// the value sent as star.
				progress=ratingBar.getProgress();
			}
		});
		to_order.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Whitespace-only input counts as empty after trim, so it shows the alert and
				// sends nothing.
				if("".equals(edit.getText().toString().trim())){
					ToastUtil.show(getApplicationContext(),
							getString(R.string.alert_order_judge));
				}else{
					http();
				}
			}
		});
	}
	private void http(){
		ArrayList<Object> params=new ArrayList<Object>();
		params.add(new RequestParams("commentType", " ORDER"));
		params.add(new RequestParams("userId", utils.getUserInfoValue(StaffAttrName.staffId)));
		params.add(new RequestParams("content", edit.getText().toString().trim()));
		params.add(new RequestParams("star", progress+""));
		params.add(new RequestParams("commentId", id+""));
		params.add(new RequestParams("orderId", id+""));
		// The port id tags the request so OnResponse can pick out its reply.
		addTask("dtww/comment/comment", params, new NetParamsAttr(PortID.HAYAPP_ORDER_JUDGE_PORTID, false));
	}
	@Override
	public void OnResponse(NetParamsAttr result) {
		int status = result.getStatus();
		PortID portID = result.getPortID();
		// Replies for any other port are ignored here.
		if (portID == PortID.HAYAPP_ORDER_JUDGE_PORTID) {
			if (ErrorCodeUtil.isSuccess(status)) {
				ToastUtil.show(getApplicationContext(), getString(R.string.order_judge_success));
				finish();
			} else {
				ToastUtil.show(
						getApplicationContext(),
						TextUtils.isEmpty(result.getErrorMessage()) ? "评论失败"
								: result.getErrorMessage());
			}
		}
	}
}
