/*
 * Sends blocking HTTP GET and POST requests through HttpURLConnection, or writes raw text over a
 * TCP socket, and returns the reply as one string with its line breaks removed. Both HTTP methods
 * pass the URL through BackendInterceptor.redirect, configure the connection in setConnection,
 * attach the stored cookie, and read the body through getResponse. getResponse also saves any new
 * Set-Cookie value into the static mCookie, which later calls reuse. Each failure is logged and
 * turned into an empty or partial string instead of an exception, so callers see an error and an
 * empty reply the same way. Every call blocks its thread until the reply arrives or a timeout
 * expires.
 */
package com.obtafen.library.net.network.old;

import com.belvelio.global.net.BackendInterceptor;
import com.obtafen.library.base.HayLibrary;
import com.obtafen.library.net.network.RequestParams;
import com.obtafen.library.tools.LogFactory;
import com.obtafen.library.tools.StringUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;

/**
 * 名称： Http
 * 功能描述：网络请求基类 目前使用HttpURLConnection 作为HTTP交互请求的载体
 */
public class Http {

    private static String TAG = "HttpResponse";
    /**
     * The last cookie taken from a 200 response. It is static, so one value is shared by every
     * later request on every thread, and it is null until the first such response.
     */
    private static String mCookie;
    /**
     * These are only starting values. setDebugTime overwrites both each time a connection is set
     * up, so the HTTP calls actually run with 120000 and 150000 ms.
     */
    private static int CONNECT_TIMEOUT = 8000; // 设置连接超时
    private static int READ_TIMEOUT = 15000; // 设置读取超时

    public static String httpGet(String RequestUrl, Object mParams) {
        httpLog(RequestUrl, 1, "", 0);
        Long startTime = System.currentTimeMillis();

        URL mUrl;
        HttpURLConnection mConnection = null;
        String resultData = "";
        try {
            String mParamsToString = "?";
            if (!StringUtil.isEmpty(mParams)) {
                mParamsToString += pieceRequestParams(mParams);
            }

            mUrl = new URL(BackendInterceptor.redirect(StringUtil.isEmpty(mParams) ? RequestUrl : RequestUrl + mParamsToString));
            // Logs the URL as it was given, before the redirect and without the query string.
            httpLog(RequestUrl, 2, "_RequestUrl:" + RequestUrl, 0);

            mConnection = (HttpURLConnection) mUrl.openConnection();
            mConnection = setConnection(mConnection);
            // These lines must come after setConnection, because it sets doOutput to true and the
            // method to POST. They reset output to false and the method to GET.
            mConnection.setDoOutput(false);

            mConnection.addRequestProperty("Accept", "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,*/*;q=0.8");
            mConnection.setRequestMethod("GET");
            httpLog(RequestUrl, 2, "_RequestMethod:" + mConnection.getRequestMethod(), 0);
            mConnection.setRequestProperty("Content-type", "application/x-www-form-urlencoded");
            if (!StringUtil.isEmpty(mCookie)) {
                mConnection.setRequestProperty("Cookie", mCookie);
            }

            //解析请求结果
            httpLog(RequestUrl, 2, "_ResponseCode:" + mConnection.getResponseCode(), 0);
            // The getResponseCode call just above is what sends the request. getResponse asks
            // again, gets the same stored code, and returns "" unless that code is 200.
            resultData = getResponse(mConnection);

        } catch (MalformedURLException e) {
            // resultData is assigned only after getResponse returns, so any exception leaves it as
            // "" and this method returns "".
            LogFactory.d(resultData, e.getMessage(), e);
        } catch (ConnectException e) {
            LogFactory.d(resultData, e.getMessage(), e);
        } catch (IOException e) {
            LogFactory.d(resultData, e.getMessage(), e);
        } finally {
            if (mConnection != null) {
                // Runs on success and failure alike, so the connection is released either way.
                mConnection.disconnect();
            }
        }
        httpLog(RequestUrl, 2, "_Response:" + resultData, 0);
        httpLog(RequestUrl, 6, "", startTime);
        return resultData;
    }

