/*
 * ButterKnife binder for TitleAdapter's row holder: the constructor finds id_tv_name in the row
 * view and assigns it to the holder, and unbind clears it.
 */
package com.easy.clean.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.easy.clean.R;

public class TitleAdapter$FreeParkingSpaceHolder_ViewBinding implements Unbinder {
  private TitleAdapter.FreeParkingSpaceHolder target;

  @UiThread
  public TitleAdapter$FreeParkingSpaceHolder_ViewBinding(TitleAdapter.FreeParkingSpaceHolder target,
      View source) {
    this.target = target;

    target.id_tv_name = Utils.findRequiredViewAsType(source, R.id.id_tv_name, "field 'id_tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TitleAdapter.FreeParkingSpaceHolder target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_tv_name = null;
  }
}
