/*
 * Opens DetailsActivity with a title, view count, URL and live flag, and checks the player. A
 * non-live video must get the VOD control bar, and a live one the live bar. The DebugInfoView text
 * is used to wait for playback to start. The grid of category 187 pages like the curriculum list,
 * and reaching its end shows a "no more data" dialog only once. Tapping a grid item plays that
 * video and updates the title and view count.
 */
package com.tormeto.classschedulecard_master;

import static org.junit.Assert.*;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dueeeke.videocontroller.component.LiveControlView;
import com.dueeeke.videocontroller.component.VodControlView;
import com.dueeeke.videoplayer.player.VideoView;
import com.tormeto.classschedulecard_master.ui.activity.DetailsActivity;
import com.tormeto.classschedulecard_master.utils.ResponseUtils;
import com.tormeto.classschedulecard_master.widget.component.DebugInfoView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** The video details screen plays its video and pages category 187 in a grid. */
public class DetailsTest extends HostedApp {
    /**
     * The URL is registered with ShadowMediaPlayer before opening, so it plays without a network.
     */
    private static final String URL = "http://127.0.0.1:1/live.mp4";

    /**
     * The user token is set before the activity is built.
     */
    private DetailsActivity open(boolean live) {
        ResponseUtils.setUserToken("token");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class)
                .putExtra("sourceTitle", "开学第一课").putExtra("sourceViews", "120")
                .putExtra("sourceUrl", URL).putExtra("isLive", live);
        return Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
    }

    /**
     * Depth-first search that checks the view itself before its children. It returns the first
     * match, or null when nothing matches.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void playsPagesAndSwitchesVideos() throws Exception {
        // A 60000 ms video with no preparation delay, so playback can reach "playing".
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(URL), new ShadowMediaPlayer.MediaInfo(60000, 0));
        DetailsActivity details = open(false);
        assertEquals("开学第一课", ((TextView) details.findViewById(R.id.execlTitles)).getText().toString());
        assertEquals("120 次观看", ((TextView) details.findViewById(R.id.up_vote)).getText().toString());
        VideoView player = details.findViewById(R.id.player);
        assertEquals(URL, ReflectionHelpers.getField(player, "url"));
        DebugInfoView info = find(player, DebugInfoView.class);
        // Relies on DebugInfoView's mapping: "playState: playing" appears once the player reports
        // the playing state.
        await("playing", () -> "playState: playing".contentEquals(info.getText()));
        assertNotNull(find(player, VodControlView.class));
        assertNull(find(player, LiveControlView.class));
        ImageView thumb = player.findViewById(R.id.thumb);
        // The cover image comes from the server, so the test waits for it to load.
        await("cover from the server", () -> thumb.getDrawable() != null);

        RecyclerView grid = details.findViewById(R.id.recycler_view);
        await("page 1", () -> grid.getAdapter().getItemCount() == 10);
        scrollAgainAfterFailure(grid, null);
        await("page 2 after a network error", () -> grid.getAdapter().getItemCount() == 20);
        scrollAgainAfterFailure(grid, "{\"code\":\"1\",\"msg\":\"busy\"}");
        await("page 3 after a failed answer", () -> grid.getAdapter().getItemCount() == 25);
        // Reaching the end after the short third page shows the "没有更多数据..." dialog. The dialog's
        // first TextView holds the prompt.
        scrollToEnd(grid);
        TextView prompt = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("没有更多数据...", prompt.getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        // A second scroll to the end must neither show the dialog again nor send a fourth video
        // request.
        scrollToEnd(grid);
        assertFalse("shown once", ShadowDialog.getLatestDialog().isShowing());
        assertEquals(3, server.requests("video").size());

        // The grid is scrolled back to the top so that the row at position 1 is bound before it is
        // tapped.
        grid.scrollToPosition(0);
        settle();
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Position 1 plays media/187-2.mp4, "第2课". The server supplies its view count of 74.
        assertEquals(System.getProperty("zsxf.server") + "media/187-2.mp4", ReflectionHelpers.getField(player, "url"));
        assertEquals("课程表入门 第2课", ((TextView) details.findViewById(R.id.execlTitles)).getText().toString());
        assertEquals("74 次观看", ((TextView) details.findViewById(R.id.up_vote)).getText().toString());

        // The back button must finish the screen.
        details.findViewById(R.id.imageBack).performClick();
        assertTrue(details.isFinishing());
    }

    @Test
    public void liveVideoGetsTheLiveBar() {
        VideoView player = open(true).findViewById(R.id.player);
        assertNotNull(find(player, LiveControlView.class));
        assertNull(find(player, VodControlView.class));
    }
}
