/*
 * Shows a staff ranking in a RecyclerView. Adapter position 0 is a header row whose title depends
 * on the ranking type. Each later position n shows the staff entry at list index n - 1 with its
 * rank number, name, avatar and the metric that type selects. Ranks 1 to 3 get their own
 * backgrounds and sign images. Tapping a staff row posts an ItemClickEvent with the list index on
 * the default EventBus, and update swaps the list and the type and then redraws every row.
 */
package com.belvelio.home.reportform.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvelio.model.StaffPerformanceRank;
import com.belvelio.model.eventbus.ItemClickEvent;
import com.belvelio.baselibrary.util.DoubleUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.library.R;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EmploymentPerformanceAdapter extends RecyclerView.Adapter<EmploymentPerformanceAdapter.MyViewHolder> {

    /**
     * Staff entries in rank order; the entry at index i is shown at adapter position i + 1.
     */
    private List<StaffPerformanceRank.DataBean> mDataBeanList;
    /**
     * Ranking type key; only "cashperf", "total_service_perf" and "totalcomm" choose a header
     * title and a metric, and any other value leaves the title view's text as it was.
     */
    private String mtype;

    public EmploymentPerformanceAdapter(List<StaffPerformanceRank.DataBean> dataBeanList, String type) {
        mDataBeanList = dataBeanList;
        mtype = type;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public MyViewHolder(View view) {
            super(view);
        }

        /**
         * Unchecked cast to whatever view type the caller assigns the result to; if the id points
         * at a different view type, the assignment throws ClassCastException.
         */
        public <T extends View> T findViewById(int viewID) {
            View view = itemView.findViewById(viewID);
            return (T) view;
        }

        public void setText(int viewId, CharSequence text) {
            TextView view = findViewById(viewId);
            view.setText(text);
        }

    }

    @Override
    public EmploymentPerformanceAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder;
        View view;
        // View type 0 only ever comes from position 0 (see getItemViewType), so only the header
        // holder gets the head layout and every other row gets the rank layout.
        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_performance_rank_head, parent, false);
            holder = new EmploymentPerformanceAdapter.MyViewHolder(view);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_performance_rank, parent, false);
            holder = new EmploymentPerformanceAdapter.MyViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final EmploymentPerformanceAdapter.MyViewHolder holder, final int position) {

        if (position == 0) {
            switch (mtype) {
                case "cashperf":
                    holder.setText(R.id.title, holder.itemView.getContext().getString(R.string.rank_cash_perf_title));
                    break;
                case "total_service_perf":
                    holder.setText(R.id.title, holder.itemView.getContext().getString(R.string.rank_service_perf_title));
                    break;
                case "totalcomm":
                    holder.setText(R.id.title, holder.itemView.getContext().getString(R.string.rank_commission_title));
                    break;
                default:
                    break;
            }

        } else {

            // The rank shown is the adapter position itself, so position 1 shows "1" for list
            // index 0.
            TextView rank = holder.findViewById(R.id.rank);
            rank.setText(String.valueOf(position));

            TextView name = holder.findViewById(R.id.staff_name);
            ImageView sign = holder.findViewById(R.id.sign);
            // Set back to visible before the branches below, because a recycled holder may still
            // be hidden from an earlier bind to rank 4 or later.
            sign.setVisibility(View.VISIBLE);
            name.setText(mDataBeanList.get(position - 1).getStaffname());
            SimpleDraweeView head = holder.findViewById(R.id.head);
            head.setImageURI(mDataBeanList.get(position - 1).getStaff_icon());

            if (position == 1) {
                rank.setBackgroundResource(R.drawable.rank_bg_first);
                sign.setImageDrawable(holder.itemView.getResources().getDrawable(R.mipmap.rank_sign_first));
            } else if (position == 2) {
                rank.setBackgroundResource(R.drawable.rank_bg_second);
                sign.setImageDrawable(holder.itemView.getResources().getDrawable(R.mipmap.rank_sign_second));
            } else if (position == 3) {
                rank.setBackgroundResource(R.drawable.rank_bg_third);
                sign.setImageDrawable(holder.itemView.getResources().getDrawable(R.mipmap.rank_sign_third));
            } else {
                rank.setBackgroundResource(R.drawable.rank_bg_other);
                sign.setVisibility(View.INVISIBLE);
            }

            // In staff rows the title view holds the chosen metric, formatted by
            // DoubleUtil.formatTwoDigits.
            switch (mtype) {
                case "cashperf":
                    holder.setText(R.id.title, DoubleUtil.formatTwoDigits(mDataBeanList.get(position - 1).getCashperf()));
                    break;
                case "total_service_perf":
                    holder.setText(R.id.title, DoubleUtil.formatTwoDigits(mDataBeanList.get(position - 1).getServiceperf()));
                    break;
                case "totalcomm":
                    holder.setText(R.id.title, DoubleUtil.formatTwoDigits(mDataBeanList.get(position - 1).getTotalcomm()));
                    break;
                default:
                    break;
            }

            // The listener captures position; posting position - 1 gives subscribers an index into
            // mDataBeanList, so tapping position 3 posts 2.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new ItemClickEvent(position - 1));
                }
            });
        }

    }

    /**
     * Replaces both the list and the type and then rebinds every row, including the header, so its
     * title follows the new type.
     */
    public void update(List<StaffPerformanceRank.DataBean> dataBeanList, String type) {
        mDataBeanList = dataBeanList;
        mtype = type;
        notifyDataSetChanged();
    }


    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // One extra item for the header, so an empty list still shows the header row.
        return mDataBeanList.size()+1;
    }
}
