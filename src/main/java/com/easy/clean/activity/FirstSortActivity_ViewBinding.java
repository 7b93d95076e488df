/*
 * Connects FirstSortActivity's annotated fields to the views of its inflated layout. It forwards
 * clicks on the search text and the right-hand button to the activity's onViewClicked. The
 * constructor finds each view by id and casts it to the field's type. It keeps only the two
 * clickable views, so unbind can detach their listeners after nulling every field. Calling unbind
 * a second time throws.
 */
package com.easy.clean.activity;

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

public class FirstSortActivity_ViewBinding implements Unbinder {
  private FirstSortActivity target;

  private View view2131230897;

  private View view2131230916;

  @UiThread
  public FirstSortActivity_ViewBinding(FirstSortActivity target) {
    // Searches from the window's decor view, so the content view must already be set when
    // ButterKnife.bind runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstSortActivity_ViewBinding(final FirstSortActivity target, View source) {
    this.target = target;

    View view;
    target.tvStatusBarView = Utils.findRequiredViewAsType(source, R.id.tv_statusBarView, "field 'tvStatusBarView'", TextView.class);
    target.idSecondAdress = Utils.findRequiredViewAsType(source, R.id.id_second_adress, "field 'idSecondAdress'", RelativeLayout.class);
    // A required lookup: if the layout lacks this id, binding fails here instead of leaving the
    // field null.
    view = Utils.findRequiredView(source, R.id.id_edittext_baikesousuo, "field 'idEdittextBaikesousuo' and method 'onViewClicked'");
    target.idEdittextBaikesousuo = Utils.castView(view, R.id.id_edittext_baikesousuo, "field 'idEdittextBaikesousuo'", TextView.class);
    view2131230897 = view;
    // The debouncing listener filters rapid repeat taps before forwarding them. Both clickable
    // views lead to the same onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_second_right, "field 'idSecondRight' and method 'onViewClicked'");
    target.idSecondRight = Utils.castView(view, R.id.id_second_right, "field 'idSecondRight'", TextView.class);
    view2131230916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click method are only looked up and cast; no reference to them is kept
    // beyond the activity's field.
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    target.idIvSecondPicture = Utils.findRequiredViewAsType(source, R.id.id_ivSecondPicture, "field 'idIvSecondPicture'", ImageView.class);
    target.idIvSecondName = Utils.findRequiredViewAsType(source, R.id.id_ivSecondName, "field 'idIvSecondName'", TextView.class);
    target.idRlvContainer = Utils.findRequiredViewAsType(source, R.id.id_rlv_container, "field 'idRlvContainer'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstSortActivity target = this.target;
    // target is set to null below, so a second unbind always reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStatusBarView = null;
    target.idSecondAdress = null;
    target.idEdittextBaikesousuo = null;
    target.idSecondRight = null;
    target.listview = null;
    target.idIvSecondPicture = null;
    target.idIvSecondName = null;
    target.idRlvContainer = null;

    // Removing the listeners releases the anonymous classes, which hold the activity through
    // target.
    view2131230897.setOnClickListener(null);
    view2131230897 = null;
    view2131230916.setOnClickListener(null);
    view2131230916 = null;
  }
}
