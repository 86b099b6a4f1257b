package com.belvelio.common.video;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * The inline video player that VideoListActivity moves between its rows. Its status follows the calls:
 * start() makes it playing (4), stop() and release() stopped (0). There is no decoder here (ijkplayer is a
 * type-only stand-in), so the view shows the address it plays instead of frames.
 */
public class VideoPlayView extends FrameLayout {
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_PLAYING = 4;

    public interface CompletionListener {
        void completion(IMediaPlayer iMediaPlayer);
    }

    private final TextView mScreen;
    private CompletionListener mCompletionListener;
    private int mStatus = STATUS_IDLE;
    private boolean mShowController = true;

    public VideoPlayView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
        mScreen = new TextView(context);
        mScreen.setTextColor(Color.WHITE);
        mScreen.setGravity(Gravity.CENTER);
        addView(mScreen, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setCompletionListener(CompletionListener listener) {
        mCompletionListener = listener;
    }

    public void start(String url) {
        mStatus = STATUS_PLAYING;
        mScreen.setText(url);
    }

    public int VideoStatus() {
        return mStatus;
    }

    public boolean isPlay() {
        return mStatus == STATUS_PLAYING;
    }

    public void stop() {
        mStatus = STATUS_IDLE;
    }

    public void release() {
        mStatus = STATUS_IDLE;
        mScreen.setText(null);
    }

    public void onDestroy() {
        release();
        mCompletionListener = null;
    }

    public void setShowContoller(boolean show) {
        mShowController = show;
    }

    public void setContorllerVisiable() {
        mScreen.setVisibility(mShowController ? VISIBLE : INVISIBLE);
    }

    public void onChanged(Configuration configuration) {
        requestLayout();
    }
}
