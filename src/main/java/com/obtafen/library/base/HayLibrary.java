/*
 * Process-wide holder of shared services: after init receives a Context, it hands out that
 * context, a login string from preferences, a shared FrescoUtil and a database helper named per
 * staff member. Call newInstance first, then init, because every getter except getContext relies
 * on the context or user info set there.
 */
package com.obtafen.library.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.obtafen.library.R;
import com.obtafen.library.attr.account.StaffAttrName;
import com.obtafen.library.database.DBConfig;
import com.obtafen.library.database.SQLHelperData;
import com.obtafen.library.tools.FrescoUtil;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.UserInfoUitl;

public class HayLibrary implements HayLibraryInterface {
    /**
     * Static, so the context set by init is shared by all callers.
     */
    public static Context mContext;
    private static FrescoUtil mFrescoUtil;
    private static SQLHelperData mSqlHelper;
    public static HayLibraryInterface mHayLibraryInterface = null;

    public UserInfoUitl mUserInfo;

    private HayLibrary() {

    }

    /**
     * Double-checked creation: the outer test skips locking once built, and the inner test stops
     * two threads that both passed it from each creating an instance.
     */
    public static HayLibraryInterface newInstance() {
        if (mHayLibraryInterface == null) {
            synchronized (HayLibrary.class) {
                if (mHayLibraryInterface == null) {
                    mHayLibraryInterface = new HayLibrary();
                }
            }
        }
        return mHayLibraryInterface;
    }

    @Override
    public void init(Context context) {
        mContext = context;
        mUserInfo = new UserInfoUitl(mContext);
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public String getSafeUserInfo() {
        SharedPreferences preferences = mContext.getSharedPreferences("userSafeInfo", Context.MODE_PRIVATE);
        String userId = preferences.getString("userId", "");
        String token = preferences.getString("token", "");
        // For example, userId "42" and token "abc" give "42_abc"; with neither stored the result
        // is "_".
        return userId + "_" + token;
    }

    @Override
    public FrescoUtil getFrecsoUtil() {
        if (mFrescoUtil == null) {
            synchronized (FrescoUtil.class) {
                if (mFrescoUtil == null) {
                    mFrescoUtil = new FrescoUtil(mContext);
                }
            }
        }
        return mFrescoUtil;
    }

    @Override
    public SQLHelperData getSqlHelper() {
        // The helper is built once and reused, so later changes to the staff id or stored version
        // do not affect it.
        if (mSqlHelper == null) {
            // Gives each staff member a separate database: DB_NAME followed by the stored staff
            // id.
            String dbName = DBConfig.DB_NAME + mUserInfo.getUserInfoValue(StaffAttrName.staffId);
            // The version is stored as text; a non-numeric value makes parseInt throw
            // NumberFormatException.
            int version = Integer.parseInt(PreferUtil.getString(R.string.database_version));
            mSqlHelper = new SQLHelperData(mContext, dbName, null, version);
        }
        return mSqlHelper;
    }

    @Override
    public UserInfoUitl getUserInfoUtil() {
        return mUserInfo;
    }


}
