/*
 * ButterKnife binding for CurriculumFragment that fills its four @BindView fields from the
 * inflated view by id and clears them again on unbind. Binding must happen once per inflated view,
 * and unbind may be called only once.
 */
package com.tormeto.classschedulecard_master.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tormeto.classschedulecard_master.R;
import com.youth.banner.Banner;

public class CurriculumFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind; it serves as the already-unbound marker.
     */
    private CurriculumFragment target;

    public CurriculumFragment_ViewBinding(CurriculumFragment target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is missing from the
        // layout or has the wrong view type.
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.mRecyclerview, "field 'mRecyclerview'", RecyclerView.class);
        target.mybar = Utils.findRequiredView(source, R.id.my_topbar, "field 'mybar'");
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.banner_top_line = Utils.findRequiredViewAsType(source, R.id.banner_top_line, "field 'banner_top_line'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CurriculumFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields drops the fragment's references to the old view hierarchy.
        target.mRecyclerview = null;
        target.mybar = null;
        target.banner = null;
        target.banner_top_line = null;
    }
}
