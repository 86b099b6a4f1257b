package com.belvelio.bean.eventbusBean;

/**
 * 退出账号成功
 */
public class ExitSuccess {
}
