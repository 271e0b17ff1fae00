package com.dorromex.shipper.receiver;

import cn.jpush.android.service.JCommonService;

//service
public class MyCommonReceive extends JCommonService {

}
