/*
 * Shows price-type images as a two-column grid in a RecyclerView, loading each item's icon address
 * into a Fresco drawee view. Each holder sizes its image once, when it is created, from the screen
 * width and a fixed ratio. Binding then only has to set the image URI for the current item.
 */
package com.obtafen.adapter.home.price;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.belvelio.model.PriceListImage;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.R;
import com.obtafen.library.base.recycle.HayBaseRecyclerViewAdapter;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.utils.ScreenUtils;

import java.util.List;

public class PriceTypeGridRecyclerViewAdapter extends HayBaseRecyclerViewAdapter<PriceListImage.DataBean> {
    public PriceTypeGridRecyclerViewAdapter(Context mContext, List<PriceListImage.DataBean> mList, OnItemClickLitener mOnItemClickLitener) {
        super(mContext, mList, mOnItemClickLitener);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = LayoutInflater.from(mContext).inflate(R.layout.layout_price_img_item, parent, false);
        LocalViewHolder localViewHolder = new LocalViewHolder(mView);
        return localViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        LocalViewHolder localViewHolder = (LocalViewHolder) holder;
        // ptypeIco is handed straight to setImageURI as the address of this price type's image.
        PriceListImage.DataBean priceGroupAttr = mList.get(position);
        localViewHolder.imageView.setImageURI(priceGroupAttr.getPtypeIco());
    }

    class LocalViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView imageView;

        public LocalViewHolder(View itemView) {
            super(itemView);
            imageView = (SimpleDraweeView) itemView.findViewById(R.id.mImageView);
            // Sizing runs once per holder in the constructor, so it is not repeated on every bind.
            int padding = PreferUtil.getDimension(com.obtafen.library.R.dimen.view_margin_5);
            //设置item布局
            //每行两个，宽度为(屏幕宽度-3*padding)/2
            int width = (ScreenUtils.getScreenWidth(mContext) - 3 * padding) / 2;
            //根据原图比例，动态调整布局
            int height = ScreenUtils.getHeighByScale(345, 460, width);
            // Explicit width and height replace the sizes from the item layout. On a
            // 1080-pixel-wide screen with a 10-pixel margin, the width is (1080 - 30) / 2 = 525,
            // because three margins are subtracted before halving. The height comes from
            // getHeighByScale with 345, 460 and that width.
            imageView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        }
    }
}
