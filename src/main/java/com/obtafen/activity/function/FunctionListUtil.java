/*
 * Builds the fixed choice lists the app's screens show: the message-page option menu, the
 * comment-type filter, and the service and shopping order-type tabs. Each list method makes a new
 * ArrayList per call. It fills the list with labels read from string resources through the given
 * Context, paired with FunctionID constants that callers match on, and nothing is cached or shared
 * between calls. The menu method instead writes straight into the Menu passed in, and it reads the
 * logged-in user's level from the HayApp singleton.
 */
package com.obtafen.activity.function;

import android.content.Context;
import android.view.Menu;

import com.obtafen.base.HayApp;
import com.belvelio.global.bean.UserLevel;
import com.obtafen.library.R;
import com.obtafen.library.function.FunctionID;
import com.obtafen.library.function.UserFunctionAttr;
import com.obtafen.weight.label.labellayout.LabelAttr;

import java.util.ArrayList;
import java.util.List;

public class FunctionListUtil {
    /**
     * Adds up to four items, all in group 0 with order 0. The item ids 0 to 3 are what a selection
     * handler sees, and each icon is set on the item that add returns.
     */
    public static void addMsgFunctionList(Menu menu) {
        menu.add(0, 0, 0, R.string.function_msg_add_friend).setIcon(R.drawable.function_msg_add_friend_icon);
        menu.add(0, 1, 0, R.string.function_msg_publish).setIcon(R.drawable.function_msg_publish_icon);
        // When the user's level equals USER_STAFF_LEAVE, the create-crowd item is skipped and the
        // menu holds ids 0, 1 and 3. Ids are not renumbered, so a handler keyed on id 3 still
        // finds scan.
        if(HayApp.getInstance().loginedUser!= UserLevel.USER_STAFF_LEAVE){
            menu.add(0, 2, 0, R.string.function_msg_create_crowd).setIcon(R.drawable.function_msg_create_crowd_icon);
        }
        menu.add(0, 3, 0, R.string.function_msg_scan).setIcon(R.drawable.function_msg_scan_icon);
    }

    /**
     * 获取评论类型
	 */
    public static List<UserFunctionAttr> getCommentTypeList(Context context) {
        // UserFunctionAttr takes the label first and the id second, the reverse of LabelAttr
        // below. The all entry comes first, followed by good, center and bad, each with its own
        // FunctionID constant.
        List<UserFunctionAttr> functionList = new ArrayList<UserFunctionAttr>();
        functionList.add(new UserFunctionAttr(context.getString(R.string.function_label_all),
                FunctionID.FUNCATION_LABEL_COMMENT_TYPE_ALL_ID));
        functionList.add(new UserFunctionAttr(context.getString(R.string.function_comment_good),
                FunctionID.FUNCATION_LABEL_COMMENT_TYPE_GOOD_ID));
        functionList.add(new UserFunctionAttr(context.getString(R.string.function_comment_center),
                FunctionID.FUNCATION_LABEL_COMMENT_TYPE_CENTER_ID));
        functionList.add(new UserFunctionAttr(context.getString(R.string.function_comment_bad),
                FunctionID.FUNCATION_LABEL_COMMENT_TYPE_DIFFENT_ID));
        return functionList;
    }

    /**
     * 获取我的订单的类型
     *
     */
    public static List<LabelAttr> getServiceOrderTypeList(Context context) {
        // This list has four entries. Unlike the shopping list it has no all entry, so the first
        // item carries FUNCATION_LABEL_SERVICEORDER_TYPE_STAYFINISH_ID.
        List<LabelAttr> functionList = new ArrayList<LabelAttr>();
        functionList.add(new LabelAttr(FunctionID.FUNCATION_LABEL_SERVICEORDER_TYPE_STAYFINISH_ID,
                context.getString(R.string.order_service_info_activity_text_11)));
        functionList.add(new LabelAttr(FunctionID.FUNCATION_LABEL_SERVICEORDER_TYPE_UNPAY_ID,
                context.getString(R.string.order_service_info_activity_text_10)));
        functionList.add(new LabelAttr(FunctionID.FUNCATION_LABEL_SERVICEORDER_TYPE_FINISH_ID,
                context.getString(R.string.service_order_tab_finished)));
        functionList.add(new LabelAttr(FunctionID.FUNCATION_LABEL_SERVICEORDER_TYPE_COMMENTED_ID,
                context.getString(R.string.function_service_order_commented)));
        return functionList;
    }

    // 产品订单的类型
    public static List<LabelAttr> getShoppingOrderTypeList(Context context) {
        // This list has six entries and starts with an all entry that reuses the
        // function_label_all string from the comment list. LabelAttr takes the id first and the
        // label second.
        List<LabelAttr> functionList = new ArrayList<LabelAttr>();
        functionList.add(new LabelAttr(FunctionID.FUNCATION_LABEL_SHOPPINGORDER_TYPE_ALL_ID,
                context.getString(R.string.function_label_all)));
        functionList.add(new LabelAttr(FunctionID.FUNCATION_LABEL_SHOPPINGORDER_TYPE_PAY_ID,
                context.getString(R.string.function_shopping_order_pay)));
        functionList.add(new LabelAttr(FunctionID.FUNCATION_LABEL_SHOPPINGORDER_TYPE_HAND_ID,
                context.getString(R.string.function_shopping_order_hand)));
        functionList.add(new LabelAttr(FunctionID.FUNCATION_LABEL_SHOPPINGORDER_TYPE_CONFIRM_ID,
                context.getString(R.string.function_shopping_order_confirm)));
        functionList.add(new LabelAttr(FunctionID.FUNCATION_LABEL_SHOPPINGORDER_TYPE_COMMONT_ID,
                context.getString(R.string.function_shopping_order_comment)));
        functionList.add(new LabelAttr(FunctionID.FUNCATION_LABEL_SHOPPINGORDER_TYPE_FINISH_ID,
                context.getString(R.string.function_shopping_order_finish)));
        return functionList;
    }
}
