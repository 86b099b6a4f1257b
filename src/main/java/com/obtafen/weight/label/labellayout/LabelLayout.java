/*
 * A Material TabLayout that builds its tabs from a list of LabelAttr and reports selections
 * through LabelSelectedListener. Tabs can be plain text, icon only, or text with an icon. init
 * reads the colours and the indicator height from XML attributes, or falls back to resource
 * defaults. It applies them and registers the layout as its own tab listener. setContent picks the
 * style and tab mode, then addTab(List) appends one tagged tab per item; for text-with-icon tabs,
 * addTextWithIconTab swaps in an inflated custom view whose text colour the selection callbacks
 * keep in step. Reselecting a tab is reported again only when setContinue or
 * setContinueWithPostion has turned that on.
 */
package com.obtafen.weight.label.labellayout;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import com.google.android.material.tabs.TabLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.belvelio.staff.R;

import java.util.List;

public class LabelLayout extends TabLayout implements TabLayout.OnTabSelectedListener {
    private Context mContext;
    private Resources mResources;

    /**
     * 背景色
     */
    private int labelBackgrdoundColor;
    /**
     * 默认select——item色
     */
    private int labelSelectedTabIndicatorColor;
    /**
     * select——item字体色
     */
    private int labelSelectedTextColor;
    private int labelNormalTextColor;
    /**
     * 底线高度
     */
    private int labelselectedTabIndicatorHeight=5;

    /**
     * Set by setContent; passing a null type there keeps the current one, so plain text is the
     * default.
     */
    protected CustomType currentCustomType = CustomType.CUSTOM_TEXT_TYPE;
    /**
     * 是否连续点击
     */
    private boolean isContinue = false;
    /**
     * 连续点击设置下标
     */
    private int isContinueWithPos = -1;

    public enum CustomType {
        /**
         * text模式
         */
         CUSTOM_TEXT_TYPE,
        /**
         * 带文字,图标模式
         */
        CUSTOM_TEXTICON_TYPE,
        /**
         * icon模式
         */
        CUSTOM_ICON_TYPE}

    public void setLabelSelectedListener(LabelSelectedListener labelSelectedListener) {
        this.labelSelectedListener = labelSelectedListener;
    }

    /**
     * Hears first selections and, when enabled, reselections; it may be null, and each call site
     * checks for that.
     */
    private LabelSelectedListener labelSelectedListener;

    public interface LabelSelectedListener {
        /**
         * mNavigationID is this layout's own view id from getId(), and labelAttr is the tag of the
         * tab involved.
         */
        void onLabelSelect(View view, int mNavigationID, LabelAttr labelAttr);
    }

    public LabelLayout(Context context) {
        super(context);
        init(context, null);
    }

    public LabelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LabelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Called by every constructor. With attrs, the styleable is read by position (0 background, 1
     * indicator colour, 2 indicator height, 3 selected text, 4 normal text), with resource
     * defaults. Without attrs, only the colours get defaults and the height keeps its initial 5
     * px.
     */
    private void init(Context mContext, AttributeSet attrs) {
        this.mContext = mContext;
        mResources = getResources();
        if (attrs != null) {
            TypedArray array = mContext.obtainStyledAttributes(attrs, R.styleable.LabelLayoutAttr);
            labelBackgrdoundColor = array.getColor(0, mResources.getColor(com.obtafen.library.R.color.ffffff));
            labelSelectedTabIndicatorColor = array.getColor(1, mResources.getColor(R.color.maincolor_FB8D74));
            labelSelectedTextColor = array.getColor(3, mResources.getColor(com.obtafen.library.R.color.color_000000));
            labelNormalTextColor = array.getColor(4, mResources.getColor(R.color.maincolor_FB8D74));
            labelselectedTabIndicatorHeight = array.getDimensionPixelSize(2, labelselectedTabIndicatorHeight);
            // The TypedArray must be recycled once read; nothing after this line uses it.
            array.recycle();
        } else {
            labelBackgrdoundColor = mResources.getColor(com.obtafen.library.R.color.ffffff);
            labelSelectedTabIndicatorColor = mResources.getColor(R.color.maincolor_FB8D74);
            labelSelectedTextColor = mResources.getColor(com.obtafen.library.R.color.color_000000);
            labelNormalTextColor = mResources.getColor(R.color.maincolor_FB8D74);
        }
        setBackgroundColor(labelBackgrdoundColor);
        setSelectedTabIndicatorColor(labelSelectedTabIndicatorColor);
        setSelectedTabIndicatorHeight(labelselectedTabIndicatorHeight);
        setTabTextColors(labelNormalTextColor, labelSelectedTextColor);
        // Because the layout listens to itself, the callbacks below handle both the recolouring
        // and the outside listener.
        addOnTabSelectedListener(this);
    }

    /**
     * 设置内容
     *
     * @param customType
     * @param mList      内容显示
     */
    public void setContent(CustomType customType, List<LabelAttr> mList, LabelSelectedListener labelSelectedListener) {
        // The listener is set before any tab is added, so it already hears the selection TabLayout
        // makes when the first tab goes in.
        this.labelSelectedListener = labelSelectedListener;
        if (customType != null) {
            currentCustomType = customType;
        }
        if (mList.isEmpty()) {
            new NullPointerException("内容显示不可为空");
        } else {
            // Up to five items share the width in fixed mode and more than five scroll, e.g. 5
            // labels stay fixed and 6 become scrollable.
            if (mList.size() <= 5) {
                setTabMode(LabelLayout.MODE_FIXED);
            } else {
                setTabMode(LabelLayout.MODE_SCROLLABLE);
            }
            // Tabs are appended after any that already exist.
            addTab(mList);
        }
    }

