/*
 * Static helpers shared across the app: a screen-size based device class, a phone dialer launcher,
 * a double-click guard, dp and pixel conversions, and a two-way copy between Product and
 * OrderProductAttr. Several helpers take their Context from HayLibrary.newInstance(), so that
 * instance must hold a valid context before they run. The double-click guard keeps one static
 * timestamp shared by every caller.
 */
package com.obtafen.library.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.obtafen.library.attr.Product;
import com.belvelio.bean.OrderProductAttr;
import com.obtafen.library.base.HayLibrary;

/**
 * 通用工具类
 */
public class CommonUtil {

    private static String TAG = CommonUtil.class.getSimpleName();
    // 判断是否快速双击
    private static int LONGTIME = 500;
    /**
     * Time of the last click that isFastDoubleClick accepted; it is not updated when a click is
     * rejected as too fast.
     */
    private static long lastClickTime;
    public static int defaultTurnTime = 5000;
    public static int chartAnimanTime = 2000;
    /**
     * 判断设备类型
     * @param mActivity
     */
    public static DeviceType getDeviceType(Activity mActivity){
        DeviceType type = null;
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        LogFactory.d(TAG,"getScreenSize() 宽： " +dm.widthPixels);
        LogFactory.d(TAG, "getScreenSize() 高 ：" + dm.heightPixels);
        LogFactory.d(TAG,"getScreenSize() 密度 ：" + dm.density);
        LogFactory.d(TAG,"getScreenSize() 一英寸多少像素： " + (160 * dm.density));
        LogFactory.d(TAG,"getScreenSize() 一英寸多少像素： " +(160 * dm.density));
        // 对角线像素数 / 每英寸像素数 = 屏幕物理尺寸（英寸）
        double diagonalPixels = Math.sqrt(Math.pow(dm.widthPixels, 2)
                + Math.pow(dm.heightPixels, 2));
        // 160 * density stands in for pixels per inch. Example: 1080x1920 at density 3.0 gives a
        // diagonal of about 2203 px, divided by 480 is about 4.6 inches, which is PHONE.
        double screenSize = diagonalPixels / (160 * dm.density);
         LogFactory.d(TAG,"getScreenSize() 物理尺寸： " + screenSize);
        // Bounds are inclusive on the lower class: exactly 12 inches is PAD and exactly 6 inches
        // is PHONE.
        if (screenSize > 12) {
            LogFactory.d(TAG,"getScreenSize() screenSize > 12  电视 ");
            type = DeviceType.TV;
        }else if (screenSize >6 && screenSize <= 12){
            LogFactory.d(TAG,"getScreenSize() screenSize > 6  平板 ");
            type = DeviceType.PAD;
        }else{
            LogFactory.d(TAG,"getScreenSize() screenSize < 6 手机 ");
            type = DeviceType.PHONE;
        }
        return type;
    }
    public enum DeviceType{
        PHONE,PAD,TV
    }

    /**
     * 拨打电话
     * @param phoneNum
     */
    public static void callPhone(String phoneNum){
        // An invalid number shows a toast and returns without opening the dialer.
        if (!StringUtil.isPhoneNumber(phoneNum)){
            ToastUtil.show(HayLibrary.newInstance().getContext().getApplicationContext(),"手机号有误");
        }else{
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + phoneNum);
            intent.setData(data);
            // Needed because the intent is started from the library context, which may not be an
            // Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call.
            HayLibrary.newInstance().getContext().startActivity(intent);
        }
    }

    /**
     * 判断是否快速双击
     *
     * @return
     */
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long temp = time - lastClickTime;
        // Example: accepted at 1000 ms, a click at 1300 ms gives 300 and returns true without
        // moving the mark; a click at 1600 ms gives 600, returns false and moves the mark to 1600.
        // A difference of 0 counts as a new click.
        if (0 < temp && temp < LONGTIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public static int dp2px(int dp) {
        // The float result is truncated, not rounded, by the int cast.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                HayLibrary.newInstance().getContext().getResources().getDisplayMetrics());
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 10 dp at density
        // 2.625 gives 26.25 + 0.5 = 26.75, which becomes 26.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding in reverse: 27 px at density 2.625 gives about 10.29 + 0.5, which becomes
        // 10.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Product 与 OrderProductAttr 互相转换
     * @param object
     */

    public static Object getProductSwitch(Object object) {
        // Stays null for any argument that is neither type, including null.
        Object tempObject = null;
        if (object instanceof Product) {
            Product product = (Product) object;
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
            // The server time is stamped at conversion, not copied from the Product.
            orderProduct.setServerTime(TimeFactory.getCurrentTime());
            tempObject = orderProduct;
        } else if (object instanceof OrderProductAttr) {
            OrderProductAttr orderProduct = (OrderProductAttr)object;
            // Going back, the discount, company item number and server time are not carried over
            // to the new Product.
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
