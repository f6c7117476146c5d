/*
 * A VideoView with only the context-and-attributes constructor, so it is meant to be inflated from
 * layout XML.
 */
package com.tormeto.classschedulecard_master.view.my_cache;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videoplayer.player.VideoView;

/**
 * The course player view.
 */
public class VideoCacheView extends VideoView {
    public VideoCacheView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
