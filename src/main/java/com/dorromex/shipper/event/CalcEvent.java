package com.dorromex.shipper.event;

/**
 * 待结算勾选变化，重新计算合计
 */
public class CalcEvent {
}
