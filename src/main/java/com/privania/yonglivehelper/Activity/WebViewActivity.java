/*
 * Opens a web page in a screen under a title bar whose back button closes the screen. Both the
 * bar's title and the page address come from the starting Intent's extras, read once in onCreate.
 */
package com.privania.yonglivehelper.Activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.privania.yonglivehelper.R;

/**
 * Shows the page at the "url" extra under a title bar titled with the "title" extra.
 */
public class WebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        TitleBarView titleBar = findViewById(R.id.id_title_bar);
        titleBar.setTitle(getIntent().getStringExtra("title"));
        // Only the back button acts; menu and title taps are deliberately left empty.
        titleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onMenuClick(View v) {
            }

            @Override
            public void onTitleClick(View v) {
            }
        });
        WebView webView = findViewById(R.id.id_webview);
        // The address is read from the Intent when the screen is created, so a later change to the
        // extras has no effect.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
