/*
 * Lets the user write a text post with pictures and publish it in two network steps. Pictures come
 * from the launching intent and from a photo picker. Tapping a filled grid cell removes that
 * picture, and any other tap opens the picker. Submitting checks the text and pictures and uploads
 * the pictures; the upload response for this screen then triggers pubishDiscover, which sends the
 * share request with the uploaded paths. A successful share response shows a toast and closes the
 * screen.
 */
package com.obtafen.activity.message;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import com.belvelio.module.selectphoto.PhotoPickerActivity;
import com.obtafen.adapter.home.PublishWorkAdapter;
import com.obtafen.base.HayApp;
import com.obtafen.base.activity.TabContentActivity;
import com.belvelio.bean.UploadFileAttr;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.contact.enmu.PortID;
import com.obtafen.library.net.network.RequestParams;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.library.tools.ToastUtil;
import com.obtafen.library.weight.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class PublishDiscoverActivity extends TabContentActivity implements
		View.OnClickListener {
	private EditText mMessageEdit;
	private MyGridView mGridView;
	private PublishWorkAdapter mAdapter;
	/**
	 * Local paths of the chosen pictures, shared with the grid adapter and uploaded on submit; the
	 * caller's list may replace it.
	 */
	private List<String> mSelectPicList = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		installContentView(R.layout.activity_publish_discover,
				ActivityContentType.ACTIVITY_HAVE_SCROLLVIEW_FOOT);
		getDataFromIntent();
		setHeaderFoot();
		init();

	}

	@Override
	public void OnResponse(NetParamsAttr netParamsAttr) {
		Object response = netParamsAttr.getResponseObject();
		PortID portID = netParamsAttr.getPortID();
		boolean success = netParamsAttr.isSuccess();
		String tag = netParamsAttr.getActivityName();
		// Upload results count only when tagged with this screen's name, the tag uploadImages
		// passes, and then the response is cast to a list of uploaded files.
		if (portID == PortID.HAYAPP_UPLOAD_FILE_PORTID) {
			if (tag.equals("PublishDiscoverActivity") && !StringUtil.isEmpty(response)) {
				List<UploadFileAttr> attrs = (List<UploadFileAttr>) response;
				pubishDiscover(attrs);
			}
		} else if (portID == PortID.HAYAPP_SHARE_PORTID) {
			if (success) {
				ToastUtil.show(getApplicationContext(),
						getString(R.string.alert_publish_success));
				// Only a successful share closes the screen; a failure leaves it open with no
				// message.
				finish();
			}
		}
	}

	private void getDataFromIntent() {
		Intent intent = getIntent();
		if (null != intent) {
			if (intent.hasExtra("selectPicList")) {
				// Runs before init, so the adapter is built around the caller's list.
				mSelectPicList = (List<String>) intent
						.getSerializableExtra("selectPicList");
			}
		}
	}

	private void setHeaderFoot() {
		setActivityStyle(4);
		setTitleStyle(1);
		app_header.setTitle(PreferUtil
				.getString(R.string.publish_discover_activity_title));
	}

	private void init() {
		mMessageEdit = (EditText) findViewById(R.id.publish_discover_activity_edit);
		mGridView = (MyGridView) findViewById(R.id.publish_discover_activity_select_pic);
		Button mEnterBtn = (Button) findViewById(R.id.publish_discover_activity_enter);
		mEnterBtn.setOnClickListener(this);

		mGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		mAdapter = new PublishWorkAdapter(mSelectPicList, mContext);
		mGridView.setAdapter(mAdapter);

		mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,
									int position, long id) {
				// 只有移除的时候有值
				if (!StringUtil.isListEmpty(mSelectPicList)) {
					String clickedItem = (String) adapterView
							.getItemAtPosition(position);
					// An empty item at the tapped cell falls through and opens the picker instead.
					if (!StringUtil.isEmpty(clickedItem)) {
						mSelectPicList.remove(clickedItem);
						mAdapter.setAdapter(mSelectPicList);
						return;
					}
				}
				Intent intent = new Intent(mContext, PhotoPickerActivity.class);
				intent.putExtra("is_show_camera", true);
				intent.putExtra("select_mode",
						1);
				// The picker limit is 4 when nothing is chosen, otherwise 4 minus the count; with
				// 3 chosen it asks for 1.
				intent.putExtra(
						"max_num",
						StringUtil.isListEmpty(mSelectPicList) ? 4 : 4
								- mSelectPicList.size());
				// Request code 1 is the one onActivityResult handles.
				startActivityForResult(intent, 1);
			}
		});
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.publish_discover_activity_enter:
				// Uploading starts only after the text is non-blank and at least one picture is
				// chosen.
				if (!checkData()) return;
				uploadImages();
				break;
		}
	}

	private boolean checkData() {
		if (StringUtil.isEmpty(mMessageEdit.getText().toString().trim())) {
			ToastUtil.show(getApplicationContext(), getString(R.string.alert_empty_default));
			return false;
		}
		if (StringUtil.isListEmpty(mSelectPicList)) {
			ToastUtil.show(getApplicationContext(),
					getString(R.string.alert_discover_empty_pic));
			return false;
		}
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled picker changes nothing, and the picked paths are appended to the existing
		// ones rather than replacing them.
		if (resultCode != RESULT_OK) {
			return;
		}
		switch (requestCode) {
			case 1:
				ArrayList<String> select = data
						.getStringArrayListExtra("picker_result");
				if (!StringUtil.isListEmpty(select)) {
					mSelectPicList.addAll(select);
					mAdapter.setAdapter(mSelectPicList);
				}
				break;
		}
	}

	private void uploadImages() {
		showDiaLog(2);
		// Tagged with the screen name so OnResponse can match this upload and then call
		// pubishDiscover.
		uploadFile("images", null, mSelectPicList, "PublishDiscoverActivity");
	}

	private void pubishDiscover(List<UploadFileAttr> fileAttrs) {
		List<RequestParams> requestParamses = new ArrayList<RequestParams>();
		requestParamses.add(new RequestParams("contro", "createShare"));
		requestParamses.add(new RequestParams("snUserId", HayApp.getInstance().mUserInfo
				.getUserInfoValue(StaffAttrName.staffId)));
		requestParamses.add(new RequestParams("shareMsg", mMessageEdit
				.getText().toString()));
		// Builds a JSON-style array of dir plus name. Files "a/" with "x.jpg" and "a/" with
		// "y.jpg" give ["a/x.jpg","a/y.jpg"], after the trailing comma is cut at its last index.
		String images = "[";
		for (UploadFileAttr attr : fileAttrs) {
			images += "\"" + attr.getDir() + attr.getName() + "\",";
		}
		images = images.substring(0, images.lastIndexOf(","));
		images += "]";
		requestParamses.add(new RequestParams("shareImages", images));
		NetParamsAttr netParamsAttr = new NetParamsAttr(
				PortID.HAYAPP_SHARE_PORTID, false);
		netParamsAttr.setGetResponse(true);
		// Sends the share; its response comes back to OnResponse under HAYAPP_SHARE_PORTID.
		addTask("share", requestParamses, netParamsAttr);
	}
}
