/*
 * Handles the reply to a password login request. A status-0 reply puts the server's message on the
 * login view. A reply carrying account data saves the user info and sends a second password
 * request through NetworkHelper.nologinByPassword. The raw headers of that second response choose
 * the next step: with no next-action value the home view's passAll runs, otherwise the home
 * fragment presenter requests authorization with that response. The constructor takes the
 * untransformed password and every object both steps need.
 */
package com.belvelio.module.userinfo.login

import android.app.Activity
import android.content.Context

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager

import com.belvelio.base.CallBack
import com.belvelio.global.bean.Login
import com.belvelio.global.helper.DataHelper
import com.belvelio.global.net.AbstractTokenObserver
import com.belvelio.helper.NetworkHelper
import com.belvelio.module.homefragment.HomeFragmentContract
import com.belvelio.module.homefragment.HomeFragmentPresenter
import com.belvelio.utils.Constant
import com.belvelio.utils.PwdUtil
import com.belvelio.utils.UserSp
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent
import com.yanxing.networklibrary.refresh.PullToRefresh
import com.yanxing.networklibrary.util.ToastUtil

import okhttp3.ResponseBody

import retrofit2.Response


class LoginObserver(
    private val sp: UserSp,
    context: Context,
    manager: FragmentManager,
    showLoading: Boolean,
    private val presenter: LoginPresenter,
    private val phoneNumber: String, private val password: String,
    private val lifecycle: LifecycleProvider<ActivityEvent>,
    private val activity: AppCompatActivity,
    private val state: String?,
    private val homeView:HomeFragmentContract.View,
    private val homefragmentPresenter:HomeFragmentPresenter
) : AbstractTokenObserver<Login>(context, manager, showLoading) {

    override fun onStatus0(login: Login) {

        presenter.loginView.showErrorMsg(login.message);
    }


    override fun onCall(data: Login) {

        // Both data and its accountDto must be present. Otherwise only a toast is shown, nothing
        // is saved and no follow-up request is made.
        if (data.data!=null && data.data!!.accountDto!==null) {
            sp.saveUserInfo(data, activity as Activity)

            // The password is transformed with PwdUtil here, as in the first login request,
            // because the constructor receives it as typed.
            NetworkHelper. nologinByPassword (
                lifecycle,
                activity, phoneNumber, PwdUtil.transformPassword(password)
                , state, object : CallBack<Response<ResponseBody>>{
                    override fun CallBack(obj: Response<ResponseBody>) {

                        // Headers come from the raw OkHttp response. toMultimap maps each header
                        // name to a list of values, and only the first next-action value is
                        // checked.
                        val res = obj?.raw()?.headers()
                        val myMap: Map<String, List<String>>? = res?.toMultimap()
                        // Without a next-action header the login is complete; otherwise authorization is requested
                        if (myMap != null && myMap.get(Constant.NEXT_ACTION)?.get(0) == null) {
                            homeView.passAll(activity,lifecycle)
                        } else {

                            // The whole response is passed on together with a PullToRefresh that
                            // does nothing. This branch also runs if the header map is null.
                            homefragmentPresenter.getAuthorization(activity,lifecycle,obj, PullToRefresh { })

                        }

                    }
                });
        }else{

            ToastUtil.showToast(DataHelper.context,"登录信息有误请联系管路员!");
        }
    }
}
