/*
 * Shows four swipeable welcome pages, then leaves for login or the main screen. afterInstanceView
 * sizes the pager to a 375:667 frame, reads the touch slop, and then builds the pages. A
 * page-change listener keeps currentIndex current. The touch handler uses currentIndex and the
 * slop to detect a left swipe past the last page. That swipe, or the start button on the last
 * page, calls gotoMain. gotoMain picks login or main based on whether a user id is stored and then
 * finishes this screen.
 */
package com.belvelio.module.userinfo.splash;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.belvelio.R;
import com.belvelio.baselibrary.util.StatusBarColorUtil;
import com.belvelio.baselibrary.util.StatusBarUtil;
import com.belvelio.global.base.BaseActivity;
import com.belvelio.global.helper.DataHelper;
import com.belvelio.global.util.ScreenUtils;
import com.belvelio.module.main.MainActivity;
import com.belvelio.module.userinfo.login.LoginActivity;
import com.belvelio.utils.LogFactory;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends BaseActivity implements View.OnTouchListener {
    private static String TAG = "WelcomeActivity";


    private ViewPager mViewPager;

    private ADPagerAdapter mPagerAdapter;
    private List<Integer> mBannerList = new ArrayList<>();
    /**
     * Position of the currently selected page; only MypageChangeListener updates it.
     */
    private int currentIndex = 0;
    /**
     * Page count, set in initBanner; the last page is index size - 1.
     */
    private int size;
    /**
     * X position of the last ACTION_DOWN, used to measure how far a drag has moved.
     */
    private int lastX = 0;
    /**
     * Stays true until the swipe gesture first triggers gotoMain. Because ACTION_MOVE fires many
     * times per drag, this keeps the swipe from starting the next screen more than once.
     */
    private boolean locker = true;
    /**
     * System touch slop in pixels; a drag must move farther than this to count as a swipe.
     */
    private int flaggingWidth = 0;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_welcome;
    }


    //用于初始化banner
    private void initBanner() {
        // Drawables are listed in display order; index i in this list becomes page i.
        mBannerList.add(R.drawable.welcome_01);
        mBannerList.add(R.drawable.welcome_02);
        mBannerList.add(R.drawable.welcome_03);
        mBannerList.add(R.drawable.welcome_04);
        View banner;
        ArrayList<View> views = new ArrayList<View>();
        // The loop bound of 4 matches the four drawables added above. Adding or removing one
        // requires changing both places.
        for (int i = 0; i < 4; i++) {
            banner = getLayoutInflater().inflate(R.layout.welcome_item, null);
            ImageView imgWelcome = (ImageView) banner.findViewById(R.id.banner_index_pic);
            TextView tvStart = banner.findViewById(R.id.btn_welcome_start);
            imgWelcome.setBackgroundResource(mBannerList.get(i));
            // Only the final page shows the start button; on earlier pages it is removed from
            // layout.
            if (i == 3) {
                tvStart.setVisibility(View.VISIBLE);
                tvStart.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gotoMain();
                    }
                });
            } else {
                tvStart.setVisibility(View.GONE);
            }
            views.add(banner);
        }
        // Set from the list after the pages are built, so onTouch's last-page check matches the
        // pager.
        size = mBannerList.size();
        mPagerAdapter = new ADPagerAdapter(views);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setOnPageChangeListener(new MypageChangeListener());
        // The activity also receives the pager's raw touches to detect a swipe beyond the last
        // page.
        mViewPager.setOnTouchListener(this);
    }


    @Override
    protected void afterInstanceView() {
        // The pager must be looked up before initBanner runs, because initBanner sets the adapter
        // on it.
        mViewPager = (ViewPager) findViewById(R.id.viewpager_welcome);
        float width = ScreenUtils.getScreenWidth(this);
        float height = ScreenUtils.getScreenHeight(this);
        // The pager keeps a 375:667 aspect ratio. A screen taller than that ratio is fitted by
        // width, otherwise by height. For example, on 1080x2340 the ratio is about 2.17, above
        // about 1.78, so the size is 1080 by 1920. On 1080x1800 the ratio is about 1.67, so the
        // size is 1011 by 1800.
        float baseScale = 667.0f / 375.0f;
        float ratio = height / width;
        RelativeLayout.LayoutParams layoutParams;
        if (ratio > baseScale) {
            layoutParams = new RelativeLayout.LayoutParams((int) width, (int) (width * 667.0f / 375.0f));
        } else {
            layoutParams = new RelativeLayout.LayoutParams((int) (height / 667.0f * 375.0f), (int) height);
        }
        mViewPager.setLayoutParams(layoutParams);
        // Read before any touch can arrive, since onTouch compares drags against it.
        flaggingWidth = ViewConfiguration.get(this).getScaledTouchSlop();
        initBanner();
        StatusBarUtil.clearTranslucentStatus(this, getResources().getColor(R.color.white));
        StatusBarColorUtil.setStatusBarDarkIcon(this, false);
    }

    private class MypageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int positon, float v, int i1) {

        }

        @Override
        public void onPageSelected(int position) {
            // Keeps the index that onTouch checks for the last page.
            currentIndex = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Records the drag start; later moves are measured from this x.
                lastX = (int) event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger that moved left by more than the slop while on the last page means the
                // user is swiping past the end.
                if (lastX - event.getX() > flaggingWidth && currentIndex == (size - 1)) {
                    if (locker) {
                        locker = false;
                        gotoMain();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        // Returning false leaves the event to the ViewPager, so normal paging still works while
        // this listener watches.
        return false;
    }

    private void gotoMain() {
        // An empty stored user id means nobody is logged in, so login is shown instead of the main
        // screen.
        if (TextUtils.isEmpty(DataHelper.INSTANCE.getUserId())) {
            LogFactory.d(TAG, "no have user data!");
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
        }
        // The transition must follow startActivity to apply to this switch.
        overridePendingTransition(R.anim.zoom_left_in, R.anim.zoom_right_out);
        // Finishing removes the welcome screen so Back from the next screen does not return here.
        finish();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back finishes the activity on key down and consumes the event, so the default handling
        // is skipped.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
