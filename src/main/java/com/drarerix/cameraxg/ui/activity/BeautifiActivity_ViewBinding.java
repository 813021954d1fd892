/*
 * Connects a BeautifiActivity to its inflated layout. The constructor looks up each required view
 * in source by resource id and stores it in the matching field of target. Thirteen of these views
 * get a debouncing click listener that forwards to target.onViewClicked, so one handler receives
 * every tap and must tell them apart by the view passed in. Each clickable view is also kept in a
 * private field so that unbind can detach its listener. unbind may run only once after
 * construction: it nulls the activity's view fields, removes every listener and drops target, and
 * a second call throws IllegalStateException.
 */
package com.drarerix.cameraxg.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarerix.cameraxg.R;
import com.drarerix.cameraxg.view.CorpToView;

public class BeautifiActivity_ViewBinding<T extends BeautifiActivity> implements Unbinder {
  /**
   * Set to null by unbind, so it doubles as the flag that the bindings have already been cleared.
   */
  protected T target;

  /**
   * These private View fields exist only so unbind can remove listeners. Five of them
   * (chooseRotate, sure, cancel, xinqing, didian) have no matching field on the activity and are
   * reachable only from here.
   */
  private View onBackClickView;

  private View settingClickView;

  private View chooseClipClickView;

  private View clipClickView;

  private View filterClickView;

  private View pasterClickView;

  private View labelClickView;

  private View photoClickView;

  private View chooseRotateClickView;

  private View sureClickView;

  private View cancelClickView;

  private View xinqingClickView;

  private View didianClickView;

