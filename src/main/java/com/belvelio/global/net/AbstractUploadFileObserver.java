/*
 * Handles upload responses like the token observer, but treats only the exact status "0" as
 * success and has no failure hook. It also reads the logout listener from MyRetrofitManage instead
 * of RetrofitManageHelp.
 */
package com.belvelio.global.net;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.yanxing.networklibrary.AbstractObserver;
import com.yanxing.networklibrary.model.BaseModel;
import com.yanxing.networklibrary.util.ToastUtil;

public abstract class AbstractUploadFileObserver<T extends BaseModel> extends AbstractObserver<T>  {
    protected AbstractUploadFileObserver(Context context, FragmentManager fragmentManager) {
        super(context, fragmentManager);
    }

    @Override
    public void onNext(T t) {
        // Success here is the exact string "0", not the ErrorCodeUtil rule used by the token
        // observer.
        if (String.valueOf(0).equals(t.getStatus())) {
            onCall(t);
        } else {
            if (mIsShowToast) {
                if (TextUtils.isEmpty(mMessage)) {
                    ToastUtil.showToast(mContext, TextUtils.isEmpty(t.getMessage()) ? "" : t.getMessage());
                } else {
                    ToastUtil.showToast(mContext, mMessage);
                }
            }
            if (t.getStatus().equals(String.valueOf(2)) || t.getStatus().equals(String.valueOf(3))) {
                // This is MyRetrofitManage.mOnObserverNext, a separate field from the
                // RetrofitManageHelp one that RetrofitManageHelp.init fills.
                if (MyRetrofitManage.mOnObserverNext != null) {
                    MyRetrofitManage.mOnObserverNext.tokenOut();
                }
            }
        }
    }
}
