/*
 * Shows an image from a path in an ImageView through Universal Image Loader, with disk caching, a
 * fallback picture chosen by image type, and optional rounded corners.
 */
package com.belvelio.util;

import android.widget.ImageView;

import com.obtafen.contanct.ImageType;
import com.obtafen.library.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

public class ImageLoaderUtil {

    public static void displayImage(String path, ImageView imageView, ImageType imageType,int circle) {

        // IMAGE_USERICON_TYPE gets R.mipmap.pic_nohead for empty paths and load failures; every
        // other type gets R.mipmap.pic_normal.
        DisplayImageOptions.Builder options = new DisplayImageOptions.Builder()
                .cacheOnDisk(true)
                .showImageForEmptyUri(imageType.equals(ImageType.IMAGE_USERICON_TYPE) ? R.mipmap.pic_nohead : R.mipmap.pic_normal)// 占位符
                .showImageOnFail(imageType.equals(ImageType.IMAGE_USERICON_TYPE) ? R.mipmap.pic_nohead : R.mipmap.pic_normal);//加载错误
        // circle is the corner radius in pixels; 0 keeps the default displayer.
        if (circle!=0) {
            options.displayer(new RoundedBitmapDisplayer(circle));
        }
        ImageLoader.getInstance().displayImage(path, imageView, options.build());
    }
}
