package com.belvelio.baselibrary.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Fragment 基类，对应 BaseLibraryActivity：加载 getLayoutResID() 布局，视图建好后调 afterInstanceView()；
 * 作为 LifecycleProvider 让网络请求随 Fragment 生命周期解除订阅（与 Activity 同一套事件：调用方把 Fragment
 * 当作 LifecycleProvider<ActivityEvent> 传给 Presenter）；提供 showToast。
 */
public abstract class BaseFragment extends Fragment implements LifecycleProvider<ActivityEvent> {

    /**
     * 本 Fragment 的子 FragmentManager（加载框等对话框用），afterInstanceView 之前赋值
     */
    protected FragmentManager mFragmentManager;

    /**
     * BehaviorSubject 会把最近一次事件发给新的订阅者，绑定时就知道当前处在哪个阶段
     */
    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();

    protected abstract int getLayoutResID();

    protected abstract void afterInstanceView();

    @NonNull
    @Override
    public Observable<ActivityEvent> lifecycle() {
        return lifecycleSubject.hide();
    }

    /**
     * 在指定的生命周期事件发生时自动解除绑定
     */
    @NonNull
    @Override
    public <T> LifecycleTransformer<T> bindUntilEvent(@NonNull ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    /**
     * 按 Fragment 生命周期自动解除绑定：在 RESUME 之后订阅的到 PAUSE 解除，在 CREATE 之后订阅的到 DESTROY 解除，依此类推
     */
    @NonNull
    @Override
    public <T> LifecycleTransformer<T> bindToLifecycle() {
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(ActivityEvent.CREATE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutResID(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mFragmentManager = getChildFragmentManager();
        // 此时 getView()/requireView() 已可用
        afterInstanceView();
    }

    @Override
    public void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    // 结束类事件在 super 之前发出，开始类事件在 super 之后发出，与 BaseLibraryActivity 一致
    @Override
    public void onPause() {
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * 居中显示提示；null 或空串不显示，超过 30 个字用长时间显示；未依附 Activity 时不显示
     */
    public void showToast(String msg) {
        Context context = getContext();
        if (TextUtils.isEmpty(msg) || context == null) {
            return;
        }
        int duration = msg.length() > 30 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        Toast toast = Toast.makeText(context.getApplicationContext(), msg, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
