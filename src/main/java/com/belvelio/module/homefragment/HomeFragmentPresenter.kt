/*
 * Runs the home screen's network requests and hands each result to the view it was built with.
 * Order list and home data come back as typed objects and go straight to the view. The to-do
 * request and the two redirect requests return raw responses instead, and getAuthorization reads
 * their headers to choose the next step: another request, a pass-all signal to the view, a fresh
 * to-do fetch, or the login screen. So one refresh can chain several requests until a response
 * carries no next-action header, and only then is its body parsed as to-do tasks. The same
 * PullToRefresh is passed through every step of that chain.
 */
package com.belvelio.module.homefragment

import androidx.appcompat.app.AppCompatActivity

import com.belvelio.baselibrary.util.IntentUtils
import com.belvelio.bean.HomeData
import com.belvelio.bean.NewOrderList
import com.belvelio.bean.ToDoTaskEntity
import com.belvelio.global.Constant.GlobalConstant
import com.belvelio.global.helper.DataHelper
import com.belvelio.global.net.AbstractTokenObserver
import com.belvelio.global.net.RetrofitManageHelp
import com.belvelio.global.util.ParseUtil
import com.belvelio.module.userinfo.login.LoginActivity
import com.belvelio.net.api.ServiceAPI
import com.belvelio.utils.AppUtil
import com.belvelio.utils.Constant
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent
import com.yanxing.networklibrary.BaseAbstractObserver
import com.yanxing.networklibrary.Transformer
import com.yanxing.networklibrary.refresh.PullToRefresh

import okhttp3.ResponseBody

import retrofit2.Response

class HomeFragmentPresenter(homeView: HomeFragmentContract.View) : HomeFragmentContract.Presenter {
    val homeView: HomeFragmentContract.View

    init {
        this.homeView = homeView
        // The view gets a reference back to this presenter as soon as the presenter is built, so
        // creating the presenter is enough to wire the two together.
        homeView.presenter = this

    }

    /**
     * Sends the literal arguments "0" and 0 along with the stored store and staff ids, both
     * converted to strings. A progress indicator is shown through the activity's fragment manager
     * while the request runs. A null result is dropped without updating the view.
     */
    override fun getOrderList(activity: AppCompatActivity, lifecycleProvider: LifecycleProvider<ActivityEvent>) {
        RetrofitManageHelp.getAPI(ServiceAPI::class.java)
                .getServiceOrder("0",0,DataHelper.getStoreId().toString(),DataHelper.getStaffId().toString())
                .compose(Transformer<NewOrderList>().iOMainHasProgress(lifecycleProvider, activity.supportFragmentManager))
                .subscribe(object : AbstractTokenObserver<NewOrderList>(activity, activity.supportFragmentManager) {
                    override fun onCall(rep: NewOrderList?) {
                        rep?.run {
                            homeView.updateOrderListUI(this)
                        }
                    }
                })
    }

    /**
     * 回调跳转
     */
    fun requestCallBack(activity: AppCompatActivity, lifecycleProvider: LifecycleProvider<ActivityEvent>, url: String?, appId: String?, state: String?, nextTemporary: String?, refresh: PullToRefresh) {
        // Adds the current time in milliseconds as a string and the literal "AJAX". The argument
        // order follows this ServiceAPI method's own parameter list, which differs from
        // noAuthorization's order, so reordering here changes what the server receives.
        RetrofitManageHelp.getAPI(ServiceAPI::class.java)
                .requestCallBack(url, state, nextTemporary, System.currentTimeMillis().toString(), "AJAX", appId)
                .compose(Transformer<Response<ResponseBody>>().iOMainHasProgress(lifecycleProvider, activity.supportFragmentManager))
                .subscribe(object : BaseAbstractObserver<Response<ResponseBody>>(activity, activity.supportFragmentManager) {
                    override fun onCall(rep: Response<ResponseBody>?) {
                        getAuthorization(activity, lifecycleProvider, rep, refresh)
                    }
                })
    }

    /**
     * 无授权跳转
     */
    fun noAuthorization(activity: AppCompatActivity, lifecycleProvider: LifecycleProvider<ActivityEvent>, url: String?, nextState: String?, appId: String?, refresh: PullToRefresh) {
        RetrofitManageHelp.getAPI(ServiceAPI::class.java)
                .noAuthorization(url, nextState, appId, "AJAX", System.currentTimeMillis().toString())
                .compose(Transformer<Response<ResponseBody>>().iOMainHasProgress(lifecycleProvider, activity.supportFragmentManager))
                .subscribe(object : BaseAbstractObserver<Response<ResponseBody>>(activity, refresh, activity.supportFragmentManager, false) {
                    override fun onCall(rep: Response<ResponseBody>?) {
                        getAuthorization(activity, lifecycleProvider, rep, refresh)
                    }
                })

    }

