// Stand-in for the JVerification library (not the real one), written for this app: only the members the app calls.
package cn.jiguang.verifysdk.api;

/**
 * Receives the answer to a pre-login (7000 means the number can be verified).
 */
public interface PreLoginListener {

    void onResult(int code, String content);
}
