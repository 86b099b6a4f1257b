package com.belvelio.bean;

/**
 * EventBus要刷新列表数据
 * */
public class EventBusRefreshData {
}
