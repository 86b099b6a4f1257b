/*
 * Shows a popup for picking one entry from a tree of company (and optionally store) beans,
 * starting with a single row for the bean passed in. Tapping a row whose children should be
 * browsed replaces the shown list with that row plus its children, and marks it checked so it
 * renders as the current parent with a confirm button. Picking an entry posts the bean through
 * EventBusUtil, clears the search text and dismisses. Pressing enter in the search field filters a
 * flat list from the presenter by name, and emptying the field restores the root row.
 * mSearchResult is the list every handler rewrites, and index 0 is treated as the current parent.
 */
package com.belvelio.module.performanceReport

import android.app.Activity
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belvelio.base.CallBack
import com.belvelio.baselibrary.adapter.RecyclerViewAdapter
import com.belvelio.baselibrary.util.CommonUtil
import com.belvelio.baselibrary.util.EventBusUtil
import com.belvelio.baselibrary.view.BasePopupWindow
import com.belvelio.bean.WhiteListCompany
import com.belvelio.global.util.GViewHelper
import com.belvelio.staff.R

class CompanyPop : BasePopupWindow {
    /**
     * Clears the check flag on the first shown row so that bean is not bound as selected next
     * time. The size guard covers an empty list, which a search with no matches leaves.
     */
    override fun dismiss() {
        if (mSearchResult.size > 0) {
            mSearchResult[0].isCheck = false
        }
        super.dismiss()
    }

    private val presenter: ReportContact.Presenter
    val act: Activity
    private var checkBox: CheckBox? = null

    //本身的数据
    val mOriginalData: WhiteListCompany.DataBean
    /**
     * Set only by the second constructor. When true, store rows are shown and clickable and the
     * searchable list comes from getCompanyAndStoreList.
     */
    var mShowStore = false
        private set

    //展示的数据
    val mSearchResult = ArrayList<WhiteListCompany.DataBean>()

    //可供搜索的公司数据
    val mCompanyList = ArrayList<WhiteListCompany.DataBean>()

    /**
     * Both constructors assign every field before calling initUi, because initUi reads mShowStore,
     * mOriginalData and presenter.
     */
    constructor(act: Activity, checkBox: CheckBox, presenter: ReportContact.Presenter, data: WhiteListCompany.DataBean) {
        this.act = act
        this.checkBox = checkBox
        mOriginalData = data
        this.presenter = presenter
        initUi()
    }

    constructor(act: Activity, checkBox: CheckBox, presenter: ReportContact.Presenter, data: WhiteListCompany.DataBean, mShowStore: Boolean) {
        this.act = act
        this.checkBox = checkBox
        mOriginalData = data
        this.mShowStore = mShowStore
        this.presenter = presenter
        initUi()
    }

