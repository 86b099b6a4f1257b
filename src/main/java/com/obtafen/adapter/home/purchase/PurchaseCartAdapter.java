/*
 * Drives a shopping cart list with a per-row checkbox and a quantity stepper. Selection state
 * lives in a map keyed by position, and the footer's total price and selected-count views are kept
 * in step with it. Quantity edits are not applied here: the minus, plus and dialog actions each
 * post a message with what = 1 to the supplied Handler, carrying the item, the requested quantity
 * and the position, and the handler's owner updates the data. The map must hold an entry for every
 * list index before getView, getTotalPrice or getSelectProduct run, which the constructor ensures
 * by calling initInvalid.
 */
package com.obtafen.adapter.home.purchase;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.R;
import com.obtafen.base.HayApp;
import com.obtafen.bean.response.home.purchase.PurchaseCartAttr;
import com.obtafen.contanct.ImageType;
import com.obtafen.contanct.OnDialogClickListener;
import com.obtafen.library.base.HayBaseAdapter;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.library.tools.ToastUtil;
import com.obtafen.utils.AlertUtil;
import com.obtafen.weight.NumChangeButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能：购物车适配器
 */
public class PurchaseCartAdapter extends HayBaseAdapter<PurchaseCartAttr> {
    /**
     * Footer view that the checkbox handler rewrites with the summed price of the selected rows.
     */
    private TextView allPriceTv;  // 总价
    /**
     * Receives every quantity-change message; it must be set before a stepper button or the
     * quantity dialog is used.
     */
    private Handler mHandler;
    /**
     * Footer text rewritten with getSelectNum whenever a checkbox is clicked.
     */
    private TextView mFootViewAllNum;//foot中选择商品的个数
    //记录item选中状态
    private final HashMap<Integer, Boolean> isSelected = new HashMap<>();

    public PurchaseCartAdapter(List<PurchaseCartAttr> mList, Context mContext, TextView allPriceTv, TextView all_num, Handler mHandler) {
        super(mList, mContext);
        this.allPriceTv = allPriceTv;
        this.mFootViewAllNum = all_num;
        this.mHandler = mHandler;
        initInvalid();
    }

    /**
     * 初始化所有的选择按钮为false，即无效状态
     */
    public void initInvalid() {
        // Resets every index from 0 to size - 1 to unselected, so calling it again after the list
        // changes also clears existing selections. Indexes beyond the current size, left from an
        // earlier and longer list, stay in the map.
        for (int x = 0; x < mList.size(); x++) {
            getIsSelected().put(x, false);
        }
    }

    //得到所有的状态
    public HashMap<Integer, Boolean> getIsSelected() {
        // Returns the live map rather than a copy, so a put by a caller changes what getView,
        // getTotalPrice and getSelectProduct see.
        return isSelected;
    }

    // 计算所有选中商品的总价
    public String getTotalPrice() {
        int i;
        float tempPrice, tempNum;
        float totalPrice = 0;
        // Sums price times quantity over the selected rows, parsing both strings as floats. For
        // one selected row with price "12.5" and number "2", the total is 25.0, passed on as the
        // string "25.0". A string that is not a number makes parseFloat throw
        // NumberFormatException.
        for (i = 0; i < mList.size(); i++) {
            if (isSelected.get(i)) {
                tempNum = Float.parseFloat(mList.get(i).getScgoodsNumber());
                tempPrice = Float.parseFloat(mList.get(i).getScgoodsPrice());
                totalPrice += tempPrice * tempNum;
            }
        }
        return StringUtil.getFormatMoney(totalPrice + "");
    }

    // 获取所有选中的商品
    public List<PurchaseCartAttr> getSelectProduct() {
        List<PurchaseCartAttr> tempList = new ArrayList<>();
        // The result keeps list order and is an empty list, never null, when nothing is selected
        // or the list is empty.
        if (!StringUtil.isListEmpty(mList)) {
            if (mList.size() >= 1) {
                for (int i = 0; i < mList.size(); i++) {

                    if (isSelected.get(i)) {
                        tempList.add(mList.get(i));
                    }
                }
            }
        }
        return tempList;
    }

