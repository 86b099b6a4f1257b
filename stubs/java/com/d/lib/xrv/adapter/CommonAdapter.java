/*
 * Stand-in for com.d.lib.xrv.adapter.CommonAdapter (Dsiner/xrv, not served by any registry here),
 * written for this app with only the members it uses.
 * A RecyclerView adapter over a list: every row is the layout layoutId, filled by convert().
 */
package com.d.lib.xrv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class CommonAdapter<T> extends RecyclerView.Adapter<CommonHolder> {

    protected Context mContext;
    private final List<T> datas;
    private final int layoutId;

    public CommonAdapter(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        this.datas = datas == null ? new ArrayList<T>() : datas;
        this.layoutId = layoutId;
    }

    /** Fills the row {@code holder} at {@code position} from {@code item}. */
    public abstract void convert(int position, CommonHolder holder, T item);

    @Override
    public CommonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        return new CommonHolder(view);
    }

    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        convert(position, holder, datas.get(position));
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
