/*
 * Backs a list view in which each row shows a staff member's icon, drawn by a Fresco
 * SimpleDraweeView, along with the staff name. getView inflates and caches the two views on first
 * use through a ViewHolder kept in the view's tag. Recycled rows reuse that holder and only
 * receive new content.
 */
package com.obtafen.adapter.commissin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.bean.response.commissin.CommissinStaffListAttr;
import com.obtafen.library.R;
import com.obtafen.library.base.HayBaseAdapter;

import java.util.List;

public class CommissinManageShowStaffListAdapter extends HayBaseAdapter<CommissinStaffListAttr> {

    public CommissinManageShowStaffListAdapter(List<CommissinStaffListAttr> mList, Context mContext) {
        super(mList, mContext);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // When no recycled row is offered, one is inflated and its views are looked up once. When
        // one is offered, its tagged holder is reused.
        if (null == convertView) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_commissin_manage_show_staff_item_layout, null);
            viewHolder.staffIcon = (SimpleDraweeView) convertView.findViewById(R.id.commissin_manage_show_staff_item_layout_image_icon);
            viewHolder.staffName = (TextView)convertView.findViewById(R.id.commissin_manage_show_staff_item_layout_staff_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)convertView.getTag();
        }
        // The image is set again on every bind, so a recycled row's Fresco view swaps its earlier
        // image for this staff member's icon.
        viewHolder.staffIcon.setImageURI(mList.get(position).getStaffIco());
        viewHolder.staffName.setText(mList.get(position).getStaffName());
        return convertView;
    }

    /**
     * Caches the icon and name views of one row.
     */
    class ViewHolder {
        SimpleDraweeView staffIcon;
        TextView staffName;
    }
}
