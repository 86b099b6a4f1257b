package com.belvelio.bean.eventbusBean;

/**
 * 退出act
 */
public class FinishAct {
}
