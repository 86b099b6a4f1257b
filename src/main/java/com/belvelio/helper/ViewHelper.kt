/*
 * Gathers helpers that screens call on the class through its companion object, with no shared
 * state: a repeating colour palette for list items, routing of a tapped home entry to a web page
 * or a native screen, RecyclerView setup for nested layouts, card number display, linking a
 * button's enabled state to a checkbox, and labels for order state and pay type codes. Navigation
 * goes through IntentUtils, IntentHelper and NetworkHelper, each given the caller's activity.
 */
package com.belvelio.helper

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.belvelio.baselibrary.util.IntentUtils
import com.belvelio.bean.HomeData
import com.belvelio.global.Constant.GlobalConstant
import com.belvelio.global.helper.DataHelper
import com.belvelio.module.journal.JournalActivity
import com.belvelio.module.web.WebActivity
import com.belvelio.net.api.HttpUrl
import com.belvelio.staff.R
import com.belvelio.utils.UserSp
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent

class ViewHelper {
    companion object {
        /**
         * Walks a 16-slot table in which each of four colours appears four times, at slot position
         * % 16. For example, position 17 gives slot 1, which is colorHome. Kotlin's % keeps the
         * sign of the dividend, so a negative position such as -1 gives -1. That falls to else and
         * returns 0 instead of a colour resource.
         */
        fun getDefaultItemColor(context: Context, position: Int): Int {
            when (position % 16) {
                0 -> {
                    return context.resources.getColor(R.color.colorAccent)
                }
                1 -> {
                    return context.resources.getColor(R.color.colorHome)
                }
                2 -> {
                    return context.resources.getColor(R.color.fx)
                }
                3 -> {
                    return context.resources.getColor(R.color.color_d7af9f)
                }
                4 -> {
                    return context.resources.getColor(R.color.fx)
                }
                5 -> {
                    return context.resources.getColor(R.color.color_d7af9f)
                }
                6 -> {
                    return context.resources.getColor(R.color.colorHome)
                }
                7 -> {
                    return context.resources.getColor(R.color.colorAccent)
                }
                8 -> {
                    return context.resources.getColor(R.color.colorHome)
                }
                9 -> {
                    return context.resources.getColor(R.color.colorAccent)
                }
                10 -> {
                    return context.resources.getColor(R.color.fx)
                }
                11 -> {
                    return context.resources.getColor(R.color.color_d7af9f)
                }
                12 -> {
                    return context.resources.getColor(R.color.color_d7af9f)
                }
                13 -> {
                    return context.resources.getColor(R.color.fx)
                }
                14 -> {
                    return context.resources.getColor(R.color.colorAccent)
                }
                15 -> {
                    return context.resources.getColor(R.color.colorHome)
                }
                else -> {
                    return 0
                }
            }

        }

        /**
         * An isFunction of 0 opens funcUrl in WebActivity, titled funcTitle. Any other value reads
         * funcUrl as a code and opens the matching screen. A code that the when does not list does
         * nothing. lifecycle is used only when the rating permission has to be fetched.
         */
        fun homeApplicationOnItemClick(
            rightsBean: HomeData.DataBean.RightsBean,
            activity: AppCompatActivity,
            lifecycle: LifecycleProvider<ActivityEvent>
        ) {
            if (rightsBean.isFunction == 0) {
                IntentUtils(activity).putExtra(GlobalConstant.WEB_TITLE, rightsBean.funcTitle)
                    .putExtra(GlobalConstant.WEB_URL, rightsBean.funcUrl)
                    .startActivity(WebActivity::class.java).start()


            } else {
                // The report codes build their URLs from a base URL plus a viewlet query. KDFX and
                // DDKHFX pass two such URLs to IntentHelper.toH5, while XMFX and YJBB pass one.
                when (rightsBean.funcUrl) {
                    "RJZ" -> {
                        //日记
                        IntentUtils(activity).startActivity(JournalActivity::class.java).start()
                    }
                    "KDFX" -> {
                        //客单分析 报表
                        IntentHelper.toH5(
                            activity, HttpUrl.REPORT_FORM_URL + "?viewlet=m/client_ana_ordercount_m.frm",
                            HttpUrl.REPORT_FORM_URL + "?viewlet=m/client_ana_orderprice_m.frm",
                            "客单分析"
                        )
                    }
                    "DDKHFX" -> {
                        IntentHelper.toH5(
                            activity, HttpUrl.REPORT_FORM_URL + "?viewlet=m/client_age_m.frm",
                            HttpUrl.REPORT_FORM_URL + "?viewlet=m/client_sex_m.frm",
                            "到店客户分析"
                        )
                        //到店客户分析

                    }

                    "XMFX" -> {
                        //报表 项目分析
                        IntentHelper.toH5(
                            activity,
                            HttpUrl.PROJECT_ANALYSIS_URL + "?viewlet=m/perf_new_bar_cat0.frm",
                            "",
                            activity.getString(R.string.project_analy)
                        )
                    }
                    "YJBB" -> {
                        //报表 业绩报表
                        IntentHelper.toH5(
                            activity, HttpUrl.REPORT_FORM_URL + "?viewlet=m/perf_new_bar0.frm", "",
                            activity.getString(R.string.per_report)
                        )
                    }
                    "MDDF" -> {
                        //门店打分
                        val params =
                            UserSp.instance
                                .getUserInfoValue("storeAppraisalAuthority")
                        // The stored permission value picks the screen: 1 and 2 open different
                        // screens, and any other number does nothing. When nothing is stored yet,
                        // NetworkHelper fetches it instead, and this method opens no screen
                        // itself.
                        if (!TextUtils.isEmpty(params))
                            when (params!!.toInt()) {
                                1 -> {
                                    IntentHelper.toStoreRatingRecordList(activity)
                                }
                                2 -> {
                                    // This opens the same store list as the YGDF branch, told
                                    // apart only by this argument: 0 here and 1 there.
                                    IntentHelper.toRatingStoreList(activity, 0)
                                }
                            }
                        else {
                            NetworkHelper.getStoreAppraisalAuthority(activity, lifecycle)
                        }

                    }
                    "YGDF" -> {
                        //员工打分
                        val params =
                            UserSp.instance
                                .getUserInfoValue("storeAppraisalAuthority")
                        // This reads the same stored key as MDDF, so one permission value decides
                        // both rating flows.
                        if (!TextUtils.isEmpty(params))
                            when (params!!.toInt()) {
                                1 -> {
                                    IntentHelper.toStoreStaffList(activity)
                                }
                                2 -> {
                                    IntentHelper.toRatingStoreList(activity, 1)

                                }
                            }
                        else {
                            NetworkHelper.getStoreAppraisalAuthority(activity, lifecycle)
                        }

                    }
                    "ZCXX" -> {
                        //诤言/提议
                        if (DataHelper.getUserId().equals("3")) {
                            // The user id is compared with the string "3". Only that id gets the
                            // list screen, and every other id gets the single entry screen.
                            IntentHelper.toSuggestionList(activity)

                        } else {
                            IntentHelper.toSuggestionActivity(activity)

                        }
                    }

                }
            }
        }

        /**
         * 优化有滚动条的嵌套布局
         */
        fun optimizeNestedLayout(
            recyclerView: RecyclerView,
            layoutManager: RecyclerView.LayoutManager
        ) {

            // A fixed size lets the RecyclerView skip measuring itself again when adapter contents
            // change. Turning off nested scrolling leaves scrolling to the enclosing container, so
            // the list does not compete with it.
            recyclerView.setHasFixedSize(true)
            recyclerView.isNestedScrollingEnabled = false
            recyclerView.layoutManager = layoutManager
        }


        /**
         * 处理卡号的显示与点击
         */
        fun handleCardNumber(
            activity: Activity,
            cardNum: String?,
            cardId: String,
            tvCardNumber: TextView
        ) {
            // A null or empty card number hides the view with GONE, so it takes no space.
            // Otherwise the view shows the number as underlined text, and a tap opens the purchase
            // history for cardId.
            if (!TextUtils.isEmpty(cardNum)) {
                tvCardNumber.text = cardNum
                tvCardNumber.visibility = View.VISIBLE
                // Assigning flags replaces every paint flag, anti-aliasing included, so
                // anti-aliasing has to be switched back on in the next line. Swapping the two
                // lines would leave the text without anti-aliasing.
                tvCardNumber.paint.flags = Paint.UNDERLINE_TEXT_FLAG //下划线
                tvCardNumber.paint.isAntiAlias = true

                tvCardNumber.setOnClickListener {
                    IntentHelper.toPurchaseHistory(activity, cardId)
                }

            } else {
                tvCardNumber.visibility = View.GONE
            }

        }

        /**
         * 根据勾选状态设置按钮是否可用
         */
        fun initAgrementButton(agreementLeftText: CheckBox, loginBtn: Button?) {
            // The listener fires only on changes, so the button keeps its current enabled state
            // until the box is first toggled. A null button turns the listener into a no-op.
            agreementLeftText.setOnCheckedChangeListener(object :
                CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                    loginBtn?.isEnabled=isChecked

                }

            })
        }

        /**
         * 设置订单状态
         */
        fun setOrderStatus(state: Int): String {
            // States 3, 4 and 5 share one label. Any other state, including 0 and negative values,
            // gets the fallback label.
            return when (state) {
                1 -> {
                    "待支付"
                }
                2 -> {
                    "待服务"
                }
                3, 4, 5 -> {
                    "已完成"
                }
                else -> "未知"
            }
        }

        /**
         * 设置支付方式
         */
        fun setPayType(payType: Int): String {
            // Codes 1 to 6 each have their own label. Any other code returns the same fallback
            // label that setOrderStatus uses.
            return when (payType) {
                1 -> {
                    "会员卡"
                }
                2 -> {
                    "支付宝"
                }
                3 -> {
                    "微信"
                }
                4 -> {
                    "银联"
                }
                5 -> {
                    "现金"
                }
                6 -> {
                    "优惠券"
                }
                else -> "未知"
            }
        }
    }
}
