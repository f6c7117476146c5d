// stubs/: stand-in for dkplayer's CompleteView: a label once the video has ended.
package com.dueeeke.videocontroller.component;

import android.content.Context;

import com.dueeeke.videoplayer.player.VideoView;

public class CompleteView extends StateView {
    public CompleteView(Context context) {
        super(context, VideoView.STATE_PLAYBACK_COMPLETED);
        addLabel("播放结束");
    }
}
