/*
 * Looks up the puzzle screen's views inside the given root view and stores them in the
 * PuzzleActivity's fields. It also sends clicks on four radio buttons to the activity's
 * onViewClicked through debouncing listeners. The constructor does every lookup at once, so each
 * requested id must exist in the layout with a matching view type or construction throws. unbind
 * detaches the four listeners, nulls the activity's fields and then the target, so it can run only
 * once; a second call throws IllegalStateException.
 */
package com.drarerix.cameraxg.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.drarerix.cameraxg.R;
import com.drarerix.cameraxg.view.DrawingView;
import com.drarerix.cameraxg.view.PuzzleView;

public class PuzzleActivity_ViewBinding<T extends PuzzleActivity> implements Unbinder {
  /**
   * The activity being filled. Setting it to null at the end of unbind also marks the binding as
   * cleared.
   */
  protected T target;

  /**
   * The four clickable views are kept here only so unbind can remove their listeners. rbt_haibao,
   * rbt_pinjie and rbt_ziyou have no activity field, so these are their only references.
   */
  private View rbtMubanView;

  private View rbtHaibaoView;

  private View rbtPinjieView;

  private View rbtZiyouView;

  public PuzzleActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that needs a listener. The description strings passed to each lookup
    // only appear in the error message when an id is missing or has the wrong type.
    View view;
    target.toolBarOnBack = Utils.findRequiredViewAsType(source, R.id.toolBar_onBack, "field 'toolBarOnBack'", RelativeLayout.class);
    target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
    target.toolBarSetting = Utils.findRequiredViewAsType(source, R.id.toolBar_setting, "field 'toolBarSetting'", ImageView.class);
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
    target.puzzleView = Utils.findRequiredViewAsType(source, R.id.puzzle_view, "field 'puzzleView'", PuzzleView.class);
    target.puzzleLong = Utils.findRequiredViewAsType(source, R.id.puzzle_long, "field 'puzzleLong'", ImageView.class);
    target.rcyPhoto = Utils.findRequiredViewAsType(source, R.id.rcy_photo, "field 'rcyPhoto'", RecyclerView.class);
    // rbt_muban is both an activity field and a click source, so it is found once as a plain View
    // and then cast, not looked up twice.
    view = Utils.findRequiredView(source, R.id.rbt_muban, "field 'rbtMuban' and method 'onViewClicked'");
    target.rbtMuban = Utils.castView(view, R.id.rbt_muban, "field 'rbtMuban'", RadioButton.class);
    rbtMubanView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a fast double tap reaches
    // onViewClicked once. All four buttons share that handler, which tells them apart by the id of
    // the passed view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.drawingView = Utils.findRequiredViewAsType(source, R.id.drawingView, "field 'drawingView'", DrawingView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.photoFrame = Utils.findRequiredViewAsType(source, R.id.photo_frame, "field 'photoFrame'", ImageView.class);
    target.rcyHaibao = Utils.findRequiredViewAsType(source, R.id.rcy_haibao, "field 'rcyHaibao'", RecyclerView.class);
    target.puzzleLl = Utils.findRequiredViewAsType(source, R.id.puzzle_ll, "field 'puzzleLl'", RelativeLayout.class);
    target.rlChoose = Utils.findRequiredViewAsType(source, R.id.rl_choose, "field 'rlChoose'", RelativeLayout.class);
    // Only a click listener is wanted for this button, so there is no cast and no activity field.
    view = Utils.findRequiredView(source, R.id.rbt_haibao, "method 'onViewClicked'");
    rbtHaibaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_pinjie, "method 'onViewClicked'");
    rbtPinjieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbt_ziyou, "method 'onViewClicked'");
    rbtZiyouView = view;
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

    // Once these are null, any activity code that still touches these views after unbind gets
    // null.
    target.toolBarOnBack = null;
    target.toolBarTitle = null;
    target.toolBarSetting = null;
    target.toolBar = null;
    target.puzzleView = null;
    target.puzzleLong = null;
    target.rcyPhoto = null;
    target.rbtMuban = null;
    target.drawingView = null;
    target.scrollView = null;
    target.photoFrame = null;
    target.rcyHaibao = null;
    target.puzzleLl = null;
    target.rlChoose = null;

    // Listeners are removed before the references are dropped, so the buttons can no longer call
    // into the activity.
    rbtMubanView.setOnClickListener(null);
    rbtMubanView = null;
    rbtHaibaoView.setOnClickListener(null);
    rbtHaibaoView = null;
    rbtPinjieView.setOnClickListener(null);
    rbtPinjieView = null;
    rbtZiyouView.setOnClickListener(null);
    rbtZiyouView = null;

    this.target = null;
  }
}
