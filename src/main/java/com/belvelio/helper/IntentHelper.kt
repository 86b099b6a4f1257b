/*
 * Stateless navigation helper: each function takes the calling Activity, builds an IntentUtils
 * chain that names a target screen, attaches any extras under string keys, and ends with start().
 * Functions taking a nullable Activity do nothing when it is null, while the others require a
 * non-null one. toTodoTaskUI reuses toWebActivity instead of building its own chain, so both web
 * entry points share one pair of title and URL keys.
 */
package com.belvelio.helper

import android.app.Activity

import com.belvelio.R
import com.belvelio.baselibrary.util.IntentUtils
import com.belvelio.global.Constant.GlobalConstant
import com.belvelio.global.module.ImageDetailActivity
import com.belvelio.home.StoreRatingRecordListActivity
import com.belvelio.module.consumeHistory.ConsumptionRecordActivity
import com.belvelio.module.main.MainActivity
import com.belvelio.module.performanceReport.LandscapeH5Activity
import com.belvelio.module.performanceReport.ReportActivity
import com.belvelio.module.presidentmailbox.SuggestionActivity
import com.belvelio.module.presidentmailbox.SuggestionListActivity
import com.belvelio.module.rating.RatingStoreListActivity
import com.belvelio.module.rating.StoreStaffListActivity
import com.belvelio.module.userinfo.login.LoginActivity
import com.belvelio.module.userinfo.setpassword.SetPasswordActivity
import com.belvelio.module.web.WebActivity

import java.util.ArrayList

object IntentHelper {

    /**
     * 显示协议
     */
    fun toAgreementUI(activity: Activity?) {
        // With ?.run a null activity makes this call a no-op, and inside the block this refers to
        // the activity itself.
        activity?.run {
            // Unlike toWebActivity, no title or URL extras are set here, and the only extra is the
            // fixed "option" value 1064.
            IntentUtils(this).startActivity(WebActivity::class.java).putExtra(
                "option",
                1064
            ).start()
        }
    }

    /**
     * 进入首页
     */
    fun toMainUI(activity: Activity?) {
        activity?.run {
            // The "login" flag is always false on this path.
            IntentUtils(this).putExtra("login", false)
                .startActivity(MainActivity::class.java)
                .start()
        }
    }

    /**
     * Keys come from GlobalConstant, so the receiving screen has to read the same constants.
     * toTodoTaskUI also goes through here.
     */
    fun toWebActivity(activity: Activity?, url: String, title: String) {
        activity?.run {
            IntentUtils(this).startActivity(WebActivity::class.java)
                .putExtra(GlobalConstant.WEB_TITLE, title)
                .putExtra(GlobalConstant.WEB_URL, url)
                .start()
        }
    }

    fun toLoginUI(activity: Activity?) {
        activity?.run {
            IntentUtils(this).startActivity(LoginActivity::class.java).start()
        }
    }

    fun toSetPassword(activity: Activity?) {
        activity?.run {
            IntentUtils(this).startActivity(SetPasswordActivity::class.java).start()
        }
    }

    /**
     * 查看大图
     */
    fun toImageDetail(act: Activity, list: ArrayList<String>, index: Int) {
        // The list is sent as a string ArrayList extra and index as a separate Int, and index is
        // not checked against the list size here.
        IntentUtils(act).startActivity(ImageDetailActivity::class.java).putStringArrayListExtra("imgList", list).putExtra("index", index)
            .start()
    }

    /**
     * 消费记录
     */
    fun toPurchaseHistory(act: Activity, cardId: String) {
        IntentUtils(act).startActivity(ConsumptionRecordActivity::class.java).putExtra("cardId", cardId).start()
    }

    /**
     * 待办任务
     */
    fun toTodoTaskUI(act: Activity) {
        // The title is resolved from resources through the passed Activity, so it follows that
        // context's current locale.
        val title = act.getString(R.string.to_do_task)
        val url = "http://op.company.example/workflow-system/pages/h5_todolist/index.html"
        toWebActivity(act, url, title)
    }

    /**
     * 问题反馈列表
     * */
    fun toSuggestionList(act: Activity) {
        IntentUtils(act).startActivity(SuggestionListActivity::class.java).start()
    }

    /**
     * 问题反馈
     * */
    fun toSuggestionActivity(act: Activity) {
        IntentUtils(act).startActivity(SuggestionActivity::class.java).start()
    }

    /**
     * 门店打分列表页
     * */
    fun toRatingStoreList(act: Activity, type: Int) {
        // type is forwarded unchanged under the "type" key, and its meaning is left to the
        // receiving screen.
        IntentUtils(act).startActivity(RatingStoreListActivity::class.java).putExtra("type", type).start()
    }

    /**
     * 店员列表
     * */
    fun toStoreStaffList(act: Activity) {
        IntentUtils(act).startActivity(StoreStaffListActivity::class.java).start()
    }

    /**
     * 店铺评分记录
     * */
    fun toStoreRatingRecordList(act: Activity) {
        IntentUtils(act).startActivity(StoreRatingRecordListActivity::class.java).start()
    }

    /**
     * H5
     * @param title 头部标题
     * @param url1 H5地址1
     * @param url2 H5地址2
     * */
    fun toH5(act: Activity, url1: String, url2: String, title: String) {
        // The keys are constants declared on ReportActivity itself, so sender and receiver share
        // one set of names. url1 and url2 are passed on as given, without checks.
        IntentUtils(act).startActivity(ReportActivity::class.java)
            .putExtra(ReportActivity.TITLE, title)
            .putExtra(ReportActivity.BASE_URL1, url1)
            .putExtra(ReportActivity.BASE_URL2, url2).start()
    }

    /**
     * H5横屏
     * */
    fun toLandscapeUI(act: Activity, url: String) {
        // Only a single "url" extra is sent, under a literal key rather than a shared constant.
        IntentUtils(act).startActivity(LandscapeH5Activity::class.java)
            .putExtra("url", url).start()
    }
}
