/*
 * Checks components outside any screen: the feedback list adapter's binding, MyRadioButton's
 * drawable placement, ToastUtils after init, CourseTime.toString, and the app's permission name.
 * Each test builds the object directly, or hosts it in a blank Activity where it needs views, so
 * no screen or server is involved.
 */
package com.tormeto.classschedulecard_master;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tormeto.classschedulecard_master.classutile.cutils.ToastUtils;
import com.tormeto.classschedulecard_master.classutile.data.bean.CourseTime;
import com.tormeto.classschedulecard_master.classutile.mvp.add.MyRadioButton;
import com.tormeto.classschedulecard_master.ui.adapter.FeedBackListAdapter;
import com.zsxf.framework.bean.FeedBackBean;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Components with no screen of their own. */
public class ComponentsTest extends HostedApp {
    @Test
    public void feedbackRowsMaskPhonesAndShowRepliesOnlyWhenGiven() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Gson gson = new Gson();
        // The first bean has an 11-digit phone, a date and a reply. The second has a 5-digit phone
        // and no reply or date.
        FeedBackListAdapter adapter = new FeedBackListAdapter(activity, new ArrayList<>(Arrays.asList(
                gson.fromJson("{\"phone\":\"12345678901\",\"createTime\":\"2026-12-01\",\"opinion\":\"好用\",\"reply\":\"谢谢\"}", FeedBackBean.class),
                gson.fromJson("{\"phone\":\"12345\",\"opinion\":\"一般\"}", FeedBackBean.class))));
        FrameLayout parent = new FrameLayout(activity);
        FeedBackListAdapter.RecyclerViewHolder first = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(first, 0);
        // An 11-digit phone keeps its first 3 and last 2 digits with six asterisks between:
        // "12345678901" becomes "123******01".
        assertEquals("123******01", ((TextView) first.itemView.findViewById(R.id.phone_txt)).getText().toString());
        assertEquals("2026-12-01", ((TextView) first.itemView.findViewById(R.id.create_time_txt)).getText().toString());
        assertEquals(View.VISIBLE, first.itemView.findViewById(R.id.reply_container).getVisibility());
        assertEquals("谢谢", ((TextView) first.itemView.findViewById(R.id.reply_txt)).getText().toString());
        // Rebinding the same holder to row 1 checks that the row resets the reply and phone.
        // Nothing from the first row may remain. The short phone "12345" is shown unmasked.
        adapter.onBindViewHolder(first, 1);
        assertEquals("12345", ((TextView) first.itemView.findViewById(R.id.phone_txt)).getText().toString());
        assertEquals(View.GONE, first.itemView.findViewById(R.id.reply_container).getVisibility());
    }

    @Test
    public void radioButtonDrawsItsDrawableCentred() {
        MyRadioButton button = new MyRadioButton(application);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setSize(40, 40);
        button.setButtonDrawable(drawable);
        // In a 200×100 button, a 40×40 drawable sits at left 80, since (200-40)/2. Its top follows
        // gravity: centre gives (100-40)/2 = 30, bottom gives 100-40 = 60, top gives 0.
        int[][] cases = {{Gravity.CENTER_VERTICAL, 30}, {Gravity.BOTTOM, 60}, {Gravity.TOP, 0}};
        for (int[] c : cases) {
            button.setGravity(c[0]);
            // Layout is redone after each gravity change and before drawing, so the bounds reflect
            // the new gravity.
            button.layout(0, 0, 200, 100);
            button.draw(new Canvas(Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)));
            assertEquals(new Rect(80, c[1], 120, c[1] + 40), drawable.getBounds());
        }
    }

    @Test
    public void toastShowsItsTextAfterInit() {
        // init runs before show, and the main looper is idled so that a toast posted to the main
        // thread has appeared before it is read.
        ToastUtils.init(application);
        ToastUtils.show("已保存");
        ShadowLooper.idleMainLooper();
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void courseTimeAndPermissionName() {
        CourseTime time = new CourseTime();
        time.years.add("2026");
        time.selectTerm = "上学期";
        // Unset fields print as they are: terms prints as an empty list and selectYear as 'null'.
        assertEquals("CourseTime{years=[2026], terms=[], selectYear='null', selectTerm='上学期'}", time.toString());
        // The permission name must start with the package name and a dot.
        assertTrue(Manifest.permission.TT_PANGOLIN.startsWith(application.getPackageName() + "."));
    }
}
