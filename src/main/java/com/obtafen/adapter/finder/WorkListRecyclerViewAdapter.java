/*
 * Feeds work records to a RecyclerView as cells showing a picture, a price and an order count.
 * onCreateViewHolder inflates a cell against the parent without attaching it. LocalViewHolder then
 * sizes the picture from the screen width, so that two pictures fit side by side. onBindViewHolder
 * runs the base binding first, then sets the formatted price and the order count. For the picture
 * it uses the record's show image, falls back to the first image's thumbnail, and clears the
 * picture when neither exists.
 */
package com.obtafen.adapter.finder;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.library.R;
import com.obtafen.library.attr.work.WorkInfoAttr;
import com.obtafen.library.base.recycle.HayBaseRecyclerViewAdapter;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.utils.ScreenUtils;

import java.util.List;

public class WorkListRecyclerViewAdapter extends HayBaseRecyclerViewAdapter<WorkInfoAttr> {

	public WorkListRecyclerViewAdapter(Context mContext, List<WorkInfoAttr> mList,
			OnItemClickLitener mOnItemClickLitener) {
		super(mContext, mList, mOnItemClickLitener);
	}
	
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		super.onBindViewHolder(holder, position);
		LocalViewHolder mLocalViewHolder = (LocalViewHolder) holder;
		// mAttr is the same record that the price and count lines read again through
		// mList.get(position).
		WorkInfoAttr mAttr = mList.get(position);
		mLocalViewHolder.workPrice
				.setText("￥: " + StringUtil.getFormatMoney(mList.get(position).getPrice())); 
		mLocalViewHolder.workDoNum
				.setText((mList.get(position).getOrders()) + mContext.getString(R.string.doneNumber));
		// If there is neither a show image nor any image, the picture is cleared so a recycled
		// holder does not keep the picture it last showed.
		if (TextUtils.isEmpty(mAttr.getShowImageurl())) {// 没有showImageurl时用第一张图的缩略图
			if (mAttr.getImages() != null && mAttr.getImages().size() > 0) {
				mLocalViewHolder.workIcon.setImageURI(mAttr.getImages().get(0).getThumbUrl());
			} else {
				mLocalViewHolder.workIcon.setImageURI((String) null);
			}
		} else {
			mLocalViewHolder.workIcon.setImageURI(mAttr.getShowImageurl());
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View mView = LayoutInflater.from(mContext).inflate(R.layout.fragment_finder_store_detail_item,
				parent, false);
		LocalViewHolder mLocalViewHolder = new LocalViewHolder(mView);
		return mLocalViewHolder;
	}

	class LocalViewHolder extends RecyclerView.ViewHolder {

		SimpleDraweeView workIcon;
		TextView workPrice;
		TextView workDoNum;

		public LocalViewHolder(View itemView) {
			super(itemView);

			// mContext used below is the enclosing adapter's field, which is why this holder is an
			// inner class.
			workIcon = (SimpleDraweeView) itemView.findViewById(R.id.workIcon);

			workPrice = (TextView) itemView.findViewById(R.id.workPrice);
			workDoNum = (TextView) itemView.findViewById(R.id.workDoNum);

			// Width is half of the screen minus three margins, and height is half of the screen.
			// For example, a 1080 px screen and a 10 px margin give cPadding 30, width 525 and
			// height 540, so the picture is slightly taller than wide.
			int cPadding = PreferUtil.getDimension(R.dimen.view_margin_5) * 3;
			int sWidth = ScreenUtils.getScreenWidth(mContext);
			LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams((sWidth - cPadding) / 2, sWidth / 2);
			workIcon.setLayoutParams(mLayoutParams);
		}

	}

}
