/*
 * Stand-in for com.d.lib.xrv.adapter.CommonHolder (Dsiner/xrv, not served by any registry here),
 * written for this app with only the members it calls.
 * The holder of one list row, with shortcuts that set a child view's text, colour and visibility.
 */
package com.d.lib.xrv.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class CommonHolder extends RecyclerView.ViewHolder {

    public CommonHolder(View itemView) {
        super(itemView);
    }

    public CommonHolder setText(int viewId, String text) {
        ((TextView) itemView.findViewById(viewId)).setText(text);
        return this;
    }

    public CommonHolder setTextColor(int viewId, int color) {
        ((TextView) itemView.findViewById(viewId)).setTextColor(color);
        return this;
    }

    public CommonHolder setViewVisibility(int viewId, int visibility) {
        itemView.findViewById(viewId).setVisibility(visibility);
        return this;
    }
}
