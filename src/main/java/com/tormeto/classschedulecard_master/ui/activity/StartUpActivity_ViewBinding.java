/*
 * Binds StartUpActivity's two FrameLayout fields by view id. unbind clears them once; a second
 * call throws IllegalStateException.
 */
package com.tormeto.classschedulecard_master.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormeto.classschedulecard_master.R;

public class StartUpActivity_ViewBinding implements Unbinder {
  private StartUpActivity target;

  public StartUpActivity_ViewBinding(StartUpActivity target) {
    // With no source view given, lookups run against the window's decor view, so the layout must
    // be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public StartUpActivity_ViewBinding(StartUpActivity target, View source) {
    this.target = target;

    // Throws when the id is missing or the view is not a FrameLayout; the quoted text names the
    // field in that message.
    target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);

    target.mainView = Utils.findRequiredViewAsType(source, R.id.main_view, "field 'mainView'", FrameLayout.class);

  }

  @Override
  public void unbind() {
    StartUpActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSplashContainer = null;

    target.mainView = null;

  }
}
