/*
 * Binds ChooseImageActivity's five view fields from the inflated layout by resource id, checking
 * each view's type, and clears them on unbind. No listeners are installed here; the activity
 * attaches its own in initToolbar.
 */
package com.drarerix.cameraxg.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drarerix.cameraxg.R;

public class ChooseImageActivity_ViewBinding<T extends ChooseImageActivity> implements Unbinder {
  protected T target;

  public ChooseImageActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.toolBarOnBack = Utils.findRequiredViewAsType(source, R.id.toolBar_onBack, "field 'toolBarOnBack'", RelativeLayout.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tvLoad = Utils.findRequiredViewAsType(source, R.id.tv_load, "field 'tvLoad'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after a previous unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolBarOnBack = null;
    target.toolBarTitle = null;
    target.toolBar = null;
    target.mRecyclerView = null;
    target.tvLoad = null;

    // Dropping the reference means later reads of the activity's view fields return null, and the
    // binding no longer holds the activity.
    this.target = null;
  }
}
