/*
 * Connects MineFragment to its inflated layout. The constructor looks up fourteen views by id and
 * stores them in the fragment's fields, and it hooks ten of them to the fragment's single
 * onViewClicked(View) handler; unbind() reverses all of this. The constructor and unbind() share
 * the target reference and the ten saved click views, so unbind() must come after construction and
 * run only once, since a second call finds target null and throws. Butter Knife's Utils helpers do
 * the lookups, so a layout that lacks one of these ids, or holds a view of another type there,
 * fails at bind time rather than later.
 */
package com.easy.clean.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.easy.clean.R;
import com.easy.clean.utils.RoundImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind(); a null here marks the binding as already
   * released.
   */
  private MineFragment target;

  /**
   * Each *View field keeps the view that got a click listener, so unbind() can detach that
   * listener after the fragment's own field has been nulled.
   */
  private View ivHeadView;

  private View ivUserSetingView;

  private View layUserPaymentView;

  private View layUserServiceView;

  private View layUserEvaluateView;

  private View ivUserAddressView;

  private View ivUserCouponView;

  private View ivUserFeekbakcView;

  private View ivUserCustomerView;

  private View ivUserYaoqingView;

  /**
   * Must run on the main thread, because it touches views. Every lookup is required:
   * findRequiredView throws if source has no such id, and castView throws if the view found is not
   * the requested class, naming the field in the message.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // This pattern repeats below: find the view, cast it into the fragment field, keep it for
    // unbind(), then attach a debouncing listener so a burst of taps gives one onViewClicked call.
    view = Utils.findRequiredView(source, R.id.iv_Head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_Head, "field 'ivHead'", RoundImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All ten listeners call the same method with the clicked view, so MineFragment must tell
        // them apart by view id.
        target.onViewClicked(p0);
      }
    });
    // A view with no click handler needs only one typed lookup and no saved reference.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.tvUserCoupon = Utils.findRequiredViewAsType(source, R.id.tv_userCoupon, "field 'tvUserCoupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_userSeting, "field 'ivUserSeting' and method 'onViewClicked'");
    target.ivUserSeting = Utils.castView(view, R.id.iv_userSeting, "field 'ivUserSeting'", ImageView.class);
    ivUserSetingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_userPayment, "field 'layUserPayment' and method 'onViewClicked'");
    target.layUserPayment = Utils.castView(view, R.id.lay_userPayment, "field 'layUserPayment'", LinearLayout.class);
    layUserPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_userService, "field 'layUserService' and method 'onViewClicked'");
    target.layUserService = Utils.castView(view, R.id.lay_userService, "field 'layUserService'", LinearLayout.class);
    layUserServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lay_userEvaluate, "field 'layUserEvaluate' and method 'onViewClicked'");
    target.layUserEvaluate = Utils.castView(view, R.id.lay_userEvaluate, "field 'layUserEvaluate'", LinearLayout.class);
    layUserEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_userAddress, "field 'ivUserAddress' and method 'onViewClicked'");
    // These ids are cast to LinearLayout despite the iv prefix, so the layout must declare a
    // LinearLayout or a subclass at each of them, or binding throws.
    target.ivUserAddress = Utils.castView(view, R.id.iv_userAddress, "field 'ivUserAddress'", LinearLayout.class);
    ivUserAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_userCoupon, "field 'ivUserCoupon' and method 'onViewClicked'");
    target.ivUserCoupon = Utils.castView(view, R.id.iv_userCoupon, "field 'ivUserCoupon'", LinearLayout.class);
    ivUserCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_userFeekbakc, "field 'ivUserFeekbakc' and method 'onViewClicked'");
    target.ivUserFeekbakc = Utils.castView(view, R.id.iv_userFeekbakc, "field 'ivUserFeekbakc'", LinearLayout.class);
    ivUserFeekbakcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_userCustomer, "field 'ivUserCustomer' and method 'onViewClicked'");
    target.ivUserCustomer = Utils.castView(view, R.id.iv_userCustomer, "field 'ivUserCustomer'", LinearLayout.class);
    ivUserCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Container views bound for the fragment's own use; they have no listener, so unbind() only
    // nulls them.
    target.fragmentMine = Utils.findRequiredViewAsType(source, R.id.fragment_mine, "field 'fragmentMine'", LinearLayout.class);
    target.flHome = Utils.findRequiredViewAsType(source, R.id.fl_home, "field 'flHome'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_userYaoqing, "field 'ivUserYaoqing' and method 'onViewClicked'");
    target.ivUserYaoqing = Utils.castView(view, R.id.iv_userYaoqing, "field 'ivUserYaoqing'", LinearLayout.class);
    ivUserYaoqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the binding: it nulls every fragment field, then removes the ten click listeners so
   * the views stop holding listener objects that reference the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // Guards against a second unbind, which would otherwise reach the saved views that were
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvUserName = null;
    target.tvUserCoupon = null;
    target.ivUserSeting = null;
    target.layUserPayment = null;
    target.layUserService = null;
    target.layUserEvaluate = null;
    target.ivUserAddress = null;
    target.ivUserCoupon = null;
    target.ivUserFeekbakc = null;
    target.ivUserCustomer = null;
    target.fragmentMine = null;
    target.flHome = null;
    target.ivUserYaoqing = null;

    // Listeners are removed through the saved views, because the fragment fields above are already
    // null.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    ivUserSetingView.setOnClickListener(null);
    ivUserSetingView = null;
    layUserPaymentView.setOnClickListener(null);
    layUserPaymentView = null;
    layUserServiceView.setOnClickListener(null);
    layUserServiceView = null;
    layUserEvaluateView.setOnClickListener(null);
    layUserEvaluateView = null;
    ivUserAddressView.setOnClickListener(null);
    ivUserAddressView = null;
    ivUserCouponView.setOnClickListener(null);
    ivUserCouponView = null;
    ivUserFeekbakcView.setOnClickListener(null);
    ivUserFeekbakcView = null;
    ivUserCustomerView.setOnClickListener(null);
    ivUserCustomerView = null;
    ivUserYaoqingView.setOnClickListener(null);
    ivUserYaoqingView = null;
  }
}
