/*
 * Builds a horizontally scrolling row of selectable labels from UserFunctionAttr or
 * LabelResponseAttr items and reports which one the user taps. setContentList or
 * setContentListLocal inflates one child per item and gives it the item's index as its view ID.
 * Each child's labelLayoutTag holds its text view, underline image, right-side image and data
 * object, and mLinearLayoutList keeps the children in list order. The first item starts
 * highlighted and currentID starts at 0 to match it. onClick uses currentID, isContinue and
 * clickPosition to decide whether a tap recolors the labels and notifies the listener, and
 * updateDataWithPosition rewrites one built item in place.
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

import com.obtafen.bean.response.label.LabelResponseAttr;
import com.obtafen.contanct.Interface.OnLabelLayoutClickListener;
import com.obtafen.library.R;
import com.obtafen.library.function.UserFunctionAttr;
import com.obtafen.library.tools.LogFactory;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 通用课程标签控件(compat两个标签)
 */
public class GeneralLabelLayout extends HorizontalScrollView implements View.OnClickListener {
    /**
     * Log tag for the LogFactory output in updateDataWithPosition and handClickRefresh.
     */
    private static String TAG = GeneralLabelLayout.class.getSimpleName();
    private Context mContext;
    /**
     * 内容布局
     */
    private LinearLayout mContentLayout;
    /**
     * 布局填充器
     */
    private LayoutInflater layoutInflater;
    /**
     * 存储当前ID
     */
    private int currentID;
    /**
     * Item点击监听器
     */
    private OnLabelLayoutClickListener listener;

    /**
     * 存储当前布局
     */
    public List<LinearLayout> mLinearLayoutList;
    /**
     * 是否每次点击都需要执行onclick方法(默认是不)
     */
    private boolean isContinue = false;

    public GeneralLabelLayout(Context context) {
        super(context);
        init(context);
    }

    public GeneralLabelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GeneralLabelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * Inflates general_label_layout with this view as the parent, so it is attached at once and
     * the returned view is this scroll view, which is why general_label_linear can be found from
     * it. All three constructors run this, so mLinearLayoutList exists before any setContentList
     * call.
     */
    private void init(Context mContext) {
        this.mContext = mContext;
        mLinearLayoutList = new ArrayList<LinearLayout>();
        setHorizontalScrollBarEnabled(false);
        layoutInflater = LayoutInflater.from(mContext);
        View mView = layoutInflater.inflate(R.layout.general_label_layout, this);
        mContentLayout = (LinearLayout) mView.findViewById(R.id.general_label_linear);
    }

    /**
     * Passing -1 for both rightImage and rightPosition shows no right-side image; initContentList
     * decides how the two values combine.
     */
    public void setContentList(List<LabelResponseAttr> mList, OnLabelLayoutClickListener listener, int rightImage, int rightPosition) {
        initContentList(mList, listener, rightImage, rightPosition);
    }

    public void setContentList(List<LabelResponseAttr> mList, OnLabelLayoutClickListener listener) {
        setContentList(mList, listener, -1, -1);
    }

    /**
     * Same as setContentList but for UserFunctionAttr items; both paths share initContentList,
     * which reads the name from whichever of the two supported types each item is.
     */
    public void setContentListLocal(List<UserFunctionAttr> mList, OnLabelLayoutClickListener listener) {
        setContentListLocal(mList, listener, -1, -1);
    }

    public void setContentListLocal(List<UserFunctionAttr> mList, OnLabelLayoutClickListener listener, int rightImage, int rightPosition) {
        initContentList(mList, listener, rightImage, rightPosition);
    }

