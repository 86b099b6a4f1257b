/*
 * Fetches a staff member's white-listed company tree for the view and offers recursive walks over
 * that tree. Each public tree method calls a private overload with a null accumulator. That
 * overload creates the result once and passes it down the recursion, so every level appends to the
 * same object. Children are visited in list order, so in the company and all-node lists a parent
 * comes before its descendants.
 */
package com.belvelio.module.performanceReport

import android.text.TextUtils

import androidx.appcompat.app.AppCompatActivity

import com.belvelio.baselibrary.util.CommonUtil
import com.belvelio.bean.WhiteListCompany
import com.belvelio.global.net.AbstractTokenObserver
import com.belvelio.global.net.RetrofitManageHelp
import com.belvelio.net.api.ServiceAPI
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent
import com.yanxing.networklibrary.Transformer

class ReportPresenter(val reportView: ReportContact.View): ReportContact.Presenter{

    /**
     * Registering itself here means the view has a presenter only once this constructor has run.
     */
    init {
        reportView.presenter = this
    }
    override fun getCompany(
        staffId: String,
        lifecycleProvider: LifecycleProvider<ActivityEvent>,
        activity: AppCompatActivity
    ) {
        // The request is bound to lifecycleProvider and is given the activity's fragment manager
        // for progress display. On success only the data part of the response reaches the view,
        // and that part is nullable.
        RetrofitManageHelp.getAPI(ServiceAPI::class.java).getWhiteListCompany(staffId).compose(
            Transformer<WhiteListCompany>().iOMainHasProgress(lifecycleProvider, activity.supportFragmentManager)
        ).subscribe(object : AbstractTokenObserver<WhiteListCompany>(activity, activity.supportFragmentManager) {
            override fun onCall(bean: WhiteListCompany) {
                reportView.initCompanyPop(bean.data)
            }
        })
    }

    override fun dealPerformParam(bean: WhiteListCompany.DataBean): Array<StringBuilder> {
        return dealPerformParam(bean,null)
    }

    /**
     * 获取要上传的变量
     */
    private fun dealPerformParam(
        bean: WhiteListCompany.DataBean,
        arr: Array<StringBuilder>?
    ): Array<StringBuilder> {
        // Index 0 collects ids of company leaves and of optional parents, and index 1 collects
        // cIds of every other leaf; the first value in each builder gets no leading comma.
        // Example: a non-optional root with leaf company id 3, leaf store cId 7 and optional
        // parent id 5 gives ["3,5", "7"].
        val sb = arr ?: Array(2) { StringBuilder() }
        if(CommonUtil.isEmpty(bean.children)){
            if("company".equals(bean.identity)){
                if(TextUtils.isEmpty(sb[0].toString())){
                    sb[0].append(bean.id.toString())
                }else{
                    sb[0].append(",").append(bean.id.toString())
                }
            } else{
                if(TextUtils.isEmpty(sb[1].toString())){
                    sb[1].append(bean.getcId().toString())
                } else{
                    sb[1].append(",").append(bean.getcId().toString())
                }
            }
        }else{
            // An optional parent is sent as its own id and its children are not visited, so none
            // of its descendants appear.
            if(bean.isOptional){
                if(TextUtils.isEmpty(sb[0].toString())){
                    sb[0].append(bean.id.toString())
                }else{
                    sb[0].append(",").append(bean.id.toString())
                }
            }else{
                for(b in bean.children){
                    dealPerformParam(b,sb)
                }
            }
        }
        return sb
    }

    override fun getStoreList(bean: WhiteListCompany.DataBean): ArrayList<WhiteListCompany.DataBean> {
        return getStoreList(bean,null)
    }

    /**
     * 获取所有的门店
     */
    private fun getStoreList(bean: WhiteListCompany.DataBean, list: ArrayList<WhiteListCompany.DataBean>?): ArrayList<WhiteListCompany.DataBean> {
        // Only childless nodes with identity store are kept; a store that has children is only
        // searched below.
        val list = list ?: ArrayList<WhiteListCompany.DataBean>()
        if(CommonUtil.isEmpty(bean.children)){
            if("store".equals(bean.identity)){
                list.add(bean)
            }
        }else{
            for(x in bean.children){
                getStoreList(x,list)
            }
        }
        return list
    }

    override fun getCompanyList(bean: WhiteListCompany.DataBean): ArrayList<WhiteListCompany.DataBean> {
        return getCompanyList(bean,null)
    }

    /**
     * 获取所有公司
     */
    private fun getCompanyList(bean: WhiteListCompany.DataBean, list: ArrayList<WhiteListCompany.DataBean>?): ArrayList<WhiteListCompany.DataBean> {
        val list = list ?: ArrayList<WhiteListCompany.DataBean>()
        // A non-company root yields an empty list, and a non-company child is skipped with its
        // whole subtree, even if companies sit beneath it.
        if("company".equals(bean.identity)){
            if(CommonUtil.isEmpty(bean.children)){
                list.add(bean)
            }else{
                list.add(bean)
                for(x in bean.children){
                    if("company".equals(x.identity)){
                        getCompanyList(x,list)
                    }
                }
            }
        }
        return list
    }

    override fun getCompanyAndStoreList(bean: WhiteListCompany.DataBean): ArrayList<WhiteListCompany.DataBean> {
        return getCompanyAndStoreList(bean,null)
    }

    /**
     * 获取所有节点
     */
    private fun getCompanyAndStoreList(bean: WhiteListCompany.DataBean, list: ArrayList<WhiteListCompany.DataBean>?): ArrayList<WhiteListCompany.DataBean> {
        // Every node is added before its children, giving a pre-order list of the whole tree
        // including the root.
        val list = list ?: ArrayList<WhiteListCompany.DataBean>()
        if(CommonUtil.isEmpty(bean.children)){
            list.add(bean)
        }else{
            list.add(bean)
            for(x in bean.children){
                getCompanyAndStoreList(x,list)
            }
        }
        return list
    }
}
