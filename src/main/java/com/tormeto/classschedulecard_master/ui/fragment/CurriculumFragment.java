/*
 * Shows a banner and a paged list of course videos, and opens a detail screen when a video is
 * tapped. After the view is bound, initView starts two independent chains of network calls. The
 * banner first shows a local placeholder and then swaps in fetched cover images. The list first
 * asks an ad-config endpoint for a category id and then loads page 1 of videos for it. A scroll
 * listener then requests later pages one at a time. The fields pageIndex, totalPage, loadFlag and
 * categoryId are shared by the scroll listener and the async callbacks that move them.
 */
package com.tormeto.classschedulecard_master.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.tormeto.classschedulecard_master.R;
import com.tormeto.classschedulecard_master.ui.activity.CourseDetailActivity;
import com.tormeto.classschedulecard_master.ui.adapter.CurriculumAdapter;
import com.tormeto.classschedulecard_master.utils.EmptyUtils;
import com.tormeto.classschedulecard_master.utils.GlideImageLoader;
import com.tormeto.classschedulecard_master.utils.ResponseUtils;
import com.tormeto.classschedulecard_master.utils.StatusBarUtil;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.AdBean;
import com.zsxf.framework.bean.AdMaterialBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.VideoInfoBean;
import com.zsxf.framework.bean.req.ReqGetAdListBean;
import com.zsxf.framework.bean.req.ReqVideoBean;
import com.zsxf.framework.bean.resp.RespAdBean;
import com.zsxf.framework.bean.resp.RespVideoBean;
import com.zsxf.framework.request.RequestGetAdList;
import com.zsxf.framework.request.RequestGetVideo;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * A fragment representing a list of Items.
 */
public class CurriculumFragment extends Fragment {

