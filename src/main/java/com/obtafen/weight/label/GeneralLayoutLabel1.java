/*
 * Lays out text labels side by side directly in this horizontal LinearLayout, without scrolling,
 * and keeps one of them selected. setContentList adds one inflated item per string, each with an
 * equal share of the screen width and its index as the view ID, plus a LabelTag holding its text
 * and bottom bar views. Unselected labels get grey text on a light background with a light bar;
 * the selected one gets label_selected text and bar on a white background. onClick moves the
 * selection only when a different label is tapped, then notifies OnLabelBtnClickListener.
 */
package com.obtafen.weight.label;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtafen.contanct.Interface.OnLabelBtnClickListener;
import com.obtafen.library.R;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:标签布局(易于控制)
 */
public class GeneralLayoutLabel1 extends LinearLayout implements View.OnClickListener {

    /**
     * 上下文
     */
    private Context mContext;
    /**
     * 插底部条
     */
    private ImageView mImageView;
    /**
     * 标签的参数
     */
    private LinearLayout.LayoutParams params;
    /**
     * 标签上TextView
     */
    private TextView mTextView;
    /**
     * 标签布局view(LinearLayout)
     */
    private List<LinearLayout> mLinearList;
    /**
     * 标签文本的集合
     */
    private List<String> mTextList;
    /**
     * 下标
     */
    private int currentID;
    /**
     * 标签点击监听
     */
    private OnLabelBtnClickListener onClickListener;

