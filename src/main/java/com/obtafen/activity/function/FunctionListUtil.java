package com.obtafen.activity.function;

import android.content.Context;
import android.view.Menu;

import com.obtafen.base.HayApp;
import com.belvelio.global.bean.UserLevel;
import com.obtafen.library.function.FunctionID;
import com.obtafen.library.function.UserFunctionAttr;
import com.obtafen.weight.label.labellayout.LabelAttr;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the fixed option lists shown by several screens. List order is the display order, and
 * each call returns a new list.
 */
public class FunctionListUtil {
    /**
     * Item ids 0, 1, 2 and 3 are what the menu's selection handler receives. Id 2 is left out when
     * loginedUser is USER_STAFF_LEAVE, so the ids are then 0, 1 and 3.
     */
    public static void addMsgFunctionList(Menu menu) {
        menu.add(0, 0, 0, 2131296403).setIcon(2130837766);
        menu.add(0, 1, 0, 2131297027).setIcon(2130837771);
        if(HayApp.getInstance().loginedUser!= UserLevel.USER_STAFF_LEAVE){
            menu.add(0, 2, 0, 2131296700).setIcon(2130837769);
        }
        menu.add(0, 3, 0, 2131297485).setIcon(2130837770);
    }

    /**
     * 获取评论类型
	 */
    public static List<UserFunctionAttr> getCommentTypeList(Context context) {
        // The order is all, good, center, then different. A label layout that works by position
        // depends on this order.
        List<UserFunctionAttr> functionList = new ArrayList<UserFunctionAttr>();
        // The "all" entry uses the same string resource as the first entry of the shopping order
        // list.
        functionList.add(new UserFunctionAttr(context.getString(2131296432),
                FunctionID.FUNCATION_LABEL_COMMENT_TYPE_ALL_ID));
        functionList.add(new UserFunctionAttr(context.getString(2131296860),
                FunctionID.FUNCATION_LABEL_COMMENT_TYPE_GOOD_ID));
        functionList.add(new UserFunctionAttr(context.getString(2131297044),
                FunctionID.FUNCATION_LABEL_COMMENT_TYPE_CENTER_ID));
        functionList.add(new UserFunctionAttr(context.getString(2131297152),
                FunctionID.FUNCATION_LABEL_COMMENT_TYPE_DIFFENT_ID));
        return functionList;
    }

    /**
     * 获取我的订单的类型
     *
     */
    public static List<LabelAttr> getServiceOrderTypeList(Context context) {
        // LabelAttr takes the id first and the text second, which is the reverse of
        // UserFunctionAttr.
        List<LabelAttr> functionList = new ArrayList<LabelAttr>();
        functionList.add(new LabelAttr(FunctionID.FUNCATION_LABEL_SERVICEORDER_TYPE_STAYFINISH_ID,
                context.getString(2131296837)));
        functionList.add(new LabelAttr(FunctionID.FUNCATION_LABEL_SERVICEORDER_TYPE_UNPAY_ID,
                context.getString(2131297698)));
        functionList.add(new LabelAttr(FunctionID.FUNCATION_LABEL_SERVICEORDER_TYPE_FINISH_ID,
                context.getString(2131297247)));
        functionList.add(new LabelAttr(FunctionID.FUNCATION_LABEL_SERVICEORDER_TYPE_COMMENTED_ID,
                context.getString(2131296886)));
        return functionList;
    }

    // 产品订单的类型
    public static List<LabelAttr> getShoppingOrderTypeList(Context context) {
        List<LabelAttr> functionList = new ArrayList<LabelAttr>();
        functionList.add(new LabelAttr(FunctionID.FUNCATION_LABEL_SHOPPINGORDER_TYPE_ALL_ID,
                context.getString(2131296432)));
        functionList.add(new LabelAttr(FunctionID.FUNCATION_LABEL_SHOPPINGORDER_TYPE_PAY_ID,
                context.getString(2131296719)));
        functionList.add(new LabelAttr(FunctionID.FUNCATION_LABEL_SHOPPINGORDER_TYPE_HAND_ID,
                context.getString(2131297297)));
        functionList.add(new LabelAttr(FunctionID.FUNCATION_LABEL_SHOPPINGORDER_TYPE_CONFIRM_ID,
                context.getString(2131296717)));
        functionList.add(new LabelAttr(FunctionID.FUNCATION_LABEL_SHOPPINGORDER_TYPE_COMMONT_ID,
                context.getString(2131296647)));
        functionList.add(new LabelAttr(FunctionID.FUNCATION_LABEL_SHOPPINGORDER_TYPE_FINISH_ID,
                context.getString(2131296818)));
        return functionList;
    }
}
