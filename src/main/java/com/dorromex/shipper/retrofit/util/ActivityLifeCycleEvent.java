/*
 * Lifecycle stages that requests are bound to, such as DESTROY in CommonApi.
 */
package com.dorromex.shipper.retrofit.util;

/**
 * @Description: 生命周期类
 */

public enum ActivityLifeCycleEvent {
    CREATE, START, RESUME, PAUSE, STOP, DESTROY
}
