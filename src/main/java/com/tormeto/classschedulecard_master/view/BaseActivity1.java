package com.tormeto.classschedulecard_master.view;

import androidx.appcompat.app.AppCompatActivity;

import com.dueeeke.videoplayer.player.VideoView;

/**
 * Base of the player screens: the player in mVideoView pauses, resumes and is released with the
 * screen.
 */
public class BaseActivity1<T extends VideoView> extends AppCompatActivity {
    protected T mVideoView;

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null) mVideoView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoView != null) mVideoView.resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) mVideoView.release();
    }
}
