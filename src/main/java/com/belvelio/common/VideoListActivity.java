/*
 * Lists the videos of one store in pages and plays them inline with a single shared VideoPlayView.
 * That player is moved between each row's video frame and a full-screen frame. Paging follows the
 * refresh and load-more scheme, where mCurrentPage marks the request and mLoadedPage the last page
 * with rows. mPosition is the row last asked to play, and mLastPosition is the row whose URL was
 * started, or -1. A child attach listener, registered once, puts the player back when its row
 * scrolls into view again. onConfigurationChanged moves the player to full screen in landscape and
 * back into its row in portrait. The back key in landscape first returns to portrait.
 */
package com.belvelio.common;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.belvelio.api.ServiceAPI;
import com.belvelio.base.BaseActivity;
import com.belvelio.common.video.VideoPlayView;
import com.belvelio.model.Video;
import com.belvelio.global.net.AbstractTokenObserver;
import com.belvelio.global.net.RetrofitManageHelp;
import com.belvelio.view.SwipeToLoadLayout;
import com.obtafen.library.R;
import com.yanxing.adapterlibrary.RecyclerViewAdapter;
import com.yanxing.networklibrary.Transformer;
import com.yanxing.titlebarlibrary.TitleBar;

import java.util.ArrayList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class VideoListActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.recycler_view)
    RecyclerView                           mRecyclerView;
    @BindView(R.id.title_bar)
    TitleBar                               mTitleBar;
    @BindView(R.id.swipe_to_load_layout)
    SwipeToLoadLayout                      mSwipeToLoadLayout;
    @BindView(R.id.full_screen)
    FrameLayout                           mFullScreen;
    /**
     * One player instance is shared by all rows. It is created in afterInstanceView, destroyed and
     * nulled in onDetachedFromWindow, and recreated in onAttachedToWindow if null.
     */
    private VideoPlayView                  mVideoPlayView;
    /**
     * Adapter position of the video that was last started, or -1 after completion or before any
     * start.
     */
    private int                            mLastPosition = -1;
    /**
     * Adapter position of the row last asked to play, kept even when its URL was null. Attach,
     * detach and rotation handling all key on it.
     */
    private int                            mPosition     = -1;
    private String                         mStoreId;
    private int                            mCurrentPage  = 1;
    private int                            mLoadedPage   = 0;
    /**
     * Guards the attach-state listener so it is registered only on the first successful start.
     */
    private boolean                        mAttachListenerAdded;
    private List<Video.DataBean>           mDataList     = new ArrayList<>();
    private LinearLayoutManager            mLayoutManager;
    private RecyclerViewAdapter<Video.DataBean> mRecyclerViewAdapter;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_video_list;
    }

    @Override
    protected void afterInstanceView() {
        mStoreId = getIntent().getStringExtra("storeID");
        mSwipeToLoadLayout.initSwipeToLoadLayout(this);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mLayoutManager = new LinearLayoutManager(getApplicationContext());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerViewAdapter = new RecyclerViewAdapter<Video.DataBean>(mDataList , R.layout.video_list_item) {
            @Override
            public void onBindViewHolder(MyViewHolder holder , final int position) {
                final Video.DataBean dataBean = mDataList.get(position);
                // The play button's listener captures this bind's position, which is then passed
                // to playVideo.
                holder.setText(R.id.time , dataBean.getCreateDate());
                holder.setText(R.id.title , dataBean.getContent());
                final View view = holder.findViewById(R.id.play);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Hides this row's play button before the player is placed in its frame.
                        view.setVisibility(View.GONE);
                        playVideo(position);
                    }
                });
            }
        };
        mVideoPlayView = new VideoPlayView(this);
        mVideoPlayView.setCompletionListener(new VideoPlayView.CompletionListener() {
            @Override
            public void completion(IMediaPlayer iMediaPlayer) {
                //播放完成
                FrameLayout frameLayout = (FrameLayout) mVideoPlayView.getParent();
                mVideoPlayView.release();
                if (frameLayout != null && frameLayout.getChildCount() > 0) {
                    frameLayout.removeAllViews();
                    View v = (View) frameLayout.getParent();
                    if (v != null) {
                        v.findViewById(R.id.play).setVisibility(View.VISIBLE);
                    }
                }
                // Resetting to -1 means the next playVideo skips the earlier-row cleanup branch.
                mLastPosition = -1;
            }
        });
    }

    /**
     * Called from a row's play button, so the row at position is expected to be laid out.
     * findViewHolderForAdapterPosition returns null for rows that are not.
     */
    public void playVideo(int position) {
        this.mPosition = position;
        // Status 4 with a different row stops and releases the player before it is reused. The
        // same row is not stopped here.
        if (mVideoPlayView.VideoStatus() == 4 && position != mLastPosition) {
            mVideoPlayView.stop();
            mVideoPlayView.release();
        }
        // Restores the play button of the row that held the player before, by clearing that row's
        // video frame.
        if (mLastPosition != -1) {
            ViewGroup vg = (ViewGroup) mVideoPlayView.getParent();
            if (vg != null) {
                vg.removeAllViews();
                View v = (View) vg.getParent();
                if (v != null) {
                    v.findViewById(R.id.play).setVisibility(View.VISIBLE);
                }
            }
        }
        // A view can have only one parent, and addView throws if the player is still attached
        // elsewhere.
        if (mVideoPlayView.getParent() != null) {
            ((ViewGroup) mVideoPlayView.getParent()).removeAllViews();
        }
        FrameLayout frameLayout = (FrameLayout) mRecyclerView.findViewHolderForAdapterPosition(mPosition).itemView.findViewById(R.id.video);
        frameLayout.removeAllViews();
        frameLayout.addView(mVideoPlayView);
        // With a null URL the player is still placed in the frame but not started, and
        // mLastPosition is not updated.
        if (mDataList.get(position).getMediaUrl() == null) {
            showToast(getString(R.string.toast_video_url_empty));
        } else {
            mVideoPlayView.start(mDataList.get(position).getMediaUrl());
            mLastPosition = position;
            if (mAttachListenerAdded) {
                return;
            }
            mAttachListenerAdded = true;
            // One listener serves every later playback, because it reads mPosition at event time
            // rather than capturing a position.
            mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(View view) {
                    //条目重新显示时，若是当前播放位置则把播放器放回
                    int pos = mRecyclerView.getChildAdapterPosition(view);
                    // Rows are recycled, so every attached row first gets its play button back.
                    // The current row may hide it again below.
                    view.findViewById(R.id.play).setVisibility(View.VISIBLE);
                    if (pos == mPosition) {
                        FrameLayout vg = (FrameLayout) view.findViewById(R.id.video);
                        vg.removeAllViews();
                        // The play button stays hidden while the player is playing or in status 4.
                        // The mVideoPlayView null check here is not repeated on the next
                        // condition.
                        if (mVideoPlayView != null && (mVideoPlayView.isPlay() || mVideoPlayView.VideoStatus() == 4)) {
                            view.findViewById(R.id.play).setVisibility(View.GONE);
                        }
                        // The player is moved back into the reattached row only in status 4.
                        if (mVideoPlayView.VideoStatus() == 4) {
                            if (mVideoPlayView.getParent() != null) {
                                ((ViewGroup) mVideoPlayView.getParent()).removeAllViews();
                            }
                            vg.addView(mVideoPlayView);
                        }
                    }
                }

                @Override
                public void onChildViewDetachedFromWindow(View view) {
                    // When the current row scrolls away, its frame is emptied, which detaches the
                    // player. The controller is hidden if it is playing.
                    int pos = mRecyclerView.getChildAdapterPosition(view);
                    if (pos == mPosition) {
                        FrameLayout vg = (FrameLayout) view.findViewById(R.id.video);
                        vg.removeAllViews();
                        if (mVideoPlayView != null && mVideoPlayView.isPlay()) {
                            mVideoPlayView.setShowContoller(false);
                        }
                    }
                }
            });
        }
    }

    public void load() {
        ServiceAPI serviceAPI = RetrofitManageHelp.getJAVAAPI(ServiceAPI.class);
        // The first two arguments are fixed strings. The store id comes from the "storeID" extra,
        // and the null argument is passed unchanged.
        serviceAPI.getVideoByStoreID("video_DTWW" , "3" , mStoreId , null , mCurrentPage)
                  .compose(new Transformer<Video>().iOMainNoProgress(this))
                  .subscribe(new AbstractTokenObserver<Video>(this , mSwipeToLoadLayout) {
                      @Override
                      public void onCall(Video response) {
                          List<Video.DataBean>             showList     = response.getData();
                          if (isRefreshDown()) {//刷新
                              if (showList != null && showList.size() > 0) {
                                  mDataList.clear();
                                  mDataList.addAll(showList);
                                  mLoadedPage = 1;
                                  mRecyclerView.setAdapter(mRecyclerViewAdapter);
                              } else {
                                  showToast(getString(R.string.toast_empty));
                              }
                          } else {//加载
                              if (showList != null && showList.size() > 0) {
                                  mDataList.addAll(showList);
                                  // For example, a load-more for page 3 that returns rows sets
                                  // mLoadedPage to 3, so the next request is page 4.
                                  mLoadedPage = mCurrentPage;
                                  mRecyclerViewAdapter.update(mDataList);
                              } else {
                                  showToast(getString(R.string.toast_nomore));
                              }
                          }
                      }
                  });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mVideoPlayView != null) {
            mVideoPlayView.onChanged(newConfig);
            // Portrait restores the list and title bar and empties the full-screen frame, which
            // also detaches the player from it.
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                mFullScreen.setVisibility(View.GONE);
                mSwipeToLoadLayout.setVisibility(View.VISIBLE);
                mTitleBar.setVisibility(View.VISIBLE);
                mFullScreen.removeAllViews();
                // The player goes back into its row only when mPosition is within the visible
                // range. For example, with rows 3 to 7 visible, mPosition 5 is reattached with the
                // controller shown, while 9 is left detached with the controller hidden.
                if (mPosition != -1 && mPosition <= mLayoutManager.findLastVisibleItemPosition() && mPosition >= mLayoutManager.findFirstVisibleItemPosition()) {
                    FrameLayout frameLayout = (FrameLayout) mRecyclerView.findViewHolderForAdapterPosition(mPosition).itemView.findViewById(R.id.video);
                    frameLayout.removeAllViews();
                    frameLayout.addView(mVideoPlayView);
                    mVideoPlayView.setShowContoller(true);
                } else {
                    mVideoPlayView.setShowContoller(false);
                }
                mVideoPlayView.setContorllerVisiable();
            } else {
                // Landscape moves the player into the full-screen frame only if it currently sits
                // in some parent. Otherwise the layout is left unchanged.
                ViewGroup viewGroup = (ViewGroup) mVideoPlayView.getParent();
                if (viewGroup != null) {
                    viewGroup.removeAllViews();
                    mFullScreen.addView(mVideoPlayView);
                    mSwipeToLoadLayout.setVisibility(View.GONE);
                    mTitleBar.setVisibility(View.GONE);
                    mFullScreen.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // With no player, only the portrait layout is restored and the rows are rebound.
            mRecyclerViewAdapter.notifyDataSetChanged();
            mSwipeToLoadLayout.setVisibility(View.VISIBLE);
            mFullScreen.setVisibility(View.GONE);
            mTitleBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Recreates the player after onDetachedFromWindow nulled it. No completion listener is set
        // on this new instance.
        if (mVideoPlayView == null) {
            mVideoPlayView = new VideoPlayView(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The player is removed from its frame only if some row was ever asked to play. It is then
        // stopped, released, destroyed and dropped.
        if (mPosition != -1) {
            ViewGroup vg = (ViewGroup) mVideoPlayView.getParent();
            if (vg != null) {
                vg.removeAllViews();
            }
        }
        mVideoPlayView.stop();
        mVideoPlayView.release();
        mVideoPlayView.onDestroy();
        mVideoPlayView = null;
    }

    public boolean isRefreshDown() {
        return mCurrentPage == 1;
    }

    @Override
    public void onLoadMore() {
        // The next page after the last one that returned rows. A failed or empty page is requested
        // again on the next load-more.
        mCurrentPage = mLoadedPage + 1;
        load();
    }

    @Override
    public void onRefresh() {
        // Restarting at page 1 makes isRefreshDown true, so the response replaces the list and
        // resets mLoadedPage to 1.
        mCurrentPage = 1;
        load();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean handler = true;
        if (keyCode == KeyEvent.KEYCODE_BACK ){
            // In landscape, back requests portrait and reports the key as handled, so the activity
            // stays open. Only in portrait does back reach the default handling.
            if ( this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ){//配置的横屏
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }else{
                handler = super.onKeyUp(keyCode, event);
            }
        }else{
            handler = super.onKeyUp(keyCode, event);
        }
        return handler;
    }
}
