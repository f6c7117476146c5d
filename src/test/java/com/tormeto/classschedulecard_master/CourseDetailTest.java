/*
 * Points the curriculum tab's category at a 12-video category 189 in the server data. It then taps
 * the third row and checks the intent, which carries the position, category, URL and title. Next
 * it builds CourseDetailActivity from that intent, starts playback, and waits for the full
 * category list. Finally it taps another row and checks that the URL, title and "学习中" marker all
 * move to it.
 */
package com.tormeto.classschedulecard_master;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dueeeke.videoplayer.player.VideoView;
import com.google.gson.JsonParser;
import com.tormeto.classschedulecard_master.ui.activity.CourseDetailActivity;
import com.tormeto.classschedulecard_master.utils.ResponseUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/** A curriculum row opens the course detail, which plays and lists the tapped video's category. */
public class CourseDetailTest extends HostedApp {
    /**
     * Reads a text field from a bound row. The row must be laid out, or
     * findViewHolderForAdapterPosition gives null.
     */
    private static String row(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void tappedRowOpensDetailThatPlaysAndSwitches() throws Exception {
        ResponseUtils.setUserToken("token");
        // Category 189 gets a name and a count of 12, which later sets the detail list's length.
        // index_expand's itemsId makes the curriculum tab load it.
        server.data.getAsJsonObject("categories").add("189", JsonParser.parseString("{\"name\": \"化学实验\", \"count\": 12}"));
        server.data.getAsJsonObject("adLists").getAsJsonObject("index_expand").addProperty("itemsId", "189");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.viewPager);
        pager.setCurrentItem(1, false);
        RecyclerView curriculum = ((FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView().findViewById(R.id.mRecyclerview);
        // The first page holds 10 rows, so the row tapped next is bound.
        await("curriculum", () -> curriculum.getAdapter().getItemCount() == 10);
        curriculum.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        String base = System.getProperty("zsxf.server");
        assertEquals(CourseDetailActivity.class.getName(), intent.getComponent().getClassName());
        // Positions are zero-based, and lesson numbers and file suffixes are one-based. Row 2
        // sends mPosition "2" and plays 189-3.mp4, "第3课".
        assertEquals("2", intent.getStringExtra("mPosition"));
        assertEquals("189", intent.getStringExtra("sourceId"));
        assertEquals(base + "media/189-3.mp4", intent.getStringExtra("sourceUrl"));
        assertEquals("化学实验 第3课", intent.getStringExtra("sourceTitle"));

        // ShadowMediaPlayer needs the source registered before playback: 300000 ms long with no
        // preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(base + "media/189-3.mp4"), new ShadowMediaPlayer.MediaInfo(300000, 0));
        CourseDetailActivity detail = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
        TextView title = detail.findViewById(R.id.curr_video_title);
        assertEquals("化学实验 第3课", title.getText().toString());
        ImageView cover = detail.findViewById(R.id.curr_video_img);
        await("cover", () -> cover.getDrawable() != null);

        VideoView player = detail.findViewById(R.id.dk_player);
        detail.findViewById(R.id.ic_play_btn).performClick();
        // playState and url are private to VideoView, so they are read by reflection.
        await("playing", () -> (int) ReflectionHelpers.getField(player, "playState") == VideoView.STATE_PLAYING);
        assertEquals(base + "media/189-3.mp4", ReflectionHelpers.getField(player, "url"));

        RecyclerView list = detail.findViewById(R.id.detail_rec_view);
        // The detail list is not paged: it holds all 12 videos of the category.
        await("all 12 videos", () -> list.getAdapter().getItemCount() == 12);
        // Only the playing row shows "学习中". Every other row shows "去学习".
        assertEquals("学习中", row(list, 2, R.id.textStart));
        assertEquals("去学习", row(list, 0, R.id.textStart));

        // Tapping row 1 switches the same player in place. The URL, the title and both markers
        // must all follow.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        settle();
        assertEquals(base + "media/189-2.mp4", ReflectionHelpers.getField(player, "url"));
        assertEquals("化学实验 第2课", title.getText().toString());
        assertEquals("学习中", row(list, 1, R.id.textStart));
        assertEquals("去学习", row(list, 2, R.id.textStart));

        // The back button must finish the screen.
        detail.findViewById(R.id.imageBack).performClick();
        assertTrue(detail.isFinishing());
    }
}