    /**
     * 更新指定Item
     *
     * @param object  数据对象
     * @param posoton 指定item位
     */
    public void updateDataWithPosition(Object object, int posoton) {
        // Precondition: labels must already be built and posoton must be a valid index, or get
        // throws IndexOutOfBoundsException. Only the text, right-side image and stored object
        // change; highlight colors, the view ID and currentID stay as they were, so a later click
        // reports the new object.
        LinearLayout layout = mLinearLayoutList.get(posoton);
        labelLayoutTag layoutTag = (labelLayoutTag) layout.getTag();
        if (object instanceof UserFunctionAttr) {
            UserFunctionAttr userFunctionAttr = (UserFunctionAttr) object;
            layoutTag.rightImageView.setBackgroundResource(userFunctionAttr.getFuntionImage());
            layoutTag.textView.setText(userFunctionAttr.getFuntionName());
            layoutTag.rightImageView.setBackgroundResource(userFunctionAttr.getFuntionImage());
            layoutTag.object = userFunctionAttr;
        } else if (object instanceof LabelResponseAttr) {
            LabelResponseAttr labelResponseAttr = (LabelResponseAttr) object;
            layoutTag.rightImageView.setBackgroundResource(labelResponseAttr.getLabelLocalIcon());
            layoutTag.textView.setText(labelResponseAttr.getName());
            layoutTag.object = labelResponseAttr;
        }
        // The tag was changed in place, so this stores the same holder again; an object of any
        // other type leaves the views and the tag's object as they were.
        layout.setTag(layoutTag);
        // Removing and re-inserting the same layout at the same index keeps the list order, and
        // with it the positions handClickRefresh reports.
        mLinearLayoutList.remove(posoton);
        mLinearLayoutList.add(posoton, layout);
        LogFactory.e(TAG, "updateDataWithPosition");
    }

