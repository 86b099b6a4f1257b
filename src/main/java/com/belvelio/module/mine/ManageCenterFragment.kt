/*
 * Builds the profile header (rank, company and store line, score, avatar and nickname) from values
 * returned by DataHelper. It also embeds CenterFragment into R.id.content as the panel below the
 * header. Rank, company line and score are set once in afterInstanceView, while the avatar and
 * nickname are reloaded in every onResume. The edit button and the avatar open UserInfoActivity,
 * and the QR code row opens MyQrcodeActivity. The permission callback opens the same QR screen
 * when its request code matches REQUEST.
 */
package com.belvelio.module.mine

import android.content.pm.PackageManager
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.belvelio.baselibrary.util.IntentUtils
import com.belvelio.global.base.BaseXTSFfragment
import com.belvelio.global.helper.DataHelper
import com.belvelio.global.helper.IconHelper
import com.belvelio.staff.R

/**
 * 个人中心
 */
class ManageCenterFragment : BaseXTSFfragment(), View.OnClickListener {
    private val REQUEST = 1

    override fun afterInstanceView() {
        // When DataHelper returns null or empty, the rank view keeps whatever text the layout gave
        // it.
        if (!TextUtils.isEmpty(DataHelper.getRankName())) {
            (requireView().findViewById<View>(R.id.rankName) as TextView).text = DataHelper.getRankName()
        }
        var companyName = DataHelper.getCompanyName()
        var storeName = DataHelper.getStoreName()
        // Null values become empty strings, so the concatenation below never prints "null". For
        // example, company "A" and store "B" give "A  B", an empty company gives just "B", and
        // both empty give an empty line.
        if (TextUtils.isEmpty(companyName)) companyName = ""
        if (TextUtils.isEmpty(storeName)) storeName = ""
        (requireView().findViewById<View>(R.id.companyName) as TextView).text = if (TextUtils.isEmpty(companyName)) storeName else companyName + "  " + storeName
        (requireView().findViewById<View>(R.id.score) as TextView).text = DataHelper.getMallScore()
        //显示面板
        add(CenterFragment(), R.id.content)
        setOnclickListener()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for any other request code are ignored. The QR screen opens only when the first
        // result is granted, and an empty result array does nothing.
        if (requestCode != REQUEST) return
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) IntentUtils(activity).startActivity(MyQrcodeActivity::class.java).start()
    }

    override fun onResume() {
        // The avatar is loaded here rather than at setup, so it is reloaded each time the fragment
        // resumes. An empty nickname leaves the view's previous text in place.
        super.onResume()
        //设置头像
        IconHelper.loadIcon(this, requireView().findViewById<View>(R.id.userHead) as ImageView)
        if (!TextUtils.isEmpty(DataHelper.getStaffNickName())) {
            (requireView().findViewById<View>(R.id.username) as TextView).text = DataHelper.getStaffNickName()
        }
    }

    private fun setOnclickListener() {
        requireView().findViewById<View>(R.id.edit).setOnClickListener(this)
        requireView().findViewById<View>(R.id.userHead).setOnClickListener(this)
        requireView().findViewById<View>(R.id.myQrCodeLayout).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The edit button and the avatar share one branch and open the same screen.
            R.id.edit, R.id.userHead -> //编辑个人信息
                IntentUtils(activity).startActivity(UserInfoActivity::class.java).start()
            R.id.myQrCodeLayout -> //查看二维码
                IntentUtils(activity).startActivity(MyQrcodeActivity::class.java).start()
        }
    }

    override fun getLayoutResID(): Int {
        return R.layout.frag_center_new
    }
}
