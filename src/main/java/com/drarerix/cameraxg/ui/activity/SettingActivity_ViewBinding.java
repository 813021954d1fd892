/*
 * Finds the settings views in the given root view and assigns them to the SettingActivity's
 * fields. It sends clicks from four views to onViewClicked through debouncing listeners. Three
 * clickable views (ll_yinsi, ll_user, iv_back) are also stored as activity fields, while ll_issue
 * only gets a listener. unbind clears the five activity fields, detaches the four listeners and
 * nulls the target; calling it again throws IllegalStateException.
 */
package com.drarerix.cameraxg.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarerix.cameraxg.R;

public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  /**
   * Activity being filled. Null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Each clickable view is kept here so unbind can remove its listener even though ll_issue has no
   * activity field.
   */
  private View llYinsiView;

  private View llUserView;

  private View ivBackView;

  private View llIssueView;

  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The ad container has no click handling, so a typed lookup is enough.
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.frame_ad, "field 'mFrameLayout'", FrameLayout.class);
    // Found as a plain View first because it needs both a listener and a cast to RelativeLayout
    // for the field.
    view = Utils.findRequiredView(source, R.id.ll_yinsi, "field 'llYinsi' and method 'onViewClicked'");
    target.llYinsi = Utils.castView(view, R.id.ll_yinsi, "field 'llYinsi'", RelativeLayout.class);
    llYinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_user, "field 'llUser' and method 'onViewClicked'");
    target.llUser = Utils.castView(view, R.id.ll_user, "field 'llUser'", RelativeLayout.class);
    llUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version_code, "field 'mTvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_issue only needs a listener, so it gets no cast and no field.
    view = Utils.findRequiredView(source, R.id.ll_issue, "method 'onViewClicked'");
    llIssueView = view;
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
    // A second unbind fails here, before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mFrameLayout = null;
    target.llYinsi = null;
    target.llUser = null;
    target.mTvVersion = null;
    target.ivBack = null;

    // Listeners are detached so the views no longer call into a finished activity.
    llYinsiView.setOnClickListener(null);
    llYinsiView = null;
    llUserView.setOnClickListener(null);
    llUserView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llIssueView.setOnClickListener(null);
    llIssueView = null;

    this.target = null;
  }
}
