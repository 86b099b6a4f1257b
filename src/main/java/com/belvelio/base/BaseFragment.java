/*
 * Empty app-level base for fragments; all behavior comes from BaseLibraryFragment.
 */
package com.belvelio.base;

import com.yanxing.baselibrary.base.BaseLibraryFragment;

public abstract class BaseFragment extends BaseLibraryFragment {

}
