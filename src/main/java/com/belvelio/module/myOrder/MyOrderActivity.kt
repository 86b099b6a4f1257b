/*
 * Shows the staff member's orders in a paged, pull-to-refresh list, filtered by one of four radio
 * tabs. Choosing a tab sets labelStatus and triggers a refresh. Refresh and load-more ask the
 * presenter for a page, and the presenter calls back into updateUI, which commits the requested
 * page, resets or extends orderData and pushes it to the adapter. Row binding and item clicks both
 * read orderData by position. The status text on every row comes from the checked tab, not from
 * the item.
 */
package com.belvelio.module.myOrder

import android.widget.RadioGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.belvelio.baselibrary.adapter.RecyclerViewAdapter
import com.belvelio.baselibrary.util.CommonUtil
import com.belvelio.bean.NewOrderList
import com.belvelio.global.base.BaseActivity
import com.belvelio.helper.ViewHelper
import com.belvelio.module.orderdetail.OrderDetailActivity
import com.belvelio.staff.R
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.staff_activity_order.*

class MyOrderActivity : BaseActivity(), MyOrderContract.View {

    // Assigned by the MyOrderPresenter constructor called in afterInstanceView, so it must not be
    // read before that call.
    override lateinit var presenter: MyOrderContract.Presenter

    // Backing list shared by the adapter, the click handler and updateUI; it holds every page
    // loaded so far for the current tab.
    val orderData: ArrayList<NewOrderList.DataBean> = arrayListOf()
    lateinit var orderAdapter: RecyclerViewAdapter<NewOrderList.DataBean>

    // Last page whose result has been applied; load-more requests the page after it.
    var currentPage = 1
    // Page of the request in flight; it becomes currentPage only when its result arrives.
    private var requestedPage = 1
    // Tab filter sent to the server: values 1 to 4 match rb1 to rb4.
    var labelStatus = 1

    override fun getLayoutResID(): Int {
        return R.layout.staff_activity_order
    }

    override fun afterInstanceView() {

        // Constructing the presenter is enough, because its init block stores itself in presenter.
        MyOrderPresenter(this)

        //订单列表
        orderAdapter =
            object : RecyclerViewAdapter<NewOrderList.DataBean>(orderData, R.layout.fw_item_order_list) {
                override fun onBindViewHolder(holder: MyViewHolder, i: Int) {
                    super.onBindViewHolder(holder, i)

                    // Row data is read from orderData at the bound position, so orderData must
                    // match what the adapter was last given.
                    val item: NewOrderList.DataBean = orderData[i]
                    // The status label comes from the checked tab, so every row shows the same
                    // text for the current filter.
                    holder.setText(R.id.orderStatus, setOrderStatus())
                    holder.setText(R.id.projectName, item.productName) //项目名
                    holder.setText(R.id.projectTime, item.serverTime) //项目时间
                    holder.setText(R.id.payType, item.payName) //支付方式
                    holder.setText(R.id.orderNumber, item.orderNumber) //订单号
                    holder.setText(R.id.projectStaff, item.staffName) //员工

                    ViewHelper.handleCardNumber(
                        this@MyOrderActivity, item.cardNum, item.cardId,
                        holder.findViewById<TextView>(R.id.cardNumber)
                    ) //卡号

                }
            }
        recyclerView.adapter = orderAdapter
        recyclerView.layoutManager = LinearLayoutManager(this)

        //点击订单
        orderAdapter.setOnItemClick(object : RecyclerViewAdapter.OnItemClickListener {
            override fun onItemClick(holder: RecyclerViewAdapter.MyViewHolder, i: Int) {
             // Passes the order id as a string, plus the tab's status text, to the detail screen.
             OrderDetailActivity.toOrderDetailUI(this@MyOrderActivity,orderData[i].orderId.toString(),setOrderStatus())
            }
        })

        /**
         *
         * 初始化刷新
         *
         */
        mySmartRefreshLayout.initRefreshLoadMore(this)

        //默认
        rb1.isChecked = true
        // The checked state is set before the group listener is attached, so the listener does not
        // run here and only the autoRefresh below starts the first load.
        labelStatus = 1
        mySmartRefreshLayout.autoRefresh()

        mySmartRefreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A refresh always restarts at page 1, so updateUI clears the list before adding
                // the result.
                currentPage = 1
                requestedPage = 1
                presenter.getOrderList(this@MyOrderActivity, this@MyOrderActivity, currentPage, labelStatus, mySmartRefreshLayout)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The next page is requested here; currentPage advances in updateUI when it
                // arrives, and the page is appended there.
                requestedPage = currentPage + 1
                presenter.getOrderList(this@MyOrderActivity, this@MyOrderActivity, requestedPage, labelStatus, mySmartRefreshLayout)
            }
        })

        radioGroup.setOnCheckedChangeListener(object : RadioGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: RadioGroup?, radioButton: Int) {
                // Each tab resets paging, sets its labelStatus and calls autoRefresh, which
                // reaches onRefresh and reloads page 1 with the new filter.
                when(radioButton){
                    R.id.rb1 ->{ //待付款
                         currentPage = 1
                         labelStatus = 1
                         mySmartRefreshLayout.autoRefresh()
                    }
                    R.id.rb2 ->{ //待服务
                         currentPage = 1
                         labelStatus = 2
                         mySmartRefreshLayout.autoRefresh()
                    }
                    R.id.rb3 ->{ //已完成
                        currentPage = 1
                        labelStatus = 3
                        mySmartRefreshLayout.autoRefresh()
                    }
                    R.id.rb4 ->{ //已评价
                        currentPage = 1
                        labelStatus = 4
                        mySmartRefreshLayout.autoRefresh()
                    }

                }
            }
        })

    }

    /**
     * 选中
     */
    fun  setOrderStatus():String{


        // Maps the checked tab to its status string; if no known tab is checked, it returns the
        // literal 未知.
        return when(radioGroup.checkedRadioButtonId){
            R.id.rb1 -> {
                resources.getString(R.string.wait_to_pay)
            } R.id.rb2 -> {
                resources.getString(R.string.wait_to_serve)
            }
            R.id.rb3 -> {
                resources.getString(R.string.finished)
            }
            R.id.rb4 -> {
                resources.getString(R.string.already_comment)
            }else ->{
                "未知"
             }

        }

    }



    override fun updateUI(data: NewOrderList) {

        // Example: page 2 is shown and load-more sets requestedPage to 3. When the reply arrives,
        // currentPage becomes 3 and the new items are appended. After a refresh both values are 1,
        // so the list is cleared first.
        currentPage = requestedPage
        if (currentPage == 1)orderData.clear()
        // An empty or missing page adds nothing, but the page number committed above still stands.
        if (!CommonUtil.isEmpty(data.data))orderData.addAll(data.data)
        // The adapter is handed the same orderData list it was built with.
        orderAdapter.update(orderData)

    }

}
