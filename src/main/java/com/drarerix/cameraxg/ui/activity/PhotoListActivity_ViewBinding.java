/*
 * Connects the share and delete layouts of a PhotoListActivity view tree to its onViewClicked
 * through debouncing listeners, which filter rapid repeat taps. The constructor finds both views
 * and attaches the listeners; unbind detaches them, drops every reference, and throws if called a
 * second time.
 */
package com.drarerix.cameraxg.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarerix.cameraxg.R;

public class PhotoListActivity_ViewBinding<T extends PhotoListActivity> implements Unbinder {
  protected T target;

  private View llShareView;

  private View llDeleteView;

  public PhotoListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the layout lacks this view, and the string names the bound
    // method for that error.
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onViewClicked'");
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_delete, "method 'onViewClicked'");
    llDeleteView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    llShareView.setOnClickListener(null);
    llShareView = null;
    llDeleteView.setOnClickListener(null);
    llDeleteView = null;

    this.target = null;
  }
}
