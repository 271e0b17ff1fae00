/*
 * Launches LoginActivity on its own and expects the one-key error 2016 toast straight away.
 */
package com.dorromex.shipper.view.user;

import com.dorromex.shipper.AppTestBase;

import org.junit.Test;

public class LoginActivityTest extends AppTestBase {

    @Test
    public void oneKeyPageSaysWhenNotAvailable() {
        launch(LoginActivity.class);
        waitForToast("[2016],msg = 当前网络环境不支持认证");
    }
}
