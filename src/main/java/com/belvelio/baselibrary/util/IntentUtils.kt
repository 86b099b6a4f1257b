/*
 * Builds and fires an Intent through a fluent chain, e.g.
 * IntentUtils(act).startActivity(Detail::class.java).putExtra("id", 3).start(). Each constructor
 * fills only one of act and context. start and startForResult launch through whichever is set.
 * Setting the target class and extras only changes mIntent, so they must come before start.
 */
package com.belvelio.baselibrary.util

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.fragment.app.FragmentActivity

import java.io.Serializable

/*Intent封装*/
class IntentUtils {
    private var act: Activity? = null
    private var context: Context? = null
    /**
     * There is one Intent per instance, so reusing an instance after start keeps the same class,
     * extras and any added flags.
     */
    private var mIntent: Intent

    constructor(act: Activity?) {
        this.act = act
        this.context = null
        mIntent = Intent()
    }

    constructor(activity: FragmentActivity?) {
        this.act = activity
        this.context = null
        mIntent = Intent()
    }

    constructor(context: Context?) {
        this.context = context
        act = null
        mIntent = Intent()
    }

    //启动指定Activity
    fun startActivity(cls: Class<*>): IntentUtils {
        if (act != null) {
            mIntent.setClass(act!!, cls)
        }
        if (this.context != null) {
            mIntent.setClass(this.context!!, cls)
        }
        return this
    }

    //携带Extra数据 String
    fun putExtra(key: String, value: String?): IntentUtils {
        mIntent.putExtra(key, value)
        return this
    }

    //携带Extra数据 Boolean
    fun putExtra(key: String, value: Boolean): IntentUtils {
        mIntent.putExtra(key, value)
        return this
    }

    //携带Extra数据 int
    fun putExtra(key: String, value: Int): IntentUtils {
        mIntent.putExtra(key, value)
        return this
    }

    //携带Extra数据 ArrayList<String>
    fun putStringArrayListExtra(key: String, value: ArrayList<String>): IntentUtils {
        mIntent.putStringArrayListExtra(key, value)
        return this
    }

    fun putSerializableExtra(key: String, value: Serializable): IntentUtils {
        mIntent.putExtra(key, value)
        return this
    }

    //启动Activity
    fun start(): IntentUtils {
        if (act != null) { //启动Activity
            act!!.startActivity(mIntent)
        }
        if (this.context != null) {
            // A context that is no activity (a receiver's, the application) needs a new task.
            if (this.context !is Activity) mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            this.context!!.startActivity(mIntent)
        }
        return this
    }

    //启动Activity并请求返回数据
    fun startForResult(requestCode: Int) { //启动Activity
        if (act != null) {
            act!!.startActivityForResult(mIntent, requestCode)
        }
    }
}
