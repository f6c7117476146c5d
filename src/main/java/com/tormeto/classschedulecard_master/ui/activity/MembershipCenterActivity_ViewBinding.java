/*
 * Looks up views of MembershipCenterActivity by id inside a source view and stores each one in the
 * activity's matching field, checking its type on the way. Thirteen of these views also get a
 * debouncing click listener that forwards to the activity's single onClick, and each of them is
 * kept in its own ClickView field so unbind can detach it. unbind nulls every bound field, removes
 * those listeners and clears target, so it works once and a second call throws. Because lookups
 * fail on an absent id, the activity's layout must be set before a binding is built.
 */
package com.tormeto.classschedulecard_master.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.lguipeng.library.animcheckbox.AnimCheckBox;
import com.tormeto.classschedulecard_master.R;

/**
 * Binds every @BindView field of MembershipCenterActivity and routes every @OnClick id to its
 * onClick. A missing id, or a view of another type, throws here.
 */
public class MembershipCenterActivity_ViewBinding implements Unbinder {
  /**
   * unbind clears this field, and a null value marks the binding as already released.
   */
  private MembershipCenterActivity target;

  private View imageBackClickView;
  private View imgUserVipClickView;
  private View linBoxWixiClickView;
  private View linActivateNowClickView;
  private View textProblemClickView;
  private View textRenewalClickView;
  private View txtPolicyClickView;
  private View linBoxZfbClickView;
  private View linSignInClickView;
  private View cBoxZfbClickView;
  private View cBoxWixiClickView;
  private View linRenewBoxClickView;
  private View textVipProtocolClickView;

