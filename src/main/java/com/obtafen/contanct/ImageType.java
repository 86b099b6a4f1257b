package com.obtafen.contanct;

/**
 * 列表中的图片展示样式
 * 
 */
public enum ImageType {
    /**默认类型，图片依旧展示为16:9**/
    IMAGE_DEFAULT_TYPE,
    /**图片样式为用户头像,正方形,半径较大的圆角**/
    IMAGE_USERICON_TYPE,
    /**图片样式为任务图标,正方形,半径较小的圆角**/
    IMAGE_WORKICON_TYPE;
    
}
