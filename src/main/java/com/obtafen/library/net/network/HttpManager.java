/*
 * Performs blocking HTTP GET and POST calls over HttpURLConnection and wraps the response code,
 * success flag, error text and body in a ResponseAttr. The public methods turn their parameters
 * into one string: a form-encoded list, JSON text from CommonInPacket, or URL-encoded JSON for
 * PHP. They pass that string to executiveGetHttp or executivePostHttp. Both open the connection
 * and add the Authorization token and any stored cookie. On 200 they read the body; HandErrorCode
 * classifies other codes. A single shared instance holds the token and the last cookie received,
 * so both carry over from one call to the next.
 */
package com.obtafen.library.net.network;

import com.belvelio.global.net.BackendInterceptor;
import com.obtafen.library.net.jsonattr.CommonInPacket;
import com.obtafen.library.net.network.attr.ResponseAttr;
import com.obtafen.library.tools.LogFactory;
import com.obtafen.library.tools.StringUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * 描述：网络访问管理
 * 采用POST和GET请求直接发送请求至服务器，如果请求参数为json格式
 * 则需要设置isJson为true，否则默认为false。请求完成后将返回HTTP
 * 响应码和String类型的请求结果
 */
public class HttpManager implements HttpInterface {

    private static final String TAG = "HttpResponse";
    /**
     * Shared instance returned by newInstance; its mToken and mCookie are seen by every caller.
     */
    public static HttpManager mHttpInterface = null;
    /**
     * Last non-empty Set-Cookie value read by getResponse; it is sent back on every later request
     * and stays null until a 200 response carries one.
     */
    private String mCookie;
    private String mToken;
    /**
     * Both timeouts are applied to each connection and then overridden by the 30000 ms values set
     * afterwards, so the limits in effect are 30 seconds.
     */
    private int CONNECT_TIMEOUT = 8000; //连接报文时间
    private int READ_TIMEOUT = 15000;   //读取response时间

    private HttpManager() {
    }

    /**
     * Returns the shared instance, so callers can chain straight into a request method.
     */
    protected HttpManager setToken(String token) {
        this.mToken = token;
        return mHttpInterface;
    }

    /**
     * 描述：获取HttpManager对象
     */
    public static HttpManager newInstance() {
        if (mHttpInterface == null) {
            synchronized (HttpManager.class) {
                if (mHttpInterface == null)
                    mHttpInterface = new HttpManager();
            }
        }
        return mHttpInterface;
    }

    @Override
    public ResponseAttr httpPost(String url, List<RequestParams> params) {
        return executivePostHttp(false, url, pieceRequestParams(HttpMethod.POST, params));
    }

    @Override
    public ResponseAttr httpPost(String url, Object params) {
        // The parameter object is turned into JSON text by CommonInPacket and sent as an
        // application/json body.
        return executivePostHttp(true, url, CommonInPacket.analysisData(params));
    }

    @Override
    public ResponseAttr httpGet(String url, List<RequestParams> params) {
        return executiveGetHttp(url, pieceRequestParams(HttpMethod.GET, params));
    }

