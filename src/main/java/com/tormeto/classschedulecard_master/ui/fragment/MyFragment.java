/*
 * newInstance puts the given title into the arguments under BUNDLE_TITLE, where it survives
 * recreation of the fragment. onCreateView inflates the "my" layout and wires its button to start
 * MembershipCenterActivity.
 */
package com.tormeto.classschedulecard_master.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.tormeto.classschedulecard_master.R;
import com.tormeto.classschedulecard_master.ui.activity.MembershipCenterActivity;

/**
 * Main screen page with one entry, to the membership screen.
 */
public class MyFragment extends Fragment {
    public static final String BUNDLE_TITLE = "title";

    public static MyFragment newInstance(String title) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_TITLE, title);
        MyFragment fragment = new MyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is not attached here, since the fragment manager places the returned view into
        // the container.
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        view.findViewById(R.id.btnMembership).setOnClickListener(v -> startActivity(new Intent(getActivity(), MembershipCenterActivity.class)));
        return view;
    }
}
