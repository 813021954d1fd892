/*
 * Binds AddVActivity's view fields and click handlers to the views under a given root, then clears
 * them again. The constructor looks up each id, casts the view to the field's type and stores it
 * on the target, failing at once if a required view is absent. Three of the views also get a
 * debouncing click listener that forwards to target.onViewClicked. unbind nulls every field,
 * removes the three listeners and drops the target, and rejects a second call.
 */
package com.drarerix.cameraxg.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarerix.cameraxg.R;
import com.drarerix.cameraxg.view.RoundImageView;
import com.drarerix.cameraxg.view.TouchMoveView;

/**
 * The type parameter lets the same binding serve any subclass of AddVActivity.
 */
public class AddVActivity_ViewBinding<T extends AddVActivity> implements Unbinder {
  protected T target;

  /**
   * The three click views are kept only so that unbind can remove their listeners.
   */
  private View toolBarOnBackClickView;

  private View libraryClickView;

  private View takePhotoClickView;

  public AddVActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description strings go into the exception thrown when the id is missing from source,
    // naming the field and method that need it.
    view = Utils.findRequiredView(source, R.id.toolBar_onBack, "field 'toolBarOnBack' and method 'onViewClicked'");
    target.toolBarOnBack = Utils.castView(view, R.id.toolBar_onBack, "field 'toolBarOnBack'", RelativeLayout.class);
    toolBarOnBackClickView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap runs onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", RoundImageView.class);
    target.tvHead = Utils.findRequiredViewAsType(source, R.id.tv_head, "field 'tvHead'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.rcyHead = Utils.findRequiredViewAsType(source, R.id.rcy_head, "field 'rcyHead'", RecyclerView.class);
    target.llOne = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'llOne'", LinearLayout.class);
    target.llTwo = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'llTwo'", LinearLayout.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", TouchMoveView.class);
    target.toolBarSetting = Utils.findRequiredViewAsType(source, R.id.toolBar_setting, "field 'toolBarSetting'", ImageView.class);
    target.rlImg = Utils.findRequiredViewAsType(source, R.id.rl_img, "field 'rlImg'", RelativeLayout.class);
    target.frameAd = Utils.findRequiredViewAsType(source, R.id.frame_ad, "field 'frameAd'", FrameLayout.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
    // iv_library and iv_takephoto have no field; they are looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.iv_library, "method 'onViewClicked'");
    libraryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_takephoto, "method 'onViewClicked'");
    takePhotoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target serves as the bound flag: null means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fields stops the activity from keeping references to views after unbinding.
    target.toolBarOnBack = null;
    target.toolBarTitle = null;
    target.toolBar = null;
    target.ivHead = null;
    target.tvHead = null;
    target.etName = null;
    target.rcyHead = null;
    target.llOne = null;
    target.llTwo = null;
    target.ivIcon = null;
    target.toolBarSetting = null;
    target.rlImg = null;
    target.frameAd = null;
    target.tvLabel = null;

    // Removing the listeners breaks the path from the views back to target through the anonymous
    // listener classes.
    toolBarOnBackClickView.setOnClickListener(null);
    toolBarOnBackClickView = null;
    libraryClickView.setOnClickListener(null);
    libraryClickView = null;
    takePhotoClickView.setOnClickListener(null);
    takePhotoClickView = null;

    // Cleared last so the null check above catches any later call.
    this.target = null;
  }
}
