/*
 * Signs in through Session as the manager and checks that the older HayApp is the Robolectric
 * application and shows the same login: staff id, store id, the token held by DataHelper, and the
 * store-manager level. exitLoginState then clears both the older user file and DataHelper's login.
 */
package com.belvelio.staff.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.belvelio.global.bean.UserLevel;
import com.belvelio.global.helper.DataHelper;
import com.belvelio.staff.Session;
import com.obtafen.base.HayApp;
import com.obtafen.library.attr.account.StaffAttrName;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The older generation's HayApp is the running app and reads the program's one login. */
@RunWith(RobolectricTestRunner.class)
public class HayAppLoginTest {

    @Test
    public void programLoginFillsTheOlderUserFileTokenAndLevel() throws Exception {
        Session.login(Session.MANAGER);
        HayApp app = HayApp.getInstance();
        // assertSame shows that HayApp.getInstance and the Robolectric application are the same
        // object.
        assertSame(RuntimeEnvironment.getApplication(), app);
        assertEquals("11", app.mUserInfo.getUserInfoValue(StaffAttrName.staffId));
        assertEquals("101", app.mUserInfo.getUserInfoValue(StaffAttrName.storeId));
        assertTrue(app.mUserInfo.isLogined());
        assertEquals(DataHelper.INSTANCE.getAuthorization(), app.getToken());
        assertEquals(UserLevel.USER_STOREMANAGER_LEAVE, app.loginedUser);

        app.exitLoginState();
        assertFalse(app.mUserInfo.isLogined());
        // Signing out through the older app also clears the login held by DataHelper.
        assertEquals(null, DataHelper.INSTANCE.getLogin());
    }
}
