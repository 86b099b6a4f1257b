/*
 * Backs an expandable list of price categories, where each group row shows a category title and a
 * starting price and its child rows show products with name and price. Group and child rows each
 * inflate their own layout once and keep a holder in the view tag. getChildrenCount returns 0 when
 * the group list is empty or a group's product list is null, so the list shows no children for it.
 * getChild, getGroupView and getChildView index straight into the group's product list.
 */
package com.obtafen.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvelio.model.PriceDetail;
import com.obtafen.library.R;
import com.obtafen.library.base.HayBaseExpandAdapter;
import com.obtafen.library.tools.StringUtil;

import java.util.List;

public class PriceListAdapter extends HayBaseExpandAdapter<PriceDetail.DataBean> {

	public PriceListAdapter(List<PriceDetail.DataBean> mList, Context mContext) {
		super(mList, mContext);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Returns the product object itself at that position within the group.
		return mList.get(groupPosition).getProductList().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Child ids are just the child position, so they are unique within a group but repeat
		// across groups.
		return childPosition;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Returns 0 for an empty group list or a null product list, and otherwise the product list
		// size. For example, a group with 4 products yields 4.
		return !StringUtil.isListEmpty(mList)
				? (mList.get(groupPosition).getProductList() == null ? 0
						: mList.get(groupPosition).getProductList().size())
				: 0;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		GroupViewHolder mViewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_detail_price_list_item, null);
			mViewHolder = new GroupViewHolder();
			mViewHolder.title = (TextView) convertView.findViewById(R.id.priceTitle);
			mViewHolder.price = (TextView) convertView.findViewById(R.id.priceText);
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (GroupViewHolder) convertView.getTag();
		}
		mViewHolder.title.setText(mList.get(groupPosition).getTitle());
		// A group without products shows no price. The first product's price is shown as the
		// starting price, not the lowest price in the group.
		if (StringUtil.isListEmpty(mList.get(groupPosition).getProductList())) {
			mViewHolder.price.setText("");
		} else {
			// A first product priced 88 gives "￥ 88" followed by the starting-price suffix.
			mViewHolder.price.setText("￥ " + mList.get(groupPosition).getProductList().get(0).getPrice() + "元起");
		}
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
			ViewGroup parent) {
		ChildViewHolder mViewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_detail_price_child_list_item, null);
			mViewHolder = new ChildViewHolder();
			mViewHolder.priceName = (TextView) convertView.findViewById(R.id.priceProjectName);
			mViewHolder.priceText = (TextView) convertView.findViewById(R.id.projectPrice);
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ChildViewHolder) convertView.getTag();
		}
		mViewHolder.priceName.setText(mList.get(groupPosition).getProductList().get(childPosition).getProductName());
		// The child price gets "￥" with no space, unlike the group row's "￥ ".
		mViewHolder.priceText.setText("￥" + mList.get(groupPosition).getProductList().get(childPosition).getPrice());
		return convertView;
	}

	/**
	 * Caches a group row's title and price views.
	 */
	class GroupViewHolder {
		TextView title;
		TextView price;
	}

	/**
	 * Caches a child row's product name and price views.
	 */
	class ChildViewHolder {
		TextView priceName;
		TextView priceText;
	}
}
