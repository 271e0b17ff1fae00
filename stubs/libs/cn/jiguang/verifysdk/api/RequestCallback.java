// Stand-in for the JVerification library (not the real one), written for this app: only the members the app calls.
package cn.jiguang.verifysdk.api;

/**
 * Receives the answer to a request.
 */
public interface RequestCallback<T> {

    void onResult(int code, T content);
}
