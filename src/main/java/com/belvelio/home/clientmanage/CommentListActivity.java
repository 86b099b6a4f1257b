/*
 * Switches between a comment list and a complaint list for one store. The storeId from the
 * launching intent is passed to both through a shared Bundle. The comment list is shown first.
 * After that, the radio group's checked id decides which fragment switchContent shows, and a
 * separate view finishes the activity.
 */
package com.belvelio.home.clientmanage;

import android.os.Bundle;
import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvelio.base.BaseActivity;
import com.obtafen.library.R;

public class CommentListActivity extends BaseActivity {

    private NewCommentFragment mCommentListFragment;
    @BindView(R.id.comment_list_tabs)
    RadioGroup mRadioGroup;
    private ComplainListFragment mComplainListFragment;
    private Fragment mCurrentFragment;
    private String mStoreId;

    @Override
    protected int getLayoutResID() {
        return R.layout.comment_list_activity_layout;
    }

    @Override
    protected void afterInstanceView() {
        mStoreId = getIntent().getStringExtra("storeId");
        Bundle bundle = new Bundle();
        bundle.putString("storeId", mStoreId);
        //评论
        mCommentListFragment = new NewCommentFragment();
        mCommentListFragment.setArguments(bundle);
        //投诉
        mComplainListFragment = new ComplainListFragment();
        mComplainListFragment.setArguments(bundle);
        // Called before the listener is attached, so the first screen does not depend on any radio
        // button being checked.
        switchContent(mCommentListFragment);
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Checked ids other than the two tab buttons are ignored, and the current fragment
                // stays shown.
                if (checkedId == R.id.comment_list_activity_view_1) {
                    switchContent(mCommentListFragment);
                } else if (checkedId == R.id.comment_list_activity_view_2) {
                    switchContent(mComplainListFragment);
                }
            }
        });
    }

    /**
     * Uses the same hide, add and show scheme as ClientManageActivity: each fragment is added once
     * to R.id.describe and after that only hidden or shown.
     */
    private void switchContent(Fragment fragment) {
        if (mCurrentFragment != fragment) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (mCurrentFragment != null) {
                transaction.hide(mCurrentFragment);
            }
            if (!fragment.isAdded()) {
                transaction.add(R.id.describe, fragment);
            } else {
                transaction.show(fragment);
            }
            mCurrentFragment = fragment;
            transaction.commitAllowingStateLoss();
        }
    }
    @OnClick(R.id.comment_list_activity_view_3)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.comment_list_activity_view_3:
                // This view only closes the screen.
                finish();
                break;
            default:
                break;
        }
    }
}
