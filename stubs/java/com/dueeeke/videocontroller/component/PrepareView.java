// stubs/: stand-in for dkplayer's PrepareView: the cover (ImageView R.id.thumb) and a loading
// label until the video plays.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.widget.ImageView;

import com.dueeeke.videocontroller.R;
import com.dueeeke.videoplayer.player.VideoView;

public class PrepareView extends StateView {
    public PrepareView(Context context) {
        super(context, VideoView.STATE_IDLE, VideoView.STATE_PREPARING, VideoView.STATE_PREPARED);
        ImageView thumb = new ImageView(context);
        thumb.setId(R.id.thumb);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addLabel("加载中...");
    }
}
