/*
 * Connects WebViewActivity's stutaBar and SmWeb fields to the views with ids stuta_bar and SmWeb,
 * throwing if either view is missing, and sets both fields back to null on unbind.
 */
package com.easy.clean.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.easy.clean.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    // This form searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target, View source) {
    this.target = target;

    target.stutaBar = Utils.findRequiredView(source, R.id.stuta_bar, "field 'stutaBar'");
    target.SmWeb = Utils.findRequiredViewAsType(source, R.id.SmWeb, "field 'SmWeb'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stutaBar = null;
    target.SmWeb = null;
  }
}
