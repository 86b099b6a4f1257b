/*
 * Lets RecyclerView's DiffUtil compare two snapshots of show items so only changed rows are
 * rebound. Items are matched by show id and judged unchanged only when both carry the same
 * non-empty thumbnail URL. A null list is treated as empty, so DiffUtil never indexes into it.
 */
package com.belvelio.module.show.works;

import android.text.TextUtils;

import androidx.recyclerview.widget.DiffUtil;

import com.belvelio.module.show.model.WorkBrief;

import java.util.List;

public class WorksDiffCallBack extends DiffUtil.Callback {

    private List<WorkBrief.DataBean.ShowVOsBean> mOldDataList;
    private List<WorkBrief.DataBean.ShowVOsBean> mNewDataList;

    public WorksDiffCallBack(List<WorkBrief.DataBean.ShowVOsBean> oldDataList
            , List<WorkBrief.DataBean.ShowVOsBean> newDataList) {
        this.mOldDataList = oldDataList;
        this.mNewDataList = newDataList;
    }

    @Override
    public int getOldListSize() {
        // A null list reports size 0, so DiffUtil never calls the position-based methods with an
        // index into it.
        return mOldDataList != null ? mOldDataList.size() : 0;
    }

    @Override
    public int getNewListSize() {
        return mNewDataList != null ? mNewDataList.size() : 0;
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Rows keep their identity across refreshes as long as the show id is unchanged, even if
        // other fields differ.
        return mOldDataList.get(oldItemPosition).getShowId() == mNewDataList.get(newItemPosition).getShowId();
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        final WorkBrief.DataBean.ShowVOsBean oldBean = mOldDataList.get(oldItemPosition);
        final WorkBrief.DataBean.ShowVOsBean newBean = mNewDataList.get(newItemPosition);
        // An old item with a null or empty thumbnail always counts as changed, so its row is
        // rebound on every diff. A null new URL also yields false.
        return !TextUtils.isEmpty(oldBean.getShowThumburl())
                && oldBean.getShowThumburl().equals(newBean.getShowThumburl());
    }
}
