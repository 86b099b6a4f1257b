/*
 * Lazily creates one shared HayHttp and starts a new HayRequestTask for each sendHttp call,
 * handing the task the token last set on the shared instance.
 */
package com.obtafen.library.net.network;

import com.obtafen.library.net.network.attr.NetParamsAttr;

public class HayHttp implements HayHttpInterface {

    private static final String TAG = HayHttp.class.getSimpleName();
    public static HayHttp mHayInterface = null;
    private String mToken;

    private HayHttp() {
    }

    public static HayHttp getInstance() {
        if (mHayInterface == null) {
            synchronized (HayHttp.class) {
                if (mHayInterface == null) {
                    mHayInterface = new HayHttp();
                }
            }
        }
        return mHayInterface;
    }

    /**
     * The token stays on the shared instance and applies to every later sendHttp call until it is
     * replaced.
     */
    public HayHttp setToken(String token) {
        this.mToken = token;
        return mHayInterface;
    }

    @Override
    public void sendHttp(String url, Object result, HayOnResponse onResponse, NetParamsAttr requestAttr) {
        new HayRequestTask().setToken(mToken).execute(url, result, onResponse, requestAttr);
    }
}
