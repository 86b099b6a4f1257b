/*
 * Shows a vertical list of colored text rows at the bottom of the screen, with an optional title
 * and a cancel row. The constructor stores the title and rows and builds the views. The adapter
 * binds each Bean and reports a tap through onItemClick with the row's position, while the cancel
 * row reports position -1 and a null item.
 */
package com.belvelio.global.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.d.lib.xrv.adapter.CommonAdapter;
import com.d.lib.xrv.adapter.CommonHolder;
import com.belvelio.global.R;

import java.util.List;

/**
 * 底部弹出的列表(垂直)
 */

public class BottomVerSheetDialog extends AbsSheetDialog<BottomVerSheetDialog.Bean> {

    /**
     * mTitle and mDatas are assigned before initView runs, since initView reads mTitle and sets up
     * the list.
     */
    public BottomVerSheetDialog(Context context, String title, List<Bean> list) {
        super(context);
        this.mTitle = title;
        this.mDatas = list;
        initView(mRootView);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.lib_pub_dialog_bottom_style_ver;
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        return new SheetAdapter(mContext, mDatas, R.layout.lib_pub_adapter_dlg_bottom_ver);
    }

    @Override
    protected void initView(View view) {
        initRecyclerList(view, R.id.rv_list, LinearLayoutManager.VERTICAL);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        if (!TextUtils.isEmpty(mTitle)) {
            tvTitle.setVisibility(View.VISIBLE);
            tvTitle.setText(mTitle);
        } else {
            tvTitle.setVisibility(View.GONE);
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClick(-1, null);
            }
        });
    }

    public static class Bean {
        public String item;
        /**
         * A color resource id, resolved through ContextCompat.getColor when the row is bound, not
         * a packed ARGB value.
         */
        public int color;

        public Bean(String item, int color) {
            this.item = item;
            this.color = color;
        }
    }

    public class SheetAdapter extends CommonAdapter<Bean> {

        SheetAdapter(Context context, List<Bean> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        @Override
        public void convert(final int position, CommonHolder holder, final Bean item) {
            holder.setText(R.id.tv_item, item.item);
            holder.setTextColor(R.id.tv_item, ContextCompat.getColor(mContext, item.color));
            // Every row but the last gets a bottom divider; with 3 rows, positions 0 and 1 show it
            // and position 2 hides it.
            holder.setViewVisibility(R.id.v_bttom_line, position < (getItemCount() - 1) ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BottomVerSheetDialog.this.onItemClick(position, item);
                }
            });
        }
    }

}
