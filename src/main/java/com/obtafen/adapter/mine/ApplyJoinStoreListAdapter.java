/*
 * Lists stores the user can apply to join in a RecyclerView. Each row shows the store name,
 * address and icon, plus a wide header image when the store has one. The apply button does not act
 * on its own. It sends a Message with what = 1 and the tapped StoreAttr as obj to the Handler
 * given to the constructor, leaving the response to that handler's owner. The header image's size
 * is fixed once, when each holder is created.
 */
package com.obtafen.adapter.mine;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.base.HayApp;
import com.obtafen.bean.response.store.StoreAttr;
import com.obtafen.contanct.ImageType;
import com.obtafen.library.R;
import com.obtafen.library.base.recycle.HayBaseRecyclerViewAdapter;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.utils.ScreenUtils;

import java.util.List;

public class ApplyJoinStoreListAdapter extends HayBaseRecyclerViewAdapter<StoreAttr> {

    /**
     * Receives apply requests. It must be non-null before any apply tap, because onClick sends to
     * it without a check.
     */
    private Handler mHandler;

    public ApplyJoinStoreListAdapter(Context mContext, List<StoreAttr> mList, Handler mHandler) {
        super(mContext, mList);
        this.mHandler = mHandler;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        LocalViewHolder localViewHolder = (LocalViewHolder)holder;
        // Declared final so the click listener can capture the store of this bind.
        final StoreAttr storeAttr = getItemOfPosition(position);
        localViewHolder.storeName.setText(storeAttr.getStoreName());
        localViewHolder.storeAddress.setText(storeAttr.getStoreAddress());
        HayApp.getFrecsoUtil().loadImage(ImageType.IMAGE_WORKICON_TYPE, localViewHolder.storeIcon, storeAttr.getStoreLogo());
        String tempImage = storeAttr.getStoreImage();
        // The header image is loaded only when the store has a non-empty image string.
        if(!StringUtil.isEmpty(tempImage)){
            HayApp.getFrecsoUtil().loadImage(ImageType.IMAGE_WORKICON_TYPE, localViewHolder.storeLogo, tempImage);
        }
        // The listener is replaced on every bind, so a recycled row always applies for its current
        // store.
        localViewHolder.applyStoreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Message.obtain takes a message from the platform's shared pool instead of
                // allocating a new one.
                Message message = Message.obtain();
                message.what = 1;
                message.obj = storeAttr;
                mHandler.sendMessage(message);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false gives the item layout params from the parent without
        // attaching it, since RecyclerView adds the view itself.
        View mView = LayoutInflater.from(mContext).inflate(R.layout.apply_store_ui_item_layout, parent, false);
        LocalViewHolder localViewHolder = new LocalViewHolder(mView);
        return localViewHolder;
    }

    class LocalViewHolder extends RecyclerView.ViewHolder{

        private SimpleDraweeView storeIcon;//门店缩率图
        private TextView storeName;//门店名称;
        private TextView storeAddress;//门店地址
        private Button applyStoreBtn;//申请进入门店按钮
        private SimpleDraweeView storeLogo;//门店头部LOGO图片

        public LocalViewHolder(View itemView) {
            super(itemView);

            storeIcon = (SimpleDraweeView)itemView.findViewById(R.id.apply_store_ui_layout_item_store_icon);
            storeName = (TextView)itemView.findViewById(R.id.apply_store_ui_layout_item_store_name);
            storeAddress = (TextView)itemView.findViewById(R.id.apply_store_ui_layout_item_store_address);
            applyStoreBtn = (Button)itemView.findViewById(R.id.apply_store_ui_layout_item_store_btn);
            storeLogo=(SimpleDraweeView)itemView.findViewById(R.id.apply_store_ui_layout_item_store_logo);

            // The header gets the full screen width and a height that ScreenUtils derives from
            // 720, 280 and that width. These params apply to every later bind of this holder.
            int width=ScreenUtils.getScreenWidth(mContext);
            int height=ScreenUtils.getHeighByScale(720,280,width);
            LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(width,height);
            storeLogo.setLayoutParams(layoutParams);
        }
    }
}
