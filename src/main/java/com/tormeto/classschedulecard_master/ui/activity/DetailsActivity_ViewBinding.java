/*
 * Binds DetailsActivity's back button, video grid and two text views from the activity's view
 * tree, and sends back-button clicks to onClick. unbind clears those four fields and the listener,
 * and throws if it is called a second time.
 */
package com.tormeto.classschedulecard_master.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormeto.classschedulecard_master.R;

public class DetailsActivity_ViewBinding implements Unbinder {
  private DetailsActivity target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View imageBackClickView;

  public DetailsActivity_ViewBinding(DetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailsActivity_ViewBinding(final DetailsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing; castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onClick'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    imageBackClickView = view;
    // Suppresses rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.execlTitles = Utils.findRequiredViewAsType(source, R.id.execlTitles, "field 'execlTitles'", TextView.class);
    target.up_vote = Utils.findRequiredViewAsType(source, R.id.up_vote, "field 'up_vote'", TextView.class);
  }

  @Override
  public void unbind() {
    DetailsActivity target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.mRecyclerView = null;
    target.execlTitles = null;
    target.up_vote = null;

    imageBackClickView.setOnClickListener(null);
    imageBackClickView = null;
  }
}
