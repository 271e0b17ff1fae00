// Stand-in for the JVerification library (not the real one), written for this app: only the members the app calls.
package cn.jiguang.verifysdk.api;

/**
 * A privacy term shown on the authorization page. The stand-in shows no page, so nothing is kept.
 */
public class PrivacyBean {

    public PrivacyBean(String name, String url, String separator) {
    }
}
