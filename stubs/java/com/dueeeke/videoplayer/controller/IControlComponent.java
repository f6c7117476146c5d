// stubs/: stand-in for dkplayer's control component: a part of the controller told of each play
// state; getView() is null for a component that shows nothing.
package com.dueeeke.videoplayer.controller;

import android.view.View;

public interface IControlComponent {
    View getView();

    void onPlayStateChanged(int playState);
}
