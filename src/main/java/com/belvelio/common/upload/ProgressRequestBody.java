/*
 * Wraps another RequestBody and passes through its content type and length unchanged. While
 * writing, it counts bytes through a ForwardingSink and reports the running total and the total
 * length to the listener after each chunk.
 */
package com.belvelio.common.upload;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;
import okio.Sink;

/**
 * A request body that reports, under a tag, how many of its bytes have been written.
 */
public class ProgressRequestBody extends RequestBody {

    public interface ProgressListener {
        void onProgress(String tag, long currentLength, long length);
    }

    private final RequestBody mBody;
    private final String mTag;
    private final ProgressListener mListener;

    public ProgressRequestBody(RequestBody body, String tag, ProgressListener listener) {
        mBody = body;
        mTag = tag;
        mListener = listener;
    }

    @Override
    public MediaType contentType() {
        return mBody.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return mBody.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // Read once before writing. If the wrapped body does not know its size, this is -1, and
        // every progress call reports -1 as the length.
        final long length = contentLength();
        BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
            long written;

            @Override
            public void write(Buffer source, long byteCount) throws IOException {
                // The count is raised only after the write succeeds, so a failed write is not
                // reported. For a 4096-byte file written in two 2048-byte chunks, the calls are
                // 2048/4096 and then 4096/4096.
                super.write(source, byteCount);
                written += byteCount;
                // The listener is optional, and bytes are still counted without one.
                if (mListener != null) {
                    mListener.onProgress(mTag, written, length);
                }
            }
        });
        // The wrapped body writes into the counting sink rather than into sink directly, which is
        // what makes progress visible.
        mBody.writeTo(counting);
        // Without this flush, bytes still buffered in counting would not reach sink, and the final
        // progress call could be missing.
        counting.flush();
    }
}
