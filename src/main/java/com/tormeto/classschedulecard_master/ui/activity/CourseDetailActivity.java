/*
 * Reads the tapped video's id, link, title, cover and list position from the intent, shows the
 * cover and title, and hands the bound player to the base class as mVideoView. loadVideos appends
 * each page the server returns to the adapter and calls itself with pageIndex raised until the
 * list reaches the reported total. play releases the player, attaches a new controller that shows
 * sourceTitle and starts the given link. The play button and playItem both go through play, and
 * playItem first replaces sourceUrl and sourceTitle so the controller and a later play-button tap
 * use the tapped row.
 */
package com.tormeto.classschedulecard_master.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dueeeke.videocontroller.StandardVideoController;
import com.google.gson.Gson;
import com.tormeto.classschedulecard_master.R;
import com.tormeto.classschedulecard_master.ui.adapter.CourseDetailDataAdapter;
import com.tormeto.classschedulecard_master.utils.EmptyUtils;
import com.tormeto.classschedulecard_master.utils.ResponseUtils;
import com.tormeto.classschedulecard_master.view.BaseActivity1;
import com.tormeto.classschedulecard_master.view.my_cache.VideoCacheView;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.VideoInfoBean;
import com.zsxf.framework.bean.req.ReqVideoBean;
import com.zsxf.framework.bean.resp.RespVideoBean;
import com.zsxf.framework.request.RequestGetVideo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Course detail: the tapped video's cover and title, the play button plays it in dkPlayer, and
 * the videos of its category are listed below with the tapped row (mPosition) highlighted; a
 * tapped row plays in place.
 */
public class CourseDetailActivity extends BaseActivity1<VideoCacheView> implements View.OnClickListener {
    private static final String TAG = "CourseDetailActivity";
    @BindView(R.id.topBar)
    View topBar;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.dk_player)
    VideoCacheView dkPlayer;
    @BindView(R.id.curr_video_img)
    ImageView currVideoImg;
    @BindView(R.id.video_detail_container)
    RelativeLayout videoContainer;
    @BindView(R.id.ic_play_btn)
    ImageView icPlayBtn;
    @BindView(R.id.curr_video_title)
    TextView currVideoTitle;
    @BindView(R.id.detail_rec_view)
    RecyclerView detailView;

    private CourseDetailDataAdapter adapter;
    /**
     * This list is handed to the adapter when it is built, and both the paging check and playItem
     * read it, so they rely on addData adding rows into this same list.
     */
    private final List<VideoInfoBean> videoInfoList = new ArrayList<>();
    private String sourceId;
    private String sourceUrl;
    private String sourceTitle;
    /**
     * The page number starts at 1 and rises by one after each page that leaves the list short of
     * the total.
     */
    private int pageIndex = 1;
    private final int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_detail);
        ButterKnife.bind(this);
        // This must come after ButterKnife.bind, which is what fills dkPlayer.
        mVideoView = dkPlayer;
        sourceId = getIntent().getStringExtra("sourceId");
        sourceUrl = getIntent().getStringExtra("sourceUrl");
        sourceTitle = getIntent().getStringExtra("sourceTitle");
        currVideoTitle.setText(sourceTitle);
        String cover = getIntent().getStringExtra("coverImage");
        // A missing or empty cover falls back to the bundled default image.
        Glide.with(this).load(EmptyUtils.isEmpty(cover) ? R.mipmap.default_img : cover).into(currVideoImg);

        detailView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CourseDetailDataAdapter(this, videoInfoList);
        String position = getIntent().getStringExtra("mPosition");
        // The position extra arrives as a string: a missing or empty value highlights row 0, and
        // any other value goes through Integer.parseInt.
        adapter.updatePos(EmptyUtils.isEmpty(position) ? 0 : Integer.parseInt(position));
        adapter.setOnItemClickListener(this::playItem);
        detailView.setAdapter(adapter);
        // The first page is requested after the adapter is attached, so rows appear as pages
        // arrive.
        loadVideos();
    }

    /** Loads the category's videos page by page until all of them are listed. */
    private void loadVideos() {
        ReqVideoBean data = new ReqVideoBean();
        data.setCategoryId(sourceId);
        data.setPageSize(String.valueOf(pageSize));
        data.setPageIndex(String.valueOf(pageIndex));
        data.setAppId("schedulecard");
        data.setVideoType("0");
        data.setOrderBy("1");
        RequestGetVideo.getData(data, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.d(TAG, "网络错误:" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                response = ResponseBaseUtils.getRealResponse(response);
                // Paging stops on a failed answer or once the screen is finishing, and no further
                // page is requested.
                if (!ResponseUtils.isSuccess(response) || isFinishing()) return;
                RespVideoBean bean = new Gson().fromJson(response, RespVideoBean.class);
                // An empty page ends paging even when the total has not been reached.
                if (bean.getRows() == null || bean.getRows().isEmpty()) return;
                adapter.addData(bean.getRows());
                // Example: with total "25" and pageSize 10, the list holds 10 after page 1 and 20
                // after page 2, both below 25, so pages 2 and 3 are requested. After page 3 it
                // holds 25 and paging stops. A missing total stops paging after the first page.
                if (EmptyUtils.isNotEmpty(bean.getTotal()) && videoInfoList.size() < Integer.parseInt(bean.getTotal())) {
                    pageIndex++;
                    loadVideos();
                }
            }
        });
    }

    private void play(String url) {
        currVideoImg.setVisibility(View.GONE);
        icPlayBtn.setVisibility(View.GONE);
        // The player is released first so the same view can start a new link while another is
        // loaded or playing.
        dkPlayer.release();
        StandardVideoController controller = new StandardVideoController(this);
        // The controller shows sourceTitle, so callers must set it before calling play.
        controller.addDefaultControlComponent(sourceTitle, false);
        dkPlayer.setVideoController(controller);
        dkPlayer.setUrl(url);
        dkPlayer.start();
    }

    private void playItem(int position) {
        // The position comes from the adapter's click listener and indexes the rows loaded so far.
        VideoInfoBean video = videoInfoList.get(position);
        sourceUrl = video.getLink();
        sourceTitle = video.getTitle();
        currVideoTitle.setText(sourceTitle);
        play(sourceUrl);
    }

    @Override
    @OnClick({R.id.imageBack, R.id.ic_play_btn, R.id.menu})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imageBack) {
            finish();
        } else if (id == R.id.ic_play_btn) {
            // This plays the intent's link, or, after a row was tapped, that row's link, because
            // playItem replaced sourceUrl.
            play(sourceUrl);
        }
    }
}
