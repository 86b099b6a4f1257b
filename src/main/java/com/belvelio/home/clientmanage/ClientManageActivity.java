/*
 * Hosts three tabs (client list, consumption list, care) in one container, chosen with radio
 * buttons. afterInstanceView copies staffId, storeId and companyId from the launching intent into
 * a single Bundle, which all three fragments share as arguments. It then picks the first tab from
 * the type extra. switchContent hides the current fragment and adds or shows the chosen one. Each
 * fragment is therefore added once and kept alive while it is hidden, so its list survives tab
 * changes.
 */
package com.belvelio.home.clientmanage;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.belvelio.base.BaseActivity;
import com.obtafen.library.R;

public class ClientManageActivity extends BaseActivity {

    @BindView(R.id.client_manage_activity_view_1)
    RadioButton mClientRadio;
    @BindView(R.id.client_manage_activity_view_2)
    RadioButton mConsumeRadio;
    @BindView(R.id.client_manage_activity_view_3)
    RadioButton mRemindRadio;
    private ClientListFragment mClientListFragment;
    private ConsumeListFragment mConsumeListFragment;
    private CareFragment mCareFragment;
    private String mstaffId;
    private Fragment mCurrentFragment;
    private String mStoreId;
    private String mCompanyId;

    @Override
    protected int getLayoutResID() {
        return R.layout.client_manage_activity_layout;
    }

    @Override
    protected void afterInstanceView() {
        Intent intent = getIntent();
        // type 0 selects clients, 1 consumption and 2 care. Any other value checks no radio button
        // and shows nothing until a tab is clicked.
        int type = intent.getIntExtra("type", 0);
        mstaffId = intent.getStringExtra("staffId");
        mStoreId = intent.getStringExtra("storeId");
        mCompanyId = intent.getStringExtra("companyId");
        // One Bundle instance is set as the arguments of all three fragments.
        Bundle bundle = new Bundle();
        bundle.putString("staffId", mstaffId);
        bundle.putString("storeId", mStoreId);
        bundle.putString("companyId",mCompanyId);

        mClientListFragment = new ClientListFragment();
        mClientListFragment.setArguments(bundle);
        mConsumeListFragment = new ConsumeListFragment();
        mConsumeListFragment.setArguments(bundle);
        mCareFragment = new CareFragment();
        mCareFragment.setArguments(bundle);
        if (type == 0) {
            mClientRadio.setChecked(true);
            switchContent(mClientListFragment);
        } else if (type == 1) {
            mConsumeRadio.setChecked(true);
            switchContent(mConsumeListFragment);
        } else if (type == 2) {
            mRemindRadio.setChecked(true);
            switchContent(mCareFragment);
        }
    }

    @OnClick({R.id.client_manage_activity_view_1, R.id.client_manage_activity_view_2, R.id.client_manage_activity_view_3})
    public void onViewClicked(View view) {
        // The fragments are normally created already in afterInstanceView, so a click reuses them
        // with their arguments.
        switch (view.getId()) {
            case R.id.client_manage_activity_view_1:
                if (mClientListFragment == null) {
                    mClientListFragment = new ClientListFragment();
                }
                switchContent(mClientListFragment);
                break;
            case R.id.client_manage_activity_view_2:
                if (mConsumeListFragment == null) {
                    mConsumeListFragment = new ConsumeListFragment();
                }
                switchContent(mConsumeListFragment);
                break;
            case R.id.client_manage_activity_view_3:
                if (mCareFragment == null) {
                    mCareFragment = new CareFragment();
                }
                switchContent(mCareFragment);
                break;
            default:
                break;
        }
    }

    /**
     * Choosing the fragment already shown does nothing. Otherwise one transaction hides the old
     * fragment and then either adds the new one to R.id.describe on first use or shows it again,
     * keeping its state. commitAllowingStateLoss lets the switch go through even after the
     * activity state has been saved, but the change may then be lost on restore.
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
            // Set before the commit, so a second call for the same fragment is skipped by the
            // check above.
            mCurrentFragment = fragment;
            transaction.commitAllowingStateLoss();
        }
    }
}
