package com.belvelio.module.show.model;

/**
 * 作品发布成功（EventBus 事件）
 */
public class PublishSuccessEvent {
}
