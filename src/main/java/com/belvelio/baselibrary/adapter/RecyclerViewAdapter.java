package com.belvelio.baselibrary.adapter;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用 RecyclerView 适配器：每行用同一个布局 mLayoutId，数据在 mDataList；
 * 子类在 onBindViewHolder 里填数据（先调 super 以挂上行点击）。
 * 可加头部视图：头部排在最前面，onBindViewHolder 收到的 position 包含头部，
 * 子类自己换算数据下标（减去头部个数）。
 */
public abstract class RecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerViewAdapter.MyViewHolder> {

    /**
     * 头部视图的 viewType 从这里起编号，避开子类自己用的类型
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;

    protected List<T> mDataList;
    protected int mLayoutId;
    private final List<View> mHeaderViews = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public RecyclerViewAdapter(List<T> dataList, int layoutId) {
        mDataList = dataList;
        mLayoutId = layoutId;
    }

    /**
     * 换成新数据并刷新全部行
     */
    public void update(List<T> dataList) {
        mDataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * 行点击。只对之后绑定的行生效，所以应在设置适配器时一起设置
     */
    public void setOnItemClick(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    /**
     * 在已有头部之后加一个头部视图
     */
    public void addHeaderView(View header) {
        mHeaderViews.add(header);
        notifyItemInserted(mHeaderViews.size() - 1);
    }

    @Override
    public int getItemCount() {
        return mHeaderViews.size() + (mDataList == null ? 0 : mDataList.size());
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mHeaderViews.size()) {
            return TYPE_HEADER + position;
        }
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + mHeaderViews.size()) {
            return new MyViewHolder(mHeaderViews.get(viewType - TYPE_HEADER));
        }
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        if (position < mHeaderViews.size() || mOnItemClickListener == null) {
            return;
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 取点击时的位置，行被增删后也对得上
                int current = holder.getBindingAdapterPosition();
                if (current != RecyclerView.NO_POSITION && mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(holder, current);
                }
            }
        });
    }

    public interface OnItemClickListener {
        /**
         * @param position 行在适配器中的位置（含头部）
         */
        void onItemClick(MyViewHolder holder, int position);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final SparseArray<View> mViews = new SparseArray<>();

        public MyViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * 找行内控件，找到后缓存
         */
        @SuppressWarnings("unchecked")
        public <V extends View> V findViewById(int id) {
            View view = mViews.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                mViews.put(id, view);
            }
            return (V) view;
        }

        public MyViewHolder setText(int id, CharSequence text) {
            TextView textView = findViewById(id);
            textView.setText(text);
            return this;
        }
    }
}
