/*
 * Connects SelectCategoryActivity to its inflated layout and later undoes that connection. The
 * constructor looks up the toolbar, 24 LinearLayout rows and the back image, and stores each in
 * the activity's field. It routes clicks on the 25 clickable views through a
 * DebouncingOnClickListener to target.onClick. The clicked views are also kept in this object so
 * that unbind can remove their listeners after the activity's fields are cleared. unbind may run
 * only once; a second call throws.
 */
package com.tormeto.classschedulecard_master.classutile.mvp.add;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tormeto.classschedulecard_master.R;

public class SelectCategoryActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, and a null here is how a repeated unbind is
   * detected.
   */
  private SelectCategoryActivity target;

  /**
   * Each *ClickView field holds the exact view that received a listener, so unbind can clear that
   * listener even after the matching activity field is nulled.
   */
  private View mathematicsClickView;
  private View chineseClickView;
  private View englishClickView;
  private View historyClickView;
  private View physicsClickView;
  private View chemistryClickView;
  private View politicsClickView;
  private View geographyClickView;
  private View biologyClickView;
  private View sportsClickView;
  private View computerClickView;
  private View musicClickView;
  private View selfStudyClickView;
  private View sleepEarlyClickView;
  private View getUpEarlyClickView;
  private View readClickView;
  private View regularMeetingClickView;
  private View reportClickView;
  private View bodybuildingClickView;
  private View yogaClickView;
  private View runClickView;
  private View footballClickView;
  private View basketballClickView;
  private View addcatesClickView;
  private View imageBackClickView;

  /**
   * Searches the whole window's decor view, so the activity's content view must already be set;
   * otherwise every required lookup fails.
   */
  public SelectCategoryActivity_ViewBinding(SelectCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener captures it and calls target.onClick directly
   * rather than through this.target. The listeners therefore keep working until unbind removes
   * them, not only until the field is cleared.
   */
  public SelectCategoryActivity_ViewBinding(final SelectCategoryActivity target, View source) {
    this.target = target;

    // Reused for each lookup: a block finds the view once, casts it into the activity field and
    // attaches the listener to that same instance.
    View view;
    // The toolbar is only stored; it gets no click listener and so has no *ClickView field or
    // listener cleanup in unbind.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The description string appears only in the exception that Utils.findRequiredView throws when
    // this id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.linMathematics, "field 'linMathematics' and method 'onClick'");
    // castView checks that the found view is a LinearLayout and throws with the given description
    // if it is not.
    target.linMathematics = Utils.castView(view, R.id.linMathematics, "field 'linMathematics'", LinearLayout.class);
    mathematicsClickView = view;
    // DebouncingOnClickListener ignores further clicks on any view using it until its posted
    // re-enable runs on the main thread, so a quick double tap starts AddCondActivity once rather
    // than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every row forwards to the same handler; SelectCategoryActivity.onClick tells rows apart
        // only by v.getId(), so ids here must match its switch cases.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linChinese, "field 'linChinese' and method 'onClick'");
    target.linChinese = Utils.castView(view, R.id.linChinese, "field 'linChinese'", LinearLayout.class);
    chineseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linEnglish, "field 'linEnglish' and method 'onClick'");
    target.linEnglish = Utils.castView(view, R.id.linEnglish, "field 'linEnglish'", LinearLayout.class);
    englishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linHistory, "field 'linHistory' and method 'onClick'");
    target.linHistory = Utils.castView(view, R.id.linHistory, "field 'linHistory'", LinearLayout.class);
    historyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linPhysics, "field 'linPhysics' and method 'onClick'");
    target.linPhysics = Utils.castView(view, R.id.linPhysics, "field 'linPhysics'", LinearLayout.class);
    physicsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The order of these blocks does not follow the @OnClick id list; what matters is that each
    // listed id is bound exactly once.
    view = Utils.findRequiredView(source, R.id.linChemistry, "field 'linChemistry' and method 'onClick'");
    target.linChemistry = Utils.castView(view, R.id.linChemistry, "field 'linChemistry'", LinearLayout.class);
    chemistryClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linPolitics, "field 'linPolitics' and method 'onClick'");
    target.linPolitics = Utils.castView(view, R.id.linPolitics, "field 'linPolitics'", LinearLayout.class);
    politicsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linGeography, "field 'linGeography' and method 'onClick'");
    target.linGeography = Utils.castView(view, R.id.linGeography, "field 'linGeography'", LinearLayout.class);
    geographyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linBiology, "field 'linBiology' and method 'onClick'");
    target.linBiology = Utils.castView(view, R.id.linBiology, "field 'linBiology'", LinearLayout.class);
    biologyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linSports, "field 'linSports' and method 'onClick'");
    target.linSports = Utils.castView(view, R.id.linSports, "field 'linSports'", LinearLayout.class);
    sportsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linComputer, "field 'linComputer' and method 'onClick'");
    target.linComputer = Utils.castView(view, R.id.linComputer, "field 'linComputer'", LinearLayout.class);
    computerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linMusic, "field 'linMusic' and method 'onClick'");
    target.linMusic = Utils.castView(view, R.id.linMusic, "field 'linMusic'", LinearLayout.class);
    musicClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linSelfStudy, "field 'linSelfStudy' and method 'onClick'");
    target.linSelfStudy = Utils.castView(view, R.id.linSelfStudy, "field 'linSelfStudy'", LinearLayout.class);
    selfStudyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linSleepEarly, "field 'linSleepEarly' and method 'onClick'");
    target.linSleepEarly = Utils.castView(view, R.id.linSleepEarly, "field 'linSleepEarly'", LinearLayout.class);
    sleepEarlyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // If a required id is missing, the constructor throws at that block, leaving the fields bound
    // before it set and those after it null.
    view = Utils.findRequiredView(source, R.id.linGetUpEarly, "field 'linGetUpEarly' and method 'onClick'");
    target.linGetUpEarly = Utils.castView(view, R.id.linGetUpEarly, "field 'linGetUpEarly'", LinearLayout.class);
    getUpEarlyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linRead, "field 'linRead' and method 'onClick'");
    target.linRead = Utils.castView(view, R.id.linRead, "field 'linRead'", LinearLayout.class);
    readClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linRegularMeeting, "field 'linRegularMeeting' and method 'onClick'");
    target.linRegularMeeting = Utils.castView(view, R.id.linRegularMeeting, "field 'linRegularMeeting'", LinearLayout.class);
    regularMeetingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linReport, "field 'linReport' and method 'onClick'");
    target.linReport = Utils.castView(view, R.id.linReport, "field 'linReport'", LinearLayout.class);
    reportClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linBodybuilding, "field 'linBodybuilding' and method 'onClick'");
    target.linBodybuilding = Utils.castView(view, R.id.linBodybuilding, "field 'linBodybuilding'", LinearLayout.class);
    bodybuildingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linYoga, "field 'linYoga' and method 'onClick'");
    target.linYoga = Utils.castView(view, R.id.linYoga, "field 'linYoga'", LinearLayout.class);
    yogaClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linRun, "field 'linRun' and method 'onClick'");
    target.linRun = Utils.castView(view, R.id.linRun, "field 'linRun'", LinearLayout.class);
    runClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linFootball, "field 'linFootball' and method 'onClick'");
    target.linFootball = Utils.castView(view, R.id.linFootball, "field 'linFootball'", LinearLayout.class);
    footballClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linBasketball, "field 'linBasketball' and method 'onClick'");
    target.linBasketball = Utils.castView(view, R.id.linBasketball, "field 'linBasketball'", LinearLayout.class);
    basketballClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The add row is wired exactly like the category rows; the string it produces is decided in
    // onClick, not here.
    view = Utils.findRequiredView(source, R.id.linAddcates, "field 'linAddcates' and method 'onClick'");
    target.linAddcates = Utils.castView(view, R.id.linAddcates, "field 'linAddcates'", LinearLayout.class);
    addcatesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back image is cast to ImageView instead of LinearLayout, but its click reaches the same
    // onClick, which finishes the activity.
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onClick'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    imageBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared before the rest of the cleanup runs.
    SelectCategoryActivity target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on
    // already-nulled *ClickView fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the view tree be released even while the activity
    // object is still referenced; code must not use these fields after unbind.
    target.toolbar = null;
    target.linMathematics = null;
    target.linChinese = null;
    target.linEnglish = null;
    target.linHistory = null;
    target.linPhysics = null;
    target.linChemistry = null;
    target.linPolitics = null;
    target.linGeography = null;
    target.linBiology = null;
    target.linSports = null;
    target.linComputer = null;
    target.linMusic = null;
    target.linSelfStudy = null;
    target.linSleepEarly = null;
    target.linGetUpEarly = null;
    target.linRead = null;
    target.linRegularMeeting = null;
    target.linReport = null;
    target.linBodybuilding = null;
    target.linYoga = null;
    target.linRun = null;
    target.linFootball = null;
    target.linBasketball = null;
    target.linAddcates = null;
    target.imageBack = null;

    // Listeners are removed through the stored views, because the activity fields were just
    // cleared. Each anonymous listener holds the activity, so leaving one attached would keep the
    // activity reachable from that view.
    mathematicsClickView.setOnClickListener(null);
    mathematicsClickView = null;
    chineseClickView.setOnClickListener(null);
    chineseClickView = null;
    englishClickView.setOnClickListener(null);
    englishClickView = null;
    historyClickView.setOnClickListener(null);
    historyClickView = null;
    physicsClickView.setOnClickListener(null);
    physicsClickView = null;
    chemistryClickView.setOnClickListener(null);
    chemistryClickView = null;
    politicsClickView.setOnClickListener(null);
    politicsClickView = null;
    geographyClickView.setOnClickListener(null);
    geographyClickView = null;
    biologyClickView.setOnClickListener(null);
    biologyClickView = null;
    sportsClickView.setOnClickListener(null);
    sportsClickView = null;
    computerClickView.setOnClickListener(null);
    computerClickView = null;
    musicClickView.setOnClickListener(null);
    musicClickView = null;
    selfStudyClickView.setOnClickListener(null);
    selfStudyClickView = null;
    sleepEarlyClickView.setOnClickListener(null);
    sleepEarlyClickView = null;
    getUpEarlyClickView.setOnClickListener(null);
    getUpEarlyClickView = null;
    readClickView.setOnClickListener(null);
    readClickView = null;
    regularMeetingClickView.setOnClickListener(null);
    regularMeetingClickView = null;
    reportClickView.setOnClickListener(null);
    reportClickView = null;
    bodybuildingClickView.setOnClickListener(null);
    bodybuildingClickView = null;
    yogaClickView.setOnClickListener(null);
    yogaClickView = null;
    runClickView.setOnClickListener(null);
    runClickView = null;
    footballClickView.setOnClickListener(null);
    footballClickView = null;
    basketballClickView.setOnClickListener(null);
    basketballClickView = null;
    addcatesClickView.setOnClickListener(null);
    addcatesClickView = null;
    // The back image is cleared last, like every other view: listener first, then the stored
    // reference.
    imageBackClickView.setOnClickListener(null);
    imageBackClickView = null;
  }
}
