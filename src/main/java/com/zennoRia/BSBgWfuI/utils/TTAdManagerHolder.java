/*
 * Wraps the TTAdSdk ad SDK behind static helpers. init configures the SDK once and sets the flag
 * that get checks, and every loader except showSplashAd obtains its TTAdNative through get, so
 * init must run first. Each loader builds an AdSlot, requests a reward video, an interstitial or
 * an express popup asynchronously, and shows it from the load callback on the given context. The
 * addRandomAd overloads use open counts, a call counter or a coin flip to choose between
 * addPopupAd and showFullAd. All showing paths except showSplashAd and initAd return early when
 * Constants.IS_SHOW_AD is false.
 */
package com.zennoRia.BSBgWfuI.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdManagerFactory;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTInteractionAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.zennoRia.BSBgWfuI.BaseApplication;
import com.zennoRia.BSBgWfuI.Constants;
import com.zennoRia.BSBgWfuI.R;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

/**
 * 可以用一个单例来保存TTAdManager实例，在需要初始化sdk的时候调用
 */
public class TTAdManagerHolder {

    /**
     * Set by doInit once the SDK is set up. While it is false get throws, and once it is true
     * doInit skips all setup, so repeated init calls configure the SDK only once.
     */
    private static boolean sInit;
    /**
     * Ad positions that have already had an interstitial loaded by showSplashAd, with the position
     * string as both key and value. Once a position is recorded, later calls for that position
     * request nothing.
     */
    private static Hashtable<String, String> hsAdLoadStatus = new Hashtable<String, String>();
    /**
     * False until the first call to the single-argument addRandomAd, which only flips it and
     * returns, so that first call never shows an ad or advances clickCount.
     */
    private static boolean isLoaded = false;
    /**
     * Counts the single-argument addRandomAd calls after the first one; its multiples of 7 and 4
     * decide which ad is shown.
     */
    private static int clickCount = 0;
    /**
     * Popup express ad most recently shown by addPopupAd, kept so the next successful load can
     * destroy it.
     */
    private static TTNativeExpressAd mTTAd;
    /**
     * Returns the SDK's ad manager but throws a RuntimeException if init has not run yet, so a
     * missing init fails here at once instead of inside a later SDK call.
     */
    public static TTAdManager get() {
        if (!sInit) {
            throw new RuntimeException("TTAdSdk is not init, please check.");
        }
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        doInit(context);
    }

    //step1:接入广告sdk的初始化操作
    private static void doInit(Context context) {
        // Initialises with buildConfig, then sets the direct-download network types, asks for
        // permissions and registers the exit install dialog. sInit is set only after all of these
        // succeed, so an exception part way through leaves it false and a later call runs the
        // whole sequence again.
        if (!sInit) {
            TTAdSdk.init(context, buildConfig(context));
            TTAdSdk.getAdManager().setDirectDownloadNetworkType(new int[]{4});
            //请求权限的话，需要开发者自己把握调用时机
            TTAdSdk.getAdManager().requestPermissionIfNecessary(context);
            //退出app时尝试弹出安装弹窗
            TTAdSdk.getAdManager().tryShowInstallDialogWhenExit(context, null);
            sInit = true;
        }
    }

    //显示插屏广告
    public void showSplashAd(String adUnitId, final String adPos, final Context context) {
        // The position is recorded in the load callback, not here, so two calls for the same
        // position made before the first ad arrives both send a request.
        if (!hsAdLoadStatus.containsKey(adPos)) {

                // Gets the ad native through TTAdManagerFactory rather than get, so this path does
                // not check sInit.
                TTAdNative mTTAdNative = TTAdManagerFactory.getInstance(context).createAdNative(context);
                AdSlot slot = new AdSlot.Builder()
                        .setCodeId(adUnitId)
                        .setImageAcceptedSize(600, 900)
                        .build();
                mTTAdNative.loadInteractionAd(slot, new TTAdNative.InteractionAdListener() {
                    @Override
                    public void onError(int i, String s) {

                    }
                    @Override
                    public void onInteractionAdLoad(TTInteractionAd ad) {
                        hsAdLoadStatus.put(adPos, adPos);

                        // Callers must pass an Activity as context, because this cast throws
                        // ClassCastException for any other context when the ad arrives.
                        ad.showInteractionAd((Activity)context);

                    }
                });
        }
    }
    //demo的配置项，建议在app初始化的时候调用设置
    private static TTAdConfig buildConfig(Context context) {
        // Builds the SDK configuration from Constants.CSJ_APP_KEY and the app_name string
        // resource; doInit applies the same direct-download network list to the manager again
        // after init.
        return new TTAdConfig.Builder()
                .appId(Constants.CSJ_APP_KEY)
                .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .appName(context.getString(R.string.app_name))
                .titleBarTheme(1)
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                .debug(false) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
                .directDownloadNetworkType(new int[]{4}) //允许直接下载的网络状态集合
                .supportMultiProcess(false)//是否支持多进程，true支持
                .build();
    }

