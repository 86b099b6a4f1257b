/*
 * Linear layout manager whose vertical scrolling can be switched off through setScrollEnable; the
 * flag is combined with the base class's own vertical-scroll answer.
 */
package com.belvelio.view;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;

public class CustomLinearLayoutManager extends LinearLayoutManager {
    private boolean mCanScrollEnable=true;

    public CustomLinearLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnable(boolean enable){
        mCanScrollEnable=enable;
    }

    @Override
    public boolean canScrollVertically() {
        return super.canScrollVertically()&&mCanScrollEnable;
    }
}
