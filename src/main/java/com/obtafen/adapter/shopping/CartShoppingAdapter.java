/*
 * Shows each shopping-cart entry as a row with image, name, formatted unit price, quantity and a
 * quantity stepper, and records which rows are checked in a map keyed by list position. Quantity
 * edits are never applied here: the dialog, minus and plus controls each post a Handler message
 * with what 1, the entry as obj, the new quantity as arg1 and the position as arg2. A checkbox
 * click stores its state, writes the checked total and count into the two supplied footer
 * TextViews, and refreshes the list. The map must hold a key for every position because getView,
 * getTotalPrice and getSelectProduct unbox its values, and the constructor fills it through
 * initInvalid.
 */
package com.obtafen.adapter.shopping;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.base.HayApp;
import com.obtafen.bean.response.cart.ShoppingAttr;
import com.obtafen.contanct.ImageType;
import com.obtafen.contanct.OnDialogClickListener;
import com.obtafen.library.R;
import com.obtafen.library.base.HayBaseAdapter;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.library.tools.ToastUtil;
import com.obtafen.utils.AlertUtil;
import com.obtafen.weight.NumChangeButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CartShoppingAdapter extends HayBaseAdapter<ShoppingAttr> {

    /**
     * Checked state per row, keyed by position. Unboxing a missing key throws
     * NullPointerException, so entries added after construction have no key until initInvalid runs
     * again.
     */
    private final HashMap<Integer, Boolean> isSelected = new HashMap<>();
    private TextView allPriceTv;
    private TextView mFootViewAllNum;
    private Handler mHandler;

    public CartShoppingAdapter(List<ShoppingAttr> mList, Context mContext, TextView allPriceTv, TextView mFootViewAllNum, Handler mHandler) {
        super(mList, mContext);
        this.allPriceTv = allPriceTv;
        this.mFootViewAllNum = mFootViewAllNum;
        this.mHandler = mHandler;
        initInvalid();
    }

    /**
     * Puts false for positions 0 to size minus 1, which also clears every existing check. Keys at
     * or above the current size, left over from a longer list, stay in the map.
     */
    public void initInvalid() {
        // 初始化数据
        for (int x = 0; x < mList.size(); x++) {
            getIsSelected().put(x, false);
        }
    }

    public HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    /**
     * Adds price times quantity for each checked row, parsing both strings with Float.parseFloat,
     * so non-numeric text throws NumberFormatException. Example: a checked row with price "12.5"
     * and quantity "2" and an unchecked row with price "3" and quantity "1" give 25.0, which
     * reaches getFormatMoney as "25.0".
     */
    public String getTotalPrice() {
        float price = 0;
        for (int i = 0; i < mList.size(); i++) {
            if (isSelected.get(i)) {
                float parseFloat = Float.parseFloat(mList.get(i).getProductNumber());
                price += Float.parseFloat(mList.get(i).getProductPrice()) * parseFloat;
            }
        }
        return StringUtil.getFormatMoney(price + "");
    }

    /**
     * Returns the checked entries in list order, and an empty list gives an empty result.
     */
    public List<ShoppingAttr> getSelectProduct() {
        List<ShoppingAttr> tempList = new ArrayList<>();
        if (!StringUtil.isListEmpty(mList) && mList.size() >= 1) {
            for (int i = 0; i < mList.size(); i++) {
                if (isSelected.get(i)) {
                    tempList.add(mList.get(i));
                }
            }
        }
        return tempList;
    }

    public int getSelectNum() {
        List<ShoppingAttr> tempList = getSelectProduct();
        return !StringUtil.isListEmpty(tempList) ? tempList.size() : 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated and its child views are cached in a tagged ViewHolder only when no
        // recycled view is passed in. Recycled rows keep their holder, so every value and listener
        // below is set again on each call.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_product_cart, null);
            viewHolder = new ViewHolder();
            viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.item_pruchase_cart_check);
            viewHolder.productIcon = (SimpleDraweeView) convertView.findViewById(R.id.item_purchase_cart_product_img);
            viewHolder.productName = (TextView) convertView.findViewById(R.id.item_purchase_cart_product_name);
            viewHolder.productPrice = (TextView) convertView.findViewById(R.id.item_purchase_cart_product_price);
            viewHolder.productNum = (TextView) convertView.findViewById(R.id.item_purchase_cart_product_num);
            viewHolder.numChangeButton = (NumChangeButton) convertView.findViewById(R.id.item_purchase_cart_product_numChange);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        ShoppingAttr purchaseCartAttr = mList.get(position);
        HayApp.getFrecsoUtil().loadImage(ImageType.IMAGE_WORKICON_TYPE, viewHolder.productIcon, purchaseCartAttr.getProductIcon());
        viewHolder.productName.setText(purchaseCartAttr.getProductName());
        viewHolder.productPrice.setText("￥" + StringUtil.getFormatMoney(purchaseCartAttr.getProductPrice()));
        viewHolder.productNum.setText("x" + purchaseCartAttr.getProductNumber());
        // Integer.valueOf needs a whole-number string here. A quantity such as "2.0" throws
        // NumberFormatException even though getTotalPrice would accept it.
        viewHolder.numChangeButton.setDefaultValue(Integer.valueOf(purchaseCartAttr.getProductNumber()));
        // Without focus the number field takes no typing, and a tap opens the change-quantity
        // dialog instead.
        viewHolder.numChangeButton.mEditText.setFocusable(false);
        viewHolder.numChangeButton.mEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog starts at the current quantity, and the value it returns is cast to
                // Integer for arg1.
                AlertUtil.showChangeNumAlert(mContext, mContext.getString(R.string.alert_title_change_product_num), Integer.valueOf(mList.get(position).getProductNumber()), new OnDialogClickListener() {
                    @Override
                    public void dialogClickLisener(Object object) {
                        Message message = Message.obtain();
                        message.obj = mList.get(position);
                        message.arg1 = (Integer) object;
                        message.arg2 = position;
                        message.what = 1;
                        mHandler.sendMessage(message);
                    }
                });
            }
        });
        viewHolder.numChangeButton.mRemoreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At quantity 1 the minus button only shows a toast, so this control never asks
                // for a quantity below 1.
                if (Integer.valueOf(mList.get(position).getProductNumber()) == 1) {
                    ToastUtil.show(mContext, mContext.getString(R.string.hint_num_must_one));
                } else {
                    Message message = Message.obtain();
                    message.obj = mList.get(position);
                    message.arg1 = Integer.valueOf(mList.get(position).getProductNumber()) - 1;
                    message.arg2 = position;
                    message.what = 1;
                    mHandler.sendMessage(message);
                }
            }
        });
        viewHolder.numChangeButton.mAddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The plus button posts the quantity plus one, and no upper bound is checked here.
                Message message = Message.obtain();
                message.obj = mList.get(position);
                message.arg1 = Integer.valueOf(mList.get(position).getProductNumber()) + 1;
                message.arg2 = position;
                message.what = 1;
                mHandler.sendMessage(message);
            }
        });

        viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The map is updated first because getTotalPrice and getSelectNum below read it.
                // By this point the click has already toggled the CheckBox, so isChecked gives the
                // new state.
                getIsSelected().put(position, ((CheckBox) v).isChecked());
                allPriceTv.setText(mContext.getString(R.string.cart_allprecie) + StringUtil.getFormatMoney(getTotalPrice()));
                mFootViewAllNum.setText(mContext.getString(R.string.hint_selected) + getSelectNum());
                notifyDataSetChanged();
            }
        });

        // Restores this position's state on a CheckBox that may be recycled, after the listener is
        // set. setChecked does not fire an OnClickListener, so binding never changes the map.
        viewHolder.checkBox.setChecked(getIsSelected().get(position));
        return convertView;
    }

    class ViewHolder {
        CheckBox checkBox;
        SimpleDraweeView productIcon;
        TextView productName;
        TextView productNum;
        TextView productPrice;
        NumChangeButton numChangeButton;
    }

}
