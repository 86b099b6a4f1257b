// Stand-in for the unserved com.yanxing:networklibrary, written for this app: only the members it calls.
package com.yanxing.networklibrary;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.yanxing.networklibrary.dialog.LoadDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/** Runs a request on the io scheduler, delivers on the main thread, bound to the caller's lifecycle. */
public class Transformer<T> {
    public static final String DIALOG_TAG = "com.yanxing.networklibrary.dialog.BaseDialog";

    public ObservableTransformer<T, T> iOMainNoProgress() {
        return iOMainNoProgress(null);
    }

    public ObservableTransformer<T, T> iOMainNoProgress(final Object lifecycle) {
        return iOMainHasProgress(lifecycle, null, null);
    }

    public ObservableTransformer<T, T> iOMainHasProgress(Object lifecycle, FragmentManager fragmentManager) {
        return iOMainHasProgress(lifecycle, fragmentManager, null);
    }

    @SuppressWarnings("unchecked")
    public ObservableTransformer<T, T> iOMainHasProgress(final Object lifecycle, final FragmentManager fragmentManager, final String tip) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                Observable<T> o = upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                if (fragmentManager != null) {
                    o = o.doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable d) {
                            showDialog(fragmentManager, tip);
                        }
                    }).subscribeOn(AndroidSchedulers.mainThread()).doFinally(new Action() {
                        @Override
                        public void run() {
                            dismissDialog(fragmentManager);
                        }
                    });
                }
                if (lifecycle instanceof LifecycleProvider) {
                    o = o.compose(((LifecycleProvider<?>) lifecycle).<T>bindToLifecycle());
                }
                return o;
            }
        };
    }

    static void showDialog(FragmentManager fm, String tip) {
        if (fm.isStateSaved() || fm.findFragmentByTag(DIALOG_TAG) != null) return;
        LoadDialog dialog = new LoadDialog();
        if (tip != null) {
            Bundle bundle = new Bundle();
            bundle.putString("tip", tip);
            dialog.setArguments(bundle);
        }
        dialog.show(fm, DIALOG_TAG);
    }

    static void dismissDialog(FragmentManager fm) {
        Fragment dialog = fm.findFragmentByTag(DIALOG_TAG);
        if (dialog != null) fm.beginTransaction().remove(dialog).commitAllowingStateLoss();
    }
}
