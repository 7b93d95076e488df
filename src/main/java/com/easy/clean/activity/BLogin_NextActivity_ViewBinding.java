/*
 * Connects BLogin_NextActivity's annotated fields to the views of its inflated layout. It forwards
 * clicks on the close button, the login button and tips_text to the activity's onViewClicked. The
 * constructor looks up each view by id, casts it to the field's type, and keeps the three
 * clickable views so unbind can detach their listeners. unbind clears the activity's fields and
 * may run only once per binding.
 */
package com.easy.clean.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.easy.clean.R;

public class BLogin_NextActivity_ViewBinding implements Unbinder {
  private BLogin_NextActivity target;

  private View view2131230967;

  private View view2131231198;

  private View view2131231174;

  @UiThread
  public BLogin_NextActivity_ViewBinding(BLogin_NextActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BLogin_NextActivity_ViewBinding(final BLogin_NextActivity target, View source) {
    this.target = target;

    View view;
    target.tvStatusBarView = Utils.findRequiredViewAsType(source, R.id.tv_statusBarView, "field 'tvStatusBarView'", TextView.class);
    // A required lookup: if the layout lacks this id, binding fails here instead of leaving the
    // field null.
    view = Utils.findRequiredView(source, R.id.iv_login_close, "field 'ivLoginClose' and method 'onViewClicked'");
    target.ivLoginClose = Utils.castView(view, R.id.iv_login_close, "field 'ivLoginClose'", LinearLayout.class);
    view2131230967 = view;
    // The debouncing listener filters rapid repeat taps before calling onViewClicked. This is
    // separate from the activity's ten-second gate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fields with no click method are only looked up and cast; unbind later just nulls them.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", TextView.class);
    target.model = Utils.findRequiredViewAsType(source, R.id.model, "field 'model'", EditText.class);
    target.phoneLiear = Utils.findRequiredViewAsType(source, R.id.phone_liear, "field 'phoneLiear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_denglu, "field 'tvDenglu' and method 'onViewClicked'");
    target.tvDenglu = Utils.castView(view, R.id.tv_denglu, "field 'tvDenglu'", TextView.class);
    view2131231198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tips_text, "field 'tipsText' and method 'onViewClicked'");
    target.tipsText = Utils.castView(view, R.id.tips_text, "field 'tipsText'", TextView.class);
    view2131231174 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BLogin_NextActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatusBarView = null;
    target.ivLoginClose = null;
    target.back = null;
    target.model = null;
    target.phoneLiear = null;
    target.tvDenglu = null;
    target.tipsText = null;

    // Detaching the listeners drops the anonymous classes, which captured the activity through
    // target.
    view2131230967.setOnClickListener(null);
    view2131230967 = null;
    view2131231198.setOnClickListener(null);
    view2131231198 = null;
    view2131231174.setOnClickListener(null);
    view2131231174 = null;
  }
}
