/*
 * Binds a FirstFragment's layout views to that fragment's fields and connects seven of them to its
 * single onClick handler, then undoes all of this on unbind. The constructor looks up each id in
 * the source view, casts it to the field's declared type and assigns it. For each clickable view
 * it also keeps the View in a private field, so that unbind can later detach the listener. unbind
 * may run only once; after it, the fragment's view fields are null and the seven listeners are
 * removed.
 */
package com.easy.clean.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.GridLayout;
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
import com.easy.clean.widget.MyGridView;
import com.easy.clean.widget.ViewPagerIndicator;
import com.lwj.widget.bannerview.BannerView;

public class FirstFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. unbind sets this to null, which is also how a second
   * unbind call is detected.
   */
  private FirstFragment target;

  /**
   * This and the six View fields below exist only so that unbind can clear their click listeners.
   * Each is set in the constructor and nulled in unbind.
   */
  private View view2131230890;

  private View view2131230815;

  private View view2131230891;

  private View view2131230909;

  private View view2131230907;

  private View view2131230908;

  private View view2131230912;

  /**
   * Must run on the UI thread after the layout has been inflated into source. A required id that
   * is absent, or of the wrong type, makes the lookup throw, and the quoted description names the
   * field in the message. The layout and the fragment's field types must therefore stay in step.
   */
  @UiThread
  public FirstFragment_ViewBinding(final FirstFragment target, View source) {
    this.target = target;

    // Scratch reference reused by each clickable view: the view is found once, cast for the field,
    // stored for unbind and given its listener.
    View view;
    target.tvStatusBarView = Utils.findRequiredViewAsType(source, R.id.tv_statusBarView, "field 'tvStatusBarView'", TextView.class);
    target.tvBaikesousuoCancel = Utils.findRequiredViewAsType(source, R.id.tv_baikesousuo_cancel, "field 'tvBaikesousuoCancel'", TextView.class);
    // Clickable views use findRequiredView and then castView, rather than a single typed lookup,
    // because the untyped View is needed both for the typed field and for the stored listener
    // reference.
    view = Utils.findRequiredView(source, R.id.home_adress, "field 'homeAdress' and method 'onClick'");
    target.homeAdress = Utils.castView(view, R.id.home_adress, "field 'homeAdress'", RelativeLayout.class);
    view2131230890 = view;
    // DebouncingOnClickListener drops a click that arrives before the re-enable it posts after the
    // previous click has run, so a quick double tap does not call onClick twice. All seven
    // listeners pass the tapped view through, so target.onClick must tell them apart by the view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_edittext_baikesousuo, "field 'clearEdittextBaikesousuo' and method 'onClick'");
    target.clearEdittextBaikesousuo = Utils.castView(view, R.id.clear_edittext_baikesousuo, "field 'clearEdittextBaikesousuo'", TextView.class);
    view2131230815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields without click handling use findRequiredViewAsType, which does the lookup and the
    // typed cast in one step and stores nothing extra here.
    target.noticeImage = Utils.findRequiredViewAsType(source, R.id.notice_image, "field 'noticeImage'", ImageView.class);
    target.tvBiaotihengxian = Utils.findRequiredViewAsType(source, R.id.tv_biaotihengxian1, "field 'tvBiaotihengxian'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_right, "field 'homeRight' and method 'onClick'");
    target.homeRight = Utils.castView(view, R.id.home_right, "field 'homeRight'", RelativeLayout.class);
    view2131230891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBaikesearchSousuo = Utils.findRequiredViewAsType(source, R.id.ll_baikesearch_sousuo, "field 'llBaikesearchSousuo'", LinearLayout.class);
    target.idLayNew = Utils.findRequiredViewAsType(source, R.id.id_lay_new, "field 'idLayNew'", LinearLayout.class);
    target.idLayNew1 = Utils.findRequiredViewAsType(source, R.id.id_lay_new1, "field 'idLayNew1'", LinearLayout.class);
    target.idIvFirstPic = Utils.findRequiredViewAsType(source, R.id.id_iv_firstPic, "field 'idIvFirstPic'", ImageView.class);
    // The three groups, taobo1 to taobo3, have the same shape: a RoundImageView, four TextViews
    // and their GridLayout container. The order of these lookups does not matter, since each one
    // only reads source.
    target.img1Taobo1 = Utils.findRequiredViewAsType(source, R.id.img1_taobo1, "field 'img1Taobo1'", RoundImageView.class);
    target.img2Taobo1 = Utils.findRequiredViewAsType(source, R.id.img2_taobo1, "field 'img2Taobo1'", TextView.class);
    target.img3Taobo1 = Utils.findRequiredViewAsType(source, R.id.img3_taobo1, "field 'img3Taobo1'", TextView.class);
    target.img4Taobo1 = Utils.findRequiredViewAsType(source, R.id.img4_taobo1, "field 'img4Taobo1'", TextView.class);
    target.img5Taobo1 = Utils.findRequiredViewAsType(source, R.id.img5_taobo1, "field 'img5Taobo1'", TextView.class);
    target.layTaobo1 = Utils.findRequiredViewAsType(source, R.id.lay_taobo1, "field 'layTaobo1'", GridLayout.class);
    target.img1Taobo2 = Utils.findRequiredViewAsType(source, R.id.img1_taobo2, "field 'img1Taobo2'", RoundImageView.class);
    target.img2Taobo2 = Utils.findRequiredViewAsType(source, R.id.img2_taobo2, "field 'img2Taobo2'", TextView.class);
    target.img3Taobo2 = Utils.findRequiredViewAsType(source, R.id.img3_taobo2, "field 'img3Taobo2'", TextView.class);
    target.img4Taobo2 = Utils.findRequiredViewAsType(source, R.id.img4_taobo2, "field 'img4Taobo2'", TextView.class);
    target.img5Taobo2 = Utils.findRequiredViewAsType(source, R.id.img5_taobo2, "field 'img5Taobo2'", TextView.class);
    target.layTaobo2 = Utils.findRequiredViewAsType(source, R.id.lay_taobo2, "field 'layTaobo2'", GridLayout.class);
    target.img1Taobo3 = Utils.findRequiredViewAsType(source, R.id.img1_taobo3, "field 'img1Taobo3'", RoundImageView.class);
    target.img2Taobo3 = Utils.findRequiredViewAsType(source, R.id.img2_taobo3, "field 'img2Taobo3'", TextView.class);
    target.img3Taobo3 = Utils.findRequiredViewAsType(source, R.id.img3_taobo3, "field 'img3Taobo3'", TextView.class);
    target.img4Taobo3 = Utils.findRequiredViewAsType(source, R.id.img4_taobo3, "field 'img4Taobo3'", TextView.class);
    target.img5Taobo3 = Utils.findRequiredViewAsType(source, R.id.img5_taobo3, "field 'img5Taobo3'", TextView.class);
    target.layTaobo3 = Utils.findRequiredViewAsType(source, R.id.lay_taobo3, "field 'layTaobo3'", GridLayout.class);
    // MyGridView fields are bound like any other view. Their contents are left for the fragment to
    // fill after binding.
    target.idRlvFirstHost = Utils.findRequiredViewAsType(source, R.id.id_rlv_first_host, "field 'idRlvFirstHost'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.id_lay_jiazheng, "field 'idLayJiazheng' and method 'onClick'");
    target.idLayJiazheng = Utils.castView(view, R.id.id_lay_jiazheng, "field 'idLayJiazheng'", LinearLayout.class);
    view2131230909 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_lay_fangwu, "field 'idLayFangwu' and method 'onClick'");
    target.idLayFangwu = Utils.castView(view, R.id.id_lay_fangwu, "field 'idLayFangwu'", LinearLayout.class);
    view2131230907 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_lay_jiadian, "field 'idLayJiadian' and method 'onClick'");
    target.idLayJiadian = Utils.castView(view, R.id.id_lay_jiadian, "field 'idLayJiadian'", LinearLayout.class);
    view2131230908 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_lay_shangmen, "field 'idLayShangmen' and method 'onClick'");
    target.idLayShangmen = Utils.castView(view, R.id.id_lay_shangmen, "field 'idLayShangmen'", LinearLayout.class);
    view2131230912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining lookups bind display-only views, such as the banner with its indicator and the
    // grids. None of them gets a listener here, so unbind only nulls them.
    target.idJiaquan = Utils.findRequiredViewAsType(source, R.id.id_jiaquan, "field 'idJiaquan'", TextView.class);
    target.idJiaquanfubiaoti = Utils.findRequiredViewAsType(source, R.id.id_jiaquanfubiaoti, "field 'idJiaquanfubiaoti'", TextView.class);
    target.idJiaquan1 = Utils.findRequiredViewAsType(source, R.id.id_jiaquan1, "field 'idJiaquan1'", TextView.class);
    target.idJiaquanfubiaoti1 = Utils.findRequiredViewAsType(source, R.id.id_jiaquanfubiaoti1, "field 'idJiaquanfubiaoti1'", TextView.class);
    target.mBannerView = Utils.findRequiredViewAsType(source, R.id.BannerView, "field 'mBannerView'", BannerView.class);
    target.mIndicatorNotAnim = Utils.findRequiredViewAsType(source, R.id.indicator_not_anim, "field 'mIndicatorNotAnim'", ViewPagerIndicator.class);
    target.relabannview = Utils.findRequiredViewAsType(source, R.id.relabannview, "field 'relabannview'", RelativeLayout.class);
    target.gridViewTaobo = Utils.findRequiredViewAsType(source, R.id.grid_view_taobo, "field 'gridViewTaobo'", MyGridView.class);
    target.numRela = Utils.findRequiredViewAsType(source, R.id.num_rela, "field 'numRela'", RelativeLayout.class);
    target.gridViewCar = Utils.findRequiredViewAsType(source, R.id.grid_view_car, "field 'gridViewCar'", MyGridView.class);
  }

  /**
   * Drops the fragment's references to its views and detaches the seven click listeners, so the
   * views no longer reach the fragment through a listener. CallSuper requires any overriding
   * subclass to call this.
   */
  @Override
  @CallSuper
  public void unbind() {
    FirstFragment target = this.target;
    // A second call fails here because the first call already cleared target. The check comes
    // before any nulling, so a repeated call changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first so the guard above trips on later calls, while the local copy is
    // still used for the nulling below.
    this.target = null;

    // Every view field assigned in the constructor is nulled here. A field added to the
    // constructor needs a matching line in this list, or the fragment keeps holding that view.
    target.tvStatusBarView = null;
    target.tvBaikesousuoCancel = null;
    target.homeAdress = null;
    target.clearEdittextBaikesousuo = null;
    target.noticeImage = null;
    target.tvBiaotihengxian = null;
    target.homeRight = null;
    target.llBaikesearchSousuo = null;
    target.idLayNew = null;
    target.idLayNew1 = null;
    target.idIvFirstPic = null;
    target.img1Taobo1 = null;
    target.img2Taobo1 = null;
    target.img3Taobo1 = null;
    target.img4Taobo1 = null;
    target.img5Taobo1 = null;
    target.layTaobo1 = null;
    target.img1Taobo2 = null;
    target.img2Taobo2 = null;
    target.img3Taobo2 = null;
    target.img4Taobo2 = null;
    target.img5Taobo2 = null;
    target.layTaobo2 = null;
    target.img1Taobo3 = null;
    target.img2Taobo3 = null;
    target.img3Taobo3 = null;
    target.img4Taobo3 = null;
    target.img5Taobo3 = null;
    target.layTaobo3 = null;
    target.idRlvFirstHost = null;
    target.idLayJiazheng = null;
    target.idLayFangwu = null;
    target.idLayJiadian = null;
    target.idLayShangmen = null;
    target.idJiaquan = null;
    target.idJiaquanfubiaoti = null;
    target.idJiaquan1 = null;
    target.idJiaquanfubiaoti1 = null;
    target.mBannerView = null;
    target.mIndicatorNotAnim = null;
    target.relabannview = null;
    target.gridViewTaobo = null;
    target.numRela = null;
    target.gridViewCar = null;

    // Each listener is removed before its stored view is dropped. Removing it releases the
    // anonymous listener, which holds the fragment through its captured target.
    view2131230890.setOnClickListener(null);
    view2131230890 = null;
    view2131230815.setOnClickListener(null);
    view2131230815 = null;
    view2131230891.setOnClickListener(null);
    view2131230891 = null;
    view2131230909.setOnClickListener(null);
    view2131230909 = null;
    view2131230907.setOnClickListener(null);
    view2131230907 = null;
    view2131230908.setOnClickListener(null);
    view2131230908 = null;
    view2131230912.setOnClickListener(null);
    view2131230912 = null;
  }
}
