/*
 * ButterKnife binder that fills HomeActivity's container and navigation fields with views found by
 * id, and clears them again in unbind.
 */
package com.easy.clean.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.easy.clean.R;
import com.easy.clean.common.BottomNavigationViewEx;

public class HomeActivity_ViewBinding implements Unbinder {
  private HomeActivity target;
  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Searches the window's decor view, so the content view must be set before binding; a missing
    // or wrongly typed view fails here.
    this(target, target.getWindow().getDecorView());
  }
  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.navigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'navigation'", BottomNavigationViewEx.class);
  }
  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.container = null;
    target.navigation = null;
  }
}
