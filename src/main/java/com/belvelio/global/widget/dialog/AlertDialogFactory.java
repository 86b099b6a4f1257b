/*
 * Builds two kinds of dialogs from one stored Context: a bottom sheet list that is shown at once,
 * and a centered alert filled from the lib_pub_dialog layout. Each builder call makes and returns
 * a new dialog. Empty strings hide the title, content or cancel button, and every button click
 * dismisses the alert before the caller's listener runs.
 */
package com.belvelio.global.widget.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belvelio.global.R;

import java.util.List;

/**
 * 弹出框
 */

public class AlertDialogFactory {
    /**
     * Held for the factory's life; used to build dialogs and to read the default OK text.
     */
    private Context mContext;

    private AlertDialogFactory(Context context) {
        this.mContext = context;
    }

    public static AlertDialogFactory createFactory(Context context) {
        return new AlertDialogFactory(context);
    }

    /**
     * 底部弹出动作列表(垂直)
     */
    public BottomVerSheetDialog getBottomVerDialog(String title,
                                                   List<BottomVerSheetDialog.Bean> list,
                                                   AbsSheetDialog.OnItemClickListener<BottomVerSheetDialog.Bean> listener) {
        // The sheet is already showing when it is returned.
        BottomVerSheetDialog dialog = new BottomVerSheetDialog(mContext, title, list);
        dialog.setOnItemClickListener(listener);
        dialog.show();
        return dialog;
    }

    /**
     * 获取普通的Alert Dialog(中间弹出)
     *
     * @param title          标题
     * @param content        内容
     * @param okTxt          确认按钮
     * @param cancelTxt      取消按钮
     * @param okListener     确认点击事件
     * @param cancelListener 取消点击事件
     */
    public AlertDialog getAlertDialog(String title, String content, String okTxt, String cancelTxt,
                                      final OnClickListener okListener,
                                      final OnClickListener cancelListener) {
        final AlertDialog dlg = new AlertDialog.Builder(new ContextThemeWrapper(mContext, R.style.lib_pub_dialog_style)).create();
        // The alert is shown only for an Activity that is not finishing, otherwise it is returned
        // unshown; show comes before setContentView because AlertDialog installs its own content
        // on first show.
        if (mContext instanceof Activity && !((Activity) mContext).isFinishing()) {
            dlg.show();
        }
        dlg.setContentView(R.layout.lib_pub_dialog);
        TextView mTvTitle = dlg.findViewById(R.id.tv_title);
        mTvTitle.setVisibility(!TextUtils.isEmpty(title) ? View.VISIBLE : View.GONE);
        mTvTitle.setText(TextUtils.isEmpty(title) ? "" : title);
        TextView mTvContent = dlg.findViewById(R.id.tv_content);
        mTvContent.setVisibility(!TextUtils.isEmpty(content) ? View.VISIBLE : View.GONE);
        mTvContent.setText(TextUtils.isEmpty(content) ? "" : content);
        Button btnOk = dlg.findViewById(R.id.btn_ok);
        // An empty or null okTxt falls back to the lib_pub_ok string, so the confirm button always
        // has text.
        btnOk.setText(TextUtils.isEmpty(okTxt) ? mContext.getResources().getString(R.string.lib_pub_ok) : okTxt);
        Button btnCancel = dlg.findViewById(R.id.btn_cancel);
        // An empty cancelTxt hides both the cancel button and the line_bottom divider; e.g.
        // getAlertDialog(null, "Delete?", null, null, l, null) shows only the content and a
        // default OK button.
        btnCancel.setText(!TextUtils.isEmpty(cancelTxt) ? cancelTxt : "");
        btnCancel.setVisibility(!TextUtils.isEmpty(cancelTxt) ? View.VISIBLE : View.GONE);
        dlg.findViewById(R.id.line_bottom).setVisibility(!TextUtils.isEmpty(cancelTxt) ? View.VISIBLE : View.GONE);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal runs first, so the listener gets an already dismissed dialog; a null
                // listener just closes it.
                dlg.dismiss();
                if (okListener != null) {
                    okListener.onClick(dlg, v);
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
                if (cancelListener != null) {
                    cancelListener.onClick(dlg, v);
                }
            }
        });
        return dlg;
    }

    public interface OnClickListener {
        void onClick(AlertDialog dialog, View v);
    }
}
