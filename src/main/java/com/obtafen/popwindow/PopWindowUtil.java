/*
 * Shows a list in a focusable PopupWindow dropped down below a given view, and reports which row
 * was tapped. A tap passes the row to the caller's listener together with the anchor view and then
 * dismisses the window. The close area dismisses the window without any callback.
 */
package com.obtafen.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.obtafen.adapter.dialog.ShowSelectListAdapter;
import com.obtafen.contanct.Interface.OnItemClickListener;
import com.obtafen.library.R;
import com.obtafen.utils.ScreenUtils;

import java.util.List;

/**
 * Describe:弹出自定义利表
 */
public class PopWindowUtil {

    /**
     * mList feeds ShowSelectListAdapter, and listener must be non-null because every row tap calls
     * it.
     */
    public static <T> void checkDataParamsList(Context mContext, final View clickView, List<Object> mList, final OnItemClickListener listener) {
        // 导入布局
        View mContentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_dissent, null);
        // The popup height comes from the screen width: a width of 1080 px gives (int)(1080 / 1.5)
        // = 720 px.
        int height = ScreenUtils.getScreenWidth(mContext);
        // 创建PopupWindow对象
        final PopupWindow mPopupWindow = new PopupWindow(mContentView,
                RelativeLayout.LayoutParams.MATCH_PARENT, (int) (height / 1.5), true);
        // 需要设置一下此参数，点击外边可消失
        ColorDrawable dw = new ColorDrawable(mContext.getResources().getColor(R.color.color_CDC9C9));

        mPopupWindow.setBackgroundDrawable(dw);
        // 设置此参数获得焦点，否则无法点击
        mPopupWindow.setFocusable(true);
        //设置点击窗口外边窗口消失
        mPopupWindow.setOutsideTouchable(true);
        // 设置好参数之后再show
        mPopupWindow.showAsDropDown(clickView);

        // The list and the close area are wired after the window is shown; they belong to the same
        // inflated content view.
        ListView listView = (ListView) mContentView.findViewById(R.id.list);
        RelativeLayout relativeLayout = (RelativeLayout) mContentView.findViewById(R.id.close_r);
        ShowSelectListAdapter mAdapter = new ShowSelectListAdapter(mList, mContext);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // clickView is passed back so one listener shared by several anchors can tell
                // which anchor opened the popup.
                listener.onItemClick(parent, view, position, id, clickView);
                mPopupWindow.dismiss();
            }
        });
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing this way does not call the listener.
                mPopupWindow.dismiss();
            }
        });

    }


}
