/*
 * Shows one image per grid cell, taking each cell's image address from a list of strings. A cell
 * view is inflated once and its image view is cached in a ViewHolder stored as the view's tag, so
 * recycled cells skip the lookup. getView then hands the string at that position to the app's
 * image loader as a work-icon image.
 */
package com.obtafen.adapter.message.discover;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.R;
import com.obtafen.base.HayApp;
import com.obtafen.contanct.ImageType;
import com.obtafen.library.base.HayBaseAdapter;

import java.util.ArrayList;

public class DiscoverGridAdapter extends HayBaseAdapter<String> {

    private String TAG = DiscoverGridAdapter.class.getSimpleName();

    /**
     * The list holds one image address per cell, and cell count follows its size.
     */
    public DiscoverGridAdapter(ArrayList<String> mList, Context mContext) {
        super(mList, mContext);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder hand;

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.discover_grid_adapter_item_layout, null);
            hand = new ViewHolder();

            hand.imageView = (SimpleDraweeView) convertView.findViewById(R.id.discover_grid_adapter_item_imageView);
            convertView.setTag(hand);
        } else {
            hand = (ViewHolder) convertView.getTag();
        }

        // This runs on every bind, new or recycled, so a reused cell always gets the image for its
        // current position.
        HayApp.getFrecsoUtil().loadImage(ImageType.IMAGE_WORKICON_TYPE, hand.imageView, mList.get(position));

        return convertView;
    }
}
