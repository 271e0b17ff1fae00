// Stand-in for the JShare library (not the real one), written for this app: only the members the app calls.
package cn.jiguang.share.android.model;

/**
 * An authorization answer; the origin data is the platform's JSON text.
 */
public class BaseResponseInfo {

    private final String originData;

    public BaseResponseInfo(String originData) {
        this.originData = originData;
    }

    public String getOriginData() {
        return originData;
    }
}
