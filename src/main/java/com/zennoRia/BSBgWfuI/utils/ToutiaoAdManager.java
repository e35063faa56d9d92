/*
 * Singleton cache of rendered express feed ads keyed by ad code id, built on the TTAdNative from
 * TTAdManagerHolder, so TTAdManagerHolder.init must run before initAd or getAd. initAd loads only
 * when forced or when nothing is cached for the code, and marks the code as refreshing until a
 * callback arrives so overlapping calls are dropped. getAd always sends a new request and returns
 * whatever ad its previous completed request kept. bind registers the caller's views with an ad;
 * its short overload also reports clicks and shows to MobclickAgent.
 */
package com.zennoRia.BSBgWfuI.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.zennoRia.BSBgWfuI.BaseApplication;
import com.zennoRia.BSBgWfuI.Constants;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 今日头条广告管理器
 *
 */
public class ToutiaoAdManager {
    /**
     * Application context taken from BaseApplication.context when the manager is built; initAd
     * uses it for requests and error toasts, and the short bind uses it for analytics events.
     */
    Context context;

    /**
     * Rendered ads for each code id, filled by initAd's load callback; a new result replaces the
     * stored list instead of being appended to it.
     */
    HashMap<String, List<TTNativeExpressAd>> map = new HashMap<>();

    private static ToutiaoAdManager mTTAdManager;
    private TTAdNative mTTAdNative;
    /**
     * Ad kept by getAd's last successful load and returned by the next getAd call.
     */
    private TTNativeExpressAd mTTAd;
    /**
     * Per-code-id flag for a request in flight; a code with no entry counts as not refreshing.
     */
    HashMap<String, Boolean> refreshMap = new HashMap<>();

    private ToutiaoAdManager() {
        context = BaseApplication.context;
    }

    /**
     * Empties the cache, drops the ad loader so the next request creates a new one, and clears the
     * static instance so getInstance builds a new manager next time.
     */
    public void destory() {
        map.clear();
        mTTAdNative = null;
        mTTAdManager = null;
    }

    private boolean isRefreshing(String codeId) {
        Boolean is = refreshMap.get(codeId);
        return is == null ? false : is;
    }

    private void setRefreshing(String codeId, boolean isRefreshing) {
        refreshMap.put(codeId, isRefreshing);
    }

    /**
     * 初始化广告
     */
    public void initAd(boolean force, final String codeId) {
        if (mTTAdNative == null) {
            mTTAdNative = TTAdManagerHolder.get().createAdNative(context);
            TTAdManagerHolder.get().requestPermissionIfNecessary(context);
        }
        // If a request for this code is already in flight, the call returns at once, so repeated
        // calls cannot stack duplicate loads.
        if (isRefreshing(codeId)) return;
        setRefreshing(codeId, true);
        List<TTNativeExpressAd> ad = map.get(codeId);
        // Loads when forced or when this code's cache is missing or empty; Constants.infoFlowAd
        // asks for three ads and every other code asks for one.
        if (force || ad == null || ad.size() <= 0) {
            int count = 1;
            if (codeId.equals(Constants.infoFlowAd)) {
                count = 3;
            }
            //step2:创建广告请求参数AdSlot
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setSupportDeepLink(true)
                    .setExpressViewAcceptedSize(400, 320) //期望模板广告view的size
                    .setImageAcceptedSize(400, 320) //这两个参数设置预加载的图片尺寸大小
                    .setAdCount(count)//请求广告数量为1到3条
                    .build();
            //step4:请求广告，对请求回调的广告作渲染处理
            mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                @Override
                public void onError(int code, String message) {
                    Execute.showToast(context, message);
                    setRefreshing(codeId, false);
                }

                @Override
                public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                    // The flag is cleared before the empty check, so an empty result still lets
                    // the next initAd send a new request.
                    setRefreshing(codeId, false);
                    if (ads == null || ads.isEmpty()) {
                        return;
                    }
                    for (TTNativeExpressAd ttAd : ads) {
                        ttAd.render();
                    }
                    map.put(codeId, ads);
                }
            });
            return;
        }
        // A cached list exists and force is false, so no request is sent and the flag set above is
        // cleared straight away.
        setRefreshing(codeId, false);
    }

    /**
     * 获取单例
     */
    public static ToutiaoAdManager getInstance() {
        // Creates the manager on first use, or after destory has cleared the static field.
        if (mTTAdManager == null) {
            synchronized (ToutiaoAdManager.class) {
                mTTAdManager = new ToutiaoAdManager();
            }
        }
        return mTTAdManager;
    }

    /**
     * 请求模板广告，返回上一次加载到的广告
     */
    public TTNativeExpressAd getAd(final Context context,final String codeId) {
        // When ads are switched off, returns null without sending a request.
        if(!Constants.IS_SHOW_AD)return null;
        if (mTTAdNative == null) {
            mTTAdNative = TTAdManagerHolder.get().createAdNative(context);
            TTAdManagerHolder.get().requestPermissionIfNecessary(context);
        }
        // Unlike initAd, this never checks the refreshing flag, so every call sends a request for
        // three ads.
        setRefreshing(codeId, true);
        //step2:创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(400, 320) //期望模板广告view的size
                .setImageAcceptedSize(400, 320) //这两个参数设置预加载的图片尺寸大小
                .setAdCount(3)//请求广告数量为1到3条
                .build();
        //step4:请求广告，对请求回调的广告作渲染处理
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
        @Override
        public void onError(int code, String message) {
            setRefreshing(codeId, false);
            // Failures are shown to the user as a toast containing the SDK message and code.
            Toast.makeText(context,"message:"+message+" code:"+code,Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
            setRefreshing(codeId, false);
            if (ads == null || ads.isEmpty()) {
                return;
            }
            for (TTNativeExpressAd ttAd : ads) {
                ttAd.render();
            }
            // Only the first returned ad is kept; the others are rendered but not stored.
            mTTAd = ads.get(0);
        }
        });
        // The request above is asynchronous, so this returns the ad kept by an earlier load, or
        // null if none has completed yet.
        return mTTAd;
    }


    /**
     * The given view is always the clickable view. appose becomes the creative view when it is
     * given; otherwise the same view serves as both. Clicks and shows are reported as ad_csj_click
     * and ad_csj_show events.
     */
    public void bind(final String codeId, final Activity activity, TTNativeExpressAd ttAd, ViewGroup viewWeb, final View view, final View appose) {
        List<View> clickViews = new ArrayList<>();
        clickViews.add(view);
        List<View> creativeViews = new ArrayList<>();
        if (appose != null) {
            creativeViews.add(appose);
        } else {
            creativeViews.add(view);
        }
        bind(codeId, activity, ttAd, viewWeb, clickViews, creativeViews, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                MobclickAgent.onEvent(context, "ad_csj_click");
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                MobclickAgent.onEvent(context, "ad_csj_click");
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                MobclickAgent.onEvent(context, "ad_csj_show");
            }
        });
    }

    /**
     * 绑定广告
     *
     * @param ttAd            广告对象
     * @param globalWeb       广告容器
     * @param clickViews      可点击View
     * @param creativeViews   可创意View
     * @param adInteractionListener
     */
    public void bind(String codeId, final Activity activity, TTNativeExpressAd ttAd, final ViewGroup globalWeb, List<View> clickViews, List<View> creativeViews, TTNativeAd.AdInteractionListener adInteractionListener) {
        // Passes the container, both view lists and the listener straight to the SDK's
        // registerViewForInteraction.
        ttAd.registerViewForInteraction(globalWeb, clickViews, creativeViews, adInteractionListener);
    }
}
