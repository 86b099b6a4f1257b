package com.belvelio.global.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belvelio.global.R;

import java.util.List;

/**
 * Sheet dialog at the bottom of the screen holding a title and a list of choices. The subclass
 * supplies the layout, the list adapter and initView; choosing a row (or cancel, reported as
 * position -1) closes the sheet and then calls the listener.
 */
public abstract class AbsSheetDialog<T> extends Dialog {
    protected Context mContext;
    protected View mRootView;
    protected String mTitle;
    protected List<T> mDatas;
    private OnItemClickListener<T> mListener;

    public AbsSheetDialog(Context context) {
        super(context, R.style.lib_pub_dialog_style);
        mContext = context;
        mRootView = LayoutInflater.from(context).inflate(getLayoutRes(), null);
        setContentView(mRootView);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        setCanceledOnTouchOutside(true);
    }

    protected abstract int getLayoutRes();

    protected abstract RecyclerView.Adapter getAdapter();

    protected abstract void initView(View view);

    /**
     * Puts the subclass's adapter on the RecyclerView with this id, laid out in this orientation.
     */
    protected void initRecyclerList(View view, int id, int orientation) {
        RecyclerView recyclerView = view.findViewById(id);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, orientation, false));
        recyclerView.setAdapter(getAdapter());
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mListener = listener;
    }

    protected void onItemClick(int position, T item) {
        dismiss();
        if (mListener == null) {
            return;
        }
        if (position < 0) {
            mListener.onCancel(this);
        } else {
            mListener.onClick(this, position, item);
        }
    }

    public interface OnItemClickListener<T> {
        void onClick(Dialog dlg, int position, T item);

        void onCancel(Dialog dlg);
    }
}
