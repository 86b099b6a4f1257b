/*
 * Runs one HTTP request off the main thread and delivers the result through HayOnResponse on the
 * main thread. execute must receive the url, the parameters, the callback and the NetParamsAttr in
 * that order. doInBackground picks a PHP, JSON, GET or form POST call from the NetParamsAttr and
 * has HttpManager perform it with the token. onPostExecute then attaches the request attributes to
 * the result.
 */
package com.obtafen.library.net.network;

import android.os.AsyncTask;

import com.obtafen.library.net.jsonattr.CommonInPacket;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.net.network.attr.ResponseAttr;
import com.obtafen.library.tools.StringUtil;

import java.util.List;

/**
 * 描述：异步请求任务，处理各项请求
 * 请求参数封装了所有请求过程使用到的数据，其中requestAttr为请求参数对象，包含了请求时所需要的参数
 * requestType为请求类型，目前暂时仅支持GET和POST请求，其中params参数，在json格式或PHP请求中为任意类型，
 * 否则为List<RequestParams>类型数据。HayOnResponse为请求返回监听。
 * javabean 未使用的数据为空即可
 */

public class HayRequestTask extends AsyncTask<Object, Integer, ResponseAttr> {

    private static final String TAG = HayRequestTask.class.getSimpleName();
    private NetParamsAttr mRequestParamsAttr;
    private String mRequestUrl;
    private HayOnResponse mOnResponse;
    private Object mRequestParams;
    private String mToken;

    /**
     * Must be called before execute, because doInBackground reads mToken when it builds the
     * HttpManager call.
     */
    protected HayRequestTask setToken(String token) {
        this.mToken = token;
        return this;
    }

    /**
     * 描述：异步请求开始执行之前，该方法在主线程执行
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * 描述：异步网络请求执行结束后，将会调用该方法，该方法运行于主线程
     * params 参数为当前线程实际执行后返回的执行结果
     */
    @Override
    protected void onPostExecute(ResponseAttr responseAttr) {
        super.onPostExecute(responseAttr);
        // The body is copied into the request attributes before the callback, so the receiver can
        // read it from either object; a cancelled task skips this method and the callback is not
        // invoked.
        mRequestParamsAttr.setResponse(responseAttr.getResponseBody());
        responseAttr.setNetParamsAttr(mRequestParamsAttr);
        mOnResponse.onResponse(responseAttr);
    }

    /**
     * 接受publishProgress()方法传递进来的变量值
     *
     * @param values int类型变量值，标识当前任务执行状态
     */
    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
    }

    @Override
    protected void onCancelled(ResponseAttr responseAttr) {
        super.onCancelled(responseAttr);
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    /**
     * 描述：线程执行，并返回执行结果
     *
     * @param params 网络请求所需要传递的参数数据，分别为请求链接，请求参数，请求回调和请求属性
     * @return 返回结果数据
     */
    @Override
    protected ResponseAttr doInBackground(Object... params) {
        mRequestUrl = (String) params[0];
        mRequestParams = params[1];
        mOnResponse = (HayOnResponse) params[2];
        mRequestParamsAttr = (NetParamsAttr) params[3];
        List<RequestParams> tempListRequestParams = null;
        Object tempObjectParams = null;

        // JSON and PHP requests pass the parameter object through unchanged; only the other
        // requests treat it as a List<RequestParams>.
        if (mRequestParamsAttr.isJson() || mRequestParamsAttr.getServerType() == NetParamsAttr.RequestServerType.PHP) {
            tempObjectParams = mRequestParams;
        } else {
            if (!StringUtil.isEmpty(mRequestParams))
                tempListRequestParams = (List<RequestParams>) mRequestParams;
        }

        // PHP is checked first, so a PHP request that is also marked as JSON still goes through
        // phpPostJson.
        if (mRequestParamsAttr.getServerType() == NetParamsAttr.RequestServerType.PHP) { // PHP请求方式
            return HttpManager.newInstance().setToken(mToken).phpPostJson(mRequestUrl, CommonInPacket.analysisData(tempObjectParams));
        }

        if (mRequestParamsAttr.isJson()) {
            return HttpManager.newInstance().setToken(mToken).httpPost(mRequestUrl, tempObjectParams);
        }

        // The comparison is case-sensitive: any request type other than exactly "GET" falls
        // through to a form POST.
        if (mRequestParamsAttr.getRequestType().equals("GET")) {
            return HttpManager.newInstance().setToken(mToken).httpGet(mRequestUrl, tempListRequestParams);
        } else {
            return HttpManager.newInstance().setToken(mToken).httpPost(mRequestUrl, tempListRequestParams);
        }
    }
}
