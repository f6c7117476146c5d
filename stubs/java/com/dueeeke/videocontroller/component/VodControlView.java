// stubs/: stand-in for dkplayer's VodControlView: the on-demand bar while playing or paused.
package com.dueeeke.videocontroller.component;

import android.content.Context;

import com.dueeeke.videoplayer.player.VideoView;

public class VodControlView extends StateView {
    public VodControlView(Context context) {
        super(context, VideoView.STATE_PLAYING, VideoView.STATE_PAUSED);
        addLabel("点播");
    }
}
