/*
 * Supplies only the sign-help layout id and leaves the post-view hook empty.
 */
package com.belvelio.home.sign;

import com.belvelio.base.BaseActivity;
import com.obtafen.library.R;

public class SignHelpActivity extends BaseActivity {

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_sign_help;
    }

    @Override
    protected void afterInstanceView() {

    }
}
