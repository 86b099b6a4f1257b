/*
 * Shows store records as list rows with the same inflate-once, holder-in-tag pattern used for
 * adapter views. For each position, getView loads the store logo through the app's image utility
 * with the work-icon image type and sets name and detail text. It builds the address and phone
 * lines by putting a string resource label in front of each value, then logs the store id at debug
 * level.
 */
package com.obtafen.adapter.finder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.base.HayApp;
import com.obtafen.bean.response.store.StoreAttr;
import com.obtafen.contanct.ImageType;
import com.obtafen.library.R;
import com.obtafen.library.base.HayBaseAdapter;
import com.obtafen.library.tools.LogFactory;

import java.util.List;

public class StroeListAdapter extends HayBaseAdapter<StoreAttr> {
	public StroeListAdapter(Context mContext, List<StoreAttr> mList) {
		super(mList, mContext);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HandView mHandView;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_index_store_list_item, null);
			// A new holder is made only for a newly inflated row; recycled rows reuse the one
			// saved in their tag.
			mHandView = new HandView();
			mHandView.mStoreLogo = (SimpleDraweeView) convertView.findViewById(R.id.storeItem_storeIcon);
			mHandView.mStoreName = (TextView) convertView.findViewById(R.id.storeItem_storeName);
			mHandView.mStoreAdd = (TextView) convertView.findViewById(R.id.storeItem_storeAdd);
			mHandView.mStorePhone = (TextView) convertView.findViewById(R.id.storeItem_storePhone);
			mHandView.mStoreDetial = (TextView) convertView.findViewById(R.id.storeItem_storeDescible);
			convertView.setTag(mHandView);
		} else {
			mHandView = (HandView) convertView.getTag();
		}
		HayApp.getFrecsoUtil().loadImage(ImageType.IMAGE_WORKICON_TYPE,mHandView.mStoreLogo, mList.get(position).getStoreLogo());
		mHandView.mStoreName.setText(mList.get(position).getStoreName());
		mHandView.mStoreDetial.setText(mList.get(position).getDetail());
		// The label resource and the value are joined directly, so any separator between them has
		// to be part of the resource text.
		mHandView.mStoreAdd.setText(mContext.getString(R.string.stroe_list_cell_address_content) + mList.get(position).getStoreAddress());
		mHandView.mStorePhone.setText(mContext.getString(R.string.stroe_list_cell_tel) + mList.get(position).getStorePhone());
		// Logs the id of each store as it is bound.
		LogFactory.d("StroeListAdapter", "storeid: "+mList.get(position).getId());
		return convertView;
	}

	/**
	 * Caches the five child views of one store row.
	 */
	class HandView {
		SimpleDraweeView mStoreLogo;
		TextView mStoreName;
		TextView mStoreAdd;
		TextView mStorePhone;
		TextView mStoreDetial;
	}
}
