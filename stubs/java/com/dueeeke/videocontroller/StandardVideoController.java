// stubs/: stand-in for dkplayer's StandardVideoController: holds the control components over the
// video and hands each play state on to them.
package com.dueeeke.videocontroller;

import android.content.Context;
import android.widget.FrameLayout;

import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.LiveControlView;
import com.dueeeke.videocontroller.component.PrepareView;
import com.dueeeke.videocontroller.component.TitleView;
import com.dueeeke.videocontroller.component.VodControlView;
import com.dueeeke.videoplayer.controller.IControlComponent;

import java.util.ArrayList;
import java.util.List;

public class StandardVideoController extends FrameLayout {
    private final List<IControlComponent> components = new ArrayList<>();
    private boolean enableOrientation;
    private boolean canChangePosition = true;
    private int playState;

    public StandardVideoController(Context context) {
        super(context);
    }

    public void addControlComponent(IControlComponent... added) {
        for (IControlComponent component : added) {
            components.add(component);
            if (component.getView() != null) addView(component.getView());
            component.onPlayStateChanged(playState);
        }
    }

    public void addDefaultControlComponent(String title, boolean isLive) {
        TitleView titleView = new TitleView(getContext());
        titleView.setTitle(title);
        addControlComponent(new CompleteView(getContext()), new ErrorView(getContext()), new PrepareView(getContext()), titleView,
                isLive ? new LiveControlView(getContext()) : new VodControlView(getContext()), new GestureView(getContext()));
        setCanChangePosition(!isLive);
    }

    /**
     * The flag is only stored and nothing turns the player with the device, unlike dkplayer, where
     * enabling it lets rotation switch to full screen.
     */
    public void setEnableOrientation(boolean enable) {
        enableOrientation = enable;
    }

    public void setCanChangePosition(boolean canChange) {
        canChangePosition = canChange;
    }

    public void setPlayState(int state) {
        playState = state;
        for (IControlComponent component : components) component.onPlayStateChanged(state);
    }
}
