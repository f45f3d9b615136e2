/*
 * Shows the page named by the "url" extra in a WebView with JavaScript on; start builds that
 * intent. applyContentView uses the view that applyViewBinding creates, so it must run after it.
 */
package com.zennovio.android.tv.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import base.BaseActivity;
import core.LayoutBinding;

/**
 * Shows a web page; links open in the same view and back goes back through them.
 */
public final class WebActivity extends BaseActivity {
    public WebView webView;

    public static void start(Context context, String url) {
        context.startActivity(new Intent(context, WebActivity.class).putExtra("url", url));
    }

    @Override
    public LayoutBinding applyViewBinding() {
        webView = new WebView(this);
        return () -> webView;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void applyContentView() {
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links loading inside this view rather than handing
        // them to another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) webView.goBack();
        else super.onBackPressed();
    }
}
