/*
 * Shows a staff member's profile header and links to their personal screens. Rank, company/store
 * text and mall score are read from DataHelper once, in afterInstanceView. The avatar and nickname
 * are read again on every resume, so changes saved on other screens appear on return. A
 * CenterFragment is placed into the bottombar container. Taps open the user info, comment, income
 * or QR code screens. The works tap is handed to a host-supplied OnWorksListener.
 */
package com.belvelio.module.mine

import android.app.Activity
import android.text.TextUtils
import android.view.View
import com.belvelio.baselibrary.util.CommonUtil
import com.belvelio.baselibrary.util.IntentUtils
import com.belvelio.global.base.BaseXTSFfragment
import com.belvelio.global.helper.DataHelper
import com.belvelio.global.helper.IconHelper
import com.belvelio.module.mine.comment.CommentActivity
import com.belvelio.staff.R
import kotlinx.android.synthetic.main.staff_activity_center.*

class StaffCenterFragment : BaseXTSFfragment(), View.OnClickListener {


    override fun afterInstanceView() {
        // The rank label is only overwritten when a rank exists, so the layout's own text stays
        // otherwise.
        if (!TextUtils.isEmpty(DataHelper.getRankName())){
            rankName.setText(DataHelper.getRankName())
        }
        var companyName =  if (TextUtils.isEmpty(DataHelper.getCompanyName())) "" else DataHelper.getCompanyName()
        var storeName =  if (TextUtils.isEmpty(DataHelper.getStoreName())) "" else DataHelper.getStoreName()
        // With no company, the store name is shown alone. Otherwise the two are joined by two
        // spaces. For example, company "" and store "A" give "A", while company "X" and store ""
        // give "X  ".
        this.companyName.setText(if(TextUtils.isEmpty(companyName)) storeName else companyName + "  " + storeName)
        score.setText(DataHelper.getMallScore())
        setOnclickListener()
        // Places a new CenterFragment into the bottombar container through the base class's add.
        add(CenterFragment(), R.id.bottombar)
    }

    override fun getLayoutResID(): Int {
        return R.layout.staff_activity_center
    }

    // Reloading here picks up an avatar or nickname edited in UserInfoActivity once that screen
    // closes. An empty nickname leaves the previous text in place.
    override fun onResume() {
        super.onResume()
        IconHelper.loadIcon(this, userHead)
        if (!TextUtils.isEmpty(DataHelper.getStaffNickName())){
            username.setText(DataHelper.getStaffNickName())
        }
    }

    private fun setOnclickListener() {
        comment.setOnClickListener(this)
        edit.setOnClickListener(this)
        myIncome.setOnClickListener(this)
        myWorks.setOnClickListener(this)
        userHead.setOnClickListener(this)
        myQrCodeLayout.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.edit ,R.id.userHead-> {
                IntentUtils(activity).startActivity(UserInfoActivity::class.java).start()
            }
            R.id.comment->{
                // Passes target type 1 and the current user's id as the target. The id is
                // converted to Int by CommonUtil.parseInt.
                IntentUtils(activity).startActivity(CommentActivity::class.java)
                        .putExtra("commentTargetType", 1)
                        .putExtra("commentTargetId", CommonUtil.parseInt(DataHelper.getUserId()))
                        .start()
            }
            R.id.myIncome ->{
                // The host activity is cast to Activity and opens the income screen with
                // DatePickPop.TYPE_MONTH.
                MyIncomeActivity.toMyInComeUI(activity as Activity,DatePickPop.TYPE_MONTH)
            }
            R.id.myQrCodeLayout ->{
                IntentUtils(activity).startActivity(MyQrcodeActivity::class.java).start()

            }
            R.id.myWorks -> {
                 // If no listener has been set, this tap does nothing.
                 mOnWorksListener?.showWorks()
            }
        }
    }
    private var mOnWorksListener:OnWorksListener?= null

    fun setOnWorksListener(onWorksListener: OnWorksListener){

        this.mOnWorksListener = onWorksListener
    }
    interface OnWorksListener{
        fun showWorks()
    }




}
