/*
 * Shows a journal screen of money totals and counts for one company or store over a date range.
 * Setup registers with the event bus, seeds the date range and asks the presenter for the company
 * tree, and the presenter answers through initCompanyPop. Checkbox1 opens the company dropdown and
 * checkbox2 opens the month picker. Event-bus events carrying a SelectDate or a
 * WhiteListCompany.DataBean update the shared selection and call getData. getData turns the
 * selection into storeId and companyId, blanks all fields with resetData, then fetches and fills
 * them with setData.
 */
package com.belvelio.module.journal

import android.view.View
import android.widget.CompoundButton

import com.belvelio.baselibrary.util.CommonUtil
import com.belvelio.baselibrary.util.DoubleUtil
import com.belvelio.baselibrary.util.EventBusUtil
import com.belvelio.bean.Journal
import com.belvelio.bean.SelectDate
import com.belvelio.bean.WhiteListCompany
import com.belvelio.global.base.BaseActivity
import com.belvelio.global.helper.DataHelper
import com.belvelio.global.net.AbstractTokenObserver
import com.belvelio.global.net.RetrofitManageHelp
import com.belvelio.global.util.TimeUtil
import com.belvelio.module.mine.DatePickPop
import com.belvelio.module.performanceReport.CompanyPop
import com.belvelio.module.performanceReport.ReportContact
import com.belvelio.module.performanceReport.ReportPresenter
import com.belvelio.net.api.ServiceAPI
import com.belvelio.staff.R
import com.yanxing.networklibrary.Transformer
import com.yanxing.networklibrary.util.ToastUtil

import kotlinx.android.synthetic.main.activity_journal.*

import org.greenrobot.eventbus.Subscribe

class JournalActivity : BaseActivity(), CompoundButton.OnCheckedChangeListener, ReportContact.View {
    private var companyPop: CompanyPop? = null
    /**
     * Root node handed to initCompanyPop, kept even when selectedCompany moves to its only child;
     * non-null is what lets checkbox1 open the dropdown.
     */
    private var companyData: WhiteListCompany.DataBean? = null
    /**
     * Both ids start from DataHelper and are rewritten by getData whenever a node is selected,
     * with "-1" marking whichever id the query does not use.
     */
    private var storeId = ""
    private var companyId = ""
    /**
     * A val whose fields are changed in place, so every reader sees the latest range without the
     * object being replaced.
     */
    private val selectedDate = SelectDate("", "")
    /**
     * Created in afterInstanceView before the checkbox listeners are attached, so the checkbox2
     * branch never meets it uninitialised.
     */
    lateinit var datePickPop: DatePickPop
    override fun getLayoutResID(): Int = R.layout.activity_journal

    /**
     * No line here assigns this lateinit property, so it must be set by the time afterInstanceView
     * calls getCompany, or the access throws UninitializedPropertyAccessException.
     */
    override lateinit var presenter: ReportContact.Presenter

    /**
     * Node the query is built from; it can differ from companyData when the root has exactly one
     * child.
     */
    private var selectedCompany: WhiteListCompany.DataBean? = null

