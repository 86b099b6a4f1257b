/*
 * Turns numeric order, refund and product status codes into display strings for order screens.
 * getUIFcuntionTxt sends service orders and shopping orders to separate tables. Each table fills a
 * three-slot array: status text, action label and an action code as a string. updateOrderStatus
 * builds a status line that may carry the payment channel, and updateProductStatus labels a
 * product status.
 */
package com.obtafen.activity.home.order;

import android.content.Context;

import com.obtafen.library.R;
import com.obtafen.library.tools.StringUtil;

/**
 * Order Uitl
 */
public class OrderUtil {


    /**
     * 获取订单功能、状态提醒文字 - 联系/订单状态
     *
     * @param context          context
     * @param isServerOrder    服务订单 true;false 商品订单
     * @param currentOrderType 当前订单类型
     * @param isPay            支付状态
     * @return 显示
     */
    public static String[] getUIFcuntionTxt(Context context, boolean isServerOrder, int currentOrderType, boolean isPay, int refundStatus) {
        // The returned array always has three slots and starts as {"", "", "0"}, so an unmatched
        // code gives two empty strings and action code "0". isPay and refundStatus only affect the
        // shopping branch.
        return isServerOrder ? getServiceOrderTxt(context, currentOrderType, isPay, refundStatus) : getShoppingOrderTxt(context, currentOrderType, isPay, refundStatus);
    }

    /**
     * 服务订单文字提醒
     *
     * @param context          context
     * @param currentOrderType 当前订单类型
     * @param isPay            支付状态
     * @return
     */
    private static String[] getServiceOrderTxt(Context context, int currentOrderType, boolean isPay, int refundStatus) {
        // Service orders: codes 1, 3, 4 and 6 set only the status text; code 2 adds a phone label
        // and action code "6", and code 5 adds an appraise label and code "3". Code 0 and unknown
        // codes keep the defaults.
        String[] value = {"", "", "0"};
        switch (currentOrderType) {
            case 0:
            default:
                break;
            case 1:
                value[0] = context.getString(R.string.order_wait_receive);
                break;
            case 2:
                value[0] = context.getString(R.string.order_server_hand);
                value[1] = context.getString(R.string.order_detail_server_phone);
                value[2] = String.valueOf(6);
                break;
            case 3:
                value[0] = context.getString(R.string.order_server_finish);
                break;
            case 4:
                value[0] = context.getString(R.string.order_server_confirm);
                break;
            case 5:
                value[0] = context.getString(R.string.Evaluate);
                value[1] = context.getString(R.string.appraise);
                value[2] = String.valueOf(3);
                break;
            case 6:
                value[0] = context.getString(R.string.cancel);
                break;
        }
        return value;
    }

    /**
     * 商品订单文字提醒
     *
     * @param context          context
     * @param currentOrderType 当前订单类型
     * @param isPay            支付状态
     * @param refundStatus     退货状态
     * @return
     */
    private static String[] getShoppingOrderTxt(Context context, int currentOrderType, boolean isPay, int refundStatus) {
        // Shopping orders: code 1 depends on payment. Unpaid gives a pay label and action code
        // "1". Paid depends on refundStatus: 0 gives a refund label and code "2", 1 gives a cancel
        // label with code "0", and 2 gives an appraise label and code "3". Any other refund value
        // keeps the defaults. For example, (1, paid, refund 0) returns {apply-refund text, refund
        // label, "2"}.
        String[] value = {"", "", "0"};
        switch (currentOrderType) {
            case 0:
            default:
                break;
            case 1:
                if (isPay) {
                    switch (refundStatus) {
                        case 0: // 0 无申请状态
                            value[0] = context.getString(R.string.goods_apply_refund);
                            value[1] = context.getString(R.string.order_detail_refund);
                            value[2] = String.valueOf(2);
                            break;
                        case 1: // 正处于申请状态
                            value[0] = context.getString(R.string.order_detail_refund_cancel);
                            value[1] = context.getString(R.string.alert_cancel);
                            break;
                        case 2: // 处于退货状态
                            value[0] = context.getString(R.string.order_detail_hand_goods);
                            value[1] = context.getString(R.string.appraise);
                            value[2] = String.valueOf(3);
                            break;
                    }
                } else {
                    value[0] = context.getString(R.string.order_shopping_pay);
                    value[1] = context.getString(R.string.order_util_text_1);
                    value[2] = String.valueOf(1);
                }
                break;
            case 2:
                value[0] = context.getString(R.string.order_wait_ensure);
                break;
            // Codes 3, 4 and 5 each carry an action label with codes "4", "5" and "3"; codes 2 and
            // 6 set only the status text.
            case 3:
                value[0] = context.getString(R.string.order_shopping_take);
                value[1] = context.getString(R.string.wuliu_info);
                value[2] = String.valueOf(4);
                break;
            case 4:
                value[0] = context.getString(R.string.order_shopping_confirm);
                value[1] = context.getString(R.string.order_lingquanmanager);
                value[2] = String.valueOf(5);
                break;
            case 5:
                value[0] = context.getString(R.string.order_shopping_finish);
                value[1] = context.getString(R.string.appraise);
                value[2] = String.valueOf(3);
                break;
            case 6:
                value[0] = context.getString(R.string.cancel);
                break;

        }
        return value;
    }

    /**
     * 更新订单状态
     *
     * @param context
     * @param orderStatus
     * @return
     */
    public static CharSequence updateOrderStatus(Context context, int orderStatus, String payChannel) {
        // Code 0 returns payChannel unchanged. Codes 1, 2 and 7 add ",channel" after the status
        // text only when the channel is not empty; for example, code 2 with channel "X" gives the
        // already-paid text followed by ",X". Codes 3 to 6 ignore the channel, and unknown codes
        // give "".
        String orderStatusStr = "";

        switch (orderStatus) {
            case 0:
                orderStatusStr = payChannel;
                break;
            default:
                break;
            case 1:
                orderStatusStr = context.getString(R.string.follow_underline) + (StringUtil.isEmpty(payChannel) ? "" : "," + payChannel);
                break;
            case 2:
                orderStatusStr = context.getString(R.string.already_pay) + (StringUtil.isEmpty(payChannel) ? "" : "," + payChannel);
                break;
            case 3:
                orderStatusStr = context.getString(R.string.sending);
                break;
            case 4:
                orderStatusStr = context.getString(R.string.wait_evaluate);
                break;
            case 5:
                orderStatusStr = context.getString(R.string.finish);
                break;
            case 6:
                orderStatusStr = context.getString(R.string.cancel);
                break;
            case 7:
                orderStatusStr = context.getString(R.string.already_refund) + (StringUtil.isEmpty(payChannel) ? "" : "," + payChannel);
                break;
        }
        return orderStatusStr;
    }

    /**
     * 更新产品状态
     *
     * @param context
     * @param productStatus
     * @return
     */
    public static CharSequence updateProductStatus(Context context, int productStatus) {
        // Only codes 1 and 2 produce text; 0 and any other value return an empty string.
        String productStatusStr = "";


        switch (productStatus) {
            case 0:
            default:
                break;
            case 1:
                productStatusStr = context.getString(R.string.no_send);
                break;
            case 2:
                productStatusStr = context.getString(R.string.order_shopping_finish);
                break;
        }


        return productStatusStr;
    }
}