    private fun initUi() {
        // Lets the search field get the soft keyboard without the window resizing or moving the
        // popup.
        inputMethodMode = INPUT_METHOD_NEEDED
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
        initOnlyBg(act, R.layout.pop_select_company)
        val et = contentView.findViewById<EditText>(R.id.editText)
        val clearIcon = contentView.findViewById<ImageView>(R.id.iv_clear)
        if (mShowStore) {
            mCompanyList.addAll(presenter.getCompanyAndStoreList(mOriginalData))
        } else {
            mCompanyList.addAll(presenter.getCompanyList(mOriginalData))
        }
        mSearchResult.clear()
        mSearchResult.add(mOriginalData)
        val adapter: RecyclerViewAdapter<WhiteListCompany.DataBean> = object : RecyclerViewAdapter<WhiteListCompany.DataBean>(mSearchResult, R.layout.item_pop_company) {
            override fun onBindViewHolder(holder: MyViewHolder, i: Int) {
                super.onBindViewHolder(holder, i)
                val bean = mDataList[i]
                val name = holder.findViewById<TextView>(R.id.tv_name)
                val state = holder.findViewById<View>(R.id.radio_icon)
                val confirm = holder.findViewById<TextView>(R.id.tv_confirm)
                val arrow = holder.findViewById<View>(R.id.iv_next)
                val root = holder.findViewById<View>(R.id.item_root)
                // Store rows stay in the list but are hidden when stores are not offered.
                if ("store".equals(bean.identity) && !mShowStore) {
                    root.visibility = View.GONE
                } else {
                    root.visibility = View.VISIBLE
                }
                name.text = bean.name
                // A checked row is the drilled-into parent. Its own click is removed, and confirm
                // selects the parent itself unless stores are shown and the bean is not optional.
                if (bean.isCheck) {
                    holder.itemView.setOnClickListener(null)
                    name.setTextColor(act.resources.getColor(R.color.yellow_important))
                    state.visibility = View.VISIBLE
                    confirm.visibility = View.VISIBLE
                    arrow.visibility = View.GONE
                    if (mShowStore && !bean.isOptional) {
                        confirm.visibility = View.GONE
                    } else {
                        confirm.visibility = View.VISIBLE
                        confirm.setOnClickListener(object : View.OnClickListener {
                            override fun onClick(view: View?) {
                                EventBusUtil.getDefault().post(bean)
                                bean.isCheck = false
                                et.text.clear()
                                dismiss()
                            }
                        })
                    }
                } else {
                    name.setTextColor(act.resources.getColor(R.color.black_dark))
                    state.visibility = View.GONE
                    confirm.visibility = View.GONE
                    // A company row is browsed further if any direct child is a company. For
                    // example, children [store, company] give an arrow and drill-down, while
                    // children [store, store] drill down only when mShowStore is true and are
                    // otherwise picked directly.
                    if ("company" == bean.identity) {
                        var isChild = false
                        if (!CommonUtil.isEmpty(bean.children)) {
                            for (bean1 in bean.children) {
                                if ("company" == bean1.identity) {
                                    isChild = true
                                }
                            }
                        }
                        if (isChild) {
                            arrow.visibility = View.VISIBLE
                            holder.itemView.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(view: View?) {
                                    val list = ArrayList<WhiteListCompany.DataBean>()
                                    // Drill-down unchecks the old parent and marks this bean, so
                                    // the list becomes [bean, child1, child2, …] and only the new
                                    // head shows as checked.
                                    mSearchResult[0].isCheck = false
                                    bean.isCheck = true
                                    list.add(bean)
                                    list.addAll(bean.children)
                                    mSearchResult.clear()
                                    mSearchResult.addAll(list)
                                    // Unqualified here, so this is the adapter's own update.
                                    update(mSearchResult)
                                }
                            })
                        } else {
                            if (mShowStore) {
                                if (CommonUtil.isEmpty(bean.children)) {
                                    arrow.visibility = View.GONE
                                    holder.itemView.setOnClickListener(object : View.OnClickListener {
                                        override fun onClick(view: View?) {
                                            // Clearing the text fires afterTextChanged, which
                                            // resets the list to the root before dismiss runs.
                                            // dismiss then unchecks the root.
                                            mSearchResult[0].isCheck = false
                                            EventBusUtil.getDefault().post(bean)
                                            et.text.clear()
                                            dismiss()
                                        }
                                    })
                                } else {
                                    arrow.visibility = View.VISIBLE
                                    holder.itemView.setOnClickListener(object : View.OnClickListener {
                                        override fun onClick(view: View?) {
                                            val list = ArrayList<WhiteListCompany.DataBean>()
                                            mSearchResult[0].isCheck = false
                                            bean.isCheck = true
                                            list.add(bean)
                                            list.addAll(bean.children)
                                            mSearchResult.clear()
                                            mSearchResult.addAll(list)
                                            update(mSearchResult)
                                        }
                                    })
                                }
                            } else {
                                arrow.visibility = View.GONE
                                holder.itemView.setOnClickListener(object : View.OnClickListener {
                                    override fun onClick(view: View?) {
                                        mSearchResult[0].isCheck = false
                                        EventBusUtil.getDefault().post(bean)
                                        et.text.clear()
                                        dismiss()
                                    }
                                })
                            }
                        }
                    } else {
                        // Non-company rows get a click listener only when stores are selectable.
                        arrow.visibility = View.GONE
                        if (mShowStore) {
                            holder.itemView.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(view: View?) {
                                    mSearchResult[0].isCheck = false
                                    EventBusUtil.getDefault().post(bean)
                                    et.text.clear()
                                    dismiss()
                                }
                            })
                        }
                    }
                }
            }
        }
        // Enter runs a case-sensitive substring match of the untrimmed text over mCompanyList, so
        // "Shop" matches "Shop A" but not "shop a". Text that is blank after trimming is ignored.
        // Every bean is unchecked first so no result shows a confirm button.
        GViewHelper.addEnterListener(et, object : CallBack<Any> {
            override fun CallBack(obj: Any) {
                if (TextUtils.isEmpty(et.text.toString().trim())) {
                    return
                }
                mSearchResult.clear()
                for (bean in mCompanyList) {
                    bean.isCheck = false
                    if (bean.name.contains(et.text.toString())) {
                        mSearchResult.add(bean)
                    }
                }
                adapter.update(mSearchResult)
            }
        })
        // Starts hidden, and onTextChanged shows it only while the field has text.
        clearIcon.visibility = View.GONE
        clearIcon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                et.text.clear()
            }
        })
        et.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // An empty field restores the single root row. This happens via the clear icon and
                // after every pick, since those paths clear the text.
                if (editable.toString().length == 0) {
                    mSearchResult.clear()
                    mSearchResult.add(mOriginalData)
                    adapter.update(mSearchResult)
                }
            }

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
                if (charSequence!!.length > 0) {
                    clearIcon.visibility = View.VISIBLE
                } else {
                    clearIcon.visibility = View.GONE
                }
            }
        })
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.mRecyclerView)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(act)
        // Unchecks the checkbox handed to the constructor each time the popup closes, keeping it
        // in step with the popup.
        if (checkBox != null) {
            setOnDismissListener(object : PopupWindow.OnDismissListener {
                override fun onDismiss() {
                    if (checkBox == null) {
                        throw NullPointerException()
                    }
                    checkBox!!.isChecked = false
                }
            })
        }
    }
}
