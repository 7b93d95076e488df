/*
 * Connects SecondFragment to its layout. The constructor finds eight views by id and assigns them
 * to the fragment's @BindView fields, wiring two of them to onViewClicked. unbind() nulls those
 * fields and detaches the two listeners. The target field and the two saved click views are the
 * state that both methods share, so unbind() may run only once, after construction.
 */
package com.easy.clean.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.easy.clean.R;

public class SecondFragment_ViewBinding implements Unbinder {
  private SecondFragment target;

  private View idEdittextBaikesousuoView;

  private View idSecondRightView;

  /**
   * Runs on the main thread only. A missing id or a wrong view class throws at once, naming the
   * field concerned.
   */
  @UiThread
  public SecondFragment_ViewBinding(final SecondFragment target, View source) {
    this.target = target;

    View view;
    target.idSecondAdress = Utils.findRequiredViewAsType(source, R.id.id_second_adress, "field 'idSecondAdress'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.id_edittext_baikesousuo, "field 'idEdittextBaikesousuo' and method 'onViewClicked'");
    target.idEdittextBaikesousuo = Utils.castView(view, R.id.id_edittext_baikesousuo, "field 'idEdittextBaikesousuo'", TextView.class);
    idEdittextBaikesousuoView = view;
    // The debouncing listener collapses rapid taps into one call; both clickable views route to
    // the same onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_second_right, "field 'idSecondRight' and method 'onViewClicked'");
    target.idSecondRight = Utils.castView(view, R.id.id_second_right, "field 'idSecondRight'", TextView.class);
    idSecondRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.idIvSecondPicture = Utils.findRequiredViewAsType(source, R.id.id_ivSecondPicture, "field 'idIvSecondPicture'", ImageView.class);
    target.idIvSecondName = Utils.findRequiredViewAsType(source, R.id.id_ivSecondName, "field 'idIvSecondName'", TextView.class);
    target.idRlvContainer = Utils.findRequiredViewAsType(source, R.id.id_rlv_container, "field 'idRlvContainer'", RecyclerView.class);
    target.tvStatusBarView = Utils.findRequiredViewAsType(source, R.id.tv_statusBarView, "field 'tvStatusBarView'", TextView.class);
  }

  /**
   * A second call finds target null and throws IllegalStateException, so SecondFragment must call
   * unbind() only once, as it does in onDestroyView.
   */
  @Override
  @CallSuper
  public void unbind() {
    SecondFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idSecondAdress = null;
    target.idEdittextBaikesousuo = null;
    target.idSecondRight = null;
    target.listview = null;
    target.idIvSecondPicture = null;
    target.idIvSecondName = null;
    target.idRlvContainer = null;
    target.tvStatusBarView = null;

    // Listeners come off through the saved views, because the fragment fields are already null.
    idEdittextBaikesousuoView.setOnClickListener(null);
    idEdittextBaikesousuoView = null;
    idSecondRightView.setOnClickListener(null);
    idSecondRightView = null;
  }
}
