// Stand-in for AgentWeb's IWebLayout (com.just.agentweb.IWebLayout); the library is not served here.
package com.just.agentweb;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;
import android.webkit.WebView;

/** A container layout for a web page and the WebView inside it. */
public interface IWebLayout {

    @NonNull
    ViewGroup getLayout();

    @Nullable
    WebView getWebView();
}
