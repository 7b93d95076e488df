/*
 * Gives AgentWeb a custom container: a TwinklingRefreshLayout wrapping a WebView, inflated once in
 * the constructor. getLayout hands back the container to be attached, and getWebView returns the
 * WebView found inside it.
 */
package com.easy.clean.widget;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.easy.clean.R;
import com.just.agentweb.IWebLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class WebLayout implements IWebLayout {

    private WebView mWebView = null;

    private final TwinklingRefreshLayout mTwinklingRefreshLayout;

    private Activity mActivity;

    public WebLayout(Activity activity) {
        this.mActivity = activity;
        // A null parent means the layout is inflated unattached, and AgentWeb attaches the
        // returned container itself.
        mTwinklingRefreshLayout = (TwinklingRefreshLayout) LayoutInflater.from(activity).inflate(R.layout.fragment_twk_web, null);
        // Pure scroll mode keeps only the elastic over-scroll, without refresh or load-more
        // actions.
        mTwinklingRefreshLayout.setPureScrollModeOn();
        this.mWebView = mTwinklingRefreshLayout.findViewById(R.id.webView);
    }

    @NonNull
    @Override
    public ViewGroup getLayout() {
        return mTwinklingRefreshLayout;
    }

    @Nullable
    @Override
    public WebView getWebView() {
        return mWebView;
    }
}
