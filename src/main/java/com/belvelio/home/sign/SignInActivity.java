/*
 * Hosts the sign-in screens: a title bar, two tabs and a container that shows either a
 * SignCardFragment or a SignHistoryFragment. Both fragments are created once in afterInstanceView
 * and swapped with switchFragment on tab clicks. The storeId extra is passed only to the card
 * fragment, which is shown first. While the activity lives, it listens for StringEvent and puts
 * its text in the title.
 */
package com.belvelio.home.sign;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvelio.base.BaseActivity;
import com.belvelio.model.eventbus.StringEvent;
import com.belvelio.baselibrary.util.EventBusUtil;
import com.obtafen.library.R;
import com.yanxing.titlebarlibrary.TitleBar;

import org.greenrobot.eventbus.Subscribe;

public class SignInActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.sign_history)
    TextView mSignHistory;
    @BindView(R.id.signCard)
    TextView mSignCard;

    private SignCardFragment mSignCardFragment;
    private SignHistoryFragment mSignHistoryFragment;

    @Override
    protected int getLayoutResID() {
        return R.layout.sign_in_activity_layout;
    }

    @Override
    protected void afterInstanceView() {
        EventBusUtil.getDefault().register(this);

        mTitleBar.setRightTitleClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), SignHelpActivity.class);
                startActivity(intent);
            }
        });

        // The extra is forwarded unchanged, null included, as the card fragment's "storeId"
        // argument.
        String storeId = getIntent().getStringExtra("storeId");

        Bundle bundle = new Bundle();
        bundle.putString("storeId", storeId);

        mSignCardFragment = new SignCardFragment();
        mSignHistoryFragment = new SignHistoryFragment();

        mSignCardFragment.setArguments(bundle);

        // The card fragment is shown first; the history fragment is only placed in the container
        // when its tab is clicked.
        switchFragment(mSignCardFragment, R.id.container);
    }

    @OnClick({R.id.sign_history, R.id.signCard})
    public void onViewClicked(View view) {
        // The selected tab's text uses color_33ccff and the other uses color_333333; each click
        // reuses the same two fragment instances.
        switch (view.getId()) {
            case R.id.signCard:
                mSignHistory.setTextColor(getResources().getColor(R.color.color_333333));
                mSignCard.setTextColor(getResources().getColor(R.color.color_33ccff));

                switchFragment(mSignCardFragment, R.id.container);
                break;
            case R.id.sign_history:
                mSignCard.setTextColor(getResources().getColor(R.color.color_333333));
                mSignHistory.setTextColor(getResources().getColor(R.color.color_33ccff));

                switchFragment(mSignHistoryFragment, R.id.container);
                break;
        }
    }

    @Subscribe
    public void onEvent(StringEvent stringEvent) {
        // Any StringEvent posted on the bus replaces the title text.
        mTitleBar.setTitle(stringEvent.getString());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in afterInstanceView.
        EventBusUtil.getDefault().unregister(this);
    }
}
