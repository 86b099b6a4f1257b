/*
 * Declares the contract between a screen with a company picker and the presenter that loads the
 * white-listed company tree and flattens or encodes it.
 */
package com.belvelio.module.performanceReport

import androidx.appcompat.app.AppCompatActivity

import com.belvelio.bean.WhiteListCompany
import com.example.android.architecture.blueprints.todoapp.BaseView
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.android.ActivityEvent

interface ReportContact{
    interface View: BaseView<Presenter>{
        fun initCompanyPop(bean: WhiteListCompany.DataBean?)
    }

    /**
     * getCompany delivers its result through View.initCompanyPop; the other methods return their
     * result directly from the DataBean tree passed in.
     */
    interface Presenter {
        fun getCompany(staffId: String, lifecycleProvider: LifecycleProvider<ActivityEvent>, activity: AppCompatActivity)
        fun dealPerformParam(bean: WhiteListCompany.DataBean): Array<StringBuilder>
        fun getStoreList(bean: WhiteListCompany.DataBean): ArrayList<WhiteListCompany.DataBean>
        fun getCompanyList(bean: WhiteListCompany.DataBean): ArrayList<WhiteListCompany.DataBean>
        fun getCompanyAndStoreList(bean: WhiteListCompany.DataBean): ArrayList<WhiteListCompany.DataBean>
    }
}
