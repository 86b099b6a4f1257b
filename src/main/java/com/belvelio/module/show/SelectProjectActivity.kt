/*
 * Lets the user pick a product and returns it to the caller. It first lists product types;
 * choosing a type or touching the search box switches the same RecyclerView to a filtered product
 * list. The mode lives in mShowType, and the current filter lives in mProductTypeId and mSearch,
 * which every product request reuses, so a chosen type and a search text combine. Tapping a
 * product sets RESULT_OK with its id and name and finishes the screen. The back button in product
 * mode clears the filter and swaps the type adapter back in; in type mode it closes the screen.
 */
package com.belvelio.module.show

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belvelio.baselibrary.adapter.RecyclerViewAdapter
import com.belvelio.baselibrary.util.CommonUtil
import com.belvelio.global.base.BaseActivity
import com.belvelio.global.helper.DataHelper
import com.belvelio.global.net.AbstractTokenObserver
import com.belvelio.global.net.RetrofitManageHelp
import com.belvelio.module.show.model.Product
import com.belvelio.module.show.model.ProductType
import com.belvelio.net.api.ServiceAPI
import com.belvelio.staff.R
import com.yanxing.networklibrary.Transformer

class SelectProjectActivity : BaseActivity() {
    /**
     * Filled once by the type response and kept for the life of the screen, so back can show it
     * again without a new request.
     */
    private val mProductTypeList = ArrayList<ProductType.DataBean>()
    /**
     * Backing list of the product adapter; it is cleared and refilled on every product response
     * and indexed by position when a product is tapped.
     */
    private val mProductList = ArrayList<Product.DataBean>()
    private var mProductTypeAdapter: RecyclerViewAdapter<ProductType.DataBean>? = null
    private var mProductAdapter: RecyclerViewAdapter<Product.DataBean>? = null
    /**
     * True while the type list is shown and false once a product list has been requested; the
     * touch and back handlers branch on it.
     */
    private var mShowType = true
    /**
     * Type filter for product requests; null means no type filter, and back resets it to null.
     */
    private var mProductTypeId: Int? = null
    /**
     * Search text last submitted from the keyboard; it is null until a search is sent and again
     * after back.
     */
    private var mSearch: String? = null
    override fun getLayoutResID(): Int {
        return R.layout.act_select_project
    }

