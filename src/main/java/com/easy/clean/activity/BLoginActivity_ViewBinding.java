/*
 * Connects BLoginActivity's annotated fields to the views in its layout by resource id, and wires
 * the four clickable views to its onViewClicked. The constructor looks up each view, checks its
 * type, stores it in the matching field and keeps the clickable ones. unbind clears every field
 * and detaches the listeners, and it may run only once per binding.
 */
package com.easy.clean.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.easy.clean.R;

public class BLoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the guard against a second unbind.
   */
  private BLoginActivity target;

  /**
   * The four clickable views are kept here only so that unbind can remove their listeners.
   */
  private View view2131230967;

  private View view2131230877;

  private View view2131231198;

  private View view2131231017;

  @UiThread
  public BLoginActivity_ViewBinding(BLoginActivity target) {
    // Searches from the window's decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BLoginActivity_ViewBinding(final BLoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type throws, and the quoted field description is used in the
    // error message.
    target.tvStatusBarView = Utils.findRequiredViewAsType(source, R.id.tv_statusBarView, "field 'tvStatusBarView'", TextView.class);
    // Looked up and cast in two steps because the same view is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.iv_login_close, "field 'ivLoginClose' and method 'onViewClicked'");
    target.ivLoginClose = Utils.castView(view, R.id.iv_login_close, "field 'ivLoginClose'", LinearLayout.class);
    view2131230967 = view;
    // The debouncing listener drops further clicks until the main thread has handled the current
    // one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four click targets go to the same method, which tells them apart by view id.
        target.onViewClicked(clicked);
      }
    });
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", TextView.class);
    target.phoneImg = Utils.findRequiredViewAsType(source, R.id.phone_img, "field 'phoneImg'", ImageView.class);
    target.phoneLiear = Utils.findRequiredViewAsType(source, R.id.phone_liear, "field 'phoneLiear'", LinearLayout.class);
    target.miImg = Utils.findRequiredViewAsType(source, R.id.mi_img, "field 'miImg'", ImageView.class);
    target.miLiear = Utils.findRequiredViewAsType(source, R.id.mi_liear, "field 'miLiear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onViewClicked'");
    target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", TextView.class);
    view2131230877 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.yanzLiear = Utils.findRequiredViewAsType(source, R.id.yanz_liear, "field 'yanzLiear'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_denglu, "field 'tvDenglu' and method 'onViewClicked'");
    target.tvDenglu = Utils.castView(view, R.id.tv_denglu, "field 'tvDenglu'", TextView.class);
    view2131231198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tipsText = Utils.findRequiredViewAsType(source, R.id.tips_text, "field 'tipsText'", TextView.class);
    target.textthre = Utils.findRequiredViewAsType(source, R.id.textthre, "field 'textthre'", TextView.class);
    target.textthrie = Utils.findRequiredViewAsType(source, R.id.textthrie, "field 'textthrie'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.login_weixin, "field 'loginWeixin' and method 'onViewClicked'");
    target.loginWeixin = Utils.castView(view, R.id.login_weixin, "field 'loginWeixin'", ImageView.class);
    view2131231017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.loginThri = Utils.findRequiredViewAsType(source, R.id.login_thri, "field 'loginThri'", LinearLayout.class);
    target.model = Utils.findRequiredViewAsType(source, R.id.model, "field 'model'", EditText.class);
    target.miLogin = Utils.findRequiredViewAsType(source, R.id.mi_login, "field 'miLogin'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BLoginActivity target = this.target;
    // A second unbind throws here instead of failing on the cleared listeners below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the guard above.
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.tvStatusBarView = null;
    target.ivLoginClose = null;
    target.back = null;
    target.phoneImg = null;
    target.phoneLiear = null;
    target.miImg = null;
    target.miLiear = null;
    target.getCode = null;
    target.yanzLiear = null;
    target.tvDenglu = null;
    target.tipsText = null;
    target.textthre = null;
    target.textthrie = null;
    target.loginWeixin = null;
    target.loginThri = null;
    target.model = null;
    target.miLogin = null;

    // The listeners hold the activity through target, so removing them releases that reference
    // from the views.
    view2131230967.setOnClickListener(null);
    view2131230967 = null;
    view2131230877.setOnClickListener(null);
    view2131230877 = null;
    view2131231198.setOnClickListener(null);
    view2131231198 = null;
    view2131231017.setOnClickListener(null);
    view2131231017 = null;
  }
}
