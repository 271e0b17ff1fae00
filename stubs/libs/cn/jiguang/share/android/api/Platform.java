// Stand-in for the JShare library (not the real one), written for this app: only the members the app calls.
package cn.jiguang.share.android.api;

/**
 * The platform an authorization answer comes from.
 */
public class Platform {
}
