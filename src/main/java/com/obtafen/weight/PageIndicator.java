package com.obtafen.weight;

import androidx.viewpager.widget.ViewPager;

/**
 * <p>Description:ViewPager的指标，该指标默认拥有ViewPager中OnPageChangeListener的全部功能</p>
 *
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {
}
