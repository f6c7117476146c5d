/*
 * Checks the add-course and membership buttons on the home and My pages, the category screen, and
 * the add-course screen. Each category tap must start AddCondActivity with the subject name, the
 * add flag and the same ancestor object. The add screen built from that intent must then prefill
 * the name. The tests read each started intent with getNextStartedActivity. That call removes the
 * intent from the queue, so the next assertion sees only the next start.
 */
package com.tormeto.classschedulecard_master;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.tormeto.classschedulecard_master.classutile.mvp.add.AddCondActivity;
import com.tormeto.classschedulecard_master.classutile.mvp.add.SelectCategoryActivity;
import com.tormeto.classschedulecard_master.classutile.mvp.custom.course.CourseAncestor;
import com.tormeto.classschedulecard_master.ui.activity.MembershipCenterActivity;
import com.tormeto.classschedulecard_master.utils.ResponseUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The home and My pages' entries, the category choice and the add-course page. */
public class AddCourseTest extends HostedApp {
    /**
     * Each row pairs a category button id with the subject string the add screen must receive. The
     * last row, linAddcates, carries "1" instead of a name.
     */
    private static final Object[][] ROWS = {{R.id.linMathematics, "数学"}, {R.id.linChinese, "语文"}, {R.id.linEnglish, "英语"},
            {R.id.linHistory, "历史"}, {R.id.linPhysics, "物理"}, {R.id.linChemistry, "化学"}, {R.id.linPolitics, "政治"},
            {R.id.linGeography, "地理"}, {R.id.linBiology, "生物"}, {R.id.linSports, "体育"}, {R.id.linComputer, "计算机"},
            {R.id.linMusic, "音乐"}, {R.id.linSelfStudy, "自习"}, {R.id.linSleepEarly, "早睡"}, {R.id.linGetUpEarly, "早起"},
            {R.id.linRead, "阅读"}, {R.id.linRegularMeeting, "例会"}, {R.id.linReport, "报告"}, {R.id.linBodybuilding, "健身"},
            {R.id.linYoga, "瑜伽"}, {R.id.linRun, "跑步"}, {R.id.linFootball, "足球"}, {R.id.linBasketball, "篮球"}, {R.id.linAddcates, "1"}};

    @Test
    public void pageEntriesOpenAddCourseAndMembership() throws Exception {
        ResponseUtils.setUserToken("token");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.viewPager);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        tap(pages.getItem(0).getView().findViewById(R.id.btnAddCourse));
        assertEquals(SelectCategoryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Page 2 is made current and settled before its button is looked up, so that its fragment
        // has a view to search.
        pager.setCurrentItem(2, false);
        settle();
        tap(pages.getItem(2).getView().findViewById(R.id.btnMembership));
        assertEquals(MembershipCenterActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachCategoryOpensAddCourseWithItsName() {
        ResponseUtils.setUserToken("token");
        CourseAncestor ancestor = new CourseAncestor();
        SelectCategoryActivity select = Robolectric.buildActivity(SelectCategoryActivity.class,
                new Intent(application, SelectCategoryActivity.class).putExtra("intent_add_course_ancestor", ancestor)).setup().get();
        // The same category screen serves every row. Each tap's intent is taken off the queue
        // before the next tap.
        for (Object[] row : ROWS) {
            tap(select.findViewById((int) row[0]));
            Intent intent = shadowOf(select).getNextStartedActivity();
            assertEquals(AddCondActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(row[1], intent.getStringExtra("intent_subject_add"));
            assertTrue(intent.getBooleanExtra("intent_course_add", false));
            assertSame(ancestor, intent.getSerializableExtra("intent_add_course_ancestor"));
            // The intent is also used to build the real AddCondActivity, which checks how the
            // screen uses it and not just what it carries.
            AddCondActivity add = Robolectric.buildActivity(AddCondActivity.class, intent).setup().get();
            // The "1" row must leave the course name empty. Every other subject is prefilled
            // exactly as sent, for example "数学" for linMathematics.
            assertEquals("1".equals(row[1]) ? "" : row[1], ((EditText) add.findViewById(R.id.etCourseName)).getText().toString());
        }
        tap(select.findViewById(R.id.imageBack));
        assertTrue(select.isFinishing());
    }
}
