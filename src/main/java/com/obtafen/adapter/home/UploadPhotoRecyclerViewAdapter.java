/*
 * Lists a user's uploaded photos in a RecyclerView with each photo's review status and, in edit
 * mode, a checkbox for picking photos. The public fields isEditMode and selected are shared with
 * callers: setAdapter rebuilds selected through selectAll whenever edit mode is on, and the
 * checkbox listeners add and remove items as the user toggles them. onBindViewHolder marks the
 * photo whose min image matches the current staffLogo as in use and gives it no checkbox. Other
 * photos show a status label and can be selected unless their status is 1. The checkbox listener
 * is detached before each bind, so setting the checked state never touches selected.
 */
package com.obtafen.adapter.home;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.base.HayApp;
import com.obtafen.bean.response.home.UploadPhotoAttr;
import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.base.recycle.HayBaseRecyclerViewAdapter;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class UploadPhotoRecyclerViewAdapter extends HayBaseRecyclerViewAdapter<UploadPhotoAttr> {
	/**
	 * Read during bind and in setAdapter; rows already bound do not change until they are bound
	 * again.
	 */
	public boolean isEditMode = false;
	/**
	 * Per-row result written during each bind and read straight after it, so after a bind it holds
	 * the last bound row's value.
	 */
	public boolean showSelect = false;
	/**
	 * Items ticked in edit mode. contains and remove here rely on UploadPhotoAttr's equals.
	 */
	public List<UploadPhotoAttr> selected = new ArrayList<UploadPhotoAttr>();

	public UploadPhotoRecyclerViewAdapter(Context mContext, List<UploadPhotoAttr> mList,
			OnItemClickLitener mOnItemClickLitener) {
		super(mContext, mList, mOnItemClickLitener);
	}

	/**
	 * Rebuilds the selection from scratch, so calling it twice does not duplicate entries. Status 1
	 * and the in-use photo are excluded.
	 */
	public void selectAll() {
		selected.clear();
		for (UploadPhotoAttr item : mList) {
			// 过滤审核状态为审核通过的图片
			if (!StringUtil.isEmpty(item.getIs_approve()) && (item.getIs_approve() != 1)
					&& !HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffLogo).equals(item.getApi_app_user_headimg_update_img_min())) {
				selected.add(item);
			}
		}
	}

	@Override
	public void setAdapter(List<UploadPhotoAttr> mList) {
		// After the base class takes the new list, edit mode reselects from it, so that selected
		// covers the new items.
		super.setAdapter(mList);
		if (isEditMode) {
			selectAll();
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View mView = LayoutInflater.from(mContext).inflate(R.layout.fragment_update_photo_item, parent, false);
		LocalViewHolder mLocalViewHolder = new LocalViewHolder(mView);
		return mLocalViewHolder;
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
		super.onBindViewHolder(holder, position);
		LocalViewHolder mLocalViewHolder = (LocalViewHolder) holder;
		final UploadPhotoAttr uploadPhotoAttr = mList.get(position);
		// The mid-size image is shown, while the min-size image is the one compared with the
		// current staffLogo.
		mLocalViewHolder.mDraweeView.setImageURI(uploadPhotoAttr.getApi_app_user_headimg_update_img_mid());
		if (HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffLogo).equals(uploadPhotoAttr.getApi_app_user_headimg_update_img_min())) {
			showSelect = false;
			int color = PreferUtil.getColor(R.color.color_33ccff);
			mLocalViewHolder.currentStatus.setTextColor(color);
			mLocalViewHolder.currentStatus.setText(R.string.inUsedImgTip);
		}else {
			updatePhotoStatus(mLocalViewHolder.currentStatus, uploadPhotoAttr.getIs_approve());
			// Any status other than 1 allows selection, including statuses with no label.
			showSelect = uploadPhotoAttr.getIs_approve() != 1;
		}
		// Raises the checkbox above its siblings so it is drawn over the photo.
		mLocalViewHolder.checkBox.bringToFront();
		// Without this, setChecked on a recycled row would fire the previous row's listener and
		// add or remove the wrong item in selected.
		mLocalViewHolder.checkBox.setOnCheckedChangeListener(null);
		if (isEditMode) {
			if(showSelect){
				mLocalViewHolder.checkBox.setVisibility(View.VISIBLE);
				// Selectable rows show whether they are in selected. The listener then keeps
				// selected in step with later toggles.
				mLocalViewHolder.checkBox.setChecked(selected.contains(uploadPhotoAttr));
				mLocalViewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (isChecked) {
						selected.add(uploadPhotoAttr);
					} else {
						selected.remove(uploadPhotoAttr);
					}
				}
			});
		} else {
			// No listener is attached on this path, so unchecking here leaves selected unchanged.
			mLocalViewHolder.checkBox.setVisibility(View.INVISIBLE);
			mLocalViewHolder.checkBox.setChecked(false);
		}
		}else{
			mLocalViewHolder.checkBox.setVisibility(View.INVISIBLE);
			mLocalViewHolder.checkBox.setChecked(false);
		}
	}

	/**
	 * Maps statuses 0 to 3 to a label and a color and applies both to textView. Any other status
	 * clears the text and keeps color_33ccff. Returns the label that was set.
	 */
	private String updatePhotoStatus(TextView textView, int status) {
		String str = "";
		int color = PreferUtil.getColor(R.color.color_33ccff);
		switch (status) {
		case 0:
			str = mContext.getString(R.string.wait_upgrade_status);
			color = PreferUtil.getColor(R.color.color_33ccff);
			break;
		case 1:
			str = mContext.getString(R.string.photo_passed);
			color = PreferUtil.getColor(R.color.color_33cc33);
			break;
		case 2:
			str = mContext.getString(R.string.inreview);
			color = PreferUtil.getColor(R.color.color_ff9966);
			break;
		case 3:
			str = mContext.getString(R.string.photo_unpassed);
			color = PreferUtil.getColor(R.color.color_ff3333);
			break;
		default:
			break;
		}
		textView.setText(str);
		textView.setTextColor(color);
		return str;
	}

	class LocalViewHolder extends RecyclerView.ViewHolder {
		private SimpleDraweeView mDraweeView;
		private TextView currentStatus;
		protected RelativeLayout relativeLayout;
		private CheckBox checkBox;

		public LocalViewHolder(View itemView) {
			super(itemView);
			mDraweeView = (SimpleDraweeView) itemView.findViewById(R.id.updatePhotoItemImageView);
			currentStatus = (TextView) itemView.findViewById(R.id.currentStatus);
			relativeLayout = (RelativeLayout) itemView.findViewById(R.id.my_RL);
			checkBox = (CheckBox) itemView.findViewById(R.id.my_checkBox);
			int cPadding = PreferUtil.getDimension(R.dimen.view_margin_5);
			// Each cell is a square one third of the screen width; a 1080 px screen gives 360 by
			// 360 for relativeLayout.
			int cWidth = (ScreenUtils.getScreenWidth(mContext)) / 3;
			int cHeight = cWidth;
			LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(cWidth, cHeight);
			relativeLayout.setLayoutParams(mLayoutParams);
		}
	}
}
