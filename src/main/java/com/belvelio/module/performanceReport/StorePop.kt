/*
 * Shows a popup for picking one store of the selected company, with a search box that filters the
 * list. On construction the presenter flattens the company into stores, which become the
 * unfiltered source. A copy headed by an all-stores placeholder goes into searchResult, and the
 * adapter shows that list. Pressing enter filters the list and clearing the text restores it.
 * Tapping an item posts a SelectStoreEvent, resets the list and closes the popup.
 */
package com.belvelio.module.performanceReport

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belvelio.base.CallBack
import com.belvelio.baselibrary.adapter.RecyclerViewAdapter
import com.belvelio.baselibrary.util.EventBusUtil
import com.belvelio.baselibrary.view.BasePopupWindow
import com.belvelio.baselibrary.view.swipetoloadlayout.MySmartRefreshLayout
import com.belvelio.bean.WhiteListCompany
import com.belvelio.bean.eventbusBean.SelectStoreEvent
import com.belvelio.global.util.GViewHelper
import com.belvelio.staff.R

class StorePop(val act: AppCompatActivity, val checkBox: CheckBox, private val presenter: ReportContact.Presenter, private val selectedCompany: WhiteListCompany.DataBean): BasePopupWindow(){

    /**
     * The adapter's list; it is changed in place and passed to the adapter again after each
     * change.
     */
    val searchResult = ArrayList<WhiteListCompany.DataBean>()

    /**
     * Set only in initUi and never filtered, so every reset and search starts from the full store
     * list.
     */
    var mOriginStoreList = arrayListOf<WhiteListCompany.DataBean>()
        private set

    init { initUi() }

    private fun initUi() {
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED)
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)

        initOnlyBg(act, R.layout.pop_search_store)

        val et = contentView.findViewById<EditText>(R.id.et)
        val iv = contentView.findViewById<ImageView>(R.id.iv)

        searchResult.clear()
        mOriginStoreList = presenter.getStoreList(selectedCompany)
        searchResult.addAll(mOriginStoreList)

        // The placeholder is inserted at index 0 after the stores are copied, so it heads the
        // list.
        addAllStore()

        val smart = contentView.findViewById<MySmartRefreshLayout>(R.id.smart)
        smart.initRefreshLoadMore(act)
        smart.setEnableLoadMore(false)
        smart.setEnableRefresh(false)

        val adapter = object : RecyclerViewAdapter<WhiteListCompany.DataBean>(searchResult, R.layout.item_company){
            override fun onBindViewHolder(helper: MyViewHolder, position: Int) {
                super.onBindViewHolder(helper, position)
                val data = mDataList[position]
                data?.let {
                    helper.setText(R.id.tvName, it.name)
                    helper.findViewById<TextView>(R.id.tvName).setTextColor(act.resources.getColor(R.color._333))
                }
            }
        }

        GViewHelper.addEnterListener(et,object : CallBack<Any>{
            override fun CallBack(t: Any) {
                loadData(et, adapter)
            }
        })

        iv.visibility = View.GONE
        iv.setOnClickListener { et.text.clear() }

        et.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Emptying the text, by typing or the clear icon, restores placeholder plus all
                // stores; non-empty text does not filter until enter.
                if(s.toString().isEmpty()){
                    searchResult.clear()
                    addAllStore()
                    searchResult.addAll(mOriginStoreList)
                    adapter.update(searchResult)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(s!!.isNotEmpty()){
                    iv.visibility = View.VISIBLE
                }else{
                    iv.visibility = View.GONE
                }
            }
        })

        adapter.setOnItemClick(object : RecyclerViewAdapter.OnItemClickListener{
            override fun onItemClick(helper: RecyclerViewAdapter.MyViewHolder, position: Int) {
                val name = searchResult[position]
                // Any item whose id and cId are both 0 is posted with the flag true; all others
                // get false.
                if(name.id == 0 && name.getcId() == 0){
                    // 选择的是 【全部门店】
                    EventBusUtil.getDefault().post(SelectStoreEvent(name, true))
                }else {
                    EventBusUtil.getDefault().post(SelectStoreEvent(name, false))
                }
                // Clearing non-empty text also fires afterTextChanged; both rebuilds give the same
                // list, since addAllStore always inserts at index 0.
                et.text.clear()
                searchResult.clear()
                searchResult.addAll(mOriginStoreList)
                addAllStore()
                dismiss()
            }
        })

        val rv = contentView.findViewById<RecyclerView>(R.id.rv)
        rv.adapter = adapter
        rv.layoutManager = LinearLayoutManager(act)

        if(checkBox != null){
            setOnDismissListener(object : PopupWindow.OnDismissListener{
                override fun onDismiss() {
                    // Each dismiss, by item tap or otherwise, unchecks the box, keeping it in step
                    // with the popup.
                    checkBox.isChecked = false
                }
            })
        }

    }


    fun addAllStore(){
        val dataBean = WhiteListCompany.DataBean()
        dataBean.name = act.resources.getString(R.string.all_store)
        searchResult.add(0,dataBean)
    }

    /**
     * 加载对应的数据
     */
    fun loadData(et: EditText, adapter: RecyclerViewAdapter<WhiteListCompany.DataBean>) {
        // Matching is a case-sensitive substring test on the trimmed keyword: Ea matches East Mall
        // but not eastside. The placeholder is not in the source list, so filtered results never
        // include it, and a blank keyword lists all stores without it.
        val keyword = et.text.toString().trim()
        searchResult.clear()
        mOriginStoreList.forEach {
            if(it.name.contains(keyword)){
                searchResult.add(it)
            }
        }
        adapter.update(searchResult)
    }
}
