package com.obtafen.library.base.recycle;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base adapter of the older RecyclerView lists: holds the list (mList) and the context, hands a
 * click or long click on a row to the OnItemClickLitener with the row's position and item, and
 * reports the view type set by setViewType. Subclasses create and fill the rows.
 */
public abstract class HayBaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickLitener<T> {
        void onItemClick(View view, int position, T data);

        void onItemLongClick(View view, int position, T data);
    }

    protected Context mContext;
    protected List<T> mList;
    protected OnItemClickLitener<T> mOnItemClickLitener;
    protected int viewType;

    public HayBaseRecyclerViewAdapter(Context mContext, List<T> mList) {
        this(mContext, mList, null);
    }

    public HayBaseRecyclerViewAdapter(Context mContext, List<T> mList, OnItemClickLitener<T> mOnItemClickLitener) {
        this.mContext = mContext;
        this.mList = mList == null ? new ArrayList<T>() : mList;
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public void setOnItemClickLitener(OnItemClickLitener<T> mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /** Shows another list. */
    public void setAdapter(List<T> mList) {
        this.mList = mList == null ? new ArrayList<T>() : mList;
        notifyDataSetChanged();
    }

    /** Replaces the item at position and redraws its row. */
    public void updateDataAtPostion(int position, T data) {
        mList.set(position, data);
        notifyItemChanged(position);
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public T getItemOfPosition(int position) {
        return mList.get(position);
    }

    /** The item position of the row that holder shows. */
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        return holder.getLayoutPosition();
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (mOnItemClickLitener == null) {
            return;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = getRealPosition(holder);
                mOnItemClickLitener.onItemClick(holder.itemView, pos, mList.get(pos));
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int pos = getRealPosition(holder);
                mOnItemClickLitener.onItemLongClick(holder.itemView, pos, mList.get(pos));
                return true;
            }
        });
    }
}
