package com.belvelio.baselibrary.base;

import androidx.fragment.app.FragmentActivity;

/**
 * 以 FragmentActivity 为基础的 Activity 基类（BaseByFragmentActivity 继承它）
 */
public abstract class BaseFragmentActivity extends FragmentActivity {
}
