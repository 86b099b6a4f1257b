/*
 * Static helpers used by the activities. They test whether a port ID is in a fixed list, split a
 * comma-separated manager ID string, and map a star rating string onto one of the star drawables
 * of an ImageView. The methods are independent and keep no state beyond the constant port arrays.
 */
package com.obtafen.activity;

import android.content.Context;
import android.widget.ImageView;

import com.obtafen.R;
import com.obtafen.library.contact.enmu.PortID;
import com.obtafen.library.tools.StringUtil;

public class CommontActUtil {

    private static PortID[] withJsonParams = {PortID.HAYAPP_COMMISIONSTAFFUPDATE_PORTID};

    /**
     * Fixed set scanned by isOldPortID; a port counts as old only if it is listed here.
     */
    private static PortID[] oldPortID = {
            PortID.HAYAPP_GETREPORTSTAFF_PORTID,
            PortID.HAYAPP_REPORT_PORTID,
            PortID.HAYAPP_USERUPDATEPROFILE_PORTID,
            PortID.HAYAPP_REPORTSTORE_PORTID,
            PortID.HAYAPP_SHARE_PORTID,
            PortID.HAYAPP_SEARCHFRIENDSHARES_PORTID,
            PortID.HAYAPP_GETFRIENDS_PORTID,
            PortID.HAYAPP_QUERY_SHOPPING_PORTID,
            PortID.HAYAPP_USERORDER_PORTID,
            PortID.HAYAPP_FINDMYUSERBYSTAFF_PORTID,
            PortID.HAYAPP_UPDATERELATION_PORTID,
            PortID.HAYAPP_FINDUSERSERVICES_PORTID,
            PortID.HAYAPP_FINDSTORE_PORTID,
            PortID.HAYAPP_FINDSTOREBYMANAGER_PORTID,
            PortID.HAYAPP_PRICE_LIST_PORTID,
            PortID.HAYAPP_SEARCH_FRIEND_PORTID,
            PortID.HAYAPP_ADD_FRIEND_PORTID,
            PortID.HAYAPP_FINDMESSAGESBYFRIEND_PORTID,
            PortID.HAYAPP_FRIENDSENDMESSAGE_PORTID,
            PortID.HAYAPP_FINDMESSAGESALLBYUSERICO_PORTID,
            PortID.HAYAPP_FINDMESSAGESSYSTEM_PORTID,
            PortID.HAYAPP_SCREENORDER_PORTID,
            PortID.HAYAPP_FINDJOBHOP_PORTID,

            PortID.HAYAPP_GETNUMBERS_PORTID,
            PortID.HAYAPP_GETSTAFFREPORTDATE_PORTID,
            PortID.HAYAPP_UPDATEPASSWORD_PORTID,
            PortID.HAYAPP_AREAS_PORTID,
            PortID.HAYAPP_MANAGER_SEARCHBYNAME_PORTID,
            PortID.HAYAPP_REPORT_TOTAL_PORTID,
            PortID.HAYAPP_REPORT_GETREPORTSTAFFYEARBYMANAGER_PORTID,
            PortID.HAYAPP_REPORT_REPORTUSERBY_PORTID,
            PortID.HAYAPP_FINDSTORE_STOREID_PORTID,
            PortID.HAYAPP_GETGROUPSBYUSER_PORTID,
            PortID.HAYAPP_CREATEGROUP_PORTID,
            PortID.HAYAPP_FINDGROUPBYID_PORTID,
            PortID.FRIEND_CONFIRMFRIEND,
            PortID.FRIEND_DELETEFRIEND,
            PortID.HAYAPP_FORGET_PSWD_PORTID,
            PortID.HAYAPP_ADDSTAFF_PORTID
    };

    /**
     * Scans oldPortID linearly and compares by reference, which is exact for enum constants; a
     * null argument matches nothing and yields false.
     */
    public static boolean isOldPortID(PortID portID) {

        boolean isOldPortID = false;

        for (PortID port : oldPortID) {
            if (portID == port) {
                isOldPortID = true;
                break;
            }
        }
        return isOldPortID;
    }

    public static String[] getStoreManidStr(String managerIDs) {
        String[] managerIdStr = null;
        // Input that StringUtil.isEmpty reports as empty returns null, not an empty array, so
        // callers must check for null.
        if (StringUtil.isEmpty(managerIDs)) {
            return managerIdStr;
        }
        if (managerIDs.contains(",")) {
            // String.split drops trailing empty pieces, so "7,9," gives {"7","9"}, while ",9"
            // gives {"", "9"}.
            managerIdStr = managerIDs.split(",");
        } else {
            // Input without a comma comes back whole as a one-element array, e.g. "7" gives {"7"}.
            String[] temp = new String[1];
            temp[0] = managerIDs;
            managerIdStr = temp;
        }
        return managerIdStr;
    }

    public static void setStarsBg(Context context, String stars, ImageView imageView) {

        int star = 5;

        // Missing or unparsable ratings fall back to 5, so "abc" shows the same icon as "5".
        if (StringUtil.isEmpty(stars)) {
            star = Integer.parseInt("5");
        } else {
            try {
                star = Integer.parseInt(stars);
            } catch (final NumberFormatException e) {
                star = Integer.parseInt("5");
            }
        }

        // This is also the result for parsed numbers outside 0 to 5: "7" or "-1" match no case and
        // keep the five-star icon.
        int drawableID = R.drawable.ico_star_1;

        switch (star) {
            // Ratings 0 and 1 share the lowest icon.
            case 0:
            case 1:
                drawableID = R.drawable.ico_star_less;
                break;
            case 2:
                drawableID = R.drawable.ico_star_2;
                break;
            case 3:
                drawableID = R.drawable.ico_star_3;
                break;
            case 4:
                drawableID = R.drawable.ico_star_4;
                break;
            case 5:
                drawableID = R.drawable.ico_star_1;
                break;
        }

        imageView.setImageDrawable(context.getResources().getDrawable(drawableID));

    }
}
