/*
 * Declares a single no-argument callback, onCancelProgress, for implementers to act on.
 */
package com.dorromex.shipper.retrofit.http;

/**
 * 取消动作的回调接口
 */
public interface ProgressCancelListener {
    void onCancelProgress();
}
