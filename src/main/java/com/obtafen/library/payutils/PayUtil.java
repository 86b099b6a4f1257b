/*
 * Runs one of three payments (Alipay, membership card or cash) and reports the result through a
 * PayResultUtilListener. pay stores the activity and listener in static fields, then dispatches on
 * the payment type, and each branch sends order data to an endpoint under baseUrl. Card and cash
 * pass the normalized server reply straight to the Handler. Alipay first fetches an order string,
 * runs the SDK PayTask on a new thread and passes on its raw result. The Handler turns message
 * codes 100, 300 and 400 into a ResponsePayAttr and calls the stored listener, so overlapping
 * calls share and overwrite the same listener and activity.
 */
package com.obtafen.library.payutils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.obtafen.library.base.HayLibrary;
import com.obtafen.library.contact.enmu.PayType;
import com.obtafen.library.net.network.OnResponseUtil;
import com.obtafen.library.net.network.RequestParams;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.net.network.old.HttpManagers;
import com.obtafen.library.net.network.old.OnRespForUtil;
import com.belvelio.alipay.PayResult;
import com.obtafen.library.payutils.attr.RequestPayAttr;
import com.obtafen.library.payutils.attr.ResponsePayAttr;
import com.obtafen.library.tools.LogFactory;
import com.obtafen.library.tools.StringUtil;
import com.obtafen.library.tools.ToastUtil;

import java.util.ArrayList;

public class PayUtil {

    private static String TAG = PayUtil.class.getSimpleName();
    /**
     * Kept in a static field so PayTask, which is built later on the worker thread, can use it; a
     * later pay call replaces it.
     */
    private static Activity mActivity;

    /**
     * Read by mHandler when a result arrives, so if a second pay starts before the first finishes,
     * both results go to the newer listener.
     */
    private static PayResultUtilListener mPayResultUtil;

    public static void pay(final String baseUrl, final Activity mAct, final PayType payType, final RequestPayAttr requestPayAttr, final PayResultUtilListener payResultUtil) {
        mActivity = mAct;
        mPayResultUtil = payResultUtil;
        // When StringUtil.isEmpty accepts the request object, the failure is reported
        // synchronously, before any network call.
        if (StringUtil.isEmpty(requestPayAttr)) {
            ResponsePayAttr responsePayAttr = new ResponsePayAttr();
            responsePayAttr.setPayType(payType);
            responsePayAttr.setSuccess(false);
            responsePayAttr.setPayFaildInfo("请输入支付相关信息");
            if (mPayResultUtil != null) {
                mPayResultUtil.payResult(responsePayAttr);
            }
        } else {
            switch (payType) {
                case PAY_ALIPAY_TYPE:
                    payAlipay(baseUrl, requestPayAttr.getOrderId());
                    break;
                case PAY_VIPCARD_TYPE:
                    // For card and cash the order id must be a decimal integer string; for a value
                    // such as "A12", Integer.valueOf throws NumberFormatException and no callback
                    // is made.
                    payVipcard(baseUrl, requestPayAttr.getCardId(), Integer.valueOf(requestPayAttr.getOrderId()));
                    break;
                case PAY_CASH_TYPE:
                    payCash(baseUrl, Integer.valueOf(requestPayAttr.getOrderId()));
                    break;
            }
        }
    }

    /**
     * The reply is normalized by OnResponseUtil.handException2 and handed to mHandler as message
     * 400, so the listener is called on the handler's thread.
     */
    private static void payCash(final String baseUrl, final int orderId) {
        ArrayList<Object> params = new ArrayList<>();
        params.add(new RequestParams("orderId", String.valueOf(orderId)));
        NetParamsAttr netParamsAttrs = new NetParamsAttr(false);
        netParamsAttrs.setGetResponse(true);
        netParamsAttrs.setRequestType(NetParamsAttr.RequestType.POST);
        HttpManagers.sendHttp(baseUrl + "pay/cashpayment", params, netParamsAttrs, new OnRespForUtil() {
            @Override
            public void onResponse(NetParamsAttr response) {
                NetParamsAttr netParamsAttr = OnResponseUtil.handException2(response);
                Message msg = Message.obtain();
                msg.obj = netParamsAttr;
                msg.what = 400;
                mHandler.sendMessage(msg);
            }
        });
    }

