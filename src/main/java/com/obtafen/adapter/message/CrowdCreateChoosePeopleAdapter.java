/*
 * Lists contacts with a checkbox each for choosing group chat members, and heads each run of names
 * sharing an initial with that letter. Check state is kept by position in isSelected, and ticked
 * contacts are also collected in PersonsList. After every tap the supplied Handler gets an empty
 * message with what = 1.
 */
package com.obtafen.adapter.message;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.R;
import com.obtafen.base.HayApp;
import com.obtafen.contanct.ImageType;
import com.obtafen.library.attr.friend.ContactsAttr;
import com.obtafen.library.base.HayBaseAdapter;
import com.obtafen.utils.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 群聊选择人员
 *
 */
public class CrowdCreateChoosePeopleAdapter extends HayBaseAdapter<ContactsAttr> {
    /**
     * Position to checked state, filled with false at construction. Positions added to the list
     * later have no entry, and unboxing the missing value in getView would throw.
     */
    private HashMap<Integer,Boolean> isSelected;
    /**
     * Ticked contacts in tap order. It is created on the first getView, so it is null until a row
     * has been bound.
     */
    public List<ContactsAttr> PersonsList ;
    public Handler  handler ;

    public CrowdCreateChoosePeopleAdapter(Context context, List<ContactsAttr> Persons,Handler handler) {
        super(Persons, context);
        this.handler = handler ;
        isSelected = new HashMap<Integer, Boolean>();
        //默认全部不选中
        initDate();
    }

    /**
     * Starts every current position as unchecked.
     */
    private void initDate(){
        for (int i = 0; i < mList.size(); i++) {
            getIsSelected().put(i, false);
        }
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null){
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_contacts,null);
            viewHolder.title = (TextView)convertView.findViewById(R.id.title);
            viewHolder.image = (SimpleDraweeView)convertView.findViewById(R.id.image);
            viewHolder.name = (TextView)convertView.findViewById(R.id.name);
            viewHolder.checkBox = (CheckBox)convertView.findViewById(R.id.check);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder)convertView.getTag();
        }
        // Guarded by a null check on mList, although initDate already read its size in the
        // constructor.
        if (null != mList) {
            if (null == PersonsList) {
                PersonsList = new ArrayList<ContactsAttr>();
            }
            //图片加载
            HayApp.getFrecsoUtil().loadImage(ImageType.IMAGE_WORKICON_TYPE, viewHolder.image, TextUtil.handUserIcon(mList.get(position).getFriendIco()));
            viewHolder.name.setText(mList.get(position).getFriendNickName());
            final CheckBox mCheckBox = viewHolder.checkBox;
            // Updates the map and PersonsList from the box's new state. Unticking removes the
            // first equal contact.
            viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    getIsSelected().put(position, mCheckBox.isChecked());
                    if (mCheckBox.isChecked()) {
                        PersonsList.add(mList.get(position));
                    } else {
                        PersonsList.remove(mList.get(position));
                    }
                    handler.sendEmptyMessage(1);
                }
            });
            // setChecked does not fire the click listener, so restoring a recycled row's box
            // leaves PersonsList untouched.
            viewHolder.checkBox.setChecked(getIsSelected().get(position));
            //字母序
            String currentStr = mList.get(position).PY.substring(0, 1).toUpperCase();
            // The header shows the upper-cased first letter of PY on the first row and wherever it
            // differs from the previous row's letter. An empty PY would throw.
            if(position == 0){
                //第一个
                viewHolder.title.setVisibility(View.VISIBLE);
                viewHolder.title.setText(currentStr);

            }else{
                String previewStr = mList.get(position - 1).PY.substring(0, 1).toUpperCase();
                if(currentStr.equals(previewStr)){
                    viewHolder.title.setVisibility(View.GONE);
                }else{
                    viewHolder.title.setVisibility(View.VISIBLE);
                    viewHolder.title.setText(currentStr);
                }
            }
        }
        return convertView;
    }

    /**
     * Exposes the live map, so callers see and can change the adapter's own state.
     */
    public HashMap<Integer,Boolean> getIsSelected() {
        return isSelected;
    }
    class ViewHolder{
        TextView title;
        SimpleDraweeView image;
        TextView name;
        CheckBox checkBox;
    }

}
