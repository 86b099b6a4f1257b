// Stand-in for the unserved com.yanxing:baselibrary, written for this app: only the members it calls.
package com.yanxing.baselibrary.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

/** Base dialog: inflates the layout, binds its views (ButterKnife), then afterInstanceView. */
public abstract class BaseLibraryDialogFragment extends DialogFragment {
    protected abstract int getLayoutResID();

    protected abstract void afterInstanceView();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResID(), container, false);
        ButterKnife.bind(this, view);
        afterInstanceView();
        return view;
    }

    public void showToast(String msg) {
        if (msg != null && !msg.isEmpty() && getContext() != null) Toast.makeText(getContext().getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
