/*
 * Hosts a CommentFragment in fragmentContainer and passes it the comment target type and id taken
 * from the launching intent.
 */
package com.belvelio.module.mine.comment

import android.os.Bundle

import com.belvelio.global.base.BaseActivity
import com.belvelio.staff.R

class CommentActivity :BaseActivity(){
    override fun afterInstanceView() {
        val fragment = CommentFragment()
        val bundle = Bundle()
        bundle.putInt("commentTargetType",intent.getIntExtra("commentTargetType",0))
        // A missing id becomes -1, which makes the fragment skip loading; a missing type becomes
        // 0, never -1.
        bundle.putInt("commentTargetId",intent.getIntExtra("commentTargetId",-1))
        fragment.arguments = bundle
        add(fragment,R.id.fragmentContainer)
    }

    override fun getLayoutResID(): Int {
        return R.layout.activity_comment
    }
}
