// Stand-in for the unserved com.yanxing:adapterlibrary, written for this app: only the members it calls.
package com.yanxing.adapterlibrary;

import android.view.View;
import android.widget.TextView;

/** Holder of one ListView row, for CommonAdapter. */
public class ViewHolder {
    public final View itemView;

    public ViewHolder(View itemView) {
        this.itemView = itemView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int id) {
        return (V) itemView.findViewById(id);
    }

    public ViewHolder setText(int id, String text) {
        ((TextView) findViewById(id)).setText(text);
        return this;
    }
}
