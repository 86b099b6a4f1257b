package com.belvelio.bean.eventbusBean;

/**
 * 销毁所有act　只留mainAct
 */
public class FinishActToMain {
}
