/*
 * Wraps the app's version-check, login, verification-code, password and rating requests as
 * one-shot functions on a stateless singleton. Each function gets a Retrofit service from
 * RetrofitManageHelp, composes a Transformer chain (iOMainHasProgress or iOMainNoProgress) and
 * subscribes an observer that hands the result to the caller's CallBack. Six of the eight
 * functions subscribe an AbstractTokenObserver, overriding its onCall hook and sometimes
 * onStatus0. The two no-login functions use BaseAbstractObserver and pass back the raw Retrofit
 * response. Only getStoreAppraisalAuthority and resetPassword write anything to UserSp.
 */
package com.belvelio.helper

import android.widget.Button
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

import com.belvelio.base.CallBack
import com.belvelio.baselibrary.util.CommonUtil
import com.belvelio.bean.CheckVersion
import com.belvelio.bean.StoreAppraisalAthority
import com.belvelio.global.base.BaseActivity
import com.belvelio.global.bean.Login
import com.belvelio.global.bean.Login1
import com.belvelio.global.helper.DataHelper
import com.belvelio.global.net.AbstractTokenObserver
import com.belvelio.global.net.RetrofitManageHelp
import com.belvelio.global.util.StringUtil
import com.belvelio.net.api.AccountAPI
import com.belvelio.net.api.RatingApi
import com.belvelio.net.api.ServiceAPI
import com.belvelio.service.DownLoadService
import com.belvelio.staff.R
import com.belvelio.utils.MyCountDownTimer
import com.belvelio.utils.PwdUtil
import com.belvelio.utils.UserSp
import com.belvelio.utils.VersionUtil
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent
import com.yanxing.networklibrary.BaseAbstractObserver
import com.yanxing.networklibrary.Transformer
import com.yanxing.networklibrary.model.BaseModel

import okhttp3.ResponseBody

import retrofit2.Response

object NetworkHelper {
    /**
     * Sends the first element of VersionUtil.getAppVersionName together with the fixed value 4,
     * and reports nothing back unless a newer version is found; a null back makes the request
     * fire-and-forget.
     */
    fun checkVersion(context: BaseActivity, back: CallBack<CheckVersion>?) {
        RetrofitManageHelp.getAPI(ServiceAPI::class.java).checkVersion(VersionUtil.getAppVersionName(context)[0], 4).compose(
            Transformer<CheckVersion>()
                .iOMainNoProgress(context)
        ).subscribe(object : AbstractTokenObserver<CheckVersion>(context, false) {
            override fun onCall(version: CheckVersion) {
                // All four tests must pass. Missing data, another appType, isNewAppVersion other
                // than 1, or an existing DownLoadService.instance each leave the callback
                // uncalled.
                if (null != version.data && version.data.appType == 4 && version.data.isNewAppVersion == 1 && DownLoadService.instance == null) {
                    if (back != null) {
                        back.CallBack(version)
                    }
                }
            }
        })
    }

    /**
     * Both onStatus0 and onCall forward the same Login object, so the caller gets one callback
     * either way and must read its fields to tell the outcomes apart.
     */
    fun smsLogin(
        activity: FragmentActivity, lifecycle: LifecycleProvider<ActivityEvent>, phoneNumber: String, sms: String,
        callBack: CallBack<Login>
    ) {
        RetrofitManageHelp.getAPI(AccountAPI::class.java).loginWithSMS(phoneNumber, sms).compose(
            Transformer<Login>()
                .iOMainHasProgress(
                    lifecycle,
                    activity.supportFragmentManager
                )
        )
            .subscribe(object : AbstractTokenObserver<Login>(activity, activity.supportFragmentManager, true) {
                override fun onStatus0(t: Login) {
                    callBack.CallBack(t)
                }

                override fun onCall(t: Login) {
                    callBack.CallBack(t)
                }
            })
    }

    /**
     * Matches smsLogin except for the extra "1" argument to the API call and the false flag given
     * to the observer.
     */
    fun smsLoginToResetPassword(
        activity: FragmentActivity,
        lifecycle: LifecycleProvider<ActivityEvent>,
        phoneNumber: String,
        sms: String,
        callBack: CallBack<Login>
    ) {
        RetrofitManageHelp.getAPI(AccountAPI::class.java).loginWithSMStoResetPassword(phoneNumber, sms, "1").compose(
                Transformer<Login>()
                        .iOMainHasProgress(
                                lifecycle,
                                activity.supportFragmentManager
                        )
        )
                .subscribe(object : AbstractTokenObserver<Login>(activity, activity.supportFragmentManager, false) {
                    override fun onStatus0(t: Login) {
                        callBack.CallBack(t)
                    }

                    override fun onCall(t: Login) {
                        callBack.CallBack(t)
                    }
                })
    }

    /**
     * The CallBack can fire up to three times. It fires with an error string and stops early if
     * the number is rejected. Otherwise it fires once before the request and again from onStatus0.
     */
    fun getVerification(etPhoneNumber: EditText, btn: Button, act: BaseActivity, callBack: CallBack<String>) {
        if (!StringUtil.isPhoneNums(etPhoneNumber.text.toString())) {
            // message asking for a phone number in the correct format
            callBack.CallBack(btn.context.resources.getString(R.string.phone_error))
            return
        }
        // Signals the caller before the request starts, so any earlier phone-format message can be
        // replaced.
        callBack.CallBack("")
        RetrofitManageHelp.getAPI(ServiceAPI::class.java).getVerificationCode(etPhoneNumber.text.toString()).compose(
            Transformer<BaseModel>()
                .iOMainHasProgress(
                    act,
                    act.mFragmentManager
                )
        ).subscribe(object : AbstractTokenObserver<BaseModel>(act, act.mFragmentManager, false) {
            override fun onCall(model: BaseModel) {
                // 60 * 1000 = 60000 ms total with a 1000 ms step, so the timer attached to btn
                // ticks 60 times.
                MyCountDownTimer(60 * 1000, 1000, btn).start()
            }

            override fun onStatus0(model: BaseModel?) {
                // The base handling runs first, and then the model's status string is forwarded. A
                // null model skips the forward.
                super.onStatus0(model)
                model?.let { callBack.CallBack(it.status) }
            }
        })
    }

