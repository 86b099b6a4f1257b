/*
 * Hosts the staff member's works list and a publish button. A WorksFragment receives the current
 * user id as "staffId" and is added into the content container. Its hasWorks callback shows the
 * group only when option is true, and then shows the no-works image only if isHasWorks is false;
 * when option is false, the views stay unchanged. Tapping publishView opens PublishWorksActivity.
 */
package com.belvelio.module.show

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.Group

import com.belvelio.baselibrary.util.CommonUtil
import com.belvelio.baselibrary.util.IntentUtils
import com.belvelio.global.base.BaseXTSFfragment
import com.belvelio.global.helper.DataHelper
import com.belvelio.staff.R

class ShowFragment : BaseXTSFfragment() {
    override fun getLayoutResID(): Int {
        return com.belvelio.staff.R.layout.frag_show
    }

    override fun afterInstanceView() {
        WorksFragment().run {
            //传递作品带入员工id
            this.arguments = Bundle().apply {
                putInt("staffId", CommonUtil.parseInt(DataHelper.getUserId()))
            }
            add(this, R.id.content)
            // The callbacks reach this fragment's views through requireView, so they depend on the
            // fragment's view still existing when they arrive.
            setOnWorksListener(object : WorksFragment.OnWorksListener {
                override fun hasWorks(isHasWorks: Boolean, option: Boolean) {
                    if (option) {
                        this@ShowFragment.requireView().findViewById<Group>(com.belvelio.staff.R.id.group).visibility = View.VISIBLE
                        if (isHasWorks) {
                            this@ShowFragment.requireView().findViewById<ImageView>(com.belvelio.staff.R.id.noWorksTip).visibility = View.GONE
                        } else {
                            this@ShowFragment.requireView().findViewById<ImageView>(com.belvelio.staff.R.id.noWorksTip).visibility = View.VISIBLE
                        }
                    }
                }
            })
        }
        requireView().findViewById<View>(com.belvelio.staff.R.id.publishView).setOnClickListener {
            IntentUtils(activity).startActivity(PublishWorksActivity::class.java).start()
        }
    }
}