    //初始化全屏广告
    public static void initAd(Context context){
        //step2:创建TTAdNative对象,用于调用广告请求接口
        TTAdNative mTTAdNative = get().createAdNative(context);
        // Asks for a screen-sized reward video for Constants.rewardsAd. Unlike the showing paths,
        // this does not check Constants.IS_SHOW_AD before requesting.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Constants.rewardsAd) //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(Execute.screenWidth, Execute.screenHeight)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setUserID("website")//用户id,必传参数
                .setMediaExtra("media_extra") //附加参数，可选
                .setOrientation(1) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();
        //step4:请求广告，调用激励视频广告异步请求接口
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {

            }

            //视频广告加载后，视频资源缓存到本地的回调，在此回调后，播放本地视频，会有效减少由于网络原因引起的视频播放失败
            @Override
            public void onRewardVideoCached() {
            }

            //视频广告加载后，视频资源的回调
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
            }
        });
    }


    private static void initAdViewAndAction(ViewGroup adContainer, Context context, TTDrawFeedAd dFeedAd) {
        Button createButton = new Button(context);
        createButton.setText(dFeedAd.getButtonText());

        Button descContainer = new Button(context);
        descContainer.setText(dFeedAd.getTitle());//描述
        List<View> createList = new ArrayList<>();
        createList.add(descContainer);
        List<View> clickViewList = new ArrayList<>();
        clickViewList.add(createButton);
    }


    /**
     * Requests a reward video for Constants.rewardsAd with a fixed 1080 by 1920 image size and
     * shows it on the Activity as soon as it loads. Both a closed ad and a video error lead to
     * showRepeatAd.
     */
    public static void showFullAd(final Activity context){
        if(!Constants.IS_SHOW_AD)return;
        //step2:创建TTAdNative对象,用于调用广告请求接口
        TTAdNative mTTAdNative = get().createAdNative(context);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Constants.rewardsAd)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(500, 500)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(1) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();
        //step4:请求广告，调用激励视频广告异步请求接口
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed load is only logged: nothing is shown and no repeat event is posted.
                Log.e("wxp","showFullAd:"+message);
            }

            //视频广告加载后，视频资源缓存到本地的回调，在此回调后，播放本地视频，会有效减少由于网络原因引起的视频播放失败
            @Override
            public void onRewardVideoCached() {
            }

            //视频广告加载后，视频资源的回调
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // The listener is attached before showRewardVideoAd is called, so onAdClose and
                // onVideoError are delivered for this showing.
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {
                        showRepeatAd();
                        Log.e("wxp"," onAdClose:");
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.e("wxp"," onVideoComplete:");
                    }

                    @Override
                    public void onVideoError() {
                        showRepeatAd();
                    }

                    @Override
                    public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {

                    }

                    @Override
                    public void onSkippedVideo() {

                    }
                });
                //展示广告
                ad.showRewardVideoAd(context);
            }
        });
    }

    /**
     * Parses Constants.POPVEDIOAD_SPAN as an integer, so a non-numeric value throws
     * NumberFormatException. It posts a ShowRepeatAd event only when the value is above zero: "0"
     * or "-1" post nothing, while "30" posts one event.
     */
    private static void showRepeatAd(){
        int ad_repeattime = Integer.parseInt(Constants.POPVEDIOAD_SPAN);
        if(ad_repeattime>0){
            //显示重复广告
            EventBusUtil.sendEvent(new MessageEvent<>(BaseApplication.ShowRepeatAd));
        }
    }

    /**
     * Follows the same request-and-show flow for a code id chosen by the caller, with a
     * screen-sized image. No interaction listener is attached, so closing this ad never calls
     * showRepeatAd.
     */
    public static void showFullAd(final Activity context, String codeId){

        if(!Constants.IS_SHOW_AD)return;
        //step2:创建TTAdNative对象,用于调用广告请求接口
        TTAdNative mTTAdNative = get().createAdNative(context);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(Execute.screenWidth, Execute.screenHeight)
                .setRewardName("金币") //奖励的名称
                .setRewardAmount(3)  //奖励的数量
                .setUserID("website")//用户id,必传参数
                .setMediaExtra("media_extra") //附加参数，可选
                .setOrientation(1) //必填参数，期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .build();

        //step4:请求广告，调用激励视频广告异步请求接口
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("wxp","showFullAd:"+message);
            }

            //视频广告加载后，视频资源缓存到本地的回调，在此回调后，播放本地视频，会有效减少由于网络原因引起的视频播放失败
            @Override
            public void onRewardVideoCached() {
            }

            //视频广告加载后，视频资源的回调
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                ad.showRewardVideoAd(context);
                Log.i("+++++++++++","广告加载完毕");
            }
        });

    }

    /**
     * 按打开次数显示广告
     * @param openType 打开次数
     * @param activity
     */
    public static void addRandomAd(int openType,Activity activity){
        if(!Constants.IS_SHOW_AD)return;
        // Open counts below 5 never show an ad.
        if(openType <5) return;
        // The multiple-of-30 test runs first, so counts that divide by both 30 and 50 get the
        // popup. For example, 60 and 150 show a popup, 50 and 100 show a full ad, and 31 shows
        // nothing.
        if(openType % 30 == 0){
            addPopupAd(activity);
        }else if(openType % 50 == 0){
            showFullAd(activity);
        }
    }

    /**
     * 半随机广告
     * @param activity
     */
    public static void addRandomAd(Activity activity){
        if(!Constants.IS_SHOW_AD)return;
        if (!isLoaded) {// 是否加载
            isLoaded = true;
            return;
        }
        clickCount++;// +1
        // After the skipped first call, counts 4, 8 and 12 show a full ad, while 7, 14 and 21 show
        // a popup. Count 28 shows a popup because the test for 7 comes first, and all other counts
        // show nothing.
        if(clickCount%7 == 0){
            addPopupAd(activity);
        }else if(clickCount%4 == 0){
            showFullAd(activity);
        }
    }

    /**
     * 完全随机广告 5:5
     * @param openType
     * @param activity
     */
    public static void addRandomAd(boolean openType,Activity activity){
        if(!Constants.IS_SHOW_AD)return;
        //获取10000以内的随机数
        int random1 = (int)((Math.random() * 10000) + 1);
        // random1 is always between 1 and 10000, so its parity picks the popup or the full ad with
        // roughly even odds.
        switch(random1 %2){
            case 0:
                addPopupAd(activity);
                break;
            case 1:
                showFullAd(activity);
                break;
        }
    }


    /**
     * Requests one express interstitial for Constants.popAd, then renders and shows it when it
     * loads. The view is two thirds of Execute.screenWidth wide and as tall as the screen width:
     * 1080 gives 720 by 1080. Multiplying before dividing stops 2/3 from truncating to 0.
     */
    public static void addPopupAd(final Activity context){
        if(!Constants.IS_SHOW_AD)return;
        //step2:创建广告请求参数AdSlot,具体参数含义参考文档
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Constants.popAd) //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量为1到3条
                .setExpressViewAcceptedSize(Execute.screenWidth*2/3, Execute.screenWidth) //期望模板广告view的size
                .setImageAcceptedSize(2, 3)
                .build();
        //step3:调用loadInteractionExpressAd请求广告
        get().createAdNative(context).loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            // On a load error no popup is shown and mTTAd keeps the previous ad.
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null or empty result leaves the current popup and mTTAd untouched.
                if (ads == null || ads.size() == 0) {
                    return;
                }
                // Only the first ad is used. The static field holds the most recent popup ad; the
                // one before it is destroyed.
                if (mTTAd != null) mTTAd.destroy();
                mTTAd = ads.get(0);
                bindAdListener(mTTAd);
                //step5:在获取到广告后展示,强烈建议在onNativeExpressAdLoad接口回调后执行该方法
                mTTAd.render();
                mTTAd.showInteractionExpressAd(context);
            }
        });
    }
    private static void bindAdListener(TTNativeExpressAd ad) {
        if (ad.getInteractionType() != 4) {
        }
    }

}