    // 获取所有选中的商品数量
    public int getSelectNum() {
        List<PurchaseCartAttr> tempList = getSelectProduct();
        // Counts rows rather than units, so one selected row with quantity 3 counts as 1.
        return !StringUtil.isListEmpty(tempList) ? tempList.size() : 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_purchase_cart_list_item, null);
            viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.purchase_cart_list_item_checkBox);
            viewHolder.productIcon = (SimpleDraweeView) convertView.findViewById(R.id.purchase_cart_list_item_product_icon);
            viewHolder.productName = (TextView) convertView.findViewById(R.id.purchase_cart_list_item_product_name);
            viewHolder.productPrice = (TextView) convertView.findViewById(R.id.purchase_cart_list_item_product_price);
            viewHolder.productNum = (TextView) convertView.findViewById(R.id.purchase_cart_list_item_product_num);
            viewHolder.numChangeButton = (NumChangeButton) convertView.findViewById(R.id.purchase_cart_list_item_changeNum);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // All listeners below are attached again on every call, so a recycled row acts on its
        // current position rather than the one it was first built for.
        PurchaseCartAttr purchaseCartAttr = mList.get(position);
        HayApp.getFrecsoUtil().loadImage(ImageType.IMAGE_WORKICON_TYPE, viewHolder.productIcon, purchaseCartAttr.getGoodsThumb());
        viewHolder.productName.setText(purchaseCartAttr.getGoodsName());
        viewHolder.productPrice.setText("\uffe5" + StringUtil.getFormatMoney(purchaseCartAttr.getScgoodsPrice()));
        viewHolder.productNum.setText("x" + purchaseCartAttr.getScgoodsNumber());
        // Integer.valueOf on the quantity string throws NumberFormatException if it is not a whole
        // number, here and in the stepper handlers.
        viewHolder.numChangeButton.setDefaultValue(Integer.valueOf(purchaseCartAttr.getScgoodsNumber()));
        // The edit field is made non-focusable, so a tap reaches the click listener and opens the
        // quantity dialog instead of a keyboard.
        viewHolder.numChangeButton.mEditText.setFocusable(false);
        viewHolder.numChangeButton.mEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertUtil.showChangeNumAlert(mContext, mContext.getString(R.string.str_product_number), Integer.valueOf(mList.get(position).getScgoodsNumber()), new OnDialogClickListener() {
                    @Override
                    public void dialogClickLisener(Object object) {
                        Message message = Message.obtain();
                        message.obj = mList.get(position);
                        // The dialog's result is unboxed as the requested quantity, and arg2 lets
                        // the handler find the row without searching the list.
                        message.arg1 = (int) object;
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
                // The minus action stops at 1 with a toast, so it never requests a quantity below
                // one; the plus action has no upper limit here.
                if (Integer.valueOf(mList.get(position).getScgoodsNumber()) == 1) {
                    ToastUtil.show(mContext, mContext.getString(R.string.str_can_not_less_than_one));
                } else {
                    Message message = Message.obtain();
                    message.obj = mList.get(position);
                    message.arg1 = Integer.valueOf(mList.get(position).getScgoodsNumber()) - 1;
                    message.arg2 = position;
                    message.what = 1;
                    mHandler.sendMessage(message);
                }
            }
        });
        viewHolder.numChangeButton.mAddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Message message = Message.obtain();
                message.obj = mList.get(position);
                message.arg1 = Integer.valueOf(mList.get(position).getScgoodsNumber()) + 1;
                message.arg2 = position;
                message.what = 1;
                mHandler.sendMessage(message);
            }
        });
        viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox's new state is recorded before the totals are recomputed, so they
                // include this click; notifyDataSetChanged then redraws the rows.
                getIsSelected().put(position, ((CheckBox) v).isChecked());
                allPriceTv.setText(mContext.getString(R.string.str_sum) + StringUtil.getFormatMoney(getTotalPrice()));
                mFootViewAllNum.setText(mContext.getString(R.string.str_purchase) + getSelectNum());
                notifyDataSetChanged();
            }
        });
        // Applied after the click listener is set, and setChecked does not fire that listener, so
        // restoring a recycled row's state never changes the map or the totals.
        viewHolder.checkBox.setChecked(getIsSelected().get(position));
        return convertView;
    }

    class ViewHolder {
        CheckBox checkBox;
        SimpleDraweeView productIcon;
        TextView productName;
        TextView productPrice;
        TextView productNum;
        NumChangeButton numChangeButton;
    }
}
