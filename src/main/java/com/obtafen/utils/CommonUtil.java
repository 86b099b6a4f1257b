/*
 * Small shared helpers: a process-wide double-tap guard built on one static timestamp, a
 * dp-to-pixel conversion through the application's display metrics, and a two-way copy between
 * Product and OrderProductAttr.
 */
package com.obtafen.utils;

import android.util.TypedValue;

import com.obtafen.base.HayApp;
import com.obtafen.library.attr.Product;
import com.belvelio.bean.OrderProductAttr;
import com.obtafen.library.tools.TimeFactory;

public class CommonUtil {
    private static String TAG = CommonUtil.class.getSimpleName();
    /**
     * Time of the last tap isFastDoubleClick accepted; shared by every caller, so a tap on one
     * view can block a tap on another.
     */
    private static long lastClickTime;
    private static int LONGTIME = 500;
    public static int defaultTurnTime = 5000;
    public static int chartAnimanTime = 2000;

    public static boolean isFastDoubleClick() {
        // Returns true for a tap under 500 ms after the last accepted one, and only accepted taps
        // move the timestamp: taps at 1000, 1300 and 1600 ms give false, true, false, since both
        // later gaps are measured from 1000. A zero or negative gap counts as a new tap.
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < LONGTIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static int dp2px(int dp) {
        // The float result is truncated: at density 1.5, 3 dp gives 4.5 and returns 4.
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, HayApp.getInstance().getApplicationContext().getResources().getDisplayMetrics());
    }

    public static Object getProductSwitch(Object object) {
        // Stays null for a null argument or any other type.
        Object tempObject = null;
        if (object instanceof Product) {
            Product product = (Product)object;
            OrderProductAttr orderProduct = new OrderProductAttr();
            orderProduct.setProductId(product.getProductId());
            orderProduct.setProductNo(product.getProductNo());
            orderProduct.setStoreId(product.getStoreId());
            orderProduct.setStaffId(product.getStaffId());
            orderProduct.setProductTypeid(product.getProductTypeid());
            orderProduct.setProductName(product.getProductName());
            orderProduct.setProductImage(product.getProductIcon());
            orderProduct.setCompanyItemNo(product.getCompanyItemNo());
            orderProduct.setCompanyId(product.getCompanyId());
            orderProduct.setDiscount(product.getDiscount());
            orderProduct.setProductPrice(product.getPrice());
            // The order line is stamped with TimeFactory.getCurrentTime() instead of a value from
            // the product.
            orderProduct.setServerTime(TimeFactory.getCurrentTime());
            tempObject = orderProduct;
        }else if (object instanceof OrderProductAttr){
            // The reverse copy does not carry discount, company item number or server time, so a
            // round trip through both branches loses them.
            OrderProductAttr orderProduct = (OrderProductAttr)object;
            Product product = new Product();
            product.setProductId(orderProduct.getProductId());
            product.setProductNo(orderProduct.getProductNo());
            product.setProductName(orderProduct.getProductName());
            product.setProductTypeid(orderProduct.getProductTypeid());
            product.setPrice(orderProduct.getProductPrice());
            product.setCompanyId(orderProduct.getCompanyId());
            product.setStoreId(orderProduct.getStoreId());
            product.setStaffId(orderProduct.getStaffId());
            product.setProductIcon(orderProduct.getProductImage());
            tempObject = product;
        }

        return tempObject;
    }
}
