/*
 * Binds a list of CrowdAttr records to list rows, each showing the group's icon through the
 * app-wide image loader and the group's name. Rows are recycled, and a ViewHolder stored in the
 * row's tag means the findViewById lookups run only when a row is first inflated.
 */
package com.obtafen.adapter.message;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtafen.R;
import com.obtafen.base.HayApp;
import com.obtafen.bean.response.friend.CrowdAttr;
import com.obtafen.library.base.HayBaseAdapter;
import com.obtafen.weight.RoundImageView;

import java.util.ArrayList;

public class CrowdListAdapter extends HayBaseAdapter<CrowdAttr> {

    public CrowdListAdapter(Context mContext, ArrayList<CrowdAttr> mList) {
        super(mList, mContext);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if(convertView == null){
            viewHolder = new ViewHolder();
            // A null parent is passed, so the inflater does not apply the layout params of the row
            // layout's root view.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.crowd_list_item,null);
            viewHolder.imageview = (RoundImageView)convertView.findViewById(R.id.iv_icon);
            viewHolder.name = (TextView)convertView.findViewById(R.id.tv_crowd_name);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder)convertView.getTag();
        }
        // Icon and name are set on every call, not only on inflation, because a recycled row would
        // otherwise keep showing the previous item's data.
        HayApp.getInstance().getImageLoader().load(mList.get(position).getSngroupIco(),viewHolder.imageview);
        viewHolder.name.setText(mList.get(position).getSngroupName());

        return convertView;
    }

    class ViewHolder{
        RoundImageView imageview;
        TextView name;
    }
}
