// Stand-in for the JVerification library (not the real one), written for this app: only the members the app calls.
package cn.jiguang.verifysdk.api;

import android.view.View;
import android.widget.Toast;

import java.util.List;

/**
 * Look of the authorization page. The stand-in shows no page, so the settings are not kept.
 */
public class JVerifyUIConfig {

    private JVerifyUIConfig() {
    }

    /** Builds the page look; every setter returns the builder. */
    public static class Builder {

        public Builder setStatusBarHidden(boolean hidden) { return this; }

        public Builder setAuthBGImgPath(String path) { return this; }

        public Builder setLogoOffsetY(int offset) { return this; }

        public Builder setLogoWidth(int width) { return this; }

        public Builder setLogoHeight(int height) { return this; }

        public Builder setLogoImgPath(String path) { return this; }

        public Builder setNumFieldOffsetY(int offset) { return this; }

        public Builder setNumberSize(Number size) { return this; }

        public Builder setNumberColor(int color) { return this; }

        public Builder setNavTransparent(boolean transparent) { return this; }

        public Builder setNavHidden(boolean hidden) { return this; }

        public Builder setNavReturnImgPath(String path) { return this; }

        public Builder setNavReturnBtnHidden(boolean hidden) { return this; }

        public Builder setLogBtnImgPath(String path) { return this; }

        public Builder setLogBtnTextColor(int color) { return this; }

        public Builder setLogBtnText(String text) { return this; }

        public Builder setLogBtnOffsetY(int offset) { return this; }

        public Builder setLogBtnWidth(int width) { return this; }

        public Builder setLogBtnHeight(int height) { return this; }

        public Builder setPrivacyState(boolean checked) { return this; }

        public Builder setAppPrivacyColor(int baseColor, int termColor) { return this; }

        public Builder setPrivacyText(String prefix, String suffix) { return this; }

        public Builder setPrivacyNameAndUrlBeanList(List<PrivacyBean> terms) { return this; }

        /**
         * The toast is never shown here; the real SDK shows it when login is tapped while the
         * privacy box is unchecked.
         */
        public Builder enableHintToast(boolean enable, Toast toast) { return this; }

        public Builder setPrivacyCheckboxHidden(boolean hidden) { return this; }

        public Builder setPrivacyTextCenterGravity(boolean center) { return this; }

        public Builder setCheckedImgPath(String path) { return this; }

        public Builder setUncheckedImgPath(String path) { return this; }

        public Builder setPrivacyTextSize(int size) { return this; }

        public Builder setPrivacyCheckboxSize(int size) { return this; }

        public Builder setPrivacyOffsetX(int offset) { return this; }

        public Builder setSloganHidden(boolean hidden) { return this; }

        /**
         * The view and its click callback are dropped, so the callback never runs, unlike the real
         * SDK, which adds the view to the authorization page and calls it on click.
         */
        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) { return this; }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig();
        }
    }
}
