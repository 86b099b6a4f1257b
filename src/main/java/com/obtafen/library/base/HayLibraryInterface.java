/*
 * Contract for the library's shared services. Call init with a Context first, then query the
 * context, login string, image helper, database helper and user info.
 */
package com.obtafen.library.base;

import android.content.Context;

import com.obtafen.library.database.SQLHelperData;
import com.obtafen.library.tools.FrescoUtil;
import com.obtafen.library.tools.UserInfoUitl;

public interface HayLibraryInterface {
    void init(Context context);

    Context getContext();

    String getSafeUserInfo();

    FrescoUtil getFrecsoUtil();

    SQLHelperData getSqlHelper();

    UserInfoUitl getUserInfoUtil();
}