  /**
   * The window's decor view is the search root, so the activity must have set its content view
   * before this constructor runs.
   */
  public MembershipCenterActivity_ViewBinding(MembershipCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MembershipCenterActivity_ViewBinding(final MembershipCenterActivity target, View source) {
    this.target = target;

    // This variable is reused for each clickable id: the view is found as a plain View, cast for
    // its field and then kept so its listener can be removed later.
    View view;
    // Plain fields are found and type-checked in one call, and the text names the field in the
    // exception thrown when the id is absent or holds another view type.
    target.flipper = Utils.findRequiredViewAsType(source, R.id.flipper, "field 'flipper'", ViewFlipper.class);
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onClick'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    imageBackClickView = view;
    // The debouncing listener suppresses a repeat click that follows too quickly, then passes the
    // clicked view itself on, so the activity's onClick has to branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageVip = Utils.findRequiredViewAsType(source, R.id.imageVip, "field 'imageVip'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_user_vip, "field 'imgUserVip' and method 'onClick'");
    target.imgUserVip = Utils.castView(view, R.id.img_user_vip, "field 'imgUserVip'", ImageView.class);
    imgUserVipClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.linRenewal = Utils.findRequiredViewAsType(source, R.id.linRenewal, "field 'linRenewal'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.linBoxWixi, "field 'linBoxWixi' and method 'onClick'");
    target.linBoxWixi = Utils.castView(view, R.id.linBoxWixi, "field 'linBoxWixi'", LinearLayout.class);
    linBoxWixiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linActivateNow, "field 'linActivateNow' and method 'onClick'");
    target.linActivateNow = Utils.castView(view, R.id.linActivateNow, "field 'linActivateNow'", LinearLayout.class);
    linActivateNowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textProblem, "field 'textProblem' and method 'onClick'");
    target.textProblem = Utils.castView(view, R.id.textProblem, "field 'textProblem'", TextView.class);
    textProblemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.txtRenewalContent = Utils.findRequiredViewAsType(source, R.id.txtRenewalContent, "field 'txtRenewalContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textRenewal, "field 'textRenewal' and method 'onClick'");
    target.textRenewal = Utils.castView(view, R.id.textRenewal, "field 'textRenewal'", TextView.class);
    textRenewalClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txtPolicy, "field 'txtPolicy' and method 'onClick'");
    target.txtPolicy = Utils.castView(view, R.id.txtPolicy, "field 'txtPolicy'", TextView.class);
    txtPolicyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linBoxZfb, "field 'linBoxZfb' and method 'onClick'");
    target.linBoxZfb = Utils.castView(view, R.id.linBoxZfb, "field 'linBoxZfb'", LinearLayout.class);
    linBoxZfbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linSignIn, "field 'linSignIn' and method 'onClick'");
    target.linSignIn = Utils.castView(view, R.id.linSignIn, "field 'linSignIn'", LinearLayout.class);
    linSignInClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vipData = Utils.findRequiredViewAsType(source, R.id.vipData, "field 'vipData'", TextView.class);
    target.vipName = Utils.findRequiredViewAsType(source, R.id.vipName, "field 'vipName'", TextView.class);
    // The two check boxes also route their clicks to onClick, so a tap toggles the box and runs
    // the activity's handler too.
    view = Utils.findRequiredView(source, R.id.cBoxZfb, "field 'cBoxZfb' and method 'onClick'");
    target.cBoxZfb = Utils.castView(view, R.id.cBoxZfb, "field 'cBoxZfb'", CheckBox.class);
    cBoxZfbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cBoxWixi, "field 'cBoxWixi' and method 'onClick'");
    target.cBoxWixi = Utils.castView(view, R.id.cBoxWixi, "field 'cBoxWixi'", CheckBox.class);
    cBoxWixiClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linRenewBox, "field 'linRenewBox' and method 'onClick'");
    target.linRenewBox = Utils.castView(view, R.id.linRenewBox, "field 'linRenewBox'", LinearLayout.class);
    linRenewBoxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textVipProtocol, "field 'textVipProtocol' and method 'onClick'");
    target.textVipProtocol = Utils.castView(view, R.id.textVipProtocol, "field 'textVipProtocol'", TextView.class);
    textVipProtocolClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rechagerecview = Utils.findRequiredViewAsType(source, R.id.rechage_rec_view, "field 'rechagerecview'", RecyclerView.class);
    // my_topbar keeps the plain View type, so no type check is made for it.
    target.my_topbar = Utils.findRequiredView(source, R.id.my_topbar, "field 'my_topbar'");
    // renewBox is bound as a field only, and unlike linRenewBox it gets no click listener here.
    target.renewBox = Utils.findRequiredViewAsType(source, R.id.renewBox, "field 'renewBox'", AnimCheckBox.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local so the field can be cleared before the views are released
    // through the copy.
    MembershipCenterActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the activity from holding its views after unbind.
    target.flipper = null;
    target.imageBack = null;
    target.imageVip = null;
    target.imgUserVip = null;
    target.linRenewal = null;
    target.linBoxWixi = null;
    target.linActivateNow = null;
    target.textProblem = null;
    target.txtRenewalContent = null;
    target.textRenewal = null;
    target.txtPolicy = null;
    target.linBoxZfb = null;
    target.linSignIn = null;
    target.vipData = null;
    target.vipName = null;
    target.cBoxZfb = null;
    target.cBoxWixi = null;
    target.linRenewBox = null;
    target.textVipProtocol = null;
    target.rechagerecview = null;
    target.my_topbar = null;
    target.renewBox = null;

    // Each anonymous listener holds the activity through the captured target, so removing the
    // listeners cuts the views' link back to it. The ClickView fields exist for this step and are
    // then dropped.
    imageBackClickView.setOnClickListener(null);
    imageBackClickView = null;
    imgUserVipClickView.setOnClickListener(null);
    imgUserVipClickView = null;
    linBoxWixiClickView.setOnClickListener(null);
    linBoxWixiClickView = null;
    linActivateNowClickView.setOnClickListener(null);
    linActivateNowClickView = null;
    textProblemClickView.setOnClickListener(null);
    textProblemClickView = null;
    textRenewalClickView.setOnClickListener(null);
    textRenewalClickView = null;
    txtPolicyClickView.setOnClickListener(null);
    txtPolicyClickView = null;
    linBoxZfbClickView.setOnClickListener(null);
    linBoxZfbClickView = null;
    linSignInClickView.setOnClickListener(null);
    linSignInClickView = null;
    cBoxZfbClickView.setOnClickListener(null);
    cBoxZfbClickView = null;
    cBoxWixiClickView.setOnClickListener(null);
    cBoxWixiClickView = null;
    linRenewBoxClickView.setOnClickListener(null);
    linRenewBoxClickView = null;
    textVipProtocolClickView.setOnClickListener(null);
    textVipProtocolClickView = null;
  }
}
