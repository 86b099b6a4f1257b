/*
 * Reports request-body progress: bytes written, total length, and completion.
 */
package com.obtafen.library.net.okhttp.inteface;

public interface ProgressRequestListener {
    void onRequestProgress(long byteWrited, long contentLength,boolean done);
}
