package com.belvelio.common.upload;

import com.obtafen.library.tools.LogFactory;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * An OkHttp callback that hands the answer on together with the tag of the upload it belongs to.
 */
public class CallbackHelp implements Callback {
    private static final String TAG = "CallbackHelp";
    private final String mTag;

    public CallbackHelp(String tag) {
        mTag = tag;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        LogFactory.d(TAG, mTag + " upload failed: " + e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        onResponse(call, response, mTag);
    }

    public void onResponse(Call call, Response response, String tag) throws IOException {
        LogFactory.d(TAG, tag + " upload answered " + response.code());
    }
}