    /**
     * Nothing is returned to the caller; the result is stored only as the
     * "storeAppraisalAuthority" user-info value.
     */
    fun getStoreAppraisalAuthority(activity: AppCompatActivity, lifecycle: LifecycleProvider<ActivityEvent>) {
        RetrofitManageHelp.getAPI(RatingApi::class.java).getStoreAppraisalAuthority()
            .compose(
                Transformer<StoreAppraisalAthority>().iOMainHasProgress(
                    lifecycle,
                    activity.supportFragmentManager
                )
            )
            .subscribe(object : AbstractTokenObserver<StoreAppraisalAthority>(activity, activity.supportFragmentManager, true) {
                override fun onCall(t: StoreAppraisalAthority?) {
                    // "2" when the user's role id is in the allowed list, otherwise "1"
                    if (null != t && null != t.data) {
                        var hasAppraisalAuthority = false
                        // The list arrives as one comma-separated string. If it is null, the loop
                        // is skipped and the flag stays false, so "1" is written.
                        var list = t.data.list?.split(",")
                        list?.forEach {
                            // Entries that are not numeric are skipped instead of converted, so
                            // toInt cannot throw on them. For example, with "3,x,5" and a role id
                            // of 5, "3" fails the comparison, "x" is skipped and "5" matches.
                            if (CommonUtil.isNumeric(it)) {
                                if (it.toInt() == DataHelper.getRoleListId()) {
                                    hasAppraisalAuthority = true
                                    UserSp.instance.updateUserInfoValue("storeAppraisalAuthority","2")
                                    // Because forEach is inline, this return leaves onCall itself
                                    // and not just the lambda, which is why the "1" write below is
                                    // skipped after a match.
                                    return
                                }
                            }
                        }
                        if(!hasAppraisalAuthority){
                            UserSp.instance.updateUserInfoValue("storeAppraisalAuthority","1")
                        }
                    }
                }
            })
    }

    /**
     * The password goes through PwdUtil.transformPassword before it is sent, and the device id is
     * passed in two argument positions.
     */
    fun resetPassword(password: String, activity: FragmentActivity, lifecycleProvider: LifecycleProvider<ActivityEvent>, callBack: CallBack<Login1>) {
        val userSp = UserSp.instance
        RetrofitManageHelp.getAPI(AccountAPI::class.java).resetPasssword(DataHelper.getUserId(), PwdUtil.transformPassword(password), CommonUtil.getDeviceId(activity), CommonUtil.getDeviceId(activity))
            .compose(Transformer<Login1>().iOMainNoProgress(lifecycleProvider)).subscribe(object : AbstractTokenObserver<Login1>(activity, false) {
                override fun onCall(t: Login1) {
                    // The caller is notified before saveUserInfo1 runs, so code inside the
                    // callback that reads UserSp will not yet see the fields from t.
                    callBack.CallBack(t)
                    userSp.saveUserInfo1(t, activity)
                }

            })
    }

    /**
     * Uses BaseAbstractObserver, not the token observer, and forwards the whole Response with its
     * headers and body. A fresh millisecond timestamp string is sent with every call alongside
     * fixed string arguments.
     */
    fun nologinByPassword(
        lifecycle: LifecycleProvider<ActivityEvent>, activity: AppCompatActivity, userName: String,
        password: String, from: String?, callBack: CallBack<Response<ResponseBody>>
    ) {
        RetrofitManageHelp.getAPI(ServiceAPI::class.java).noLoginByPassword(
            userName,
            password, from, "AJAX", "XTSF", "2", System.currentTimeMillis().toString()
        ).compose(
            Transformer<Response<ResponseBody>>()
                .iOMainHasProgress(
                    lifecycle,
                    activity.supportFragmentManager
                )
        )
            .subscribe(object : BaseAbstractObserver<Response<ResponseBody>>(activity, activity.supportFragmentManager) {
                override fun onCall(response: Response<ResponseBody>) {
                    callBack.CallBack(response)
                }
            })
    }

    /**
     * Same shape as nologinByPassword, but the second argument is an SMS token and more fixed
     * strings are sent; the raw Response is likewise handed to the caller unparsed.
     */
    fun nologinBySMS(
        lifecycle: LifecycleProvider<ActivityEvent>, activity: AppCompatActivity, userName: String,
        token: String, from: String?, callBack: CallBack<Response<ResponseBody>>
    ) {
        RetrofitManageHelp.getAPI(ServiceAPI::class.java).noLoginBySMS(
            userName,
            token, from, "SMS", "AJAX", "xtsf", "XTSF", "2", System.currentTimeMillis().toString()
        ).compose(
            Transformer<Response<ResponseBody>>()
                .iOMainHasProgress(
                    lifecycle,
                    activity.supportFragmentManager
                )
        )
            .subscribe(object : BaseAbstractObserver<Response<ResponseBody>>(activity, activity.supportFragmentManager) {
                override fun onCall(response: Response<ResponseBody>) {
                    callBack.CallBack(response)
                }
            })
    }

}
