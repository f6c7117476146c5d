/*
 * Plays a video passed in through the intent and lists more videos of one category in a two-column
 * grid below it, loading that list page by page from the server. onCreate reads a stored config
 * value, asks for page 1 with setCourseVideoList, builds the grid and its adapter, then calls
 * initView, which sets up the player controller and starts the intent's URL. Scrolling to the last
 * item requests the next page when loadFlag, pageIndex and totalPage allow it, and the network
 * callback either adds the rows or rolls the page back. Tapping a grid item releases the player
 * and plays that item's link, showing its title and view count.
 */
package com.tormeto.classschedulecard_master.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.dueeeke.videocontroller.StandardVideoController;
import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.ErrorView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.LiveControlView;
import com.dueeeke.videocontroller.component.PrepareView;
import com.dueeeke.videocontroller.component.TitleView;
import com.dueeeke.videocontroller.component.VodControlView;
import com.dueeeke.videoplayer.player.VideoView;
import com.google.gson.Gson;
import com.tormeto.classschedulecard_master.R;
import com.tormeto.classschedulecard_master.ui.adapter.DetailsAdapter;
import com.tormeto.classschedulecard_master.utils.EmptyUtils;
import com.tormeto.classschedulecard_master.utils.ResponseUtils;
import com.tormeto.classschedulecard_master.utils.SharedPreferencesUtil;
import com.tormeto.classschedulecard_master.view.BaseActivity1;
import com.tormeto.classschedulecard_master.widget.DeviceUuidFactory;
import com.tormeto.classschedulecard_master.widget.component.DebugInfoView;
import com.tormeto.classschedulecard_master.widget.component.PlayerMonitor;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.ad.AdCommonUtils;
import com.zsxf.framework.ad.ReqAdParamBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.VideoInfoBean;
import com.zsxf.framework.bean.req.ReqPlatAdBean;
import com.zsxf.framework.bean.req.ReqVideoBean;
import com.zsxf.framework.bean.resp.RespPlatAdBean;
import com.zsxf.framework.bean.resp.RespVideoBean;
import com.zsxf.framework.request.RequestGetVideo;
import com.zsxf.framework.request.RequestPlatAd;
import com.zsxf.framework.request.BaseRequest;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class DetailsActivity extends BaseActivity1<VideoView> implements View.OnClickListener {
    private String TAG = DetailsActivity.class.getSimpleName();
    /**
     * Both hold this activity; they are set in onCreate and passed to the ad request.
     */
    private Context context;
    private Activity activity;
    @BindView(R.id.imageBack)
    ImageView imageBack;
    @BindView(R.id.execlTitles)
    TextView execlTitles;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    /**
     * Cover image shown by the prepare view before playback, formed by appending a path to the
     * server base URL.
     */
    private static final String THUMB = BaseRequest.serverUrl() + "beauty2/web/upload/course/20170913/59b8d94ae08f9.jpg";
    @BindView(R.id.up_vote)
    TextView up_vote;
    private DetailsAdapter adapter;
    /**
     * Read from shared preferences under "config_value" in onCreate; empty when the key is absent.
     */
    private  String mConfigValue;//配置参数
    /**
     * Backing list for the grid. Tapped positions are looked up here, and the scroll listener
     * compares its size with the last visible position.
     */
    private List<VideoInfoBean> videoInfoList=new ArrayList<>();
    /**
     * Paging state: pageIndex starts at 1, and loadFlag blocks a second request until the pending
     * one succeeds; a failed next page steps pageIndex back and turns loadFlag on again.
     */
    private  int pageIndex=1;
    private  int pageSize=10;
    /**
     * total comes from page 1's response; totalPage starts at 1, so no second page is requested
     * before that response arrives.
     */
    private  int total=0;
    private  int totalPage=1;
    private  boolean loadFlag=true;
    /**
     * Sent as the category with every page request from this screen.
     */
    private  String categoryId="187";
    /**
     * One dialog serves both as the loading spinner during requests and for the "no more data"
     * notice.
     */
    private PromptDialog promptDialog;
    /**
     * Cleared once the scroll listener has shown the "no more data" notice, so scrolling shows it
     * at most once.
     */
    private  boolean showMore=true;
    private String mrentData;
    private  int csjgg=1;
    /** 播放状态改变监听器 */
    private VideoView.OnStateChangeListener mOnStateChangeListener = new VideoView.SimpleOnStateChangeListener() {
        @Override
        public void onPlayerStateChanged(int playerState) {

        }

        @Override
        public void onPlayStateChanged(int playState) {
            switch (playState) {
                case VideoView.STATE_IDLE:
                    break;
                case VideoView.STATE_PREPARING:
                    break;
                case VideoView.STATE_PREPARED:
                    break;
                case VideoView.STATE_PLAYING:
                    break;
                case VideoView.STATE_PAUSED:
                    break;
                case VideoView.STATE_BUFFERING:
                    break;
                case VideoView.STATE_BUFFERED:
                    break;
                case VideoView.STATE_PLAYBACK_COMPLETED:
                    break;
                case VideoView.STATE_ERROR:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        ButterKnife.bind(this);
        activity=this;
        context=this;
        //读取本地值
        mConfigValue = SharedPreferencesUtil.getString(getApplicationContext(),"config_value","");
        // The dialog must exist before the page-1 request below, which shows its spinner at once;
        // pageIndex is still 1, so that response replaces the list and sets totalPage.
        promptDialog=new PromptDialog(this);
        //设置课程推荐视频
        setCourseVideoList(categoryId);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        adapter = new DetailsAdapter(this, videoInfoList);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Evaluated only when the scroll state changes, such as when a fling settles, not
                // on every scrolled pixel.
                int currentPos=gridLayoutManager.findLastVisibleItemPosition();
                Log.d(TAG,"currentPos = "+currentPos);
                Log.d(TAG,"videoInfoList = size "+videoInfoList.size());
                // Position 0 and NO_POSITION (-1) never trigger paging, so a grid whose last
                // visible item is the first one never asks for more.
                if(currentPos>0){
                    // Adding one turns the position into a count: with 10 items, a last visible
                    // position of 9 becomes 10, which equals the size, so the end is in view.
                    if(++currentPos==videoInfoList.size()){
                        //判断是否还有下一页数据 并且加载数据开关开
                        if(loadFlag && totalPage>pageIndex){
                            // Example: total 23 gives totalPage 3, so at pageIndex 1 this asks for
                            // page 2; the false loadFlag then blocks further requests until the
                            // response arrives.
                            pageIndex+=1;
                            setCourseVideoList(categoryId);
                            loadFlag=false;//无法加载开关
                        }else{
                            //提示没有更多的数据
                            if(loadFlag && pageIndex>=totalPage && showMore){
                                // Needs loadFlag true as well, so nothing is shown while a request
                                // is still pending.
                                promptDialog.showInfo("没有更多数据...");
                                showMore=false;
                            }
                        }

                    }
                }
            }
        });
        //点击播放视频
        adapter.setOnItemClickListener(this::setDataDetail);
        // initView assigns mVideoView, which setDataShow later relies on when a grid item is
        // tapped.
        initView();
    }

    /**
     * Entry point for grid taps; any exception from showing the item is printed instead of
     * propagating.
     */
    public  void  setDataDetail(int position){
        try{
            setDataShow(position);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 设置视频数据
     * @param position
     */
    private  void  setDataShow(int position){
        try{
            // Releases the current playback before the new URL is set, so the old stream stops
            // first.
            mVideoView.release();
            // An out-of-range position throws here and is caught below, which leaves the player
            // released.
            VideoInfoBean videoInfoBean=videoInfoList.get(position);
            mVideoView.setUrl(videoInfoBean.getLink()); //设置视频地址
            // A fresh controller with default components is built for each item and titled with
            // it; unlike initView's controller, it adds no orientation handling, debug view or
            // monitor.
            StandardVideoController controller = new StandardVideoController(this);
            controller.addDefaultControlComponent(videoInfoBean.getTitle(), false);
            mVideoView.setVideoController(controller); //设置控制器
            execlTitles.setText(videoInfoBean.getTitle());
            // Shows the item's view count followed by a fixed "views" suffix.
            up_vote.setText(videoInfoBean.getUpVote()+ " 次观看");
            mVideoView.start();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 获取平台广告位
     */
    private  void  getPlatformAd(){
        // Builds an in-screen ad request for the index position, then hands the parameters the
        // server returns to AdCommonUtils.
        try{
            ReqPlatAdBean reqPlatAdBean=new ReqPlatAdBean();
            reqPlatAdBean.setAdType("inscreen");
            reqPlatAdBean.setAppId("YOUR_APP_ID");
            reqPlatAdBean.setAdPosition("index");
            // The channel number is stored under "app_channel_no", with a fixed default when it is
            // unset.
            String  channelNo= SPUtils.getInstance().getString("app_channel_no","huawei");
            reqPlatAdBean.setChannelNumber(channelNo);
            reqPlatAdBean.setAppCode("");
            reqPlatAdBean.setAdsenseCode("YOUR_ADSENSE_CODE");
            // The device UUID is only a fallback; a non-empty stored "app_aoid" value takes
            // precedence as the device number.
            String uuid=String.valueOf(DeviceUuidFactory.getInstance(context).getDeviceUuid());
            String deviceNo=SPUtils.getInstance().getString("app_aoid");
            deviceNo=StringUtils.isEmpty(deviceNo)?uuid:deviceNo;
            reqPlatAdBean.setDeviceNo(deviceNo);
            RequestPlatAd.getAdsenseData(reqPlatAdBean, new StringCallback() {
                // Failures are only logged; no retry is made and no ad is shown.
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG,"ERROR:"+e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    // Unwraps the raw response before the success check and parsing.
                    response= ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG,"返回"+response);
                    if(ResponseUtils.isSuccess(response)){
                        RespPlatAdBean respPlatAdBean=new Gson().fromJson(response, RespPlatAdBean.class);
                        if(respPlatAdBean!=null && respPlatAdBean.getData()!=null){
                            ReqAdParamBean adParamBean=respPlatAdBean.getData();
                            // Turns off the permission request and turns on the download popup on
                            // the returned parameters before sending them.
                            adParamBean.setReqPermission(false);
                            adParamBean.setDownloadPopup(true);
                            String plat=adParamBean.getAdPlatform();
                            // For this one platform value the ad size is fixed at 330 by 280; for
                            // other platforms the size the server gave is kept.
                            if("csjad".equals(plat)){
                                adParamBean.setWidth(330);
                                adParamBean.setHeight(280);
                            }
                            AdCommonUtils.sendAdRequest(adParamBean,context,activity,null,null,false);
                        }
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            Log.d(TAG,"getPlatformAd"+e.getMessage());
        }
    }

    /**
     * 获取课程视频
     */
    public  void  setCourseVideoList( String categoryId){
        // Sends one request for page pageIndex with pageSize rows, ordered by "1". The callbacks,
        // not this method, update the list and the paging state.
        try{
            //显示加载动画
            promptDialog.showLoading("加载中...");
            ReqVideoBean reqVideoBean=new ReqVideoBean();
            reqVideoBean.setCategoryId(categoryId);
            reqVideoBean.setOrderBy("1");
            reqVideoBean.setAppId("YOUR_APP_ID");
            reqVideoBean.setPageSize(String.valueOf(pageSize));
            reqVideoBean.setPageIndex(String.valueOf(pageIndex));
            RequestGetVideo.getData(reqVideoBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    promptDialog.dismiss();
                    Log.d(TAG,"TAG 网络错误:" + e.getMessage());
                    // A failed first page is not rolled back, and loadFlag keeps whatever value it
                    // had.
                    if(pageIndex>1){
                        pageIndex-=1;
                        loadFlag=true;
                    }
                }
                @Override
                public void onResponse(String response, int id) {
                    promptDialog.dismiss();
                    response= ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG,"返回:"+response);
                    if(ResponseUtils.isSuccess(response)){
                        Gson gson = new Gson();
                        //解析返回数据
                        RespVideoBean respVideoBean = gson.fromJson(response,RespVideoBean.class);
                        // If the parsed body's code is not "0", the "no more data" notice is shown
                        // and loadFlag is left unchanged.
                        if(respVideoBean!=null && "0".equals(respVideoBean.getCode())){
                            //设置分页数据
                            if(EmptyUtils.isNotEmpty(respVideoBean.getTotal()) && pageIndex==1){
                                // Only page 1 reads the total, so totalPage stays fixed while
                                // later pages load.
                                total=Integer.valueOf(respVideoBean.getTotal());
                                // Rounds up: a total of 23 with pageSize 10 gives 2 + 1 = 3 pages,
                                // 20 gives exactly 2, and 0 gives 0.
                                totalPage=total/pageSize+(total%pageSize>0?1:0);
                                Log.d(TAG,"返回 -total :"+total);
                                Log.d(TAG,"返回 -totalPage :"+totalPage);
                            }
                            // Turned back on even when rows is null, so the next scroll to the end
                            // can request again.
                            loadFlag=true;//开启下一页加载
                            if(respVideoBean.getRows()!=null){
                                // Page 1 replaces both the list and the adapter's data, and later
                                // pages append to both, so list positions match grid positions.
                                if(pageIndex==1){
                                    videoInfoList=respVideoBean.getRows();
                                    adapter.updateData(respVideoBean.getRows());
                                }else{
                                    videoInfoList.addAll(respVideoBean.getRows());
                                    adapter.addData(respVideoBean.getRows());
                                }
                            }
                        }else{
                            //提示没有更多的数据
                            promptDialog.showInfo("没有更多数据...");
                        }
                    }else if(pageIndex>1){
                        pageIndex-=1;
                        loadFlag=true;
                    }
                }
            });
        }catch (Exception e){
            // If building or sending the request throws, the spinner is closed and the paging
            // state is left as it was.
            e.printStackTrace();
            promptDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // Finishes after any shared-element return transition has run, instead of the default back
        // handling.
        supportFinishAfterTransition();
    }

    private void initView() {
        // The title and view count come from the "sourceTitle" and "sourceViews" extras.
        execlTitles.setText(getIntent().getStringExtra("sourceTitle"));
        up_vote.setText(getIntent().getStringExtra("sourceViews") + " 次观看");
        // mVideoView is declared in BaseActivity1; assigning it here is what the later release,
        // setUrl and start calls use.
        mVideoView = findViewById(R.id.player);
        Intent intent = getIntent();
        if(intent != null){
            StandardVideoController controller = new StandardVideoController(this);
            //根据屏幕方向自动进入/退出全屏
            controller.setEnableOrientation(true);

            PrepareView prepareView = new PrepareView(this);//准备播放界面
            ImageView thumb = prepareView.findViewById(R.id.thumb);//封面图
            // Glide loads the cover image into the prepare view's thumbnail asynchronously.
            Glide.with(this).load(THUMB).into(thumb);
            controller.addControlComponent(prepareView);
            controller.addControlComponent(new CompleteView(this));//自动完成播放界面
            controller.addControlComponent(new ErrorView(this)); //错误界面
            TitleView titleView = new TitleView(this);//标题栏
            controller.addControlComponent(titleView);
            //根据是否为直播判断是否需要显示周边跳转的按钮
            boolean isLive = intent.getBooleanExtra("isLive",false);
            // The "isLive" extra, false when absent, picks the live or on-demand bottom bar and
            // also decides whether the progress bar can be dragged.
            if(isLive){
                controller.addControlComponent(new LiveControlView(this));
            }else{
                VodControlView vodControlView = new VodControlView(this);//点播底部栏
                controller.addControlComponent(vodControlView);
            }
            controller.addControlComponent(new GestureView(this));//滑动控制视图
            controller.setCanChangePosition(!isLive);//设置是否可以拖动进度条
            titleView.setTitle(intent.getStringExtra("sourceTitle"));

            controller.addControlComponent(new DebugInfoView(this));//播放信息
            controller.addControlComponent(new PlayerMonitor());
            mVideoView.setVideoController(controller); //设置控制器
            // Plays the "sourceUrl" extra right away; a tapped grid item later replaces it.
            mVideoView.setUrl(getIntent().getStringExtra("sourceUrl"));
            mVideoView.addOnStateChangeListener(mOnStateChangeListener);//设置状态监听事件
            mVideoView.start();
        }
    }

    /**
     * Only the back button is handled here; the binding class sends its clicks in with debouncing.
     */
    @Override
    @OnClick({R.id.imageBack})
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.imageBack){
            onBackPressed();
        }
    }
}
