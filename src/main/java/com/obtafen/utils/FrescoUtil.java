/*
 * Loads images into Fresco SimpleDraweeViews with placeholder and failure images chosen by
 * ImageType, and reports or clears Fresco's caches. Fresco must be initialized before any of these
 * calls.
 */
package com.obtafen.utils;

import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.obtafen.contanct.ImageType;
import com.obtafen.library.R;

public class FrescoUtil {

    /**
     * Fallback hierarchy: default icon as placeholder and failure image, centre-cropped, with a
     * 300 ms fade; used only when a view has no hierarchy of its own.
     */
    private final GenericDraweeHierarchy hierarchy;

    public FrescoUtil(Context mContext) {
        GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(mContext.getResources());
        hierarchy = builder
                .setFailureImage(R.drawable.default_icon, ScalingUtils.ScaleType.CENTER_CROP)
                .setFadeDuration(300)
                .setPlaceholderImage(R.drawable.default_icon, ScalingUtils.ScaleType.CENTER_CROP)
                .build();
    }

    public void loadImage(ImageType imageType, SimpleDraweeView simpleDraweeView, String imageUrl){
        loadImage(imageType,simpleDraweeView,imageUrl, ScalingUtils.ScaleType.CENTER_CROP);
    }
    public void loadImage(ImageType imageType, SimpleDraweeView simpleDraweeView, String imageUrl, ScalingUtils.ScaleType type) {
        if (type == null) {
            type = ScalingUtils.ScaleType.CENTER_CROP;
        }
        // The view's own hierarchy is changed in place, so the images set below stay for later
        // loads into the same view.
        GenericDraweeHierarchy genericDraweeHierarchy = simpleDraweeView.getHierarchy();
        if (genericDraweeHierarchy == null) {
            genericDraweeHierarchy = hierarchy;
        }
        // imageType must not be null, since switching on a null enum throws NullPointerException;
        // other types keep the hierarchy's current images.
        switch (imageType) {
            case IMAGE_USERICON_TYPE:
                genericDraweeHierarchy.setPlaceholderImage(R.drawable.default_user_icon, type);
                genericDraweeHierarchy.setFailureImage(R.drawable.default_user_icon, type);
                break;
            case IMAGE_WORKICON_TYPE:
                genericDraweeHierarchy.setPlaceholderImage(R.drawable.default_icon, type);
                genericDraweeHierarchy.setFailureImage(R.drawable.default_icon, type);
                break;
            default:
                break;
        }
        simpleDraweeView.setImageURI(imageUrl);
    }

    public float getCacheSize() {
        // getSize is in bytes and is divided in long arithmetic before widening to float:
        // 5,500,000 bytes gives 5, not 5.24.
        float cacheSize = Fresco.getImagePipelineFactory().getMainFileCache().getSize() / 1024 / 1024;
        if (cacheSize == -1) {
            cacheSize = 0;
        }
        return cacheSize;
    }

    public void clearCacheSize() {
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        // clearCaches empties Fresco's memory and disk caches.
        imagePipeline.clearCaches();
    }
}
