/*
 * Hosts a CareFragment in the fl_content container. It passes the launching intent's staffId and
 * storeId extras to the fragment as arguments under the same keys, and CareFragment.init reads
 * them back.
 */
package com.belvelio.home.clientmanage;

import android.content.Intent;
import android.os.Bundle;

import com.belvelio.base.BaseActivity;
import com.obtafen.library.R;

public class CareActivity extends BaseActivity {

    private String mStoreId;
    private String mStaffId;
    private String mCompanyId;

    @Override
    protected int getLayoutResID() {
        return R.layout.care_activity_layout;
    }

    @Override
    protected void afterInstanceView() {
        Intent intent = getIntent();
        mStoreId = intent.getStringExtra("storeId");
        mStaffId = intent.getStringExtra("staffId");
        mCompanyId = intent.getStringExtra("companyId");
        CareFragment careFragment = new CareFragment();
        Bundle bundle = new Bundle();
        bundle.putString("staffId", mStaffId);
        bundle.putString("storeId", mStoreId);
        careFragment.setArguments(bundle);
        replace(careFragment, R.id.fl_content);
    }
}
