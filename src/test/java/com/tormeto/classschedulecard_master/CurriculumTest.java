/*
 * Opens MainActivity's curriculum tab and checks the banner covers and the video list. The list is
 * paged 10 at a time, with one failed fetch before each of the next two pages. The fetches are
 * counted from the server's logged video requests. The second test empties the banner data and
 * points the category at nothing or at category 188. The placeholder banner must then stay and the
 * list must stay empty.
 */
package com.tormeto.classschedulecard_master;

import static org.junit.Assert.*;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tormeto.classschedulecard_master.ui.fragment.CurriculumFragment;
import com.youth.banner.Banner;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/** The curriculum tab's banner and paged video list. */
public class CurriculumTest extends HostedApp {
    /**
     * Set by open, so open must run before the list is used.
     */
    private RecyclerView list;

    private CurriculumFragment open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.viewPager);
        pager.setCurrentItem(1, false);
        CurriculumFragment page = (CurriculumFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(1);
        list = page.getView().findViewById(R.id.mRecyclerview);
        return page;
    }

    @Test
    public void bannerAndPagedListFromTheServer() throws Exception {
        Banner banner = open().getView().findViewById(R.id.banner);
        await("page 1", () -> list.getAdapter().getItemCount() == 10);
        String base = System.getProperty("zsxf.server");
        await("covers", () -> Arrays.asList(base + "img/banner-1.png", base + "img/banner-2.png").equals(ReflectionHelpers.getField(banner, "images")));

        // Passing null makes the next page fetch fail at the network. A JSON body with code "1"
        // makes it fail with a server answer instead. Scrolling again after each failure must
        // still load the page.
        scrollAgainAfterFailure(list, null);
        await("page 2 after a network error", () -> list.getAdapter().getItemCount() == 20);
        scrollAgainAfterFailure(list, "{\"code\":\"1\",\"msg\":\"busy\"}");
        // Page 3 holds 5 items, 25 - 20. After that short page, scrolling to the end asks for
        // nothing more.
        await("page 3 after a failed answer", () -> list.getAdapter().getItemCount() == 25);
        scrollToEnd(list);
        settle();
        // Three video requests are logged, and the third asks for page 3 of category 187.
        List<String> requests = server.requests("video");
        assertEquals(3, requests.size());
        assertTrue(requests.get(2).contains("\"pageIndex\":\"3\""));
        assertTrue(requests.get(2).contains("\"categoryId\":\"187\""));
    }

    @Test
    public void noCategoryOrNoVideosLeavesTheListEmpty() throws Exception {
        // An empty itemsId must send no video request. 188 sends one request that returns no
        // videos.
        for (String itemsId : new String[]{"", "188"}) {
            // The server is reset each round, so the request count and the data edits start fresh.
            server.reset();
            server.data.getAsJsonObject("adLists").getAsJsonObject("index_expand").addProperty("itemsId", itemsId);
            server.data.getAsJsonObject("adLists").getAsJsonObject("index_banner").add("dataList", new com.google.gson.JsonArray());
            Banner banner = open().getView().findViewById(R.id.banner);
            settle();
            // The placeholder banner3 stays when the banner list is empty.
            assertEquals("placeholder stays", Arrays.asList(R.drawable.banner3), ReflectionHelpers.getField(banner, "images"));
            assertEquals(0, list.getAdapter().getItemCount());
            assertEquals(itemsId.isEmpty() ? 0 : 1, server.requests("video").size());
        }
    }
}
