/*
 * Shows the available price types in a two-column grid and opens PriceListActivity for the type
 * the user taps. afterInstanceView reads the store id, sets up the adapter, grid layout and item
 * decoration, then calls loadPriceList. loadPriceList replaces the adapter's data with the server
 * response. onItemClick forwards the store id together with the tapped type's id and name as the
 * extras that PriceListActivity reads.
 */
package com.obtafen.activity.home.price;

import android.content.Intent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.belvelio.api.ServiceAPI;
import com.belvelio.base.BaseActivity;
import com.belvelio.model.PriceListImage;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.obtafen.adapter.home.price.PriceTypeGridRecyclerViewAdapter;
import com.obtafen.library.R;
import com.obtafen.library.base.recycle.HayBaseRecyclerViewAdapter;
import com.obtafen.library.base.recycle.RecyclerViewGridItemDecortion;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.ToastUtil;
import com.yanxing.networklibrary.Transformer;

import java.util.ArrayList;
import java.util.List;

public class PriceTypeListActivity extends BaseActivity implements HayBaseRecyclerViewAdapter.OnItemClickLitener<PriceListImage.DataBean> {
    /**
     * This field is assigned by PriceTypeListActivity_ViewBinding, so it is only usable after
     * binding.
     */
    @BindView(R.id.rcv_datas)
    RecyclerView mRefreshRecycleView;
    /**
     * The adapter starts with this empty list. loadPriceList replaces the reference with the
     * response list and hands it to the adapter.
     */
    private List<PriceListImage.DataBean> mList = new ArrayList<>();
    private PriceTypeGridRecyclerViewAdapter mAdapter;
    /**
     * The value is read from the "stroeID" extra and passed on under the "storeId" key in
     * onItemClick.
     */
    private String  stroeID;
    @Override
    protected int getLayoutResID() {
        return R.layout.activity_price_list_type;
    }

    @Override
    protected void afterInstanceView() {
        Intent intent =  getIntent();
        // Setup and loading happen only when an intent exists, so without one the grid gets no
        // adapter.
        if(intent !=null ){
            stroeID = intent.getStringExtra("stroeID");
            mAdapter = new PriceTypeGridRecyclerViewAdapter(getApplicationContext(),mList,this);
            // The second argument is the span count, which gives two columns.
            GridLayoutManager layoutManager = new GridLayoutManager(getApplicationContext(),2);

            // The item spacing comes from a dimension resource, and the divider colour from a
            // colour resource.
            int spacingInPixel = PreferUtil.getDimension(R.dimen.view_margin_5);
            mRefreshRecycleView.setVerticalScrollBarEnabled(true);
            mRefreshRecycleView.addItemDecoration(new RecyclerViewGridItemDecortion(getApplicationContext(),spacingInPixel,PreferUtil.getColor(R.color.color_eeeeee)));
            mRefreshRecycleView.setLayoutManager(layoutManager);
            mRefreshRecycleView.setAdapter(mAdapter);

            loadPriceList();

        }

    }

    /**
     * 加载数据
     */
    private void loadPriceList() {
        ServiceAPI service = RetrofitManageHelp.getJAVAAPI(ServiceAPI.class);
        // The only argument is the fixed string "0". No store id is sent with this request.
        service.getPriceList("0")
                .compose(new Transformer<PriceListImage>().iOMainHasProgress(this, mFragmentManager))
                .subscribe(new AbstractTokenObserver<PriceListImage>(this, mFragmentManager) {
                    @Override
                    public void onCall(PriceListImage response) {

                        if(response.getData() != null){
                            mList = response.getData();
                            // The adapter receives the new list. When data is null it keeps
                            // showing what it had, and a "no data" toast appears instead.
                            mAdapter.setAdapter(mList);
                        }else{
                            ToastUtil.show(getApplicationContext(), getString(R.string.net_no_data));

                        }
                    }
                });
    }


    @Override
    public void onItemClick(View view, int position, PriceListImage.DataBean data) {
        Intent intent =  new Intent(getApplicationContext(), PriceListActivity.class);
        intent.putExtra("storeId", stroeID);
        // The id is converted to a String because PriceListActivity reads it with getStringExtra.
        intent.putExtra("id", String.valueOf(data.getId()));
        intent.putExtra("priceType", data.getPtypeName());
        startActivity(intent);
    }

    @Override
    public void onItemLongClick(View view, int position, PriceListImage.DataBean data) {

    }
}
