/*
 * Static helpers for the staff manager screens: one turns a role code into a label and badge
 * background on a TextView, the other loads an image URL into an ImageView through the app's image
 * loader.
 */
package com.obtafen.activity.home.staffmanager;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtafen.R;
import com.obtafen.base.HayApp;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.utils.TextUtil;

public class StaffManagerUtil {

    /**
     * Codes 1, 2 and 3 give the president, administrator and staff labels with red, orange and
     * green rounded backgrounds. Any other code sets an empty text and a null background.
     */
    public static void setRemark(Context context, int status, TextView statusText){
        String staffStatus = "";
        Drawable drawable = null;
        switch(status){
            case 1:
                staffStatus = context.getString(R.string.president);
                drawable = PreferUtil.getDrawable(R.drawable.radius_king_red);
                break;
            case 2:
                staffStatus = context.getString(R.string.administrator);
                drawable = PreferUtil.getDrawable(R.drawable.radius_king_orange);
                break;
            case 3:
                staffStatus = context.getString(R.string.staff);
                drawable = PreferUtil.getDrawable(R.drawable.radius_king_green);
                break;
        }
        statusText.setText(staffStatus);
        statusText.setBackgroundDrawable(drawable);
    }

    public static void imageLoad(String imageUrl, ImageView imageView){
        // The URL is first passed through TextUtil.handUserIcon, the same step the detail screen
        // uses for the avatar.
        HayApp.getInstance().getImageLoader().load(TextUtil.handUserIcon(imageUrl), imageView);
    }
}