    /**
     * A null result hides both selectors and returns without loading anything.
     */
    override fun initCompanyPop(selectedCompany: WhiteListCompany.DataBean?) {
        if (selectedCompany == null) {
            ToastUtil.showToast(applicationContext, "未获取到相关查询权限")
            leftCheckBoxLayout.visibility = View.GONE
            rightCheckBoxLayout.visibility = View.GONE
            return
        }
        this.selectedCompany = selectedCompany
        leftCheckBoxLayout.visibility = View.VISIBLE
        rightCheckBoxLayout.visibility = View.VISIBLE
        companyData = selectedCompany
        checkbox1.text = selectedCompany.name
        checkbox1.isEnabled = true
        // Checkbox1 is disabled when the root has no children or exactly one, because the dropdown
        // would offer no real choice.
        if (CommonUtil.isEmpty(selectedCompany.children))
            checkbox1.isEnabled = false
        checkbox1.text = this.selectedCompany?.name
        if (!CommonUtil.isEmpty(selectedCompany.children))
            // Example: a root with a single child shows the child's name and queries with the
            // child, not the root.
            if (selectedCompany.children.size == 1) {
                checkbox1.isEnabled = false
                this.selectedCompany = selectedCompany.children[0]
                checkbox1.text = this.selectedCompany?.name
            }
        // Data loads here only when the resulting node is optional; otherwise the screen keeps its
        // current values until a company or date event arrives.
        if (this.selectedCompany != null && this.selectedCompany!!.isOptional) {
            getData()
        }

    }


    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        // The two checkboxes exclude each other: checking one unchecks the other, and that uncheck
        // comes back through this listener and dismisses the other popup.
        when (button?.id) {
            R.id.checkbox1 ->
                if (isChecked) {
                    // A new CompanyPop is built on every check, so the dropdown always reflects
                    // the current companyData and presenter.
                    if (companyData != null) {
                        checkbox2.isChecked = false
                        companyPop = CompanyPop(this, checkbox1, presenter, companyData!!, true)
                        companyPop!!.showAsDropDown(checkbox1)
                        img.visibility = View.VISIBLE
                        // Dismissing by any route unchecks checkbox1 and hides the overlay, which
                        // keeps the checkbox state in step with the popup.
                        companyPop!!.setOnDismissListener {
                            checkbox1.isChecked = false
                            img.visibility = View.GONE
                        }
                    } else {
                        checkbox1.isChecked = false
                        presenter.getCompany(DataHelper.getUserId().toString() + "", this, this)
                    }
                } else {
                    if (companyPop != null)
                        companyPop!!.dismiss()
                }
            R.id.checkbox2 ->
                if (isChecked) {
                    checkbox1.isChecked = false
                    datePickPop.showAsDropDownNoResetHeight(checkbox2)
                    img.visibility = View.VISIBLE
                } else {
                    datePickPop.dismiss()
                }
        }
    }

    /**
     * Copies the picked range into the shared selectedDate, then reloads with the current company.
     */
    @Subscribe
    fun getData(selectDate: SelectDate) {
        selectedDate.startTime = selectDate.startTime
        selectedDate.endTime = selectDate.endTime
        getData()
    }

    /**
     * Shows the picked node's name on checkbox1 and reloads with it as the query target.
     */
    @Subscribe
    fun getSelectedCompany(company: WhiteListCompany.DataBean) {
        selectedCompany = company
        checkbox1.text = selectedCompany?.name
        if (selectedCompany != null)
            getData()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in afterInstanceView, so events stop reaching a destroyed
        // activity.
        EventBusUtil.getDefault().unregister(this)
    }

    /**
     * Order matters: the date range and datePickPop exist before the listeners that use them, and
     * getCompany runs last because its answer drives the first load.
     */
    override fun afterInstanceView() {
        ReportPresenter(this)
        EventBusUtil.getDefault().register(this)
        // The first two entries are the start and end times sent with every request.
        val list = TimeUtil.getDateStartToday3()
        selectedDate.startTime = list[0]
        selectedDate.endTime = list[1]
        datePickPop = DatePickPop(this, DatePickPop.TYPE_MONTH)
        // Closing the picker by any route unchecks checkbox2 and hides the overlay.
        datePickPop.setOnDismissListener {
            img.visibility = View.GONE
            checkbox2.isChecked = false
        }
        // The overlay only closes the date picker; the company dropdown relies on its own dismiss
        // path.
        img.setOnClickListener { if (datePickPop.isShowing) datePickPop.dismiss() }
        storeId = DataHelper.getStoreId().toString() + ""
        companyId = DataHelper.getCompanyId().toString() + ""
        checkbox1.setOnCheckedChangeListener(this)
        checkbox2.setOnCheckedChangeListener(this)
        // Falls back to "0" when no user id is stored.
        presenter.getCompany(DataHelper.getUserId() ?: "0", this, this)
        // Back first closes whichever dropdown is open and leaves the screen only when neither is
        // open.
        titleView.setOnBackClickListener {
            if (checkbox1.isChecked) {
                checkbox1.isChecked = false
            } else if (checkbox2.isChecked){
                checkbox2.isChecked=false
            }else{
                finish()
            }
        }
    }


    /**
     * The dates are read before the request is built, so a later change to selectedDate does not
     * affect a request already sent.
     */
    fun getData() {
        val startTime: String = selectedDate.startTime
        val endTime: String = selectedDate.endTime
        if (selectedCompany != null) {
            // Example: a "store" node whose getcId() is 12 sends storeId "12" and companyId "-1";
            // any other node sends storeId "-1" and its own id as companyId. With no node
            // selected, the DataHelper ids from setup are sent.
            if (selectedCompany!!.identity == "store") {
                companyId = "-1"
                storeId = selectedCompany!!.getcId().toString()
            } else {
                storeId = "-1"
                companyId = selectedCompany!!.id.toString()
            }
        }
        // Blanking first means stale figures never stay on screen during loading or after a failed
        // request.
        resetData()
        // The Transformer shows a progress indicator through mFragmentManager while the request
        // runs.
        RetrofitManageHelp.getAPI(ServiceAPI::class.java).getJournalByDate(startTime, endTime, storeId, companyId)
            .compose(Transformer<Journal>().iOMainHasProgress(this, mFragmentManager)).subscribe(object : AbstractTokenObserver<Journal>(this, mFragmentManager) {
                override fun onCall(t: Journal?) {
                    // A response without data leaves every field on the placeholder set by
                    // resetData.
                    if (t?.data != null) {
                        setData(t.data)
                    }
                }
            })
    }


    /**
     * Money fields go through formatTwoDigits1, and count fields are plain integers with a unit
     * string appended.
     */
    fun setData(data: Journal.DataBean) {
        zxjyjValue.text = DoubleUtil.formatTwoDigits1(data.total_cash)
        zfwyjValue.text = DoubleUtil.formatTwoDigits1(data.total_server)
        kdtjsValue.text = data.order_count.toString()
        xjhjValue.text = DoubleUtil.formatTwoDigits1(data.cash_total_money)
        xjfwValue.text = DoubleUtil.formatTwoDigits1(data.cash_server_money)
        xjcpValue.text = DoubleUtil.formatTwoDigits1(data.cash_product_money)
        xjtkValue.text = DoubleUtil.formatTwoDigits1(data.cash_cancel_money)
        xjkydValue.text = DoubleUtil.formatTwoDigits1(data.cash_changes_money)
        yhkhjValue.text = DoubleUtil.formatTwoDigits1(data.unionpay_total_money)
        yhkfwValue.text = DoubleUtil.formatTwoDigits1(data.unionpay_server_money)
        yhkcpValue.text = DoubleUtil.formatTwoDigits1(data.unionpay_product_money)
        yhktkValue.text = DoubleUtil.formatTwoDigits1(data.unionpay_cancel_money)
        yhkkydValue.text = DoubleUtil.formatTwoDigits1(data.unionpay_changes_money)
        zfbhjValue.text = DoubleUtil.formatTwoDigits1(data.alipay_total_money)
        zfbfwValue.text = DoubleUtil.formatTwoDigits1(data.alipay_server_money)
        zfbcpValue.text = DoubleUtil.formatTwoDigits1(data.alipay_produc_money)
        zfbtkValue.text = DoubleUtil.formatTwoDigits1(data.alipay_cancel_money)
        zfbkydValue.text = DoubleUtil.formatTwoDigits1(data.alipay_changes_money)
        wxhjValue.text = DoubleUtil.formatTwoDigits1(data.weixin_total_money)
        wxfwValue.text = DoubleUtil.formatTwoDigits1(data.weixin_server_money)
        wxcpValue.text = DoubleUtil.formatTwoDigits1(data.weixin_product_money)
        wxtkValue.text = DoubleUtil.formatTwoDigits1(data.weixin_cancel_money)
        wxkydValue.text = DoubleUtil.formatTwoDigits1(data.weixin_changes_money)
        xkhjValue.text = DoubleUtil.formatTwoDigits1(data.card_total_money)
        xkfwValue.text = DoubleUtil.formatTwoDigits1(data.card_server_money)
        xkcpValue.text = DoubleUtil.formatTwoDigits1(data.card_product_money)
        yhjhjValue.text = DoubleUtil.formatTwoDigits1(data.coupon_total_money)
        yhjfwjeValue.text = DoubleUtil.formatTwoDigits1(data.coupon_server_money)
        yhjspjeValue.text = DoubleUtil.formatTwoDigits1(data.coupon_product_money)
        // Coupon count and card count take the zhang_unit suffix, while the order count below
        // takes bill_unit.
        yhjslValue.text = data.count_coupon.toString() + getString(R.string.zhang_unit)
        // These two totals add total_card to the transfer amounts with DoubleUtil.add before
        // formatting; kydhj and kydje both show total_card itself.
        zzhjValue.text = DoubleUtil.formatTwoDigits1(DoubleUtil.add(data.total_card, data.transfer_total_money))
        zzfwValue.text = DoubleUtil.formatTwoDigits1(DoubleUtil.add(data.total_card,data.transfer_server_money))
        zzcpValue.text = DoubleUtil.formatTwoDigits1(data.transfer_product_money)
        zztkValue.text = DoubleUtil.formatTwoDigits1(data.transfer_cancel_money)
        zzkydValue.text = DoubleUtil.formatTwoDigits1(data.transfer_changes_money)
        kydhjValue.text = DoubleUtil.formatTwoDigits1(data.total_card)
        kydtkValue.text = DoubleUtil.formatTwoDigits1(data.total_cancel_money)
        kydczValue.text = DoubleUtil.formatTwoDigits1(data.total_salecard_money)
        kydjeValue.text = DoubleUtil.formatTwoDigits1(data.total_card)
        kksValue.text = data.card_count.toString() + getString(R.string.zhang_unit)
        kdshjValue.text = data.order_count.toString() + getString(R.string.bill_unit)
        jlqdValue.text = DoubleUtil.formatTwoDigits1(data.manager_bill)
        zcdjValue.text = DoubleUtil.formatTwoDigits1(data.expend_record)

    }

    /**
     * Puts the same placeholder into every field setData fills, including the count fields, so the
     * screen never mixes old and new figures.
     */
    fun resetData() {
        zxjyjValue.text = getString(R.string.price_placeholder)
        kdtjsValue.text = getString(R.string.price_placeholder)
        zfwyjValue.text = getString(R.string.price_placeholder)
        xjhjValue.text = getString(R.string.price_placeholder)
        xjfwValue.text = getString(R.string.price_placeholder)
        xjcpValue.text = getString(R.string.price_placeholder)
        xjtkValue.text = getString(R.string.price_placeholder)
        xjkydValue.text = getString(R.string.price_placeholder)
        yhkhjValue.text = getString(R.string.price_placeholder)
        yhkfwValue.text = getString(R.string.price_placeholder)
        yhkcpValue.text = getString(R.string.price_placeholder)
        yhktkValue.text = getString(R.string.price_placeholder)
        yhkkydValue.text = getString(R.string.price_placeholder)
        zfbhjValue.text = getString(R.string.price_placeholder)
        zfbfwValue.text = getString(R.string.price_placeholder)
        zfbcpValue.text = getString(R.string.price_placeholder)
        zfbtkValue.text = getString(R.string.price_placeholder)
        zfbkydValue.text = getString(R.string.price_placeholder)
        wxhjValue.text = getString(R.string.price_placeholder)
        wxfwValue.text = getString(R.string.price_placeholder)
        wxcpValue.text = getString(R.string.price_placeholder)
        wxtkValue.text = getString(R.string.price_placeholder)
        wxkydValue.text = getString(R.string.price_placeholder)
        xkhjValue.text = getString(R.string.price_placeholder)
        xkfwValue.text = getString(R.string.price_placeholder)
        xkcpValue.text = getString(R.string.price_placeholder)
        yhjhjValue.text = getString(R.string.price_placeholder)
        yhjfwjeValue.text = getString(R.string.price_placeholder)
        yhjspjeValue.text = getString(R.string.price_placeholder)
        yhjslValue.text = getString(R.string.price_placeholder)
        zzhjValue.text = getString(R.string.price_placeholder)
        zzfwValue.text = getString(R.string.price_placeholder)
        zzcpValue.text = getString(R.string.price_placeholder)
        zztkValue.text = getString(R.string.price_placeholder)
        zzkydValue.text = getString(R.string.price_placeholder)
        kydhjValue.text = getString(R.string.price_placeholder)
        kydczValue.text = getString(R.string.price_placeholder)
        kydtkValue.text = getString(R.string.price_placeholder)
        kydjeValue.text = getString(R.string.price_placeholder)
        kksValue.text = getString(R.string.price_placeholder)
        kdshjValue.text = getString(R.string.price_placeholder)
        jlqdValue.text = getString(R.string.price_placeholder)
        zcdjValue.text = getString(R.string.price_placeholder)

    }
}
