/*
 * Collects a name, a mobile number, a value sent as staffSalary and a message, checks them, and
 * posts them as a new staff entry to the "account/staff" endpoint. onClick validates the input,
 * shows a progress dialog and calls http. OnResponse then closes the screen on success or shows
 * the server's operation message.
 */
package com.obtafen.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.belvelio.baselibrary.util.CommonUtil;
import com.obtafen.base.activity.TabContentActivity;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.library.R;
import com.obtafen.library.contact.enmu.PortID;
import com.obtafen.library.net.network.RequestParams;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.library.tools.ToastUtil;
import com.yanxing.networklibrary.util.ErrorCodeUtil;

import java.util.ArrayList;

public class JoinWeActivity extends TabContentActivity implements View.OnClickListener{
	/**
	 * The input fields are read for validation in onClick and read again in http.
	 */
	private EditText name;
	private EditText mob;
	private EditText pirce;
	private EditText msg;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		installContentView(R.layout.join_we_layout,ActivityContentType.ACTIVITY_HAVE_SCROLLVIEW_FOOT);
		setHeaderFoot();
		init();
	}
	private void setHeaderFoot(){
		setActivityStyle(4);
		setTitleStyle(1);
		app_header.setTitle(PreferUtil.getString(R.string.join_we));
	}
	private void init(){
		name=(EditText) findViewById(R.id.join_we_name);
		mob=(EditText) findViewById(R.id.join_we_mobile);
		pirce=(EditText) findViewById(R.id.join_we_pirce);
		msg=(EditText) findViewById(R.id.join_we_msg);
		Button sub=(Button) findViewById(R.id.join_we_but);
		sub.setOnClickListener(this);
	}

	@Override
	public void OnResponse(NetParamsAttr netParamsAttr) {
		netParamsAttr.getResponse();
		PortID portID = netParamsAttr.getPortID();
		if (portID == PortID.HAYAPP_ADDSTAFF_PORTID) {
			// Success is judged by the status code through ErrorCodeUtil, not by the response
			// body.
			if (ErrorCodeUtil.isSuccess(netParamsAttr.getStatus())) {
				dismiss();// 信息提交成功
				ToastUtil.show(getApplicationContext(), getString(R.string.commento_success));
				finish();
			} else {
				// The failure message is the operation text carried back with the response.
				ToastUtil.show(getApplicationContext(), netParamsAttr.getOperation());
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.join_we_but:
			// All four fields must be non-blank after trimming. The mobile check runs only when
			// they are, so a missing field reports incompleteness first.
			if(StringUtil.isEmpty(name.getText().toString().trim())
					||StringUtil.isEmpty(mob.getText().toString().trim())
					||StringUtil.isEmpty(pirce.getText().toString().trim())
					||StringUtil.isEmpty(msg.getText().toString().trim())){
				ToastUtil.show(getApplicationContext(), getString(R.string.messaage_not_complete));
				return;
			}else if(!CommonUtil.isMobile(mob.getText().toString().trim())){
				ToastUtil.show(getApplicationContext(),getString(R.string.mobile_form_error));
				return;
			}
			// The dialog opened here is dismissed in OnResponse when the submission succeeds.
			showDiaLog(2);
			http();
			break;

		default:
			break;
		}
		
	}

	private void http(){
		// Fields are re-read and trimmed here, matching the values onClick validated.
		String we_name=name.getText().toString().trim();
		String we_mob=mob.getText().toString().trim();
		String we_pirce=pirce.getText().toString().trim();
		String we_msg=msg.getText().toString().trim();
		
		ArrayList<Object> params = new ArrayList<Object>();
		params.add(new RequestParams("contro", "addStaff"));
		params.add(new RequestParams("staffPhone",we_mob));
		params.add(new RequestParams("staffName", we_name));
		params.add(new RequestParams("staffSalary", we_pirce));
		params.add(new RequestParams("staffMemo", we_msg));
		NetParamsAttr netParamsAttr=new NetParamsAttr(PortID.HAYAPP_ADDSTAFF_PORTID,false);
		// This endpoint is called with POST rather than the request's default method.
		netParamsAttr.setRequestType(NetParamsAttr.RequestType.POST);
		addTask("account/staff", params, netParamsAttr);
	}

}