    /**
     * 设置内容
     *
     * @param customType
     * @param mList      内容显示
     */
    public void setContent(CustomType customType, List<LabelAttr> mList) {
        // Works like the three-argument form but keeps whatever listener setLabelSelectedListener
        // set earlier.
        if (customType != null) {
            currentCustomType = customType;
        }
        if (mList.isEmpty()) {
            new NullPointerException("内容显示不可为空");
        } else {
            if (mList.size() <= 5) {
                setTabMode(LabelLayout.MODE_FIXED);
            } else {
                setTabMode(LabelLayout.MODE_SCROLLABLE);
            }
            addTab(mList);
        }
    }

    public void setContinue(boolean aContinue) {
        isContinue = aContinue;
    }

    /**
     * Turns reselection reporting on and limits it to one tab position; a later setContinue(false)
     * turns it off but leaves the position stored.
     */
    public void setContinueWithPostion(int postion) {
        isContinue = true;
        isContinueWithPos = postion;
    }

    /**
     * Overloads TabLayout.addTab; the calls inside pass a Tab and so reach the superclass method.
     * Each tab gets its LabelAttr as tag, which the callbacks cast back.
     */
    protected void addTab(List<LabelAttr> mList) {
        for (int x = 0; x < mList.size(); x++) {
            LabelAttr labelAttr = mList.get(x);
            switch (currentCustomType) {
                case CUSTOM_TEXTICON_TYPE:
                    // The plain tab must exist first, because addTextWithIconTab finds it with
                    // getTabAt at the index of the tab just appended.
                    addTab(newTab().setText(labelAttr.labelName).setTag(labelAttr));
                    addTextWithIconTab(labelAttr, getTabCount() - 1);
                    break;
                case CUSTOM_ICON_TYPE:
                    addTab(newTab().setIcon(labelAttr.labelIcon).setTag(labelAttr));
                    break;
                case CUSTOM_TEXT_TYPE:
                    addTab(newTab().setText(labelAttr.labelName).setTag(labelAttr));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Replaces the content of tab x with the inflated item view. When labelIcon is 0 the tab keeps
     * its plain text and, having no custom view, is never recoloured by the callbacks.
     */
    protected void addTextWithIconTab(LabelAttr labelAttr, int x) {
        if (0 != labelAttr.labelIcon) {
            View mView = LayoutInflater.from(mContext).inflate(R.layout.labellayout_item, null);
            TextView item_label_name = (TextView) mView.findViewById(R.id.item_label_name);
            item_label_name.setText(labelAttr.labelName);
            // The label starts in the colour matching the tab's selection, and onTabSelected and
            // onTabUnselected switch it by hand.
            item_label_name.setTextColor(getTabAt(x).isSelected() ? labelSelectedTextColor : labelNormalTextColor);
            ImageButton item_label_icon = (ImageButton) mView.findViewById(R.id.item_label_icon);
            item_label_icon.setBackgroundResource(labelAttr.labelIcon);
            // The tag is set again on the same tab, so it still holds labelAttr.
            getTabAt(x).setCustomView(mView).setTag(labelAttr);
        }
    }

    @Override
    public void onTabSelected(Tab tab) {
        // Only text-with-icon tabs have custom views to recolour; the other styles rely on
        // setTabTextColors from init.
        if (currentCustomType == CustomType.CUSTOM_TEXTICON_TYPE) {
            View mView = tab.getCustomView();
            // The view is null while the first tab is being added, since TabLayout selects it
            // before addTextWithIconTab runs. It is also null for items without an icon.
            if (mView != null) {
                TextView item_label_name = (TextView) mView.findViewById(R.id.item_label_name);
                item_label_name.setTextColor(labelSelectedTextColor);
            }
        }
        if (labelSelectedListener != null) {
            labelSelectedListener.onLabelSelect(this, getId(), (LabelAttr) tab.getTag());
        }
    }

    @Override
    public void onTabUnselected(Tab tab) {
        if (currentCustomType == CustomType.CUSTOM_TEXTICON_TYPE) {
            if (tab != null) {
                View mView = tab.getCustomView();
                if (mView != null) {
                    TextView item_label_name = (TextView) mView.findViewById(R.id.item_label_name);
                    item_label_name.setTextColor(labelNormalTextColor);
                }
            }
        }
    }

    @Override
    public void onTabReselected(Tab tab) {
        // Reselection is reported only when enabled. With position -1 any tab counts, otherwise
        // only the stored one: after setContinueWithPostion(2), reselecting tab 2 reports it and
        // reselecting tab 0 does not.
        if (isContinue) {
            if (-1 != isContinueWithPos) {
                if (tab.getPosition() == isContinueWithPos) {
                    if (labelSelectedListener != null) {
                        labelSelectedListener.onLabelSelect(this, getId(), (LabelAttr) tab.getTag());
                    }
                }
            } else {
                if (labelSelectedListener != null) {
                    labelSelectedListener.onLabelSelect(this, getId(), (LabelAttr) tab.getTag());
                }
            }
        }
    }
}
