/*
 * Shows a row of text labels inside a horizontal scroll view, highlights the tapped one and
 * reports it through OnLabelBtnClickListener. init inflates general_layout_label and adds it as
 * this layout's child. setContentList then fills general_scroll_content with one item per string,
 * using the index as the view ID and a LabelTag to hold the item's text and underline views.
 * setAllWihte recolors all labels, either highlighting the first or clearing all, and onClick and
 * setClickStatus clear everything before coloring one label.
 */
package com.obtafen.weight.label;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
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
 * Description: 一般标签布局
 */
public class GeneralLayoutLabel extends LinearLayout implements View.OnClickListener {
    /**
     * 上下文
     */
    private Context mContext;
    /**
     * 插底部条
     */
    private ImageView mImageView;
    /**
     * 容器布局
     */
    private HorizontalScrollView mScrollView;
    /**
     * 装载标签布局
     */
    private LinearLayout mScrollLinearContent;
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
     * 当前View
     */
    private View mView;
    /**
     * 标签是否超过五个
     */
    private boolean isThanFive;
    /**
     * view ID
     */
    private int currentID;
    /**
     * 是否需要在点击完第一次之后继续点击事件
     */
    private boolean isNeedContinueClick = false;
    /**
     * 标签点击监听
     */
    private OnLabelBtnClickListener onClickListener;

    public GeneralLayoutLabel(Context context) {
        super(context);
        init(context);
    }

    public GeneralLayoutLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GeneralLayoutLabel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * The layout is inflated without a parent and then added, so the root's layout_ size
     * attributes from XML are not applied and addView uses default layout params.
     */
    private void init(Context context) {
        this.mContext = context;
        mLinearList = new ArrayList<LinearLayout>();
        mTextList = new ArrayList<String>();
        mView = LayoutInflater.from(context).inflate(R.layout.general_layout_label, null);
        mScrollLinearContent = (LinearLayout) mView.findViewById(R.id.general_scroll_content);
        mScrollView = (HorizontalScrollView) mView.findViewById(R.id.general_scroll_view);
        addView(mView);
    }

    /**
     * 设置当前选中状态(默认开始跳转都是选中第一条)
     *
     * @param index 选中标签位置
     */
    public void setClickStatus(int index) {
        // Highlights the label at index without calling the listener and without changing
        // currentID; index must be valid after setContentList, or get throws
        // IndexOutOfBoundsException.
        LinearLayout currentLinear = mLinearList.get(index);
        LabelTag tag = (LabelTag) currentLinear.getTag();
        setAllWihte(false, currentLinear, (LabelTag) currentLinear.getTag());
        tag.getTextView().setTextColor(PreferUtil.getColor(R.color.label_selected));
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
        // More than five labels each get a fifth of the screen width so the row overflows and
        // scrolls, e.g. 1080 pixels and 8 labels gives 216 each, 1728 in total; five or fewer
        // split the width evenly, e.g. 3 labels get 360 each.
        if (mTextList.size() > 5) {
            isThanFive = true;
        } else {
            isThanFive = false;
        }
        mScrollLinearContent.removeAllViews();
        mLinearList.clear();
        // currentID 0 matches the first label, which setAllWihte highlights, so tapping it is
        // ignored unless isNeedContinueClick is true.
        currentID = 0;
        for (int x = 0; x < mTextList.size(); x++) {
            View mLinearLayout = LayoutInflater.from(mContext).inflate(R.layout.general_layout_label_item, null);
            // mTextView, mImageView and params are overwritten on each pass, so after the loop
            // they refer to the last label only.
            mTextView = (TextView) mLinearLayout.findViewById(R.id.add_label_top_text);
            mImageView = (ImageView) mLinearLayout.findViewById(R.id.go_class_bottom_image);
            if (isThanFive) {
                params = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(mContext) / 5, LinearLayout.LayoutParams.WRAP_CONTENT);
            } else {
                params = new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(mContext) / mTextList.size(), LinearLayout.LayoutParams.WRAP_CONTENT);
            }
            mLinearLayout.setLayoutParams(params);
            mTextView.setText(mTextList.get(x));
            mLinearLayout.setId(x);
            LabelTag labelTag = new LabelTag();
            labelTag.setImageView(mImageView);
            labelTag.setTextView(mTextView);
            labelTag.setLinearLayout((LinearLayout) mLinearLayout);
            mLinearLayout.setTag(labelTag);

            mLinearLayout.setOnClickListener(this);
            mLinearList.add((LinearLayout) mLinearLayout);
            mScrollLinearContent.addView(mLinearLayout);
            // Runs on each pass over the labels built so far; every call highlights the first and
            // clears the rest, so after the last pass only the first label is highlighted.
            setAllWihte(true, mLinearLayout, labelTag);
        }
    }

    @Override
    public void onClick(View v) {
        // A tap on the selected label is skipped unless isNeedContinueClick is true; the listener
        // gets this widget's ID, the tapped layout and its index.
        if (isNeedContinueClick || v.getId() != currentID) {
            LabelTag labelTag = (LabelTag) v.getTag();
            LinearLayout layout = (LinearLayout) v;
            setAllWihte(false, layout, labelTag);
            labelTag.getTextView().setTextColor(PreferUtil.getColor(R.color.label_selected));
            labelTag.getImageView().setBackgroundColor(PreferUtil.getColor(R.color.label_selected));
            if (onClickListener != null) {
                onClickListener.onLabelBtnClick(getId(), layout, layout.getId());
            }
            currentID = v.getId();
        }
    }

    /**
     * @param isFirst true第一个标签为选中色,其余还原;false全部还原
     */
    private void setAllWihte(boolean isFirst, View view, LabelTag labelTag) {
        // Colors are resolved through PreferUtil.getColor and applied as plain background colors,
        // unlike the resource-based backgrounds in GeneralLabelLayout.
        for (int x = 0; x < mLinearList.size(); x++) {
            LabelTag tag = (LabelTag) mLinearList.get(x).getTag();
            if (isFirst) {
                if (x == 0) {
                    tag.getTextView().setTextColor(PreferUtil.getColor(R.color.label_selected));
                    tag.getImageView().setBackgroundColor(PreferUtil.getColor(R.color.label_selected));
                } else {
                    tag.getTextView().setTextColor(PreferUtil.getColor(R.color.color_000000));
                    tag.getImageView().setBackgroundColor(PreferUtil.getColor(R.color.ffffff));
                }
            } else {
                tag.getTextView().setTextColor(PreferUtil.getColor(R.color.color_000000));
                tag.getImageView().setBackgroundColor(PreferUtil.getColor(R.color.ffffff));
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
