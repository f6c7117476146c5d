/*
 * A screen that lists fixed course and activity categories and opens AddCondActivity for the one
 * tapped. onCreate inflates the layout, binds the annotated views and click handler through
 * ButterKnife, then reads the ancestor course from the launching intent. Each category row's click
 * sets subject to that row's label and calls onSubject. onSubject forwards the ancestor, the label
 * and the add-mode flag. The back image finishes the screen instead.
 */
package com.tormeto.classschedulecard_master.classutile.mvp.add;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tormeto.classschedulecard_master.R;
import com.tormeto.classschedulecard_master.classutile.BaseActivity;
import com.tormeto.classschedulecard_master.classutile.mvp.custom.course.CourseAncestor;

/**
 * 选择课程类型页面
 */
public class SelectCategoryActivity extends BaseActivity implements View.OnClickListener {
	private String intentID;
	private String course;
	/**
	 * Course object read from the launching intent under the same key onSubject forwards it under;
	 * it stays null if the extra is absent or the cast fails.
	 */
	private CourseAncestor mAncestor;
	/**
	 * Label of the most recently tapped row, overwritten on every tap.
	 */
	private String subject;//科目
	/**
	 * Nothing in this class changes it, so every AddCondActivity launch from here passes true
	 * under intent_course_add.
	 */
	private boolean mAddMode = true;

	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.linMathematics)
	LinearLayout linMathematics;
	@BindView(R.id.linChinese)
	LinearLayout linChinese;
	@BindView(R.id.linEnglish)
	LinearLayout linEnglish;
	@BindView(R.id.linHistory)
	LinearLayout linHistory;
	@BindView(R.id.linPhysics)
	LinearLayout linPhysics;
	@BindView(R.id.linChemistry)
	LinearLayout linChemistry;
	@BindView(R.id.linPolitics)
	LinearLayout linPolitics;
	@BindView(R.id.linGeography)
	LinearLayout linGeography;
	@BindView(R.id.linBiology)
	LinearLayout linBiology;
	@BindView(R.id.linSports)
	LinearLayout linSports;
	@BindView(R.id.linComputer)
	LinearLayout linComputer;
	@BindView(R.id.linMusic)
	LinearLayout linMusic;
	@BindView(R.id.linSelfStudy)
	LinearLayout linSelfStudy;
	@BindView(R.id.linSleepEarly)
	LinearLayout linSleepEarly;
	@BindView(R.id.linGetUpEarly)
	LinearLayout linGetUpEarly;
	@BindView(R.id.linRead)
	LinearLayout linRead;
	@BindView(R.id.linRegularMeeting)
	LinearLayout linRegularMeeting;
	@BindView(R.id.linReport)
	LinearLayout linReport;
	@BindView(R.id.linBodybuilding)
	LinearLayout linBodybuilding;
	@BindView(R.id.linYoga)
	LinearLayout linYoga;
	@BindView(R.id.linRun)
	LinearLayout linRun;
	@BindView(R.id.linFootball)
	LinearLayout linFootball;
	@BindView(R.id.linBasketball)
	LinearLayout linBasketball;
	@BindView(R.id.linAddcates)
	LinearLayout linAddcates;
	@BindView(R.id.imageBack)
	ImageView imageBack;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before ButterKnife.bind, since binding looks the ids up in this inflated
		// layout and fails if one is missing.
		setContentView(R.layout.activity_select_category);
		//初始化ButterKnife
		ButterKnife.bind(this);
		try {
			// Any failure here is only printed; the screen still opens with mAncestor null, and
			// that null is what gets forwarded.
			mAncestor = (CourseAncestor) getIntent().getSerializableExtra("intent_add_course_ancestor");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 点击事件
	 *
	 * @param v 点击view
	 */
	@OnClick({R.id.imageBack, R.id.linMathematics, R.id.linAddcates, R.id.linChinese, R.id.linChemistry, R.id.linBodybuilding,
			R.id.linFootball, R.id.linBasketball,R.id.linEnglish, R.id.linPolitics, R.id.linSelfStudy,
			R.id.linHistory, R.id.linGeography, R.id.linRead, R.id.linYoga, R.id.linComputer, R.id.linPhysics, R.id.linBiology,
			R.id.linReport, R.id.linSports, R.id.linMusic, R.id.linRegularMeeting, R.id.linRun, R.id.linSleepEarly, R.id.linGetUpEarly})
	@Override
	public void onClick(View v) {
		// Every category row follows one pattern: store the label in subject, then hand it to
		// onSubject. Ids not listed here fall through to default and do nothing.
		switch (v.getId()) {
			case R.id.linMathematics:
				subject = "数学";
				onSubject(subject);
				break;
			case R.id.linChinese:
				subject = "语文";
				onSubject(subject);
				break;
			case R.id.linEnglish:
				subject = "英语";
				onSubject(subject);
				break;
			case R.id.linHistory:
				subject = "历史";
				onSubject(subject);
				break;
			case R.id.linPhysics:
				subject = "物理";
				onSubject(subject);
				break;
			case R.id.linChemistry:
				subject = "化学";
				onSubject(subject);
				break;
			case R.id.linPolitics:
				subject = "政治";
				onSubject(subject);
				break;
			case R.id.linGeography:
				subject = "地理";
				onSubject(subject);
				break;
			case R.id.linBiology:
				subject = "生物";
				onSubject(subject);
				break;
			case R.id.linSports:
				subject = "体育";
				onSubject(subject);
				break;
			case R.id.linComputer:
				subject = "计算机";
				onSubject(subject);
				break;
			case R.id.linMusic:
				subject = "音乐";
				onSubject(subject);
				break;
			case R.id.linSelfStudy:
				subject = "自习";
				onSubject(subject);
				break;
			case R.id.linSleepEarly:
				subject = "早睡";
				onSubject(subject);
				break;
			case R.id.linGetUpEarly:
				subject = "早起";
				onSubject(subject);
				break;
			case R.id.linRead:
				subject = "阅读";
				onSubject(subject);
				break;
			case R.id.linRegularMeeting:
				subject = "例会";
				onSubject(subject);
				break;
			case R.id.linReport:
				subject = "报告";
				onSubject(subject);
				break;
			case R.id.linBodybuilding:
				subject = "健身";
				onSubject(subject);
				break;
			case R.id.linYoga:
				subject = "瑜伽";
				onSubject(subject);
				break;
			case R.id.linRun:
				subject = "跑步";
				onSubject(subject);
				break;
			case R.id.linFootball:
				subject = "足球";
				onSubject(subject);
				break;
			case R.id.linBasketball:
				subject = "篮球";
				onSubject(subject);
				break;
			case R.id.linAddcates:
				// The add row sends the literal string "1" instead of a label, so AddCondActivity
				// receives it under intent_subject_add like any other category.
				subject = "1";
				onSubject(subject);
				break;
			case R.id.imageBack:
				// Ends this screen, running the shared-element return transition first when one
				// was set up.
				supportFinishAfterTransition();
				break;
			default:
				break;
		}
	}

	/**
	 * open AddCondActivity with the chosen category
	 * @param targetCate target category
	 */
	public void onSubject(String targetCate){
		// This screen does not finish, so it stays on the back stack under AddCondActivity and a
		// back press returns here.
		Intent intent = new Intent(this, AddCondActivity.class);//从当前页面跳转到下页面
		// Sent as a Serializable extra; when onCreate could not read one, null is passed on.
		intent.putExtra("intent_add_course_ancestor", mAncestor);
		intent.putExtra("intent_subject_add", targetCate);//传递科目
		intent.putExtra("intent_course_add", mAddMode);
		startActivity(intent);
	}
}