    /**
     * Same flow as payCash, but the card id is added and the message code is 300; no request type
     * is set here, so the NetParamsAttr default applies.
     */
    private static void payVipcard(final String baseUrl, final int cardId, final int orderId) {
        ArrayList<Object> params = new ArrayList<>();
        params.add(new RequestParams("orderId", String.valueOf(orderId)));
        params.add(new RequestParams("cardId", String.valueOf(cardId)));
        NetParamsAttr netParamsAttrs = new NetParamsAttr(false);
        netParamsAttrs.setGetResponse(true);
        HttpManagers.sendHttp(baseUrl + "pay/cardpayment", params, netParamsAttrs, new OnRespForUtil() {
            @Override
            public void onResponse(NetParamsAttr response) {
                NetParamsAttr netParamsAttr = OnResponseUtil.handException2(response);
                Message msg = Message.obtain();
                msg.obj = netParamsAttr;
                msg.what = 300;
                mHandler.sendMessage(msg);
            }
        });
    }

    /**
     * Fetches the Alipay order string from pay/alipayinfo. Only a successful, non-empty reply
     * starts the SDK; otherwise a toast shows the error and the listener is not called.
     */
    private static void payAlipay(final String baseUrl, final String orderId) {
        ArrayList<Object> params = new ArrayList<>();
        params.add(new RequestParams("orderId", orderId));
        NetParamsAttr netParamsAttrs = new NetParamsAttr(false);
        HttpManagers.sendHttp(baseUrl + "pay/alipayinfo", params, netParamsAttrs, new OnRespForUtil() {
            @Override
            public void onResponse(NetParamsAttr response) {
                NetParamsAttr netParamsAttr = OnResponseUtil.handException2(response);
                if (netParamsAttr.isSuccess() && !StringUtil.isEmpty(netParamsAttr.getResponse())) {
                    // Round-trips the text through the platform default charset, which gives an
                    // equal string whenever that charset can encode the text.
                    final String payInfo = new String(netParamsAttr.getResponse().getBytes());
                    Runnable payRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // PayTask.pay blocks until the payment flow returns, which is why it
                            // runs on its own thread; its raw result string goes to mHandler as
                            // message 100.
                            PayTask alipay = new PayTask(mActivity);
                            String result = alipay.pay(payInfo, true);
                            Message msg = Message.obtain();
                            msg.obj = result;
                            msg.what = 100;
                            mHandler.sendMessage(msg);
                        }
                    };
                    Thread payThread = new Thread(payRunnable);
                    payThread.start();
                } else {
                    ToastUtil.show(HayLibrary.newInstance().getContext().getApplicationContext(), netParamsAttr.getErrorMessage());
                }
            }
        });
    }

    /**
     * Binds to the looper of the thread that initializes PayUtil. Each message builds a fresh
     * ResponsePayAttr, so any field a branch does not set keeps its default.
     */
    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            ResponsePayAttr responsePayAttr = new ResponsePayAttr();
            switch (msg.what) {
                case 100:
                    //支付宝支付
                    responsePayAttr.setPayType(PayType.PAY_ALIPAY_TYPE);
                    PayResult payResult = new PayResult((String) msg.obj);

                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    LogFactory.e(TAG, "resultInfo=" + resultInfo);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On status 9000 the attr is marked successful and carries resultInfo as
                        // its payload; on any other status only the failure text is set.
                        if (mPayResultUtil != null) {
                            responsePayAttr.setSuccess(true);
                            responsePayAttr.setPayResult(resultInfo);
                        }
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            responsePayAttr.setPayFaildInfo("支付结果确认中");
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            responsePayAttr.setPayFaildInfo("支付失败");
                        }
                    }
                    break;
                case 300:
                    //VIP卡支付
                    NetParamsAttr netParamsAttr = (NetParamsAttr) msg.obj;
                    // Card and cash results copy the error text, payload and success flag from the
                    // normalized NetParamsAttr, so the listener sees the server's outcome as it
                    // is.
                    responsePayAttr.setPayFaildInfo(netParamsAttr.getErrorMessage());
                    responsePayAttr.setPayResult(netParamsAttr.getResponse());
                    responsePayAttr.setPayType(PayType.PAY_VIPCARD_TYPE);
                    responsePayAttr.setSuccess(netParamsAttr.isSuccess());
                    break;
                case 400:
                    //现金支付
                    NetParamsAttr netParamsAttr2 = (NetParamsAttr) msg.obj;
                    responsePayAttr.setPayFaildInfo(netParamsAttr2.getErrorMessage());
                    responsePayAttr.setPayResult(netParamsAttr2.getResponse());
                    responsePayAttr.setPayType(PayType.PAY_CASH_TYPE);
                    responsePayAttr.setSuccess(netParamsAttr2.isSuccess());
                    break;
            }
            // The listener is called after every message, including codes that match no case; for
            // those it receives an attr holding only defaults.
            mPayResultUtil.payResult(responsePayAttr);
        }
    };
}
