/*
 * Loads the brand list once when the screen opens, with a progress indicator, and shows each brand
 * as a row with its name and icon. A response with null data leaves the list empty. Tapping a row
 * opens BrandActivity and passes the brand id as a string under "brandId", the extra BrandActivity
 * reads.
 */
package com.belvelio.discover.shop;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.belvelio.api.ShopMallAPI;
import com.belvelio.base.BaseActivity;
import com.belvelio.discover.shop.model.BrandType;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.library.R;
import com.obtafen.library.base.recycle.RecyclerViewGridItemDecortion;
import com.yanxing.adapterlibrary.RecyclerViewAdapter;
import com.yanxing.networklibrary.Transformer;

import java.util.List;

public class BrandListActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_brand_list;
    }

    @Override
    protected void afterInstanceView() {
        getBrand();
    }

    /**
     * 获取品牌列表
     */
    private void getBrand() {
        // A single request with no paging; the observer gets the fragment manager from
        // BaseActivity, as the progress transformer does.
        RetrofitManageHelp.getJAVAAPI(ShopMallAPI.class).getBrandType()
                .compose(new Transformer<BrandType>().iOMainHasProgress(BrandListActivity.this, mFragmentManager))
                .subscribe(new AbstractTokenObserver<BrandType>(this, mFragmentManager) {
                    @Override
                    public void onCall(BrandType brandType) {
                        // Null data skips initBrand, so no layout manager or adapter is set and
                        // the list stays blank.
                        if (brandType.getData() != null) {
                            initBrand(brandType.getData());
                        }
                    }
                });

    }

    /**
     * Each call sets a new layout manager and adapter over the given list and adds another item
     * decoration on top of any added earlier.
     */
    public void initBrand(final List<BrandType.DataBean> brandTypeList) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mRecyclerView.addItemDecoration(new RecyclerViewGridItemDecortion(2, getResources().getColor(R.color.cdcdcd)));
        mRecyclerView.setAdapter(new RecyclerViewAdapter<BrandType.DataBean>(brandTypeList, R.layout.recylerview_goods_brand) {
            @Override
            public void onBindViewHolder(MyViewHolder holder, final int position) {
                holder.setText(R.id.brand, mDataList.get(position).getBrandName());

                SimpleDraweeView brandImg = (SimpleDraweeView) holder.findViewById(R.id.logo);
                brandImg.setImageURI(mDataList.get(position).getBrandIcon());
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getApplicationContext(), BrandActivity.class);
                        // The id is turned into a string because BrandActivity reads it with
                        // getStringExtra.
                        intent.putExtra("brandId", String.valueOf(mDataList.get(position).getBrandId()));
                        startActivity(intent);
                    }
                });
            }


        });
    }


}
