/*
 * Shows the products of one staff member, whose id arrives as the "staffId" intent extra, and lets
 * the user pick one. The adapter is installed over the empty mProdectList first; loadArtistProduct
 * then fetches the products, appends them and refreshes the adapter. Tapping a row posts the
 * chosen Product.DataBean on the default EventBus and closes the screen.
 */
package com.belvelio.home;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.belvelio.api.ServiceAPI;
import com.belvelio.base.BaseActivity;
import com.belvelio.model.Product;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.yanxing.adapterlibrary.RecyclerViewAdapter;
import com.yanxing.networklibrary.Transformer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class StaffProductListActivity extends BaseActivity {

    @BindView(R.id.product_list)
    RecyclerView mServiceList;
    private RecyclerViewAdapter<Product.DataBean> mRecyclerViewAdapter;
    /**
     * Backing list for the adapter. Responses are appended to it and never cleared.
     */
    private List<Product.DataBean> mProdectList = new ArrayList<>();

    @Override
    protected int getLayoutResID() {
        return R.layout.act_product_list;
    }

    @Override
    protected void afterInstanceView() {
        String staffId = getIntent().getStringExtra("staffId");
        // This must run before loading, because the response callback calls update on
        // mRecyclerViewAdapter.
        initService();
        loadArtistProduct(staffId);
    }

    public void initService() {
        mServiceList.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerViewAdapter = new RecyclerViewAdapter<Product.DataBean>(mProdectList, R.layout.product_item) {
            @Override
            public void onBindViewHolder(MyViewHolder holder, final int position) {
                holder.setText(R.id.product_item_name, mDataList.get(position).getProductName());
                // The price is shown after a fullwidth yen sign, exactly as returned, with no
                // formatting.
                holder.setText(R.id.product_item_price, "￥" + mDataList.get(position).getPrice() + "");
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The event is posted before finish, so the item is delivered and this
                        // screen then closes.
                        EventBus.getDefault().post(mDataList.get(position));
                        finish();
                    }
                });
            }
        };
        mServiceList.setAdapter(mRecyclerViewAdapter);
    }

    public void loadArtistProduct(String staffId) {
        RetrofitManageHelp.getJAVAAPI(ServiceAPI.class)
                .getStaffProduct(staffId)
                .compose(new Transformer<Product>().iOMainHasProgress(this, mFragmentManager))
                .subscribe(new AbstractTokenObserver<Product>(this, mFragmentManager) {
                    @Override
                    public void onCall(Product response) {
                        // The "no data" toast appears only when data is null. An empty list adds
                        // nothing and shows no toast.
                        if (response.getData() != null) {
                            List<Product.DataBean> productsBean = response.getData();
                            if (productsBean != null) {
                                mProdectList.addAll(productsBean);
                                mRecyclerViewAdapter.update(mProdectList);
                            }
                        } else {
                            showToast(getResources().getString(R.string.no_data));
                        }
                    }
                });
    }
}
