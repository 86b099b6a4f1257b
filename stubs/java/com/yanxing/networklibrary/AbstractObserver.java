// Stand-in for the unserved com.yanxing:networklibrary, written for this app: only the members it calls.
package com.yanxing.networklibrary;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.yanxing.networklibrary.model.BaseModel;
import com.yanxing.networklibrary.refresh.PullToRefresh;
import com.yanxing.networklibrary.util.ErrorCodeUtil;
import com.yanxing.networklibrary.util.LogUtil;
import com.yanxing.networklibrary.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** Observer of an enveloped response: success (status "1") goes to onCall, else the message is shown. */
public abstract class AbstractObserver<T extends BaseModel> implements Observer<T> {
    protected Context mContext;
    protected boolean mIsShowToast = true;
    protected String mMessage;
    protected PullToRefresh mPullToRefresh;
    protected FragmentManager mFragmentManager;

    public AbstractObserver(Context context) {
        mContext = context;
    }

    public AbstractObserver(Context context, boolean isShowToast) {
        this(context);
        mIsShowToast = isShowToast;
    }

    public AbstractObserver(Context context, PullToRefresh pullToRefresh) {
        this(context);
        mPullToRefresh = pullToRefresh;
    }

    public AbstractObserver(Context context, PullToRefresh pullToRefresh, boolean isShowToast) {
        this(context, pullToRefresh);
        mIsShowToast = isShowToast;
    }

    public AbstractObserver(Context context, FragmentManager fragmentManager) {
        this(context);
        mFragmentManager = fragmentManager;
    }

    public AbstractObserver(Context context, FragmentManager fragmentManager, boolean isShowToast) {
        this(context, fragmentManager);
        mIsShowToast = isShowToast;
    }

    public AbstractObserver(Context context, PullToRefresh pullToRefresh, FragmentManager fragmentManager, boolean isShowToast) {
        this(context, pullToRefresh, isShowToast);
        mFragmentManager = fragmentManager;
    }

    public abstract void onCall(T t);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        if (ErrorCodeUtil.isSuccess(t.getStatus())) {
            onCall(t);
        } else if (mIsShowToast) {
            ToastUtil.showToast(mContext, TextUtils.isEmpty(mMessage) ? t.getMessage() : mMessage);
        }
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.e("AbstractObserver", String.valueOf(e));
        finish();
        if (mIsShowToast) ToastUtil.showToast(mContext, ErrorCodeUtil.getException(e));
    }

    @Override
    public void onComplete() {
        finish();
    }

    private void finish() {
        if (mPullToRefresh != null) mPullToRefresh.refreshComplete();
        if (mFragmentManager != null) Transformer.dismissDialog(mFragmentManager);
    }
}
