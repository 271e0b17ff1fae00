/*
 * Subclasses JPush's message receiver with no overrides, so only inherited behaviour runs.
 */
package com.dorromex.shipper.receiver;

import cn.jpush.android.service.JPushMessageReceiver;

public class MyPushMsgReceive extends JPushMessageReceiver{

}
