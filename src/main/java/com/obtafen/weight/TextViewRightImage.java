/*
 * Compound view of a text with an image to its right, inflated from a layout in init, which every
 * constructor runs. The setters forward only to the inner TextView.
 */
package com.obtafen.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtafen.library.R;

/**
 * Description:左侧文本、右侧图片的组合控件
 */
public class TextViewRightImage extends LinearLayout {

    //文本显示
    private TextView textView;
    //右侧图片显示
    private ImageView imageView;

    public TextViewRightImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public TextViewRightImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TextViewRightImage(Context context) {
        super(context);
        init(context);
    }

    private void init(final Context mContext) {
        // Inflating without a parent drops the root's layout_* attributes, and addView then
        // applies LinearLayout defaults.
        View mView = LayoutInflater.from(mContext).inflate(R.layout.text_view_image_layout, null);
        textView = (TextView) mView.findViewById(R.id.textView);
        imageView = (ImageView) mView.findViewById(R.id.imageView);
        addView(mView);
    }

    /**
     * TextView.setTextSize(float) reads the number as scaled pixels (sp).
     */
    public void setTextSize(int textSize) {
        textView.setTextSize(textSize);
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }

    public void setText(String value){
        textView.setText(value);
    }
}
