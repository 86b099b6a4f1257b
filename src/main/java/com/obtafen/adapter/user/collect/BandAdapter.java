/*
 * Binds each collected brand to the item_collect_row layout it shares with PopularAdapter. Convert
 * views are reused, and their children are found on each call.
 */
package com.obtafen.adapter.user.collect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.R;
import com.obtafen.base.HayApp;
import com.obtafen.contanct.ImageType;
import com.obtafen.bean.response.BrandInfo;
import com.obtafen.library.base.HayBaseAdapter;

import java.util.List;

/**
 * Collected brands: the brand's logo and name.
 */
public class BandAdapter extends HayBaseAdapter<BrandInfo> {

    public BandAdapter(Context mContext, List<BrandInfo> mList) {
        super(mList, mContext);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_collect_row, null);
        }
        // Sends the brand logo url to HayApp's image loader with the same work-icon image type
        // PopularAdapter passes. The brand name then goes into collect_name.
        HayApp.getFrecsoUtil().loadImage(ImageType.IMAGE_WORKICON_TYPE, (SimpleDraweeView) convertView.findViewById(R.id.collect_image),
                mList.get(position).getBrandLogo());
        ((TextView) convertView.findViewById(R.id.collect_name)).setText(mList.get(position).getBrandName());
        return convertView;
    }
}
