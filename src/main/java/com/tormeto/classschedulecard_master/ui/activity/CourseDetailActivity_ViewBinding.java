/*
 * Binds the course detail screen's views into a CourseDetailActivity and sends clicks from three
 * of them to its onClick. The constructor looks up each view by id inside a source view. It stores
 * eight of them on the activity and keeps the three clickable ones here. unbind later clears those
 * activity fields, detaches the listeners, and may run only once.
 */
package com.tormeto.classschedulecard_master.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormeto.classschedulecard_master.R;
import com.tormeto.classschedulecard_master.view.my_cache.VideoCacheView;

public class CourseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null; that null is how a repeated unbind is
   * detected.
   */
  private CourseDetailActivity target;

  private View imageBackClickView;

  private View icPlayBtnClickView;

  private View menuClickView;

  /**
   * Uses the window's decor view as the search root, so every id must be somewhere in the
   * activity's view tree.
   */
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredView(source, R.id.topBar, "field 'topBar'");
    // findRequiredView throws if the id is absent and castView throws if it is not an ImageView;
    // the quoted text names the field in that error.
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onClick'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    imageBackClickView = view;
    // The debouncing listener suppresses rapid repeat clicks, then passes the view on; onClick
    // tells the three buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.dkPlayer = Utils.findRequiredViewAsType(source, R.id.dk_player, "field 'dkPlayer'", VideoCacheView.class);
    target.currVideoImg = Utils.findRequiredViewAsType(source, R.id.curr_video_img, "field 'currVideoImg'", ImageView.class);
    target.videoContainer = Utils.findRequiredViewAsType(source, R.id.video_detail_container, "field 'videoContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ic_play_btn, "field 'icPlayBtn' and method 'onClick'");
    target.icPlayBtn = Utils.castView(view, R.id.ic_play_btn, "field 'icPlayBtn'", ImageView.class);
    icPlayBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.currVideoTitle = Utils.findRequiredViewAsType(source, R.id.curr_video_title, "field 'currVideoTitle'", TextView.class);
    target.detailView = Utils.findRequiredViewAsType(source, R.id.detail_rec_view, "field 'detailView'", RecyclerView.class);
    // The menu view gets only a click handler and is kept here, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.menu, "method 'onClick'");
    menuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourseDetailActivity target = this.target;
    // A second call throws instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.imageBack = null;
    target.dkPlayer = null;
    target.currVideoImg = null;
    target.videoContainer = null;
    target.icPlayBtn = null;
    target.currVideoTitle = null;
    target.detailView = null;

    // Removing the listeners drops their references to the activity.
    imageBackClickView.setOnClickListener(null);
    imageBackClickView = null;
    icPlayBtnClickView.setOnClickListener(null);
    icPlayBtnClickView = null;
    menuClickView.setOnClickListener(null);
    menuClickView = null;
  }
}
