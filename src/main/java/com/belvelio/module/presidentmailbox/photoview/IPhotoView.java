package com.belvelio.module.presidentmailbox.photoview;

/**
 * 该接口定义了PhotoView所要实现的功能
 */
public interface IPhotoView {

}
