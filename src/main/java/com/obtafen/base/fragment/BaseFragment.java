/*
 * Base fragment that records its host activity when its view is created and keeps a
 * TabContentActivity reference when the host is one. Dialog and view-hiding calls are forwarded
 * through that reference. Visibility changes from setUserVisibleHint hide views through the host
 * and then become calls to the abstract onFragmentOnResume and onFragmentOnPause hooks.
 */
package com.obtafen.base.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obtafen.activity.pic.preview.ImagePagerActivity;
import com.obtafen.base.activity.TabContentActivity;
import com.obtafen.library.attr.work.WorkInfoImage;
import com.obtafen.library.tools.LogFactory;

import java.util.ArrayList;

/**
 * @类   说   明 :Fragment的基类
 */
public abstract class BaseFragment extends Fragment {

	public TabContentActivity mTabActivity;
	public Context mContext;
	/**
	 * Holds the host only to test its type, and stays null until onCreateView runs.
	 */
	private AppCompatActivity mTempFragment;//临时用来判断是否满足要求

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		mContext = getActivity();
		// The host must be an AppCompatActivity, or this cast throws ClassCastException.
		mTempFragment = (AppCompatActivity) getActivity();
		if (mTempFragment instanceof TabContentActivity) {
			mTabActivity = (TabContentActivity) getActivity();
			LogFactory.e("", "oncreate:mTabActivity");
		}
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	//显示提示
	public void showAlert() {
		// Uses the same type test that set mTabActivity, so calls made before onCreateView or
		// under other hosts do nothing.
		if (mTempFragment instanceof TabContentActivity)
			mTabActivity.showDiaLog(2);
	}

	//取消提示
	public void dissMissAlert() {
		if (mTempFragment instanceof TabContentActivity)
			mTabActivity.dismiss();
	}

	/**
	 * Fragment 可见性变化时回调 onFragmentOnResume / onFragmentOnPause
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Runs on every visibility change in both directions, before the hook. setUserVisibleHint
		// can arrive before onCreateView, and then setGone does nothing.
		setGone();
		if (isVisibleToUser) {
			onFragmentOnResume();
		} else {
			onFragmentOnPause();
		}
	}

	protected abstract void onFragmentOnPause();

	protected abstract void onFragmentOnResume();

	protected void setGone() {
		if (mTempFragment instanceof TabContentActivity) {
			mTabActivity.setGoneView();
		}
	}

	/**
	 * 方法摘要：mChildFragmentManager 由 androidx 的 performDetach 自行清空重建
	 * 返回类型：void
	 */
	public void onDetach() {
		// androidx's performDetach destroys and replaces the child fragment manager itself right
		// after this, and fails on a null one, so it is no longer cleared by reflection here.
		super.onDetach();
	}

	///启动图片浏览器
	public void imageBrower(Context mContext, int position, ArrayList<WorkInfoImage> urls2) {
		// Uses the context argument, which shadows the mContext field.
		Intent intent = new Intent(mContext, ImagePagerActivity.class);
		intent.putExtra("image_urls", urls2);
		intent.putExtra("image_index", position);
		mContext.startActivity(intent);
	}
}
