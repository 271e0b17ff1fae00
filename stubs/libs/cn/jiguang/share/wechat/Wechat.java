// Stand-in for the JShare library (not the real one), written for this app: only the members the app calls.
package cn.jiguang.share.wechat;

/**
 * The WeChat platform.
 */
public class Wechat {

    public static final String Name = "Wechat";
}
