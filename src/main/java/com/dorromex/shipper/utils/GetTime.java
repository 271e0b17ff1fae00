/*
 * One shared instance remembers when it last let a call through and tells callers whether a new
 * call falls inside a given window.
 */
package com.dorromex.shipper.utils;

/**
 * 防止短时间内重复触发（如多个请求同时登录失效时只打开一次登录页）
 */
public class GetTime {

    private static final GetTime INSTANCE = new GetTime();
    private long lastTime;

    public static GetTime getInstance() {
        return INSTANCE;
    }

    /**
     * 距上次放行不足 ms 毫秒时返回 true；否则记下本次时间并返回 false
     */
    public synchronized boolean isFastDoubleClick(long ms) {
        long now = System.currentTimeMillis();
        // Blocked calls leave lastTime unchanged, so the window counts from the last allowed call;
        // with ms 2000, calls 500 and 1900 ms after it both return true.
        if (now - lastTime > ms) {
            lastTime = now;
            return false;
        }
        return true;
    }
}