    /**
     * Rebuilds every label from scratch: old children and list entries are dropped and currentID
     * goes back to 0, so the first label, highlighted below, counts as selected. An empty list
     * leaves the row empty because the loop never runs.
     */
    private <T> void initContentList(List<T> mList, OnLabelLayoutClickListener listener, int rightImage, int rightPosition) {
        setLabelLayoutClickListener(listener);
        if (StringUtil.isListEmpty(mList) && mList.size() < 2) {
            new Exception("label list size must more than two");
        }
        mContentLayout.removeAllViews();
        mLinearLayoutList.clear();
        currentID = 0;
        for (int x = 0; x < mList.size(); x++) {
            LinearLayout mChildLayout = (LinearLayout) layoutInflater.inflate(R.layout.general_label_item, null);
            // Up to five items share the screen width equally, e.g. a 1080-pixel screen and 4
            // items gives 270 pixels each; with six or more no width is set here, so the row can
            // grow past the screen and scroll.
            if (mList.size() <= 5) {
                mChildLayout.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils.getScreenWidth(mContext) / mList.size(), LinearLayout.LayoutParams.WRAP_CONTENT));
            }
            TextView name = (TextView) mChildLayout.findViewById(R.id.general_label_textview);
            ImageView image = (ImageView) mChildLayout.findViewById(R.id.general_label_right_iamge);
            ImageView rightImg = (ImageView) mChildLayout.findViewById(R.id.general_label_line);
            // With rightPosition -1, rightImage (when not -1) is shown on every label; otherwise
            // it is shown only on the label at rightPosition, e.g. rightPosition 2 marks just the
            // third label.
            if (rightPosition == -1) {
                if (rightImage != -1) {
                    rightImg.setVisibility(View.VISIBLE);
                    rightImg.setBackgroundResource(rightImage);
                }
            } else {
                if (x == rightPosition) {
                    rightImg.setVisibility(View.VISIBLE);
                    rightImg.setBackgroundResource(rightImage);
                }
            }
            // Items of neither supported type keep whatever text the item layout defines.
            if (mList.get(x) instanceof UserFunctionAttr) {
                name.setText(((UserFunctionAttr) mList.get(x)).getFuntionName());
            } else if (mList.get(x) instanceof LabelResponseAttr) {
                name.setText(((LabelResponseAttr) mList.get(x)).getName());
            }
            // Only the first label is colored here; the others keep the item layout's colors until
            // setAllUp first resets them on a click.
            if (x == 0) {
                name.setTextColor(PreferUtil.getColor(R.color.label_selected));
                image.setBackgroundResource(R.color.label_selected);
            }
            mChildLayout.setOnClickListener(this);
            // The view ID equals the item's index; onClick compares it with currentID and with the
            // ID of the label at clickPosition.
            mChildLayout.setId(x);
            labelLayoutTag tag = new labelLayoutTag();
            tag.textView = name;
            tag.imageView = image;
            tag.object = mList.get(x);
            tag.rightImageView = rightImg;
            mChildLayout.setTag(tag);
            mLinearLayoutList.add(mChildLayout);
            mContentLayout.addView(mChildLayout);
        }
    }

    /**
     * 设置是否每次点击都需要执行onclick方法
     *
     * @param iscontinue 是否需要每次都执行
     */
    public void setContinueClick(boolean iscontinue) {
        // Read only while clickPosition is -1; when true, tapping the already-selected label
        // refreshes it and notifies the listener again.
        this.isContinue = iscontinue;
    }

    /**
     * 设置指定可持续点击
     *
     * @param clickPosition 可重复点击的标签位置
     */
    public void setContinueClickWithPosition(int clickPosition) {
        // From now on onClick takes the clickPosition branch, where isContinue is not read and a
        // repeated tap is handled only on the label at clickPosition. The position must be a valid
        // index once labels exist, because onClick looks it up in mLinearLayoutList.
        this.isContinue = true;
        this.clickPosition = clickPosition;
    }

    /**
     * 可重复点击的标签位置(-1表示未指定)
     */
    private int clickPosition = -1;

    @Override
    public void onClick(View v) {
        // Example with clickPosition 2: tapping the selected label 2 again refreshes, tapping the
        // selected label 1 again does nothing, and tapping any label other than the selected one
        // refreshes.
        if (clickPosition != -1) {
            if (currentID == v.getId()) {
                if (v.getId() == mLinearLayoutList.get(clickPosition).getId()) {
                    handClickRefresh(v);
                }
            } else {
                handClickRefresh(v);
            }
        } else {
            // Without a clickPosition, a repeated tap on the selected label is ignored unless
            // setContinueClick(true) was called.
            if (!isContinue && currentID == v.getId()) {
                return;
            }
            handClickRefresh(v);
        }
        // currentID is set even when the tap was ignored, which changes nothing then because it
        // already held this ID.
        currentID = v.getId();
    }

    /**
     * 点击刷新状态
     *
     * @param v 被点击的标签
     */
    private void handClickRefresh(View v) {
        // Every label is reset first so that only the tapped one is highlighted afterwards.
        setAllUp();
        labelLayoutTag layoutTag = (labelLayoutTag) v.getTag();
        layoutTag.imageView.setBackgroundResource(R.color.label_selected);
        layoutTag.textView.setTextColor(PreferUtil.getColor(R.color.label_selected));
        if (listener != null) {
            LogFactory.e(TAG, "position:" + mLinearLayoutList.indexOf(v));
            // The position is the list index, which matches the view ID because children are added
            // in order; getId() passes this widget's own ID so one listener can tell several
            // widgets apart.
            int position = mLinearLayoutList.indexOf(v);
            listener.onLabelLaoutClick(v, getId(), position, layoutTag.object);
        }
    }

    /**
     * 设置全部还原
     */
    private void setAllUp() {
        // Resets each label to black text and a white underline; the right-side image is left as
        // it is.
        for (LinearLayout layout : mLinearLayoutList) {
            labelLayoutTag layoutTag = (labelLayoutTag) layout.getTag();
            layoutTag.textView.setTextColor(PreferUtil.getColor(R.color.color_000000));
            layoutTag.imageView.setBackgroundResource(R.color.ffffff);
        }
    }

    /**
     * 设置Item点击事件监听
     *
     * @param listener
     */
    private void setLabelLayoutClickListener(OnLabelLayoutClickListener listener) {
        this.listener = listener;
    }


    /**
     * Per-label holder stored as the child's tag, so click and update code reach its views and
     * data object without another lookup.
     */
    class labelLayoutTag {
        public ImageView imageView;
        public ImageView rightImageView;
        public TextView textView;
        public Object object;
    }
}
