/*
 * A load-more footer for SwipeToLoadLayout: it shows pull or release hints, a spinner while
 * loading and a success icon when done. onFinishInflate looks up the child views, so the class
 * needs an XML layout holding those ids before any callback runs. The callbacks then only switch
 * visibility and text.
 */
package com.obtafen.weight.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeLoadMoreFooterLayout;
import com.belvelio.staff.R;

public class ClassicLoadMoreFooterView extends SwipeLoadMoreFooterLayout {

    private RelativeLayout mRelativeLayout;

    private TextView tvLoadMore;
    private ImageView ivSuccess;
    private ProgressBar progressBar;

    /**
     * Pull distance in pixels at which the hint switches from pull to release.
     */
    private int mFooterHeight = getResources().getDimensionPixelOffset(R.dimen.classic_load_more_footer_max_pull_distance);

    public ClassicLoadMoreFooterView(Context context) {
        this(context, null);
    }

    public ClassicLoadMoreFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicLoadMoreFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        mRelativeLayout = (RelativeLayout) findViewById(R.id.swipe_load_more_footer);
        // Starts invisible, so nothing shows until a drag reaches onMove.
        mRelativeLayout.setVisibility(View.INVISIBLE);

        tvLoadMore = (TextView) findViewById(R.id.tv_load_more);
        ivSuccess = (ImageView) findViewById(R.id.iv_success);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
    }

    @Override
    public void onPrepare() {
        ivSuccess.setVisibility(GONE);
    }

    /**
     * y is negative while pulling up, hence -y: with a 100 px threshold, y = -120 shows the
     * release text and y = -60 shows the pull text. Once complete, the whole footer hides.
     */
    @Override
    public void onMove(int y, boolean isComplete, boolean automatic) {
        if (!isComplete) {
            mRelativeLayout.setVisibility(View.VISIBLE);
            ivSuccess.setVisibility(GONE);
            if (-y >= mFooterHeight) {
                tvLoadMore.setText(R.string.load_more_release);
            } else {
                tvLoadMore.setText(R.string.load_more_pull);
            }
        } else {
            mRelativeLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onLoadMore() {
        tvLoadMore.setText(R.string.load_more_loading);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRelease() {
    }

    /**
     * The success icon takes the spinner's place; onReset and the next onPrepare hide it again.
     */
    @Override
    public void onComplete() {
        ivSuccess.setVisibility(VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onReset() {
        ivSuccess.setVisibility(GONE);
        mRelativeLayout.setVisibility(View.INVISIBLE);
    }
}
