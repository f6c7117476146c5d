// stubs/: stand-in for dkplayer's ErrorView: a label while the player is in error.
package com.dueeeke.videocontroller.component;

import android.content.Context;

import com.dueeeke.videoplayer.player.VideoView;

public class ErrorView extends StateView {
    public ErrorView(Context context) {
        super(context, VideoView.STATE_ERROR);
        addLabel("视频播放出错");
    }
}
