package com.obtafen.base;

import android.app.Application;

import com.belvelio.dao.DaoMaster;
import com.belvelio.dao.DaoSession;
import com.belvelio.global.bean.UserLevel;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.belvelio.utils.AppUtil;
import com.obtafen.library.base.HayLibrary;
import com.obtafen.library.database.SQLHelperData;
import com.obtafen.tool.LocationInfoUtil;
import com.obtafen.tool.UserInfoUitl;
import com.obtafen.utils.FrescoUtil;
import com.obtafen.utils.ImageDownLoadManager;

/**
 * The older generation's Application. com.belvelio.MyApplication extends it, so both generations
 * share one running app object and one login: the program's login (DataHelper.setHttpToken) writes
 * the signed-in account into mUserInfo and the token here, and UserSp keeps its level in loginedUser.
 */
public class HayApp extends Application {

    private static HayApp mInstance;

    /** Time of the last withdraw request, against double taps. */
    public static long mLastTime;

    /** The signed-in staff member's fields, by the names of StaffAttrName. */
    public UserInfoUitl mUserInfo;

    /** The last located or picked city. */
    public LocationInfoUtil mLoctionInfo;

    /** The signed-in user's level. */
    public UserLevel loginedUser;

    private ImageDownLoadManager mImageLoader;

    /** Request token, "staffId_token". */
    private String mToken;

    /** Whether message notifications are shown. */
    private boolean mNotifityMsg = true;

    public static HayApp getInstance() {
        return mInstance;
    }

    private static FrescoUtil mFrescoUtil;

    private DaoSession mDaoSession;

    /** The older screens' image loader (their ImageType, their placeholders). */
    public static FrescoUtil getFrecsoUtil() {
        if (mFrescoUtil == null) {
            mFrescoUtil = new FrescoUtil(mInstance);
        }
        return mFrescoUtil;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        Fresco.initialize(this);
        getImageLoader(); // configures Universal-Image-Loader, which older adapters call directly
        HayLibrary.newInstance().init(this);
        mUserInfo = new UserInfoUitl(this);
        mLoctionInfo = new LocationInfoUtil(this);
    }

    public ImageDownLoadManager getImageLoader() {
        if (mImageLoader == null) {
            mImageLoader = new ImageDownLoadManager(this);
        }
        return mImageLoader;
    }

    /** The search history database (greenDAO). */
    public DaoSession getDaoSession() {
        if (mDaoSession == null) {
            mDaoSession = new DaoMaster(new DaoMaster.OpenHelper(this, "search_history.db").getWritableDb()).newSession();
        }
        return mDaoSession;
    }

    public SQLHelperData getSqlHelper() {
        return HayLibrary.newInstance().getSqlHelper();
    }

    public void setToken(String token) {
        mToken = token;
    }

    public String getToken() {
        return mToken;
    }

    public void setNotifityMsg(boolean notifityMsg) {
        mNotifityMsg = notifityMsg;
    }

    /**
     * Signs out through the program's own sign-out, then clears the older user file and the level.
     */
    public void exitLoginState() {
        AppUtil.exitLoginState();
        mUserInfo.deleteFile();
        mToken = null;
        loginedUser = null;
    }
}
