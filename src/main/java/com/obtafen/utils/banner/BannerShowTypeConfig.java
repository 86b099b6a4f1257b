package com.obtafen.utils.banner;

/**
 * @Description:鉴于目前在banner当中会出现多种图片的机制，所以以后如果Banner的图片模式有变，在此更改
 */
public enum BannerShowTypeConfig {
    //缩略图图片模式
    THUMBNAIL,
    //原图模式
    ORIGINAL,
    //中图模式
    MEDIUMAP
}
