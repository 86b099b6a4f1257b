/*
 * Lists the products inside one order. Each row shows an image, name, formatted price, quantity
 * and a fixed description string. Row views are cached in the inner ViewHolder stored as each
 * row's tag. Images load through the app's image loader after TextUtil.handUserIcon processes the
 * product image path.
 */
package com.obtafen.adapter.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtafen.base.HayApp;
import com.obtafen.contanct.ImageType;
import com.belvelio.bean.OrderProductAttr;
import com.obtafen.library.R;
import com.obtafen.library.base.HayBaseAdapter;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.utils.TextUtil;

import java.util.List;

public class UserOrderListChildItemAdapter extends HayBaseAdapter<OrderProductAttr> {

	public UserOrderListChildItemAdapter(Context mContext,
			List<OrderProductAttr> mList) {
		super(mList, mContext);

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Set in both branches below, either freshly filled or read back from the recycled row's
		// tag.
		ViewHolder viewHolder = null;

		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.orderlist_child_item, null);
			viewHolder.imageview = (ImageView) convertView
					.findViewById(R.id.orderlist_child_adapater_image);
			viewHolder.descrble = (TextView) convertView
					.findViewById(R.id.orderlist_child_adapter_describle);
			viewHolder.number = (TextView) convertView
					.findViewById(R.id.orderlist_child_adapter_number);
			viewHolder.title = (TextView) convertView
					.findViewById(R.id.orderlist_child_adapter_title);
			viewHolder.price = (TextView) convertView
					.findViewById(R.id.orderlist_child_adapter_price);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		 // The stored product image path goes through TextUtil.handUserIcon before it reaches the
		 // loader.
		 HayApp.getInstance().getImageLoader().load(ImageType.IMAGE_WORKICON_TYPE,
		 TextUtil.handUserIcon(mList.get(position).getProductImage()),
		 viewHolder.imageview);

		viewHolder.title.setText(mList.get(position).getProductName());
		// The price is prefixed with the fullwidth currency sign U+FFE5 and formatted by
		// StringUtil.getFormatMoney.
		viewHolder.price.setText("\uffe5"
				+ StringUtil.getFormatMoney(mList.get(position)
						.getProductPrice()));
		// A quantity of 3 shows as "x 3".
		viewHolder.number.setText("x " + mList.get(position).getProductNumber());
		// Every row shows the same description resource.
		viewHolder.descrble.setText(R.string.order_list_describle);
		return convertView;
	}

	/**
	 * This inner holder is separate from the package-level ViewHolder used by the discover grid.
	 */
	class ViewHolder {

		ImageView imageview;
		TextView title;
		TextView price;
		TextView descrble;
		TextView number;
	}

}