    private String TAG = "CurriculumFragment";
    /**
     * Ad-list code sent by setDataList to look up which video category the list shows.
     */
    private String expandItemCode = "index_expand";
    @BindView(R.id.mRecyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.my_topbar)
    View mybar;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.banner_top_line)
    LinearLayout banner_top_line;


    /**
     * Argument key under which newInstance stores the title; nothing shown here reads it back.
     */
    public static final String BUNDLE_TITLE = "title";

    private View mView;
    private CurriculumAdapter mAdapter;
    /**
     * Backing list that the scroll listener and click handler index into; it is kept in step with
     * the adapter's own data by the response handler of setCourseVideoList.
     */
    private List<VideoInfoBean> videoInfoList = new ArrayList<>();

    public static CurriculumFragment newInstance(String title) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_TITLE, title);
        CurriculumFragment fragment = new CurriculumFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // ButterKnife must bind after inflation so the @BindView fields are set before
        // onViewCreated uses them.
        mView = inflater.inflate(R.layout.curriculum_fragment_itme, container, false);
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Sizes the top bar view before initView touches the banner and list.
        StatusBarUtil.setMyBarHeight(mybar, getContext());
        initView();
    }

    /**
     * Paging state: pageIndex is 1-based; totalPage stays 1 until the first page reports a total,
     * so no further page is requested before that.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private int total = 0;
    private int totalPage = 1;
    /**
     * Blocks overlapping page requests. It goes false when a page is requested and back to true
     * when a page response with code "0" arrives; a failed next page steps pageIndex back and
     * turns it on again, so the next scroll asks for that page once more.
     */
    private boolean loadFlag = true;
    /**
     * Default category, replaced by the ad-config response in setDataList; the detail screen
     * receives whatever value it holds at click time.
     */
    private String categoryId = "187";
    /**
     * Set false the first time the user scrolls to the end with no pages left, so that branch runs
     * once.
     */
    private boolean showMore = true;

    private void initView() {
        initBanner();
        // Starts the list load indirectly: the video request only goes out if the ad-config reply
        // carries a non-empty itemsId.
        setDataList(expandItemCode);
        // A one-column grid, so it lays out like a vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        mRecyclerview.setLayoutManager(gridLayoutManager);
        mAdapter = new CurriculumAdapter(getActivity(), videoInfoList);
        mRecyclerview.setAdapter(mAdapter);

        mRecyclerview.setHasFixedSize(true);
        // Nested scrolling is off so an outer scrolling parent can scroll this list together with
        // the banner.
        mRecyclerview.setNestedScrollingEnabled(false);
        mRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checked on every scroll-state change; the last visible position is compared with
                // the backing list size to detect the end.
                int currentPos = gridLayoutManager.findLastVisibleItemPosition();
                Log.d(TAG, "currentPos = " + currentPos);
                Log.d(TAG, "videoInfoList = size " + videoInfoList.size());
                // load the next page once the last item becomes visible
                if (currentPos > 0 && (currentPos + 1) == videoInfoList.size()) {
                    // Example: total 25 gives totalPage 3; at pageIndex 1 the end scroll bumps it
                    // to 2 and requests page 2, and loadFlag false keeps further scrolls from
                    // sending page 2 again until the reply.
                    if (loadFlag && totalPage > pageIndex) {
                        pageIndex++;
                        setCourseVideoList(categoryId);
                        loadFlag = false;
                    } else if (loadFlag && pageIndex >= totalPage && showMore) {
                        showMore = false;
                    }
                }
            }
        });

        // Clicks are routed by adapter position into videoInfoList.
        mAdapter.setOnItemClickListener(position -> setVideoData(position));
    }

    /**
     * Builds the detail Intent from the clicked video's fields; an out-of-range position or any
     * other exception is caught and only printed, so the tap does nothing.
     */
    private void setVideoData(int position) {
        try {
            Intent intent = new Intent(getActivity(), CourseDetailActivity.class);
            VideoInfoBean videoInfo = videoInfoList.get(position);
            intent.putExtra("sourceId", categoryId);
            intent.putExtra("sourceUrl", videoInfo.getLink());
            intent.putExtra("coverImage", videoInfo.getCoverImage());
            intent.putExtra("sourceTitle", videoInfo.getTitle());
            intent.putExtra("sourceKeywords", videoInfo.getKeywords());
            intent.putExtra("sourceDuration", videoInfo.getDuration());
            // The position and duration travel as extras, the position converted to a String.
            intent.putExtra("mPosition", String.valueOf(position));
            intent.putExtra("videoType", false);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the ad config for itemCode and, on a code "0" reply with a non-empty itemsId, stores
     * it as categoryId and loads page 1 of videos. Errors are only logged, so the list stays
     * empty.
     */
    public void setDataList(String itemCode) {
        try {
            ReqGetAdListBean data = new ReqGetAdListBean();
            data.setCode(itemCode);
            data.setAppId("schedulecard");
            // Channel number saved in shared preferences, falling back to the literal default when
            // none was stored.
            String umengChannel = SPUtils.getInstance().getString("app_channel_no", "Umeng");
            data.setChannelNumber(umengChannel);
            data.setAppCode("1.1.5");
            RequestGetAdList.getData(data, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Logger.e(TAG, "网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    // The raw body is unwrapped before Gson parses it into RespAdBean.
                    response = ResponseBaseUtils.getRealResponse(response);
                    Logger.d(TAG, "返回:" + response);
                    RespAdBean respAdBean = new Gson().fromJson(response, RespAdBean.class);
                    if (respAdBean != null && ("0".equals(respAdBean.getCode()))) {
                        if (respAdBean.getData() != null) {
                            AdBean adBean = respAdBean.getData();
                            if (EmptyUtils.isNotEmpty(adBean.getItemsId())) {
                                categoryId = adBean.getItemsId();
                                setCourseVideoList(categoryId);
                            }
                        }
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests page pageIndex of pageSize videos for the category. On success, page 1 replaces the
     * list and later pages append. On error or a non-"0" code for a later page, it steps pageIndex
     * back and reopens loadFlag so the next end scroll retries that page.
     */
    public void setCourseVideoList(String categoryId) {
        try {
            ReqVideoBean data = new ReqVideoBean();
            data.setCategoryId(categoryId);
            data.setPageSize(String.valueOf(pageSize));
            // Sizes go out as strings, as the request bean takes them.
            data.setPageIndex(String.valueOf(pageIndex));
            data.setAppId("schedulecard");
            data.setVideoType("0");
            data.setOrderBy("1");
            RequestGetVideo.getData(data, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.d(TAG, "TAG 网络错误:" + e.getMessage());
                    // A failed page 1 leaves the index as is, since there is no earlier page to
                    // fall back to.
                    if (pageIndex > 1) {
                        pageIndex--;
                        loadFlag = true;
                    }
                }

                @Override
                public void onResponse(String response, int id) {
                    response = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "返回:" + response);

                    RespVideoBean respVideoBean = new Gson().fromJson(response, RespVideoBean.class);
                    if (respVideoBean != null && ("0".equals(respVideoBean.getCode()))) {
                        // The total is only read from the page-1 reply, so totalPage is fixed for
                        // later pages.
                        if (EmptyUtils.isNotEmpty(respVideoBean.getTotal()) && pageIndex ==1 ) {
                            total = Integer.valueOf(respVideoBean.getTotal());
                            // Ceiling division: total 25, pageSize 10 gives 2 + 1 = 3 pages; total
                            // 20 gives 2 + 0 = 2; total 0 gives 0.
                            totalPage = (total / pageSize) + (total % pageSize > 0 ? 1 : 0);
                            Log.d(TAG, "返回 -total :" + total);
                            Log.d(TAG, "返回 -totalPage :" + totalPage);
                        }
                        // Reopened before the rows check, so a reply with null rows still lets the
                        // next scroll ask again.
                        loadFlag = true;
                        if (respVideoBean.getRows() != null) {
                            if (pageIndex == 1) {
                                // Page 1 makes the reply rows the new backing list rather than
                                // copying into the old one, so later appends go to this list.
                                videoInfoList = respVideoBean.getRows();
                                mAdapter.updateData(respVideoBean.getRows());
                            } else {
                                // The same rows go both into the backing list and to the adapter
                                // so positions keep matching.
                                videoInfoList.addAll(respVideoBean.getRows());
                                mAdapter.addData(respVideoBean.getRows());
                            }
                        }

                    } else if (pageIndex > 1) {
                        pageIndex--;
                        loadFlag = true;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds the last non-empty banner material list received.
     */
    private List<AdMaterialBean> bannerList = new ArrayList<>();

    /**
     * Banner sources start with a drawable resource id as placeholder; later updates pass image
     * URL strings instead.
     */
    private List<Object> imageUrlData = new ArrayList<>();

    private void initBanner() {
        // Adds the placeholder only when the list is empty, so a second call to initBanner does
        // not add it twice.
        if (imageUrlData == null || imageUrlData.size() == 0) {
            imageUrlData.add(R.drawable.banner3);
        }
        banner.setBannerStyle(1);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(this.imageUrlData);
        banner.setBannerAnimation(Transformer.Default);
        banner.setDelayTime(2000);
        banner.isAutoPlay(true);
        banner.setIndicatorGravity(6);
        // Starts the banner with the placeholder right away; the real images arrive later through
        // setBannerList.
        banner.start();
        banner.setOnBannerListener(position -> {
        });
        // Requests the real banner images after the banner is already running.
        setBannerList("index_banner");
    }

    /**
     * 获取banner列表
     */
    public void setBannerList(String itemCode) {
        try {
            ReqGetAdListBean data = new ReqGetAdListBean();
            data.setCode(itemCode);
            data.setAppId("schedulecard");
            RequestGetAdList.getData(data, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {
                    response = ResponseBaseUtils.getRealResponse(response);
                    // The reply is checked twice, first by ResponseUtils and then by the parsed
                    // code being "0"; errors and empty lists leave the placeholder showing.
                    if (ResponseUtils.isSuccess(response)) {
                        RespAdBean courseBannerBean = new Gson().fromJson(response, RespAdBean.class);
                        if (courseBannerBean != null && "0".equals(courseBannerBean.getCode())) {
                            if (courseBannerBean.getData() != null) {
                                AdBean adBean = courseBannerBean.getData();
                                if (adBean.getDataList() != null && adBean.getDataList().size() > 0) {
                                    bannerList = adBean.getDataList();
                                    // Only cover image URLs go to the banner; other material
                                    // fields stay in bannerList.
                                    List<String> bannerImgs = new ArrayList<>();
                                    for (AdMaterialBean bannerBean : bannerList) {
                                        bannerImgs.add(bannerBean.getCoverImage());
                                    }
                                    banner.update(bannerImgs);
                                }
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
