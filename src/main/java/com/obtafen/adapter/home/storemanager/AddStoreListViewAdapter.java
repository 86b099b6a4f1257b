/*
 * Fills store list rows with each store's name and address, finding the two text views once per
 * inflated row and keeping them in a ViewHolder stored as the row's tag.
 */
package com.obtafen.adapter.home.storemanager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtafen.R;
import com.obtafen.bean.response.store.StoreAttr;
import com.obtafen.library.base.HayBaseAdapter;

import java.util.List;

public class AddStoreListViewAdapter extends HayBaseAdapter<StoreAttr> {


	public AddStoreListViewAdapter(List<StoreAttr> mList, Context mContext) {
		super(mList, mContext);

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// A null convertView means no row is available to recycle, so a new one is inflated;
		// otherwise the tagged holder is reused.
		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_addstore_listview, null);
			viewHolder.mStoreName = (TextView) convertView.findViewById(R.id.item_addstore_name);
			viewHolder.mStoreAdd = (TextView) convertView.findViewById(R.id.item_addstore_add);
			convertView.setTag(viewHolder);
		}else {
			viewHolder = (ViewHolder)convertView.getTag();
		}
		viewHolder.mStoreName.setText(mList.get(position).getStoreName());
		viewHolder.mStoreAdd.setText(mList.get(position).getStoreAddress());

		return convertView;
	}
	class ViewHolder{
		TextView mStoreName;
		TextView mStoreAdd;

	}
}
