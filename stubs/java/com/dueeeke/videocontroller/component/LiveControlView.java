// stubs/: stand-in for dkplayer's LiveControlView: the live bar while playing or paused.
package com.dueeeke.videocontroller.component;

import android.content.Context;

import com.dueeeke.videoplayer.player.VideoView;

public class LiveControlView extends StateView {
    public LiveControlView(Context context) {
        super(context, VideoView.STATE_PLAYING, VideoView.STATE_PAUSED);
        addLabel("直播");
    }
}
