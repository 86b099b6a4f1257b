/*
 * Sends one file as a multipart form POST on a shared OkHttp client. The file part is wrapped in
 * ProgressRequestBody, so every write reports progress under the given tag. The call is queued,
 * and the answer arrives later on the given callback.
 */
package com.belvelio.common.upload;

import com.belvelio.global.net.BackendInterceptor;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Uploads one file as a multipart form field, reporting progress and the answer under a tag.
 */
public class FileUploadHelper {

    /**
     * One client serves every upload, so connections and threads are shared. It allows 30 s to
     * connect and 50 s each for writing and reading.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(50, TimeUnit.SECONDS)
            .readTimeout(50, TimeUnit.SECONDS)
            .build();

    public static void uploadFile(String url, String fileKey, File file, CallbackHelp callback, String tag,
                                  ProgressRequestBody.ProgressListener listener) {
        // The media type is always image/png, whatever kind of file is passed.
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/png"), file);
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart(fileKey, file.getName(), new ProgressRequestBody(fileBody, tag, listener))
                .build();
        // The URL goes through BackendInterceptor.redirect before use, and the request carries the
        // same tag as the progress reports.
        Request request = new Request.Builder().url(BackendInterceptor.redirect(url)).post(body).tag(tag).build();
        // enqueue returns at once. The callback runs later on an OkHttp worker thread, not on the
        // UI thread.
        CLIENT.newCall(request).enqueue(callback);
    }
}
