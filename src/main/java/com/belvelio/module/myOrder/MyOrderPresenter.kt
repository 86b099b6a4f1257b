/*
 * Fetches a page of orders from the service API and hands each non-null result to the view's
 * updateUI. It binds itself to the view when constructed, so creating it is the only wiring needed
 * before getOrderList is called.
 */
package com.belvelio.module.myOrder

import androidx.appcompat.app.AppCompatActivity

import com.belvelio.global.helper.DataHelper
import com.belvelio.global.net.RetrofitManageHelp
import com.belvelio.net.api.ServiceAPI
import com.belvelio.bean.NewOrderList
import com.belvelio.global.net.AbstractTokenObserver
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent
import com.yanxing.networklibrary.Transformer
import com.yanxing.networklibrary.refresh.PullToRefresh

class MyOrderPresenter(val view: MyOrderContract.View) : MyOrderContract.Presenter {

    init {
        view.presenter = this
    }

    override fun getOrderList(
        mActivity: AppCompatActivity,
        lifecycleProvider: LifecycleProvider<ActivityEvent>,
        currentPage: Int, labelStatus: Int,
        refreshView: PullToRefresh
    ) {

        // The status label is sent as a string, together with the page number and the store and
        // staff ids from DataHelper; the transformer is bound to lifecycleProvider.
        RetrofitManageHelp.getAPI(ServiceAPI::class.java)
            .getServiceOrder(
                labelStatus.toString()
                , currentPage, DataHelper.getStoreId().toString(),DataHelper.getStaffId().toString())
            .compose(Transformer<NewOrderList>().iOMainNoProgress(lifecycleProvider))
            .subscribe(object :
                AbstractTokenObserver<NewOrderList>(mActivity, refreshView) {
                override fun onCall(mData: NewOrderList?) {
                    // A null body is dropped, so the view's list and currentPage stay as they
                    // were.
                    if (mData == null) return else view.updateUI(mData)
                }

            })
    }

}
