// stubs/: shared part of the dkplayer component stand-ins: a view shown only in its play states.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.IControlComponent;

abstract class StateView extends FrameLayout implements IControlComponent {
    private final int[] shownIn;

    StateView(Context context, int... shownIn) {
        super(context);
        this.shownIn = shownIn;
    }

    TextView addLabel(String text) {
        TextView label = new TextView(getContext());
        label.setText(text);
        label.setTextColor(0xFFFFFFFF);
        label.setBackgroundColor(0x99000000);
        addView(label);
        return label;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(GONE);
        for (int state : shownIn) if (state == playState) setVisibility(VISIBLE);
    }
}
