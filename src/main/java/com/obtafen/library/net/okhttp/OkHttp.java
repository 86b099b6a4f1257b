/*
 * Builds and sends a multipart form POST that carries text parameters and image files, then
 * reports the outcome back through a callback. The list overload builds a client with longer
 * timeouts, adds each parameter as a form field and each accepted file as a part named by the
 * given key plus a running index, and sends the request on a new background thread. That thread
 * packs a NetParamsAttr (success flag, body or error text) and the callback into a Message with
 * code 1000. The static Handler unpacks it and invokes the callback on the thread that owns the
 * Handler's looper. The single-path overload wraps one path in a list and delegates.
 */
package com.obtafen.library.net.okhttp;

import com.belvelio.global.net.BackendInterceptor;
import android.os.Handler;
import android.os.Message;

import com.obtafen.library.R;
import com.obtafen.library.net.network.RequestParams;
import com.obtafen.library.net.network.attr.NetParamsAttr;
import com.obtafen.library.tools.LogFactory;
import com.obtafen.library.tools.PreferUtil;
import com.obtafen.library.tools.StringUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Okhttp网络请求工具类
 */

public class OkHttp {
    private static final String TAG = "OkHttp";

    public static void uploadImage(final String url, String imageKey, final List<RequestParams> requestParamses,
                                   final List<String> fileList, final uploadImageResult uploadResult) {
        MediaType MEDIA_TYPE_PNG = MediaType.parse("image/png");
        // A default client is created only to get a builder. The upload client gets a 30 s connect
        // timeout and 50 s write and read timeouts, so long uploads have more time than a plain
        // client.
        final OkHttpClient okHttpClient = new OkHttpClient();
        OkHttpClient.Builder clientBuilder = okHttpClient.newBuilder();
        clientBuilder.connectTimeout(30000, TimeUnit.MILLISECONDS);
        clientBuilder.writeTimeout(50000, TimeUnit.MILLISECONDS);
        clientBuilder.readTimeout(50000, TimeUnit.MILLISECONDS);
        final OkHttpClient uploadClient = clientBuilder.build();

        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);//表单类型
        if (!StringUtil.isListEmpty(requestParamses)) {
            for (RequestParams request : requestParamses) {
                // Each value is cast to String, so a RequestParams holding another type throws
                // ClassCastException here, before any request is built.
                builder.addFormDataPart(request.getKey(), (String) request.getValue());
                LogFactory.d(TAG, "uploadParams: " + request.getKey() + ":" + (String) request.getValue());
            }
        }
        if (!StringUtil.isListEmpty(fileList)) {
            // x counts only files that pass the check, so the keys stay dense: with key "img" and
            // three paths where the second is skipped, the parts are img[0] and img[1].
            int x = 0;
            for (String filepath : fileList) {
                File file = new File(filepath);
                if (!StringUtil.isEmpty(file)) {
                    String imageKeys = imageKey + "[" + x + "]";
                    // Every file is sent as image/png whatever its real format, and the part's
                    // filename is the file's last path segment.
                    builder.addFormDataPart(imageKeys, file.getName(), RequestBody.create(MEDIA_TYPE_PNG, file));
                    LogFactory.d(TAG, "uploadFile: " + filepath);
                    x += 1;
                }
            }
        }
        final RequestBody requestBody = builder.build();
        // The request goes to the URL returned by BackendInterceptor.redirect, while the log line
        // below prints the url as it was passed in.
        final Request request = new Request.Builder().url(BackendInterceptor.redirect(url)).post(requestBody).build();
        LogFactory.d(TAG, "uploadUrl: " + url);
        // execute() blocks, so the call runs on a fresh thread and not on the caller's; each
        // upload starts its own thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                NetParamsAttr netParamsAttr = new NetParamsAttr();
                try {
                    final Response response = uploadClient.newCall(request).execute();
                    if (response != null && response.isSuccessful()) {
                        // string() reads the whole body into memory and closes it.
                        final String string = response.body().string();
                        netParamsAttr.setResponse(string);
                        netParamsAttr.setSuccess(true);
                        LogFactory.d(TAG, "uploadResponse: " + string);
                    } else {
                        netParamsAttr.setErrorMessage(response.message());
                        netParamsAttr.setSuccess(false);
                        LogFactory.d(TAG, "uploadResponse: " + response.message());
                        response.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // On an I/O failure the exception text is not passed on; the error message is
                    // a localized string resource.
                    netParamsAttr.setErrorMessage(PreferUtil.getString(R.string.net_load_data_null_faild));
                    netParamsAttr.setSuccess(false);
                }
                // The result is handed to mHandler rather than passed to the callback here, so the
                // callback runs on the handler's thread and not on this worker.
                Message message = Message.obtain();
                message.obj = new Object[]{netParamsAttr, uploadResult};
                message.what = 1000;
                mHandler.sendMessage(message);
            }
        }.start();
    }

    public static void uploadImage(final String url, String imageKey, final List<RequestParams> requestParamses,
                                   final String filePath, final uploadImageResult uploadResult) {
        final List<String> fileList = new ArrayList<>();
        fileList.add(filePath);
        uploadImage(url, imageKey, requestParamses, fileList, uploadResult);
    }

    /**
     * The no-argument constructor binds this Handler to the looper of the thread that initializes
     * the class, and that thread must have a looper. objs[0] is the result and objs[1] is the
     * callback; a null callback is skipped.
     */
    static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1000:
                    Object[] objs = (Object[]) msg.obj;
                    uploadImageResult result = (uploadImageResult) objs[1];
                    if (result != null) {
                        result.upLoadListener((NetParamsAttr) objs[0]);
                    }
                    break;
            }
        }
    };

    //上传图片接口
    public interface uploadImageResult {
        /**
         * Receives the NetParamsAttr filled by the worker thread, delivered on the handler's
         * thread.
         */
        void upLoadListener(NetParamsAttr upLoadParams);
    }
}
