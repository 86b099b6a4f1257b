/*
 * Hosts a ClientListFragment in fl_content. It forwards the launching intent's storeId, staffId
 * and companyId extras to the fragment as arguments under the same keys, and an absent extra is
 * forwarded as null.
 */
package com.belvelio.home.clientmanage;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.belvelio.base.BaseActivity;
import com.obtafen.library.R;
import com.yanxing.titlebarlibrary.TitleBar;

public class ClientListActivity extends BaseActivity  {

    @BindView(R.id.title_bar)
    TitleBar mTitleBar;

    @Override
    protected int getLayoutResID() {
        return R.layout.client_list_activity_layout;
    }

    @Override
    protected void afterInstanceView() {
        Intent intent = getIntent();
        ClientListFragment clientListFragment = new ClientListFragment();
        Bundle bundle = new Bundle();
        String storeId = intent.getStringExtra("storeId");
        String staffId = intent.getStringExtra("staffId");
        String companyId = intent.getStringExtra("companyId");
        bundle.putString("staffId", staffId);
        bundle.putString("storeId", storeId);
        bundle.putString("companyId", companyId);
        clientListFragment.setArguments(bundle);
        replace(clientListFragment, R.id.fl_content);
    }
}
