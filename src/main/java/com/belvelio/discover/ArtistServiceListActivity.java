/*
 * Lists the services of one staff member, with each row showing a product name and a price.
 * afterInstanceView reads the "staffID" extra, then calls initService to bind an adapter to
 * mArtistServiceList. It then calls loadArtistService, whose callback appends the returned
 * products and refreshes that adapter. This order matters because the callback uses
 * mServiceAdapter.
 */
package com.belvelio.discover;

import com.obtafen.library.R;
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.belvelio.api.ServiceAPI;
import com.belvelio.base.BaseActivity;
import com.belvelio.model.ArtistService;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.yanxing.adapterlibrary.RecyclerViewAdapter;
import com.yanxing.networklibrary.Transformer;

import java.util.ArrayList;
import java.util.List;

public class ArtistServiceListActivity extends BaseActivity {
    @BindView(R.id.service_list)
    RecyclerView mServiceList;

    private RecyclerViewAdapter<ArtistService.DataBean.ProductsBean> mServiceAdapter;
    /**
     * Shared by the adapter and the network callback; products are only ever appended, never
     * cleared.
     */
    private List<ArtistService.DataBean.ProductsBean> mArtistServiceList = new ArrayList<>();

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_artist_service_list;
    }

    @Override
    protected void afterInstanceView() {

        Intent intent = getIntent();
        String staffId = intent.getStringExtra("staffID");

        initService();

        loadArtistService(staffId);
    }

    public void initService() {
        mServiceList.setLayoutManager(new LinearLayoutManager(this));

        // Rows read straight from mArtistServiceList by position, so the list and the adapter must
        // stay in step through update.
        mServiceAdapter = new RecyclerViewAdapter<ArtistService.DataBean.ProductsBean>(mArtistServiceList, R.layout.item_artist_service) {
            @Override
            public void onBindViewHolder(MyViewHolder holder, int position) {
                holder.setText(R.id.service_title, mArtistServiceList.get(position).getProductName());
                // The price is prefixed with "￥"; for example a price of 88 is shown as "￥88".
                holder.setText(R.id.servier_price, "￥" + String.valueOf(mArtistServiceList.get(position).getPrice()));
            }
        };

        mServiceList.setAdapter(mServiceAdapter);
    }

    public void loadArtistService(String staffID) {
        // The request runs without a progress dialog.
        RetrofitManageHelp.getJAVAAPI(ServiceAPI.class).getStaffService(staffID)
                .compose(new Transformer<ArtistService>().iOMainNoProgress(this))
                .subscribe(new AbstractTokenObserver<ArtistService>(this) {
                    @Override
                    public void onCall(ArtistService response) {
                        // A missing data object shows the load_fail toast, while data with null
                        // products changes nothing silently.
                        if (response.getData() != null) {
                            List<ArtistService.DataBean.ProductsBean> productsBean = response.getData().getProducts();
                            if (productsBean != null) {
                                // Appending and then calling update is what makes the new rows
                                // appear.
                                mArtistServiceList.addAll(productsBean);
                                mServiceAdapter.update(mArtistServiceList);
                            }
                        } else {
                            showToast(getResources().getString(R.string.load_fail));
                        }
                    }
                });
    }
}
