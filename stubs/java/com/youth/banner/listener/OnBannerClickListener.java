/*
 * Stand-in for com.youth.banner.listener.OnBannerClickListener from
 * banner 1.4.x (com.youth.banner:banner, not served by any registry here), written for this app with only the members its code calls.
 * Told which image was tapped; positions start at 1.
 */
package com.youth.banner.listener;

public interface OnBannerClickListener {
    void OnBannerClick(int position);
}