    fun getAuthorization(activity: AppCompatActivity, lifecycleProvider: LifecycleProvider<ActivityEvent>, rep: Response<ResponseBody>?, refresh: PullToRefresh) {
        // A null response or missing headers leaves the multimap null, and then nothing happens at
        // all. Only the first value of each header is ever read.
        val headers = rep?.raw()?.headers()?.toMultimap()
        headers?.run {
            val nextAction = this[Constant.NEXT_ACTION]?.get(0)
            // A missing next-action header ends the redirect chain. Example: a CALLBACK response
            // calls requestCallBack, and if that reply has no NEXT_ACTION, control lands here and
            // the to-do list is fetched again.
            if (nextAction == null) {
                getTodoTaskData(activity, lifecycleProvider, refresh)
                return
            }
            // Unmatched action strings fall into the empty else branch, so no further request is
            // made and the view is not told anything.
            when (nextAction) {
                Constant.NO_AUTHORIZATION -> {
                    val url = this[Constant.NEXT_URL]?.get(0)
                    val nextState = this[Constant.NEXT_STATE]?.get(0)
                    val appId = this[Constant.NEXT_APPID]?.get(0)
                    // Any of these headers may be absent, and in that case null is passed on as
                    // the request argument.
                    noAuthorization(activity, lifecycleProvider, url, nextState, appId, refresh)
                }
                Constant.PASS_ALL -> {
                    // This is the only branch that ends the chain by calling the view instead of
                    // making another request.
                    homeView.passAll(activity,lifecycleProvider)

                }
                Constant.CALLBACK -> {  //二次验证

                    // This branch reads the same three headers as the NO_AUTHORIZATION branch,
                    // plus the temporary-value header.
                    val url = this[Constant.NEXT_URL]?.get(0)
                    val appId = this[Constant.NEXT_APPID]?.get(0)
                    val state = this[Constant.NEXT_STATE]?.get(0)
                    val nextTemporary = this[Constant.NEXT_TEMPORARY]?.get(0)
                    requestCallBack(activity, lifecycleProvider, url, appId, state, nextTemporary, refresh)
                }
                Constant.NO_LOGIN -> {   //未登录
                    // Local login state is cleared before the login screen opens; the CLOSE_MAIN
                    // extra goes with it, and the NO_LOGIN action with the state LoginActivity reads.
                    AppUtil.exitLoginState()
                    IntentUtils(activity)
                            .startActivity(LoginActivity::class.java)
                            .putExtra(GlobalConstant.CLOSE_MAIN, true)
                            .putExtra("action", Constant.NO_LOGIN)
                            .putExtra(Constant.NEXT_STATE, this[Constant.NEXT_STATE]?.get(0))
                            .start()
                }
                else -> {
                }
            }
        }
    }

    /**
     * This request uses iOMainNoProgress, so unlike the other requests it shows no progress
     * indicator.
     */
    override fun getTodoTaskData(activity: AppCompatActivity, lifecycleProvider: LifecycleProvider<ActivityEvent>, refresh: PullToRefresh) {
        RetrofitManageHelp.getAPI(ServiceAPI::class.java)
                .getTodoTask(Constant.TO_DO_TASK_URL)
                .compose(Transformer<Response<ResponseBody>>().iOMainNoProgress(lifecycleProvider))
                .subscribe(object : BaseAbstractObserver<Response<ResponseBody>>(activity, refresh) {
                    override fun onCall(rep: Response<ResponseBody>?) {
                        val headers = rep?.raw()?.headers()?.toMultimap()
                        headers?.run {
                            if (this[Constant.NEXT_ACTION]?.get(0) == null) {
                                // OkHttp's body().string() reads and closes the body, so it can be
                                // consumed only once here.
                                val todoTaskEntity = ParseUtil.convertJson(rep?.body()?.string(), ToDoTaskEntity::class.java)
                                homeView.updateTodoTaskUI(todoTaskEntity)
                            } else {
                                // Any next-action header sends control back to getAuthorization,
                                // which in turn can call this method again when a later response
                                // has no header.
                                getAuthorization(activity, lifecycleProvider, rep, refresh)
                            }
                        }

                    }
                })
    }

    /**
     * 主页全部数据
     */
    override fun getHomeData(activity: AppCompatActivity, lifecycleProvider: LifecycleProvider<ActivityEvent>, refresh: PullToRefresh) {
        // Requests the home data with the stored user id. Because onCall takes a non-null
        // HomeData, the result goes to updateUI without a null check.
        RetrofitManageHelp.getAPI(ServiceAPI::class.java)
                .getHomeData(DataHelper.getUserId())
                .compose(Transformer<HomeData>().iOMainHasProgress(lifecycleProvider, activity.supportFragmentManager))
                .subscribe(object : AbstractTokenObserver<HomeData>(activity, refresh, activity.supportFragmentManager, false) {
                    override fun onCall(rep: HomeData) {
                        homeView.updateUI(rep)
                    }
                })
    }
}
