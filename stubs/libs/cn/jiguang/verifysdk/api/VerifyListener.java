// Stand-in for the JVerification library (not the real one), written for this app: only the members the app calls.
package cn.jiguang.verifysdk.api;

/**
 * Receives the answer to a one-key login (6000 means content is the login token).
 */
public interface VerifyListener {

    void onResult(int code, String content, String operator);
}
