/*
 * Runs the membership purchase screen. It loads purchasable plans into a horizontal list, lets the
 * user pick a plan and a payment channel, and places an order that is paid through WeChat (in-app
 * or on a web page) or through Alipay. onCreate picks which payment boxes are visible from the
 * InitPayConfig flags, then initView requests the plan list and initFlipper requests recent
 * successful orders. The plan list, the selected index currentPosition and the payment code
 * mPaymentmethod are shared by three places: the item click listener, the plan-list response
 * handler and toPay. Because of this, the layout rules for a plan's signType appear twice. Login
 * uses request code 2457; its result stores the token and refreshes the header through
 * getUserInfo, which also runs on every onResume.
 */
package com.tormeto.classschedulecard_master.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.github.lguipeng.library.animcheckbox.AnimCheckBox;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.tormeto.classschedulecard_master.R;
import com.tormeto.classschedulecard_master.config.InitAdConfig;
import com.tormeto.classschedulecard_master.ui.adapter.MembershipCenterAdapter;
import com.tormeto.classschedulecard_master.utils.EmptyUtils;
import com.tormeto.classschedulecard_master.utils.ResponseUtils;
import com.tormeto.classschedulecard_master.utils.StatusBarUtil;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.RechageBean;
import com.zsxf.framework.bean.RespCommon;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqOrderBean;
import com.zsxf.framework.bean.req.ReqRechageBean;
import com.zsxf.framework.bean.req.ReqUser;
import com.zsxf.framework.bean.resp.RespOrderBean;
import com.zsxf.framework.bean.resp.RespRechageBean;
import com.zsxf.framework.bean.resp.RespUserInfoBean;
import com.zsxf.framework.component.SuccOrderUtils;
import com.zsxf.framework.pay.InitPayConfig;
import com.zsxf.framework.pay.alipay.AlipayUtils;
import com.zsxf.framework.pay.alipay.NotifyListener;
import com.zsxf.framework.pay.wxpay.WXPayUtil;
import com.zsxf.framework.request.RequestGetOrderInfo;
import com.zsxf.framework.request.RequestGetProductInfo;
import com.zsxf.framework.request.RequestGetUserInfo;
import com.zsxf.framework.ui.LoginBaseActivity;
import com.zsxf.framework.ui.PayWebBaseActivity;
import com.zsxf.framework.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class MembershipCenterActivity extends AppCompatActivity implements View.OnClickListener {
// AppCompatActivity是常用的基类，允许使用新的功能如Material Design。
    private static String TAG = "MembershipCenterActivity";
// 定义日志标签，用于在日志中标识该活动。
    @BindView(R.id.flipper)
    ViewFlipper flipper;

    @BindView(R.id.imageBack)
    ImageView imageBack;
    // 返回按钮，用于用户返回上一页面。
    @BindView(R.id.imageVip)
    ImageView imageVip;
    // VIP标识图标，显示用户是否为VIP用户。
    @BindView(R.id.img_user_vip)
    ImageView imgUserVip;
    // 用户头像VIP标识图标，显示用户VIP状态。
    @BindView(R.id.linRenewal)
    LinearLayout linRenewal;
    // 包含续费相关内容的布局。
    @BindView(R.id.linBoxWixi)
    LinearLayout linBoxWixi;
    // 支付方式选择框布局（微信）。
    @BindView(R.id.linActivateNow)
    LinearLayout linActivateNow;
    // “立即激活”按钮，用于确认支付并开通VIP。
    @BindView(R.id.textProblem)
    TextView textProblem;
    // 提供用户使用协议的文本标签
    @BindView(R.id.txtRenewalContent)
    TextView txtRenewalContent;

    // 续费或Vip相关服务协议的文本
    @BindView(R.id.textRenewal)
    TextView textRenewal;
    /**
     * Privacy policy link; it opens AgreementActivity with a shared element transition named zc.
     */
    @BindView(R.id.txtPolicy)
    TextView txtPolicy;
    /**
     * Created in onCreate before any click or network callback can use it; it shows the payment
     * prompts, successes and errors.
     */
    private PromptDialog promptDialog;
    // 对话框
    @BindView(R.id.linBoxZfb)
    LinearLayout linBoxZfb;

    /**
     * Sign-in row; it is handled like the avatar and opens login only while the user is logged
     * out.
     */
    @BindView(R.id.linSignIn)
    LinearLayout linSignIn;

    @BindView(R.id.vipData)
    TextView vipData;
    // 显示VIP数据的文本框。
    @BindView(R.id.vipName)
    TextView vipName;
    // 显示VIP名称的文本框。
    @BindView(R.id.cBoxZfb)
    CheckBox cBoxZfb;
    // 支付宝支付选择框。
    @BindView(R.id.cBoxWixi)
    CheckBox cBoxWixi;
    // 微信支付选择框。
    @BindView(R.id.linRenewBox)
    LinearLayout linRenewBox;
    // 包含续费协议的布局。
    @BindView(R.id.textVipProtocol)
    TextView textVipProtocol;
    // 显示VIP协议的文本。
    @BindView(R.id.rechage_rec_view)
    RecyclerView rechagerecview;
    /**
     * Passed to StatusBarUtil.setMyBarHeight in onCreate, after binding.
     */
    @BindView(R.id.my_topbar)
    View my_topbar;
    /**
     * Works as the agreement gate: setVipPay refuses to pay unless it is checked, and every plan
     * selection clears it.
     */
    @BindView(R.id.renewBox)
    AnimCheckBox renewBox;
    // 续费复选框。
    private MembershipCenterAdapter adapter;

    private String userDescString = "未开通";
    // 用户描述字符串，初始值为“未开通”。
    private List<RechageBean> rechageList = new ArrayList<>();
    // 存储充值项目的集合。
    private String head_portrait;
    private String nickname;
    /**
     * Read only by the activate-now click; the codes are 0 for none, 1 for WeChat and 2 for
     * Alipay.
     */
    private int mPaymentmethod;
    // 支付方式标识（0为未选中，1为微信，2为支付宝）。
    private String salePrice;
    private Activity activity;
    /**
     * Template with a single %s that receives the selected plan's getSingleAmount() value.
     */
    private final String renewal = "体验结束后%s元/月，自动续期可随时取消确认购买后，将向您的支付宝账户收款。购买连续包月项目，将自动续订，您的当前账户会在到期前24小时内扣费。在此之前，您可以在系统支付宝 我的>设置>支付设置>免密支付/自动扣款>找到对应的APP里进行退订。";
    // 续费说明文本
    private int saleType = 0;
    // 销售类型
    private int currentPosition = 0;


    /**
     * Builds the screen in this order: binding views, setting the payment defaults and visibility,
     * filling the user header, and only then starting the plan and order requests.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Configures the immersive bars with a transparent navigation bar before the content view
        // is set.
        ImmersionBar.with(this)
                .navigationBarColor(R.color.transparent)
                .autoDarkModeEnable(true).init();
        // 获取当前的ActionBar对象
        ActionBar actionBar = getSupportActionBar();

        // 如果ActionBar不为null（即应用程序已经配置了ActionBar）
        if (actionBar != null) {
            // 在ActionBar上显示左上角的返回按钮
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Must come before ButterKnife.bind, which looks up the annotated ids in this layout; any
        // bound field used before the bind would still be null.
        setContentView(R.layout.activity_membership_center);
        ButterKnife.bind(this);
        activity = this;
        // Uses my_topbar, so it has to follow the bind above.
        StatusBarUtil.setMyBarHeight(my_topbar, this);
        // 初始化页面组件，ButterKnife用于视图绑定
        // 初始化对话框
        promptDialog = new PromptDialog(this);
        promptDialog.setViewAnimDuration(300);

        // 默认设置支付方式
        if (cBoxWixi.isChecked()) {
            // 如果微信支付框被选中，设置支付方式为1（微信支付）
            mPaymentmethod = 1;
        }
        // 如果支付宝支付框被选中，设置支付方式为2（支付宝支付）
        if (cBoxZfb.isChecked()) {
            // Runs after the WeChat check, so if the layout starts with both boxes checked, Alipay
            // (2) wins.
            mPaymentmethod = 2;
        }

        // 根据是否初始化微信和支付宝的配置信息来决定是否显示支付选项
        try {

            // 判断支付宝初始化标识是否为真
            if (InitPayConfig.ALI_INIT_FLAG) {
                // 如果为真，则显示支付宝支付选项
                linBoxZfb.setVisibility(View.VISIBLE);
            } else {
                // 如果为假，则隐藏支付宝支付选项
                linBoxZfb.setVisibility(View.GONE);
            }

            // 判断微信初始化标识是否为真
            if (InitPayConfig.WX_INIT_FLAG || InitPayConfig.WX_H5_INIT_FLAG) {
                // 如果为真，则显示微信支付选项
                linBoxWixi.setVisibility(View.VISIBLE);
            } else {
                // 如果为假，则隐藏微信支付选项
                linBoxWixi.setVisibility(View.GONE);
            }


            // The header is first filled from the locally stored login state, so the name and
            // avatar appear without waiting for the network.
            if (ResponseUtils.isLogin()) {
                // 如果用户已登录
                vipName.setText(ResponseUtils.getUserName());
                // 设置VIP名称为用户名称
                if (StringUtils.isEmpty(ResponseUtils.getUserAvatar())) {
                    // 如果用户头像为空
                    Glide.with(this)
                            .load(R.mipmap.default_avatar)
                            // 加载默认头像
                            .fitCenter()
                            .into(imgUserVip);
                    // 显示默认头像
                } else {
                    // 如果用户有头像
                    Glide.with(this)
                            .load(ResponseUtils.getUserAvatar())
                            // 加载用户头像
                            .fitCenter()
                            .into(imgUserVip);
                    // 显示用户头像
                }
                // Refreshes the user type, expiry and icons from the server; onResume, which
                // follows onCreate, sends the same request again.
                getUserInfo();
                // 获取用户信息
            } else {
                // 如果用户未登录
                Glide.with(this)
                        .load(R.mipmap.default_avatar)
                        // 加载默认头像
                        .fitCenter()
                        .into(imgUserVip);
                // 显示默认头像
                vipName.setText("登录/注册");
                // 显示“登录/注册”
                vipData.setText("开通会员纵享更多权益");
                // 显示会员权益信息
                imageVip.setVisibility(View.GONE);
                // 隐藏VIP标识
            }
        } catch (Exception e) {
            // A failure here can leave the header partly filled, but initView and initFlipper
            // still run because they sit outside the try.
            e.printStackTrace();
            // 捕获并打印异常
        }

        // 初始化RecyclerView
        initView();
        // 初始化Flipper相关内容
        initFlipper();
    }


    /**
     * Hides the flipper and hands it to SuccOrderUtils together with a request for the first page
     * of 20 successful orders for this app id; what becomes visible afterwards is decided by that
     * helper.
     */
    private void initFlipper() {
        flipper.setVisibility(View.GONE);
        // 隐藏翻页组件。
        ReqOrderBean reqOrderBean = new ReqOrderBean();
        // 创建一个订单请求对象。
        reqOrderBean.setAppId("schedulecard");
        // 设置应用ID。
        reqOrderBean.setPageIndex("1");
        // 设置页码为第一页。
        reqOrderBean.setPageSize("20");
        // 设置每页显示20条订单。
        SuccOrderUtils.getSuccOrderList(reqOrderBean, this, flipper);
        // 获取成功订单列表并设置到flipper中。
    }

    /**
     * The plan request is sent before the adapter exists, and its response handler calls
     * adapter.updateData, so the adapter has to be assigned before any response is delivered.
     */
    private void initView() {
        // 创建一个横向的LinearLayoutManager实例，用于控制RecyclerView的布局方式
        LinearLayoutManager layoutManager = new LinearLayoutManager(MembershipCenterActivity.this, LinearLayoutManager.HORIZONTAL, false);
        // 将创建的layoutManager应用于rechagerecview（一个RecyclerView实例）
        rechagerecview.setLayoutManager(layoutManager);
        // 获取产品数据列表以填充RecyclerView
        getProductDataList();

        // 初始化MembershipCenterAdapter实例，并将数据源rechageList传递给它
        adapter = new MembershipCenterAdapter(MembershipCenterActivity.this, rechageList);
        // 将创建的adapter应用于rechagerecview
        rechagerecview.setAdapter(adapter);

        // 设置adapter的点击事件监听器，以处理用户点击列表项的相应动作
        adapter.setOnItemClickListener((currentPosition) -> {
            // Selecting a plan rebuilds the payment area from that plan's signType, following the
            // same rules the plan-list response applies to the first plan.
            try {

                // The lambda parameter shadows the field of the same name; an out-of-range
                // position is ignored and the previous selection stays.
                if (currentPosition >= 0 && currentPosition < rechageList.size()) {

                    // Stores the choice in the field that toPay later uses to pick the product;
                    // the field starts at 0, so the first plan is the default.
                    this.currentPosition = currentPosition;
                    RechageBean rechageBean = rechageList.get(currentPosition);

                    // Reads through the field just set, so the price belongs to the same item as
                    // rechageBean.
                    salePrice = String.valueOf(rechageList.get(MembershipCenterActivity.this.currentPosition).getSalePrice());
                    // Every new selection clears the agreement box, so the user must tick it again
                    // before setVipPay will pay.
                    renewBox.setChecked(false);

                    // signType 1 marks an Alipay auto-renewal plan: only Alipay is offered, the
                    // renewal agreement link replaces the VIP protocol link, and the renewal text
                    // is shown.
                    if (rechageList.get(currentPosition).getSignType() == 1) {
                        linBoxWixi.setVisibility(View.GONE);
                        linBoxZfb.setVisibility(View.VISIBLE);
                        textRenewal.setVisibility(View.VISIBLE);
                        textVipProtocol.setVisibility(View.GONE);
                        txtRenewalContent.setVisibility(View.VISIBLE);
                        // String.format puts the plan's single amount into the template; for an
                        // amount of 15 the text starts with 体验结束后15元/月.
                        txtRenewalContent.setText(String.format(this.renewal, rechageBean.getSingleAmount()));
                        cBoxWixi.setChecked(false);
                        cBoxZfb.setChecked(true);
                        // Forced to Alipay because the WeChat box is hidden for this plan.
                        mPaymentmethod = 2;
                    } else {
                        // For any other signType, the layout depends on whether Alipay was
                        // initialised.
                        if (InitPayConfig.ALI_INIT_FLAG) {
                            linBoxWixi.setVisibility(View.VISIBLE);
                            linBoxZfb.setVisibility(View.VISIBLE);
                            textRenewal.setVisibility(View.GONE);
                            textVipProtocol.setVisibility(View.VISIBLE);
                            // The checkbox states and mPaymentmethod are left as they were, so
                            // after switching away from an Alipay auto-renewal plan, the Alipay
                            // choice (2) stays selected until the user changes it.
                            txtRenewalContent.setVisibility(View.GONE);
                        } else {
                            linBoxWixi.setVisibility(View.VISIBLE);
                            linBoxZfb.setVisibility(View.GONE);
                            textRenewal.setVisibility(View.GONE);
                            textVipProtocol.setVisibility(View.VISIBLE);
                            txtRenewalContent.setVisibility(View.GONE);
                            cBoxWixi.setChecked(true);
                            cBoxZfb.setChecked(false);
                            // Without Alipay only WeChat remains, so it is selected as code 1.
                            mPaymentmethod = 1;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.imageBack, R.id.img_user_vip, R.id.textProblem, R.id.textVipProtocol, R.id.txtPolicy, R.id.linRenewBox, R.id.textRenewal, R.id.cBoxWixi, R.id.cBoxZfb, R.id.linBoxWixi, R.id.linBoxZfb, R.id.linActivateNow, R.id.linSignIn})
    // 使用ButterKnife注解简化视图绑定
    public void onClick(View v) {
        // Each bound id maps to one action; the avatar and sign-in row share a branch, as do each
        // checkbox and its surrounding row.
        switch (v.getId()) {
            case R.id.img_user_vip://会员图标
            // For a logged-in user, tapping the avatar or the sign-in row does nothing.
            case R.id.linSignIn:
                // 如果用户未登录，跳转到登录界面
                if (!ResponseUtils.isLogin()) {
                    Intent intent = new Intent(MembershipCenterActivity.this, LoginBaseActivity.class);
                    intent.putExtra("myAppId", "schedulecard");
                    // onActivityResult watches request code 2457 and reads the returned extra
                    // under resultKey as the user token.
                    intent.putExtra("requestCode", 2457);
                    intent.putExtra("resultKey", "resultKey");
                    intent.putExtra("appVersion", "1.1.5");
                    intent.putExtra("channelNo", SPUtils.getInstance().getString("app_channel_no", "Umeng"));
                    intent.putExtra("platform", "android");
                    startActivityForResult(intent, 2457);
                }
                break;
            // 处理返回按钮点击事件
            case R.id.imageBack:
                // 调用返回方法
                supportFinishAfterTransition();
                break;

            // 处理支付方式选择
            case R.id.cBoxWixi:
            case R.id.linBoxWixi:
                // 用户选择微信支付
                cBoxWixi.setChecked(true);
                // The two boxes are kept mutually exclusive by hand, whether the box itself or its
                // row was tapped.
                cBoxZfb.setChecked(false);
                mPaymentmethod = 1; // 设置支付方式为微信
                break;
            case R.id.cBoxZfb:
            case R.id.linBoxZfb:
                // 用户选择支付宝支付
                cBoxWixi.setChecked(false);
                cBoxZfb.setChecked(true);
                mPaymentmethod = 2; // 设置支付方式为支付宝
                break;


            // 处理立即开通按钮点击事件
            case R.id.linActivateNow:
                // Dispatches on mPaymentmethod: code 0 gets a prompt and sends no request, while
                // codes 1 and 2 go through setVipPay, which still requires the agreement box.
                try {
                    // 检查支付方式是否已选择
                    if (mPaymentmethod == 0) {
                        // 提示用户选择支付方式
                        promptDialog.showSuccess("请选择支付方式！");
                    } else if (mPaymentmethod == 1) {
                        // 选择微信支付后续流程setVipPay
                        setVipPay(1); // 调用支付方法，传入支付方式
                    } else if (mPaymentmethod == 2) {
                        // 选择支付宝支付后续流程
                        setVipPay(2); // 调用支付方法，传入支付方式
                    }
                } catch (Exception e) {
                    // 捕获并打印异常信息
                    e.printStackTrace();
                }
                break;

            // 处理自动续费勾选框点击事件
            case R.id.linRenewBox:
                // 切换复选框状态
                renewBox.setChecked(!renewBox.isChecked());
                break;

            // 处理会员协议链接点击事件
            case R.id.textVipProtocol:
                // 创建 Intent 以启动服务协议活动
                Intent intents = new Intent(this, ServiceProtocolActivity.class);
                intents.putExtra("protocol", "app.vip.service.protocol");
                // The protocol key and title travel as extras to ServiceProtocolActivity.
                intents.putExtra("txtTitle", "会员服务协议");
                startActivity(intents);
                break;

            // 处理续费信息链接点击事件
            case R.id.textRenewal:
                // 创建 Intent 以启动续费活动
                Intent renewalIntent = new Intent(this, RenewalActivity.class);
                renewalIntent.putExtra("agreement", "app.renewal.agreement");
                startActivity(renewalIntent);
                break;

            // 处理用户协议链接点击事件
            case R.id.textProblem:
                // 创建 Intent 以启动协议活动
                Intent ywIntent = new Intent(this, AgreementActivity.class);
                ywIntent.putExtra("title", "用户协议");
                ywIntent.putExtra("keyword", "app.protocol.url");

                // 设置共享元素转场动画
                Pair<View, String> pair = new Pair<>(textProblem, "xy");
                // Scene transitions need API 21; older devices start the same intent without the
                // shared element animation.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this, pair);
                    startActivity(ywIntent, options.toBundle());
                } else {
                    startActivity(ywIntent);
                }
                break;

            // 处理隐私政策链接点击事件
            case R.id.txtPolicy:
                // 创建 Intent 以启动协议活动
                Intent zcIntent = new Intent(this, AgreementActivity.class);
                zcIntent.putExtra("title", "隐私政策");
                zcIntent.putExtra("keyword", "app.privacy.url");

                // 设置共享元素转场动画
                Pair<View, String> pairs = new Pair<>(txtPolicy, "zc");
                // Same pattern as the user agreement, with the shared element name zc.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(this, pairs);
                    startActivity(zcIntent, options.toBundle());
                } else {
                    startActivity(zcIntent);
                }
                break;
            default:
                // 未识别的点击事件
                break;
        }
    }

    //开通VIP API接口
    private void setVipPay(int paymentmethod) {
        // The paymentmethod argument is only passed on; the one check here is the agreement box,
        // which a plan selection clears.
        try {
            if (renewBox.isChecked()) {
                // 如果续费协议被勾选，调用支付函数
                toPay(paymentmethod); // 调用具体支付函数
            } else {
                // 如果没有勾选续费协议，提示用户
                Toast.makeText(MembershipCenterActivity.this, "请勾选相关协议", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // 捕获并打印异常信息
            e.printStackTrace();
        }
    }

    //获取商品列表
    public void getProductDataList() {
        // Requests the plan list for this app id, version string and stored channel number; the
        // callback replaces rechageList and sets the default payment layout.
        try {
            ReqRechageBean reqBean = new ReqRechageBean();
            // 创建请求对象
            reqBean.setUseType("0");
            // 设置使用类型
            reqBean.setAppId("schedulecard");
            // 设置应用ID
            reqBean.setAppCode("1.1.5");
            // 设置应用版本代码
            reqBean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no"));
            // 设置渠道号
            RequestGetProductInfo.getData(reqBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    // Network failures are only logged, which leaves the list empty and
                    // mPaymentmethod as onCreate set it.
                    Log.d(TAG, "网络错误:" + e.getMessage());

                }

                @Override
                public void onResponse(String response, int i) {
                    String respStr = ResponseBaseUtils.getRealResponse(response);
                    // 获取真实响应内容
                    Log.d(TAG, "h返回:" + respStr);

                    // Gson returns null for empty input, which the null check covers; a code other
                    // than "0" or null data leaves the list unchanged.
                    RespRechageBean bean = new Gson().fromJson(respStr, RespRechageBean.class);
                    // 从JSON字符串中解析数据为RespRechageBean对象
                    if (bean != null) {
                        if ("0".equals(bean.getCode())) {
                            if (bean.getData() != null) {
                                // The field now points at the response data and the adapter is
                                // given the same data, so click positions from the adapter index
                                // into rechageList and the two must stay in step.
                                rechageList = bean.getData();
                                // 将返回的数据列表赋值给rechageList
                                adapter.updateData(bean.getData());
                                // 更新适配器中的数据
                                if (bean.getData().isEmpty()) {
                                    // 没有商品时无需切换支付方式
                                    return;
                                }

                                //自动检测/勾选支付方式只做了一个判断
                                if (bean.getData().get(0).getSignType() == 1) {//为支付宝自动续期
                                    // Only the first plan is inspected, which matches the default
                                    // selection at index 0; the three branches repeat the click
                                    // handler's rules for signType 1, Alipay available, and WeChat
                                    // only.
                                    linBoxWixi.setVisibility(View.GONE);
                                    linBoxZfb.setVisibility(View.VISIBLE);
                                    textRenewal.setVisibility(View.VISIBLE);
                                    textVipProtocol.setVisibility(View.GONE);
                                    txtRenewalContent.setVisibility(View.VISIBLE);
                                    txtRenewalContent.setText(String.format(MembershipCenterActivity.this.renewal, bean.getData().get(0).getSingleAmount()));
                                    cBoxWixi.setChecked(false);
                                    cBoxZfb.setChecked(true);
                                    mPaymentmethod = 2;
                                } else {
                                    if (InitPayConfig.ALI_INIT_FLAG) {
                                        linBoxWixi.setVisibility(View.VISIBLE);
                                        linBoxZfb.setVisibility(View.VISIBLE);
                                        textRenewal.setVisibility(View.GONE);
                                        textVipProtocol.setVisibility(View.VISIBLE);
                                        txtRenewalContent.setVisibility(View.GONE);
                                    } else {
                                        linBoxWixi.setVisibility(View.VISIBLE);
                                        linBoxZfb.setVisibility(View.GONE);
                                        textRenewal.setVisibility(View.GONE);
                                        textVipProtocol.setVisibility(View.VISIBLE);
                                        txtRenewalContent.setVisibility(View.GONE);
                                        cBoxWixi.setChecked(true);
                                        cBoxZfb.setChecked(false);
                                        mPaymentmethod = 1;
                                    }
                                }
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "h返回:" + e);
        }
    }

    /**
     * 支付方法
     */
    private void toPay(final int payType) {
        // Creates an order for the selected plan and hands it to the chosen channel. Code 1 goes
        // to WeChat, either as a web page when the order carries an mweb URL or through the SDK.
        // Code 2 goes to Alipay with a result listener.
        try {
            // 公共支付方法
            if (rechageList == null || rechageList.isEmpty()) {
                // 如果充值列表为空，显示错误提示
                promptDialog.showError("获取不到支付产品");
            }

            // The empty-list error above does not return; with an empty list the range check below
            // fails (0 < 0), so no order is sent.
            if (ResponseUtils.isLogin()) {
                // 如果用户已登录
                if (currentPosition >= 0 && currentPosition < rechageList.size()) {
                    // 验证当前选择的充值项是否有效
                    final RechageBean rechageBean = rechageList.get(currentPosition);
                    ReqOrderBean reqOrderBean = new ReqOrderBean();
                    // payType uses the same codes as mPaymentmethod: 1 for WeChat and 2 for
                    // Alipay.
                    reqOrderBean.setPayType(payType);
                    // 设置支付类型
                    reqOrderBean.setAppId("schedulecard");
                    reqOrderBean.setProductId(rechageBean.getProductId());
                    reqOrderBean.setToken(ResponseUtils.getUserToken());
                    reqOrderBean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "umeng"));
                    // 设置渠道号，默认值为"umeng"
                    RequestGetOrderInfo.getData(reqOrderBean, new StringCallback() {
                        // A failed order request is only logged; the user sees no message.
                        @Override
                        public void onError(Call call, Exception e, int i) {
                            // 如果请求支付信息出错，记录错误信息
                            Log.e(TAG, "getPrepayId error=====" + e.getMessage());
                        }

                        @Override
                        public void onResponse(String response, int i) {
                            // 成功响应后处理支付信息
                            String realResponse = ResponseBaseUtils.getRealResponse(response);
                            Log.d(TAG, "getPrepayId success=====" + realResponse);

                            // If the body is empty after unwrapping, the user sees 支付异常 instead.
                            if (EmptyUtils.isNotEmpty(realResponse)) {
                                // 检查响应是否有效
                                RespCommon data = new Gson().fromJson(realResponse, RespCommon.class);
                                // 解析响应为 RespCommon 对象
                                if (data != null && "0".equals(data.getCode())) {
                                    // 如果响应成功（状态码为0）
                                    RespOrderBean orderBean = new Gson().fromJson(realResponse, RespOrderBean.class);
                                    // 解析为 RespOrderBean 对象

                                    if (payType == 1) {
                                        // 如果支付类型为微信
                                        if (!StringUtils.isTrimEmpty(orderBean.getData().getMwebUrl())) {
                                            // 如果返回了支付链接
                                            Intent intent = new Intent(MembershipCenterActivity.this, PayWebBaseActivity.class);
                                            // The order number and payment domain travel with the
                                            // URL to PayWebBaseActivity, which is started under
                                            // request code 2184.
                                            intent.putExtra("appId", "schedulecard");
                                            intent.putExtra("title", "正在支付...");
                                            intent.putExtra("url", orderBean.getData().getMwebUrl());
                                            intent.putExtra("outTradeNo", orderBean.getData().getOutTradeNo());
                                            intent.putExtra("domain", orderBean.getData().getPayDomain());
                                            intent.putExtra("requestCode", 2184);
                                            intent.putExtra("resultKey", "resultKey");
                                            startActivityForResult(intent, 2184);
                                        } else {
                                            // With no web URL, the order and plan objects go to
                                            // the WeChat SDK helper.
                                            WXPayUtil.startPay(orderBean, rechageBean);
                                            // 启动微信支付
                                        }
                                    } else if (payType == 2) {
                                        // 如果支付类型为支付宝
                                        new AlipayUtils(MembershipCenterActivity.this, new NotifyListener() {
                                            // On success it shows a message, reports the order by
                                            // its prepay id, updates the stored login and reloads
                                            // user info, so the header shows the new VIP state.
                                            @Override
                                            public void success(Object o) {
                                                // 支付成功后处理
                                                promptDialog.showSuccess("支付成功");
                                                AlipayUtils.notifyOrder(orderBean.getData().getPrepayid());
                                                ResponseUtils.updateLogin();
                                                // 更新用户的VIP状态
                                                getUserInfo();
                                            }

                                            // On failure it only shows a message.
                                            @Override
                                            public void error(Object o) {
                                                // 支付失败的处理
                                                promptDialog.showError("支付失败");
                                            }
                                        }).startPay(orderBean, rechageBean);
                                    }
                                } else {
                                    // 响应不成功时显示错误信息
                                    promptDialog.showError(data.getMsg());
                                }
                            } else {
                                // 如果响应无效，显示错误信息
                                promptDialog.showError("支付异常");
                            }
                        }
                    });
                }
            } else {
                // 如果用户未登录，跳转到登录界面
                Intent intent = new Intent(MembershipCenterActivity.this, LoginBaseActivity.class);
                // Logged-out users get the same login request as the avatar tap; after logging in
                // they have to tap activate again, because the login result only refreshes user
                // info.
                intent.putExtra("myAppId", "schedulecard");
                intent.putExtra("requestCode", 2457);
                intent.putExtra("resultKey", "resultKey");
                intent.putExtra("appVersion", "1.1.5");
                intent.putExtra("channelNo", SPUtils.getInstance().getString("app_channel_no", "Umeng"));
                intent.putExtra("platform", "android");
                startActivityForResult(intent, 2457);
            }
        } catch (Exception e) {
            // Shows a generic failure for anything thrown while the order request is being
            // prepared.
            e.printStackTrace();
            // 捕获并显示异常错误
            promptDialog.showError("支付失败，请稍后重试");
        }
    }


    /**
     * Only login results (2457) are processed; a null intent returns early.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 处理登陆回调
        if (requestCode == 2457) {
            if (data == null) return;
            try {
                // The resultKey extra carries the token string; if it is empty or missing, the
                // stored token is left as it was.
                String uToken = data.getStringExtra("resultKey");
                // 获取登录结果key
                if (!StringUtils.isEmpty(uToken)) {
                    // 设置用户的token
                    ResponseUtils.setUserToken(uToken);
                    getUserInfo();
                    // 获取用户信息
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // 获取用户信息的方法
    private void getUserInfo() {
        // Reloads the user profile from the server and redraws the header; it does nothing while
        // the user is logged out.
        try {
            // The token sent is read from the login_token preference, with an empty string as the
            // default.
            if (ResponseUtils.isLogin()) {
                // 如果用户已登录
                ReqUser reqBean = new ReqUser();
                // 创建一个用户请求对象
                reqBean.setAppId("schedulecard");
                // 设置应用ID
                reqBean.setToken(SPUtils.getInstance().getString("login_token", ""));
                // 获取登录令牌

                RequestGetUserInfo.getUserInfo(reqBean, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // 网络出错时保留登录状态，下次进入页面再刷新
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        // 成功响应后处理用户信息
                        String result = ResponseBaseUtils.getRealResponse(response);
                        // 获取真实的响应内容
                        Log.d(TAG, "getUserInfo resp:" + result);
                        // Any response that ResponseUtils.isSuccess rejects leaves the header
                        // unchanged.
                        if (ResponseUtils.isSuccess(result)) {
                            // 如果响应成功
                            RespUserInfoBean respUserInfoBean = new Gson().fromJson(result, RespUserInfoBean.class);
                            // 将响应内容转换为用户信息对象
                            RespUserInfoBean.UserInfo data = respUserInfoBean.getData();
                            // 获取用户信息数据

                            ResponseUtils.setUserType(data.getUserType());
                            // 设置用户类型
                            ResponseUtils.setExpiresDate(data.getEndDate());
                            // 设置用户过期日期

                            vipName.setText(data.getUserName());
                            // 显示用户名称
                            if (StringUtils.isEmpty(data.getAvatar())) {
                                // 如果用户头像为空，显示默认头像
                                Glide.with(MembershipCenterActivity.this).load(R.mipmap.default_avatar).fitCenter().into(imgUserVip);
                            } else {
                                // 显示用户的头像
                                Glide.with(MembershipCenterActivity.this).load(data.getAvatar()).fitCenter().into(imgUserVip);
                            }

                            // The VIP badge is visible only when InitAdConfig enables payment; its
                            // image is still set below in either case.
                            if (InitAdConfig.isOpenPayFlag()) {
                                // 如果开启了支付功能，显示 VIP 图标
                                imageVip.setVisibility(View.VISIBLE);
                            } else {
                                // 否则隐藏 VIP 图标
                                imageVip.setVisibility(View.GONE);
                            }

                            // 根据用户是否为 VIP 显示不同的图标
                            if (!ResponseUtils.isVipUser()) {
                                // 如果不是 VIP 用户
                                Glide.with(getApplicationContext()).load(R.mipmap.vip_sign2).fitCenter().into(imageVip);
                                // 显示非 VIP 图标
                            } else {
                                // 如果是 VIP 用户
                                Glide.with(getApplicationContext()).load(R.mipmap.vip_sign).fitCenter().into(imageVip);
                                // 显示 VIP 图标
                            }

                            // 如果用户类型为 VIP
                            if ("1".equals(data.getUserType())) {
                                // The stored expiry is read back with the yyyy-MM-dd pattern,
                                // parsed and formatted again with the same pattern, so the line
                                // reads 将于 followed by that date and 日到期.
                                String formatString = "yyyy-MM-dd";
                                String expiresDate = ResponseUtils.getExpiresDate(formatString);
                                // 获取过期日期
                                if (EmptyUtils.isNotEmpty(expiresDate)) {
                                    Date date = DateUtils.parseDate(expiresDate, formatString);
                                    // 将过期日期字符串转换为 Date 对象
                                    SimpleDateFormat sdf = new SimpleDateFormat(formatString);
                                    // 格式化日期
                                    String dateString = sdf.format(date);
                                    vipData.setText("将于 " + dateString + " 日到期");
                                }
                            } else {
                                // 非会员但有到期日期时，显示开通会员信息
                                if (EmptyUtils.isNotEmpty(data.getEndDate())) {
                                    // For other user types, an end date triggers the promotion
                                    // text; without an end date, vipData keeps whatever it showed
                                    // before.
                                    vipData.setText("开通会员，纵享专属服务！");
                                }
                            }
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 处理返回键事件的方法
    @Override
    public void onBackPressed() {
        // 执行应用的关闭操作
        supportFinishAfterTransition();
    }

    // 当活动从暂停状态恢复时调用
    @Override
    protected void onResume() {
        // onResume runs after onCreate and again on return from login, payment or agreement
        // screens, so the header is refreshed each time the screen comes back.
        super.onResume();
        // 调用父类的 onResume 方法
        if (ResponseUtils.isLogin()) {
            // 如果用户已登录，获取用户信息
            getUserInfo();
        } else {
            // 如果用户未登录，加载默认头像
            Glide.with(this).load(R.mipmap.default_avatar).fitCenter().into(imgUserVip);
            // These lines repeat the logged-out header from onCreate, so a logged-out state is
            // shown again on return.
            vipName.setText("登录/注册"); // 设置用户显示为登录/注册状态
            vipData.setText("开通会员纵享更多权益"); // 显示VIP权益信息
            imageVip.setVisibility(View.GONE); // 隐藏VIP图标
        }
    }

}
