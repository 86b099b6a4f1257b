/*
 * Extends the network library's observer so that each response is split on its status. Success
 * goes to onCall. Any other status goes to the onStatus0 hook and an optional toast, and for
 * status 2 or 3 it also goes to the tokenOut listener registered through RetrofitManageHelp.init.
 * The constructors only pass their arguments to the parent, which supplies mContext, mMessage and
 * mIsShowToast.
 */
package com.belvelio.global.net;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.yanxing.networklibrary.AbstractObserver;
import com.yanxing.networklibrary.model.BaseModel;
import com.yanxing.networklibrary.refresh.PullToRefresh;
import com.yanxing.networklibrary.util.ErrorCodeUtil;
import com.yanxing.networklibrary.util.ToastUtil;

public abstract class AbstractTokenObserver<T extends BaseModel> extends AbstractObserver<T> {
    protected AbstractTokenObserver(Context context) {
        super(context);
    }

    protected AbstractTokenObserver(Context context, boolean isShowToast) {
        super(context, isShowToast);
    }

    protected AbstractTokenObserver(Context context, PullToRefresh pullToRefresh) {
        super(context, pullToRefresh);
    }

    protected AbstractTokenObserver(Context context, PullToRefresh pullToRefresh, boolean mIsShowToast) {
        super(context, pullToRefresh, mIsShowToast);
    }

    protected AbstractTokenObserver(Context context, FragmentManager fragmentManager) {
        super(context, fragmentManager);
    }

    protected AbstractTokenObserver(Context context, FragmentManager fragmentManager, boolean isShowToast) {
        super(context, fragmentManager, isShowToast);
    }

    public AbstractTokenObserver(Context context, PullToRefresh pullToRefresh, FragmentManager fragmentManager, boolean isShowToast) {
        super(context, pullToRefresh, fragmentManager, isShowToast);
    }

    @Override
    public void onNext(T t) {
        // ErrorCodeUtil decides which status strings count as success.
        if (ErrorCodeUtil.isSuccess(t.getStatus())) {
            onCall(t);
        } else {
            // Runs before the toast and the logout callback, so a subclass sees the failed model
            // first.
            onStatus0(t);
            if (mIsShowToast) {
                // A preset mMessage takes priority over the server's message; an empty server
                // message gives an empty toast.
                if (TextUtils.isEmpty(mMessage)) {
                    ToastUtil.showToast(mContext, TextUtils.isEmpty(t.getMessage()) ? "" : t.getMessage());
                } else {
                    ToastUtil.showToast(mContext, mMessage);
                }
            }
            // Statuses 2 and 3 trigger the same tokenOut, which is called only when a listener has
            // been registered.
            if (t.getStatus().equals(String.valueOf(2))) {
                if (RetrofitManageHelp.mOnObserverNext != null) {
                    RetrofitManageHelp.mOnObserverNext.tokenOut();
                }
            } else if (t.getStatus().equals(String.valueOf(3))) {
                if (RetrofitManageHelp.mOnObserverNext != null) {
                    RetrofitManageHelp.mOnObserverNext.tokenOut();
                }
            }
        }
    }

    /**
     * Does nothing by default; subclasses override it to react to non-success responses.
     */
    public void onStatus0(T t) {
    }
}
