/*
 * Banner image loader that gives each banner page a Fresco SimpleDraweeView and fills it through
 * HayApp's Fresco helper. displayImage accepts either a URL string or a WorkInfoImage. For a
 * WorkInfoImage, the BannerShowTypeConfig given at construction picks the medium, original or
 * thumbnail URL.
 */
package com.obtafen.utils.banner;

import android.content.Context;
import android.widget.ImageView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.obtafen.base.HayApp;
import com.obtafen.contanct.ImageType;
import com.obtafen.library.attr.work.WorkInfoImage;
import com.youth.banner.loader.ImageLoader;

/**
 * -Description:Banner图片加载器，通过HayApp提供的Fresco工具加载图片
 */
public class FrescoImageLoader extends ImageLoader {
    //显示的类型，默认显示为中图
    private BannerShowTypeConfig type = BannerShowTypeConfig.MEDIUMAP;

    //显示的图片模式
    private ScalingUtils.ScaleType scaleType;

    public FrescoImageLoader(BannerShowTypeConfig type) {
        this.type = type;
    }

    /**
     * Keeps the default MEDIUMAP type.
     */
    public FrescoImageLoader() {
    }

    /**
     * displayImage casts the view back to SimpleDraweeView, so these two methods must stay in
     * step.
     */
    @Override
    public ImageView createImageView(Context context) {
        SimpleDraweeView draweeView =
                new SimpleDraweeView(context);
        return draweeView;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        String url = "";
        // A path of any other type leaves url at its initial value, and that value is still passed
        // to the loader.
        if (path instanceof String) {
            url = (String) path;
        } else if (path instanceof WorkInfoImage) {
            WorkInfoImage infoImage = (WorkInfoImage) path;
            switch (type) {
                case MEDIUMAP:
                    url = infoImage.getMid();
                    break;
                case ORIGINAL:
                    url = infoImage.getUrl();
                    break;
                case THUMBNAIL:
                    url = infoImage.getThumbUrl();
                    break;
            }
        }
        //加载图片
        HayApp.getFrecsoUtil().loadImage(ImageType.IMAGE_WORKICON_TYPE, (SimpleDraweeView) imageView, url, scaleType);
    }
}
