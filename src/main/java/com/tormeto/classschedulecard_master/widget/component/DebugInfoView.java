/*
 * Shows the player's current play state as yellow text on a translucent black background, using a
 * lookup table of state names.
 */
package com.tormeto.classschedulecard_master.widget.component;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.dueeeke.videoplayer.controller.IControlComponent;

/**
 * Player component that shows the current play state over the video.
 */
public class DebugInfoView extends AppCompatTextView implements IControlComponent {
    /**
     * The names are offset by one from the state numbers: index 0 ("error") stands for playState
     * -1.
     */
    private static final String[] STATES = {"error", "idle", "preparing", "prepared", "playing", "paused",
            "playback completed", "buffering", "buffered"};

    public DebugInfoView(Context context) {
        super(context);
        setTextColor(0xFFFFFF00);
        setBackgroundColor(0x66000000);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // playState 3 reads STATES[4], "playing". A state of 8 or more has no name, so its number
        // is shown; 8 shows as "playState: 8".
        setText("playState: " + (playState + 1 < STATES.length ? STATES[playState + 1] : String.valueOf(playState)));
    }
}
