package com.belvelio.staff.tools;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belvelio.global.bean.UserAttrName;
import com.belvelio.staff.Screens;
import com.belvelio.staff.Session;
import com.belvelio.staff.R;
import com.belvelio.utils.UserSp;

import static org.junit.Assert.assertTrue;

/** Signs in, opens the home tab the program shows first and taps an entry of its application grid. */
final class Grid {
    private Grid() {
    }

    /**
     * Logs the phone in, starts the screen login opens (MainActivity) and returns it once the grid holds its entries and
     * this user's own rating authority, which MainActivity asks for at start, is stored (the seed's roles 40 and 90 get
     * "2", others "1"); the rating entries route by it.
     */
    static Activity home(String phone) throws Exception {
        // the previous sign-in's, as signing out clears it
        UserSp.Companion.getInstance().updateUserInfoValue(UserAttrName.STORE_APPRAISAL_AUTHORITY, "");
        Activity main = Screens.start(Session.login(phone));
        String authority = phone.equals(Session.BOSS) || phone.equals(Session.MANAGER) ? "2" : "1";
        assertTrue("home grid filled", Screens.waitFor(() -> grid(main) != null && grid(main).getAdapter() != null
                && grid(main).getAdapter().getItemCount() > 0 && grid(main).getChildCount() > 0
                && authority.equals(UserSp.Companion.getInstance().getUserInfoValue(UserAttrName.STORE_APPRAISAL_AUTHORITY))));
        return main;
    }

    static RecyclerView grid(Activity main) {
        return main.findViewById(R.id.recyclerViewAllOfficeApplication);
    }

    /** Taps the grid entry with this name and returns the intent it started. */
    static Intent tap(Activity main, String funcName) {
        RecyclerView grid = grid(main);
        for (int i = 0; i < grid.getChildCount(); i++) {
            View item = grid.getChildAt(i);
            if (shows(item, funcName)) {
                item.performClick();
                Screens.idle();
                Intent next = Screens.nextStarted(main);
                while (next != null && next.getComponent() == null) next = Screens.nextStarted(main); // action-only, e.g. token expiry
                return next;
            }
        }
        throw new AssertionError("no grid entry " + funcName);
    }

    /** Whether the view or one of its children is a text showing this text (the staff and manager tabs name the title differently). */
    static boolean shows(View view, String text) {
        if (view instanceof TextView) return text.contentEquals(((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
