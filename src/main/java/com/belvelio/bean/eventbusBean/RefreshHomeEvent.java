package com.belvelio.bean.eventbusBean;

/**
 * 刷新首页数据
 */
public class RefreshHomeEvent {
}
