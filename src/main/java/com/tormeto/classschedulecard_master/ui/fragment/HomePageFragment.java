/*
 * newInstance stores the given title under BUNDLE_TITLE in the arguments, which the framework
 * keeps when it recreates the fragment. onCreateView inflates the home layout and makes its
 * add-course button open SelectCategoryActivity.
 */
package com.tormeto.classschedulecard_master.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.tormeto.classschedulecard_master.R;
import com.tormeto.classschedulecard_master.classutile.mvp.add.SelectCategoryActivity;

/**
 * Main screen page with one entry, to add a course.
 */
public class HomePageFragment extends Fragment {
    public static final String BUNDLE_TITLE = "title";

    public static HomePageFragment newInstance(String title) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_TITLE, title);
        HomePageFragment fragment = new HomePageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        view.findViewById(R.id.btnAddCourse).setOnClickListener(v -> startActivity(new Intent(getActivity(), SelectCategoryActivity.class)));
        return view;
    }
}
