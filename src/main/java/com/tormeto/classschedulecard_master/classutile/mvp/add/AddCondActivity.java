/*
 * Reads the parent course, an add flag and a subject from the launching intent, then prefills the
 * course name field from the subject.
 */
package com.tormeto.classschedulecard_master.classutile.mvp.add;

import android.os.Bundle;
import android.widget.EditText;

import com.tormeto.classschedulecard_master.R;
import com.tormeto.classschedulecard_master.classutile.BaseActivity;
import com.tormeto.classschedulecard_master.classutile.mvp.custom.course.CourseAncestor;

/**
 * 添加课程页面: the chosen category is the new course's name; the marker "1" leaves it empty to
 * type one's own.
 */
public class AddCondActivity extends BaseActivity {
	private CourseAncestor mAncestor;
	private boolean mAddMode;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_cond);
		mAncestor = (CourseAncestor) getIntent().getSerializableExtra("intent_add_course_ancestor");
		// Add mode is assumed when the launcher sets no flag.
		mAddMode = getIntent().getBooleanExtra("intent_course_add", true);
		String subject = getIntent().getStringExtra("intent_subject_add");
		EditText courseName = findViewById(R.id.etCourseName);
		// The literal comes first in equals, so a missing (null) subject cannot throw here.
		courseName.setText("1".equals(subject) ? "" : subject);
	}
}
