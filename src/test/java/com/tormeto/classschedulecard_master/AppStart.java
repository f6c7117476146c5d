/*
 * Walks the app the way a user would. It opens the launcher named by the manifest, prints the
 * consent dialog's message and buttons, and agrees. It then builds the activity that agreeing
 * starts and prints each visible, non-empty text on every pager page and on the tab bar. It
 * asserts nothing: a start that throws fails it, and the printed output shows what each screen
 * holds.
 */
package com.tormeto.classschedulecard_master;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start (README): Robolectric hosts the app as Android would. The manifest's Application and
 * launcher activity, the consent agreed, then MainActivity and its three pages, each screen's
 * visible texts printed. Run with: mvn -q test -Dtest=AppStart
 */
public class AppStart extends HostedApp {
    @Test
    public void start() throws Exception {
        // The launcher class comes from the package's launch intent, so the test follows the
        // manifest rather than naming an activity.
        Intent launch = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        Activity launcher = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        print(launcher);
        // The consent dialog is the latest dialog, shown while the launcher is being set up.
        AlertDialog consent = (AlertDialog) ShadowDialog.getLatestDialog();
        print("consent", consent.findViewById(android.R.id.message), consent.getButton(DialogInterface.BUTTON_POSITIVE), consent.getButton(DialogInterface.BUTTON_NEGATIVE));
        consent.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The activity started by agreeing is built from its own intent, so MainActivity gets
        // whatever extras the launcher passed.
        Intent next = nextStarted();
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        ViewPager pager = main.findViewById(R.id.viewPager);
        // Each page is made current and settled before its fragment's view is read. A page that
        // has not been shown may have no view yet.
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page, false);
            settle();
            System.out.println("== " + main.getClass().getSimpleName() + ", page " + page);
            print("", ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView());
        }
        print("tabs", main.findViewById(R.id.alphaIndicator));
    }

    private static void print(Activity activity) {
        print(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
    }

    /**
     * An empty screen name prints no heading, which lets the page loop print its own heading with
     * the page number.
     */
    private static void print(String screen, View... views) {
        if (!screen.isEmpty()) System.out.println("== " + screen);
        for (View view : views) printTexts(view);
    }

    /**
     * Walks depth-first. A hidden or null view is skipped along with its whole subtree. Buttons
     * are TextViews, so their labels print too.
     */
    private static void printTexts(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) System.out.println("   " + ((TextView) view).getText());
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
    }
}
