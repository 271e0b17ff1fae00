// Stand-in for the JShare library (not the real one), written for this app: only the members the app calls.
package cn.jiguang.share.android.api;

import cn.jiguang.share.android.model.BaseResponseInfo;

/**
 * Receives the answer to an authorization request.
 */
public interface AuthListener {

    void onComplete(Platform platform, int action, BaseResponseInfo data);

    void onError(Platform platform, int action, int errorCode, Throwable error);

    void onCancel(Platform platform, int action);
}
