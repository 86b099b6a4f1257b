/*
 * Reports response-body progress: bytes read, total length, and completion.
 */
package com.obtafen.library.net.okhttp.inteface;

public interface ProgressResponseListener {
    void onResponseProgress(long bytesRead, long contentLength, boolean done);
}
