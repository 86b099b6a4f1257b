/*
 * Lets the user pick a day and an hour for one staff member and returns the choice to the caller
 * as the "time" extra. onCreate reads staffID, puts a Gallery of days in the header and a grid of
 * hours in the body, then requests that staff member's available times. OnResponse fills the
 * gallery and preselects its first day. onItemClick serves both widgets: it splits a day's comma
 * list of hours into mList and writes the chosen day and hour into the footer text, which onClick
 * checks before returning it.
 */
package com.obtafen.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.TextView;

import com.obtafen.R;
import com.obtafen.adapter.home.billing.SelectTimeGalleryAdapter;
import com.obtafen.adapter.home.billing.SelectTimeGridViewAdapter;
import com.obtafen.base.activity.TabContentActivity;
import com.obtafen.bean.response.StaffTime;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.library.contact.enmu.PortID;
import com.obtafen.library.net.network.RequestParams;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.library.tools.ToastUtil;
import com.obtafen.library.weight.MyGridView;

import java.util.ArrayList;

public class BillingSelectTimeActivity extends TabContentActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	// 声明
	private ArrayList<String> mList;
	private MyGridView mGridView;
	private SelectTimeGridViewAdapter mAdapter;
	private Gallery mGallery;
    /**
     * Taken from the "staffID" extra, or 0 when the extra is absent, and sent as the staffId
     * request parameter.
     */
    private int staffID;
	private SelectTimeGalleryAdapter mGalleryAdapter;
	private ArrayList<StaffTime> mGalleryList;
	private TextView selectTimeText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		installContentView(R.layout.billing_select_time_activity_layout,
				ActivityContentType.ACTIVITY_HAVE_SCROLLVIEW_REFRESH_FOOT);
		// getDataFromIntent has to run before init, because init ends with loadStaffTime, which
		// sends staffID.
		getDataFromIntent();
		setHeaderFoot();
		init();
	}

	// /获取数据
	private void getDataFromIntent() {
		Intent intent = getIntent();
		if (intent != null) {
            staffID = intent.getIntExtra("staffID",0);
		}
	}

	// 设置头部和尾部
	private void setHeaderFoot() {
		setActivityStyle(4);
		setTitleStyle(1);
        app_header.setTitle(PreferUtil.getString(R.string.billing_select_time_activity_text_1));
	}

	// 初始化
	private void init() {
		// mList holds the hours for the selected day as strings split from its canTimeStr. The
		// grid adapter is built on this same list object, and prepaerTimeData clears and refills
		// it in place instead of replacing it.
		mList = new ArrayList<String>();
		mGalleryList = new ArrayList<StaffTime>();
		mGridView = (MyGridView) findViewById(R.id.gridview);
		mAdapter = new SelectTimeGridViewAdapter(mList, mContext);
		mGridView.setAdapter(mAdapter);
		mGridView.setOnItemClickListener(this);
		// gallery
		View headView = setActivityHeaderView(R.layout.billing_select_time_activity_layout_2);
		mGallery = (Gallery) headView.findViewById(R.id.selectTime_gallery);
		mGalleryAdapter = new SelectTimeGalleryAdapter(mContext, mGalleryList);
		mGallery.setAdapter(mGalleryAdapter);
		// The gallery and the grid share this activity as their item-click listener, and
		// onItemClick tells them apart by the type of the clicked item.
		mGallery.setOnItemClickListener(this);
		// foot
		View footView = setActivityFootView(R.layout.billing_select_time_activity_layout_3);
		selectTimeText = (TextView) footView.findViewById(R.id.select_time_text);
		Button botton = (Button) footView.findViewById(R.id.submit_time_bt);
		botton.setOnClickListener(this);
		loadStaffTime();
	}

	// //获取员工可以的时间
	private void loadStaffTime() {
		// The dialog opened here is closed by dismiss() in OnResponse when the reply for
		// HAYAPP_FINDTIMEBYSTAFF_PORTID arrives.
		showDiaLog(2);
		ArrayList<Object> objectList = new ArrayList<Object>();
		objectList.add(new RequestParams("contro", "findTimeByStaff"));
		objectList.add(new RequestParams("staffId", String.valueOf(staffID)));// 员工的Id
		addTask("staff", objectList, new NetParamsAttr(PortID.HAYAPP_FINDTIMEBYSTAFF_PORTID, true));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.submit_time_bt:
			String tempTime = selectTimeText.getText().toString().trim();
			// Text written by onItemClick after an hour is picked ends in ":00:00" (for example
			// day + " 9:00:00") and passes. When the chosen day has no hours, only the day is
			// written, with no such suffix.
			if(!tempTime.endsWith("00")){
				ToastUtil.show(getApplicationContext(), getString(R.string.billing_select_time_activity_text_2));
				return ;
			}
			Intent intent = new Intent();
			intent.putExtra("time", tempTime);
			setResult(RESULT_OK, intent);
			finish();
			break;
		}
	}

	@Override
	public void OnResponse(NetParamsAttr netParamsAttr) {
		Object response=netParamsAttr.getResponseObject() ;
		PortID portID = netParamsAttr.getPortID();
		if (portID == PortID.HAYAPP_FINDTIMEBYSTAFF_PORTID) {
			dismiss();
			if (!StringUtil.isEmpty(response)) {
				// The response replaces the gallery list, selects the first day and loads its
				// hours into the grid. The footer text is not changed here and stays as it is
				// until an item is clicked.
				mGalleryList=(ArrayList<StaffTime>)response ;
				mGalleryAdapter.setAdapter(mGalleryList);
				mGalleryAdapter.setSelectedPosition(0);
				prepaerTimeData(mGalleryList.get(0).getCanTimeStr());
				mAdapter.setAdapter(mList);
			}
		}
	}

	@Override   
	public void onItemClick(AdapterView<?> p, View v, int section, long position) {
		// section is the clicked position; it is used both to read the item and to mark the
		// selection.
		Object obj = p.getItemAtPosition(section);
		// A StaffTime comes from the gallery. The grid is reloaded with that day's hours and its
		// first hour is preselected, so hours "9,10" make the footer show day + " 9:00:00".
		if (obj instanceof StaffTime) {
			prepaerTimeData(((StaffTime)obj).getCanTimeStr());
			mAdapter.setAdapter(mList);
			mGalleryAdapter.setSelectedPosition(section);
			mGalleryAdapter.notifyDataSetChanged();
			selectTimeText.setText(mGalleryAdapter.contanctDay(mGalleryAdapter.selectedPosition)+(mList.isEmpty()?"":" "+mList.get(0)+":00:00"));
			mAdapter.setGridSelectedPosition(0);
			mAdapter.notifyDataSetChanged();
		}else if (obj instanceof String) {
			selectTimeText.setText(mGalleryAdapter.contanctDay(mGalleryAdapter.selectedPosition)+" "+(String)obj+":00:00");
			mAdapter.setGridSelectedPosition(section);
			mAdapter.notifyDataSetChanged();
		}
	}
	/**
	 * 处理时间的字符串，
	 * @param data
	 */
	private void prepaerTimeData(String data){
		// An empty string leaves the list empty. Otherwise the string is
		// split on commas with no trimming, so "9,10,11" gives three entries.
		mList.clear();
		if(!StringUtil.isEmpty(data)){
			String temp[]=data.split(",") ;
			for (String tempStr : temp) {
				mList.add(tempStr) ;
			}
		}
	}
}
