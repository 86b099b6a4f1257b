/*
 * Lists purchasable products in a RecyclerView with two layouts chosen by view type. Type 0
 * inflates a list row that has an intro line, and type 1 inflates a grid cell whose image is sized
 * to about half the screen width. Creation, holder lookup and binding all branch on the same type
 * values, so each holder only fills the views its layout has. The item click listener is handed to
 * the base adapter's constructor.
 */
package com.obtafen.adapter.home.purchase;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.R;
import com.obtafen.base.HayApp;
import com.obtafen.bean.response.home.purchase.PurchaseProductAttr;
import com.obtafen.contanct.ImageType;
import com.obtafen.library.base.recycle.HayBaseRecyclerViewAdapter;
import com.obtafen.utils.ScreenUtils;

import java.util.List;

/**
 * 功能：产品列表
 */
public class PurchaseProductListRecyclerViewAdapter extends HayBaseRecyclerViewAdapter<PurchaseProductAttr> {
    /**
     * Created once from the context in the constructor and reused for every row inflation.
     */
    private LayoutInflater inflater;

    public PurchaseProductListRecyclerViewAdapter(Context mContext, List<PurchaseProductAttr> mList, OnItemClickLitener mOnItemClickLitener) {
        super(mContext, mList, mOnItemClickLitener);
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = null;
        // Type 0 is the list row and type 1 the grid cell; the holder constructor receives the
        // same type so it looks up the matching ids.
        if (viewType == 0) {
            mView = inflater
                    .inflate(R.layout.layout_purchase_product_list_list_item,
                            parent, false);
        } else if (viewType == 1) {
            mView = inflater
                    .inflate(R.layout.layout_purchase_product_list_grid_item,
                            parent, false);
        }
        // Passing viewType lets the holder pick the id set that matches the layout just inflated.
        LocalViewHolder localViewHolder = new LocalViewHolder(mView, viewType);

        return localViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        LocalViewHolder localViewHolder = (LocalViewHolder) holder;
        PurchaseProductAttr purchaseProductAttr = mList.get(position);
        HayApp.getFrecsoUtil().loadImage(ImageType.IMAGE_WORKICON_TYPE, localViewHolder.productIcon, purchaseProductAttr.getGoodsThumb());
        localViewHolder.productName.setText(purchaseProductAttr.getGoodsName());
        // The price is shown as a currency sign, a space and the raw price string, without the
        // money formatting used in the cart.
        localViewHolder.productPrice.setText("\uffe5 " + purchaseProductAttr.getGoodsPrice());
        // productIntro is only looked up for list rows, so the intro is set only under the
        // list-type check.
        if (viewType == 0)
            localViewHolder.productIntro.setText(purchaseProductAttr.getGoodsIntro());

    }

    class LocalViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView productIcon;
        private TextView productName;
        private TextView productIntro;
        private TextView productPrice;

        /**
         * The two layouts use different view ids, so the lookups branch on the type given at
         * creation.
         */
        public LocalViewHolder(View itemView, int viewType) {
            super(itemView);
            if (viewType == 0) {
                productIcon = (SimpleDraweeView) itemView.findViewById(R.id.purchase_product_list_item_product_icon);
                productName = (TextView) itemView.findViewById(R.id.purchase_product_list_item_product_name);
                productIntro = (TextView) itemView.findViewById(R.id.purchase_product_list_item_product_intro);
                productPrice = (TextView) itemView.findViewById(R.id.purchase_product_list_item_product_price);

            } else if (viewType == 1) {
                productIcon = (SimpleDraweeView) itemView.findViewById(R.id.purchase_product_grid_item_product_icon);
                productName = (TextView) itemView.findViewById(R.id.purchase_product_grid_item_product_name);
                productPrice = (TextView) itemView.findViewById(R.id.purchase_product_grid_item_product_price);
                // Grid images take half of the screen width after 20 is subtracted; on a 1080-wide
                // screen that is (1080 - 20) / 2 = 530. The height comes from getHeighByScale with
                // 345, 535 and that width, and these params are set once per holder.
                int mWidth = (ScreenUtils.getScreenWidth(mContext) - 20) / 2;
                int height = ScreenUtils.getHeighByScale(345, 535, mWidth);
                productIcon.setLayoutParams(new RelativeLayout.LayoutParams(mWidth, height));

            }

        }
    }
}
