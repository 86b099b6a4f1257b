/*
 * Toolbar-based title bar that inflates one layout holding every optional piece and switches
 * between them by a numeric style. The pieces are a centered title, labels, a search box, a right
 * icon, text and button, and message and more layouts. init caches the children in fields, many of
 * them public so callers can fill them and attach listeners. setTitleStyle sets a group of them to
 * GONE and then shows the ones the style needs. setTitle puts text in the centered TextView
 * instead of the toolbar's own title.
 */
package com.obtafen.weight;

import android.content.Context;
import androidx.appcompat.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtafen.library.R;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.weight.search.ClearEditText;
import com.obtafen.utils.ScreenUtils;
import com.obtafen.weight.label.GeneralLabelBtnTitle;

public class TitleBar extends LinearLayout {

    //Toolbar控件
    public Toolbar mToolBar;
    //中央布局
    private LinearLayout titleCenterLayout;
    //中间标签布局
    public GeneralLabelBtnTitle titleBarCenterLayoutLabel;
    //右侧按钮
    public ImageButton titleBarRightBtn;
    //右侧文本
    public TextView titleBarRightText;
    //中间搜索布局
    private RelativeLayout titleBarCenterSearchLayout;
    //中间搜索文本
    public ClearEditText titleBarCenterSearchEdit;
    //搜索按钮
    public TextView titleBarCenterSearchBtn;
    //Title中间显示的标题
    private TextView mTitleCenter;
    //右侧布局
    public LinearLayout titleBarRightMoreLayout;
    //右侧更多
    public TextView titleBarRightMoreText;
    //中间文本
    public TextView titleBarCenterBottomText;
    //右侧按钮
    public Button titleBarRightButton;
    //消息布局
    public RelativeLayout titleBarMessageChatLayout;
    //消息标题
    public GeneralLabelBtnTitle titlebarMessageCenterLabel;


    public TitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TitleBar(Context context) {
        super(context);
        init(context);
    }

    private void init(final Context mContext) {
        // Inflating without a parent drops the layout_* attributes on the layout's root, so the
        // bar's own params are set further down.
        View mView = LayoutInflater.from(mContext).inflate(R.layout.hay_title_bar_layout, null);
        mToolBar = (Toolbar) mView.findViewById(R.id.mToobar);
        // Sets the background color, and a minimum width equal to the screen width so the toolbar
        // spans the screen.
        mToolBar.setBackgroundColor(PreferUtil.getColor(R.color.color_33ccff));
        mToolBar.setMinimumWidth(ScreenUtils.getScreenWidth(mContext));
        mToolBar.setSubtitleTextAppearance(mContext, R.style.TitleBar);
        titleCenterLayout = (LinearLayout) mView.findViewById(R.id.titleCenterLayout);
        titleBarCenterLayoutLabel = (GeneralLabelBtnTitle) mView.findViewById(R.id.titleBarCenterLayoutLabel);
        titleBarRightBtn = (ImageButton) mView.findViewById(R.id.titleBarRightBtn);
        titleBarRightText = (TextView) mView.findViewById(R.id.titleBarRightText);
        titleBarCenterSearchLayout = (RelativeLayout) mView.findViewById(R.id.titleBarCenterSearchLayout);
        titleBarCenterSearchEdit = (ClearEditText) mView.findViewById(R.id.titleBarCenterSearchEdit);
        titleBarCenterSearchBtn = (TextView) mView.findViewById(R.id.titleBarCenterSearchBtn);
        titleBarRightMoreLayout = (LinearLayout) mView.findViewById(R.id.titleBarRightMoreLayout);
        titleBarRightMoreText = (TextView) mView.findViewById(R.id.titleBarRightMoreText);
        titleBarCenterBottomText = (TextView) mView.findViewById(R.id.titleBarCenterBottomText);
        titleBarRightButton = (Button) mView.findViewById(R.id.titleBarRightButton);
        titleBarMessageChatLayout = (RelativeLayout) mView.findViewById(R.id.titleBarMessageChatLayout);
        titlebarMessageCenterLabel = (GeneralLabelBtnTitle) mView.findViewById(R.id.titlebarMessageCenterLabel);
        mTitleCenter = (TextView) mView.findViewById(R.id.mTitleCenter);
        // Width fills the parent, and height wraps the content.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mView);
    }


    /**
     * @Description:设置标题
     */
    public void setTitle(String content) {
        // Clearing the toolbar title keeps it from showing next to the centered text.
        mToolBar.setTitle("");
        mTitleCenter.setVisibility(VISIBLE);
        mTitleCenter.setText(content);
    }


    /**
     * @param style 标题栏的样式
     * @Description:1.返回带有箭头
     * 2.无额外控件
     * 3.右侧图标
     * 4.中间布局
     * 5.中间布局，返回带有箭头
     * 6.中间布局，右侧图标
     * 7.右侧文本
     * 8.右侧文本
     * 9.返回带有箭头，中间为文本输入搜索框
     * 10.右侧图标
     * 11.消息布局
     * 12.中间底部文本，右侧更多布局
     * 13.返回带有箭头，右侧为按钮
     */
    public void setTitleStyle(int style) {
        //首先恢复默认值
        setGone(titleCenterLayout, titleCenterLayout, titleBarRightBtn, titleBarRightText, titleBarCenterSearchLayout, titleBarMessageChatLayout, titleBarRightMoreLayout, titleBarCenterBottomText);
        // Only the reset list above is undone between styles. titleBarRightButton and the
        // navigation icon are never cleared, so switching from style 13 to style 2 still shows the
        // back arrow and the right button. Numbers outside 1 to 13 leave only the reset, and
        // styles 7 and 8, like 3 and 10, behave the same.
        switch (style) {
            case 1:
                mToolBar.setNavigationIcon(R.mipmap.icon_center_back);
                break;
            case 2:
                break;
            case 3:
                setVisib(titleBarRightBtn);
                break;
            case 4:
                setVisib(titleCenterLayout);
                break;
            case 5:
                mToolBar.setNavigationIcon(R.mipmap.icon_center_back);
                setVisib(titleCenterLayout);
                break;
            case 6:
                // Style 6 is style 4 plus the right icon, and style 5 is style 4 plus the back
                // arrow.
                setVisib(titleCenterLayout, titleBarRightBtn);
                break;
            case 7:
                setVisib(titleBarRightText);
                break;
            case 8:
                setVisib(titleBarRightText);
                break;
            case 9:
                mToolBar.setNavigationIcon(R.mipmap.icon_center_back);
                setVisib(titleBarCenterSearchLayout);
                break;
            case 10:
                setVisib(titleBarRightBtn);
                break;
            case 11:
                setVisib(titleBarMessageChatLayout);
                break;
            case 12:
                setVisib(titleBarCenterBottomText, titleBarRightMoreLayout);
                break;
            case 13:
                setVisib(titleBarRightButton);
                mToolBar.setNavigationIcon(R.mipmap.icon_center_back);
                break;
        }
    }

    /**
     * Both helpers take any number of views. Each view must be non-null, because the loops call
     * setVisibility on every entry.
     */
    private void setVisib(View... views) {
        for (int x = 0; x < views.length; x++) {
            views[x].setVisibility(VISIBLE);
        }
    }

    private void setGone(View... views) {
        for (int x = 0; x < views.length; x++) {
            views[x].setVisibility(GONE);
        }
    }
}
