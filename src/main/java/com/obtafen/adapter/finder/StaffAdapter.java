/*
 * Shows staff records as rows of an adapter-backed list, using the list and context that
 * HayBaseAdapter holds. getView inflates a row only when no recycled view is passed in. It caches
 * the row's child views in a ViewHolder stored as the view's tag, and reads that holder back on
 * reuse. It then fills the row from the record at the given position: the icon goes through the
 * app's shared image utility, and the other fields are set as text.
 */
package com.obtafen.adapter.finder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.activity.CommontActUtil;
import com.obtafen.base.HayApp;
import com.obtafen.library.attr.account.StaffAttr;
import com.obtafen.contanct.ImageType;
import com.obtafen.library.R;
import com.obtafen.library.base.HayBaseAdapter;
import com.obtafen.library.tools.LogFactory;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.utils.TextUtil;

import java.util.ArrayList;

public class StaffAdapter extends HayBaseAdapter<StaffAttr> {
	/**
	 * Log tag for the two icon log lines in getView.
	 */
	private static String TAG = StaffAdapter.class.getSimpleName();

	public StaffAdapter(Context mContext, ArrayList<StaffAttr> mList) {
		super(mList, mContext);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder;
		if (convertView == null) {
			// With a null parent, the inflater attaches nothing and builds no layout params for
			// the row root from its XML attributes.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_index_list_item, null);
			mViewHolder = new ViewHolder();
			mViewHolder.staffIcon = (SimpleDraweeView) convertView.findViewById(R.id.staffIcon);
			mViewHolder.staffName = (TextView) convertView.findViewById(R.id.staffName);
			mViewHolder.staffRole = (TextView) convertView.findViewById(R.id.staffRole);
			mViewHolder.staffStar = (ImageView) convertView.findViewById(R.id.staffStar);
			mViewHolder.staffSerNum = (TextView) convertView.findViewById(R.id.staffSerNum);
			mViewHolder.staffPrice = (TextView) convertView.findViewById(R.id.staffPrice);
			mViewHolder.staffStoreAdd = (TextView) convertView.findViewById(R.id.staffStoreAdd);
			mViewHolder.staffDescible = (TextView) convertView.findViewById(R.id.staffDescible);
			mViewHolder.staffAppoint = (TextView) convertView.findViewById(R.id.staffAppoint);
			// Storing the holder as the tag lets a recycled row skip all nine findViewById
			// lookups.
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		// Logs the raw icon value, then the value after TextUtil.handUserIcon. Only the raw value
		// is passed to loadImage below.
		LogFactory.e(TAG,
				"userIcon:" + mList.get(position).getStaffIco());
		LogFactory.e(TAG,
				"userIcon:" + TextUtil.handUserIcon(mList.get(position).getStaffIco()));
		HayApp.getFrecsoUtil().loadImage(ImageType.IMAGE_USERICON_TYPE, mViewHolder.staffIcon,
				mList.get(position).getStaffIco());
		mViewHolder.staffName.setText(mList.get(position).getStaffNickName());
		// Shows "| " followed by the company rank name. When that name is empty, the assistant
		// string resource is shown instead.
		mViewHolder.staffRole
				.setText("| " + (StringUtil.isEmpty(mList.get(position).getCompanyRankName()) ? mContext.getString(R.string.assistant)
						: mList.get(position).getCompanyRankName()));
		mViewHolder.staffPrice.setText("￥: " + mList.get(position).getStartingPrice());
		// The order count comes first and the doneNumber string follows, so 12 orders gives "12"
		// plus that string.
		mViewHolder.staffSerNum.setText(mList.get(position).getOrdersNumber() + mContext.getString(R.string.doneNumber));
		// The star value is converted to a String before CommontActUtil picks the star image for
		// staffStar.
		CommontActUtil.setStarsBg(mContext, String.valueOf(mList.get(position).getStars()),
				mViewHolder.staffStar);
		mViewHolder.staffDescible.setText(mList.get(position).getIntroduction());
		mViewHolder.staffStoreAdd.setText(mList.get(position).getStoreAddress());
		return convertView;
	}

	/**
	 * Holds one inflated row's child views, so the lookups happen once per inflated row rather
	 * than once per bind.
	 */
	class ViewHolder {
		SimpleDraweeView staffIcon;
		TextView staffName;
		TextView staffRole;
		ImageView staffStar;
		TextView staffSerNum;
		TextView staffPrice;
		TextView staffStoreAdd;
		TextView staffDescible;
		TextView staffAppoint;
	}
}
