// Stand-in for the JPush library (not the real one), written for this app: only the members the app calls.
package cn.jpush.android.api;

import android.content.Context;

/**
 * Push service entry. No push service is reachable here: nothing is registered and no message ever
 * arrives; the last alias set is kept in {@link #alias}.
 */
public class JPushInterface {

    /** The alias passed to the last setAlias call. */
    public static String alias;

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }
}
