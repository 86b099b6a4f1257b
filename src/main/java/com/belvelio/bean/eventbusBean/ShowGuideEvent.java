package com.belvelio.bean.eventbusBean;

/**
 * 显示引导图
 */
public class ShowGuideEvent {
}
