// Stand-in for the unserved com.yanxing:baselibrary, written for this app: only the members it calls.
package com.yanxing.baselibrary.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/** Base activity: sets the layout, binds its views (ButterKnife), then afterInstanceView; a lifecycle for requests; toasts and a loading dialog. */
public abstract class BaseLibraryActivity extends AppCompatActivity implements LifecycleProvider<ActivityEvent> {
    /** Log tag: the screen's class name. */
    protected final String TAG = getClass().getSimpleName();
    protected FragmentManager mFragmentManager;
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    protected abstract int getLayoutResID();

    protected abstract void afterInstanceView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        setContentView(getLayoutResID());
        ButterKnife.bind(this);
        mFragmentManager = getSupportFragmentManager();
        afterInstanceView();
    }

    public void showToast(String msg) {
        if (!TextUtils.isEmpty(msg)) Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void showLoadingDialog() {
        com.yanxing.baselibrary.view.LoadDialog.toggle(mFragmentManager);
    }

    public void dismissLoadingDialog() {
        com.yanxing.baselibrary.view.LoadDialog.dismiss(mFragmentManager);
    }

    @NonNull
    @Override
    public Observable<ActivityEvent> lifecycle() {
        return lifecycleSubject.hide();
    }

    @NonNull
    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @NonNull
    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
    }
}
