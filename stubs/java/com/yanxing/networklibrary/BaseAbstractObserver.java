// Stand-in for the unserved com.yanxing:networklibrary, written for this app: only the members it calls.
package com.yanxing.networklibrary;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.yanxing.networklibrary.refresh.PullToRefresh;
import com.yanxing.networklibrary.util.ErrorCodeUtil;
import com.yanxing.networklibrary.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** Observer of a raw (non-enveloped) response: every value goes to onCall. */
public abstract class BaseAbstractObserver<T> implements Observer<T> {
    protected Context mContext;
    protected boolean mIsShowToast = true;
    protected PullToRefresh mPullToRefresh;
    protected FragmentManager mFragmentManager;

    public BaseAbstractObserver(Context context, FragmentManager fragmentManager) {
        mContext = context;
        mFragmentManager = fragmentManager;
    }

    public BaseAbstractObserver(Context context, PullToRefresh pullToRefresh) {
        mContext = context;
        mPullToRefresh = pullToRefresh;
    }

    public BaseAbstractObserver(Context context, PullToRefresh pullToRefresh, FragmentManager fragmentManager, boolean isShowToast) {
        this(context, pullToRefresh);
        mFragmentManager = fragmentManager;
        mIsShowToast = isShowToast;
    }

    public abstract void onCall(T t);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onCall(t);
    }

    @Override
    public void onError(Throwable e) {
        onComplete();
        if (mIsShowToast) ToastUtil.showToast(mContext, ErrorCodeUtil.getException(e));
    }

    @Override
    public void onComplete() {
        if (mPullToRefresh != null) mPullToRefresh.refreshComplete();
        if (mFragmentManager != null) Transformer.dismissDialog(mFragmentManager);
    }
}
