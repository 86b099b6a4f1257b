/*
 * Stand-in for com.youth.banner.loader.ImageLoader from
 * banner 1.4.x (com.youth.banner:banner, not served by any registry here), written for this app with only the members its code calls.
 * Makes the view of each banner page and loads one image item into it.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    /** The view of one page; a plain ImageView unless overridden. */
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }

    /** Loads {@code path} (one item of Banner.setImages) into {@code imageView}. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
