/*
 * ListView adapter listing staff members, each with a padded sequence number, an avatar loaded
 * through the app's image loader, "name/nickname", a status label and a rounded action button.
 * Status "1" selects the arrange_server label, the a3ac8a fill and the appoint-service text. Any
 * other status selects the arrange_order label, the fb488a fill and the start-service text. Rows
 * are recycled through a ViewHolder kept in the view's tag.
 */
package com.obtafen.adapter.arrange;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.obtafen.base.HayApp;
import com.obtafen.bean.response.ShapeAttr;
import com.obtafen.bean.response.arrange.ArrangeStaffsAttr;
import com.obtafen.library.R;
import com.obtafen.library.base.HayBaseAdapter;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.utils.ShapeUtil;
import com.obtafen.utils.TextUtil;
import com.obtafen.weight.RoundImageView;

import java.util.List;

@SuppressLint("NewApi") public class ArrangeOrderListAdapter extends HayBaseAdapter<ArrangeStaffsAttr>
{
	public ArrangeOrderListAdapter(List<ArrangeStaffsAttr> mList, Context mContext)
	{
		super(mList, mContext);
	}
	@Override public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder viewHolder ;
		if (convertView == null)
		{
			viewHolder = new ViewHolder() ;
			// Inflated only when no recycled row is available; the holder is stored in the tag for
			// later binds.
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_arrange_order, null) ;
			viewHolder.staffNumber = (TextView) convertView.findViewById(R.id.arrangeStaffItemNB) ;
			viewHolder.staffIcon = (RoundImageView) convertView.findViewById(R.id.arrangeStaffItemIcon) ;
			viewHolder.staffName = (TextView) convertView.findViewById(R.id.arrangeStaffItemName) ;
			viewHolder.staffStatus = (TextView) convertView.findViewById(R.id.arrangeStaffItemStatus) ;
			viewHolder.startService = (Button) convertView.findViewById(R.id.arrangeStaffStartService) ;
			convertView.setTag(viewHolder);
		}else {
			viewHolder = (ViewHolder) convertView.getTag() ;
		}
		// Same numbering as the appointment list: position 0 shows "01", position 9 shows "10".
		viewHolder.staffNumber.setText(String.valueOf(position + 1 < 10 ? "0" + (position + 1) : (position+1))) ;
		// The stored icon value goes through TextUtil.handUserIcon before loading, so the loader
		// receives its processed form rather than the raw field.
		HayApp.getInstance().getImageLoader().load(TextUtil.handUserIcon(mList.get(position).getStaffIco()), viewHolder.staffIcon);
		viewHolder.staffName.setText(mList.get(position).getStaffName() + "/" + mList.get(position).getStaffNickName());
		// Calls equals on the status, so each item must carry a non-null status string.
		viewHolder.staffStatus.setText(mList.get(position).getStaffStatus().equals("1") ? mContext.getString(R.string.arrange_server) : mContext.getString(R.string.arrange_order)) ;
		// A fresh shape is built on every bind, so a recycled button always gets the color
		// matching its current item.
		ShapeAttr shapeAttr = new ShapeAttr();
		if (!mList.get(position).getStaffStatus().equals("1"))
		{
			shapeAttr.setFillColor(PreferUtil.getColor(R.color.color_fb488a));
			viewHolder.startService.setText(R.string.arrange_order_list_start_service);
		}else
		{
			shapeAttr.setFillColor(PreferUtil.getColor(R.color.color_a3ac8a));
			viewHolder.startService.setText(R.string.arrange_order_list_appoint_service);
		}

		// A single-element radius array taken from the view_margin_5 dimension.
		shapeAttr.setRoundRadius(new float[]{PreferUtil.getDimension(R.dimen.view_margin_5)});
		ShapeUtil.setShape(viewHolder.startService, shapeAttr);
		return convertView;
	}
	class ViewHolder{
		TextView 	staffNumber ;
		RoundImageView staffIcon ;
		TextView staffName ;
		TextView staffStatus ;
		Button startService;
	}
}
