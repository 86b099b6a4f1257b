/*
 * Loads images into ImageViews through the Universal Image Loader singleton, configured whenever
 * an instance is built. The plain load uses the configured defaults; the typed load keeps only
 * http or https URLs and shows a per-type default drawable while loading and after a failure or
 * cancel. Every instance shares the same singleton loader.
 */
package com.obtafen.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.belvelio.global.util.FileUtil;
import com.obtafen.contanct.ImageType;
import com.obtafen.library.R;
import com.obtafen.library.tools.PreferUtil;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;

public class ImageDownLoadManager {

    /**
     * Used only to build the loader configuration and its downloader.
     */
    private Context mContext;
    private ImageLoader imageDefaultIconLoad;

    public ImageDownLoadManager(Context mContext) {
        this.mContext = mContext;
        init();
    }

    private void init() {
        imageDefaultIconLoad = ImageLoader.getInstance();
        // Configures the process-wide loader; initImageLoad reads mContext, so the constructor
        // sets that field before calling init.
        imageDefaultIconLoad.init(initImageLoad());
    }

    public void load(String imageUrl, ImageView mView) {
        imageDefaultIconLoad.displayImage(imageUrl, mView);
    }

    /**
     * 加载其他类型的图片
     *
     * @param imageType 加载的图片类型
     * @param imageUrl  图片的路径
     * @param mView     图片显示的view
     */
    @SuppressWarnings("incomplete-switch")
    public void load(ImageType imageType, String imageUrl, ImageView mView) {
        // Only web URLs survive, trimmed: an empty input and any other path, such as a local file
        // path, both become the empty string.
        String url = "";
        if (TextUtils.isEmpty(imageUrl)) {
            url = "";
        } else if (imageUrl.startsWith("http://") || imageUrl.startsWith("https://")) {
            url = imageUrl.trim();
        }
        // Types other than the two below load nothing; a null imageType throws
        // NullPointerException at the switch.
        switch (imageType) {
            case IMAGE_USERICON_TYPE:
                loadImage(R.drawable.default_user_icon, url, mView);
                break;
            case IMAGE_WORKICON_TYPE:
                loadImage(R.drawable.default_icon, url, mView);
                break;
        }
    }


    /**
     * 加载图片
     *
     * @param defaultImage
     * @param imageUrl
     * @param mView
     */
    private void loadImage(final int defaultImage, String imageUrl, ImageView mView) {
        imageDefaultIconLoad.displayImage(imageUrl, mView, new ImageLoadingListener() {
            // Resolved once when the listener is created and reused for start, failure and cancel.
            final Drawable drawable = PreferUtil.getDrawable(defaultImage);

            @Override
            public void onLoadingStarted(String imageUri, View view) {
                // Replaces whatever the view showed before with the default drawable until the
                // download finishes.
                if (view != null) {
                    ((ImageView) view).setImageDrawable(drawable);
                }
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                if (view != null) {
                    ((ImageView) view).setImageDrawable(drawable);
                }
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                ((ImageView) view).setImageBitmap(loadedImage);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                if (view != null) {
                    ((ImageView) view).setImageDrawable(drawable);
                }

            }
        });
    }

    private ImageLoaderConfiguration initImageLoad() {
        // Images are cached in memory and on disk, rotated by EXIF data, decoded as RGB_565 (2
        // bytes a pixel instead of 4 for ARGB_8888) and not scaled.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true).cacheOnDisk(true)
                .considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType
                        (ImageScaleType.NONE).build();

        // Three loader threads at priority NORM_PRIORITY - 2 = 3; a 2 MB memory cache evicting by
        // usage frequency and keeping one size per image; an unbounded disk cache under the
        // storage path's xtsf/image/ folder; LIFO so the newest requests run first; 5 s connect
        // and 30 s read timeouts. The second defaultDisplayImageOptions call replaces
        // createSimple(), so the options above apply.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(mContext)
                .threadPoolSize(3)// 线程池内加载的数量
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new UsingFreqLimitedMemoryCache(2 * 1024 * 1024))
                .discCache(
                        new UnlimitedDiskCache(new File(FileUtil.getStoragePath() + "xtsf/image/")))
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .imageDownloader(new BaseImageDownloader
                        (mContext, 5 * 1000, 30 * 1000)).defaultDisplayImageOptions(options)
                .build();
        return config;
    }

}
