/*
 * Fills one address row view per item. Convert views are recycled, and their two TextViews are
 * kept in a ViewHolder stored as the view's tag.
 */
package com.obtafen.adapter.address;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtafen.R;
import com.obtafen.bean.response.UserAddressAttr;
import com.obtafen.library.base.HayBaseAdapter;

import java.util.List;

/**
 * Shipping address rows: consignee and phone, then the province, city, district and street.
 */
public class UserAddressListAdapter extends HayBaseAdapter<UserAddressAttr> {

    public UserAddressListAdapter(Context mContext, List<UserAddressAttr> mList) {
        super(mList, mContext);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // The row is inflated without a parent, so the layout_ attributes on the item layout's
            // root are not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_user_address, null);
            viewHolder.mConsignee = (TextView) convertView.findViewById(R.id.address_consignee);
            viewHolder.mAddress = (TextView) convertView.findViewById(R.id.address_detail);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        UserAddressAttr attr = mList.get(position);
        // Two spaces separate the name from the phone. A null part is rendered as the text null by
        // Java string concatenation.
        viewHolder.mConsignee.setText(attr.getConsignee() + "  " + attr.getPhone());
        // Province, city, district and street are joined with no separator, e.g. the parts P, C, D
        // and S give PCDS.
        viewHolder.mAddress.setText(attr.getProvinceName() + attr.getCityName() + attr.getDistrictName() + attr.getUserAddress());
        return convertView;
    }

    class ViewHolder {
        TextView mConsignee;
        TextView mAddress;
    }
}