    @Override
    public ResponseAttr phpPostJson(String url, String params) {
        LogFactory.d(TAG, "_Request php params: " + params);
        // If encoding throws, the empty string remains and executivePostHttp sends no body.
        String tempParams = "";
        try {
            // The JSON text is URL-encoded, e.g. {"a":1} becomes %7B%22a%22%3A1%7D, and is then
            // sent with the application/json content type because isJson is true.
            tempParams = URLEncoder.encode(params, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return executivePostHttp(true, url, tempParams);
    }

    /**
     * 执行GET网络请求
     *
     * @param url    请求链接
     * @param params 请求参数
     * @return 实体类
     */
    private ResponseAttr executiveGetHttp(String url, String params) {
        ResponseAttr responseAttr = new ResponseAttr();
        long startTime = System.currentTimeMillis();
        HttpURLConnection httpURLConnection = null;
        String resultData = "";

        try {
            String paramsUrl = "";
            // params already begins with "?" from pieceRequestParams, so it is appended directly,
            // e.g. "/list" plus "?a=1" gives "/list?a=1".
            if (StringUtil.isEmpty(params))
                paramsUrl = url;
            else
                paramsUrl = url + params;

            LogFactory.d(TAG, "_RequestUrl " + paramsUrl);
            // The string returned by BackendInterceptor.redirect is what gets opened; the log line
            // above shows the URL before this step.
            URL mUrl = new URL(BackendInterceptor.redirect(paramsUrl));
            httpURLConnection = (HttpURLConnection) mUrl.openConnection();
            httpURLConnection.setConnectTimeout(CONNECT_TIMEOUT);
            httpURLConnection.setReadTimeout(READ_TIMEOUT);
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.setUseCaches(false);
            httpURLConnection.addRequestProperty("Content-type", "application/x-www-form-urlencoded");
            // These calls replace the 8000 and 15000 ms values set just above.
            httpURLConnection.setConnectTimeout(30000);
            httpURLConnection.setReadTimeout(30000);
            // The token held by the shared instance is sent as the Authorization header on each
            // request.
            httpURLConnection.addRequestProperty("Authorization", mToken);
            if (!StringUtil.isEmpty(mCookie))
                httpURLConnection.setRequestProperty("Cookie", mCookie);

            // getResponseCode sends the request and waits for the status line; a failure there
            // raises one of the exceptions handled below.
            responseAttr.setResponseCode(httpURLConnection.getResponseCode());
            LogFactory.d(TAG, "_ResponseCode " + httpURLConnection.getResponseCode());
            if (httpURLConnection.getResponseCode() == 200) {
                resultData = getResponse(httpURLConnection);
                responseAttr.setSuccess(true);
            } else {
                responseAttr.setSuccess(false);
                // Non-200 codes keep an empty body; HandErrorCode decides whether they still count
                // as success.
                responseAttr = HandErrorCode(responseAttr);
            }
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            responseAttr.setSuccess(false);
            responseAttr.setResponseErrorMsg("服务请求超时");
        } catch (ProtocolException e) {
            e.printStackTrace();
            responseAttr.setSuccess(false);
            responseAttr.setResponseErrorMsg("服务连接异常");
        } catch (MalformedURLException e) {
            e.printStackTrace();
            responseAttr.setSuccess(false);
            responseAttr.setResponseErrorMsg("请求地址有误");
        } catch (IOException e) {
            e.printStackTrace();
            responseAttr.setSuccess(false);
            responseAttr.setResponseErrorMsg("服务连接异常");
        } finally {
            // Disconnect runs whether or not the request succeeded.
            if (httpURLConnection != null)
                httpURLConnection.disconnect();
        }

        LogFactory.d(TAG, "_ResponseBody " + resultData);
        // Set after the try block, so failed requests also return a ResponseAttr whose body is "".
        responseAttr.setResponseBody(resultData);
        long endTime = System.currentTimeMillis();
        LogFactory.d(TAG, "_RequestTime 耗时:" + (endTime - startTime) + "毫秒");
        return responseAttr;
    }

    /**
     * 执行POST网络请求
     *
     * @param isJson 请求参数是否为json格式
     * @param url    请求链接地址
     * @param params 请求参数
     * @return 实体类
     */
    private ResponseAttr executivePostHttp(boolean isJson, String url, String params) {
        ResponseAttr responseAttr = new ResponseAttr();
        Long startTime = System.currentTimeMillis();
        HttpURLConnection mConnection = null;
        String resultData = "";
        try {
            LogFactory.d(TAG, "_RequestUrl " + url);
            URL mUrl = new URL(BackendInterceptor.redirect(url));
            mConnection = (HttpURLConnection) mUrl.openConnection();
            // Headers must be set before connect(), since request properties can no longer be
            // changed once the connection is open.
            mConnection = setConnection(isJson, mConnection, HttpMethod.POST);
            mConnection.connect();

            // An empty parameter string sends no body at all; getBytes uses the platform default
            // charset.
            if (!StringUtil.isEmpty(params)) {
                String paramStr = params;
                LogFactory.d(TAG, "_RequestParams " + paramStr);
                OutputStream outputStream = mConnection.getOutputStream();
                outputStream.write(paramStr.getBytes());
                outputStream.flush();
                outputStream.close();
            }

            // Reading the response code completes the exchange after the body has been written.
            responseAttr.setResponseCode(mConnection.getResponseCode());

            LogFactory.d(TAG, "_ResponseCode " + mConnection.getResponseCode());
            if (responseAttr.getResponseCode() == 200) {
                resultData = getResponse(mConnection);
                responseAttr.setSuccess(true);
            } else {
                responseAttr.setSuccess(false);
                responseAttr = HandErrorCode(responseAttr);
            }
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            responseAttr.setSuccess(false);
            responseAttr.setResponseErrorMsg("服务请求超时");
        } catch (ProtocolException e) {
            e.printStackTrace();
            responseAttr.setSuccess(false);
            responseAttr.setResponseErrorMsg("服务连接异常");
        } catch (MalformedURLException e) {
            e.printStackTrace();
            responseAttr.setSuccess(false);
            responseAttr.setResponseErrorMsg("请求地址有误");
        } catch (IOException e) {
            e.printStackTrace();
            responseAttr.setSuccess(false);
            responseAttr.setResponseErrorMsg("服务连接异常");
        } finally {
            if (mConnection != null)
                mConnection.disconnect();
        }

        LogFactory.d(TAG, "_ResponseBody " + resultData);
        responseAttr.setResponseBody(resultData);
        long endTime = System.currentTimeMillis();
        LogFactory.d(TAG, "_RequestTime 耗时:" + (endTime - startTime) + "毫秒");
        return responseAttr;
    }

    /**
     * 描述：设置HttpURLConnection请求参数
     *
     * @param isJson     请求参数是否为json格式
     * @param mConnection HttpURLConnection对象
     * @param httpMethod GET或者POST请求
     * @return 返回设置好的HttpURLConnection对象
     * @throws ProtocolException
     */
    private HttpURLConnection setConnection(boolean isJson, HttpURLConnection mConnection, HttpMethod httpMethod) throws ProtocolException {
        mConnection.setDoOutput(true);
        mConnection.setDoInput(true);
        mConnection.setConnectTimeout(CONNECT_TIMEOUT);
        mConnection.setReadTimeout(READ_TIMEOUT);
        mConnection.setRequestMethod(httpMethod.getHttpMethod());
        mConnection.setUseCaches(false);
        if (isJson)
            mConnection.addRequestProperty("Content-type", "application/json");
        else
            mConnection.addRequestProperty("Content-type", "application/x-www-form-urlencoded");
        mConnection.setConnectTimeout(30000);
        mConnection.setReadTimeout(30000);
        mConnection.addRequestProperty("Authorization", mToken);
        if (!StringUtil.isEmpty(mCookie))
            mConnection.setRequestProperty("Cookie", mCookie);
        return mConnection;
    }

    /**
     * 描述：获取请求返回结果字符串数据
     *
     * @param mConnection HttpURLConnection对象
     * @return 返回请求结果合成后的String类型数据
     * @throws IOException
     */
    private String getResponse(HttpURLConnection mConnection) throws IOException {
        String resultData = "";
        // Decodes with the platform default charset; this is only reached for a 200 response.
        InputStreamReader mInputStreamReader = new InputStreamReader(mConnection.getInputStream());
        BufferedReader mBufferedReader = new BufferedReader(mInputStreamReader);
        String tempInputLine;
        // readLine drops line breaks, so a body of "a\nb" is returned as "ab".
        while ((tempInputLine = mBufferedReader.readLine()) != null) {
            resultData += tempInputLine;
        }
        mInputStreamReader.close();
        // Get the response cookies
        String cookie = mConnection.getHeaderField("set-cookie");
        // Only a non-empty Set-Cookie header replaces the stored cookie, so a response without one
        // keeps the earlier value.
        if (cookie != null && cookie.length() > 0)
            mCookie = cookie;
        return resultData;
    }

    /**
     * 描述：处理非200响应码，2开头的响应码视为成功
     *
     * @param responseAttr 请求结果
     * @return 返回处理后的请求结果
     */
    private ResponseAttr HandErrorCode(ResponseAttr responseAttr) {
        // The code is checked as text: 201 or 204 start with "2" and become success with an empty
        // body, while 404 gives the message 连接接服务器异常404 with success false.
        String code = String.valueOf(responseAttr.getResponseCode());
        responseAttr.setSuccess(false);
        if (!code.startsWith(String.valueOf(2))) {
            responseAttr.setResponseErrorMsg("连接接服务器异常" + code);
        } else {
            responseAttr.setSuccess(true);
        }
        return responseAttr;
    }

    /**
     * 描述：封装请求参数List<RequestParams>为String
     * GET请求将请求参数将会在地址连接后以?addr1=prama1&addr2=prama2..的形式
     * POST请求将会以请求参数addr1=prama1&addr2=prama2...的形式输入
     *
     * @param method 请求类型
     * @param params 请求参数
     * @return 拼接后的参数字符串
     */
    private String pieceRequestParams(HttpMethod method, List<RequestParams> params) {

        // For GET the result is "?a=1&b=2", and for POST it is "a=1&b=2". Values are URL-encoded
        // (UTF-8), e.g. "a b&c" is sent as "a+b%26c". A null or empty list gives "".
        String paramStr = "";
        // Keys are appended without encoding; only values pass through URLEncoder.
        if (!StringUtil.isListEmpty(params)) {
            if (method == HttpMethod.GET)
                paramStr += "?";
            for (int i = 0; i < params.size(); i++) {
                paramStr += params.get(i).getKey();
                paramStr += "=";
                try {
                    paramStr += URLEncoder.encode(String.valueOf(params.get(i).getValue()), "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // The separator is skipped after the last pair, so no trailing "&" remains.
                if (i != params.size() - 1)
                    paramStr += "&";
            }
        }
        return paramStr;
    }
}
