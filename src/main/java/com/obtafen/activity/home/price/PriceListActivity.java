/*
 * Shows the price list for one store and price type as an expandable list whose top group header
 * stays pinned. onCreate reads the intent extras, sets the title, registers this activity as the
 * list's header listener and then calls load(). load() fetches the data with Retrofit and RxJava,
 * builds the adapter and expands every group. getPinnedHeader inflates the pinned header view, and
 * updatePinnedHeader refills it from the adapter group at the first visible position. The
 * request's Disposable is kept so that onDestroy can cancel a call that is still running.
 */
package com.obtafen.activity.home.price;

import com.obtafen.library.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.belvelio.api.ServiceAPI;
import com.belvelio.model.PriceDetail;
import com.belvelio.global.net.RetrofitManageHelp;
import com.obtafen.adapter.home.PriceListAdapter;
import com.obtafen.base.activity.TabContentActivity;
import com.obtafen.contanct.ActivityContentType;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.ToastUtil;
import com.obtafen.weight.expandlistview.PinnedHeaderExpandableListView;
import com.yanxing.networklibrary.util.ErrorCodeUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class PriceListActivity extends TabContentActivity implements PinnedHeaderExpandableListView.OnHeaderUpdateListener {
    private PinnedHeaderExpandableListView mPinnedListView;
    private String mStoreId;
    private String mId;
    /**
     * This is a default read from a string resource. getDataFormIntent overwrites it whenever an
     * intent is present, and getStringExtra returns null when the "priceType" extra is absent.
     */
    private String mPriceTypeName =  PreferUtil.getString(R.string.PriceTypeName) ;
    /** 适配器*/
    private PriceListAdapter mAdapter;
    /**
     * This is set in onSubscribe and disposed in onDestroy, so a response that arrives after the
     * screen closes is not delivered.
     */
    private Disposable mSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        installContentView(R.layout.activity_price_list, ActivityContentType.ACTIVITY_HAVE_FRAMELAYOUT_FOOT);
        // The extras must be read first, because setHeaderFoot uses mPriceTypeName for the title
        // and load() sends mStoreId and mId. init must assign mPinnedListView before load's
        // callback sets the adapter on it.
        getDataFormIntent();
        setHeaderFoot();
        init();
        load();
    }

    @Override
    public void OnResponse(NetParamsAttr netParamsAttr) {

    }

    /**
     * 接收上一个界面发来的数据
     */
    private void getDataFormIntent() {
        Intent intent = getIntent();
        if(intent != null){
            mStoreId = intent.getStringExtra("storeId");
            mId = intent.getStringExtra("id");
            mPriceTypeName = intent.getStringExtra("priceType");
        }

    }

    /**
     * 设置头部
     */
    private void setHeaderFoot() {
        setActivityStyle(4);
        setTitleStyle(1);
        app_header.setTitle(mPriceTypeName);
    }


    private void init() {
        setActivityHeaderView(R.layout.activity_price_list_head);
        mPinnedListView = (PinnedHeaderExpandableListView) findViewById(R.id.pinnedlist_view);
        // Once registered, the list calls getPinnedHeader and updatePinnedHeader on this activity.
        mPinnedListView.setOnHeaderUpdateListener(this);

    }
    /**
     * 加载数据
     */
    public void load() {
        ServiceAPI service = RetrofitManageHelp.getJAVAAPI(ServiceAPI.class);
        // The store id and the price type id come from the intent. The other three arguments are
        // fixed strings.
        service.getPriceList(mStoreId,"0","0","LOWTOHIGH",mId)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The loading dialog opened here is closed by dismiss() in both onNext and
                        // onError.
                        showDiaLog(2);
                    }
                })
                //指定doOnSubscribe所在的线程,必须是在Subscribe之前指定
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PriceDetail>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mSubscription = d;
                    }

                    @Override
                    public void onNext(PriceDetail response) {
                        dismiss();
                        // A non-success status skips the adapter entirely and only shows the
                        // server's message.
                        if(ErrorCodeUtil.isSuccess(response.getStatus())){
                            List<PriceDetail.DataBean> dataBeen = response.getData();
                            if(dataBeen != null){
                                /**设置适配器*/
                                mAdapter = new PriceListAdapter(dataBeen,mContext);
                                mPinnedListView.setAdapter(mAdapter);
                                // The adapter has one group per DataBean, so expanding indices 0
                                // to size-1 opens every section. For example, three beans give
                                // groups 0, 1 and 2.
                                for (int i = 0; i < dataBeen.size(); i++) {
                                    mPinnedListView.expandGroup(i);
                                }
                            }else{
                                ToastUtil.show(getApplicationContext(), getString(R.string.net_no_data));

                            }
                        }else{
                            ToastUtil.show(getApplicationContext(), response.getMessage());
                            // After the toast, status 2 also starts whichever activity handles
                            // this implicit action.
                            if(response.getStatus()==2){
                                Intent intent = new Intent();
                                intent.setAction("token.past.due.login");
                                startActivity(intent);
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismiss();
                        // ErrorCodeUtil turns the throwable into the text shown to the user.
                        ToastUtil.show(getApplicationContext(), ErrorCodeUtil.getException(e));
                    }

                    @Override
                    public void onComplete() {

                    }

                });
    }

    @Override
    public void updatePinnedHeader(View headerView, int firstVisibleGroupPos) {
        // The adapter stays null until load() succeeds, and a negative position means no group is
        // visible. In either case the header is left as it is.
        if (mAdapter == null || firstVisibleGroupPos < 0) {
            return;
        }
        PriceDetail.DataBean firstVisibleGroup = (PriceDetail.DataBean) mAdapter.getGroup(firstVisibleGroupPos);
        TextView textView = (TextView) headerView.findViewById(R.id.group_text);
        TextView price_text = (TextView) headerView.findViewById(R.id.price_text);
        textView.setText(firstVisibleGroup.getTitle());
        // The first product's price is used as the "from" price. For example, a price of 12 gives
        // "￥ 12元起". When a group has no products, the price text is not changed here.
        if(firstVisibleGroup.getProductList() != null && firstVisibleGroup.getProductList().size() > 0){
            price_text.setText("￥ "+ firstVisibleGroup.getProductList().get(0).getPrice()+"元起");
        }

    }

    @Override
    public View getPinnedHeader() {
        // The view is inflated with a null parent, so no layout params come from the XML root. The
        // next line supplies wrap_content params instead.
        ViewGroup headerView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.pricelist_group_item, null);
        headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
        return headerView;
    }

    @Override
    public void onDestroy() {
        // The request is cancelled before super.onDestroy so its callbacks cannot touch views
        // after teardown.
        if(mSubscription != null)
            mSubscription.dispose();
        super.onDestroy();
    }
}
