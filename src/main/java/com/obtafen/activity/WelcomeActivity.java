/*
 * Shows three welcome images in a ViewPager and moves on when the user drags left past the touch
 * slop while on the last page. The page listener keeps currentIndex up to date, and the touch
 * listener measures each drag from the x saved at ACTION_DOWN. gotoMain opens the login screen or
 * the main screen, depending on whether a user id is stored, and then finishes this activity. Back
 * also finishes it.
 */
package com.obtafen.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;

import com.obtafen.R;
import com.obtafen.activity.login.LoginPageActivity;
import com.belvelio.module.userinfo.splash.ADPagerAdapter;
import com.obtafen.base.HayApp;
import com.obtafen.base.activity.BaseMainActivity;
import com.obtafen.library.tools.LogFactory;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends AppCompatActivity implements View.OnTouchListener {
    private WelcomeActivity mContext;
    private static String TAG = WelcomeActivity.class.getSimpleName();
    private ViewPager mViewPager;
    private List<Integer> mBannerList = new ArrayList<>();
    private ADPagerAdapter mPagerAdapter;
    /**
     * Index of the page on screen, updated by MypageChangeListener and compared with size - 1 in
     * onTouch.
     */
    private int currentIndex = 0;
    /**
     * X coordinate saved at ACTION_DOWN; each MOVE measures the drag from it.
     */
    private int lastX = 0;
    /**
     * Page count, set from the built view list; the last page is size - 1.
     */
    private int size;
    /**
     * Minimum drag distance in pixels that counts as a swipe.
     */
    private int flaggingWidth;
    private boolean locker=true;//main页面开启唯一锁
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_layout);
        mContext = this;
        // The scaled touch slop depends on the device's density.
        flaggingWidth = ViewConfiguration.get(this).getScaledTouchSlop();
        initBanner();
    }

    /**
     * 初始化广告栏控件
     */
    private void initBanner() {
        mBannerList.add(R.drawable.welcome_page_1);
        mBannerList.add(R.drawable.welcome_page_2);
        mBannerList.add(R.drawable.welcome_page_3);
        mViewPager=(ViewPager)findViewById(R.id.aty_boot_viewpager);
        ArrayList<View> views = new ArrayList<>();
        // The bound of 3 matches the three drawables added above; adding a banner means changing
        // both.
        for (int x = 0; x < 3; x++) {
            View view = new ImageView(this);
            view.setBackgroundResource(mBannerList.get(x).intValue());
            views.add(view);
        }
        size = views.size();
        mPagerAdapter = new ADPagerAdapter(views);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setOnPageChangeListener(new MypageChangeListener());
        mViewPager.setOnTouchListener(this);
    }

    private class MypageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageSelected(int position) {
            currentIndex = position;
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = (int) event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive for a leftward drag: down at x 500 and move at x 450 give 50, which
                // passes if the slop is smaller; a rightward drag gives a negative value.
                float slideWidth = lastX - event.getX();
                // A leftward drag past the touch slop on the last page qualifies. locker makes sure
                // a stream of MOVE events starts the next screen only once.
                if (slideWidth > flaggingWidth && currentIndex == (size - 1)&&locker) {
                    locker=false;
                    gotoMain();
                }
                break;
            default:
                break;
        }
        // Returning false leaves the event to the ViewPager, so normal swiping still works.
        return false;
    }

    //进入主页面
    private void gotoMain() {
        String user_id = HayApp.getInstance().mUserInfo.getUserInfoValue("id");
        // An empty or missing "id" in the stored user info counts as not logged in and opens the
        // login screen.
        if(TextUtils.isEmpty(user_id)){
            LogFactory.d(TAG, "no have user data!");
            startActivity(new Intent(WelcomeActivity.this, LoginPageActivity.class));
        }else{
            startActivity(new Intent(WelcomeActivity.this, BaseMainActivity.class));
        }
        // Called right after startActivity so the custom enter and exit animations apply to this
        // switch.
        overridePendingTransition(R.anim.welcome_enter_anim,R.anim.welcome_exit_anim);
        finish();
    }

    /**
     * 拦截手机事件
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back finishes on key-down and consumes the event; other keys and key-up go through the
        // normal path.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
        }
        return super.dispatchKeyEvent(event);
    }

}
