// stubs/: stand-in for dkplayer's GestureView: an empty layer over the video while it plays.
package com.dueeeke.videocontroller.component;

import android.content.Context;

import com.dueeeke.videoplayer.player.VideoView;

public class GestureView extends StateView {
    public GestureView(Context context) {
        super(context, VideoView.STATE_PLAYING, VideoView.STATE_PAUSED);
    }
}
