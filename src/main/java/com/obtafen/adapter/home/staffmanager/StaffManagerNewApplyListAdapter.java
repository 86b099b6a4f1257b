package com.obtafen.adapter.home.staffmanager;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtafen.R;
import com.obtafen.base.HayApp;
import com.obtafen.bean.response.store.StaffMoveAttr;
import com.obtafen.library.attr.work.WorkInfoAttr;
import com.obtafen.library.base.HayBaseAdapter;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.utils.TextUtil;
import com.obtafen.weight.RoundImageView;

import java.util.List;

/**
 * Lists new staff applications. Clicks are not handled here; each is passed to mHandler as a
 * Message.
 */
public class StaffManagerNewApplyListAdapter extends HayBaseAdapter<StaffMoveAttr>{

    /**
     * Receives what = 1 for the details area, 2 for agree and 3 for refuse, with obj set to the
     * row's StaffMoveAttr.
     */
    private Handler mHandler;

    public StaffManagerNewApplyListAdapter(List<StaffMoveAttr> mList, Context mContext, Handler mHandler) {
        super(mList, mContext);
        this.mHandler = mHandler;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder=null;
        if (convertView==null){
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_store_staff_new_apply,null);
            viewHolder.staffIcon = (RoundImageView)convertView.findViewById(R.id.item_new_staff_icon);
            viewHolder.staffName = (TextView)convertView.findViewById(R.id.item_new_staff_name);
            viewHolder.staffAgree = (Button)convertView.findViewById(R.id.item_new_staff_agree);
            viewHolder.staffRefuse = (Button)convertView.findViewById(R.id.item_new_staff_refuse);
            viewHolder.staffImage1 = (ImageView)convertView.findViewById(R.id.item_staff_image1);
            viewHolder.staffImage2 = (ImageView)convertView.findViewById(R.id.item_staff_image2);
            viewHolder.staffImage3 = (ImageView)convertView.findViewById(R.id.item_staff_image3);
            viewHolder.staffDetailsLayout = (RelativeLayout)convertView.findViewById(R.id.item_staff_working_infomation_relative);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder)convertView.getTag();
        }

        HayApp.getInstance().getImageLoader().load(TextUtil.handUserIcon(mList.get(position)
                .getStaffIco()), viewHolder.staffIcon);
        viewHolder.staffName.setText(mList.get(position).getStaffName());

        // At most the first three show images are loaded, in order. With fewer than three, the
        // remaining ImageViews are not touched. Each element is cast to WorkInfoAttr, so any other
        // element type throws ClassCastException.
        if (!StringUtil.isListEmpty(mList.get(position).getShows())){
            if (mList.get(position).getShows().size()>=3){
                imageLoad(mList.get(position).getShows().get(0).getShowsMallurl(),viewHolder.staffImage1);
                imageLoad(mList.get(position).getShows().get(1).getShowsMallurl(),viewHolder.staffImage2);
                imageLoad(mList.get(position).getShows().get(2).getShowsMallurl(),viewHolder.staffImage3);
            }else if (mList.get(position).getShows().size()==2){
                imageLoad(mList.get(position).getShows().get(0).getShowsMallurl(),viewHolder.staffImage1);
                imageLoad(mList.get(position).getShows().get(1).getShowsMallurl(),viewHolder.staffImage2);
            }else if (mList.get(position).getShows().size()==1){
                imageLoad(mList.get(position).getShows().get(0).getShowsMallurl(),viewHolder.staffImage1);
            }
        }



        // Listeners are replaced on every bind so a recycled view reports its current position.
        // The item is looked up at click time, so it is whatever sits at that index when the click
        // happens.
        viewHolder.staffDetailsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Message.obtain takes a message from the shared pool instead of allocating a new
                // one.
                Message msg = Message.obtain();
                msg.what = 1;
                msg.obj = mList.get(position);
                mHandler.sendMessage(msg);
            }
        });

        viewHolder.staffAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = Message.obtain();
                msg.what = 2;
                msg.obj = mList.get(position);
                mHandler.sendMessage(msg);
            }
        });

        viewHolder.staffRefuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message msg = Message.obtain();
                msg.what = 3;
                msg.obj = mList.get(position);
                mHandler.sendMessage(msg);
            }
        });
        return convertView;
    }

    /**
     * Show images go through the same handUserIcon step as the staff icon before loading.
     */
    private void imageLoad(String imageUrl,ImageView imageView){
        HayApp.getInstance().getImageLoader().load(TextUtil.handUserIcon(imageUrl), imageView);
    }
    class ViewHolder{
        RoundImageView staffIcon;//员工头像
        TextView staffName;//员工姓名
        Button staffAgree;//同意
        Button staffRefuse;//拒绝
        ImageView staffImage1;//图片
        ImageView staffImage2;
        ImageView staffImage3;
        RelativeLayout staffDetailsLayout;//跳转到个人信息详
    }
}
