/*
 * Compound view showing a price and up to three description lines from an inflated layout. Every
 * constructor runs init, which looks up the child views and exposes them as public fields.
 * setDiscountContent then fills them, showing only as many description lines as strings passed.
 */
package com.obtafen.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtafen.library.R;

public class DiscountView extends LinearLayout {

    //父布局控件
    public RelativeLayout relatieveLayout;
    //购买价格文本
    public TextView priceText;
    //描述文本信息1
    public TextView descText1;
    //描述文本信息2
    public TextView descText2;
    //描述文本信息3
    public TextView descText3;


    public DiscountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public DiscountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DiscountView(Context context) {
        super(context);
        init(context);
    }

    private void init(final Context mContext) {
        // Inflating without a parent drops the layout_* attributes on the layout's root, and
        // addView then gives the view LinearLayout's default params.
        View mView = LayoutInflater.from(mContext).inflate(R.layout.refresh_discount_desc_view_layout, null);
        relatieveLayout = (RelativeLayout) mView.findViewById(R.id.relatieveLayout);
        priceText = (TextView) mView.findViewById(R.id.priceText);
        descText1 = (TextView) mView.findViewById(R.id.descText1);
        descText2 = (TextView) mView.findViewById(R.id.descText2);
        descText3 = (TextView) mView.findViewById(R.id.descText3);
        addView(mView);
    }

    /**
     * @Description:设置优惠内容
     */
    public void setDiscountContent(String price, String... content) {
        // The price gets a yuan sign prefix, so "12.5" becomes "￥12.5".
        priceText.setText("￥" + price);
        if (content != null) {
            if (content.length == 1) {
                descText1.setText(content[0]);
                descText2.setVisibility(GONE);
                descText3.setVisibility(GONE);
            } else if (content.length == 2) {
                descText1.setText(content[0]);
                descText2.setText(content[1]);
                descText2.setVisibility(VISIBLE);
                descText3.setVisibility(GONE);
            } else if (content.length == 3) {
                descText1.setText(content[0]);
                descText2.setText(content[1]);
                descText3.setText(content[2]);
                descText2.setVisibility(VISIBLE);
                descText3.setVisibility(VISIBLE);
            }
        }
    }
}
