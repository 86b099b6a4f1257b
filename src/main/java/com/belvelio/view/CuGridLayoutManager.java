/*
 * Grid layout manager whose vertical scrolling can be turned off at run time; setScrollEnable
 * stores a flag that canScrollVertically combines with the base answer, and the constructors only
 * forward to GridLayoutManager.
 */
package com.belvelio.view;

import android.content.Context;
import androidx.recyclerview.widget.GridLayoutManager;
import android.util.AttributeSet;

public class CuGridLayoutManager extends GridLayoutManager {

    private boolean mCanScrollEnable = true;

    public CuGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public CuGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    public CuGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public void setScrollEnable(boolean enable){
        mCanScrollEnable=enable;
    }

    @Override
    public boolean canScrollVertically() {
        // Both conditions must hold, so the flag can only block scrolling, never allow it where
        // the base class would not.
        return super.canScrollVertically()&&mCanScrollEnable;
    }
}
