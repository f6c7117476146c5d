// stubs/: stand-in for dkplayer's TitleView: the video's title while playing or paused.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.widget.TextView;

import com.dueeeke.videoplayer.player.VideoView;

public class TitleView extends StateView {
    private final TextView title;

    public TitleView(Context context) {
        super(context, VideoView.STATE_PLAYING, VideoView.STATE_PAUSED);
        title = addLabel("");
    }

    public void setTitle(String text) {
        title.setText(text);
    }
}
