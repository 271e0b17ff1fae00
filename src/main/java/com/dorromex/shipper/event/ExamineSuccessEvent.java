package com.dorromex.shipper.event;

/**
 * 运单审核成功
 */
public class ExamineSuccessEvent {
}
