// Stand-in for the JVerification library (not the real one), written for this app: only the members the app calls.
package cn.jiguang.verifysdk.api;

import android.content.Context;
import android.view.View;

/**
 * Click on a custom view of the authorization page.
 */
public interface JVerifyUIClickCallback {

    void onClicked(Context context, View view);
}
