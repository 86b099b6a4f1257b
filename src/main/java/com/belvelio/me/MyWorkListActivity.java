/*
 * Shows one staff member's works by hosting WorksListFragment with the staffId from the launching
 * Intent. It also uses that id to set up the title bar. When the id matches the logged-in staff
 * id, the right action opens the publish screen. Otherwise the right action is hidden and the
 * title switches to the staff-works string.
 */
package com.belvelio.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.belvelio.R;
import com.belvelio.base.BaseActivity;
import com.belvelio.discover.WorksListFragment;
import com.obtafen.activity.home.PublishWorkActivity;
import com.obtafen.base.HayApp;
import com.obtafen.library.attr.account.StaffAttrName;
import com.yanxing.titlebarlibrary.TitleBar;

public class MyWorkListActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_me_works;
    }

    @Override
    protected void afterInstanceView() {
        // The staffId extra must be present, because equals is called on it directly.
        String staffId = getIntent().getStringExtra("staffId");
        if (HayApp.getInstance().mUserInfo != null && staffId.equals(HayApp.getInstance().mUserInfo.getUserInfoValue(StaffAttrName.staffId))) {
            mTitleBar.setRightTitleClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getApplicationContext(), PublishWorkActivity.class);
                    startActivity(intent);
                }
            });
        } else {
            mTitleBar.setRightTitleVisibility(View.GONE);
            mTitleBar.setTitle(getString(R.string.staff_works));

        }
        // The same staffId reaches the fragment through its arguments bundle under the same key,
        // in both branches.
        WorksListFragment worksListFragment = new WorksListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("staffId", staffId);
        worksListFragment.setArguments(bundle);
        replace(worksListFragment, R.id.fl_main_content);
    }

}