    /**
     * The body is the same "key=value&key=value" text that httpGet puts in the query, written as
     * the request body. The method stays POST because setConnection sets it and nothing here
     * changes it.
     */
    public static String httpPost(String RequestUrl, Object mParams) {
        httpLog(RequestUrl, 1, "", 0);
        Long startTime = System.currentTimeMillis();

        URL mUrl;
        HttpURLConnection mConnection = null;
        String resultData = "";
        try {
            String mParamsToString = "";
            if (!StringUtil.isEmpty(mParams)) {
                // Encodes the text with the platform default charset and decodes it as UTF-8. When
                // the default charset is UTF-8, the text comes back unchanged.
                mParamsToString = new String(pieceRequestParams(mParams).getBytes(), "utf-8");
            }

            mUrl = new URL(BackendInterceptor.redirect(RequestUrl));
            httpLog(RequestUrl, 2, "_RequestUrl:" + RequestUrl, 0);

            mConnection = (HttpURLConnection) mUrl.openConnection();
            mConnection = setConnection(mConnection);

            httpLog(RequestUrl, 2, "_RequestMethod:" + mConnection.getRequestMethod(), 0);
            mConnection.setRequestProperty("Content-type", "application/x-www-form-urlencoded;application/json;text/html;text/plain");
            if (!StringUtil.isEmpty(mCookie)) {
                mConnection.setRequestProperty("Cookie", mCookie);
            }

            // Opening the output stream needs doOutput set to true, which setConnection has done.
            // The body is written and the stream closed before the response code is read, because
            // reading the code completes the request.
            OutputStream outputStream = mConnection.getOutputStream();
            httpLog(RequestUrl, 2, "_RequestParams:" + mParamsToString.toString(), 0);
            // Converts to bytes with the platform default charset again.
            outputStream.write(mParamsToString.toString().getBytes());
            outputStream.flush();
            outputStream.close();

            //解析请求结果
            httpLog(RequestUrl, 2, "_ResponseCode:" + mConnection.getResponseCode(), 0);
            resultData = getResponse(mConnection);

        } catch (MalformedURLException e) {
            LogFactory.d(resultData, e.getMessage(), e);
            resultData = "";
        } catch (ConnectException e) {
            LogFactory.d(resultData, e.getMessage(), e);
        } catch (IOException e) {
            LogFactory.d(resultData, e.getMessage(), e);
        } finally {
            if (mConnection != null) {
                mConnection.disconnect();
            }
        }
        httpLog(RequestUrl, 2, "_Response:" + resultData, 0);
        httpLog(RequestUrl, 6, "", startTime);
        return resultData;
    }

    /**
     * Opens a TCP socket to the URL's host and port, writes mParamsToString exactly as given, and
     * reads until the peer closes the connection. The URL needs an explicit port, because getPort
     * returns -1 when it has none. There is no redirect, cookie or Authorization header here: the
     * caller's string is the whole request.
     */
    public static String httpCheckUrl(String RequestUrl, String mParamsToString) {
        httpLog(RequestUrl, 1, "", 0);
        Long startTime = System.currentTimeMillis();

        URL mUrl;
        String resultData = "";
        Socket socket = new Socket();
        try {
            mUrl = new URL(RequestUrl);
            InetAddress address = InetAddress.getByName(mUrl.getHost());
            SocketAddress socketAddress = new InetSocketAddress(address, mUrl.getPort());
            // Waits at most 3000 ms to connect. No read timeout is set, so the read loop below
            // waits until the peer closes the socket.
            socket.connect(socketAddress, 3000);

            httpLog(RequestUrl, 2, "_RequestParams:" + mParamsToString, 0);

            OutputStream outStream = socket.getOutputStream();
            BufferedWriter mBufferedWriter = new BufferedWriter(new OutputStreamWriter(outStream));
            mBufferedWriter.write(mParamsToString);
            mBufferedWriter.flush();

            BufferedReader tIn = new BufferedReader(new InputStreamReader(socket.getInputStream()));

            String tempInputLine;
            // Stops only at end of stream. Line breaks are dropped, so "a\nb" becomes "ab".
            while ((tempInputLine = tIn.readLine()) != null) {
                resultData += tempInputLine;
            }
            socket.close();
        } catch (MalformedURLException e) {
            LogFactory.d(TAG, e.getMessage());
        } catch (UnknownHostException e) {
            LogFactory.d(TAG, e.getMessage());
        } catch (IOException e) {
            LogFactory.d(TAG, e.getMessage());
        } finally {
            try {
                // Closes the socket again on every path. Closing a socket that is already closed
                // has no effect, so the earlier close on success does no harm.
                socket.close();
            } catch (IOException e) {
                LogFactory.d(TAG, e.getMessage());
            }
        }
        httpLog(RequestUrl, 2, "_Response:" + resultData, 0);
        httpLog(RequestUrl, 6, "", startTime);
        return resultData;
    }

