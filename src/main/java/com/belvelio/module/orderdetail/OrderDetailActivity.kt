/*
 * Shows the details of one order. The screen reads an order id and a status label from its launch
 * intent, fetches the order over the network, and fills a header plus a list of ordered items.
 * afterInstanceView sets up the list adapter over the shared mList and then calls getOrderDetail.
 * Its observer stores the order bean and appends the item beans to mList, then calls refreshUI,
 * which pushes mList into the adapter and writes the order fields into the views. toOrderDetailUI
 * starts the screen with the two extras it reads.
 */
package com.belvelio.module.orderdetail

import android.app.Activity
import android.graphics.Paint
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.belvelio.GlideApp
import com.belvelio.baselibrary.adapter.RecyclerViewAdapter
import com.belvelio.baselibrary.util.CommonUtil
import com.belvelio.baselibrary.util.IntentUtils
import com.belvelio.bean.OrderInfo1
import com.belvelio.global.base.BaseActivity
import com.belvelio.global.net.AbstractTokenObserver
import com.belvelio.global.net.RetrofitManageHelp
import com.belvelio.global.util.ScreenUtils
import com.belvelio.helper.ViewHelper
import com.belvelio.net.api.ServiceAPI
import com.belvelio.staff.R
import com.yanxing.networklibrary.Transformer

import kotlinx.android.synthetic.main.activity_order_paysuccess.*

class OrderDetailActivity : BaseActivity() {

    // Holds the order header from the last response. refreshUI does nothing while it is null.
    private var mOrderInfo: OrderInfo1.DataBean.OrderBean? = null

    private var orderAdapter: RecyclerViewAdapter<OrderInfo1.DataBean.OrderDetailListBean>? = null
    // Backing list shared by the adapter's bind code and the network callback. Items are only ever
    // appended to it, never removed.
    private val mList = arrayListOf<OrderInfo1.DataBean.OrderDetailListBean>()

    // Status text supplied by the caller and shown as given, not derived from the fetched order.
    private var mOrderStatus = ""

    override fun getLayoutResID(): Int = R.layout.activity_order_paysuccess

    override fun afterInstanceView() {
        mOrderStatus = intent.getStringExtra(ORDER_STATUS)
        // Each row binds the item at its position: the image with 4dp rounded corners, then the
        // name, service time, staff, status and price.
        orderAdapter = object : RecyclerViewAdapter<OrderInfo1.DataBean.OrderDetailListBean>(mList, R.layout.item_order_detail) {
            override fun onBindViewHolder(holder: MyViewHolder, i: Int) {
                super.onBindViewHolder(holder, i)
                val bean = mList[i]
                GlideApp.with(this@OrderDetailActivity).load(bean.productImage).centerCrop()
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(ScreenUtils.dip2px(this@OrderDetailActivity, 4f))))
                        .into(holder.findViewById<ImageView>(R.id.ivProject))
                holder.setText(R.id.tvProjectName, bean.productName)
                holder.setText(R.id.tvTime, "服务时间:" + bean.serverTime)
                holder.setText(R.id.tvStaff, bean.staffWorkName)
                // Only the first work order of an item decides its status label. A serverStatus of
                // 1 gives the started label, 0 gives the waiting label, and any other value, such
                // as 2, gives the finished label. An item with no work orders keeps whatever
                // status text the row already holds.
                if (!CommonUtil.isEmpty(bean.workOrders)) {
                    if (bean.workOrders[0].serverStatus == 1) {
                        holder.setText(R.id.tvStatus, "服务开始")
                    } else if (bean.workOrders[0].serverStatus == 0) {
                        holder.setText(R.id.tvStatus, "待服务")
                    } else {
                        holder.setText(R.id.tvStatus, "服务完成")
                    }
                }
                holder.setText(R.id.tvPrice, "¥" + bean.productPrice)
            }
        }
        recyclerViewOrderItem.adapter = orderAdapter
        recyclerViewOrderItem.run {
            layoutManager = LinearLayoutManager(this@OrderDetailActivity)
        }
        // For a missing or empty order id, no request is made and the views stay as laid out.
        val orderId = intent.getStringExtra("orderId")
        if (!TextUtils.isEmpty(orderId)) {
            getOrderDetail(orderId)
        }
    }

    /**
     * 获取订单详情
     */
    fun getOrderDetail(orderId: String) {
        RetrofitManageHelp.getAPI(ServiceAPI::class.java).getOrderInfo(orderId, "xtsf")
                .compose(Transformer<OrderInfo1>().iOMainHasProgress(this, mFragmentManager))
                .subscribe(object : AbstractTokenObserver<OrderInfo1>(this, mFragmentManager) {
                    override fun onCall(t: OrderInfo1?) {
                        if (t != null) {
                            // A response without data leaves mOrderInfo null, so refreshUI returns
                            // without touching any view.
                            mOrderInfo = t.data?.order
                            if (!CommonUtil.isEmpty(t.data?.orderDetailList)) {
                                mList.addAll(t.data?.orderDetailList as ArrayList<OrderInfo1.DataBean.OrderDetailListBean>)
                            }
                            refreshUI()
                        }
                    }
                })
    }

    fun refreshUI() {
        if (mOrderInfo == null) return
        val info = mOrderInfo!!
        // Hands the now-filled list to the adapter so the item rows are redrawn together with the
        // header fields below.
        orderAdapter!!.update(mList)
        findViewById<TextView>(R.id.orderNumber).text = getString(R.string.orderNo) + info.orderNumber
        orderTimeValue.text = if (info.orderTime == null) getString(R.string.no) else info.orderTime
        originalCost.text = getString(R.string.rsy) + info.orderAmount
        // Assigning flags replaces every existing paint flag with the strike-through flag alone.
        originalCost.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG //给TextView添加删除线
        realCost.text = "¥" + info.orderValue
        payTypeValue.text = ViewHelper.setPayType(info.payType)
        tvOrderStatus.text = mOrderStatus
        if (!TextUtils.isEmpty(info.couponName)) {
            couponsValue.text = info.couponName
        } else {
            couponsValue.setText(R.string.no_title)
        }

        // This later assignment is what the view ends up showing, replacing the text set from
        // payType above.
        payTypeValue.text = info.payName
        val resultCardNum = info.resultCardNum
        // The card id is turned into text and passed with resultCardNum to ViewHelper, which fills
        // the cardNumber view.
        val cardId = info.cardId.toString()
        ViewHelper.handleCardNumber(this, resultCardNum, cardId, cardNumber)
        customerName.text = info.bookName
        noteValue.text = if (!TextUtils.isEmpty(info.memo)) info.memo else getString(R.string.no_remark)
    }

    companion object {

        /**
         * Extra key shared by the launcher and by afterInstanceView. Only this class can reassign
         * it.
         */
        var ORDER_STATUS = "orderStatus"
            private set

        /**
         * Starts this screen with the order id and status label as extras. Details load only when
         * the order id is non-empty.
         */
        fun toOrderDetailUI(activity: Activity, orderId: String, orderstatus: String) {
            IntentUtils(activity).putExtra("orderId", orderId)
                    .putExtra(ORDER_STATUS, orderstatus)
                    .startActivity(OrderDetailActivity::class.java)
                    .start()
        }
    }

}