    /**
     * Starts the asynchronous type request, then builds the product adapter, which attaches an
     * empty product list until the type response installs the type adapter.
     */
    override fun afterInstanceView() {
        getProductType(DataHelper.getStoreId()!!, CommonUtil.parseInt(DataHelper.getUserId()))
        initProductAdapter(mProductList)
        findViewById<EditText>(R.id.search).setOnTouchListener { view, event ->
            if (mShowType) {
                mShowType = false
                //开启输入法
                CommonUtil.showInputKeyboard(this)
                getProduct(DataHelper.getCompanyId()!!, DataHelper.getStoreId()!!, CommonUtil.parseInt(DataHelper.getUserId()), mProductTypeId, mSearch)
            } else {
                findViewById<EditText>(R.id.search).isFocusableInTouchMode = true
                findViewById<EditText>(R.id.search).isFocusable = true
                findViewById<View>(R.id.shape).visibility = View.VISIBLE
            }
            // Returning false leaves the touch to the EditText's own handling.
            return@setOnTouchListener false
        }
        // Tapping the overlay ends editing: the keyboard is hidden, the overlay is gone, and the
        // field stops being focusable until it is touched again.
        findViewById<View>(R.id.shape).setOnClickListener {
            CommonUtil.hideInputKeyBoard(this, findViewById<EditText>(R.id.search))
            findViewById<View>(R.id.shape).visibility = View.GONE
            findViewById<EditText>(R.id.search).isFocusableInTouchMode = false
            findViewById<EditText>(R.id.search).isFocusable = false
        }
        findViewById<EditText>(R.id.search).setOnEditorActionListener { view, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_SEND || (keyEvent != null && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER)) {
                // A hardware Enter sends both a down and an up event; consuming the non-down ones
                // without work keeps one key press to one search.
                if (keyEvent != null && keyEvent.action != KeyEvent.ACTION_DOWN) return@setOnEditorActionListener true
                findViewById<View>(R.id.shape).visibility = View.GONE
                // The typed text becomes the new search term and is sent together with any chosen
                // type id.
                mSearch = findViewById<EditText>(R.id.search).text.toString()
                CommonUtil.hideInputKeyBoard(this, findViewById<EditText>(R.id.search))
                getProduct(DataHelper.getCompanyId()!!, DataHelper.getStoreId()!!, CommonUtil.parseInt(DataHelper.getUserId()), mProductTypeId, mSearch)
                return@setOnEditorActionListener true
            }
            false
        }
        findViewById<View>(R.id.back).setOnClickListener {
            // In product mode, back returns to the type list instead of leaving the screen.
            if (!mShowType) {
                findViewById<View>(R.id.shape).visibility = View.GONE
                //关闭输入法
                CommonUtil.hideInputKeyBoard(this, findViewById<EditText>(R.id.search))
                mShowType = true
                mProductTypeId = null
                mSearch = null
                findViewById<EditText>(R.id.search).isFocusableInTouchMode = false
                findViewById<EditText>(R.id.search).isFocusable = false
                findViewById<EditText>(R.id.search).setText("")
                // The type adapter exists only after a non-empty type response; without it the tip
                // is left as it is.
                if (mProductTypeAdapter != null) {
                    mProductTypeAdapter!!.update(mProductTypeList)
                    findViewById<TextView>(R.id.tip).visibility = View.GONE
                }
                findViewById<RecyclerView>(R.id.recyclerView).adapter = mProductTypeAdapter
            } else {
                finish()
            }
        }
    }

    private fun getProductType(storeId: Int, userId: Int) {
        RetrofitManageHelp.getAPI(ServiceAPI::class.java)
            .getProductType(storeId, userId)
            .compose(Transformer<ProductType>().iOMainHasProgress(this, mFragmentManager))
            .subscribe(object : AbstractTokenObserver<ProductType>(this, mFragmentManager) {
                override fun onCall(t: ProductType) {
                    // An empty type list shows the tip and builds no type adapter, so the
                    // RecyclerView keeps the empty product adapter.
                    if (CommonUtil.isEmpty(t.data)) {
                        findViewById<TextView>(R.id.tip).visibility = View.VISIBLE
                    } else {
                        mProductTypeList.addAll(t.data)
                        initProductTypeAdapter(mProductTypeList)
                    }
                }
            })
    }


    private fun initProductTypeAdapter(data: List<ProductType.DataBean>) {
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(this)
        mProductTypeAdapter = object : RecyclerViewAdapter<ProductType.DataBean>(
            data,
            R.layout.item_select_project_type
        ) {
            override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
                super.onBindViewHolder(holder, position)
                holder.setText(R.id.title, mDataList[position].productTypeName)
                holder.setText(R.id.subTitle, mDataList[position].showValue)
            }
        }
        if (null != mProductTypeAdapter) {
            mProductTypeAdapter!!.setOnItemClick(object :
                RecyclerViewAdapter.OnItemClickListener {
                override fun onItemClick(holder: RecyclerViewAdapter.MyViewHolder?, position: Int) {
                    // Choosing a type makes it the filter; any search text submitted earlier stays
                    // in effect for this request.
                    mProductTypeId = mProductTypeList[position].productTypeId
                    mShowType = false
                    getProduct(DataHelper.getCompanyId()!!, DataHelper.getStoreId()!!, CommonUtil.parseInt(DataHelper.getUserId()), mProductTypeId, mSearch)
                }
            })
        }
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mProductTypeAdapter
    }

    /**
     * Every product response replaces mProductList and puts the product adapter on the
     * RecyclerView, so the type list leaves the screen once results arrive.
     */
    private fun getProduct(companyId: Int, storeId: Int, userId: Int, productTypeId: Int?, searchMsg: String?) {
        RetrofitManageHelp.getAPI(ServiceAPI::class.java)
            .getProduct(companyId, storeId, userId, productTypeId, searchMsg)
            .compose(Transformer<Product>().iOMainHasProgress(this, mFragmentManager))
            .subscribe(object : AbstractTokenObserver<Product>(this, mFragmentManager) {
                override fun onCall(t: Product) {
                    mProductList.clear()
                    if (!CommonUtil.isEmpty(t.data)) {
                        mProductList.addAll(t.data)
                        // The tip marks an empty result: it is hidden when products came back and
                        // shown when none did.
                        findViewById<TextView>(R.id.tip).visibility = View.GONE
                    } else {
                        findViewById<TextView>(R.id.tip).visibility = View.VISIBLE
                    }
                    if (mProductAdapter != null) {
                        mProductAdapter!!.update(mProductList)
                    }
                    findViewById<RecyclerView>(R.id.recyclerView).adapter = mProductAdapter
                }
            })
    }


    private fun initProductAdapter(data: List<Product.DataBean>) {
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager =
            LinearLayoutManager(this)
        mProductAdapter = object : RecyclerViewAdapter<Product.DataBean>(
            data,
            R.layout.item_select_project
        ) {
            override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
                super.onBindViewHolder(holder, position)
                holder.setText(R.id.title, mDataList[position].productName)
                // Price gets a ¥ prefix, e.g. a price of 88 shows as "¥88".
                holder.setText(R.id.subTitle, "¥" + mDataList[position].price)
            }
        }
        if (null != mProductAdapter) {
            mProductAdapter!!.setOnItemClick(object :
                RecyclerViewAdapter.OnItemClickListener {
                override fun onItemClick(holder: RecyclerViewAdapter.MyViewHolder?, position: Int) {
                    val intent = Intent()
                    // The caller reads the chosen product from the "productId" and "productName"
                    // extras.
                    intent.putExtra("productId", mProductList[position].productId)
                    intent.putExtra("productName", mProductList[position].productName)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            })
        }
        findViewById<RecyclerView>(R.id.recyclerView).adapter = mProductAdapter
    }
}