    public GeneralLayoutLabel1(Context context, AttributeSet attrs,
                               int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public GeneralLayoutLabel1(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GeneralLayoutLabel1(Context context) {
        super(context);
        init(context);
    }

    /**
     * Orientation is set after super has read the XML attributes, so the labels sit in one row
     * whatever the layout file says.
     */
    private void init(Context context) {
        this.mContext = context;
        this.setOrientation(LinearLayout.HORIZONTAL);
        mLinearList = new ArrayList<LinearLayout>();
        mTextList = new ArrayList<String>();
    }

    /**
     * 设置当前选中状态(默认开始跳转都是选中第一条)
     *
     * @param index 选中标签位置
     */
    public void setClickStatus(int index) {
        // Highlights the label at index without calling the listener or changing currentID; index
        // must be valid after setContentList, or get throws IndexOutOfBoundsException.
        LinearLayout currentLinear = mLinearList.get(index);
        LabelTag tag = (LabelTag) currentLinear.getTag();
        setAllWihte(false, currentLinear, (LabelTag) currentLinear.getTag());
        tag.getTextView().setTextColor(PreferUtil.getColor(R.color.label_selected));
        // The text background is set to white because unselected labels get a grey text background
        // that would otherwise stay.
        tag.getTextView().setBackgroundColor(PreferUtil.getColor(R.color.ffffff));
        tag.getImageView().setBackgroundColor(PreferUtil.getColor(R.color.label_selected));
    }

    /**
     * @param nameList 标签的集合
     */
    public void setContentList(List<String> nameList, OnLabelBtnClickListener labelBtnClickListener) {
        // The caller's list itself is kept as mTextList; showing different labels means calling
        // this method again.
        this.mTextList = nameList;
        setOnLabelBtnClickListener(labelBtnClickListener);
        if (StringUtil.isListEmpty(mTextList) && mTextList.size() < 2) {
            new Exception("label size must big than two");
        }

        // Clearing the children and the list lets this method replace the labels, and currentID
        // returns to 0 to match the first label highlighted below.
        this.removeAllViews();
        mLinearList.clear();
        currentID = 0;

        for (int x = 0; x < mTextList.size(); x++) {
            View mLinearLayout = LayoutInflater.from(mContext).inflate(R.layout.general_layout_label1_item, null);
            mTextView = (TextView) mLinearLayout.findViewById(R.id.add_label_item_top_text);
            mImageView = (ImageView) mLinearLayout.findViewById(R.id.add_label_item_bottom_image);
            // Every label gets screenWidth divided by the count with no limit on the count, e.g.
            // 1080 pixels and 4 labels gives 270 each; with no scroll container, many labels
            // become narrow.
            params = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(mContext) / mTextList.size(), LinearLayout.LayoutParams.WRAP_CONTENT);
            mLinearLayout.setLayoutParams(params);
            mTextView.setText(mTextList.get(x));
            mLinearLayout.setId(x);
            LabelTag labelTag = new LabelTag();
            labelTag.setImageView(mImageView);
            labelTag.setTextView(mTextView);
            labelTag.setLinearLayout((LinearLayout) mLinearLayout);
            mLinearLayout.setTag(labelTag);
            // The item joins mLinearList before setAllWihte runs, so the new label is recolored
            // too, and after the last pass only the first label is highlighted.
            mLinearList.add((LinearLayout) mLinearLayout);

            setAllWihte(true, mLinearLayout, labelTag);

            mLinearLayout.setOnClickListener(this);
            this.addView(mLinearLayout);
        }
    }

    @Override
    public void onClick(View v) {
        LabelTag labelTag = (LabelTag) v.getTag();
        // Tapping the selected label again does nothing; this class has no setting to repeat the
        // click.
        if (v.getId() != currentID) {
            LinearLayout layout = (LinearLayout) v;
            setAllWihte(false, layout, labelTag);
            labelTag.getTextView().setTextColor(PreferUtil.getColor(R.color.label_selected));
            labelTag.getTextView().setBackgroundColor(PreferUtil.getColor(R.color.ffffff));
            labelTag.getImageView().setBackgroundColor(PreferUtil.getColor(R.color.label_selected));
            if (onClickListener != null) {
                // The listener gets this widget's own ID, the tapped layout and its index, which
                // equals the view ID.
                onClickListener.onLabelBtnClick(getId(), layout, layout.getId());
            }
            currentID = v.getId();
        }
    }

    /**
     * @param isFirst true第一个标签为选中色,其余为灰色;false全部为灰色
     */
    private void setAllWihte(boolean isFirst, View view, LabelTag labelTag) {
        // Colors come from PreferUtil.getColor and are applied as plain colors to the text, its
        // background and the bottom bar.
        for (int x = 0; x < mLinearList.size(); x++) {
            LabelTag tag = (LabelTag) mLinearList.get(x).getTag();
            if (isFirst) {
                if (x == 0) {
                    tag.getTextView().setTextColor(PreferUtil.getColor(R.color.label_selected));
                    tag.getTextView().setBackgroundColor(PreferUtil.getColor(R.color.ffffff));
                    tag.getImageView().setBackgroundColor(PreferUtil.getColor(R.color.label_selected));
                } else {
                    tag.getTextView().setTextColor(PreferUtil.getColor(R.color.color_666666));
                    tag.getTextView().setBackgroundColor(PreferUtil.getColor(R.color.color_eeeeee));
                    tag.getImageView().setBackgroundColor(PreferUtil.getColor(R.color.color_e8e8e8));
                }
            } else {
                tag.getTextView().setTextColor(PreferUtil.getColor(R.color.color_666666));
                tag.getTextView().setBackgroundColor(PreferUtil.getColor(R.color.color_eeeeee));
                tag.getImageView().setBackgroundColor(PreferUtil.getColor(R.color.color_e8e8e8));
            }
        }

    }

    private void setOnLabelBtnClickListener(OnLabelBtnClickListener listener) {
        this.onClickListener = listener;
    }

    /**
     * Holds one label's views as its tag so onClick, setClickStatus and setAllWihte can recolor it
     * without another lookup.
     */
    private class LabelTag {
        private TextView textView;
        private ImageView imageView;
        private LinearLayout linearLayout;

        public TextView getTextView() {
            return textView;
        }

        public void setTextView(TextView textView) {
            this.textView = textView;
        }

        public ImageView getImageView() {
            return imageView;
        }

        public void setImageView(ImageView imageView) {
            this.imageView = imageView;
        }

        public void setLinearLayout(LinearLayout linearLayout) {
            this.linearLayout = linearLayout;
        }
    }
}
