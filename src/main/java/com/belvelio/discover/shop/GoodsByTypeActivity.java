/*
 * Lists the goods of one type. The screen takes its title from the "name" extra and hosts a
 * GoodsListFragment, passing the "goodsTypeId" extra on to it as a fragment argument.
 */
package com.belvelio.discover.shop;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.belvelio.R;
import com.belvelio.base.BaseActivity;
import com.yanxing.titlebarlibrary.TitleBar;

public class GoodsByTypeActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_goods_by_type;
    }

    @Override
    protected void afterInstanceView() {
        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        mTitleBar.setTitle(name);
        GoodsListFragment goodsListFragment = new GoodsListFragment();
        Bundle bundle = new Bundle();
        // The type id is passed on as a string, unchanged, and is null when the intent lacks it.
        bundle.putString("goodsTypeId",intent.getStringExtra("goodsTypeId"));
        goodsListFragment.setArguments(bundle);
        // The fragment goes into the container with id R.id.fragment in this layout.
        replace(goodsListFragment,R.id.fragment);
    }
}
