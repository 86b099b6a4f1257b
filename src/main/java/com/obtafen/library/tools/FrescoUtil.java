/*
 * Loads images into SimpleDraweeViews with Fresco and reports or clears Fresco's caches. The
 * constructor builds one default hierarchy with a placeholder, a failure image and a 300 ms fade.
 * loadImage uses it only for a view that has no hierarchy, sets the placeholder and failure
 * drawables by ImageType, then starts loading the URL. Fresco must be initialized before any
 * method here runs.
 */
package com.obtafen.library.tools;

import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.obtafen.library.R;
import com.obtafen.library.contact.enmu.ImageType;

public class FrescoUtil {
    /**
     * Built once per FrescoUtil instance and reused for every view that has no hierarchy yet.
     */
    private final GenericDraweeHierarchy hierarchy;

    public FrescoUtil(Context mContext) {
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(mContext.getResources());
        hierarchy = builder
                //设置失败图片以及scaleType
                .setFailureImage(R.drawable.default_work_loading_image, ScalingUtils.ScaleType.CENTER_CROP)
                //设置显示动画时长
                .setFadeDuration(300)
                //设置加载的占位图以及scaleType
                .setPlaceholderImage(R.drawable.default_work_loading_image, ScalingUtils.ScaleType.CENTER_CROP)
                .build();
    }

    /**
     * Uses CENTER_CROP for both the placeholder and the failure image.
     */
    public void loadImage(ImageType imageType, SimpleDraweeView simpleDraweeView, String imageUrl) {
        loadImage(imageType, simpleDraweeView, imageUrl, ScalingUtils.ScaleType.CENTER_CROP);
    }

    @SuppressWarnings("deprecation")
    public void loadImage(ImageType imageType, SimpleDraweeView simpleDraweeView, String imageUrl, ScalingUtils.ScaleType scaleType) {
        //如果scaleType为null使用默认值 进行初始化
        scaleType = scaleType == null ? ScalingUtils.ScaleType.CENTER_CROP : scaleType;

        //获取hierarchy对象 ，如果是第一次则为空
        GenericDraweeHierarchy hierarchay = simpleDraweeView.getHierarchy();
        if (hierarchay == null) {
            // The drawable changes below apply to whichever hierarchy was picked here.
            hierarchay = hierarchy;
        }

        //判读图片类型，设置占位图与失败图片
        switch (imageType) {
            case IMAGE_USERICON_TYPE:
                hierarchay.setPlaceholderImage(R.drawable.default_head, scaleType);
                hierarchay.setFailureImage(R.drawable.default_head, scaleType);
                break;
            case IMAGE_WORKICON_TYPE:
                //设置加载的占位图以及scaleType
                hierarchay.setPlaceholderImage(R.drawable.default_work_loading_image, scaleType);
                hierarchay.setFailureImage(R.drawable.default_work_loading_image, scaleType);
                break;
        }


        // Starts the load; the placeholder shows until it finishes and the failure image replaces
        // it if it fails.
        simpleDraweeView.setImageURI(imageUrl);
    }

    /**
     * 获取Fresco的缓存大小M
     * @return
     */
    public float getCacheSize(){
        // getSize returns bytes as a long, and both divisions are integer, so the result is whole
        // megabytes: 5,500,000 bytes gives 5.
        float size = Fresco.getImagePipelineFactory().getMainFileCache().getSize()/1024/1024;
        if (size == -1){
            size = 0;
        }
        return size;
    }

    /**
     * 清除Fresco的缓存
     */
    public void clearCacheSize(){
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        // Clears both the memory and disk caches of the image pipeline.
        imagePipeline.clearCaches();
    }
}