    /**
     * Reads a body only for code 200. Any other code, 201 and 204 included, returns "". The body
     * is decoded with the platform default charset.
     */
    private static String getResponse(HttpURLConnection mConnection) throws IOException {
        String resultData = "";
        if (mConnection.getResponseCode() == 200) {
            InputStreamReader mInputStreamReader = new InputStreamReader(mConnection.getInputStream());//获取输入流
            BufferedReader mBufferedReader = new BufferedReader(mInputStreamReader);
            String tempInputLine;
            while ((tempInputLine = mBufferedReader.readLine()) != null) {
                resultData += tempInputLine;
            }
            mInputStreamReader.close();
            String cookie = mConnection.getHeaderField("set-cookie");
            // The stored cookie is replaced only by a non-empty value, so a response with no
            // Set-Cookie header keeps the old cookie.
            if (cookie != null && cookie.length() > 0) {
                mCookie = cookie;
            }
            return resultData;
        } else {
            return resultData;
        }
    }

    /**
     * Type 1 logs a separator line, type 2 logs responseInfo, and type 6 logs the time spent. Any
     * other type logs nothing. URLs that contain "essage" or equal "report" log at verbose level,
     * and all others at debug. For example, a startTime of 1000 checked at 1250 logs "250毫秒".
     */
    private static void httpLog(String RequestUrl, int mType, String responseInfo, long startTime) {
        switch (mType) {
            case 1: {
                if (RequestUrl.contains("essage") || RequestUrl.equals("report")) {
                    LogFactory.v(TAG, "---------------------------------------------------------------------------");
                } else {
                    LogFactory.d(TAG, "---------------------------------------------------------------------------");
                }
                break;
            }
            case 2: {
                if (RequestUrl.contains("essage") || RequestUrl.equals("report")) {
                    LogFactory.v(TAG, responseInfo);
                } else {
                    LogFactory.d(TAG, responseInfo);
                }
                break;
            }
            case 6: {
                if (RequestUrl.contains("essage") || RequestUrl.equals("report")) {
                    LogFactory.v(TAG, "耗时:" + RequestUrl + "==>" + (System.currentTimeMillis() - startTime) + "毫秒");
                } else {
                    LogFactory.d(TAG, "耗时:" + RequestUrl + "==>" + (System.currentTimeMillis() - startTime) + "毫秒");
                }
                break;
            }
        }
    }

    /**
     * Calls setDebugTime first, so the timeouts applied below are 120000 and 150000 ms. The
     * Authorization header is read again from getSafeUserInfo on every call.
     */
    private static HttpURLConnection setConnection(HttpURLConnection mConnection) throws ProtocolException {
        setDebugTime();

        mConnection.setDoOutput(true); // 打开输出,使用POST传值
        mConnection.setDoInput(true); // 打开输入流
        mConnection.setConnectTimeout(CONNECT_TIMEOUT);
        mConnection.setReadTimeout(READ_TIMEOUT);
        mConnection.setRequestMethod("POST");
        mConnection.setUseCaches(true); // 使用缓存
        mConnection.addRequestProperty("Authorization", HayLibrary.newInstance().getSafeUserInfo());
        return mConnection;
    }

    /**
     * The cast assumes an ArrayList<RequestParams>. Keys and values are added as their string
     * forms with no encoding step, and "&" goes between pairs but not after the last. For example,
     * [k1=v1, k2=v2] becomes "k1=v1&k2=v2", and an empty list becomes "".
     */
    private static String pieceRequestParams(Object mParams) {
        ArrayList<RequestParams> params = (ArrayList<RequestParams>) mParams;
        String RequestParams = "";
        for (int i = 0; i < params.size(); i++) {
            RequestParams += params.get(i).getKey();
            RequestParams += "=";
            RequestParams += params.get(i).getValue();
            if (i != params.size() - 1) {
                RequestParams += "&";
            }
            LogFactory.v(TAG, "_RequestParams:" + params.get(i).getKey() + ":" + params.get(i).getValue());
        }
        return RequestParams;
    }

    /**
     * Changes the static timeouts for good. After the first connection is set up, every later HTTP
     * call uses these values.
     */
    private static void setDebugTime(){
        CONNECT_TIMEOUT = 120000; // 设置连接超时
        READ_TIMEOUT = 150000; // 设置读取超时
    }
}
