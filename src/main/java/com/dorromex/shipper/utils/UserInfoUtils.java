/*
 * Stores the first user of a login result in Hawk, with its token and the whole model under
 * separate keys.
 */
package com.dorromex.shipper.utils;

import android.content.Context;

import com.dorromex.shipper.models.UserModel;
import com.orhanobut.hawk.Hawk;

import java.util.List;

/**
 * 保存登录用户：token 供 MyApplication.getToken() 与请求公共参数读取
 */
public class UserInfoUtils {

    public static void saveInfo(Context context, List<UserModel> list) {
        // Only element 0 is used; an empty list makes get(0) throw.
        UserModel user = list.get(0);
        Hawk.put("token", user.getToken());
        Hawk.put("userInfo", user);
    }
}