  /**
   * target is final so the anonymous listeners can capture it. Each Utils lookup throws if the id
   * is missing or the view has the wrong type, and the description string names the field or
   * method in that error.
   */
  public BeautifiActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // The lookup checks that the view is a CorpToView before assigning it to target.iv.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", CorpToView.class);
    View view;
    // view is reused for each clickable lookup in the same order: find it, cast it into the
    // activity field, remember it for unbind, then attach the listener.
    view = Utils.findRequiredView(source, R.id.toolBar_onBack, "field 'toolBarOnBack' and method 'onViewClicked'");
    target.toolBarOnBack = Utils.castView(view, R.id.toolBar_onBack, "field 'toolBarOnBack'", RelativeLayout.class);
    onBackClickView = view;
    // DebouncingOnClickListener ignores a click that follows another before its pending re-enable
    // runs, so a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolBar_setting, "field 'toolBarSetting' and method 'onViewClicked'");
    target.toolBarSetting = Utils.castView(view, R.id.toolBar_setting, "field 'toolBarSetting'", ImageView.class);
    settingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.rbt_choose_clip, "field 'rbtChooseClip' and method 'onViewClicked'");
    target.rbtChooseClip = Utils.castView(view, R.id.rbt_choose_clip, "field 'rbtChooseClip'", RadioButton.class);
    chooseClipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.rcyClip = Utils.findRequiredViewAsType(source, R.id.rcy_clip, "field 'rcyClip'", RecyclerView.class);
    target.layoutClip = Utils.findRequiredViewAsType(source, R.id.layout_clip, "field 'layoutClip'", LinearLayout.class);
    target.layoutFilter = Utils.findRequiredViewAsType(source, R.id.layout_filter, "field 'layoutFilter'", LinearLayout.class);
    target.rcyFilter = Utils.findRequiredViewAsType(source, R.id.rcy_filter, "field 'rcyFilter'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.rbt_clip, "field 'rbtClip' and method 'onViewClicked'");
    target.rbtClip = Utils.castView(view, R.id.rbt_clip, "field 'rbtClip'", RadioButton.class);
    clipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_filter, "field 'rbtFilter' and method 'onViewClicked'");
    target.rbtFilter = Utils.castView(view, R.id.rbt_filter, "field 'rbtFilter'", RadioButton.class);
    filterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_paster, "field 'rbtPaster' and method 'onViewClicked'");
    target.rbtPaster = Utils.castView(view, R.id.rbt_paster, "field 'rbtPaster'", RadioButton.class);
    pasterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_label, "field 'rbtLabel' and method 'onViewClicked'");
    target.rbtLabel = Utils.castView(view, R.id.rbt_label, "field 'rbtLabel'", RadioButton.class);
    labelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_photo, "field 'rbtPhoto' and method 'onViewClicked'");
    target.rbtPhoto = Utils.castView(view, R.id.rbt_photo, "field 'rbtPhoto'", RadioButton.class);
    photoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // rcyPaster is bound as a GridView, so the activity field must be declared with a type a
    // GridView can be assigned to.
    target.rcyPaster = Utils.findRequiredViewAsType(source, R.id.rcy_paster, "field 'rcyPaster'", GridView.class);
    target.layoutPaster = Utils.findRequiredViewAsType(source, R.id.layout_paster, "field 'layoutPaster'", LinearLayout.class);
    // The field and the resource id differ in name; the lookup goes only by the id.
    target.drawArea = Utils.findRequiredViewAsType(source, R.id.drawing_view_container, "field 'drawArea'", RelativeLayout.class);
    target.photoFrame = Utils.findRequiredViewAsType(source, R.id.photo_frame, "field 'photoFrame'", ImageView.class);
    target.layoutLabel = Utils.findRequiredViewAsType(source, R.id.layout_label, "field 'layoutLabel'", LinearLayout.class);
    target.layoutPhoto = Utils.findRequiredViewAsType(source, R.id.layout_photo, "field 'layoutPhoto'", RelativeLayout.class);
    target.rcyLabel = Utils.findRequiredViewAsType(source, R.id.rcy_label, "field 'rcyLabel'", RecyclerView.class);
    target.rcyPhoto = Utils.findRequiredViewAsType(source, R.id.rcy_photo, "field 'rcyPhoto'", RecyclerView.class);
    // The five views from here on get only a listener. No field receives them, which is why the
    // description mentions only the method.
    view = Utils.findRequiredView(source, R.id.rbt_choose_rotate, "method 'onViewClicked'");
    chooseRotateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sure, "method 'onViewClicked'");
    sureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cancel, "method 'onViewClicked'");
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xinqing, "method 'onViewClicked'");
    xinqingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_didian, "method 'onViewClicked'");
    didianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied into a local and checked first, so a repeated unbind fails before
    // touching any view.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, any code in the activity that reads these fields sees null, so view access must
    // not happen after unbind.
    target.iv = null;
    target.toolBarOnBack = null;
    target.toolBarTitle = null;
    target.toolBarSetting = null;
    target.toolBar = null;
    target.rbtChooseClip = null;
    target.rcyClip = null;
    target.layoutClip = null;
    target.layoutFilter = null;
    target.rcyFilter = null;
    target.rbtClip = null;
    target.rbtFilter = null;
    target.rbtPaster = null;
    target.rbtLabel = null;
    target.rbtPhoto = null;
    target.rcyPaster = null;
    target.layoutPaster = null;
    target.drawArea = null;
    target.photoFrame = null;
    target.layoutLabel = null;
    target.layoutPhoto = null;
    target.rcyLabel = null;
    target.rcyPhoto = null;

    // Each listener holds a reference to target. Clearing them removes that reference from the
    // views to the activity.
    onBackClickView.setOnClickListener(null);
    onBackClickView = null;
    settingClickView.setOnClickListener(null);
    settingClickView = null;
    chooseClipClickView.setOnClickListener(null);
    chooseClipClickView = null;
    clipClickView.setOnClickListener(null);
    clipClickView = null;
    filterClickView.setOnClickListener(null);
    filterClickView = null;
    pasterClickView.setOnClickListener(null);
    pasterClickView = null;
    labelClickView.setOnClickListener(null);
    labelClickView = null;
    photoClickView.setOnClickListener(null);
    photoClickView = null;
    chooseRotateClickView.setOnClickListener(null);
    chooseRotateClickView = null;
    sureClickView.setOnClickListener(null);
    sureClickView = null;
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    xinqingClickView.setOnClickListener(null);
    xinqingClickView = null;
    didianClickView.setOnClickListener(null);
    didianClickView = null;

    // Cleared last, so a second unbind hits the IllegalStateException above.
    this.target = null;
  }
}
