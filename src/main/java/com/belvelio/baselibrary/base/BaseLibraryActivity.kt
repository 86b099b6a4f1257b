/*
 * A base activity that pushes each lifecycle callback into a BehaviorSubject, so RxLifecycle
 * transformers can end subscriptions at a chosen or matching event. onCreate runs a fixed
 * sequence: it sets the content, styles the status bar and stores the fragment manager, then calls
 * initBackIcon and afterInstanceView in that order. Subclasses supply the layout and the
 * post-setup work. The loading-dialog helpers and toasts are shared utilities; the dialog helpers
 * depend on mFragmentManager, which is assigned only in onCreate.
 */
package com.belvelio.baselibrary.base

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.belvelio.baselibrary.util.StatusBarColorUtil
import com.belvelio.baselibrary.util.StatusBarUtil
import com.trello.rxlifecycle2.LifecycleProvider
import com.trello.rxlifecycle2.LifecycleTransformer
import com.trello.rxlifecycle2.RxLifecycle
import com.trello.rxlifecycle2.android.ActivityEvent
import com.trello.rxlifecycle2.android.RxLifecycleAndroid
import com.yanxing.networklibrary.dialog.LoadDialog
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

abstract class BaseLibraryActivity : AppCompatActivity(), LifecycleProvider<ActivityEvent> {
    lateinit var mFragmentManager: FragmentManager//加载框管理者
    /**
     * BehaviorSubject replays the latest event to new subscribers, so a stream bound partway
     * through the lifecycle still sees the current state.
     */
    private val lifecycleSubject: BehaviorSubject<ActivityEvent> = BehaviorSubject.create()

    val TAG: String = javaClass.name
    /**
     * Set this to false before super.onCreate runs to skip setContentView and getLayoutResID.
     */
    var isSetContentView: Boolean = true

    override fun lifecycle(): Observable<ActivityEvent> {
        return lifecycleSubject.hide()
    }

    /**
     * 描述：在指定的生命周期事件发生时自动解除绑定
     *
     * @param event 生命周期
     * @return bindUntilEvent
     */
    override fun <T> bindUntilEvent(event: ActivityEvent): LifecycleTransformer<T> {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    /**
     * 描述：按Activity生命周期自动解除绑定
     *
     * @return bindToLifecycle
     */
    override fun <T> bindToLifecycle(): LifecycleTransformer<T> {
        // Ends the stream at the event paired with the latest one: for example, CREATE ends at
        // DESTROY and RESUME ends at PAUSE.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Emitted after super.onCreate, so streams bound in afterInstanceView already see CREATE.
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        if(isSetContentView)
            setContentView(getLayoutResID())
        StatusBarUtil.setStatusBarDarkMode(true, this)
        StatusBarColorUtil.setStatusBarDarkIcon(this, true)//不同版本状态栏设置
        mFragmentManager = supportFragmentManager
        initBackIcon()



        afterInstanceView()
    }

    protected abstract fun getLayoutResID(): Int

    protected abstract fun afterInstanceView()


    open fun initBackIcon() {

    }





    /**
     * 显示加载框（对话框），已显示时则移除
     *
     * @param msg 加载框上的提示
     */
    fun showLoadingDialog(msg: String) {
        val transaction = mFragmentManager?.beginTransaction()
        val mDialog = mFragmentManager?.findFragmentByTag("com.yanxing.networklibrary.dialog.BaseDialog")
        // Works as a toggle: the tag marks the single LoadDialog, so a second call removes it
        // instead of stacking another. An empty msg leaves the dialog's arguments unset.
        if (mDialog != null) {
            // commit() throws IllegalStateException once state is saved, so this uses
            // commitAllowingStateLoss, as dismissing does.
            transaction?.remove(mDialog)?.commitAllowingStateLoss()
        } else {
            val loadDialog = LoadDialog()
            if (msg.isNotEmpty()) {
                val bundle = Bundle()
                bundle.putString("tip", msg)
                loadDialog.arguments = bundle
            }
            // DialogFragment.show(transaction, tag) adds the dialog and commits the transaction
            // itself.
            transaction?.let { loadDialog.show(it, "com.yanxing.networklibrary.dialog.BaseDialog") }
        }
    }


    /**
     * 取消加载框（对话框）
     *
     */
    fun dismissLoadingDialog() {
        val transaction = mFragmentManager?.beginTransaction()
        val mDialog = mFragmentManager?.findFragmentByTag("com.yanxing.networklibrary.dialog.BaseDialog")
        // If no dialog is found under the tag, there is nothing to remove and the call does
        // nothing.
        if (mDialog != null) {
            transaction?.remove(mDialog)?.commitAllowingStateLoss()
        }
    }





    open fun showToast(msg: String?) {
        // Null or empty messages are ignored, which also guarantees that msg!! below is non-null.
        if (TextUtils.isEmpty(msg)) return
        var toast: Toast = Toast.makeText(applicationContext, msg, Toast.LENGTH_SHORT)
        // Messages longer than 30 characters use LENGTH_LONG: 31 characters shows long, while
        // exactly 30 shows short.
        if (msg!!.length > 30) {
            toast = Toast.makeText(applicationContext, msg, Toast.LENGTH_LONG)
        }
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show()
    }

    override fun onStart() {
        super.onStart()
        lifecycleSubject.onNext(ActivityEvent.START)
    }

    override fun onResume() {
        super.onResume()
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    override fun onPause() {
        // Pause, stop and destroy are emitted before super, so bound streams end before the
        // framework tears the activity down.
        lifecycleSubject.onNext(ActivityEvent.PAUSE)
        super.onPause()
    }

    override fun onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop()
    }

    override fun onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY)
        super.onDestroy()
    }
}
