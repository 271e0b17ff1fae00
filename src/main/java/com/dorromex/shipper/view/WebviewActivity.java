/*
 * Builds a simple page viewer: onCreate sets the layout, then initData fills the title, wires the
 * back area to finish, and loads the URL with JavaScript on.
 */
package com.dorromex.shipper.view;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dorromex.shipper.R;
import com.dorromex.shipper.base.BaseActivity;

/**
 * 名称：网页界面，显示标题 "title" 并加载 "url"（隐私政策、用户协议、轮播图、保单、授权书、合同）
 */
public class WebviewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview_layout);
        setStatusBarTrans();
        initData();
    }

    @Override
    protected void initData() {
        TextView tvTitle = findViewById(R.id.tv_title);
        // A missing title extra gives null, which leaves the title text empty.
        tvTitle.setText(getIntent().getStringExtra("title"));
        findViewById(R.id.rl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = findViewById(R.id.webView);
        // JavaScript is turned on before the page loads, so its scripts can run.
        webView.getSettings().setJavaScriptEnabled(true);
        // Without a client, links would open in an outside browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
