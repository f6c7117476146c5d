/*
 * A player component with no view of its own. It logs each play state it receives as a raw number
 * under the PlayerMonitor tag.
 */
package com.tormeto.classschedulecard_master.widget.component;

import android.util.Log;
import android.view.View;

import com.dueeeke.videoplayer.controller.IControlComponent;

/**
 * Player component without a view: logs every play state.
 */
public class PlayerMonitor implements IControlComponent {
    @Override
    public View getView() {
        return null;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        Log.d("PlayerMonitor", "onPlayStateChanged: " + playState);
    }
}
