/*
 * Shows the logged-in staff member's icon and nickname, plus a QR code. The code encodes a fixed
 * prefix followed by the bound mobile number taken from the login data.
 */
package com.belvelio.module.mine

import com.belvelio.global.base.BaseActivity
import com.belvelio.global.helper.DataHelper
import com.belvelio.global.helper.IconHelper
import com.belvelio.staff.R
import com.yzq.zxinglibrary.encode.CodeCreator

import kotlinx.android.synthetic.main.activity_myqrcode.*

class MyQrcodeActivity : BaseActivity() {
    override fun getLayoutResID(): Int = R.layout.activity_myqrcode

    override fun afterInstanceView() {
        initView()
    }

    private fun  initView() {
        IconHelper.loadIcon(this, icon)
        staffName.text = DataHelper.getStaffNickName()
        // Posting defers the work until the view has been laid out, so measuredWidth holds the
        // real width used for both bitmap dimensions.
        qrCode.post(object : Runnable {
            override fun run() {
                // Square QR code sized to the measured view width
                val width = qrCode.measuredWidth
                qrCode.layoutParams.height = width
                qrCode.setImageBitmap(
                    CodeCreator.createQRCode(
                        "DMQR01://" + DataHelper.login?.getData()?.accountDto?.boundMobile, width,
                        width, null
                    )
                )
            }
        })

    }
}
